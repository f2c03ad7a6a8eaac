/*
 * A RelativeLayout that fills itself with R.layout.view_empty when it is built. All three
 * constructors chain into the three-argument one, so the layout is inflated once, whether the view
 * is created in code or from XML.
 */
package com.nornevan.perinataldoctor.ui.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.nornevan.perinataldoctor.R;

public class EmptyView extends RelativeLayout {

    public EmptyView(Context context) {
        this(context,null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * Passing this as the root attaches the inflated children to this layout, so nothing needs to
     * be added by hand.
     */
    private void setupView(Context context) {
        inflate(context, R.layout.view_empty, this);
    }
}
