/*
 * Frame holding an image, a tips line and a button inflated from R.layout.empty_view. Each setter
 * returns the same instance, so configuration calls can be chained. Only the Context constructor
 * exists, so the view is created in code rather than from XML.
 */
package com.nornevan.perinataldoctor.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.nornevan.perinataldoctor.R;

public class EmptyView extends FrameLayout {

    private ImageView imageView;
    private TextView tips;
    private TextView btn;

    public EmptyView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // With attachToRoot true, the returned view is this frame itself, so the lookups below
        // search the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, this, true);
        imageView = view.findViewById(R.id.iv_image);
        tips = view.findViewById(R.id.tv_tips);
        btn = view.findViewById(R.id.tv_btn);
    }

    public EmptyView setImageViewRes(@DrawableRes int res) {
        imageView.setImageResource(res);
        return this;
    }

    public EmptyView setTips(String tip) {
        tips.setText(tip);
        return this;
    }

    public EmptyView setTipsGone(boolean isGone) {
        tips.setVisibility(isGone ? GONE : VISIBLE);
        return this;
    }

    public EmptyView setBtnText(String tip) {
        btn.setText(tip);
        return this;
    }

    public EmptyView setBtnGone(boolean isGone) {
        btn.setVisibility(isGone ? GONE : VISIBLE);
        return this;
    }

    public EmptyView setBtnListener(OnClickListener listener) {
        btn.setOnClickListener(listener);
        return this;
    }

}
