package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * A member of a consultation's IM group.
 */
public class ImMemberBean implements Serializable {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
