/*
 * Loads an image URL into an ImageView with Glide, using the request manager for the given
 * context.
 */
package com.zenreria.app.hzkjag.until;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    public static void myinto(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
