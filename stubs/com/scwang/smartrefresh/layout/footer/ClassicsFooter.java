/* Stand-in for ClassicsFooter (com.scwang.smartrefresh 1.x), not served by Maven: a text line with a
   small spinner that tells the load-more state. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private final TextView title;
    private final ProgressBar progress;
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * density));
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(GONE);
        int size = (int) (20 * density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = (int) (10 * density);
        addView(progress, lp);
        title = new TextView(context);
        title.setTextSize(14);
        title.setTextColor(0xff666666);
        title.setText(REFRESH_FOOTER_PULLING);
        addView(title);
    }

    /** The layout moves the footer with the content whatever the style; kept for the call. */
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        progress.setVisibility(GONE);
        title.setText(noMoreData ? REFRESH_FOOTER_NOTHING : REFRESH_FOOTER_PULLING);
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (noMoreData) {
            return;
        }
        // Only Loading shows the spinner and the loading text in this stub, and every other state
        // gets the pulling text, unlike the library's footer, which also has its own text for
        // states such as release-to-load.
        boolean loading = newState == RefreshState.Loading;
        progress.setVisibility(loading ? VISIBLE : GONE);
        title.setText(loading ? REFRESH_FOOTER_LOADING : REFRESH_FOOTER_PULLING);
    }
}
