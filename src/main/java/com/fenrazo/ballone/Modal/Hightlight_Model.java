package com.fenrazo.ballone.Modal;

/**
 * One highlight. Fields cannot change after construction, and null arguments are kept and
 * returned as null.
 */
public class Hightlight_Model {
    private String title;
    private String image;
    private String link;
    private String time;

    public Hightlight_Model(String title, String image, String link, String time) {
        this.title = title;
        this.image = image;
        this.link = link;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getTime() {
        return time;
    }
}
