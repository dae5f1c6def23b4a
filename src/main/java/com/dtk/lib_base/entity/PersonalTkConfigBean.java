package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * One entry of the personal page's config: a name, an optional label text, and an image given as a
 * URL or as a local resource id.
 */
public class PersonalTkConfigBean implements Serializable {

    private String name;
    private String text;
    private String img;
    private int imgResourceId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public void setImgResourceId(int imgResourceId) {
        this.imgResourceId = imgResourceId;
    }
}
