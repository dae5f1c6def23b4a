package com.cylevex.shoppingguide.util;

import android.graphics.drawable.GradientDrawable;

public class GradientUtil {

    /** A rounded rectangle, corner radius in px, filled with one colour or a left-to-right gradient. */
    public static GradientDrawable create(float radius, int[] colors) {
        GradientDrawable drawable = new GradientDrawable();
        if (colors.length == 1) {
            drawable.setColor(colors[0]);
        } else {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(colors);
        }
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
