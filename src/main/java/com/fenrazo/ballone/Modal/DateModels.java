/*
 * Holds eight strings describing one match entry. The constructor sets every field in a single
 * call and the getters only return them. There are no setters, validation or null checks, so a
 * null passed in comes back as null.
 */
package com.fenrazo.ballone.Modal;

import java.io.Serializable;

/**
 * Serializable works because every field is a String. No serialVersionUID is declared, so the
 * computed default changes if fields are added, removed or renamed, and older serialized instances
 * then fail to deserialize.
 */
public class DateModels implements Serializable {
    private String match_day;
    private String first_name;
    private String first_src;
    private String result;
    private String second_name;
    private String second_src;
    private String match;
    private String news;

    /**
     * All eight parameters are Strings, so swapping first_name and second_name still compiles but
     * silently swaps the sides.
     */
    public DateModels(String match_day, String first_name, String first_src, String result, String second_name, String second_src, String match, String news) {
        this.match_day = match_day;
        this.first_name = first_name;
        this.first_src = first_src;
        this.result = result;
        this.second_name = second_name;
        this.second_src = second_src;
        this.match = match;
        this.news = news;
    }

    public String getMatch_day() {
        return match_day;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getFirst_src() {
        return first_src;
    }

    public String getResult() {
        return result;
    }

    public String getSecond_name() {
        return second_name;
    }

    public String getSecond_src() {
        return second_src;
    }

    public String getMatch() {
        return match;
    }

    public String getNews() {
        return news;
    }
}
