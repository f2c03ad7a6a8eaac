/*
 * Connects OnlineChatActivity's annotated fields and handlers to the views of its layout, and
 * releases them again. The constructor looks up each required view under the source view and
 * stores it in the target's field. Clickable views get a DebouncingOnClickListener that forwards
 * to onViewClicked, and et_content gets a TextWatcher whose onTextChanged forwards to
 * onTextChange. The listened views are kept in fields so unbind can detach their listeners; unbind
 * also nulls every bound field and may run only once.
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

public class OnlineChatActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private OnlineChatActivity target;

  /**
   * This and the following view fields exist only so unbind can remove the listeners set on those
   * views.
   */
  private View tvLastTimeView;

  private View tvNextTimeView;

  private View ivImageView;

  private View etContentView;

  private TextWatcher etContentTextWatcher;

  private View tvSendView;

  private View tvCloseView;

  @UiThread
  public OnlineChatActivity_ViewBinding(OnlineChatActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineChatActivity_ViewBinding(final OnlineChatActivity target, View source) {
    this.target = target;

    // Each findRequired call throws when the id is missing or of the wrong type; the quoted text
    // names the field and method in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_last_time, "field 'tvLastTime' and method 'onViewClicked'");
    target.tvLastTime = Utils.castView(view, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    tvLastTimeView = view;
    // DebouncingOnClickListener drops a click that follows too closely after one it has just
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onTextChange'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    // Only onTextChanged forwards, passing its four arguments in order; beforeTextChanged and
    // afterTextChanged stay empty because no handler is bound to them.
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
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivRefundTips = Utils.findRequiredViewAsType(source, R.id.iv_refund_tips, "field 'ivRefundTips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineChatActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    // The fields are nulled so the activity no longer holds these views after unbinding.
    target.tvTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.tvLastTime = null;
    target.divider = null;
    target.tvNextTime = null;
    target.llActionGroup = null;
    target.tvTips = null;
    target.ivImage = null;
    target.etContent = null;
    target.tvSend = null;
    target.llContainer = null;
    target.ivRefundTips = null;
    target.tvClose = null;
    target.llTips = null;

    // Listeners are detached through the stored view references, because the target's fields were
    // just nulled.
    tvLastTimeView.setOnClickListener(null);
    tvLastTimeView = null;
    tvNextTimeView.setOnClickListener(null);
    tvNextTimeView = null;
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
    // The watcher reference is dropped only after removal, since removeTextChangedListener needs
    // the same instance that was added.
    etContentTextWatcher = null;
    etContentView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
