package com.zentador.sts.specialtrainingsenior.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    /**
     * type 0 crops the picture to fill the view (list thumbnails); any other type shows the whole
     * picture inside the view (the full-size viewer).
     */
    public static void LoadUrlImg(Context context, int type, String url, ImageView imageView) {
        if (type == 0) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        } else {
            Glide.with(context).load(url).fitCenter().into(imageView);
        }
    }

    /**
     * Loads the picture cropped to a circle, for head icons.
     */
    public static void LoadCircleImage(final Context context, String url, final ImageView imageView) {
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCircular(true);
                imageView.setImageDrawable(drawable);
            }
        });
    }
}
