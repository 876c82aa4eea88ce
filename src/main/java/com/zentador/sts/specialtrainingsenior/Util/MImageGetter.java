/*
 * Serves Html.fromHtml image tags by returning an empty LevelListDrawable at once and filling it
 * when Glide delivers the bitmap. Until then the drawable has no bounds, so it takes no space. The
 * callback adds the bitmap at level 1, sets the bounds and resets the text so the layout measures
 * the new size.
 */
package com.zentador.sts.specialtrainingsenior.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Loads each &lt;img&gt; of Html.fromHtml with Glide. The image starts empty and, once loaded, is
 * scaled down to the text view's width if wider and the text is laid out again.
 */
public class MImageGetter implements Html.ImageGetter {
    private final TextView textView;
    private final Context context;

    public MImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context != null ? context : textView.getContext();
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (max > 0 && width > max) {
                    // Keeps the aspect ratio, so a 1 600 × 900 bitmap in an area 800 px wide
                    // becomes 800 × 450. A view that is not yet measured gives max 0, and the
                    // bitmap then keeps its own size.
                    height = height * max / width;
                    width = max;
                }
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }
}
