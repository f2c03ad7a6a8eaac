/*
 * Binds ForgetPasswordActivity's annotated fields to the views under a root and sends tv_resend
 * clicks to onViewClicked. ButterKnife's Utils lookups throw when a required id is missing or its
 * view has the wrong type. unbind nulls the fields and the stored tv_resend listener, and calling
 * it a second time throws.
 */
package com.nornevan.perinataldoctor.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.view.PasswordInputView;
import com.nornevan.perinataldoctor.ui.view.countdown.CountDownTextView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Keeps the tv_resend view so that unbind can remove the listener set on it.
   */
  private View view7f090557;

  /**
   * The root is the window's decor view, so the layout must already be inflated into the activity.
   */
  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_pwd_title, "field 'tvPwdTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.passwordInputView, "field 'passwordInputView'", PasswordInputView.class);
    // A single lookup feeds both the tvResend field, after a cast to CountDownTextView, and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", CountDownTextView.class);
    view7f090557 = view;
    // The debouncing listener ignores a click that comes right after another one, so a double tap
    // cannot ask for two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvPwdTitle = null;
    target.tvTips = null;
    target.passwordInputView = null;
    target.tvResend = null;

    // Detaching the listener releases the activity that the anonymous click handler captured.
    view7f090557.setOnClickListener(null);
    view7f090557 = null;
  }
}
