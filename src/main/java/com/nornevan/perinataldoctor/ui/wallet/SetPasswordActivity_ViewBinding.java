/*
 * Wires SetPasswordActivity's annotated fields and click handler. The constructor looks up each
 * view by id in the given root, casts it, stores it on the activity, and routes clicks on
 * tv_not_tips and tv_pass to onViewClicked. unbind reverses that work and must not be called
 * twice. The two clickable views are kept in their own fields so unbind can detach their listeners
 * after the activity's fields are cleared.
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

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View tvNotTipsView;
  private View tvPassView;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_pwd_title, "field 'tvPwdTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.passwordInputView, "field 'passwordInputView'", PasswordInputView.class);
    // Looked up as a plain View first, so the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_not_tips, "field 'tvNotTips' and method 'onViewClicked'");
    target.tvNotTips = Utils.castView(view, R.id.tv_not_tips, "field 'tvNotTips'", TextView.class);
    tvNotTipsView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession. It passes the
    // clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // Clearing target before anything else makes a second unbind call fail here instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvPwdTitle = null;
    target.tvTips = null;
    target.passwordInputView = null;
    target.tvNotTips = null;
    target.tvPass = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    tvNotTipsView.setOnClickListener(null);
    tvNotTipsView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
  }
}
