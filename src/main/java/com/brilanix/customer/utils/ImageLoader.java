package com.brilanix.customer.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows a drawable resource or a picture from a URL in an ImageView (through Picasso, which loads
 * off the main thread and caches). The placeholder shows until the picture is there and stays
 * when it cannot be loaded.
 */
public class ImageLoader {

    public static void load(Context context, int resId, ImageView imageView) {
        // Picasso.with returns one shared instance, so all these calls share a single memory
        // cache.
        Picasso.with(context).load(resId).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        // A null url only shows the placeholder, if one is set. A blank url makes Picasso throw
        // IllegalArgumentException.
        Picasso.with(context).load(url).into(imageView);
    }

    public static void load(Context context, int resId, int placeholderResId, ImageView imageView) {
        Picasso.with(context).load(resId).placeholder(placeholderResId).into(imageView);
    }

    public static void load(Context context, String url, int placeholderResId, ImageView imageView) {
        Picasso.with(context).load(url).placeholder(placeholderResId).into(imageView);
    }
}
