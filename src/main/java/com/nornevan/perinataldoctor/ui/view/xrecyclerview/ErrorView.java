/*
 * A RelativeLayout that fills itself with R.layout.view_error when it is built. Every constructor
 * path ends in the three-argument constructor, so the layout is inflated exactly once, from code
 * or from XML.
 */
package com.nornevan.perinataldoctor.ui.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.nornevan.perinataldoctor.R;

public class ErrorView extends RelativeLayout {

    public ErrorView(Context context) {
        this(context,null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * With this as the root, the inflated views become direct children of this layout.
     */
    private void setupView(Context context) {
        inflate(context, R.layout.view_error, this);
    }
}
