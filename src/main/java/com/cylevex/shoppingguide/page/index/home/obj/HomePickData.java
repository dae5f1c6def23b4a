package com.cylevex.shoppingguide.page.index.home.obj;

import com.google.gson.annotations.SerializedName;

/**
 * One home module: its jigsaw style (2 grid, 3 or 4 fixed slots), title and data as a JSON text.
 */
public class HomePickData {

    @SerializedName("module_style")
    private int moduleStyle;
    @SerializedName("module_title")
    private String moduleTitle;
    @SerializedName("module_data")
    private String moduleDataJsonStr;

    public int getModuleStyle() {
        return moduleStyle;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleDataJsonStr() {
        return moduleDataJsonStr;
    }
}
