/*
 * Shows one patient question as a list of cells and lets the doctor post text replies to it. The
 * question comes from the launching intent or, if absent, is fetched by id, and renderUI rebuilds
 * the list from it. Each reply becomes a doctor cell, which is stored in doctorCellMap under its
 * text, added to the answered cell, and then posted by replySicker. The network callbacks look the
 * cell up by that text to mark it sent or failed. A patient-info popup opens and closes from a
 * header row, and the arrow icon changes to match.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.AnswerDoctor;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.QuestionDetail;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.cell.MyQuestionDetailAnswerDateCell;
import com.nornevan.perinataldoctor.ui.cell.MyQuestionDetailAnswerDoctorCell;
import com.nornevan.perinataldoctor.ui.cell.MyQuestionDetailAnsweredCell;
import com.nornevan.perinataldoctor.ui.cell.MyQuestionDetailAskCell;
import com.nornevan.perinataldoctor.ui.cell.MyQuestionDetailPhotosCell;
import com.nornevan.perinataldoctor.ui.view.DrawableTextView;
import com.nornevan.perinataldoctor.ui.view.popup.PatientInfoPopup;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.zhouwei.rvadapterlib.base.RVSimpleAdapter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import razerdp.basepopup.BasePopupWindow;

public class MyQuestionReplyActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private String questionId;
    private QuestionDetail questionDetail;
    private EditText edit_content;
    private ImageView iv_reply;
    private RecyclerView recyclerView;
    private RVSimpleAdapter adapter;
    private PatientInfoPopup patientInfoPopup;
    private DrawableTextView tv_check_info;
    private View v_line;
    private KProgressHUD hud;
    /**
     * Set from the question in renderUI and copied into each reply that createAnswerDoctor builds.
     */
    private String doctorImageUrl;
    /**
     * Holds the doctor reply cells. It is created in renderUI for answered statuses, or on the
     * first reply if none exists yet, and refreshDoctorCell notifies its adapter.
     */
    private MyQuestionDetailAnsweredCell myQuestionDetailAnsweredCell;
    /**
     * Maps reply text to its cell so the network callbacks can find it. Two replies with the same
     * text share one key, and the later put replaces the earlier cell.
     */
    private Map<String, MyQuestionDetailAnswerDoctorCell> doctorCellMap = new HashMap<>();

    /**
     * Lets a doctor cell ask for its reply text to be posted again.
     * refreshMyQuestionDetailAnsweredCell wires it to replySicker.
     */
    public interface MyQuestionResendCallback {
        void resend(String content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question_reply);
        // The HUD must exist before getQuestionDetailByQuestionId shows it, and the toolbar and
        // adapter must exist before renderUI uses them, hence this order.
        initLoading();
        getIntentData();
        initToolbar();
        initView();
        initRecyclerView();
        // A question passed in the intent is drawn at once with no request; otherwise it is loaded
        // by questionId.
        if (questionDetail != null) {
            renderUI(questionDetail);
        } else {
            getQuestionDetailByQuestionId();
        }
        setStatusBar(getStatusBarColor());
    }

    private void initLoading() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
    }

    private void getIntentData() {
        questionId = getIntent().getStringExtra("questionId");
        // Either extra may be absent. onCreate falls back to a network load only when
        // questionDetail is null, and that load then depends on questionId.
        questionDetail = (QuestionDetail) getIntent().getSerializableExtra("questionDetail");
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // Runs after getIntentData so a passed-in question can title the bar with the user name. A
        // fetched question sets the title later in renderUI.
        if(questionDetail!=null){
            setToolBar(toolbar,questionDetail.getUserName());
        }else{
            setToolBar(toolbar,"问题详情");
        }
    }

    private void initView() {
        edit_content = findViewById(R.id.edit_content);
        iv_reply = findViewById(R.id.iv_reply);
        tv_check_info = findViewById(R.id.tv_check_info);
        v_line = findViewById(R.id.v_line);
        iv_reply.setOnClickListener(this);
        tv_check_info.setOnClickListener(this);
        findViewById(R.id.rl_patient_info).setOnClickListener(this);

        patientInfoPopup = new PatientInfoPopup(this);
        // Before each show, the popup is shifted down by the anchor's height so it sits below the
        // divider line. With no anchor, no offset is set and false is returned.
        patientInfoPopup.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View popupContentView, View anchorView, boolean isShowing) {
                if (anchorView != null) {
                    // 设置偏移
                    patientInfoPopup.setOffsetY(anchorView.getHeight());
                    return true;
                }
                return false;
            }
        });
        // Restores the drop-down arrow on every dismissal, including dismissals not started by
        // onClick, so the icon matches the hidden state.
        patientInfoPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_drop_down);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set first or the icon has no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_check_info.setCompoundDrawables(null, null, drawable, null);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RVSimpleAdapter();
        recyclerView.setAdapter(adapter);

    }

    /**
     * Rebuilds the whole list in this order: the ask cell, a photos cell when there are images, an
     * answered cell for answered statuses, and finally a date cell.
     */
    private void renderUI(QuestionDetail questionDetail) {
        this.questionDetail = questionDetail;
        this.doctorImageUrl = questionDetail.getDoctorHeadsUrl();
        if (questionDetail != null) {
            toolbar.setTitle(questionDetail.getUserName());
        }
        // Clearing first keeps a reload from duplicating cells.
        adapter.clear();
        adapter.add(new MyQuestionDetailAskCell(questionDetail));
        if (questionDetail.getOriginalImageList().size() != 0) {
            adapter.add(new MyQuestionDetailPhotosCell(questionDetail.getOriginalImageList()));
        }
        // Maps the status text to a code; for example, "QUESTION_STATUS_CLOSED" gives 3. Any
        // unlisted text gives -1.
        int questionStatus;
        switch (questionDetail.getQuestionStatus()) {
            case "QUESTION_STATUS_ANSWER":
                questionStatus = 0;
                break;
            case "QUESTION_STATUS_ANSWERED":
                questionStatus = 1;
                break;
            case "QUESTION_STATUS_SHUTDOWN":
                questionStatus = 2;
                break;
            case "QUESTION_STATUS_CLOSED":
                questionStatus = 3;
                break;
            case "QUESTION_STATUS_HAVE_BEEN_EVALUATED":
                questionStatus = 4;
                break;
            default:
                questionStatus = -1;
        }

        // Only codes 1 to 4 create and add an answered cell. Codes 0 and -1 leave the field
        // unchanged, and the first reply then creates the cell instead.
        switch (questionStatus) {
            case 0:
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                myQuestionDetailAnsweredCell = new MyQuestionDetailAnsweredCell(this, questionDetail, MyQuestionDetailActiviNew.STATE_NORMAL, null);
                adapter.add(myQuestionDetailAnsweredCell);
                break;
        }
        // The date cell goes last so that refreshMyQuestionDetailAnsweredCell can insert the
        // answered cell just before it.
        adapter.add(new MyQuestionDetailAnswerDateCell(Long.valueOf(questionDetail.getCreateTime())));
        scrollToBottom();
    }

    /**
     * Loads the question by questionId using the user's ticket and terminal id, and shows the HUD
     * until either the result or a failure arrives.
     */
    private void getQuestionDetailByQuestionId() {
        hud.show();
        Api
                .getQuestionService()
                .getQuestionDetailByQuestionId(
                        UserDao.getInstance().getTicketNo(this),
                        UserDao.getInstance().getTerminalUserId(this),
                        questionId)
                .compose(XApi.<BaseModel<QuestionDetail>>getApiTransformer())
                .compose(XApi.<BaseModel<QuestionDetail>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<QuestionDetail>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                        // After the toast, the error is passed to checkLoginStatus from the base
                        // class.
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<QuestionDetail> baseModel) {
                        hud.dismiss();
                        // Renders the server copy, which also replaces questionDetail and
                        // doctorImageUrl.
                        renderUI(baseModel.data);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reply:
                // Empty input only shows a toast; nothing is added or sent.
                if (checkContent()) {
                    refreshMyQuestionDetailAnsweredCell();
                }
                break;
            case R.id.rl_patient_info:
            case R.id.tv_check_info:
                // Tapping the row or the label toggles the popup. The arrow turns up before the
                // popup shows, and the dismiss listener turns it back down.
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

    /**
     * Only an empty string is rejected; text made only of spaces passes.
     */
    private boolean checkContent() {
        if (TextUtils.isEmpty(edit_content.getText().toString())) {
            ToastUtil.showToast("请输入回复内容");
            return false;
        }
        return true;
    }

    /**
     * Adds the typed text as a pending doctor cell and then posts it. The cell stays in its
     * replying state until replySicker's callback updates it.
     */
    private void refreshMyQuestionDetailAnsweredCell() {
        // With no answered cell yet, a new one is inserted before the last item, which is the date
        // cell. For example, ask, photos and date give size 3, so the cell goes to index 2, just
        // above the date. An empty list puts it at index 0.
        if (myQuestionDetailAnsweredCell == null) {
            myQuestionDetailAnsweredCell = new MyQuestionDetailAnsweredCell(this, questionDetail, MyQuestionDetailActiviNew.STATE_NORMAL, null);
            int size = adapter.getItemCount();
            if (size == 0) {
                adapter.add(size, myQuestionDetailAnsweredCell);
            } else if (size >= 1) {
                adapter.add(size - 1, myQuestionDetailAnsweredCell);
            }
        }
        String content = edit_content.getText().toString();
        MyQuestionDetailAnswerDoctorCell doctorCell = new MyQuestionDetailAnswerDoctorCell(createAnswerDoctor(content));
        doctorCell.setMyQuestionResendCallback(this::replySicker);
        // Keyed by text so the callbacks can find this cell later.
        doctorCellMap.put(content, doctorCell);
        myQuestionDetailAnsweredCell.addDoctorAnswerCell(doctorCell);
        replySicker(content);
    }

    /**
     * Builds the local reply that is shown right away. Replying stays true until refreshDoctorCell
     * sets the real outcome, and the time comes from the device clock.
     */
    private AnswerDoctor createAnswerDoctor(String content) {
        AnswerDoctor answerDoctor = new AnswerDoctor();
        answerDoctor.setReplying(true);
        answerDoctor.setReplySuccess(true);
        answerDoctor.setCreateTime(System.currentTimeMillis());
        answerDoctor.setContent(content);
        answerDoctor.setDoctorImageUrl(doctorImageUrl);
        return answerDoctor;
    }

    /**
     * Posts the reply as the multipart form fields questionId and content. It is also the resend
     * callback, so a retry sends the same text again.
     */
    private void replySicker(String content) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("questionId", questionId);
        builder.addFormDataPart("content", content);
        // Captures the cell mapped to this text now. Each callback puts it back before calling
        // refreshDoctorCell, so the update reaches this request's cell even if a later reply with
        // the same text has replaced the entry.
        MyQuestionDetailAnswerDoctorCell replyCell = doctorCellMap.get(content);
        Api.getQuestionService().replySicker(UserDao.getInstance().getTicketNo(this),
                UserDao.getInstance().getTerminalUserId(this),
                builder.build())
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showToast(error.getMessage());
                        clearEditContent();
                        hideInput(MyQuestionReplyActivity.this, edit_content);
                        doctorCellMap.put(content, replyCell);
                        refreshDoctorCell(content, false);
                    }

                    @Override
                    public void onNext(BaseModel<Object> baseModel) {
                        if (baseModel != null) {
                            // A response code of -53 shows the cancelled-order toast and marks the
                            // cell failed, but keeps the typed text and the keyboard. Any other
                            // code counts as sent. A null body updates nothing.
                            if (-53 == baseModel.getCode()) {
                                showToastCenter("用户已取消订单");
                                doctorCellMap.put(content, replyCell);
                                refreshDoctorCell(content, false);
                            } else {
                                clearEditContent();
                                hideInput(MyQuestionReplyActivity.this, edit_content);
                                doctorCellMap.put(content, replyCell);
                                refreshDoctorCell(content, true);
                            }
                        }
                    }
                });
    }

    /**
     * Shows the view_toast_center layout with the given text, centered on screen for a short
     * duration.
     */
    private void showToastCenter(String content) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_toast_center, null);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText(content);
        Toast toast = new Toast(getApplicationContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    private void clearEditContent() {
        edit_content.setText("");
    }

    /**
     * Clears the replying flag and stores the outcome on the cell's data, then redraws the
     * answered cell's inner list and scrolls down. The text must already have a map entry, which
     * both callers put just before calling.
     */
    private void refreshDoctorCell(String content, boolean success) {
        doctorCellMap.get(content).mData.setReplying(false);
        doctorCellMap.get(content).mData.setReplySuccess(success);
        myQuestionDetailAnsweredCell.adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    private void scrollToBottom() {
        // Scrolls to the last item, which right after renderUI is the date cell.
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * 隐藏键盘
     */
    public void hideInput(Context context, View view) {
        // Uses the view's window token to close the soft keyboard for that window.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
