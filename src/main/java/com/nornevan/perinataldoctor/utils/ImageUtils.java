package com.nornevan.perinataldoctor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * A file in the public Pictures/perinataldoctor folder (created if missing), where saved
     * pictures show up in the gallery.
     */
    public static File getSaveFile(Context context, String fileName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "perinataldoctor");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /**
     * Writes bitmap as JPEG (quality 0-100) to path and asks the media scanner to index it.
     */
    public static void saveBackgroundImage(Context context, String path, Bitmap bitmap, int quality) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("压缩图片失败");
            }
            out.flush();
        } finally {
            out.close();
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
    }

    /**
     * Decodes Base64 image data, with or without a "data:image/...;base64," prefix. Null when the
     * text is empty or not an image.
     */
    public static Bitmap stringToBitmap(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        int comma = string.indexOf("base64,");
        if (comma >= 0) {
            string = string.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws the laid-out view (on a white background) into a new bitmap of the view's size.
     */
    public static Bitmap saveBitmapFileForView(Context context, View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
