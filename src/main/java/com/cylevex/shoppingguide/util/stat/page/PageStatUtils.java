package com.cylevex.shoppingguide.util.stat.page;

import android.content.Context;
import android.util.Log;

/**
 * Records that a page was shown; the statistics service itself is not part of this app, so the
 * record goes to the log.
 */
public class PageStatUtils {

    public static void recordPageView(Context context, String pageName) {
        Log.i("PageStat", "page view: " + pageName);
    }
}
