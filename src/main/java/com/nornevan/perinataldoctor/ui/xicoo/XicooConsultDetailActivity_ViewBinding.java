/*
 * Binds XicooConsultDetailActivity's layout to its fields and handlers. The constructor looks up
 * each required view by id in a source view, casts it to the field's type and stores it on the
 * target activity. It then routes six clickable views to the activity's onViewClicked and the
 * reply box's text changes to onTextChange. Views that carry a listener are also kept in this
 * object's own fields, so unbind can detach those listeners after the activity's fields are
 * cleared. Build it on the UI thread once the layout is in place; unbind may run only once, and a
 * second call throws.
 */
package com.nornevan.perinataldoctor.ui.xicoo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevan.perinataldoctor.R;

public class XicooConsultDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private XicooConsultDetailActivity target;

  /**
   * The binding's own references to each view that got a listener; unbind needs them because it
   * clears the target's fields before it removes listeners.
   */
  private View llBloodPressureView;

  private View llHeartRateView;

  private View llBloodSugarView;

  private View llBloodOxygenView;

  private View llTemplateView;

  private View editReplyView;

  /**
   * The same watcher instance that was added to the reply box, kept so unbind can remove exactly
   * it, since removeTextChangedListener only drops the instance it is given.
   */
  private TextWatcher editReplyTextWatcher;

  private View btCommitView;

  @UiThread
  public XicooConsultDetailActivity_ViewBinding(XicooConsultDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XicooConsultDetailActivity_ViewBinding(final XicooConsultDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception quoting the description string when the id is
    // absent or the view has another type, so a layout change that drops or retypes a view breaks
    // here rather than later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
    // Views with a handler are found untyped first, so the same object can be cast for the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_blood_pressure, "field 'llBloodPressure' and method 'onViewClicked'");
    target.llBloodPressure = Utils.castView(view, R.id.ll_blood_pressure, "field 'llBloodPressure'", LinearLayout.class);
    llBloodPressureView = view;
    // The debouncing listener swallows a repeat click that arrives before the previous one has
    // been let through, then passes the clicked view on; this anonymous class captures the target,
    // so the listener keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable region calls the same onViewClicked with the view itself, so the
        // activity has to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.rvBloodPressure = Utils.findRequiredViewAsType(source, R.id.rv_blood_pressure, "field 'rvBloodPressure'", RecyclerView.class);
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_heart_rate, "field 'llHeartRate' and method 'onViewClicked'");
    target.llHeartRate = Utils.castView(view, R.id.ll_heart_rate, "field 'llHeartRate'", LinearLayout.class);
    llHeartRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHeartRate = Utils.findRequiredViewAsType(source, R.id.rv_heart_rate, "field 'rvHeartRate'", RecyclerView.class);
    target.tvBloodSugar = Utils.findRequiredViewAsType(source, R.id.tv_blood_sugar, "field 'tvBloodSugar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_blood_sugar, "field 'llBloodSugar' and method 'onViewClicked'");
    target.llBloodSugar = Utils.castView(view, R.id.ll_blood_sugar, "field 'llBloodSugar'", LinearLayout.class);
    llBloodSugarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBloodSugar = Utils.findRequiredViewAsType(source, R.id.rv_blood_sugar, "field 'rvBloodSugar'", RecyclerView.class);
    target.tvBloodOxygen = Utils.findRequiredViewAsType(source, R.id.tv_blood_oxygen, "field 'tvBloodOxygen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_blood_oxygen, "field 'llBloodOxygen' and method 'onViewClicked'");
    target.llBloodOxygen = Utils.castView(view, R.id.ll_blood_oxygen, "field 'llBloodOxygen'", LinearLayout.class);
    llBloodOxygenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBloodOxygen = Utils.findRequiredViewAsType(source, R.id.rv_blood_oxygen, "field 'rvBloodOxygen'", RecyclerView.class);
    target.tvConsult = Utils.findRequiredViewAsType(source, R.id.tv_consult, "field 'tvConsult'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_dueDate, "field 'tvDueDate'", TextView.class);
    target.tvDueDateTime = Utils.findRequiredViewAsType(source, R.id.tv_dueDateTime, "field 'tvDueDateTime'", TextView.class);
    target.tvPregnantWeeks = Utils.findRequiredViewAsType(source, R.id.tv_pregnantWeeks, "field 'tvPregnantWeeks'", TextView.class);
    target.tvPregnantWeeks1 = Utils.findRequiredViewAsType(source, R.id.tv_dueDate1, "field 'tvPregnantWeeks1'", TextView.class);
    target.tvDanger = Utils.findRequiredViewAsType(source, R.id.tv_danger, "field 'tvDanger'", TextView.class);
    target.tvDangerValue = Utils.findRequiredViewAsType(source, R.id.tv_dangerValue, "field 'tvDangerValue'", TextView.class);
    target.llDanger = Utils.findRequiredViewAsType(source, R.id.ll_danger, "field 'llDanger'", LinearLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvQuestionData = Utils.findRequiredViewAsType(source, R.id.tv_questionData, "field 'tvQuestionData'", TextView.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_questionTime, "field 'tvQuestionTime'", TextView.class);
    target.tvConsultTime = Utils.findRequiredViewAsType(source, R.id.tv_consultTime, "field 'tvConsultTime'", TextView.class);
    target.rlConsult = Utils.findRequiredViewAsType(source, R.id.rl_consult, "field 'rlConsult'", RelativeLayout.class);
    target.tvDoctorAnswer = Utils.findRequiredViewAsType(source, R.id.tv_doctor_answer, "field 'tvDoctorAnswer'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_template, "field 'llTemplate' and method 'onViewClicked'");
    target.llTemplate = Utils.castView(view, R.id.ll_template, "field 'llTemplate'", LinearLayout.class);
    llTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reply box gets a text watcher instead of a click listener.
    view = Utils.findRequiredView(source, R.id.edit_reply, "field 'editReply' and method 'onTextChange'");
    target.editReply = Utils.castView(view, R.id.edit_reply, "field 'editReply'", EditText.class);
    editReplyView = view;
    editReplyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded, with its arguments unchanged; the before and after
        // callbacks do nothing.
        target.onTextChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editReplyTextWatcher);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", TextView.class);
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEdtAnswer = Utils.findRequiredViewAsType(source, R.id.rl_edt_answer, "field 'rlEdtAnswer'", RelativeLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    target.tvStage1 = Utils.findRequiredViewAsType(source, R.id.tv_stage1, "field 'tvStage1'", TextView.class);
    target.tvStage2 = Utils.findRequiredViewAsType(source, R.id.tv_stage2, "field 'tvStage2'", TextView.class);
    target.tvConsultStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_consult_status_value, "field 'tvConsultStatusValue'", TextView.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    // No type check here: ivToolTip is assigned the plain View returned by the lookup, with no
    // cast.
    target.ivToolTip = Utils.findRequiredView(source, R.id.iv_tool_tips, "field 'ivToolTip'");
    target.tvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XicooConsultDetailActivity target = this.target;
    // Guards a second unbind: target is cleared on the first call, so the next one throws instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above also rejects a later call even if a step
    // below fails.
    this.target = null;

    // Nulling the activity's fields stops it from holding views that belong to the torn-down
    // layout.
    target.toolbar = null;
    target.tvTitle = null;
    target.tvBloodPressure = null;
    target.llBloodPressure = null;
    target.rvBloodPressure = null;
    target.tvHeartRate = null;
    target.llHeartRate = null;
    target.rvHeartRate = null;
    target.tvBloodSugar = null;
    target.llBloodSugar = null;
    target.rvBloodSugar = null;
    target.tvBloodOxygen = null;
    target.llBloodOxygen = null;
    target.rvBloodOxygen = null;
    target.tvConsult = null;
    target.tvName = null;
    target.tvRealName = null;
    target.tvAge = null;
    target.tvDueDate = null;
    target.tvDueDateTime = null;
    target.tvPregnantWeeks = null;
    target.tvPregnantWeeks1 = null;
    target.tvDanger = null;
    target.tvDangerValue = null;
    target.llDanger = null;
    target.tvQuestion = null;
    target.tvQuestionData = null;
    target.llQuestion = null;
    target.tvQuestionTime = null;
    target.tvConsultTime = null;
    target.rlConsult = null;
    target.tvDoctorAnswer = null;
    target.tvDoctorName = null;
    target.llTemplate = null;
    target.editReply = null;
    target.btCommit = null;
    target.rlEdtAnswer = null;
    target.tvAnswer = null;
    target.tvWarning = null;
    target.tvStage = null;
    target.tvStage1 = null;
    target.tvStage2 = null;
    target.tvConsultStatusValue = null;
    target.rlReply = null;
    target.ivToolTip = null;
    target.tvReference = null;

    // Detaching listeners drops each view's reference to a listener that captured the activity;
    // this step uses the binding's own view fields because the target's fields are already null.
    llBloodPressureView.setOnClickListener(null);
    llBloodPressureView = null;
    llHeartRateView.setOnClickListener(null);
    llHeartRateView = null;
    llBloodSugarView.setOnClickListener(null);
    llBloodSugarView = null;
    llBloodOxygenView.setOnClickListener(null);
    llBloodOxygenView = null;
    llTemplateView.setOnClickListener(null);
    llTemplateView = null;
    ((TextView) editReplyView).removeTextChangedListener(editReplyTextWatcher);
    // The watcher is removed before its reference is dropped, because removal needs the very
    // instance that was added.
    editReplyTextWatcher = null;
    editReplyView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
