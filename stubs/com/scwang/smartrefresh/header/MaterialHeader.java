/* Stand-in for MaterialHeader (com.scwang.smartrefresh.header, SmartRefreshHeader 1.x), not served by Maven:
   a round progress spinner that shows while the layout refreshes. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class MaterialHeader extends FrameLayout implements RefreshHeader {
    private final ProgressBar progress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMinimumHeight((int) (64 * getResources().getDisplayMetrics().density));
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(INVISIBLE);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** The stand-in draws no wave under the spinner, so there is nothing to switch. */
    public MaterialHeader setShowBezierWave(boolean show) {
        return this;
    }

    /**
     * Only the first colour tints the spinner here, and any others are ignored; the library's
     * header cycles through all the colours it is given while it spins.
     */
    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors != null && colors.length > 0) {
            progress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        progress.setVisibility(newState == RefreshState.None ? INVISIBLE : VISIBLE);
    }
}
