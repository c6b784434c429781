/*
 * Supplies drawables for img tags when Html builds text for a TextView. Each source gets an empty
 * LevelListDrawable returned at once while Glide loads the bitmap in the background. When the
 * bitmap arrives it is added as level 1, the bounds are sized to it, and the TextView re-sets its
 * text so the layout is measured again with the image.
 */
package com.zenreria.app.hzkjag.until;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html中的网络图片用Glide加载，加载完成后刷新TextView
 */
public class MyImageGetter implements Html.ImageGetter {
    private Context context;
    private TextView textView;

    public MyImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Html.ImageGetter must answer synchronously, so an empty placeholder is returned now and
        // filled in later; at level 0 it has no content.
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), resource));
                // Bounds use the bitmap's pixel size; without bounds the drawable would lay out
                // with zero size.
                drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                drawable.setLevel(1);
                // Re-setting the same text makes the TextView re-measure its spans and pick up the
                // new drawable size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return drawable;
    }
}
