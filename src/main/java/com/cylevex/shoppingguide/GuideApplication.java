package com.cylevex.shoppingguide;

import android.app.Application;

import com.cylevex.shoppingguide.model.SystemDt;
import com.cylevex.shoppingguide.net.ApiClient;

/**
 * The app's Application: one instance, reachable from anywhere through getInstance(). It loads the
 * server's system config once when the app starts.
 */
public class GuideApplication extends Application {

    private static GuideApplication instance;

    private SystemDt.DataEntity systemConfig;

    public static GuideApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ApiClient.getInstance().<SystemDt.DataEntity>get("system/config", SystemDt.DataEntity.class)
                .subscribe(config -> systemConfig = config, e -> { });
    }

    /** The theme colours of the system config; null until it has loaded, or when it failed. */
    public SystemDt.DataEntity.CustomColorEntity getCustomColor() {
        return systemConfig == null ? null : systemConfig.getCustomColor();
    }
}
