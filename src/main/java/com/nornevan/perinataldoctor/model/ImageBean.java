package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * An uploaded image: its server id and its path or url.
 */
public class ImageBean implements Serializable {

    private String id;
    private String imagePath;

    public ImageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }
}
