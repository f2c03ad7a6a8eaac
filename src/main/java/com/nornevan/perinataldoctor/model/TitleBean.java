package com.nornevan.perinataldoctor.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Section title row of the plan detail lists. type tells the section (0 case title, 1 base
 * info, 2 monitoring, 3 treatment, 4 result); the adapter row type is always 2.
 */
public class TitleBean implements MultiItemEntity {

    private String title;
    private int type;
    private boolean edit;
    private boolean higherLineModel;

    @Override
    public int getItemType() {
        return 2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isHigherLineModel() {
        return higherLineModel;
    }

    public void setHigherLineModel(boolean higherLineModel) {
        this.higherLineModel = higherLineModel;
    }
}
