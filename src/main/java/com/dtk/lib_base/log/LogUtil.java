/*
 * Writes a message to the Android error log under the LogUtil tag.
 */
package com.dtk.lib_base.log;

import android.util.Log;

public class LogUtil {

    public static void e(String message) {
        Log.e("LogUtil", message);
    }
}
