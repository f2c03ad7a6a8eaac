/*
 * Binds VerifyPasswordActivity's views by id onto its fields and sends clicks on
 * tv_forget_password to the no-argument onViewClicked. It keeps the clickable view in a field so
 * unbind can remove its listener. unbind may run only once per binding, and a second call throws.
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

public class VerifyPasswordActivity_ViewBinding implements Unbinder {
  private VerifyPasswordActivity target;

  private View tvForgetPasswordView;

  @UiThread
  public VerifyPasswordActivity_ViewBinding(VerifyPasswordActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPasswordActivity_ViewBinding(final VerifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent or the view is of another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_pwd_title, "field 'tvPwdTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.passwordInputView, "field 'passwordInputView'", PasswordInputView.class);
    // The view is held as a plain View so it can both fill the typed field and take the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    // Debouncing suppresses fast repeat taps. The clicked view is not passed on because
    // onViewClicked takes no argument.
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
    VerifyPasswordActivity target = this.target;
    // A second unbind fails here because target is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvPwdTitle = null;
    target.tvTips = null;
    target.passwordInputView = null;
    target.tvForgetPassword = null;

    // Detaching the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
