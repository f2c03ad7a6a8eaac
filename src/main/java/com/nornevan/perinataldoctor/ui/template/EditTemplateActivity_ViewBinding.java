/*
 * Binds EditTemplateActivity to its layout. The constructor looks up each required view, assigns
 * it to the activity's fields and routes taps on tv_action to onViewClicked. unbind clears those
 * fields and the listener, and may run only once.
 */
package com.nornevan.perinataldoctor.ui.template;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;

public class EditTemplateActivity_ViewBinding implements Unbinder {
  private EditTemplateActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewTvAction;

  @UiThread
  public EditTemplateActivity_ViewBinding(EditTemplateActivity target) {
    // With no explicit root, the search covers the whole window from the decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTemplateActivity_ViewBinding(final EditTemplateActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type; the description
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    viewTvAction = view;
    // The debouncing listener drops clicks that arrive right after one was handled, so a double
    // tap does not submit twice.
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
    EditTemplateActivity target = this.target;
    // target is nulled next, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.etContent = null;
    target.tvCount = null;
    target.tvAction = null;

    viewTvAction.setOnClickListener(null);
    viewTvAction = null;
  }
}
