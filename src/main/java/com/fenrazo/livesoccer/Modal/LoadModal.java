/*
 * Holds one live match's nine string values, set once through the constructor and read back
 * through getters. There are no setters, so the values are fixed after construction. LiveScore
 * builds these by joining its per-field lists, and LiveModal passes its arguments straight through
 * in the same order.
 */
package com.fenrazo.livesoccer.Modal;

/**
 * One live match, joined from the single-field modals of the same index. Null is stored and
 * returned as given.
 */
public class LoadModal {
    /**
     * All nine fields are written only in the constructor.
     */
    private String league;
    private String time;
    private String home_name;
    private String away_name;
    private String home_flag;
    private String away_flag;
    private String href;
    private String status;
    private String link;

    /**
     * Argument order matters because every argument is a String: status comes eighth, after href,
     * and any caller that swaps them compiles silently.
     */
    public LoadModal(String league, String time, String home_name, String away_name, String home_flag, String away_flag, String href, String status, String link) {
        this.league = league;
        this.time = time;
        this.home_name = home_name;
        this.away_name = away_name;
        this.home_flag = home_flag;
        this.away_flag = away_flag;
        this.href = href;
        this.status = status;
        this.link = link;
    }

    public String getLeague() {
        return league;
    }

    public String getTime() {
        return time;
    }

    public String getHome_name() {
        return home_name;
    }

    public String getAway_name() {
        return away_name;
    }

    public String getHome_flag() {
        return home_flag;
    }

    public String getAway_flag() {
        return away_flag;
    }

    public String getHref() {
        return href;
    }

    public String getStatus() {
        // Returns the value passed eighth to the constructor.
        return status;
    }

    /**
     * Returns the ninth value, which LiveScore fills from the page's stream link.
     */
    public String getLink() {
        return link;
    }
}
