package com.tellevik.tech.batterycare.data.model;

/**
 * One row of the home list: its icon and title.
 */
public class Option {
    private int icon;
    private String title;

    public int getIcon() {
        return icon;
    }

    public Option setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Option setTitle(String title) {
        this.title = title;
        return this;
    }
}
