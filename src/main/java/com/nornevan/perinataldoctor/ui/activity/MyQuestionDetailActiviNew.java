/*
 * Shows one consultation question with its conversation so a doctor can reply to the patient and
 * close the consultation with a written summary. onCreate takes questionId from the launch intent
 * or saved state and binds the views. onStart and onNewIntent then fetch the question detail and
 * patient info. Each detail response goes through renderUI, which resets the bottom bar and
 * rebuilds the list cells for the server-reported status. Replies are first added as a pending
 * doctor cell and then sent; long-pressing a doctor cell switches every doctor cell into a
 * selectable summary mode. Confirming the summary dialog calls endConsult and reloads the detail,
 * and the fields currentState, questionDetail, doctorCellMap and isAnswering carry state between
 * these steps.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.AnswerDoctor;
import com.nornevan.perinataldoctor.model.AnswerUser;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.DoctorAdviceInfo;
import com.nornevan.perinataldoctor.model.PatientInfo;
import com.nornevan.perinataldoctor.model.QuestionAnswer;
import com.nornevan.perinataldoctor.model.QuestionDetail;
import com.nornevan.perinataldoctor.model.QuestionSummarize;
import com.nornevan.perinataldoctor.model.QuestionSummarizeBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.cell.MyQuestionDetailAnswerDoctorCell;
import com.nornevan.perinataldoctor.ui.cell.MyQuestionDetailAnswerSickerCell;
import com.nornevan.perinataldoctor.ui.cell.MyQuestionDetailSummarizeCell;
import com.nornevan.perinataldoctor.ui.view.DrawableTextView;
import com.nornevan.perinataldoctor.ui.view.countdown.CountDownTextView;
import com.nornevan.perinataldoctor.ui.view.dialog.EndConsultGuideDialog;
import com.nornevan.perinataldoctor.ui.view.dialog.QuestionSummarizeDialog;
import com.nornevan.perinataldoctor.ui.view.popup.PatientInfoPopup;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.DoubleClickUtil;
import com.nornevan.perinataldoctor.utils.RegexUtils;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.galsator.tnineplacegridviewlibrary.TNinePlaceGridView.TNinePlaceGridView;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVSimpleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import razerdp.basepopup.BasePopupWindow;

/**
 * 问题回复详情
 */
public class MyQuestionDetailActiviNew extends BaseActivity implements View.OnClickListener {

    /**
     * Outer scroll container for the header and the list; scrollToBottom scrolls this view because
     * the RecyclerView inside it has nested scrolling disabled.
     */
    private NestedScrollView scrollView;

    //问题回复 详情
    private TextView tv_question_title, tv_question_content, tv_question_date;
    /**
     * Shows the question's original images; updateQuestionDetail hides it when the image list is
     * null or empty.
     */
    private TNinePlaceGridView ninePlaceGridView;
    //问题回复 详情 结束

    private RVSimpleAdapter adapter;

    //底部UI
    private RelativeLayout rl_bottom;
    /**
     * Reply input; its text becomes the pending cell's content and also the key under which that
     * cell is stored in doctorCellMap.
     */
    private EditText edt_reply;
    private ImageView iv_reply;
    /**
     * Row holding the reply input and send button; renderUI hides it and the status branches or
     * changeState show it again.
     */
    private RelativeLayout rl_reply;
    /**
     * Cancel/select bar, visible only while currentState is STATE_SUMMARIZE.
     */
    private LinearLayout ll_select_summarize;
    /**
     * Countdown button shown only for QUESTION_STATUS_ANSWER; clicking it or letting it expire
     * leads on to the reply row.
     */
    private CountDownTextView tv_count_down;
    /**
     * End-consult button in the toolbar; it starts hidden and only certain statuses or a return to
     * normal state show it.
     */
    private TextView tv_end_consult;

    private Toolbar toolbar;
    /**
     * Anchor view below which the patient info popup is shown.
     */
    private View v_line;
    /**
     * Toggles the patient popup; its right-hand arrow drawable switches between pull-up while the
     * popup is open and drop-down after dismissal.
     */
    private DrawableTextView tv_check_info;

    /**
     * Stays null until getPatientInfo succeeds; onClick uses null to trigger a fetch instead of
     * opening the popup.
     */
    private PatientInfo patientInfo;

    private PatientInfoPopup patientInfoPopup;

    /**
     * currentState holds either STATE_NORMAL or STATE_SUMMARIZE and is compared with equals in
     * changeState.
     */
    private String questionId, currentState;

    /**
     * The two state values are also passed to each doctor cell's changeState, so cells and
     * activity share these exact strings.
     */
    public static String STATE_NORMAL = "STATE_NORMAL";
    public static String STATE_SUMMARIZE = "STATE_SUMMARIZE";

    /**
     * Last detail rendered by renderUI; it is null until the first successful load, which is why
     * the end-consult and summary paths check it.
     */
    private QuestionDetail questionDetail;

    /**
     * Starts this screen with questionId and questionStatus extras; the status that drives the UI
     * comes from the server response, not from this extra.
     */
    public static void goMyQuestionDetailActivityNew(Activity activity, String questionId, String questionStatus) {
        Router.newIntent(activity).to(MyQuestionDetailActiviNew.class)
                .putString("questionId", questionId)
                .putString("questionStatus", questionStatus)
                .launch();
    }

    /**
     * Starting in STATE_NORMAL means changeState's equals call always has a non-null receiver.
     */
    public MyQuestionDetailActiviNew() {
        currentState = STATE_NORMAL;
    }

    /**
     * Maps reply text to the pending cell created for it so request callbacks can mark that cell
     * failed; sending the same text twice replaces the earlier entry.
     */
    private Map<String, MyQuestionDetailAnswerDoctorCell> doctorCellMap = new HashMap<>();

    /**
     * Only resolves questionId and binds views here; the network loads happen in onStart, which
     * follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question_detail_new);
        // A fresh launch reads the id from the intent; a recreated activity restores the value
        // written in onSaveInstanceState.
        if (savedInstanceState == null) {
            getIntentData();
        } else {
            questionId = savedInstanceState.getString("questionId");
        }
        useKProgressHUD();
        // Must follow setContentView because every init method looks views up in the inflated
        // layout.
        initView();
        setStatusBar(getStatusBarColor());
    }

    private void getIntentData() {
        questionId = getIntent().getStringExtra("questionId");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("questionId", questionId);
    }

    /**
     * setIntent makes getIntent return the new intent, so getIntentData picks up the new
     * questionId before both reloads.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getIntentData();
        getQuestionDetailByQuestionId();
        getPatientInfo();
    }

    /**
     * Reloads each time the screen becomes visible, so returning from another screen refreshes the
     * data and renderUI resets the state to normal.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getQuestionDetailByQuestionId();
        getPatientInfo();
    }

    /**
     * initListener runs last because it attaches listeners to views bound by the earlier init
     * methods.
     */
    private void initView() {
        initToolbar();
        initPatientInfoUI();
        initBottomUI();
        initQuestionDetailUI();
        initRecyclerView();
        initListener();
    }

    /**
     * These views live inside the included question-detail layout, so they are looked up within
     * that container rather than the whole window.
     */
    private void initQuestionDetailUI() {
        View layout = findViewById(R.id.layout_question_detail);

        tv_question_title = layout.findViewById(R.id.tv_title);
        tv_question_content = layout.findViewById(R.id.tv_question);
        ninePlaceGridView = layout.findViewById(R.id.ninePlaceGridView);
        tv_question_date = layout.findViewById(R.id.tv_date);
    }

    /**
     * The list sits inside the NestedScrollView, so nested scrolling is turned off and
     * auto-measure lets the list take its full content height.
     */
    private void initRecyclerView() {
        scrollView = findViewById(R.id.scrollView);

        RecyclerView rcv_content = findViewById(R.id.rcv_content);

        LinearLayoutManager gl = new LinearLayoutManager(this);
        gl.setSmoothScrollbarEnabled(true);
        gl.setAutoMeasureEnabled(true);
        rcv_content.setLayoutManager(gl);
        rcv_content.setHasFixedSize(true);
        rcv_content.setNestedScrollingEnabled(false);

        // Single adapter whose cell list renderUI clears and refills; changeState and
        // selectSummarize walk its data to find doctor cells.
        adapter = new RVSimpleAdapter();
        rcv_content.setAdapter(adapter);

    }

    private void initPatientInfoUI() {
        tv_check_info = findViewById(R.id.tv_check_info);
        v_line = findViewById(R.id.v_line);
    }

    private void initBottomUI() {
        rl_bottom = findViewById(R.id.rl_bottom);
        edt_reply = findViewById(R.id.edt_reply);
        iv_reply = findViewById(R.id.iv_reply);
        rl_reply = findViewById(R.id.rl_reply);
        ll_select_summarize = findViewById(R.id.ll_select_summarize);

        tv_count_down = (CountDownTextView) findViewById(R.id.tv_count_down);
    }

    /**
     * Back navigation simply finishes the activity; the end-consult button stays hidden until a
     * status branch or changeState shows it.
     */
    private void initToolbar() {
        /** toolbar */
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_end_consult = findViewById(R.id.tv_end_consult);
        tv_end_consult.setVisibility(View.GONE);
    }

    /**
     * Each clickable control is routed to this activity's onClick, where a double-click guard
     * applies to all of them.
     */
    private void initListener() {
        iv_reply.setOnClickListener(this);
        tv_check_info.setOnClickListener(this);
        findViewById(R.id.rl_patient_info).setOnClickListener(this);
        findViewById(R.id.tv_summarize_cancel).setOnClickListener(this);
        findViewById(R.id.tv_summarize_select).setOnClickListener(this);
        tv_count_down.setOnClickListener(this);
        tv_end_consult.setOnClickListener(this);

        /** popup */
        patientInfoPopup = new PatientInfoPopup(this);

        // Shifts the popup down by the anchor's height and returns false when there is no anchor
        // view.
        patientInfoPopup.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View popupContentView, View anchorView, boolean showByLocation) {
                if (anchorView != null) {
                    patientInfoPopup.setOffsetY(anchorView.getHeight());
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Restores the drop-down arrow set before showing, so the icon matches the popup state
        // however it is dismissed.
        patientInfoPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_check_info.setCompoundDrawables(null, null, drawable, null);
            }
        });
    }


    /**
     * 获取患者信息
     */
    private void getPatientInfo() {
        // With no id there is nothing to request; failures are ignored, leaving patientInfo null
        // so the next click on the patient row retries.
        if (TextUtils.isEmpty(questionId)) {
            return;
        }
        Api.getQuestionService().getPatientInfo(getTicketNo(), getTerminalUserId(), questionId)
                .compose(XApi.<BaseModel<PatientInfo>>getApiTransformer())
                .compose(XApi.<BaseModel<PatientInfo>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<PatientInfo>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BaseModel<PatientInfo> patientInfoBaseModel) {
                        // The popup receives the data only on a non-null payload, so it is filled
                        // before onClick can show it.
                        if (patientInfoBaseModel != null && patientInfoBaseModel.data != null) {
                            patientInfo = patientInfoBaseModel.data;

                            patientInfoPopup.update(patientInfo);
                        }
                    }
                });
    }


    /**
     * Shared long-press handler given to doctor cells; it puts the screen into summary-selection
     * mode.
     */
    private OnDoctorCellLongClickCallBack onDoctorCellLongClickCallBack = new OnDoctorCellLongClickCallBack() {
        @Override
        public void doctorCellLongClick() {
            changeState(STATE_SUMMARIZE);
        }
    };

    /**
     * 通过questionId，从服务器获取问题回复详情
     */
    private void getQuestionDetailByQuestionId() {
        // The progress HUD is hidden in both callbacks; on failure the error is shown and
        // checkLoginStatus receives the error, while on success only a non-null payload is
        // rendered.
        showKProgressHUD();
        Api.getQuestionService().getQuestionDetailByQuestionId(
                UserDao.getInstance().getTicketNo(this),
                UserDao.getInstance().getTerminalUserId(this),
                questionId)
                .compose(XApi.<BaseModel<QuestionDetail>>getApiTransformer())
                .compose(XApi.<BaseModel<QuestionDetail>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<QuestionDetail>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hideKProgressHUD();
                        showErrorToast(error);
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<QuestionDetail> myQuestionDetailBaseModel) {
                        hideKProgressHUD();
                        if (myQuestionDetailBaseModel != null && myQuestionDetailBaseModel.data != null) {
                            //更新UI
                            renderUI(myQuestionDetailBaseModel.data);
                        }
                    }
                });
    }

    /**
     * 更新UI
     *
     * @param questionDetail 问题回复详情
     */
    private void renderUI(QuestionDetail questionDetail) {
        //返回正常状态
        currentState = STATE_NORMAL;

        // Kept for the summary dialog, end consult and createAnswerDoctor, which reads the doctor
        // avatar URL from it.
        this.questionDetail = questionDetail;

        //问题回复详情
        updateQuestionDetail(questionDetail);

        //隐藏 结束咨询
        tv_end_consult.setVisibility(View.GONE);
        //隐藏底部栏目
        rl_bottom.setVisibility(View.GONE);
        //隐藏 回复界面
        rl_reply.setVisibility(View.GONE);
        //隐藏 提交取消
        ll_select_summarize.setVisibility(View.GONE);

        // Clearing first keeps repeated loads from duplicating cells; any pending reply cells are
        // replaced by what the server returns.
        adapter.clear();
        addCellByStatus(questionDetail);
        //将列表滑动到底部
        scrollToBottom();
    }

    /**
     * Chooses bottom-bar controls and list content from the status string; an unmatched status
     * leaves only the question header with the bottom bar hidden.
     */
    private void addCellByStatus(QuestionDetail questionDetail) {
        switch (questionDetail.getQuestionStatus()) {
            //待付款 UI
            case "QUESTION_STATUS_ANSWER":
                //底部UI栏 start
                rl_bottom.setVisibility(View.VISIBLE);
                //==倒计时UI start
                tv_count_down.setVisibility(View.VISIBLE);
                // This branch adds no conversation cells; it only sets up the countdown.
                updateUnPayCountDown(questionDetail);
                //==倒计时UI end
                //底部UI栏 end
                break;
            // Shows end consult and the reply row, and passes the long-press handler so doctor
            // replies can be selected for a summary.
            case "QUESTION_STATUS_SHUTDOWN":
                //底部UI栏 start
                //==结束咨询
                tv_end_consult.setVisibility(View.VISIBLE);
                rl_bottom.setVisibility(View.VISIBLE);
                //==回复UI start
                rl_reply.setVisibility(View.VISIBLE);
                //==回复UI end
                //底部UI栏 end

                addContentCells(questionDetail, onDoctorCellLongClickCallBack);
                break;
            // End consult appears only when getAskNumber() is zero or less; with an ask number of
            // 2, for example, only the reply row is shown.
            case "QUESTION_STATUS_ANSWERED":

                if (questionDetail.getAskNumber() <= 0) {
                    tv_end_consult.setVisibility(View.VISIBLE);
                }
                rl_bottom.setVisibility(View.VISIBLE);
                rl_reply.setVisibility(View.VISIBLE);
                addContentCells(questionDetail, onDoctorCellLongClickCallBack);
                break;
            /*
             * 只显示内容，不显示底部栏目，医生回复不可长按
             */
            case "QUESTION_STATUS_CLOSED":
            // These statuses only list the conversation, with the bottom bar left hidden and no
            // long-press handler passed.
            case "QUESTION_STATUS_HAVE_BEEN_EVALUATED":
            case "QUESTION_STATUS_ADDITIONAL_ASK":

            case "QUESTION_STATUS_USER_CLOSED":
            case "QUESTION_STATUS_DOCTOR_CLOSED":

                addContentCells(questionDetail, null);
                break;
            /*
              追问问题UI
             */
            case "QUESTION_STATUS_ADDITIONAL_ASK_ANSWER":
                // The handler is passed here, but addContentCells sets a null handler for this
                // status, so loaded doctor cells cannot start summary mode.
                rl_bottom.setVisibility(View.VISIBLE);
                //==回复UI start
                rl_reply.setVisibility(View.VISIBLE);
                //==回复UI end
                addContentCells(questionDetail, onDoctorCellLongClickCallBack);
                break;
            default:
                break;
        }
    }

    /**
     * 将回复卡片加入适配器
     *
     * @param questionDetail              问题回复详情
     * @param doctorCellLongClickCallBack 长按医生回复气泡回调
     */
    private void addContentCells(QuestionDetail questionDetail, OnDoctorCellLongClickCallBack doctorCellLongClickCallBack) {
        //回复列表
        List<QuestionAnswer> questionAnswerList = new ArrayList<>();
        // Each answer entry contributes its doctor part if present, otherwise its user part; an
        // entry with both contributes only the doctor part.
        if (questionDetail.getAnswerList() != null && questionDetail.getAnswerList().size() > 0) {
            for (QuestionDetail.AnswerListBean answer : questionDetail.getAnswerList()) {
                if (answer.getDoctor() != null) {
                    questionAnswerList.add(answer.getDoctor());
                } else if (answer.getUSER() != null) {
                    questionAnswerList.add(answer.getUSER());
                }
            }
        }

        // Earlier summaries are merged into the same list, skipping entries whose summarize object
        // is null.
        List<QuestionSummarize> oldQuestionSummarizeList = questionDetail.getSummarizeVOS();
        //添加之前的小结
        if (oldQuestionSummarizeList != null && oldQuestionSummarizeList.size() > 0) {
            for (QuestionSummarize questionSummarize : oldQuestionSummarizeList) {
                if (questionSummarize.getSummarize() != null) {
                    questionAnswerList.add(questionSummarize.getSummarize());
                }
            }
        }
        //将所有内容排序
        if (questionAnswerList.size() > 0) {
            // Sorting puts answers and summaries from the separate sources into one chronological
            // sequence.
            questionAnswerList = sortQuestionAnswerByTime(questionAnswerList);
            for (int i = 0; i < questionAnswerList.size(); i++) {
                // Picks a cell type from the runtime class; a QuestionAnswer of any other class
                // adds no cell.
                if (questionAnswerList.get(i) instanceof AnswerDoctor) {
                    AnswerDoctor answerDoctor = (AnswerDoctor) questionAnswerList.get(i);
                    MyQuestionDetailAnswerDoctorCell currentCell = new MyQuestionDetailAnswerDoctorCell(answerDoctor);
                    // Long-press is enabled under the same condition that shows end consult; all
                    // other statuses get a null handler whatever was passed in.
                    if ("QUESTION_STATUS_SHUTDOWN".equals(questionDetail.getQuestionStatus())
                            || ("QUESTION_STATUS_ANSWERED".equals(questionDetail.getQuestionStatus())
                            && questionDetail.getAskNumber() <= 0)) {
                        currentCell.setOnDoctorCellLongClickCallBack(doctorCellLongClickCallBack);
                    } else {
                        currentCell.setOnDoctorCellLongClickCallBack(null);
                    }
                    adapter.add(currentCell);
                } else if (questionAnswerList.get(i) instanceof AnswerUser) {
                    adapter.add(new MyQuestionDetailAnswerSickerCell(((AnswerUser) questionAnswerList.get(i))));
                } else if (questionAnswerList.get(i) instanceof QuestionSummarizeBean) {
                    adapter.add(new MyQuestionDetailSummarizeCell(this, ((QuestionSummarizeBean) questionAnswerList.get(i))));
                }
            }
        }
    }

    /**
     * 按时间升序将回复内容排序
     *
     * @param questionAnswerList 回复内容
     * @return 返回升序列表
     */
    private List<QuestionAnswer> sortQuestionAnswerByTime(List<QuestionAnswer> questionAnswerList) {
        // Explicit comparisons avoid the overflow that subtracting two timestamps could cause; for
        // times 500 and 1000 the 500 entry comes first.
        Collections.sort(questionAnswerList, new Comparator<QuestionAnswer>() {
            @Override
            public int compare(QuestionAnswer o1, QuestionAnswer o2) {
                if (o1.getCreateTime() > o2.getCreateTime()) {
                    return 1;
                } else if (o1.getCreateTime() == o2.getCreateTime()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        // The list is sorted in place, so the returned reference is the same list that was passed
        // in.
        return questionAnswerList;
    }


    /**
     * 更新 未付款状态的 倒计时
     *
     * @param questionDetail 详情
     */
    private void updateUnPayCountDown(QuestionDetail questionDetail) {
        //当前时间 - 问题创建时间，如果超过24小时，直接进入回复页面
        if (questionDetail.getSystemTime() - questionDetail.getCreateTime() < 24 * 60 * 60 * 1000) {
            //进入倒计时
            tv_count_down.setOnTickText("立即回答（剩%s）");
            // Remaining time is a 24-hour window minus elapsed server time; with system time one
            // hour after creation, 86400000 - 3600000 leaves 82800000 ms.
            tv_count_down.setMillisInFuture(86400000 - (questionDetail.getSystemTime() - questionDetail.getCreateTime()));
            // When the countdown ends the detail is reloaded, so the server status decides the
            // next UI.
            tv_count_down.setCountDownTextViewListener(new CountDownTextView.CountDownTextViewListener() {
                @Override
                public void onFinish() {
                    getQuestionDetailByQuestionId();
                }
            });
            // Once the 24-hour window has passed, the else branch skips the countdown and opens
            // the reply row with the keyboard.
            tv_count_down.startCount();
        } else {
            tv_count_down.cancel();
            tv_count_down.setVisibility(View.GONE);
            rl_reply.setVisibility(View.VISIBLE);
            //键盘上滑
            showSoftInputFromWindow(this, edt_reply);
        }
    }

    /**
     * 更新问题回复详情
     *
     * @param questionDetail 问题回复详情
     */
    private void updateQuestionDetail(QuestionDetail questionDetail) {
        // For a mobile-number name, each digit with three digits before and four after becomes
        // "*", so 12345678901 shows as 123****8901.
        if (!TextUtils.isEmpty(questionDetail.getUserName()) && RegexUtils.checkMobile(questionDetail.getUserName())) {
            tv_question_title.setText(questionDetail.getUserName().replaceAll("(?<=[\\d]{3})\\d(?=[\\d]{4})", "*") + "提问");
        } else {
            tv_question_title.setText(questionDetail.getUserName() + "提问");
        }

        // Content is set without a null check, so whatever the model returns is shown as is.
        tv_question_content.setText(questionDetail.getContent());

        //添加图片到九宫格
        List<String> originalImageUrlList = questionDetail.getOriginalImageList();
        // A null or empty image list hides the grid instead of leaving stale images.
        if (originalImageUrlList != null && originalImageUrlList.size() > 0) {
            ninePlaceGridView.setVisibility(View.VISIBLE);
            ninePlaceGridView.setImageUrls(originalImageUrlList);
        } else {
            ninePlaceGridView.setVisibility(View.GONE);
        }

        // The date is set only for a positive timestamp; otherwise the previous text remains.
        if (questionDetail.getCreateTime() > 0) {
            tv_question_date.setText(DateUtil.getYearMonthDayByDate(questionDetail.getCreateTime()));
        }
    }


    /**
     * Posting defers the scroll until after the newly added cells are laid out, so it reaches the
     * real bottom.
     */
    private void scrollToBottom() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        });
    }


    /**
     * The double-click guard runs before the switch, so every control here ignores rapid repeat
     * taps.
     */
    @Override
    public void onClick(View view) {
        //防止双击
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_patient_info:
            case R.id.tv_check_info:
                // Without loaded patient info the first click only starts a fetch; a later click
                // opens the popup.
                if (patientInfo == null) {
                    getPatientInfo();
                    return;
                }
                if (patientInfoPopup.isShowing()) {
                    patientInfoPopup.dismiss();
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_pull_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_check_info.setCompoundDrawables(null, null, drawable, null);
                    patientInfoPopup.showPopupWindow(v_line);
                }
                break;
            // Only non-empty input creates a pending cell and sends; whitespace-only text passes
            // the check.
            case R.id.iv_reply:
                if (checkContent()) {
                    refreshMyQuestionDetailAnsweredCell();
                }
                break;
            // Lets the doctor answer before the countdown ends by cancelling it and opening the
            // reply row.
            case R.id.tv_count_down:
                tv_count_down.cancel();
                tv_count_down.setVisibility(View.GONE);
                rl_reply.setVisibility(View.VISIBLE);
                //键盘上滑
                showSoftInputFromWindow(this, edt_reply);
                break;
            case R.id.tv_end_consult:
                // The first tap only shows the guide and clears the flag; later taps open the
                // summary dialog with no preselected advice.
                if (SharedPrefUtil.getIsFirstEndConsult(this)) {
                    showEndConsultGuideDialog();
                    SharedPrefUtil.saveIsFirstEndConsult(this, false);
                } else {
                    if (questionDetail != null) {
                        showSummarizeDialog(questionDetail.getContent(), new ArrayList<>());
                    }
                }
                break;
            // Cancel leaves summary mode without opening a dialog.
            case R.id.tv_summarize_cancel:
                changeState(STATE_NORMAL);
                break;
            case R.id.tv_summarize_select:
                selectSummarize();
                break;
            default:
                break;
        }

    }

    private void showEndConsultGuideDialog() {
        EndConsultGuideDialog endConsultGuideDialog = new EndConsultGuideDialog(this);
        endConsultGuideDialog.show();
    }

    /**
     * Collects the content of selected doctor cells in list order, which is chronological, to
     * prefill the summary dialog.
     */
    private void selectSummarize() {
        List<String> selectAdvice = new ArrayList<>();
        List<RVBaseCell> datas = adapter.getData();
        if (datas != null && datas.size() > 0) {
            for (RVBaseCell currentCell : datas) {
                if (currentCell instanceof MyQuestionDetailAnswerDoctorCell) {
                    MyQuestionDetailAnswerDoctorCell tempCell = ((MyQuestionDetailAnswerDoctorCell) currentCell);
                    if (tempCell.isSelected()) {
                        selectAdvice.add(tempCell.mData.getContent());
                    }
                }
            }
        }

        if (questionDetail != null) {
            showSummarizeDialog(questionDetail.getContent(), selectAdvice);
        }
    }


    //小结
    private void showSummarizeDialog(String content, List<String> advice) {
        // A new dialog is built on each call, receiving the question content and the advice list.
        QuestionSummarizeDialog questionSummarizeDialog = new QuestionSummarizeDialog(this);
        questionSummarizeDialog.setQuestionContent(content);

        questionSummarizeDialog.setAdvice(advice);

        // An empty summary keeps the dialog open with a toast; otherwise the dialog closes and the
        // summary is submitted.
        questionSummarizeDialog.setOnBtnSureCallBack(new QuestionSummarizeDialog.OnBtnSureCallBack() {
            @Override
            public void sureClick(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showToast("医生建议不能为空");
                } else {
                    questionSummarizeDialog.dismiss();
                    makeSummarize(s);
                }
            }
        });

        // Any dismissal returns to normal mode; when already in normal mode, changeState returns
        // immediately.
        questionSummarizeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                changeState(STATE_NORMAL);
            }
        });

        questionSummarizeDialog.show();
    }

    /**
     * Sends questionId and the summary text through endConsult; success reloads the detail so
     * renderUI shows the new status, while failure only shows an error.
     */
    private void makeSummarize(String summarize) {
        if (TextUtils.isEmpty(questionId)) {
            return;
        }
        showKProgressHUD();
        DoctorAdviceInfo doctorAdviceInfo = new DoctorAdviceInfo();
        doctorAdviceInfo.questionId = questionId;
        doctorAdviceInfo.doctorAdvice = summarize;

        Api.getQuestionService().endConsult(getTicketNo(), getTerminalUserId(), doctorAdviceInfo)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hideKProgressHUD();
                        showErrorToast(error);
                    }

                    @Override
                    public void onNext(BaseModel<Object> objectBaseModel) {
                        hideKProgressHUD();
                        //总结成功后，刷新当前页面信息
                        getQuestionDetailByQuestionId();
                    }
                });
    }

    /**
     * 切换状态
     *
     * @param normalOrSummarize STATE_NORMAL:普通 STATE_SUMMARIZE:小结
     */
    private void changeState(String normalOrSummarize) {
        // Repeating the current state does nothing, so buttons and cells are touched only on a
        // real change.
        if (currentState.equals(normalOrSummarize)) {
            return;
        }
        //隐藏倒计时
        tv_count_down.setVisibility(View.GONE);

        //修改底部栏目状态
        if (STATE_NORMAL.equals(normalOrSummarize)) {
            // Normal mode shows the reply row and end-consult button whatever the question status.
            currentState = STATE_NORMAL;
            rl_reply.setVisibility(View.VISIBLE);
            tv_end_consult.setVisibility(View.VISIBLE);
            ll_select_summarize.setVisibility(View.GONE);
        } else if (STATE_SUMMARIZE.equals(normalOrSummarize)) {
            // Summary mode hides the keyboard and reply controls and shows the cancel/select bar.
            currentState = STATE_SUMMARIZE;
            hideInput();
            rl_reply.setVisibility(View.GONE);
            tv_end_consult.setVisibility(View.GONE);
            ll_select_summarize.setVisibility(View.VISIBLE);
        }

        //修改bubble状态
        List<RVBaseCell> datas = adapter.getData();
        if (datas != null && datas.size() > 0) {
            for (RVBaseCell currentCell : datas) {
                if (currentCell instanceof MyQuestionDetailAnswerDoctorCell) {
                    MyQuestionDetailAnswerDoctorCell tempCell = ((MyQuestionDetailAnswerDoctorCell) currentCell);
                    //切换状态
                    tempCell.changeState(currentState);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    /*-------------------------------------- 发送回复追问 --------------------------------------*/

    /*
     * 检查填写内容
     */
    private boolean checkContent() {
        // Shows a toast and blocks sending when the reply box is empty.
        if (TextUtils.isEmpty(edt_reply.getText().toString())) {
            ToastUtil.showToast(R.string.fill_reply_content);
            return false;
        }
        return true;
    }

    /**
     * True while a reply request is pending; replySicker clears it in both callbacks.
     */
    private boolean isAnswering = false;

    /**
     * 发送回复并生成CELL
     */
    private void refreshMyQuestionDetailAnsweredCell() {
        // Builds a pending doctor cell that is visible at once, registers it under its text, then
        // sends; the resend callback re-sends the text it receives.
        final String content = edt_reply.getText().toString();
        MyQuestionDetailAnswerDoctorCell answerCell = new MyQuestionDetailAnswerDoctorCell(
                createAnswerDoctor(content));

        answerCell.setMyQuestionResendCallback(new MyQuestionResendCallBack() {
            @Override
            public void resend(String s) {
                adapter.notifyDataSetChanged();
                replySicker(s);
            }
        });

        answerCell.setOnDoctorCellLongClickCallBack(onDoctorCellLongClickCallBack);

        doctorCellMap.put(content, answerCell);//加入到map，失败的时候进行刷新
        adapter.add(answerCell);

        replySicker(content);
    }

    private void replySicker(final String content) {
        // While one reply request is in flight, any further call returns without sending and marks
        // that reply's cell as failed so it can be resent. The flag is cleared in both onFail and
        // onNext.
        if (isAnswering) {
            refreshDoctorCell(content, false);
            return;
        }
        // The reply is sent as a multipart form with questionId and content fields.
        isAnswering = true;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("questionId", questionId);
        builder.addFormDataPart("content", content);
        Api.getQuestionService().replySicker(UserDao.getInstance().getTicketNo(this),
                UserDao.getInstance().getTerminalUserId(this), builder.build())
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the input is cleared and the keyboard hidden; the text
                        // survives only in the failed cell, which can resend it.
                        isAnswering = false;
                        showErrorToast(error);
                        clearEditContent();
                        hideInput();
                        refreshDoctorCell(content, false);
                    }

                    @Override
                    public void onNext(BaseModel<Object> objectBaseModel) {
                        isAnswering = false;
                        if (objectBaseModel != null) {
                            // A code of -53 keeps the typed text, shows a centered toast and marks
                            // the optimistic cell as failed. Any other code clears the input and
                            // reloads the detail, which rebuilds the list from the server.
                            if (-53 == objectBaseModel.getCode()) {
                                showToastCenter("用户已取消订单");
                                refreshDoctorCell(content, false);
                            } else {
                                clearEditContent();
                                hideInput();
                                getQuestionDetailByQuestionId();
                            }
                        }
                    }
                });
    }

    /**
     * Looks the cell up by its exact text, so it relies on refreshMyQuestionDetailAnsweredCell
     * having stored that text; every call here passes false.
     */
    private void refreshDoctorCell(String content, boolean isSuccess) {
        doctorCellMap.get(content).mData.setReplying(false);
        doctorCellMap.get(content).mData.setReplySuccess(isSuccess);
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    /**
     * 清空输入框内容
     */
    private void clearEditContent() {
        // Resets the reply box after a send attempt that does not keep the text.
        if (edt_reply != null) {
            edt_reply.setText("");
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideInput() {
        // Uses the reply box's window token, so hiding works only once that view is attached.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null && edt_reply != null) {
            inputManager.hideSoftInputFromWindow(edt_reply.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    public void showSoftInputFromWindow(Activity activity, EditText edittext) {
        // The view takes focus first, because the input method shows the keyboard for the focused
        // view.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null && edittext != null) {
            edittext.setFocusable(true);
            edittext.setFocusableInTouchMode(true);
            edittext.requestFocus();
            inputManager.showSoftInput(edittext, 0);

        }
    }

    /**
     * 全局居中的Toast
     */
    private void showToastCenter(String msg) {
        // Inflates a custom layout and centers it, unlike the default toast position used
        // elsewhere.
        View layout = LayoutInflater.from(this).inflate(R.layout.view_toast_center, null);
        TextView text = (TextView) layout.findViewById(R.id.tv_text);
        text.setText(msg);
        Toast toast = new Toast(getApplicationContext());
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /*-------------------------------------- 发送回复追问 END --------------------------------------*/

    /**
     * 生成一个加载中的AnswerDoctor实体类
     *
     * @return AnswerDoctor
     */
    private AnswerDoctor createAnswerDoctor(String content) {
        // Starts as replying and successful so the cell shows a pending reply; the time comes from
        // the device clock and the avatar from the last loaded detail.
        AnswerDoctor answerDoctor = new AnswerDoctor();
        answerDoctor.setReplying(true);
        answerDoctor.setReplySuccess(true);
        answerDoctor.setCreateTime(System.currentTimeMillis());
        answerDoctor.setContent(content);
        answerDoctor.setDoctorImageUrl(questionDetail.getDoctorHeadsUrl());
        return answerDoctor;
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from firing onFinish and reloading after the screen is
        // destroyed.
        if (tv_count_down != null) {
            tv_count_down.cancel();
        }
        super.onDestroy();
    }

    /**
     * Given to a pending reply cell; the cell calls it with the reply text to send again.
     */
    public interface MyQuestionResendCallBack {
        void resend(String content);
    }

    /**
     * Given to doctor cells; a long press calls it to enter summary mode.
     */
    public interface OnDoctorCellLongClickCallBack {
        void doctorCellLongClick();
    }
}
