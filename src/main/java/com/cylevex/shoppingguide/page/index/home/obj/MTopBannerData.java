/*
 * Gson fills these plain holders from a module's data text, mapping the JSON keys banner_list, img
 * and jump onto the fields.
 */
package com.cylevex.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A banner module's data: its banners, each an image and where a tap leads.
 */
public class MTopBannerData {

    /**
     * Null when the JSON lacks banner_list, since Gson leaves absent fields unset.
     */
    @SerializedName("banner_list")
    private List<BannerItem> bannerItemList;

    public List<BannerItem> getBannerItemList() {
        return bannerItemList;
    }

    public static class BannerItem {
        @SerializedName("img")
        private String bannerImgUrl;
        @SerializedName("jump")
        private JumpBean jumpBean;

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }
    }
}
