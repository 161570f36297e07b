/*
 * Holds four strings for one entry. All four are set once by the constructor and read back only
 * through getters, with nothing checking for null or empty values.
 */
package com.fenrazo.ballone.Modal;

public class EventsModal {
    private String name;
    private String team;
    private String image;
    private String status;


    public EventsModal(String name, String team, String image, String status) {
        this.name = name;
        this.team = team;
        this.image = image;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getTeam() {
        return team;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }
}
