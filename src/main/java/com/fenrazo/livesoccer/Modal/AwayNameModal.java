/*
 * Wraps one string, set by the constructor and returned unchanged by getName.
 */
package com.fenrazo.livesoccer.Modal;

public class AwayNameModal {
    private String name;

    public AwayNameModal(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
