package com.nornevan.perinataldoctor.eventbus;

/**
 * Posted when a web page asks to change the title of the web screen.
 */
public class WebTitleEvent {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
