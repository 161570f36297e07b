/*
 * Wraps one string, set by the constructor and returned unchanged by getFlag.
 */
package com.fenrazo.livesoccer.Modal;

public class AwayFlagModal {
    private String flag;

    public AwayFlagModal(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
