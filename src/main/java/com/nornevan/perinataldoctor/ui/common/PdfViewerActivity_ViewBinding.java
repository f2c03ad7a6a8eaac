/*
 * Binds PdfViewerActivity's title, toolbar and container fields to views in its layout, and clears
 * them again on unbind. The constructor resolves each required view by id and type. unbind() nulls
 * the fields and works only once.
 */
package com.nornevan.perinataldoctor.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;

public class PdfViewerActivity_ViewBinding implements Unbinder {
    private PdfViewerActivity target;

    @UiThread
    public PdfViewerActivity_ViewBinding(PdfViewerActivity target) {
        // With no source view given, lookups start from the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PdfViewerActivity_ViewBinding(PdfViewerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or has another type. The quoted
        // field name is used in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PdfViewerActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.llContainer = null;
    }
}
