/*
 * Pairs a tab's display title with an integer tab type.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

public class TabTitleBean implements Serializable {
    private String tabTitle;
    private int tabType;
    /**
     * The four type codes run from 1 to 4. The constructor and setTabType accept any int, so a
     * value outside these is stored as given.
     */
    public static final int TAB_FETAL_INQUIRY = 1;
    public static final int TAB_XICCO_INQUIRY = 2;
    public static final int TAB_VIP_INQUIRY = 3;
    public static final int TAB_ONLINE_INQUIRY = 4;

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    /**
     * Being the only constructor, it removes the implicit no-argument one, so every instance is
     * built with both a title and a type.
     */
    public TabTitleBean(String title, int type) {
        this.tabTitle = title;
        this.tabType = type;
    }
}
