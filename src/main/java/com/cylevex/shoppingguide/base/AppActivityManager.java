/*
 * Keeps one process-wide list of activities, appended by addActivity and trimmed by
 * removeActivity; the single instance is built when the class loads.
 */
package com.cylevex.shoppingguide.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages that are open, in the order they opened.
 */
public class AppActivityManager {

    private static final AppActivityManager INSTANCE = new AppActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * If one activity was added twice, only its first entry is removed.
     */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
