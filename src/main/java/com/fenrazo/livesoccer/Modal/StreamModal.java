/*
 * Wraps one string, set by the constructor and returned unchanged by getLink.
 */
package com.fenrazo.livesoccer.Modal;

public class StreamModal {

    private String link;

    public StreamModal(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
