package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * A district of a city. selected is local list state, not server data.
 */
public class DistrictBean implements Serializable {

    private String districtId;
    private String districtName;
    private boolean selected;

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
