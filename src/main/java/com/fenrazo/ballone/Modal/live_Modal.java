/*
 * Holds eight strings for one listing entry. They are set together by the constructor and read
 * only through getters, so changing a value means building a new object.
 */
package com.fenrazo.ballone.Modal;

public class live_Modal {
    private String league;
    private String time;
    private String date;
    private String first_name;
    private String first_src;
    private String second_name;
    private String second_src;
    private String href;

    /**
     * Every parameter is a String in a fixed order, so a call that swaps time and date, or the
     * first and second pairs, still compiles and stores them wrongly.
     */
    public live_Modal(String league, String time, String date, String first_name, String first_src, String second_name, String second_src, String href) {
        this.league = league;
        this.time = time;
        this.date = date;
        this.first_name = first_name;
        this.first_src = first_src;
        this.second_name = second_name;
        this.second_src = second_src;
        this.href = href;
    }

    public String getLeague() {
        return league;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getFirst_src() {
        return first_src;
    }

    public String getSecond_name() {
        return second_name;
    }

    public String getSecond_src() {
        return second_src;
    }

    public String getHref() {
        return href;
    }
}
