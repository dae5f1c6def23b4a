package com.dtk.lib_base.entity;

/**
 * One snap-up category: its id (-2 is the featured one) and title.
 */
public class SnapUpCategoryEntityPhp {

    private int cid;
    private String title;

    public int getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }
}
