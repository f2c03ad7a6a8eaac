/*
 * Lets layouts set an imageUrl attribute on an ImageView, which passes the URL and the view's
 * context to GlideImageLoader.displayNormalImage.
 */
package com.nornevan.perinataldoctor.databinding;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.nornevan.perinataldoctor.utils.GlideImageLoader;

public class BindAdapter {
    @BindingAdapter(value = {"imageUrl"})
    public static void imageUrl(ImageView imageView, String imageUrl) {
        GlideImageLoader.displayNormalImage(imageView.getContext(), imageUrl, imageView);
    }

}
