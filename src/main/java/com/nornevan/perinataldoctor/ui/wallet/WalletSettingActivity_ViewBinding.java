/*
 * Binds WalletSettingActivity's fields to views under a root view and routes clicks on tv_reset
 * and iv_switch to onViewClicked. Lookups throw if an id is missing or the view has a different
 * type. The two clickable views are kept in fields so that unbind can detach their listeners after
 * clearing the activity's fields, and a second unbind throws IllegalStateException.
 */
package com.nornevan.perinataldoctor.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;

public class WalletSettingActivity_ViewBinding implements Unbinder {
  private WalletSettingActivity target;

  private View tvResetView;

  private View ivSwitchView;

  @UiThread
  public WalletSettingActivity_ViewBinding(WalletSettingActivity target) {
    // The decor view is the search root, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletSettingActivity_ViewBinding(final WalletSettingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMsgSetting = Utils.findRequiredViewAsType(source, R.id.tv_msg_setting, "field 'tvMsgSetting'", TextView.class);
    View view;
    // Lookup and type check are split across findRequiredView and castView, so the same view can
    // be stored for its listener and also assigned to the field.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been released, which limits duplicate screen launches from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same method, and onViewClicked tells the two views apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvMsgSetting = null;
    target.tvReset = null;
    target.ivSwitch = null;

    // The listeners are removed so the views no longer hold inner classes that reference the
    // activity.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
  }
}
