package com.nornevan.perinataldoctor.ui.view.tab.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.view.tab.tablayout.listener.CustomTabEntity;
import com.nornevan.perinataldoctor.ui.view.tab.tablayout.listener.OnTabSelectListener;
import com.nornevan.perinataldoctor.ui.view.tab.tablayout.view.MsgView;

import java.util.ArrayList;

/**
 * Row of equal-width tabs with a line under the current one. Each tab is a RelativeLayout holding
 * the title and a MsgView dot at the title's top right, hidden until showDot.
 */
public class CommonTabLayout extends FrameLayout {

    private final LinearLayout tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int currentTab;
    private OnTabSelectListener onTabSelectListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        indicatorPaint.setColor(getResources().getColor(R.color.color_product));
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        this.tabEntities.clear();
        this.tabEntities.addAll(tabEntities);
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            tabsContainer.addView(createTab(i), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    private View createTab(final int position) {
        RelativeLayout tab = new RelativeLayout(getContext());
        TextView title = new TextView(getContext());
        title.setId(View.generateViewId());
        title.setText(tabEntities.get(position).getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setCompoundDrawablePadding((int) (4 * density));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(title, titleParams);

        MsgView msgView = new MsgView(getContext());
        msgView.setVisibility(GONE);
        int dotSize = (int) (8 * density);
        RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(dotSize, dotSize);
        msgParams.addRule(RelativeLayout.RIGHT_OF, title.getId());
        msgParams.addRule(RelativeLayout.ALIGN_TOP, title.getId());
        tab.addView(msgView, msgParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (onTabSelectListener != null) {
                        onTabSelectListener.onTabSelect(position);
                    }
                } else if (onTabSelectListener != null) {
                    onTabSelectListener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabStyles();
    }

    /**
     * Shows the plain dot (no text) on a tab.
     */
    public void showDot(int position) {
        MsgView msgView = getMsgView(position);
        if (msgView != null) {
            msgView.setText("");
            msgView.setVisibility(VISIBLE);
        }
    }

    public void hideMsg(int position) {
        MsgView msgView = getMsgView(position);
        if (msgView != null) {
            msgView.setVisibility(GONE);
        }
    }

    /**
     * Moves the dot of a tab leftPadding dp right of the title and bottomPadding dp above the
     * title's top.
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msgView = getMsgView(position);
        if (msgView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
            params.leftMargin = (int) (leftPadding * density);
            params.topMargin = -(int) (bottomPadding * density);
            msgView.setLayoutParams(params);
        }
    }

    /**
     * The dot view of a tab (its layout params are RelativeLayout.LayoutParams), or null for a
     * position without a tab.
     */
    public MsgView getMsgView(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        return (MsgView) ((RelativeLayout) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == currentTab;
            TextView title = (TextView) ((RelativeLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            title.setTextColor(getResources().getColor(selected ? R.color.color_product : R.color.color_gray_666666));
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            CustomTabEntity entity = tabEntities.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            title.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float width = 20 * density;
        float left = tab.getLeft() + (tab.getWidth() - width) / 2;
        canvas.drawRect(left, getHeight() - 2 * density, left + width, getHeight(), indicatorPaint);
    }
}
