/* Stand-in for LoopViewPagerLayout (com.github.why168), not served by Maven: a looping, self-turning image
   pager (built on the Banner stand-in) fed with BannerInfo pages. */
package com.github.why168;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.why168.listener.OnBannerItemClickListener;
import com.github.why168.loader.OnDefaultImageViewLoader;
import com.github.why168.modle.BannerInfo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a Banner that fills this layout: initializeData routes the banner's image views and
 * loading to whatever loader is set at the time, falling back to a plain ImageView, and sends taps
 * to the click listener along with the pages kept in data; setLoopData copies the pages and hands
 * their urls to the banner.
 */
public class LoopViewPagerLayout extends FrameLayout {
    private final Banner banner;
    private final ArrayList<BannerInfo> data = new ArrayList<>();
    private OnDefaultImageViewLoader imageLoader;
    private OnBannerItemClickListener clickListener;

    public LoopViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        banner = new Banner(context);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnLoadImageViewListener(OnDefaultImageViewLoader loader) {
        imageLoader = loader;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        clickListener = listener;
    }

    /** Connects the pager to the loader and click listener given before. */
    public void initializeData(Context context) {
        banner.setImageLoader(new ImageLoaderInterface<View>() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                if (imageLoader != null) {
                    imageLoader.onLoadImageView((ImageView) imageView, path);
                }
            }

            @Override
            public View createImageView(Context context) {
                return imageLoader != null ? imageLoader.createImageView(context) : new ImageView(context);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (clickListener != null) {
                    clickListener.onBannerClick(position, data);
                }
            }
        });
    }

    /** Shows these pages from the first one and starts turning them, as the app always calls startLoop next. */
    public void setLoopData(ArrayList<BannerInfo> loopData) {
        data.clear();
        if (loopData != null) {
            data.addAll(loopData);
        }
        List<Object> urls = new ArrayList<>();
        for (BannerInfo info : data) {
            urls.add(info.url);
        }
        banner.setImages(urls).start();
    }

    public void startLoop() {
        banner.startAutoPlay();
    }

    public void stopLoop() {
        banner.stopAutoPlay();
    }
}
