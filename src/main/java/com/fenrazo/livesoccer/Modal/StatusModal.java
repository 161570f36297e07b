/*
 * Wraps one string, set by the constructor and returned unchanged by getStatus, with no checks.
 */
package com.fenrazo.livesoccer.Modal;

public class StatusModal {
    private String status;

    public StatusModal(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
