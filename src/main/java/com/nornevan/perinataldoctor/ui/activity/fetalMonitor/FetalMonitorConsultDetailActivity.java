/*
 * Loads one consult's detail from the fetal-monitor service when the screen is created, renders it
 * into the layout's text views and answer list, and lets the doctor send a reply. The loaded
 * detail is kept in `detail`, and both openChart and reply do nothing until a load has succeeded.
 * Picking a template fills the reply box and sets `fmReplyTemplateId`, which goes out with the
 * next reply and is cleared after a successful send. A successful reply sets RESULT_OK for the
 * caller and reloads the detail, so the answers and the reply area are re-rendered from the new
 * data.
 */
package com.nornevan.perinataldoctor.ui.activity.fetalMonitor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorAnswerInfo;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorQuestionAnswer;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorQuestionDetail;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;
import com.nornevan.perinataldoctor.model.fetalMonitor.HighRiskFactor;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.template.TemplateListActivity;
import com.nornevan.perinataldoctor.ui.view.fetalMonitor.FhrViewManager;
import com.nornevan.perinataldoctor.ui.view.fetalMonitor.PlayFhrView;
import com.nornevan.perinataldoctor.utils.Constant;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * One fetal-monitor consult (extra "fetalMonitorDataId"): the pregnant woman, the monitoring
 * values, her question and the answers so far. The chart opens in FetalMonitorChartActivity; an
 * unanswered question can be answered here, typed or from a reply template.
 */
public class FetalMonitorConsultDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once from the intent; sent with every detail request and used to name the cached chart
     * image.
     */
    private String fetalMonitorDataId;
    /**
     * Null until the first successful load and replaced by each later one; openChart and reply
     * check it before use.
     */
    private FetalMonitorQuestionDetail detail;
    /**
     * Id of the last picked template, null for a hand-typed reply; it stays set even if the doctor
     * edits the filled text.
     */
    private String fmReplyTemplateId;
    private EditText edtReply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetal_monitor_consult_detail);
        setToolBar((Toolbar) findViewById(R.id.toolbar), "胎监咨询");
        setStatusBar(getStatusBarColor());
        useKProgressHUD();
        fetalMonitorDataId = getIntent().getStringExtra("fetalMonitorDataId");
        edtReply = findViewById(R.id.edt_reply);
        findViewById(R.id.tv_chart).setOnClickListener(this);
        findViewById(R.id.tv_template).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        // The first load is started here, so a click that arrives before it succeeds finds
        // `detail` still null.
        getDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chart:
                openChart();
                break;
            case R.id.tv_template:
                // The picked template comes back through onActivityResult under the same request
                // code.
                TemplateListActivity.start(this, Constant.REQUEST_CODE_GET_TEMPLATE, true);
                break;
            case R.id.tv_send:
                reply();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the detail with the session's ticket number and terminal user id, with the progress
     * HUD showing until the result or the failure arrives.
     */
    private void getDetail() {
        showKProgressHUD();
        Api.getFetalMonitorService()
                .getFetalMonitorQuestionDetail(getTicketNo(), getTerminalUserId(), fetalMonitorDataId)
                .compose(XApi.<BaseModel<FetalMonitorQuestionDetail>>getApiTransformer())
                .compose(XApi.<BaseModel<FetalMonitorQuestionDetail>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<FetalMonitorQuestionDetail>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hideKProgressHUD();
                        showErrorToast(error);
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<FetalMonitorQuestionDetail> model) {
                        hideKProgressHUD();
                        // On a failed or empty result `detail` and the screen keep their previous
                        // content, so a failed reload after a reply leaves the old answers
                        // visible.
                        if (model.isSuccess() && model.data != null) {
                            detail = model.data;
                            renderDetail(model.data);
                        } else {
                            ToastUtil.showModelToast(model);
                        }
                    }
                });
    }

    /**
     * Each field goes through setText, so a null value shows as an empty text instead of failing.
     */
    private void renderDetail(FetalMonitorQuestionDetail data) {
        // realName is preferred; when it is empty, userName is shown.
        String name = TextUtils.isEmpty(data.realName) ? data.userName : data.realName;
        setText(R.id.tv_name, name);
        // For example, age "28" shows as "28岁"; an empty age shows nothing rather than a bare "岁".
        setText(R.id.tv_age, TextUtils.isEmpty(data.age) ? "" : data.age + "岁");
        setText(R.id.tv_gestational_weeks, data.gestationalWeeks);
        setText(R.id.tv_phone, data.phoneNumber);
        setText(R.id.tv_hospital, data.hospitalName);
        setText(R.id.tv_test_time, data.testTime);
        setText(R.id.tv_fetal_heart, data.fetalHeartValue);
        setText(R.id.tv_fetal_movement, data.fetalMovement);
        setText(R.id.tv_uterine, data.uterineContraction);
        setText(R.id.tv_high_risk, highRiskText(data));
        setText(R.id.tv_content, data.content);
        // The time is in milliseconds since the epoch; zero or a negative value leaves the field
        // empty.
        setText(R.id.tv_ask_time, data.askQuestionsTime > 0
                ? DateUtil.date2Str(new Date(data.askQuestionsTime), DateUtil.FORMAT_YMDHM) : "");
        // Hides the chart button when there is no data file, which matches the early return in
        // openChart.
        findViewById(R.id.tv_chart).setVisibility(TextUtils.isEmpty(data.dataFileUrl) ? View.GONE : View.VISIBLE);

        LinearLayout llAnswers = findViewById(R.id.ll_answers);
        // Cleared first because getDetail runs again after each reply; without this the answers
        // would be added twice.
        llAnswers.removeAllViews();
        if (data.answers != null) {
            for (FetalMonitorQuestionAnswer answer : data.answers) {
                // Entries without a doctor are skipped, because the row text is built from the
                // doctor's fields.
                if (answer == null || answer.doctor == null) {
                    continue;
                }
                TextView tvAnswer = (TextView) LayoutInflater.from(this)
                        .inflate(R.layout.item_fetal_monitor_answer, llAnswers, false);
                // Each row reads "name：content", with missing parts shown as empty text.
                tvAnswer.setText(StringUtils.getStringNotNull(answer.doctor.doctorName) + "："
                        + StringUtils.getStringNotNull(answer.doctor.content));
                llAnswers.addView(tvAnswer);
            }
        }
        // Only a question waiting for the doctor's answer (as the inbox marks "待回复") takes a reply.
        boolean canReply = "QUESTION_STATUS_ANSWER".equals(data.questionStatus);
        findViewById(R.id.ll_reply).setVisibility(canReply ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins the non-empty factor contents and then otherHighRiskFactor with "、"; for example,
     * factors "A", "", "B" and other "C" give "A、B、C", and nothing at all gives "无".
     */
    private String highRiskText(FetalMonitorQuestionDetail data) {
        StringBuilder sb = new StringBuilder();
        if (data.highRisks != null) {
            for (HighRiskFactor factor : data.highRisks) {
                if (factor != null && !TextUtils.isEmpty(factor.content)) {
                    // The separator goes only between items, never before the first one.
                    if (sb.length() > 0) {
                        sb.append("、");
                    }
                    sb.append(factor.content);
                }
            }
        }
        if (!TextUtils.isEmpty(data.otherHighRiskFactor)) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(data.otherHighRiskFactor);
        }
        return sb.length() == 0 ? "无" : sb.toString();
    }

    /**
     * Assumes the id names a TextView in this layout; null text becomes an empty string.
     */
    private void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(StringUtils.getStringNotNull(text));
    }

    /**
     * The record's data file (a json list of samples, a path relative to the API base or a full
     * URL) is read by FhrViewManager into an offscreen PlayFhrView, which draws the whole record
     * into one image; FetalMonitorChartActivity shows that image file.
     */
    private void openChart() {
        // Nothing happens before a detail has loaded or when the record has no data file.
        if (detail == null || TextUtils.isEmpty(detail.dataFileUrl)) {
            return;
        }
        showKProgressHUD();
        // The record's createTime is passed both to the file reader and to the chart screen as
        // "time".
        final long time = detail.createTime;
        // Any value starting with "http", https included, is used as it is; otherwise it is
        // appended to Api.API_BASE_URL.
        String url = detail.dataFileUrl.startsWith("http") ? detail.dataFileUrl : Api.API_BASE_URL + detail.dataFileUrl;
        final PlayFhrView fhrView = new PlayFhrView(this);
        fhrView.setPaintSmallWidth();
        fhrView.setDrawFetalImage(true);
        // The view is never attached to the window, so it is measured and laid out by hand to get
        // a size to draw into; a 1080 px wide screen gives 1080 × 720 px.
        int width = getResources().getDisplayMetrics().widthPixels;
        fhrView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(width * 2 / 3, View.MeasureSpec.EXACTLY));
        fhrView.layout(0, 0, width, width * 2 / 3);
        // Registered before the data is read, because the read's success callback leads to the
        // draw that fires this listener.
        fhrView.setOnDrawImageFinishedListener(new PlayFhrView.OnDrawImageFinishedListener() {
            @Override
            public void onDrawImageFinished(Bitmap bitmap) {
                hideKProgressHUD();
                // The file name depends only on the consult id, so opening the chart again
                // overwrites the same cache file.
                File file = new File(getCacheDir(), "fhr_" + fetalMonitorDataId + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    // If the write fails, the chart screen is not opened.
                    ToastUtil.showToast("胎心数据获取失败，请稍后再试");
                    return;
                }
                Intent intent = new Intent(FetalMonitorConsultDetailActivity.this, FetalMonitorChartActivity.class);
                intent.putExtra("file_path", file.getPath());
                intent.putExtra("time", time);
                startActivity(intent);
            }
        });
        // FhrViewManager reads the file from the url; on success the view draws the whole record,
        // which calls the listener above, and on failure the HUD is hidden and a toast is shown.
        new FhrViewManager(this, fhrView, new FhrViewManager.OnDataReadyCallBack() {
            @Override
            public void success() {
                fhrView.postDrawFetalImage();
            }

            @Override
            public void fail() {
                hideKProgressHUD();
                ToastUtil.showToast("胎心数据获取失败，请稍后再试");
            }
        }).readDataFile(url, time);
    }

    /**
     * The trimmed text is checked first, so a blank reply shows a toast even before the detail has
     * loaded.
     */
    private void reply() {
        String content = edtReply.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入回复内容");
            return;
        }
        // Without a loaded detail there is no question id to reply to, so nothing is sent.
        if (detail == null) {
            return;
        }
        showKProgressHUD();
        Api.getFetalMonitorService()
                .fetalMonitorReply(getTicketNo(), getTerminalUserId(),
                        new FetalMonitorAnswerInfo(detail.questionId, content, fmReplyTemplateId))
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hideKProgressHUD();
                        showErrorToast(error);
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<Object> model) {
                        hideKProgressHUD();
                        if (model.isSuccess()) {
                            ToastUtil.showToast("回复成功");
                            // The box and the template id are reset so the next reply starts
                            // clean.
                            edtReply.setText("");
                            fmReplyTemplateId = null;
                            // The caller learns that a reply was sent; the reload then shows the
                            // new answer.
                            setResult(RESULT_OK);
                            getDetail();
                        } else {
                            ToastUtil.showModelToast(model);
                        }
                    }
                });
    }

    /**
     * A picked template fills the reply and is sent with its id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.REQUEST_CODE_GET_TEMPLATE && resultCode == RESULT_OK && data != null) {
            FetalMonitorReplyTemplate template = data.getParcelableExtra("template");
            if (template != null && !TextUtils.isEmpty(template.getContent())) {
                edtReply.setText(template.getContent());
                // Moves the cursor to the end of the filled text.
                edtReply.setSelection(edtReply.getText().length());
                fmReplyTemplateId = template.getFmReplyTemplateId();
            }
        }
    }
}
