/*
 * Writes the bitmap as a JPEG of the given quality (0 to 100, per Bitmap.compress) into the
 * app-specific external pictures directory and returns that file, or null after an IOException;
 * each outcome shows a toast.
 */
package com.cylevex.shoppingguide.page.detail.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.cylevex.shoppingguide.widget.toast.CopySuccessToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a JPEG into the app's pictures folder, then says where in a toast.
 */
public class ImageSaver {

    public static File save(Context context, Bitmap bitmap, int quality, String fileName) {
        // Any file of the same name is replaced, since FileOutputStream truncates it.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            CopySuccessToast.show("保存失败");
            return null;
        }
        CopySuccessToast.show("已保存到 " + file.getPath());
        return file;
    }
}
