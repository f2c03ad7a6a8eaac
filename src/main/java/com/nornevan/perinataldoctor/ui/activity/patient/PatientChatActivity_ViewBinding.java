/*
 * Connects PatientChatActivity's views to its layout, together with click and text-change
 * handlers. The constructor finds each view, casts it into the activity's field, and attaches a
 * handler for the clickable views and the input. The raw View of each handled view and the text
 * watcher are kept in this object's fields. unbind() nulls the activity's fields, then detaches
 * every kept handler and drops the kept views. The binding must therefore be created after the
 * content view is set, and unbound at most once.
 */
package com.nornevan.perinataldoctor.ui.activity.patient;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;

/**
 * Binds PatientChatActivity's view fields, click handler and text-change handler to its layout;
 * unbind() undoes it.
 */
public class PatientChatActivity_ViewBinding implements Unbinder {
  private PatientChatActivity target;

  private View ivImageView;

  private View etContentView;

  private TextWatcher etContentTextWatcher;

  private View tvSendView;

  private View tvLastTimeView;

  private View tvNextTimeView;

  private View tvCloseView;

  @UiThread
  public PatientChatActivity_ViewBinding(PatientChatActivity target) {
    // Searches from the window's decor view, so setContentView() must already have run when this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientChatActivity_ViewBinding(final PatientChatActivity target, View source) {
    this.target = target;

    // A reused local that holds each view needing a handler, between lookup, cast and listener
    // setup.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The lookup and the cast are split so that the untyped View can be kept for unbind() while
    // the activity gets the typed ImageView.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeated clicks. Image, send,
    // previous, next and close all go to the same onViewClicked(), which has to tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onTextChange'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    // Only onTextChanged is forwarded to the activity; the other two callbacks do nothing.
    etContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etContentTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last_time, "field 'tvLastTime' and method 'onViewClicked'");
    target.tvLastTime = Utils.castView(view, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    tvLastTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is looked up as a plain View and gets no handler, so there is nothing to detach
    // for it.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.tv_next_time, "field 'tvNextTime' and method 'onViewClicked'");
    target.tvNextTime = Utils.castView(view, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    tvNextTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llActionGroup = Utils.findRequiredViewAsType(source, R.id.ll_action_group, "field 'llActionGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientChatActivity target = this.target;
    // Calling unbind() twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.ivImage = null;
    target.etContent = null;
    target.tvSend = null;
    target.tvLastTime = null;
    target.divider = null;
    target.tvNextTime = null;
    target.llActionGroup = null;
    target.tvClose = null;
    target.tvTips = null;
    target.llContainer = null;
    target.tvTitle = null;

    // Detaching the handlers stops the views from calling into the activity after unbinding; the
    // kept references are nulled right after.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
    etContentTextWatcher = null;
    etContentView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvLastTimeView.setOnClickListener(null);
    tvLastTimeView = null;
    tvNextTimeView.setOnClickListener(null);
    tvNextTimeView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
