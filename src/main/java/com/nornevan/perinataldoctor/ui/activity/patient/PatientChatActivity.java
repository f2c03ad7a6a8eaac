/*
 * Shows one doctor–patient follow-up conversation and lets the doctor send text or a single picked
 * photo, step to the previous or next follow-up, and end or reopen it. The screen is started with
 * a patient name and a follow-up id. initData reads them and asks the presenter for the detail,
 * and showDiagnosisDetail then fills the message list and decides whether sending is allowed. A
 * follow-up counts as open only within 86400000 ms of its creation time and only while its status
 * is not QUESTION_STATUS_CLOSED. While it is open, a one-second Rx timer shows the time left and
 * closes the chat when that reaches zero. Each successful send, close or reopen reloads the
 * detail, and isChatClose decides what the close button does.
 */
package com.nornevan.perinataldoctor.ui.activity.patient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.inquiry.DiagnosisDetailBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.activity.patient.adapter.MultipleItemChatAdapter;
import com.nornevan.perinataldoctor.ui.activity.patient.presenter.PatientChatPresenter;
import com.nornevan.perinataldoctor.ui.activity.patient.view.PatientChatView;
import com.nornevan.perinataldoctor.utils.KeyBoardUtils;
import com.nornevan.perinataldoctor.utils.PopWindowHelper;
import com.nornevan.perinataldoctor.utils.RxUtil;
import com.nornevan.perinataldoctor.utils.TimeUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.yanyusong.y_divideritemdecoration.Dp2Px;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPicker;
import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class PatientChatActivity extends BaseMvpActivity<PatientChatPresenter> implements PatientChatView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Intent extra keys; start fills both, and getIntentData reads them back.
     */
    public static final String DIAGNOSIS_FOLLOW_INFO_ID = "DIAGNOSIS_FOLLOW_INFO_ID";
    public static final String PATIENT_NAME = "patient_name";

    private PopWindowHelper selectImagePop;
    private String patientName;
    private String diagnosisFollowUpInfoId;
    private Disposable disposable;

    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    @BindView(R.id.ll_action_group)
    LinearLayout llActionGroup;

    @BindView(R.id.tv_close)
    TextView tvClose;

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    private boolean isChatClose;

    private MultipleItemChatAdapter multipleItemChatAdapter;

    private DiagnosisDetailBean diagnosisDetailBean;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * fuserId is stored under DIAGNOSIS_FOLLOW_INFO_ID and is used from then on as the follow-up
     * id for loading, sending and closing.
     */
    public static void start(Context context, String patientName, String fuserId) {
        Intent starter = new Intent(context, PatientChatActivity.class);
        starter.putExtra(PATIENT_NAME, patientName);
        starter.putExtra(DIAGNOSIS_FOLLOW_INFO_ID, fuserId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patient_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent data must be read first, because the toolbar title and the detail request use
        // patientName and diagnosisFollowUpInfoId.
        getIntentData();
        setToolBar(toolbar, patientName);
        setStatusBar(getStatusBarColor());
        getDetail(diagnosisFollowUpInfoId);
    }

    @Override
    protected void onDestroy() {
        // The countdown timer is stopped here so its ticks no longer update views after the
        // activity is destroyed.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void getDetail(String diagnosisFollowUpInfoId) {
        // Any running countdown is stopped before each reload. startUpdateTimer returns early
        // while a live timer exists, so this disposal lets the reloaded detail start a fresh one,
        // or leave it stopped if that follow-up is closed.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        getP().getDiagnosisDetail(diagnosisFollowUpInfoId);
    }

    private void getIntentData() {
        patientName = getIntent().getStringExtra(PATIENT_NAME);
        diagnosisFollowUpInfoId = getIntent().getStringExtra(DIAGNOSIS_FOLLOW_INFO_ID);
    }

    @Override
    public PatientChatPresenter newP() {
        return new PatientChatPresenter();
    }

    @Override
    public void showCloseResult(BaseModel baseModel) {
        // The closed state is set at once, and the reload applies it again from the returned
        // detail. The toast shows getErrorMsg on success and on failure alike.
        if (baseModel.isSuccess()) {
            getDetail(diagnosisFollowUpInfoId);
            isChatClose = true;
            tvClose.setText("开启随访");
        }
        ToastUtil.showToast(baseModel.getErrorMsg());
    }

    @Override
    public void showOpenInquiryResult(BaseModel<String> baseModel, String msg) {
        if (baseModel.isSuccess()) {
            // Reopening returns a new follow-up id in data, and it replaces the current one so
            // that later sends and closes go to the new follow-up.
            diagnosisFollowUpInfoId = baseModel.data;
            getDetail(diagnosisFollowUpInfoId);
            isChatClose = false;
            tvClose.setText("结束随访");
        }
        ToastUtil.showToast(baseModel.getErrorMsg());
    }

    @Override
    public void showDiagnosisDetail(DiagnosisDetailBean diagnosisDetailBean) {
        // A null detail leaves the screen exactly as it was.
        if (diagnosisDetailBean == null) {
            return;
        }
        this.diagnosisDetailBean = diagnosisDetailBean;

        String lastFollowUpInfoId = diagnosisDetailBean.getLastFollowUpInfoId();
        String nextFollowUpInfoId = diagnosisDetailBean.getNextFollowUpInfoId();
        if (TextUtils.isEmpty(lastFollowUpInfoId)
                && TextUtils.isEmpty(nextFollowUpInfoId)) {
            //都为空，隐藏上次、下次随访的入口
            llActionGroup.setVisibility(View.GONE);
            // With the previous/next bar hidden, the list gets 10dp of vertical padding.
            recyclerView.setPadding(0, Dp2Px.convert(this, 10), 0, Dp2Px.convert(this, 10));
        } else {
            llActionGroup.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(lastFollowUpInfoId)) {
                tvLastTime.setVisibility(View.VISIBLE);
            } else {
                tvLastTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(nextFollowUpInfoId)) {
                tvNextTime.setVisibility(View.VISIBLE);
            }else {
                tvNextTime.setVisibility(View.GONE);
            }

            // The divider appears only when both entries are shown, that is, when both ids are
            // non-empty.
            if (!TextUtils.isEmpty(lastFollowUpInfoId) && !TextUtils.isEmpty(nextFollowUpInfoId)) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }

        long createTime = diagnosisDetailBean.getCreateTime(); // 随访创建时间
        // && binds tighter than ||, so the follow-up counts as ended when it is older than a day,
        // or when its status is QUESTION_STATUS_CLOSED in any letter case. For example, a
        // follow-up created 25 hours ago has 90000000 ms elapsed, which is more than 86400000, so
        // the closed branch runs.
        if (System.currentTimeMillis() - createTime > 86400000L
                || PatientChatActivity.this.diagnosisDetailBean != null
                && "QUESTION_STATUS_CLOSED".equalsIgnoreCase(PatientChatActivity.this.diagnosisDetailBean.getFollowStatus())
        ) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("本次随访已结束！");
            enableSendMessage(false);
            tvClose.setText("开启随访");
            isChatClose = true;
        } else {//可以发送消息
            // The timer is started only in this branch; startUpdateTimer does nothing if a
            // countdown is already running.
            enableSendMessage(true);
            startUpdateTimer();
            isChatClose = false;
            tvClose.setText("结束随访");
        }

        // The message list is refreshed in both branches, so an ended follow-up still shows its
        // history.
        showAnswerList(diagnosisDetailBean.getAnswers());
    }

    @Override
    public void showSendMessageResult(BaseModel baseModel, boolean isImage) {
        // Only text messages clear the input box after a successful send. Either kind reloads the
        // detail, and that reload is how the new message appears in the list.
        if (baseModel.isSuccess()) {
            getDetail(diagnosisFollowUpInfoId);
            if (!isImage) {
                etContent.getText().clear();
            }
        } else {
            ToastUtil.showToast(baseModel.getErrorMsg());
        }
    }

    /**
     * Toggles the text box, the send button and the image button together. The send text color and
     * the image alpha change with them so the disabled state is visible.
     */
    private void enableSendMessage(boolean isEnable) {
        if (isEnable) {
            etContent.setEnabled(true);
            tvSend.setEnabled(true);
            ivImage.setEnabled(true);
            tvSend.setTextColor(getResources().getColor(R.color.color_222));
            ivImage.setAlpha(1.0f);
        } else {
            etContent.setEnabled(false);
            tvSend.setEnabled(false);
            ivImage.setEnabled(false);
            tvSend.setTextColor(getResources().getColor(R.color.color_gray_999999));
            ivImage.setAlpha(0.3f);
        }
    }

    private void showSelectImagePop() {
        // The keyboard is hidden first so that the popup anchored at the bottom of llContainer is
        // not covered. The helper object is reused, but the popup view is inflated again on each
        // call.
        KeyBoardUtils.hideKeyBoard(this, ivImage);
        if (selectImagePop == null) {
            selectImagePop = new PopWindowHelper();
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_choose_photo, null);
        selectImagePop.with(this)
                .setContentView(popView)
                .setAnimStyle(R.style.bottomShowAnimStyle)
                .setNeedMask(true)
                .showAtLocation(llContainer, Gravity.BOTTOM, 0, 0)
                .setOnClickListener(R.id.tv_take_picture, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectImagePop.dimiss();
                        // Both picker options allow one photo and use request code 233, which
                        // onActivityResult checks. The camera option opens the camera, and the
                        // album option turns preview off.
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setOpenCamera(true)
                                .start(PatientChatActivity.this, 233);
                    }
                })
                .setOnClickListener(R.id.tv_album, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectImagePop.dimiss();
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setPreviewEnabled(false)
                                .start(PatientChatActivity.this, 233);
                    }
                })
                .setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectImagePop.dimiss();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 233 that come back RESULT_OK are handled.
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data != null) {
                // An album pick arrives as a list under "SELECTED_PHOTOS" and only its first path
                // is used. Otherwise the path is read from the "CAMEAR_PATH" extra, with the key
                // used exactly as written.
                ArrayList<String> sdPath = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (sdPath != null) {
                    String imageFilePath = sdPath.get(0);
                    compressImage(imageFilePath);
                } else {
                    String imageFilePath = data.getStringExtra("CAMEAR_PATH");
                    compressImage(imageFilePath);
                }
            }
        }
    }

    private void compressImage(String imageFilePath) {
        //压缩图片
        File file = new File(imageFilePath);
        // Compression uses gear 3. On success the callback sends imageFilePath, the picked path,
        // rather than the File it receives, and on failure the user is asked to pick again.
        Luban.compress(this, file)
                .putGear(3)      //定义压缩档次
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        sendMessage(imageFilePath, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg("未知错误，请重新选择图片");
                    }
                });
    }


    private void startUpdateTimer() {

        // Returning while a timer is live keeps repeated detail loads from stacking several
        // countdowns.
        if (null != disposable && !disposable.isDisposed()) {
            return;
        }

        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .compose(RxUtil.rxObservableHelper())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        // remaining is the day-long window minus the time elapsed since creation.
                        // For example, a follow-up created 23 hours ago leaves 3600000 ms, so 3600
                        // seconds go to secondsToTime for display.
                        long remaining = 86400000L - (System.currentTimeMillis() - diagnosisDetailBean.getCreateTime());
                        if (remaining <= 0) {
                            // The timer disposes itself and then applies the same ended state that
                            // showDiagnosisDetail uses for an expired follow-up.
                            disposable.dispose();
                            tvTips.setVisibility(View.VISIBLE);
                            tvTips.setText("本次随访已结束！");
                            enableSendMessage(false);
                            tvClose.setText("开启随访");
                            isChatClose = true;
                            return;
                        }
                        String second = TimeUtil.secondsToTime((int) (remaining / 1000));
                        tvTips.setText(String.format("%s后随访结束", second));
                        // The tip may have been hidden when the timer started, so it is made
                        // visible on the first tick.
                        if (tvTips.getVisibility() == View.GONE){
                            tvTips.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    private void showAnswerList(List<DiagnosisDetailBean.AnswersBean> answers) {
        // Null answers become an empty list. The adapter and layout manager are created only on
        // the first call, and later calls just replace the adapter's data.
        if (answers == null) {
            answers = Collections.emptyList();
        }
        if (null == multipleItemChatAdapter) {
            multipleItemChatAdapter = new MultipleItemChatAdapter(this, answers);
            recyclerView.setAdapter(multipleItemChatAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            multipleItemChatAdapter.setNewData(answers);
        }
        // Scrolls to the newest message, which is the last item of the list.
        recyclerView.scrollToPosition(answers.size() - 1);
    }

    /**
     * One handler serves all five clickable views and branches on the view id.
     */
    @OnClick({R.id.tv_close, R.id.iv_image, R.id.tv_send, R.id.tv_last_time, R.id.tv_next_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                showSelectImagePop();
                break;
            case R.id.tv_send:
                sendMessage(etContent.getText().toString().trim(), false);
                break;
            case R.id.tv_last_time:
                // Previous and next switch the screen to that follow-up's id and reload it. The
                // reloaded detail then sets the open or closed state, the timer and the list
                // afresh.
                if (diagnosisDetailBean != null && diagnosisDetailBean.getLastFollowUpInfoId() != null) {
                    diagnosisFollowUpInfoId = diagnosisDetailBean.getLastFollowUpInfoId();
                    getDetail(diagnosisFollowUpInfoId);
                } else {
                    ToastUtil.showToast("暂无上次咨询数据");
                }
                break;
            case R.id.tv_next_time:
                if (diagnosisDetailBean != null && diagnosisDetailBean.getNextFollowUpInfoId() != null) {
                    diagnosisFollowUpInfoId = diagnosisDetailBean.getNextFollowUpInfoId();
                    getDetail(diagnosisFollowUpInfoId);
                } else {
                    ToastUtil.showToast("暂无下次咨询数据");
                }
                break;
            case R.id.tv_close:
                closeInquiry();
                break;
        }
    }

    private void closeInquiry() {
        // When the follow-up is closed, the button reopens one for the same team, patient id and
        // patient name taken from the last loaded detail, and does nothing if no detail has
        // loaded. When it is open, the button closes the current follow-up id.
        if (isChatClose) {
            if (diagnosisDetailBean == null) {
                return;
            }
            //开启 随访
            getP().openInquiry(diagnosisDetailBean.getDiagnosisDoctorTeamId(), diagnosisDetailBean.getDiagnosisPatientId(), diagnosisDetailBean.getPatientName());
        } else {
            //结束 随访
            getP().closeInquiry(diagnosisFollowUpInfoId);
        }
    }

    @OnTextChanged(R.id.et_content)
    public void onTextChange(CharSequence s, int start, int before, int count) {
        // Send is enabled whenever the box has any characters. Input made only of spaces enables
        // it, but sendMessage receives the trimmed text and rejects it as empty.
        if (etContent.getText().length() == 0) {
            tvSend.setEnabled(false);
            tvSend.setTextColor(getResources().getColor(R.color.color_gray_999999));
        } else {
            tvSend.setEnabled(true);
            tvSend.setTextColor(getResources().getColor(R.color.color_222));
        }
    }

    private void sendMessage(String messageStr, boolean isImage) {
        // Empty text, or an empty image path, shows a prompt instead of calling the presenter.
        // Otherwise the current follow-up id is sent along, and isImage tells the presenter
        // whether messageStr is a file path.
        if (TextUtils.isEmpty(messageStr)) {
            ToastUtil.showToast("请输入回复内容");
        } else {
            getP().sendMessage(messageStr, diagnosisFollowUpInfoId, isImage);
        }
    }

}
