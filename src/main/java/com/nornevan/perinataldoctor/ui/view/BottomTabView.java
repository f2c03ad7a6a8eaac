package com.nornevan.perinataldoctor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom navigation bar: one TabItemView per page, with an optional extra view in the middle.
 * A tap is only reported to the OnTabItemSelectListener; the highlighted tab follows the
 * ViewPager's page, so a listener that refuses a tap (does not change the page) leaves the
 * highlight where it was.
 */
public class BottomTabView extends LinearLayout {

    private final List<TabItemView> tabItemViews = new ArrayList<>();
    private OnTabItemSelectListener onTabItemSelectListener;
    private ViewPager viewPager;
    private int selectedPosition = -1;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnTabItemSelectListener(OnTabItemSelectListener onTabItemSelectListener) {
        this.onTabItemSelectListener = onTabItemSelectListener;
    }

    public void setTabItemViews(List<TabItemView> tabItemViews) {
        setTabItemViews(tabItemViews, null);
    }

    /**
     * The center view, when given, goes after the first half of the tabs and takes one share of
     * the width like a tab. Tab positions count tabs only, so they match the pager's pages.
     */
    public void setTabItemViews(List<TabItemView> tabItemViews, View centerView) {
        removeAllViews();
        this.tabItemViews.clear();
        this.tabItemViews.addAll(tabItemViews);
        int half = tabItemViews.size() / 2;
        for (int i = 0; i < tabItemViews.size(); i++) {
            if (centerView != null && i == half) {
                addView(centerView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            final int position = i;
            TabItemView tabItemView = tabItemViews.get(i);
            tabItemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabItemSelectListener != null) {
                        onTabItemSelectListener.onTabItemSelect(position);
                    }
                    // Without a pager nothing reports the change back, so the tap selects.
                    if (viewPager == null) {
                        updatePosition(position);
                    }
                }
            });
            addView(tabItemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        selectedPosition = -1;
        updatePosition(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePosition(position);
            }
        });
        updatePosition(viewPager.getCurrentItem());
    }

    private void updatePosition(int position) {
        if (position == selectedPosition || position < 0 || position >= tabItemViews.size()) {
            return;
        }
        for (int i = 0; i < tabItemViews.size(); i++) {
            tabItemViews.get(i).setChecked(i == position);
        }
        selectedPosition = position;
    }

    public interface OnTabItemSelectListener {
        void onTabItemSelect(int position);
    }

    /**
     * One tab: an icon above a title. The selected icon plays the Lottie animation from assets
     * when that file exists; otherwise (and when unselected) the static icons are shown.
     */
    public static class TabItemView extends LinearLayout {

        private final String lottieJson;
        private final int colorNormal;
        private final int colorSelected;
        private final int iconNormal;
        private final int iconSelected;
        private final boolean hasAnimation;
        private final LottieAnimationView iconView;
        private final TextView titleView;

        /**
         * @param colorNormal   title color resource when not selected
         * @param colorSelected title color resource when selected
         * @param iconNormal    icon drawable resource when not selected
         * @param iconSelected  icon drawable resource when selected (and when no animation)
         */
        public TabItemView(Context context, String title, String lottieJson, int colorNormal,
                           int colorSelected, int iconNormal, int iconSelected) {
            super(context);
            this.lottieJson = lottieJson;
            this.colorNormal = colorNormal;
            this.colorSelected = colorSelected;
            this.iconNormal = iconNormal;
            this.iconSelected = iconSelected;
            this.hasAnimation = assetExists(context, lottieJson);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    getResources().getDisplayMetrics());
            iconView = new LottieAnimationView(context);
            iconView.setImageResource(iconNormal);
            addView(iconView, new LayoutParams(iconSize, iconSize));
            titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            titleView.setTextColor(ContextCompat.getColor(context, colorNormal));
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        void setChecked(boolean checked) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), checked ? colorSelected : colorNormal));
            iconView.cancelAnimation();
            if (checked && hasAnimation) {
                iconView.setAnimation(lottieJson);
                iconView.playAnimation();
            } else {
                iconView.setImageResource(checked ? iconSelected : iconNormal);
            }
        }

        private static boolean assetExists(Context context, String name) {
            if (name == null) {
                return false;
            }
            try {
                InputStream in = context.getAssets().open(name);
                in.close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }
}
