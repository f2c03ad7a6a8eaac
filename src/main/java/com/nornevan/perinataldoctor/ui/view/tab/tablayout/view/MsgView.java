package com.nornevan.perinataldoctor.ui.view.tab.tablayout.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red dot or small count badge on a tab. Its background is always fully rounded (a circle when
 * the view is square), in the color given to setBackgroundColor.
 */
public class MsgView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#F43531"));
    }

    @Override
    public void setBackgroundColor(int color) {
        // Called from the super constructor too, before the field is set.
        if (background == null) {
            return;
        }
        background.setColor(color);
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        background.setCornerRadius(Math.min(w, h) / 2f);
    }
}
