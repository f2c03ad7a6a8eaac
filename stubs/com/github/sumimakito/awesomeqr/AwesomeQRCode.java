/* Stand-in for AwesomeQRCode (com.github.sumimakito.awesomeqr), not served by Maven: encodes with ZXing core (com.google.zxing:core) and draws the modules, margin and centre logo on a Canvas. */
package com.github.sumimakito.awesomeqr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes the contents with ZXing at error correction H and no quiet zone, then paints each dark
 * module as a square on white inside the margin, with an optional logo scaled to a fifth of the
 * inner side in the centre; the library's colour, background and dot-scale settings have no
 * counterpart here.
 */
public class AwesomeQRCode {

    public interface Callback {
        void onRendered(Renderer renderer, Bitmap bitmap);

        void onError(Renderer renderer, Exception e);
    }

    public static class Renderer {
        private String contents;
        private int size = 800;
        private int margin = 20;
        private Bitmap logo;

        public Renderer contents(String contents) {
            this.contents = contents;
            return this;
        }

        public Renderer size(int size) {
            this.size = size;
            return this;
        }

        public Renderer margin(int margin) {
            this.margin = margin;
            return this;
        }

        public Renderer logo(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public Bitmap render() throws WriterException {
            if (contents == null || contents.isEmpty()) {
                throw new WriterException("no contents");
            }
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // High error correction leaves room for the logo covering the centre.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new QRCodeWriter().encode(contents, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0, hints);
            int modules = matrix.getWidth();
            int inner = Math.max(modules, size - 2 * margin);
            float cell = inner / (float) modules;
            Bitmap bitmap = Bitmap.createBitmap(inner + 2 * margin, inner + 2 * margin, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            for (int y = 0; y < modules; y++) {
                for (int x = 0; x < modules; x++) {
                    if (matrix.get(x, y)) {
                        canvas.drawRect(margin + x * cell, margin + y * cell,
                                margin + (x + 1) * cell, margin + (y + 1) * cell, paint);
                    }
                }
            }
            if (logo != null) {
                int logoSize = inner / 5;
                int left = margin + (inner - logoSize) / 2;
                canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize),
                        new Paint(Paint.FILTER_BITMAP_FLAG));
            }
            return bitmap;
        }

        /** Renders on a background thread; the callback runs on that thread. */
        public void renderAsync(final Callback callback) {
            new Thread(() -> {
                try {
                    callback.onRendered(this, render());
                } catch (Exception e) {
                    callback.onError(this, e);
                }
            }, "AwesomeQRCode").start();
        }
    }
}
