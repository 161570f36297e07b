/*
 * Wraps one string, set by the constructor and returned unchanged by getHref.
 */
package com.fenrazo.livesoccer.Modal;

public class HrefModal {
    private String href;

    public HrefModal(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }
}
