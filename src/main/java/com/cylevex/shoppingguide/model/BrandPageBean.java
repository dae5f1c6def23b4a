/*
 * Holds the brand page answer as Gson maps it: the page title, the top image and a list of
 * categories, each of which becomes one tab and one list page.
 */
package com.cylevex.shoppingguide.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The brand page: its title, top image and brand categories.
 */
public class BrandPageBean {

    private String title;
    /**
     * The JSON key is top_img; SerializedName maps it onto the camel-case field, as page_url does
     * below.
     */
    @SerializedName("top_img")
    private String topImg;
    private List<Category> categories;

    public String getTitle() {
        return title;
    }

    public String getTopImg() {
        return topImg;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Each category's id, name, two params and page URL are handed unchanged to its list fragment.
     */
    public static class Category {
        private int id;
        private String name;
        private String param1;
        private String param2;
        @SerializedName("page_url")
        private String pageUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getParam1() {
            return param1;
        }

        public String getParam2() {
            return param2;
        }

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
