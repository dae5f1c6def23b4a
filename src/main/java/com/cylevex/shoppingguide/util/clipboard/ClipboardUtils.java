/*
 * Puts text on the system clipboard as a plain-text clip labelled "text", taking the service from
 * the application instance so callers pass no Context.
 */
package com.cylevex.shoppingguide.util.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.cylevex.shoppingguide.GuideApplication;

public class ClipboardUtils {

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) GuideApplication.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
