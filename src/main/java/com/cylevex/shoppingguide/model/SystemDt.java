package com.cylevex.shoppingguide.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's system config.
 */
public class SystemDt {

    public static class DataEntity {

        @SerializedName("custom_color")
        private CustomColorEntity customColor;

        public CustomColorEntity getCustomColor() {
            return customColor;
        }

        /** The theme colours, the first being the main one, as "#RRGGBB" strings. */
        public static class CustomColorEntity {
            private List<String> color;

            public List<String> getColor() {
                return color;
            }
        }
    }
}
