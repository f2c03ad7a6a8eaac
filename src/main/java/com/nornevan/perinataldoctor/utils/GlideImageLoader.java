/*
 * Static helpers that start Glide requests to load an image URL or a resource into an ImageView.
 * Each helper fixes a disk cache policy, an optional placeholder or error drawable, and a shape
 * transformation such as circle, square or rounded corners. Most follow the chain
 * Glide.with(context).load(...), then options, then into(imageView), so the request follows the
 * context's lifecycle and replaces any earlier request on the same view. The message-image
 * variants pass the URL together with a message id as a ChatGlideUrl and handle empty URLs before
 * calling Glide. The shared Handler is used only to post a fallback load after a failed request.
 */
package com.nornevan.perinataldoctor.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.net.ChatGlideUrl;
import com.nornevan.perinataldoctor.utils.glide.GlideRoundTransform;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageLoader {

    /**
     * Created when the class is initialized, so it is bound to the Looper of the thread that first
     * uses this class, which must have one; the failure fallback posts here so it runs later on
     * that thread.
     */
    private static final Handler handler = new Handler();

    /**
     * Delegates to displaySquareImage, so images shown this way are cropped square and cached on
     * disk.
     */
    public void displayImage(Context context, String path, ImageView imageView) {
        displaySquareImage(context, path, imageView);
    }

    /**
     * Sets the resource directly without Glide; path must not be null, because it is unboxed to an
     * int.
     */
    public void displayImage(Context context, @DrawableRes Integer path, ImageView imageView) {
        imageView.setImageResource(path);
    }

    /**
     * 加载圆形图片
     *
     * @param imageUrl 地址
     */
    public static void displayCircleImage(Context context, String imageUrl, ImageView imageView) {
        // Shows the default avatar while loading and on error; no disk cache strategy is set, so
        // Glide's default applies.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.mipmap.icon_avatar_xl)
                .error(R.mipmap.icon_avatar_xl)
                .transform(new CropCircleTransformation())
                .into(imageView);
    }

    /**
     * 加载圆形图片 - 指定默认图片
     *
     * @param context
     * @param imageUrl
     * @param imageView
     * @param defaultImageId
     */
    public static void displayCircleImageWithDefault(Context context, String imageUrl, ImageView imageView, int defaultImageId) {
        // DiskCacheStrategy.ALL caches both the original data and the transformed result, so later
        // requests with other transformations can reuse the download.
        Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageId)
                .error(defaultImageId)
                .transform(new CropCircleTransformation())
                .into(imageView);
    }

    /**
     * 加载圆形图片 - 不要默认图片，加载网址图片为空时不设置任何图片
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void displayCircleImageNoDefault(Context context, String imageUrl, ImageView imageView) {
        // With no placeholder or error drawable, the view shows nothing while loading or after a
        // failure.
        Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CropCircleTransformation())
                .into(imageView);
    }

    /**
     * 加载方形图片
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void displaySquareImage(Context context, String imageUrl, ImageView imageView) {
        // CropSquareTransformation crops the image to a square before it is shown.
        Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CropSquareTransformation())
                .into(imageView);
    }

    /**
     * 加载固定尺寸圆形图片【四周全都有圆角效果】
     *
     * @param context
     * @param imageUrl
     * @param imageView
     * @param radius
     */
    public static void displayRoundedAllCornerImage(Context context, String imageUrl, ImageView imageView, int radius, int margin) {
        // A null context loads nothing. A destroyed Activity also returns early, because
        // Glide.with rejects destroyed activities. The SDK check is needed because
        // Activity.isDestroyed exists only from JELLY_BEAN_MR1.
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context instanceof Activity) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
            // CenterCrop runs first so the corners are rounded on the cropped image that fills the
            // view. margin insets the rounded shape from the edges, e.g. radius 10 with margin 0
            // rounds all four corners by 10 px at the very edge.
            Glide.with(context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(),
                            new RoundedCornersTransformation(
                                    radius,
                                    margin,
                                    RoundedCornersTransformation.CornerType.ALL
                            )
                    )
                    .into(imageView);
        }
    }

    /**
     * 加载固定尺寸圆形图片【四周全都有圆角效果】 带默认图设定
     *
     * @param context
     * @param imageUrl
     * @param imageView
     * @param radius
     * @param defaultImageId
     */
    public static void displayRoundedAllCornerImage(Context context, String imageUrl, ImageView imageView, int radius, int margin, int defaultImageId) {
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context instanceof Activity) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
            // The placeholder covers only the loading phase; no error drawable is set, and a
            // failure is handled by the listener below instead.
            Glide.with(context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(defaultImageId)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Loads defaultImageId as a new request with the same crop and corner
                            // rounding, so the fallback has the same shape as a loaded image. The
                            // load is posted rather than started here because Glide does not allow
                            // starting loads from inside a RequestListener callback.
                            handler.post(() -> {
                                Glide.with(context)
                                        .load(defaultImageId)
                                        .transform(new CenterCrop(),
                                                new RoundedCornersTransformation(
                                                        radius,
                                                        margin,
                                                        RoundedCornersTransformation.CornerType.ALL)
                                        ).into(imageView);
                            });
                            // Returning false lets Glide finish its own failure handling on the
                            // target before the posted fallback replaces it.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded drawable on the view as
                            // usual.
                            return false;
                        }
                    })
                    .transform(new CenterCrop(),
                            new RoundedCornersTransformation(
                                    radius,
                                    margin,
                                    RoundedCornersTransformation.CornerType.ALL)
                    )
                    .into(imageView);
        }
    }

    /**
     * Skips both the memory and the disk cache, so every call fetches imageUrl again.
     */
    public static void displayNormalImageNoCache(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context)
                .load(imageUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void displayNormalImage(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载图片-若加载时间较长则显示占位图
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void displayNormalImage(Context context, String imageUrl, ImageView imageView, int defaultImageId) {
        // The placeholder appears only while loading; without an error drawable set, a failure
        // leaves whatever Glide shows by default.
        Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageId)
                .into(imageView);
    }

    /**
     * 加载图片-若加载时间较长则显示占位图
     *
     * @param context
     * @param imageUrl
     * @param imageView
     * @param defaultImageId
     * @param msgId
     */
    public static void displayNormalImageOfMsgID(Context context, String imageUrl, ImageView imageView, int defaultImageId, String msgId) {
        // An empty URL shows the default directly without a Glide request. Any request still
        // running for this view is cancelled first.
        if(TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).clear(imageView);
            imageView.setImageResource(defaultImageId);
            return;
        }
        // Glide receives a ChatGlideUrl built from the URL and msgId instead of the plain URL
        // string.
        Glide.with(context)
                .load(new ChatGlideUrl(StringUtils.getStringNotNull(imageUrl), msgId))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImageId)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param imageUrl
     * @param imageView
     * @param msgId
     */
    public static void displayNormalImageOfMsgID(Context context, String imageUrl, ImageView imageView, String msgId) {
        // An empty URL returns without clearing the view or setting any image, so the view keeps
        // its previous content and any request still running for it; this differs from the
        // overloads that take a default id.
        if(TextUtils.isEmpty(imageUrl)){
            return;
        }
        Glide.with(context)
                .load(new ChatGlideUrl(StringUtils.getStringNotNull(imageUrl), msgId))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载图片-若加载时间较长则显示占位图
     *
     * @param context
     * @param imageUrl
     * @param imageView
     * @param defaultImageId
     * @param msgId
     */
    public static void displayNormalImageOfMsgID(Context context, String imageUrl, ImageView imageView, int defaultImageId, String msgId,int width,int height) {
        // Behaves like the overload with a default id, but override(width, height) makes Glide
        // decode at that size instead of the view's measured size.
        if(TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).clear(imageView);
            imageView.setImageResource(defaultImageId);
            return;
        }
        Glide.with(context)
                .load(new ChatGlideUrl(StringUtils.getStringNotNull(imageUrl), msgId))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height)
                .placeholder(defaultImageId)
                .into(imageView);
    }

    public static void loadRoundImage(Context context, String url, int round, ImageView imageView) {
        // GlideRoundTransform is applied after CenterCrop; the list placeholder is used both while
        // loading and on error.
        Glide.with(context)
                .load(url).
                placeholder(R.mipmap.list_placeholder)
                .error(R.mipmap.list_placeholder)
                .transform(new CenterCrop(), new GlideRoundTransform(context, round))
                .into(imageView);
    }

    /**
     * Same crop and rounding as the overload above, with a caller-chosen resource for both the
     * placeholder and the error image.
     */
    public static void loadRoundImage(Context context, String url, int round, ImageView imageView, int defaultLoadRescourceResId) {
        Glide.with(context)
                .load(url).
                placeholder(defaultLoadRescourceResId)
                .error(defaultLoadRescourceResId)
                .transform(new CenterCrop(), new GlideRoundTransform(context, round))
                .into(imageView);
    }

    /**
     * Has no CenterCrop, so GlideRoundTransform works on the image as decoded instead of a crop
     * that fills the view.
     */
    public static void displayRoundImage(Context context, String url, int round, ImageView imageView) {
        Glide.with(context)
                .load(url).
                placeholder(R.mipmap.list_placeholder)
                .error(R.mipmap.list_placeholder)
                .transform(new GlideRoundTransform(context, round))
                .into(imageView);
    }

    /**
     * Same rounding without a crop, with a caller-chosen resource for both the placeholder and the
     * error image.
     */
    public static void displayRoundImage(Context context, String url, int round, ImageView imageView, int defaultLoadRescourceResId) {
        Glide.with(context)
                .load(url).
                placeholder(defaultLoadRescourceResId)
                .error(defaultLoadRescourceResId)
                .transform(new GlideRoundTransform(context, round))
                .into(imageView);
    }

}
