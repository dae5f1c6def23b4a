package com.cylevex.shoppingguide.util.stat.track.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Properties;

/**
 * Tracks user actions and builds the page paths they carry. The statistics service is not part of
 * this app, so tracked events go to the log.
 */
public class StatUploader {

    public static void track(Context context, String action, String name, String path, String type,
                             Properties properties) {
        Log.i("StatUploader", action + " " + type + " " + path + " > " + name + " " + properties);
    }

    /**
     * Joins a page path and a name with "/"; a root path (or an empty one) is the name alone.
     */
    public static String buildSource(boolean root, String path, String name) {
        if (root || TextUtils.isEmpty(path)) {
            return name;
        }
        return path + "/" + name;
    }
}
