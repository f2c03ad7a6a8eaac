/*
 * Shows one question's details and loads them from the network each time the screen resumes. The
 * question id and status come from the launching intent, and the request's response fills a list
 * of cells. The response also decides whether the bottom bar is hidden and whether the answer
 * button starts a countdown. A tap on the patient-info row or button toggles a popup whose arrow
 * icon flips with it. The subscriber and the countdown started here are both released in
 * onDestroy.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.QuestionDetail;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.cell.MyQuestionDetailAnswerDateCell;
import com.nornevan.perinataldoctor.ui.cell.MyQuestionDetailAskCell;
import com.nornevan.perinataldoctor.ui.cell.MyQuestionDetailPhotosCell;
import com.nornevan.perinataldoctor.ui.view.DrawableTextView;
import com.nornevan.perinataldoctor.ui.view.countdown.CountDownTextView;
import com.nornevan.perinataldoctor.ui.view.popup.PatientInfoPopup;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.zhouwei.rvadapterlib.base.RVSimpleAdapter;

import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

/**
 * 问题详情页
 */
public class MyQuestionDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final int MY_QUESTION_DETAIL_RESULT_CODE = 200;

    /**
     * Spinner shown while the detail request runs and dismissed on both success and failure.
     */
    private KProgressHUD hud;
    private RVSimpleAdapter adapter;
    private RecyclerView recyclerView;
    private DrawableTextView tv_check_info;
    private RelativeLayout rl_bottom;
    private CountDownTextView tv_answer;
    private View v_line;
    private PatientInfoPopup patientInfoPopup;

    private String questionStatus, questionId;
    private QuestionDetail questionDetail;
    /**
     * Holds only the latest request's subscriber so onDestroy can dispose it.
     */
    private ApiSubscriber<BaseModel<QuestionDetail>> detailSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question_detail);
        // The loading spinner, toolbar, views and adapter are all built here, before onResume
        // first uses them to fetch and render.
        initLoading();
        initToolbar();
        initView();
        initRecyclerView();
        setStatusBar(getStatusBarColor());
    }

    private void initLoading() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
    }

    private void initToolbar() {
        setToolBar((Toolbar) findViewById(R.id.toolbar), "问题详情");
    }

    private void initView() {
        rl_bottom = findViewById(R.id.rl_bottom);
        tv_answer = findViewById(R.id.tv_answer);
        tv_check_info = findViewById(R.id.tv_check_info);
        v_line = findViewById(R.id.v_line);
        tv_answer.setOnClickListener(MyQuestionDetailActivity.this);
        tv_check_info.setOnClickListener(MyQuestionDetailActivity.this);
        findViewById(R.id.rl_patient_info).setOnClickListener(MyQuestionDetailActivity.this);

        patientInfoPopup = new PatientInfoPopup(MyQuestionDetailActivity.this);
        // The popup is offset down by the anchor's height so it opens below the divider line
        // passed in onClick; with no anchor it returns false and sets no offset.
        patientInfoPopup.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View contentView, View anchorView, boolean hasShowAnimation) {
                if (anchorView != null) {
                    patientInfoPopup.setOffsetY(anchorView.getHeight());
                    return true;
                }
                return false;
            }
        });
        // Restores the drop-down arrow whenever the popup closes, undoing the pull-up arrow set in
        // onClick. The bounds must be set because setCompoundDrawables does not size the drawable
        // itself.
        patientInfoPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_check_info.setCompoundDrawables(null, null, drawable, null);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyQuestionDetailActivity.this));
        adapter = new RVSimpleAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just on create, so returning to the screen re-reads the extras
        // and reloads the detail.
        getIntentData();
        getQuestionDetailByQuestionId();
    }

    /**
     * Both reads take the same keys from the intent extras, so the loop only repeats them; with no
     * extras both fields stay null and the request is sent with a null id.
     */
    private void getIntentData() {
        questionId = getIntent().getStringExtra("questionId");
        questionStatus = getIntent().getStringExtra("questionStatus");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Set<String> keySet = bundle.keySet();
            for (String key : keySet) {
                if ("questionStatus".equals(key)) {
                    questionStatus = bundle.getString(key);
                }

                if ("questionId".equals(key)) {
                    questionId = bundle.getString(key);
                }
            }
        }
    }

    private void getQuestionDetailByQuestionId() {
        hud.show();
        // The request carries the stored ticket number and terminal user id with the question id.
        // Results are delivered on the scheduler that XApi provides, and the assigned subscriber
        // is what onDestroy later disposes.
        Api.getQuestionService().getQuestionDetailByQuestionId(UserDao.getInstance().getTicketNo(MyQuestionDetailActivity.this), UserDao.getInstance().getTerminalUserId(MyQuestionDetailActivity.this), questionId)
                .compose(XApi.<BaseModel<QuestionDetail>>getApiTransformer())
                .compose(XApi.<BaseModel<QuestionDetail>>getScheduler())
                .subscribe(detailSubscriber = new ApiSubscriber<BaseModel<QuestionDetail>>() {
                    @Override
                    protected void onFail(NetError e) {
                        hud.dismiss();
                        ToastUtil.showToast(e.getMessage());
                        // Besides the toast, the error is passed on so the base activity can react
                        // to a lost login.
                        checkLoginStatus(e);
                    }

                    @Override
                    public void onNext(BaseModel<QuestionDetail> baseModel) {
                        hud.dismiss();
                        renderUI(baseModel);
                    }
                });
    }

    /**
     * Rebuilds the list from scratch: clearing first keeps repeated resumes from stacking
     * duplicate cells. The cells go in a fixed order: question, photos if any, then the date cell
     * last.
     */
    private void renderUI(BaseModel<QuestionDetail> baseModel) {
        questionDetail = baseModel.data;
        adapter.clear();
        adapter.add(new MyQuestionDetailAskCell(baseModel.data));

        // The image list must be non-null; the photos cell is added only when it has at least one
        // image.
        if (baseModel.data.getOriginalImageList().size() != 0) {
            adapter.add(new MyQuestionDetailPhotosCell(baseModel.data.getOriginalImageList()));
        }

        // The status from the server replaces the intent's value before the bottom bar and
        // countdown are chosen. A null status would make either string switch throw.
        this.questionStatus = baseModel.data.getQuestionStatus();
        renderBottomUI();

        switch (questionStatus) {
            case "QUESTION_STATUS_ANSWERED":
            case "QUESTION_STATUS_SHUTDOWN":
            case "QUESTION_STATUS_ADDITIONAL_ASK_ANSWER":
                // 72 hours to answer
                if (baseModel.data.getSystemTime() - baseModel.data.getCreateTime() <= 1000 * 60 * 60 * 72) {
                    tv_answer.setOnTickText("立即回答(%s)");
                    tv_answer.setMillisInFuture(1000 * 60 * 60 * 72 - (baseModel.data.getSystemTime() - baseModel.data.getCreateTime()));
                    tv_answer.setCountDownTextViewListener(new CountDownTextView.CountDownTextViewListener() {
                        @Override
                        public void onFinish() {
                            questionOvertime("QUESTION_STATUS_CLOSED");
                        }
                    });
                    tv_answer.startCount();
                }
                break;
            case "QUESTION_STATUS_ANSWER":
                // 24 hours for the first answer
                if (baseModel.data.getSystemTime() - baseModel.data.getCreateTime() <= 1000 * 60 * 60 * 24) {
                    tv_answer.setOnTickText("立即回答(%s)");
                    tv_answer.setMillisInFuture(1000 * 60 * 60 * 24 - (baseModel.data.getSystemTime() - baseModel.data.getCreateTime()));
                    tv_answer.setCountDownTextViewListener(new CountDownTextView.CountDownTextViewListener() {
                        @Override
                        public void onFinish() {
                            questionOvertime("QUESTION_STATUS_SHUTDOWN");
                        }
                    });
                    tv_answer.startCount();
                }
                break;
            // These statuses start no countdown, so the answer button keeps whatever text the
            // layout gives it.
            case "QUESTION_STATUS_CLOSED":
            case "QUESTION_STATUS_USER_CLOSED":
            case "QUESTION_STATUS_DOCTOR_CLOSED":
            case "QUESTION_STATUS_HAVE_BEEN_EVALUATED":
            case "QUESTION_STATUS_ADDITIONAL_ASK":
                break;
        }

        // Added after the switch so the date cell always ends the list, whatever the status.
        adapter.add(new MyQuestionDetailAnswerDateCell(baseModel.data.getCreateTime()));
    }

    private void questionOvertime(String questionStatus) {
    }

    /**
     * Reads the field set in renderUI, so it must run after that assignment. Only the closed and
     * evaluated statuses hide the bar; for any other status the bar keeps its current visibility.
     */
    private void renderBottomUI() {
        switch (questionStatus) {
            case "QUESTION_STATUS_CLOSED":
                rl_bottom.setVisibility(View.GONE);
                break;

            case "QUESTION_STATUS_HAVE_BEEN_EVALUATED":
                rl_bottom.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check_info:
            case R.id.rl_patient_info:
                // One tap toggles the popup. When opening, it swaps in the pull-up arrow and
                // anchors the popup on the divider line. When closing, dismiss fires the listener
                // that restores the drop-down arrow.
                if (!patientInfoPopup.isShowing()) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_pull_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_check_info.setCompoundDrawables(null, null, drawable, null);
                    patientInfoPopup.showPopupWindow(v_line);
                } else {
                    patientInfoPopup.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps a late response from reaching this destroyed activity's views.
        // Cancelling stops the countdown so its finish callback cannot fire afterwards.
        if (detailSubscriber != null) {
            detailSubscriber.dispose();
        }
        if (tv_answer != null) {
            tv_answer.cancel();
        }
    }
}
