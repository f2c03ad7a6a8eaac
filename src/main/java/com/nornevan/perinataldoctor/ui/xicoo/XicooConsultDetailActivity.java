/*
 * Shows one vital-signs consultation to a doctor and lets the doctor reply to it. The consult id
 * comes in as an intent extra from start, and initData passes it to the presenter. The presenter
 * calls back showConsultDetail, which stores the bean and fills the patient header and four
 * collapsible lists of readings: blood pressure, pulse, blood sugar and oxygen saturation. Each
 * row binder compares its reading with fixed ranges and adds a high or low icon. The reply is
 * typed, or filled from a template picked in TemplateListActivity, and is sent through the
 * presenter; a successful send reloads the detail.
 */
package com.nornevan.perinataldoctor.ui.xicoo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.XicooConsultDetailBean;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;
import com.nornevan.perinataldoctor.ui.template.TemplateListActivity;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.view.dialog.VitalPhoneDialog;
import com.nornevan.perinataldoctor.ui.xicoo.presenter.XicooConsultDetailPresenter;
import com.nornevan.perinataldoctor.ui.xicoo.view.XicooConsultDetailView;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.NoLastItemDecoration;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.TimeUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

/**
 * Acts as the view that the presenter from newP drives. ButterKnife binds every annotated field
 * below from activity_xicoo_consult_detail.
 */
public class XicooConsultDetailActivity extends BaseMvpActivity<XicooConsultDetailPresenter> implements XicooConsultDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_consult)
    RelativeLayout rlConsult;
    @BindView(R.id.rl_edt_answer)
    RelativeLayout rlEdtAnswer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.tv_stage1)
    TextView tvStage1;
    @BindView(R.id.tv_stage2)
    TextView tvStage2;
    @BindView(R.id.tv_pregnantWeeks)
    TextView tvPregnantWeeks;
    @BindView(R.id.tv_dueDate1)
    TextView tvPregnantWeeks1;
    @BindView(R.id.tv_dueDateTime)
    TextView tvDueDateTime;
    @BindView(R.id.tv_dueDate)
    TextView tvDueDate;
    @BindView(R.id.tv_danger)
    TextView tvDanger;
    @BindView(R.id.tv_dangerValue)
    TextView tvDangerValue;
    @BindView(R.id.tv_questionData)
    TextView tvQuestionData;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_consultTime)
    TextView tvConsultTime;
    @BindView(R.id.tv_consult)
    TextView tvConsult;
    @BindView(R.id.tv_consult_status_value)
    TextView tvConsultStatusValue;
    @BindView(R.id.tv_reference)
    TextView tvReference;
    @BindView(R.id.ll_blood_pressure)
    LinearLayout llBloodPressure;
    @BindView(R.id.rv_blood_pressure)
    RecyclerView rvBloodPressure;
    @BindView(R.id.rl_reply)
    RelativeLayout rlReply;
    @BindView(R.id.tv_warning)
    TextView tvWarning;

    @BindView(R.id.edit_reply)
    EditText editReply;
    @BindView(R.id.bt_commit)
    TextView btCommit;
    @BindView(R.id.ll_template)
    LinearLayout llTemplate;

    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Null until the first non-empty blood pressure list arrives. After that it is reused, the
     * same as the three adapters declared further down.
     */
    private CommonAdapter<XicooConsultDetailBean.ListbpBean> bloodPressureAdapter;
    @BindView(R.id.tv_doctor_answer)
    TextView tvDoctorAnswer;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.ll_danger)
    LinearLayout llDanger;
    @BindView(R.id.tv_questionTime)
    TextView tvQuestionTime;
    /**
     * Last result from the template picker, which may be null. Together with fmReplyTemplateId, it
     * decides whether the next template replaces or appends the reply text.
     */
    private FetalMonitorReplyTemplate lastTemplate;
    private String fmReplyTemplateId;
    @BindView(R.id.ll_blood_sugar)
    LinearLayout llBloodSugar;
    @BindView(R.id.rv_blood_sugar)
    RecyclerView rvBloodSugar;
    @BindView(R.id.ll_heart_rate)
    LinearLayout llHeartRate;
    @BindView(R.id.rv_heart_rate)
    RecyclerView rvHeartRate;
    @BindView(R.id.ll_blood_oxygen)
    LinearLayout llBloodOxygen;
    @BindView(R.id.rv_blood_oxygen)
    RecyclerView rvBloodOxygen;
    @BindView(R.id.tv_blood_pressure)
    TextView tvBloodPressure;
    @BindView(R.id.tv_blood_sugar)
    TextView tvBloodSugar;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.tv_blood_oxygen)
    TextView tvBloodOxygen;
    private CommonAdapter<XicooConsultDetailBean.ListbgBean> bloodSugarAdapter;
    private CommonAdapter<XicooConsultDetailBean.ListheartRateBean> heartRateAdapter;
    private CommonAdapter<XicooConsultDetailBean.Listspo2Bean> bloodOxygenAdapter;
    /**
     * Mipmap resource ids rather than Drawables, so the row binders can pass them straight to the
     * compound-drawable setters. In those calls, a 0 means no icon.
     */
    private int drawableHigh;
    private int drawableLow;
    @BindView(R.id.iv_tool_tips)
    View ivToolTip;
    private VitalPhoneDialog vitalPhoneDialog;
    /**
     * Extra key that start writes and getIntentData reads, so both ends always use the same key.
     */
    public static final String XICOO_CONSULT_ID = "xicooConsultId";
    private String xicooConsultId;
    private Disposable disposable;
    /**
     * Most recently loaded detail. It stays null until the first successful load, and both
     * makeCall and commitReply check for that.
     */
    private XicooConsultDetailBean xicooConsultDetailBean;

    /**
     * Launches this screen for one consultation. The id is stored under XICOO_CONSULT_ID and read
     * back in getIntentData before anything is fetched.
     */
    public static void start(Context context, String consultId) {
        Intent intent = new Intent(context, XicooConsultDetailActivity.class);
        intent.putExtra(XICOO_CONSULT_ID, consultId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_xicoo_consult_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The toolbar title reads as a multi-vital-sign consultation detail.
        setToolBar(toolbar, "多体征咨询详情");
        setStatusBar(getStatusBarColor());
        // Reading the extra has to come before getConsultDetail, because the request needs
        // xicooConsultId. If the extra is missing or empty, no request is made.
        getIntentData();
        getConsultDetail();
        drawableHigh = R.mipmap.high_icon;
        drawableLow = R.mipmap.low_icon;
        // The numbers here match the blood sugar thresholds used in showBloodSugarItem. The float
        // 8.5f goes through %s and prints as "8.5", giving "<=8.5mmol/L".
        tvReference.setText(String.format("空腹: %s-%smmol/L; 餐后2小时: <=%smmol/L",
                "3.1", "5.1", 8.5f));
    }

    /**
     * Asks the presenter for the detail only when an id is present. The answer comes back through
     * showConsultDetail, and the same call is reused to refresh after a successful reply.
     */
    private void getConsultDetail() {
        if (!TextUtils.isEmpty(xicooConsultId)) {
            getP().getConsultDetail(xicooConsultId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_call, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, marking it as handled here whether or not it is the call
        // entry.
        if (item.getItemId() == R.id.menu_call) {
            callPhone();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the subscription held in disposable, if there is one and it is still live,
        // before the base teardown.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void callPhone() {
        makeCall();
    }

    /**
     * Needs a loaded detail that has user info; otherwise it shows a toast saying no emergency
     * number exists. The dialog is built once and then reused, so it keeps the phone and urgent
     * phone from the detail that was loaded when it was first opened.
     */
    private void makeCall() {
        if (xicooConsultDetailBean != null && xicooConsultDetailBean.getConsulUserDetailt() != null) {
            if (vitalPhoneDialog == null) {
                vitalPhoneDialog = new VitalPhoneDialog(this, xicooConsultDetailBean.getConsulUserDetailt().getPhone(), xicooConsultDetailBean.getConsulUserDetailt().getUrgentPhone());
            }
            vitalPhoneDialog.show();
        } else {
            ToastUtil.showToast("紧急联系电话不存在，请退出重试");
        }
    }

    private void getIntentData() {
        xicooConsultId = getIntent().getStringExtra(XICOO_CONSULT_ID);
    }

    @Override
    public XicooConsultDetailPresenter newP() {
        return new XicooConsultDetailPresenter();
    }

    @Override
    public void showConsultDetail(XicooConsultDetailBean detailBean) {
        if (detailBean != null) {
            xicooConsultDetailBean = detailBean;
            updateConsultInfo(xicooConsultDetailBean);
            showBloodPressure(xicooConsultDetailBean.getListbp());
            showHeartRate(xicooConsultDetailBean.getListheartRate());
            showBloodSugar(xicooConsultDetailBean.getListbg());
            showBloodOxygen(xicooConsultDetailBean.getListspo2());
        }
    }

    @Override
    public void showReplyResult(BaseModel commitReplyResult) {
        // Only a successful reply reloads the detail. The new status then hides the reply area
        // through updateConsultInfo. The server message is shown in both cases.
        if (commitReplyResult.isSuccess()) {
            getConsultDetail();
        }
        showMsg(commitReplyResult.message);
    }

    @NonNull
    private SpannableString getSpannableString(String text) {
        SpannableString spannableString = new SpannableString(text);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.3f);
        spannableString.setSpan(sizeSpan, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    private void showBloodOxygen(List<XicooConsultDetailBean.Listspo2Bean> listbp) {
        // A null or empty list only sets the header count to 0. Any adapter built earlier keeps
        // its rows.
        if (listbp != null && !listbp.isEmpty()) {
            // The count is the list size. For example, four readings give "血氧（4）".
            SpannableString spannableString = getSpannableString(String.format("血氧（%d）", listbp.size()));
            tvBloodOxygen.setText(spannableString);
            // The adapter, layout manager and divider are attached only once. Later loads swap
            // data through setNewData, so dividers do not pile up on each refresh.
            if (bloodOxygenAdapter == null) {
                bloodOxygenAdapter = new CommonAdapter<XicooConsultDetailBean.Listspo2Bean>(R.layout.item_blood_oxygen, listbp) {
                    @Override
                    protected void convert(BaseViewHolder helper, XicooConsultDetailBean.Listspo2Bean item, int pos) {
                        showBloodOxygenItem(helper, item, pos);
                    }
                };
                rvBloodOxygen.setAdapter(bloodOxygenAdapter);
                rvBloodOxygen.setLayoutManager(new LinearLayoutManager(this));
                NoLastItemDecoration itemDecoration = getItemDecoration();
                rvBloodOxygen.addItemDecoration(itemDecoration);
            } else {
                bloodOxygenAdapter.setNewData(listbp);
            }
        } else {
            tvBloodOxygen.setText(getSpannableString("血氧（0）"));
        }
    }

    private void showHeartRate(List<XicooConsultDetailBean.ListheartRateBean> listbp) {
        // Same pattern as showBloodOxygen: the header count comes from the list size, the adapter
        // is created on first use, and data is swapped on later calls.
        if (listbp != null && !listbp.isEmpty()) {
            SpannableString spannableString = getSpannableString(String.format("脉率（%d）", listbp.size()));
            tvHeartRate.setText(spannableString);
            if (heartRateAdapter == null) {
                heartRateAdapter = new CommonAdapter<XicooConsultDetailBean.ListheartRateBean>(R.layout.item_heart_rate, listbp) {
                    @Override
                    protected void convert(BaseViewHolder helper, XicooConsultDetailBean.ListheartRateBean item, int pos) {
                        showHeartRateItem(helper, item, pos);
                    }
                };
                rvHeartRate.setAdapter(heartRateAdapter);
                rvHeartRate.setLayoutManager(new LinearLayoutManager(this));
                NoLastItemDecoration itemDecoration = getItemDecoration();
                rvHeartRate.addItemDecoration(itemDecoration);
            } else {
                heartRateAdapter.setNewData(listbp);
            }
        } else {
            tvHeartRate.setText(getSpannableString("脉率（0）"));
        }
    }

    private void showBloodSugar(List<XicooConsultDetailBean.ListbgBean> listbp) {
        // Same create-once, then setNewData pattern as the other reading lists.
        if (listbp != null && !listbp.isEmpty()) {
            tvBloodSugar.setText(getSpannableString(String.format("血糖（%d）", listbp.size())));
            if (bloodSugarAdapter == null) {
                bloodSugarAdapter = new CommonAdapter<XicooConsultDetailBean.ListbgBean>(R.layout.item_blood_sugar, listbp) {
                    @Override
                    protected void convert(BaseViewHolder helper, XicooConsultDetailBean.ListbgBean item, int pos) {
                        showBloodSugarItem(helper, item, pos);
                    }
                };
                rvBloodSugar.setAdapter(bloodSugarAdapter);
                rvBloodSugar.setLayoutManager(new LinearLayoutManager(this));
                NoLastItemDecoration itemDecoration = getItemDecoration();
                rvBloodSugar.addItemDecoration(itemDecoration);
            } else {
                bloodSugarAdapter.setNewData(listbp);
            }
        } else {
            tvBloodSugar.setText(getSpannableString("血糖（0）"));
        }
    }

    private void showBloodPressure(List<XicooConsultDetailBean.ListbpBean> listbp) {
        // Same create-once, then setNewData pattern as the other reading lists.
        if (listbp != null && !listbp.isEmpty()) {
            tvBloodPressure.setText(getSpannableString(String.format("血压（%d）", listbp.size())));
            if (bloodPressureAdapter == null) {
                bloodPressureAdapter = new CommonAdapter<XicooConsultDetailBean.ListbpBean>(R.layout.item_blood_pressure, listbp) {
                    @Override
                    protected void convert(BaseViewHolder helper, XicooConsultDetailBean.ListbpBean item, int pos) {
                        showBloodPressureItem(helper, item, pos);
                    }
                };
                rvBloodPressure.setAdapter(bloodPressureAdapter);
                rvBloodPressure.setLayoutManager(new LinearLayoutManager(this));
                NoLastItemDecoration itemDecoration = getItemDecoration();
                rvBloodPressure.addItemDecoration(itemDecoration);
            } else {
                bloodPressureAdapter.setNewData(listbp);
            }
        } else {
            tvBloodPressure.setText(getSpannableString("血压（0）"));
        }
    }

    private void showBloodOxygenItem(BaseViewHolder holder, XicooConsultDetailBean.Listspo2Bean item, int pos) {
        // item_blood_oxygen
        LinearLayout llHeader = holder.getView(R.id.ll_header);
        // Only the first row shows the column header. Rows are recycled, so both branches must set
        // visibility; otherwise a reused first-row view would keep its header.
        if (pos == 0) {
            llHeader.setVisibility(View.VISIBLE);
        } else {
            llHeader.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_blood_oxygen, item.getOximetry());
        // Normal oxygen saturation range shown next to every reading.
        holder.setText(R.id.tv_mmol, "95-100");
        // The timestamp is treated as epoch milliseconds.
        String date = DateUtil.date2Str(new Date(item.getTimestamp()));
        holder.setText(R.id.tv_time, date);
        TextView tvBloodSugarValue = holder.getView(R.id.tv_blood_oxygen);
        // Only a low mark exists for oxygen, because anything from 95 up is shown plain. For
        // example, 93 gets the low icon and 98 gets none. The reading must parse as a float. The
        // else branch clears any icon a recycled row carried.
        if (Float.parseFloat(item.getOximetry()) < 95) {
            tvBloodSugarValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableLow, 0);
        } else {
            tvBloodSugarValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }


    private void showHeartRateItem(BaseViewHolder holder, XicooConsultDetailBean.ListheartRateBean item, int pos) {
        // item_heart_rate
        LinearLayout llHeader = holder.getView(R.id.ll_header);
        // Header only on the first row; both branches are needed because rows are recycled.
        if (pos == 0) {
            llHeader.setVisibility(View.VISIBLE);
        } else {
            llHeader.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_heart_rate, item.getHeartRate());
        holder.setText(R.id.tv_mmol, "60-100次");
        String date = DateUtil.date2Str(new Date(item.getTimestamp()));
        holder.setText(R.id.tv_time, date);
        TextView tvBloodSugar = holder.getView(R.id.tv_mmol);
        TextView tvBloodSugarValue = holder.getView(R.id.tv_heart_rate);
        // The range is 60 to 100 inclusive. For example, 59 shows the low icon, 101 shows the high
        // icon, and 60 or 100 show none. The heart rate string must parse as a float.
        float heartRate = Float.parseFloat(item.getHeartRate());
        if (heartRate < 60) {
            tvBloodSugarValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableLow, 0);
        } else if (heartRate > 100) {
            tvBloodSugarValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableHigh, 0);
        } else {
            tvBloodSugarValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void showBloodPressureItem(BaseViewHolder holder, XicooConsultDetailBean.ListbpBean item, int pos) {
        // item_blood_pressure
        LinearLayout llHeader = holder.getView(R.id.ll_header);
        // Header only on the first row, reset explicitly for recycled rows.
        if (pos == 0) {
            llHeader.setVisibility(View.VISIBLE);
        } else {
            llHeader.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_mmhg_value_1, item.getSystolic());
        holder.setText(R.id.tv_mmhg_value_2, item.getDiastolic());
        // Fixed reference ranges: systolic 90–139 and diastolic 60–89. These are the same limits
        // the checks below apply.
        holder.setText(R.id.tv_mmhg_1, "90-139");
        holder.setText(R.id.tv_mmhg_2, "60-89");
        String date = DateUtil.date2Str(new Date(item.getTimestamp()));
        holder.setText(R.id.tv_time, date);
        TextView tvBloodSugar1 = holder.getView(R.id.tv_mmhg_value_1);
        TextView tvBloodSugar2 = holder.getView(R.id.tv_mmhg_value_2);
        // Each pressure is checked on its own. For example, 145/92 marks both values high, while
        // 120/55 marks only the diastolic value low. Both strings must parse as floats.
        float mlMercury2 = Float.parseFloat(item.getDiastolic());
        float mlMercury1 = Float.parseFloat(item.getSystolic());
        if (mlMercury1 < 90) {
            tvBloodSugar1.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableLow, 0);
        } else if (mlMercury1 > 139) {
            tvBloodSugar1.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableHigh, 0);
        } else {
            tvBloodSugar1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        if (mlMercury2 < 60) {
            tvBloodSugar2.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableLow, 0);
        } else if (mlMercury2 > 89) {
            tvBloodSugar2.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableHigh, 0);
        } else {
            tvBloodSugar2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @NonNull
    private NoLastItemDecoration getItemDecoration() {
        NoLastItemDecoration itemDecoration = new NoLastItemDecoration(this, LinearLayoutManager.VERTICAL, false);
        Drawable drawable = getResources().getDrawable(R.drawable.shape_item_decoration);
        itemDecoration.setDrawable(drawable);
        return itemDecoration;
    }

    private void showBloodSugarItem(BaseViewHolder holder, XicooConsultDetailBean.ListbgBean item, int pos) {
        // item_blood_sugar
        LinearLayout llHeader = holder.getView(R.id.ll_header);
        // Header only on the first row, reset explicitly for recycled rows.
        if (pos == 0) {
            llHeader.setVisibility(View.VISIBLE);
        } else {
            llHeader.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_mmol_value, item.getGlucose());
        holder.setText(R.id.tv_status, item.getGlucosePeriod());
        String date = DateUtil.date2Str(new Date(item.getTimestamp()));
        holder.setText(R.id.tv_time, date);
        TextView tvBloodSugar = holder.getView(R.id.tv_mmol_value);
        // The glucose string must parse as a float, and the period must not be null, since
        // contains is called on it.
        float mmol = Float.parseFloat(item.getGlucose());
        // A period containing "前" (before) or "空腹" (fasting) uses the 3.1–5.1 band; any other
        // period uses 3.1–8.5. For example, 6.0 is marked high when fasting but shown plain
        // otherwise. The reference text shown in the row follows the same choice.
        if (item.getGlucosePeriod().contains("前") || item.getGlucosePeriod().contains("空腹")) {
            if (mmol < 3.1f) {
                tvBloodSugar.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableLow, 0);
            } else if (mmol > 5.1f) {
                tvBloodSugar.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableHigh, 0);
            } else {
                tvBloodSugar.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            holder.setText(R.id.tv_mmol, "3.1-5.1");
        } else {
            if (mmol < 3.1f) {
                tvBloodSugar.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableLow, 0);
            } else if (mmol > 8.5f) {
                tvBloodSugar.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableHigh, 0);
            } else {
                tvBloodSugar.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            holder.setText(R.id.tv_mmol, "3.1-8.5");
        }
    }

    private void updateConsultInfo(XicooConsultDetailBean consultDetailBean) {
        // Assumes the bean carries user detail; this method reads it without a null check.
        XicooConsultDetailBean.ConsulUserDetailtBean detail = consultDetailBean.getConsulUserDetailt();
        long createTime = detail.getCreateTime();
        long elapsedTime = System.currentTimeMillis() - createTime;
        String createTimeFormat = DateUtil.date2Str(new Date(detail.getCreateTime()),"MM-dd HH:mm");
        // The warning shows only for the ANSWER status and only when more than 600000 ms (ten
        // minutes) have passed since creation. For example, a consult created 15 minutes ago gives
        // 900000 ms, which is passed as 900 seconds to TimeUtil.secondsToTime.
        if ("QUESTION_STATUS_ANSWER".equals(detail.getConsultStatus())&&elapsedTime > 10*60*1000) { // 如果大于十分钟，显示警告信息
            tvWarning.setVisibility(View.VISIBLE);
            String elapsedTimeStr = TimeUtil.secondsToTime((int) (elapsedTime / 1000));
            tvWarning.setText(String.format("当前距离咨询时间：%s，已超过%s。",createTimeFormat,elapsedTimeStr));
        } else {
            tvWarning.setVisibility(View.GONE);
        }
        // Falls back to the phone number when the name is empty, and to blank text when both are
        // empty.
        if (!TextUtils.isEmpty(detail.getName())) {
            tvRealName.setText(detail.getName());
        } else {
            if (!TextUtils.isEmpty(detail.getName())) {
                tvRealName.setText(detail.getName());
            } else if (!TextUtils.isEmpty(detail.getPhone())) {
                tvRealName.setText(detail.getPhone());
            } else {
                tvRealName.setText("");
            }
        }
        // Age is shown as a number followed by the year unit, with no check for a missing value.
        tvAge.setText(detail.getAge() + "岁");
        // A positive due date marks the patient as pregnant and shows the date in FORMAT_YMD. Zero
        // or a negative value hides the week and due-date views and labels the stage as not
        // pregnant.
        if (detail.getDueDate() > 0) {
            tvDueDateTime.setText(DateUtil.date2Str(new Date(detail.getDueDate()), DateUtil.FORMAT_YMD));
            tvStage.setText("孕期");
        } else {
            tvDueDateTime.setText("");
            tvPregnantWeeks.setVisibility(View.GONE);
            tvPregnantWeeks1.setVisibility(View.GONE);
            tvDueDateTime.setVisibility(View.GONE);
            tvDueDate.setVisibility(View.GONE);
            tvStage.setText("非孕期");
        }
        tvPregnantWeeks.setText(detail.getPhase());
        tvDangerValue.setText(StringUtils.getStringNotNull(detail.getHighRiskFactor()));
        tvQuestionData.setText(detail.getContent());
        // A creation time of zero or less leaves the consult time blank rather than showing the
        // epoch.
        if (detail.getCreateTime() > 0) {
            tvConsultTime.setText(DateUtil.date2Str(new Date(detail.getCreateTime()), "yyyy-MM-dd HH:mm"));
        } else {
            tvConsultTime.setText("");
        }
        // CLOSED shows "replied" and CANCELED shows "closed on timeout"; both hide the reply area.
        // Any other status, including ANSWER, shows "awaiting reply" and keeps the reply area
        // visible.
        if ("QUESTION_STATUS_CLOSED".equals(detail.getConsultStatus())) {
            tvConsultStatusValue.setText("已回复");
            rlReply.setVisibility(View.GONE);
        } else if ("QUESTION_STATUS_CANCELED".equals(detail.getConsultStatus())) {
            tvConsultStatusValue.setText("超时关闭");
            rlReply.setVisibility(View.GONE);
        } else {
            tvConsultStatusValue.setText("待回复");
            rlReply.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.bt_commit, 2131296839, R.id.ll_blood_pressure, R.id.ll_blood_sugar, R.id.ll_heart_rate, R.id.ll_blood_oxygen})
    public void onViewClicked(View view) {
        // Both arrows are loaded on every click. After a click, a list that is now expanded shows
        // icon_arrow_down and a collapsed one shows icon_arrow_deep.
        Drawable downDrawable = getResources().getDrawable(R.mipmap.icon_arrow_down);
        Drawable deepDrawable = getResources().getDrawable(R.mipmap.icon_arrow_deep);
        switch (view.getId()) {
            case R.id.bt_commit:
                commitReply();
                break;
            case R.id.ll_template:
                TemplateListActivity.start(this, TemplateListActivity.REQUEST_CODE_SELECT_TEMPLATE, true);
                break;
            case R.id.ll_blood_pressure:
                // The toggle reads the RecyclerView's current visibility, so the arrow and the
                // list never disagree.
                if (rvBloodPressure.getVisibility() == View.VISIBLE) {
                    rvBloodPressure.setVisibility(View.GONE);
                    tvBloodPressure.setCompoundDrawablesWithIntrinsicBounds(null, null, deepDrawable, null);
                } else {
                    rvBloodPressure.setVisibility(View.VISIBLE);
                    tvBloodPressure.setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
                }
                break;
            case R.id.ll_blood_sugar:
                // The blood sugar section also shows or hides the tooltip view together with its
                // list.
                if (rvBloodSugar.getVisibility() == View.VISIBLE) {
                    rvBloodSugar.setVisibility(View.GONE);
                    ivToolTip.setVisibility(View.GONE);
                    tvBloodSugar.setCompoundDrawablesWithIntrinsicBounds(null, null, deepDrawable, null);
                } else {
                    rvBloodSugar.setVisibility(View.VISIBLE);
                    ivToolTip.setVisibility(View.VISIBLE);
                    tvBloodSugar.setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
                }
                break;
            case R.id.ll_heart_rate:
                if (rvHeartRate.getVisibility() == View.VISIBLE) {
                    rvHeartRate.setVisibility(View.GONE);
                    tvHeartRate.setCompoundDrawablesWithIntrinsicBounds(null, null, deepDrawable, null);
                } else {
                    rvHeartRate.setVisibility(View.VISIBLE);
                    tvHeartRate.setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
                }
                break;
            case R.id.ll_blood_oxygen:
                if (rvBloodOxygen.getVisibility() == View.VISIBLE) {
                    rvBloodOxygen.setVisibility(View.GONE);
                    tvBloodOxygen.setCompoundDrawablesWithIntrinsicBounds(null, null, deepDrawable, null);
                } else {
                    rvBloodOxygen.setVisibility(View.VISIBLE);
                    tvBloodOxygen.setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
                }
                break;
            default:
                break;
        }
    }

    private void commitReply() {
        // Sending needs non-blank trimmed text and a loaded detail. The same prompt to enter
        // content also appears when the detail has not loaded yet. The result comes back through
        // showReplyResult.
        String text = editReply.getText().toString().trim();
        if (!TextUtils.isEmpty(text) && xicooConsultDetailBean != null) {
            getP().replyInquiry(xicooConsultDetailBean.getConsulUserDetailt().getXicooConsultId(), text);
        } else {
            ToastUtil.showToast("请输入回复内容");
        }
    }

    @OnTextChanged(R.id.edit_reply)
    public void onTextChange(CharSequence s, int start, int before, int count) {
        String content = editReply.getText().toString().trim();
        if (content.isEmpty()) {
            btCommit.setEnabled(false);
        } else {
            btCommit.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (TemplateListActivity.REQUEST_CODE_SELECT_TEMPLATE == requestCode && RESULT_OK == resultCode) {
            // The picker returns the chosen template under the "template" extra. Data must be
            // non-null when the result is OK.
            FetalMonitorReplyTemplate template = data.getParcelableExtra("template");
            if (template != null) {
                // A template with empty content leaves the reply text alone, but its id is still
                // recorded below.
                if (!TextUtils.isEmpty(template.getContent())) {
                    editReply.requestFocus();
                    if (!TextUtils.isEmpty(editReply.getText())) {
                        // When a template was applied before and its id is non-empty, the new
                        // template replaces the text. Otherwise the new content is appended. For
                        // example, typed "OK" plus a first template gives "OK" followed by the
                        // template text, and a second pick then replaces all of it.
                        if (lastTemplate != null && !TextUtils.isEmpty(fmReplyTemplateId)) {
                            // 覆盖文本
                            editReply.setText(template.getContent());
                        } else {
                            editReply.setText(editReply.getText() + template.getContent());
                        }
                    } else {
                        editReply.setText(template.getContent());
                    }
                    // Moves the cursor to the end, so further typing continues after the inserted
                    // text.
                    editReply.setSelection(editReply.getText().length());
                }
                fmReplyTemplateId = template.getFmReplyTemplateId();
            }
            // Recorded even when the result carried no template. A null pick therefore makes the
            // next template append rather than replace.
            lastTemplate = template;
        }
    }
}
