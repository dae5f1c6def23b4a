/*
 * Shows a short toast through the application context, so no activity is needed; null or empty
 * text falls back to the copied message string.
 */
package com.cylevex.shoppingguide.widget.toast;

import android.text.TextUtils;
import android.widget.Toast;

import com.cylevex.shoppingguide.GuideApplication;
import com.dataoke.shoppingguide.app1357510.R;

/**
 * A short toast; an empty text shows the "copied" message.
 */
public class CopySuccessToast {

    public static void show(String text) {
        GuideApplication app = GuideApplication.getInstance();
        Toast.makeText(app, TextUtils.isEmpty(text) ? app.getString(R.string.copy_success) : text,
                Toast.LENGTH_SHORT).show();
    }
}
