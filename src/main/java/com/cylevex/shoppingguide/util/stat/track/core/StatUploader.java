package com.cylevex.shoppingguide.util.stat.track.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dtk.lib_base.entity.JumpBean;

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
     * Adds where a tap leads to the event's properties.
     */
    public static Properties appendJumpProperties(Properties properties, JumpBean jumpBean) {
        properties.put("jump_type", String.valueOf(jumpBean.getJump_type()));
        if (jumpBean.getJump_value() != null) {
            properties.put("jump_value", jumpBean.getJump_value());
        }
        return properties;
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
