/*
 * Holds one tab's title text, which CustomTabLayout reads per tab.
 */
package com.dtk.lib_view.tablayout;

/**
 * One tab's title.
 */
public class TabEntity {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
