/*
 * The constructor finds each of InquiryChatActivity's views by id in `source`, casts it and stores
 * it in the activity's field. Seven clickable views share target.onViewClicked through debouncing
 * listeners, and et_content passes only onTextChanged on to target.onTextChange. Views that get a
 * listener are also kept here so unbind can detach it again. unbind() sets every bound field and
 * listener to null, and a second call throws.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry;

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
 * Binds InquiryChatActivity's view fields, click handler and text-change handler to its layout;
 * unbind() undoes it.
 */
public class InquiryChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private InquiryChatActivity target;

  /**
   * This and the other view fields below exist only so unbind can remove the listeners they were
   * given.
   */
  private View tvNextTimeView;

  private View tvLastTimeView;

  private View etContentView;

  /**
   * Kept so that unbind can remove this exact watcher instance.
   */
  private TextWatcher etContentTextWatcher;

  private View tvSendView;

  private View ivImageView;

  private View tvVipPackageView;

  private View ivDropDownView;

  private View tvCloseView;

  @UiThread
  public InquiryChatActivity_ViewBinding(InquiryChatActivity target) {
    // Binds against the whole window, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryChatActivity_ViewBinding(final InquiryChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with a message naming the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_next_time, "field 'tvNextTime' and method 'onViewClicked'");
    target.tvNextTime = Utils.castView(view, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    tvNextTimeView = view;
    // The debouncing listener ignores repeated clicks that arrive before the first one has been
    // handled.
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
    // Views without a handler are looked up and cast in one step and not kept here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onTextChange'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    // Only onTextChanged is forwarded; the other two callbacks do nothing.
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
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llPackage = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'llPackage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_package, "field 'tvVipPackage' and method 'onViewClicked'");
    target.tvVipPackage = Utils.castView(view, R.id.tv_vip_package, "field 'tvVipPackage'", TextView.class);
    tvVipPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_drop_down, "field 'ivDropDown' and method 'onViewClicked'");
    target.ivDropDown = Utils.castView(view, R.id.iv_drop_down, "field 'ivDropDown'", ImageView.class);
    ivDropDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRefundTips = Utils.findRequiredViewAsType(source, R.id.iv_refund_tips, "field 'ivRefundTips'", ImageView.class);
    // Bound as a plain View, so no cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.llActionGroup = Utils.findRequiredViewAsType(source, R.id.ll_action_group, "field 'llActionGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryChatActivity target = this.target;
    // Throws on a second call, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so it no longer holds on to its views after unbinding.
    target.tvNextTime = null;
    target.tvLastTime = null;
    target.recyclerView = null;
    target.etContent = null;
    target.tvSend = null;
    target.ivImage = null;
    target.llContainer = null;
    target.llPackage = null;
    target.tvVipPackage = null;
    target.llTips = null;
    target.ivDropDown = null;
    target.tvEndTime = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.tvClose = null;
    target.ivRefundTips = null;
    target.divider = null;
    target.llActionGroup = null;

    // Listeners are detached so the views no longer call back into the activity.
    tvNextTimeView.setOnClickListener(null);
    tvNextTimeView = null;
    tvLastTimeView.setOnClickListener(null);
    tvLastTimeView = null;
    ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
    // The watcher was removed by identity, so the saved instance is needed until this point.
    etContentTextWatcher = null;
    etContentView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    tvVipPackageView.setOnClickListener(null);
    tvVipPackageView = null;
    ivDropDownView.setOnClickListener(null);
    ivDropDownView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
