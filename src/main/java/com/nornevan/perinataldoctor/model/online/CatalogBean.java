package com.nornevan.perinataldoctor.model.online;

import java.io.Serializable;

/**
 * A course category, offered as a filter of the online course list.
 */
public class CatalogBean implements Serializable {

    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
