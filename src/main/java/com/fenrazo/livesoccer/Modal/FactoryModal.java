/*
 * Wraps one string, set by the constructor and returned unchanged by getImage.
 */
package com.fenrazo.livesoccer.Modal;

public class FactoryModal {

    private String image;

    public FactoryModal(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
