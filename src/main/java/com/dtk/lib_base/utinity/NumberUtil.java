package com.dtk.lib_base.utinity;

public class NumberUtil {

    /** The number in text, or 0 when text is null or no number. */
    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
