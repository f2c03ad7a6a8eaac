/*
 * Wires the SMS login screen's views into the fields of a SmsLoginActivity and routes their events
 * to it. Unbinding undoes that wiring. The constructor finds each required view under the source
 * view and casts it into the matching target field. The two text fields get a TextWatcher that
 * forwards only onTextChanged to target.onTextChange. The five clickable views get a
 * DebouncingOnClickListener that forwards to target.onViewClicked. Each view and listener is also
 * kept in a private field so that unbind can detach exactly what was attached, and unbind may run
 * only once.
 */
package com.nornevan.perinataldoctor.ui.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.view.countdown.VerificationCountDownButton;

public class SmsLoginActivity_ViewBinding implements Unbinder {
  private SmsLoginActivity target;

  private View view7f090118;

  private TextWatcher view7f090118TextWatcher;

  private View view7f09012d;

  private TextWatcher view7f09012dTextWatcher;

  private View view7f090562;

  private View view7f090533;

  private View view7f0904e0;

  private View view7f09041c;

  private View view7f0901cc;

  @UiThread
  public SmsLoginActivity_ViewBinding(SmsLoginActivity target) {
    // Searches the window's decor view, so every bound id must exist somewhere in the activity's
    // current layout before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsLoginActivity_ViewBinding(final SmsLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout without
    // this id breaks binding at once rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.edit_phoneNum, "field 'editPhoneNum' and method 'onTextChange'");
    target.editPhoneNum = Utils.castView(view, R.id.edit_phoneNum, "field 'editPhoneNum'", EditText.class);
    // Kept together with the watcher because removeTextChangedListener needs the same watcher
    // instance that was added; dropping either reference would leave the listener attached after
    // unbind.
    view7f090118 = view;
    // The phone field and the SMS code field both forward to the same onTextChange with no view
    // argument, so the target's handler must treat both fields alike or read the fields itself.
    view7f090118TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090118TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_sms_code, "field 'etSmsCode' and method 'onTextChange'");
    target.etSmsCode = Utils.castView(view, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view7f09012d = view;
    view7f09012dTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09012dTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", VerificationCountDownButton.class);
    view7f090562 = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a double tap from firing
    // onViewClicked twice. All five views share that one method, so it has to switch on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view7f090533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f0904e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_login, "field 'tvAccountLogin' and method 'onViewClicked'");
    target.tvAccountLogin = Utils.castView(view, R.id.tv_account_login, "field 'tvAccountLogin'", TextView.class);
    view7f09041c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view7f0901cc = view;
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
    // The target is read into a local so that the field can be cleared before the views are
    // released.
    SmsLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail at the check above instead of
    // touching released views.
    this.target = null;

    target.editPhoneNum = null;
    target.etSmsCode = null;
    target.tvSendCode = null;
    target.tvProtocol = null;
    target.tvLogin = null;
    target.tvAccountLogin = null;
    target.ivSelect = null;

    ((TextView) view7f090118).removeTextChangedListener(view7f090118TextWatcher);
    // The watcher is removed from the view before both references are dropped; nulling them first
    // would leave the watcher attached with no way to reach it.
    view7f090118TextWatcher = null;
    view7f090118 = null;
    ((TextView) view7f09012d).removeTextChangedListener(view7f09012dTextWatcher);
    view7f09012dTextWatcher = null;
    view7f09012d = null;
    // A null click listener detaches the debouncing listener so the view no longer holds a
    // reference to the activity.
    view7f090562.setOnClickListener(null);
    view7f090562 = null;
    view7f090533.setOnClickListener(null);
    view7f090533 = null;
    view7f0904e0.setOnClickListener(null);
    view7f0904e0 = null;
    view7f09041c.setOnClickListener(null);
    view7f09041c = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
  }
}
