/*
 * Wraps one string, set by the constructor and returned unchanged by getLeague, with no checks.
 */
package com.fenrazo.livesoccer.Modal;

public class LeagueModal {
    private String league;

    public LeagueModal(String league) {
        this.league = league;
    }

    public String getLeague() {
        return league;
    }
}
