package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * What opens a page on a given part: sub_column names the category to show, sub_column1 the
 * sub-column of the featured (-2) category.
 */
public class IntentDataBean implements Serializable {

    private String sub_column;
    private String sub_column1;

    public String getSub_column() {
        return sub_column;
    }

    public void setSub_column(String sub_column) {
        this.sub_column = sub_column;
    }

    public String getSub_column1() {
        return sub_column1;
    }

    public void setSub_column1(String sub_column1) {
        this.sub_column1 = sub_column1;
    }
}
