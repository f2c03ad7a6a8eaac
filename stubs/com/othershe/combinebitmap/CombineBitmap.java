/* Stand-in for CombineBitmap (com.othershe.combinebitmap), not served by Maven: loads each URL with Glide (placeholder on failure) and sets the combined grid on the ImageView. */
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import java.util.Map;
import java.util.WeakHashMap;

public class CombineBitmap {
    /** Latest request per view; touched on the main thread only. */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private WechatLayoutManager layoutManager = new WechatLayoutManager();
        private int sizeDp;
        private int gapDp;
        private int gapColor = Color.WHITE;
        private int placeholder;
        private String[] urls = new String[0];
        private ImageView imageView;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setLayoutManager(WechatLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        /** Size of the combined image, in dp. */
        public Builder setSize(int sizeDp) {
            this.sizeDp = sizeDp;
            return this;
        }

        /** Gap between the pictures, in dp. */
        public Builder setGap(int gapDp) {
            this.gapDp = gapDp;
            return this;
        }

        public Builder setGapColor(int gapColor) {
            this.gapColor = gapColor;
            return this;
        }

        public Builder setPlaceholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /** Shows the placeholder, then the combined image once every picture is loaded. */
        public void build() {
            final ImageView target = imageView;
            if (target == null) {
                return;
            }
            float density = context.getResources().getDisplayMetrics().density;
            final int size = Math.max(1, (int) (sizeDp * density));
            final int gap = (int) (gapDp * density);
            final String[] sources = urls.clone();
            final String key = TextUtils.join("\n", sources);
            // Guards a recycled view from getting an older request's image.
            PENDING.put(target, key);
            if (placeholder != 0) {
                target.setImageResource(placeholder);
            }
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                int cell = Math.max(1, size / (sources.length <= 1 ? 1 : sources.length <= 4 ? 2 : 3));
                Bitmap[] bitmaps = new Bitmap[Math.min(sources.length, 9)];
                for (int i = 0; i < bitmaps.length; i++) {
                    bitmaps[i] = load(sources[i], cell);
                }
                final Bitmap combined = layoutManager.combineBitmap(size, gap, gapColor, bitmaps);
                main.post(() -> {
                    if (key.equals(PENDING.get(target))) {
                        target.setImageBitmap(combined);
                    }
                });
            }, "CombineBitmap").start();
        }

        private Bitmap load(String url, int cell) {
            try {
                return Glide.with(context).asBitmap().load(url).submit(cell, cell).get();
            } catch (Exception e) {
                return placeholder != 0 ? BitmapFactory.decodeResource(context.getResources(), placeholder) : null;
            }
        }
    }
}
