package com.dtk.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Hands a share to the platform's app through an Android share intent aimed at it, and reports the
 * outcome through the listener.
 */
public class UmengShareHelper {

    private static final UmengShareHelper INSTANCE = new UmengShareHelper();

    public static UmengShareHelper getInstance() {
        return INSTANCE;
    }

    private static String packageOf(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.tencent.mm";
    }

    /**
     * Shares a link with its title and abstract to the platform; thumb is the link's picture, if
     * loaded.
     */
    public void shareWeb(Activity activity, SHARE_MEDIA platform, String url, String title, String abs,
                         Bitmap thumb, UMShareListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(packageOf(platform))
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + abs + "\n" + url);
        listener.onStart(platform);
        try {
            activity.startActivity(intent);
            listener.onResult(platform);
        } catch (ActivityNotFoundException e) {
            listener.onError(platform, e);
        }
    }

    /**
     * Shares text with its image link through any app the user picks.
     */
    public void shareImageText(Activity activity, String text, String imgUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text + "\n" + imgUrl);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
