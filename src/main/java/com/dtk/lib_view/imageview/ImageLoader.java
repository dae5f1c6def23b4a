/*
 * A process-wide singleton that holds the application context. It loads a URL through Glide as a
 * center-cropped bitmap and wraps it in a rounded drawable with the given radius before setting it
 * on the view.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Loads an image URL into a view, with rounded corners when a corner radius (px) is given.
 */
public class ImageLoader {

    private static ImageLoader instance;
    private final Context context;

    private ImageLoader(Context context) {
        // Keeps only the application context, so the shared instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    public void loadImage(String url, ImageView view, float cornerRadius) {
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(view) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                // Every load goes through this rounded drawable, so a radius of 0 gives square
                // corners.
                drawable.setCornerRadius(cornerRadius);
                view.setImageDrawable(drawable);
            }
        });
    }
}
