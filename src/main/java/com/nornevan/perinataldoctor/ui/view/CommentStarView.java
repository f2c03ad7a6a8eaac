/*
 * Row of star images used to enter or show a rating. XML attributes set the star count, size, gap
 * and whether taps are accepted. The constructor builds that many ImageViews once, and measure and
 * layout place them at a fixed pitch. A tap fills that star and all stars before it through
 * selectStar, then passes the 1-based count to the listener.
 */
package com.nornevan.perinataldoctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nornevan.perinataldoctor.R;

import java.util.ArrayList;
import java.util.List;

public class CommentStarView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private int starNum;//五角星的数量
    private int starSizePx;//单个五角星的宽/高
    private int starMarginPx;//五角星的间距
    private boolean clickAble;//五角星是否可以点击

    private List<ImageView> stars = new ArrayList<>();
    private OnStarSelectListener onStarSelectListener;

    public CommentStarView(Context context) {
        this(context, null);
    }

    public CommentStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Attributes are read by position, not by name: index 0 is clickable, 1 is the count, 2
        // the size and 3 the margin.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CommentStarView);
        starNum = typedArray.getInteger(1, 5);
        // The defaults are raw pixels, not dp, so without attributes a star is 25px with 15px
        // gaps.
        starSizePx = typedArray.getDimensionPixelSize(2, 25);
        starMarginPx = typedArray.getDimensionPixelSize(3, 15);
        clickAble = typedArray.getBoolean(0, true);

        typedArray.recycle();
        initStar();
    }

    private void initStar() {
        setOrientation(HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(starSizePx, starSizePx);
        for (int i = 0; i < starNum; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.mipmap.icon_star);
            imageView.setLayoutParams(layoutParams);
            if (clickAble) {
                imageView.setOnClickListener(this);
            }
            addView(imageView);
            stars.add(imageView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //这里的设置会随着Star实际宽度的改变而改变
        setMeasuredDimension(starSizePx * starNum + (starNum - 1) * starMarginPx, starSizePx);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Stars are placed from the view's own top-left corner, ignoring padding and the
        // children's measured sizes. With the defaults, the left edges are 0, 40, 80, 120 and 160.
        int left = 0, top = 0, right = starSizePx, bottom = starSizePx;
        int childCount = getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                childView.layout(left, top, right, bottom);

                left = right + starMarginPx;
                right = left + starSizePx;
            }
        }
    }

    public void selectStar(int count) {
        // Falls back to collecting child ImageViews when the list is empty.
        if (stars == null || stars.size() <= 0) {
            stars = new ArrayList<>();
            int childCount = getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View view = getChildAt(i);
                    if (view instanceof ImageView) {
                        stars.add((ImageView) getChildAt(i));
                    }
                }
            }
        }

        // Zero, negative or too-large counts leave the stars unchanged, so this cannot reset a
        // rating to no stars.
        if (count <= 0 || count > stars.size()) {
            return;
        }

        // A count of 3 out of 5 fills stars 0–2 and resets stars 3–4 to the empty image.
        for (int i = 0; i < stars.size(); i++) {
            if (i < count) {
                stars.get(i).setImageResource(R.mipmap.icon_star_click);
            } else {
                stars.get(i).setImageResource(R.mipmap.icon_star);
            }
        }
    }

    public void setOnStarSelectListener(OnStarSelectListener onStarSelectListener) {
        this.onStarSelectListener = onStarSelectListener;
    }

    @Override
    public void onClick(View v) {
        // A tap on the third star gives index 2, so the view shows and reports a rating of 3.
        int index = indexOfChild(v);
        if (index < 0 || index >= starNum) {
            return;
        }
        selectStar(index + 1);
        if (onStarSelectListener != null) {
            onStarSelectListener.onStarSelect(index + 1);
        }
    }

    public void setStarClickAble(boolean clickAble) {
        this.clickAble = clickAble;
        if (stars != null && stars.size() > 0) {
            for (ImageView imageView : stars) {
                if (imageView != null) {
                    // Passing null detaches this view as listener, so taps no longer change the
                    // rating.
                    imageView.setOnClickListener(clickAble ? this : null);

                }
            }
        }
    }

    public interface OnStarSelectListener {
        void onStarSelect(int i);
    }
}
