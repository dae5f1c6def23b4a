package com.dtk.lib_base.entity;

import com.google.gson.annotations.SerializedName;

/**
 * What a page shares: title, abstract, image and the short link.
 */
public class ShareContentBean {

    private String title;
    private String abs;
    private String img;
    @SerializedName("short_url")
    private String shortUrl;

    public String getTitle() {
        return title;
    }

    public String getAbs() {
        return abs;
    }

    public String getImg() {
        return img;
    }

    public String getShortUrl() {
        return shortUrl;
    }
}
