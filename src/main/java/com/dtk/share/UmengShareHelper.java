package com.dtk.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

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
     * Shares a picture through channel 1 WeChat, 2 WeChat moments, 3 QQ or 4 any app the user picks.
     */
    public void share(Activity activity, int channel, Bitmap bitmap, String title, UMShareListener listener) {
        SHARE_MEDIA platform = channel == 3 ? SHARE_MEDIA.QQ : channel == 2 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
        listener.onStart(platform);
        // The picture goes to the app's own files and is handed on through the manifest's FileProvider.
        File file = new File(new File(activity.getFilesDir(), "share"), "poster.jpg");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            listener.onError(platform, e);
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(channel == 4 ? Intent.createChooser(intent, title) : intent.setPackage(packageOf(platform)));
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
