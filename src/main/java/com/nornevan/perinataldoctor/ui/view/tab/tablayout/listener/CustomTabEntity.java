package com.nornevan.perinataldoctor.ui.view.tab.tablayout.listener;

/**
 * Data of one tab in a CommonTabLayout. An icon resource of 0 means the tab has no icon.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
