/*
 * RecyclerView whose height can be capped by the first attribute of
 * R.styleable.MaxHeightRecyclerView. When that attribute is absent (value 0), it measures like a
 * plain RecyclerView.
 */
package com.nornevan.perinataldoctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.R;

public class MaxHeightRecyclerView extends RecyclerView {


    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray  a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int mHeightSpec =heightSpec;
        if(maxHeight > 0){
            // Replaces the parent's height spec entirely, even an exact one. With maxHeight 400px,
            // a parent offering exactly 600px still gets a list of at most 400px, sized to its
            // content below that.
            mHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, mHeightSpec);
    }
}
