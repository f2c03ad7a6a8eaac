/*
 * Shows one consultation's chat to the doctor and lets the doctor reply with text or a single
 * picture, or close the consultation. initData reads the consult id and group id from the intent,
 * asks the presenter for the detail and registers imListener. Each detail result goes to
 * showDiagnosisDetail, which sets the title, the previous/next links, the send controls, the tips
 * bar and the message list. A successful send or close, and each new message in the same group,
 * call getDetail again. A one-second Rx timer held in disposable rewrites the tips text until
 * getDetail or onDestroy disposes it.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.nornevan.perinataldoctor.model.inquiry.OnlineChatDetail;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.OnlineChatPresenter;
import com.nornevan.perinataldoctor.ui.activity.inquiry.view.OnlineChatView;
import com.nornevan.perinataldoctor.ui.activity.patient.adapter.OnlineChatAdapter;
import com.nornevan.perinataldoctor.utils.DoubleClickUtil;
import com.nornevan.perinataldoctor.utils.IMHelper;
import com.nornevan.perinataldoctor.utils.KeyBoardUtils;
import com.nornevan.perinataldoctor.utils.PopWindowHelper;
import com.nornevan.perinataldoctor.utils.RxUtil;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.TimeUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.yanyusong.y_divideritemdecoration.Dp2Px;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPicker;

/**
 * 在线聊天界面
 */

public class OnlineChatActivity extends BaseMvpActivity<OnlineChatPresenter> implements OnlineChatView {

    /**
     * Intent extra key for the consult id; start writes it and getIntentData reads it back.
     */
    public static final String DIAGNOSIS_CONSULT_ID = "DIAGNOSIS_CONSULT_ID";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    @BindView(R.id.ll_action_group)
    LinearLayout llActionGroup;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_refund_tips)
    ImageView ivRefundTips;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    /**
     * 问诊id
     */
    private String diagnosisConsultId;

    /**
     * Last detail given to showDiagnosisDetail; it stays null until the first result, which the
     * previous/next handlers check, and the timer reads it on every tick.
     */
    private OnlineChatDetail diagnosisDetailBean;

    /**
     * Created on first use in showSelectImagePop and reused afterwards, though its content view is
     * inflated again each time.
     */
    private PopWindowHelper selectImagePop;

    private OnlineChatAdapter multipleItemChatAdapter;

    /**
     * Countdown subscription; a non-null, undisposed value means a timer is running, which
     * startUpdateTimer relies on to avoid starting a second one.
     */
    private Disposable disposable;

    /**
     * IM group of this chat, used to mark its messages read and to filter messages in onNewMsg.
     */
    private String groupId;


    /**
     * 启动咨询界面
     *
     * @param context
     * @param consultInfoId
     */
    public static void start(Context context, String consultInfoId, String groupId) {
        Intent starter = new Intent(context, OnlineChatActivity.class);
        starter.putExtra(DIAGNOSIS_CONSULT_ID, consultInfoId);
        // The group id travels under the literal key "groupId", which initData reads with the same
        // literal.
        starter.putExtra("groupId", groupId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The consult id must be read before getDetail below, which requests the detail for it.
        getIntentData();
        setToolBar(toolbar, "");
        setStatusBar(getStatusBarColor());
        tvClose.setVisibility(View.GONE);
        getDetail(diagnosisConsultId);
        // Read before readMsg and addImListeners, which both act on this chat's group.
        groupId = getIntent().getStringExtra("groupId");
        tvClose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Marks the group's messages read on opening, then subscribes to new ones; onDestroy
        // removes this same listener.
        IMHelper.getInstance().readMsg(groupId);
        IMHelper.getInstance().addImListeners(imListener);
        // showAnswerList pushes each detail's answers into this adapter.
        multipleItemChatAdapter = new OnlineChatAdapter(OnlineChatActivity.this);
        recyclerView.setAdapter(multipleItemChatAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer touch the views, and unregisters the listener
        // so the IMHelper singleton stops calling into this activity.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
        IMHelper.getInstance().removeImListeners(imListener);
        super.onDestroy();
    }

    /**
     * 获取详情
     *
     * @param consultInfoId
     */
    private void getDetail(String consultInfoId) {
        // Disposes the running countdown before each reload; showDiagnosisDetail starts a new one
        // if the new detail still allows replies, because startUpdateTimer returns early while a
        // live timer exists.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
        getP().getDiagnosisDetail(consultInfoId);
    }

    private void getIntentData() {
        diagnosisConsultId = getIntent().getStringExtra(DIAGNOSIS_CONSULT_ID);
    }

    @Override
    public OnlineChatPresenter newP() {
        return new OnlineChatPresenter();
    }

    @Override
    public void showDiagnosisDetail(OnlineChatDetail bean) {
        // A null detail leaves the screen as it was.
        if (bean == null) return;
        this.diagnosisDetailBean = bean;
        tvTitle.setText(StringUtils.getStringNotNull(bean.getPatientName()));
        String lastConsultInfoId = bean.getLastConsultInfoId();
        String nextConsultInfoId = bean.getNextConsultInfoId();
        // With neither a previous nor a next consult the link bar is hidden and the list gets 10
        // dp top and bottom padding; otherwise each link shows only when its id is non-empty, and
        // the divider only when both are.
        if (TextUtils.isEmpty(lastConsultInfoId) && TextUtils.isEmpty(nextConsultInfoId)) {
            llActionGroup.setVisibility(View.GONE);
            recyclerView.setPadding(0, Dp2Px.convert(OnlineChatActivity.this, 10.0F), 0, Dp2Px.convert(OnlineChatActivity.this, 10.0F));
        } else {
            llActionGroup.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(lastConsultInfoId)) {
                tvLastTime.setVisibility(View.VISIBLE);
            } else {
                tvLastTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(nextConsultInfoId)) {
                tvNextTime.setVisibility(View.VISIBLE);
            } else {
                tvNextTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(lastConsultInfoId) && !TextUtils.isEmpty(nextConsultInfoId)) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }

        long consultTime = bean.getConsultTime();
        long firstAnswerTime = bean.getFirstAnswerTime();
        // Milliseconds left in the 24-hour window (86,400,000 ms) counted from the first answer; a
        // first answer 2 hours ago gives 86,400,000 − 7,200,000 = 79,200,000 ms, and zero or less
        // means the window has passed.
        long lastTime = 86400000L - (System.currentTimeMillis() - firstAnswerTime);

        // Branches are tried in order: a shut-down consult still inside its window stays open for
        // replies; otherwise a consult asked more than 24 hours ago is closed with a tip chosen by
        // status; then closed and refused statuses are closed; any other status stays open with
        // the countdown.
        if ("QUESTION_STATUS_SHUTDOWN".equalsIgnoreCase(bean.getConsultStatus()) && lastTime > 0) {
            enableSendMessage(true);
            startUpdateTimer();
            if ("QUESTION_STATUS_ANSWER".equals(bean.getConsultStatus())) {
                tvClose.setVisibility(View.GONE);
            } else {
                tvClose.setVisibility(View.VISIBLE);
            }
        } else if (System.currentTimeMillis() - consultTime > 86400000L) {
            if ("QUESTION_STATUS_CANCELED".equalsIgnoreCase(bean.getConsultStatus())) {
                tvTips.setText("抱歉，您未在24小时内回复，咨询已失效。");
            } else if ("QUESTION_STATUS_REFUSAL_ANSWER".equals(bean.getConsultStatus())) {
                tvTips.setText("本次咨询已取消！");
            } else {
                tvTips.setText("本次咨询已结束！");
            }
            // The tips bar is shown here directly because no countdown is started in this branch
            // to show it.
            tvTips.setVisibility(View.VISIBLE);
            llTips.setVisibility(View.VISIBLE);
            enableSendMessage(false);
            tvClose.setVisibility(View.GONE);
        } else if ("QUESTION_STATUS_CLOSED".equals(bean.getConsultStatus())) {
            tvTips.setText("本次咨询已结束！");
            enableSendMessage(false);
            tvTips.setVisibility(View.VISIBLE);
            llTips.setVisibility(View.VISIBLE);
            tvClose.setVisibility(View.GONE);
        } else if ("QUESTION_STATUS_REFUSAL_ANSWER".equals(bean.getConsultStatus())) {
            tvTips.setText("本次咨询已取消！");
            enableSendMessage(false);
            tvTips.setVisibility(View.VISIBLE);
            llTips.setVisibility(View.VISIBLE);
            tvClose.setVisibility(View.GONE);
        } else {
            // Default for statuses not matched above: replies are allowed and the timer fills the
            // tips bar from its first tick, one second after it starts.
            enableSendMessage(true);
            startUpdateTimer();
            if ("QUESTION_STATUS_ANSWER".equals(bean.getConsultStatus())) {
                tvClose.setVisibility(View.GONE);
            } else {
                tvClose.setVisibility(View.VISIBLE);
            }
        }
        // The list and the refund badge are refreshed after every branch, closed consults
        // included.
        showAnswerList(bean.getAnswers());
        showRefundTips(bean);
    }

    /**
     * 待回复时短暂展示退款提示
     *
     * @param bean
     */
    private void showRefundTips(OnlineChatDetail bean) {
        // Shown only while the status is QUESTION_STATUS_ANSWER, then hidden after 2000 ms by a
        // Runnable posted on the badge view itself.
        if (bean != null && "QUESTION_STATUS_ANSWER".equals(bean.getConsultStatus())) {
            ivRefundTips.setVisibility(View.VISIBLE);
            ivRefundTips.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivRefundTips.setVisibility(View.GONE);
                }
            }, 2000);
        }
    }

    @Override
    public void showSendMessageResult(BaseModel status, boolean isImage) {
        // On success the detail is reloaded so the sent message appears in the answers list; only
        // text sends clear the input, since an image send never used it. On failure the input
        // keeps its text for another try.
        if (status.isSuccess()) {
            getDetail(diagnosisConsultId);
            if (!isImage) {
                etContent.getText().clear();
            }
        } else {
            ToastUtil.showToast(status.getErrorMsg());
        }
    }

    // 启用或禁用发送消息
    private void enableSendMessage(boolean enable) {
        // Disabling also hides the close link, so any call with false removes it; enabling leaves
        // tvClose to the caller.
        if (enable) {
            etContent.setEnabled(true);
            tvSend.setEnabled(true);
            ivImage.setEnabled(true);
            ivImage.setAlpha(1f);
        } else {
            etContent.setEnabled(false);
            tvSend.setEnabled(false);
            ivImage.setEnabled(false);
            ivImage.setAlpha(0.3f);
            tvClose.setVisibility(View.GONE);
        }
    }

    private void showSelectImagePop() {
        // Hides the soft keyboard before the picker sheet opens at the bottom of llContainer.
        KeyBoardUtils.hideKeyBoard(this, ivImage);
        if (selectImagePop == null) {
            selectImagePop = new PopWindowHelper();
        }
        View selectImagePopView = LayoutInflater.from(this).inflate(R.layout.pop_choose_photo, null);
        // The camera and album options both dismiss the sheet and start the picker for one photo
        // with request code 233, which onActivityResult matches.
        selectImagePop.with(this)
                .setContentView(selectImagePopView)
                .setAnimStyle(R.style.bottomShowAnimStyle)
                .setNeedMask(true)
                .showAtLocation(llContainer, Gravity.BOTTOM, 0, 0)
                .setOnClickListener(R.id.tv_take_picture, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectImagePop.dimiss();
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setOpenCamera(true)
                                .start(OnlineChatActivity.this, 233);
                    }
                })
                .setOnClickListener(R.id.tv_album, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectImagePop.dimiss();
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(false)
                                .setOpenCamera(false)
                                .setPreviewEnabled(false)
                                .start(OnlineChatActivity.this, 233);
                    }
                })
                .setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectImagePop.dimiss();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 233 that carries data is handled: a SELECTED_PHOTOS
        // list gives its first path, otherwise the camera path extra is used, and a null path is
        // then stopped by the empty check in sendMessage.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 233 && data != null) {
                ArrayList<String> listExtra = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (listExtra != null) {
                    compressImage(listExtra.get(0));
                } else {
                    String path = data.getStringExtra("CAMEAR_PATH");
                    compressImage(path);
                }
            }
        }
    }

    /**
     * Passes the path straight to sendMessage as an image; no resizing or compression happens in
     * this method.
     */
    private void compressImage(String s) {
        sendMessage(s, true);
    }

    // 开启倒计时更新器
    private void startUpdateTimer() {
        // Returns early while a timer is live, so repeated detail results do not stack timers;
        // getDetail disposes the timer first when a reload should restart it.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            return;
        }
        // Ticks every second on the schedulers RxUtil applies; each tick recomputes from the
        // current clock rather than counting ticks, so a late tick still shows the correct time.
        this.disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .compose(RxUtil.rxObservableHelper())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long firstAnswerTime = diagnosisDetailBean.getFirstAnswerTime();
                        long lastTime = 86400000L - (System.currentTimeMillis() - firstAnswerTime);
                        // Milliseconds are truncated to whole seconds before formatting;
                        // 79,200,500 ms becomes 79,200 s.
                        String countdowntime = TimeUtil.secondsToTime((int) (lastTime / 1000));
                        String tips;
                        // 患者待回复
                        if ("QUESTION_STATUS_ANSWER".equals(diagnosisDetailBean.getConsultStatus())) {
                            long time = System.currentTimeMillis() - diagnosisDetailBean.getConsultTime();
                            countdowntime = TimeUtil.secondsToTime((int) (time / 1000));
                            tips = "患者已等待您%s，请尽快回复心急的患者哦";
                        } else {
                            tips = "%s后自动结束咨询";
                        }
                        tvTips.setText(String.format(tips, countdowntime));
                        // Shows the tips bar on the first tick if an earlier state left it hidden.
                        if (llTips.getVisibility() == View.GONE) {
                            llTips.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void showAnswerList(List<OnlineChatDetail.AnswersBean> answers) {
        // Hands the presenter's image key to the adapter, replaces the whole list with this
        // detail's answers and scrolls to the last one.
        multipleItemChatAdapter.setKey(getP().getImageKey());
        multipleItemChatAdapter.setNewData(answers);
        recyclerView.scrollToPosition(answers.size() - 1);
    }

    @OnClick({R.id.tv_last_time, R.id.tv_next_time, R.id.iv_image, R.id.tv_send, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_last_time:
                // No detail yet or a null id gives a toast; an empty-string id is not caught here,
                // but showDiagnosisDetail hides the link in that case.
                if (diagnosisDetailBean == null || diagnosisDetailBean.getLastConsultInfoId() == null) {
                    ToastUtil.showToast("暂无上次咨询数据");
                } else {
                    // Loads the other consult into this screen; diagnosisConsultId is not changed,
                    // so sending and closing still act on the consult the screen was opened with.
                    getDetail(diagnosisDetailBean.getLastConsultInfoId());
                }
                break;
            case R.id.tv_next_time:
                if (diagnosisDetailBean == null || diagnosisDetailBean.getNextConsultInfoId() == null) {
                    ToastUtil.showToast("暂无下次咨询数据");
                } else {
                    getDetail(diagnosisDetailBean.getNextConsultInfoId());
                }
                break;
            case R.id.iv_image:
                showSelectImagePop();
                break;
            case R.id.tv_send:
                // Taps repeated within DoubleClickUtil's interval are dropped, in addition to the
                // debouncing of the click binding.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // The text is trimmed, so input made only of spaces is rejected by the empty check
                // in sendMessage.
                sendMessage(etContent.getText().toString().trim(), false);
                break;
            case R.id.tv_close:
                closeInquiry();
                break;
        }
    }

    /**
     * 关闭问诊
     */
    private void closeInquiry() {
        getP().closeHealthInquiry(diagnosisConsultId);
    }

    @Override
    public void showCloseResult(BaseModel model) {
        // On success the link is hidden at once and the detail reloaded; the toast shows the
        // model's error message in both cases.
        if (model.isSuccess()) {
            tvClose.setVisibility(View.GONE);
            getDetail(diagnosisConsultId);
        }
        ToastUtil.showToast(model.getErrorMsg());
    }

    @OnTextChanged(R.id.et_content)
    public void onTextChange(CharSequence text, int start, int before, int count) {
        // Any non-empty text enables Send, spaces included, which sendMessage then rejects after
        // trimming.
        if ((etContent.getText().length()) == 0) {
            tvSend.setEnabled(false);
        } else {
            tvSend.setEnabled(true);
        }
    }

    /**
     * 发送消息
     *
     * @param text
     * @param isImage
     */
    private void sendMessage(String text, boolean isImage) {
        // Shared by text and image sends; an empty or null text or path stops here with a toast
        // before the presenter is called.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast("请输入回复内容");
            return;
        }
        getP().sendMessage(text, diagnosisConsultId, isImage);
    }

    /**
     * 监听IM消息回调
     */
    private IMHelper.IMListener imListener = new IMHelper.IMListener() {
        // Only onNewMsg does any work; the other callbacks are left empty.
        @Override
        public void onUnreadMsgTotalChanged(long totalUnreadCount) {

        }

        @Override
        public void onNewConversation(List<V2TIMConversation> conversations) {

        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversations) {

        }

        @Override
        public void onNewMsg(V2TIMMessage message) {
            // Ignores messages from other groups. For this group it marks them read and reloads
            // the launch consult through getDetail, which also stops the countdown.
            String msgGroupId = message.getGroupID();
            // TextUtils.equals treats two nulls as equal, so a message with no group id matches
            // only when groupId is null too.
            if (TextUtils.equals(msgGroupId, groupId)) {
                IMHelper.getInstance().readMsg(groupId);
                getDetail(diagnosisConsultId);
            }
        }

        @Override
        public void onGetConversationList(List<V2TIMConversation> v2TIMConversations) {

        }

    };
}
