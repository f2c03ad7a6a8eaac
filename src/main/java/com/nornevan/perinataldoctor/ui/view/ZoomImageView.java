package com.nornevan.perinataldoctor.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.IOException;
import java.io.InputStream;

/**
 * ImageView for looking at a picture: PhotoView's fitted start, pinch and double-tap zoom and
 * dragging while zoomed.
 */
public class ZoomImageView extends PhotoView {

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the picture itself (file or content uri) into a bitmap, so a new picture at the same
     * path is read again and the view refits it; an unreadable picture leaves the view empty.
     */
    @Override
    public void setImageURI(Uri uri) {
        Bitmap bitmap = null;
        if (uri != null) {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                bitmap = null;
            }
        }
        setImageBitmap(bitmap);
    }
}
