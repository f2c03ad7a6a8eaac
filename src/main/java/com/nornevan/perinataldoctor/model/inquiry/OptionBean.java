/*
 * Holds one selectable option: a name, an int or a string value, a checked flag and a show-red
 * flag, both flags starting false.
 */
package com.nornevan.perinataldoctor.model.inquiry;

import java.io.Serializable;

public class OptionBean implements Serializable {
    private String optionName;
    private int optionValue;
    private String optionStrValue;
    private boolean checked;
    private boolean isShowRed;

    public String getOptionStrValue() {
        return optionStrValue;
    }

    public void setOptionStrValue(String optionStrValue) {
        this.optionStrValue = optionStrValue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Leaves optionStrValue null, so options built this way are read through getOptionValue.
     */
    public OptionBean(String optionName, int optionValue) {
        this.optionName = optionName;
        this.optionValue = optionValue;
    }

    /**
     * Leaves optionValue at 0, which cannot be told apart from a real 0 passed to the int
     * constructor.
     */
    public OptionBean(String optionName, String optionStrValue) {
        this.optionName = optionName;
        this.optionStrValue = optionStrValue;
    }


    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public int getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(int optionValue) {
        this.optionValue = optionValue;
    }

    public boolean isShowRed() {
        return isShowRed;
    }

    public void setShowRed(boolean showRed) {
        isShowRed = showRed;
    }
}
