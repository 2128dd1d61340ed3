/*
 * Loads an image URL into an ImageView through Glide, using the same drawable while loading and on
 * failure, with an optional bitmap transformation.
 */
package com.brivetor.pros.app.libs.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;

/**
 * Loads an image address into a view, showing the placeholder until it arrives and when it
 * can't be had.
 */
public final class GlideImageLoader {
    private GlideImageLoader() {
    }

    public static void displayImage(Context context, ImageView imageView, String url,
            Transformation<Bitmap> transformation, Drawable placeholder) {
        // Glide.with(context) ties the request to that context's lifecycle, and into() replaces
        // any earlier request for the same view.
        RequestBuilder<Drawable> request = Glide.with(context).load(url).placeholder(placeholder).error(placeholder);
        // Null means no transformation, so the request keeps Glide's defaults.
        if (transformation != null) {
            request = request.transform(transformation);
        }
        request.into(imageView);
    }
}
