package com.cylevex.shoppingguide;

import android.app.Application;

/**
 * The app's Application: one instance, reachable from anywhere through getInstance().
 */
public class GuideApplication extends Application {

    private static GuideApplication instance;

    public static GuideApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
