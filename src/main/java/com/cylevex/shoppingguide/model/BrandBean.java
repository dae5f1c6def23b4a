/*
 * Plain holder of one brand's name, logo and description, filled by Gson from the brand list
 * answer and read by the brand rows.
 */
package com.cylevex.shoppingguide.model;

/**
 * One brand of a category list.
 */
public class BrandBean {

    private String name;
    private String logo;
    private String desc;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDesc() {
        return desc;
    }
}
