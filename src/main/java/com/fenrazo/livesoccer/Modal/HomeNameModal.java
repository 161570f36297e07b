/*
 * Wraps one string, set by the constructor and returned unchanged by getName.
 */
package com.fenrazo.livesoccer.Modal;

public class HomeNameModal {
    private String name;

    public HomeNameModal(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
