/*
 * Wraps one string, set by the constructor and returned unchanged by getTime.
 */
package com.fenrazo.livesoccer.Modal;

public class TimeModal {
    private String time;

    public TimeModal(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
