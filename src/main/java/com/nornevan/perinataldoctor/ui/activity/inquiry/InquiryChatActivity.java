/*
 * Shows one consultation's detail and chat thread, and lets the doctor reply with text or an
 * image. getDetail asks the presenter for a ConsultDetailBean, and showDiagnosisDetail renders it:
 * the title, the package banner, the previous/next links, the status tips, the send controls and
 * the answer list. The same reload runs after a successful send or close, when switching to the
 * previous or next consultation, and when the IM listener sees a message for this group. One
 * Disposable holds a once-per-second countdown that rewrites the tip text, and getDetail disposes
 * it first so the next render decides whether to restart it. The list's top padding is recomputed
 * in several places from whether the package banner and the previous/next action group are
 * visible.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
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
import com.nornevan.perinataldoctor.model.inquiry.ConsultDetailBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.InquiryChatPresenter;
import com.nornevan.perinataldoctor.ui.activity.inquiry.view.InquiryChatView;
import com.nornevan.perinataldoctor.ui.activity.patient.adapter.MultipleChatAdapter;
import com.nornevan.perinataldoctor.utils.DPToPx;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.DoubleClickUtil;
import com.nornevan.perinataldoctor.utils.IMHelper;
import com.nornevan.perinataldoctor.utils.KeyBoardUtils;
import com.nornevan.perinataldoctor.utils.PopWindowHelper;
import com.nornevan.perinataldoctor.utils.RxUtil;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.TimeUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.yanyusong.y_divideritemdecoration.Dp2Px;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPicker;

/**
 * 详情与聊天
 */
public class InquiryChatActivity extends BaseMvpActivity<InquiryChatPresenter> implements InquiryChatView {

    /**
     * Intent key for the consultation id, used by start and getIntentData; the group id travels
     * under the literal key "groupId" instead.
     */
    public static final String DIAGNOSIS_CONSULT_ID = "DIAGNOSIS_CONSULT_ID";

    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_package)
    LinearLayout llPackage;
    @BindView(R.id.tv_vip_package)
    TextView tvVipPackage;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.iv_drop_down)
    ImageView ivDropDown;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.iv_refund_tips)
    ImageView ivRefundTips;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.ll_action_group)
    LinearLayout llActionGroup;
    /**
     * Created lazily on the first showAnswerList call, then reused; later refreshes only replace
     * its data.
     */
    private MultipleChatAdapter multipleItemChatAdapter;
    /**
     * Consultation currently on screen. It changes when the doctor opens the previous or next
     * consultation, so later sends, closes and reloads target the new id.
     */
    private String diagnosisConsultId;
    /**
     * Kept across openings of the image chooser; only its content view is inflated again each
     * time.
     */
    private PopWindowHelper selectImagePop;
    /**
     * Touch start on the package banner, set on ACTION_DOWN; the swipe test compares it with
     * mCurPosY.
     */
    private float mPosX;
    private float mPosY;
    /**
     * Latest touch position on the banner, updated on every ACTION_MOVE.
     */
    private float mCurPosX;
    private float mCurPosY;
    /**
     * Last rendered detail, null until the first non-null showDiagnosisDetail call; the menu,
     * navigation and package clicks check it before use.
     */
    private ConsultDetailBean diagnosisDetailBean;
    /**
     * Countdown subscription; disposed by getDetail before each reload and by onDestroy.
     */
    private Disposable disposable;
    /**
     * IM group of this chat; onNewMsg ignores messages whose group id differs.
     */
    private String groupId;

    /**
     * Puts both ids in the intent. initData reads the consult id through getIntentData and the
     * group id directly.
     */
    public static void start(Context context, String consultId, String groupId) {
        Intent intent = new Intent(context, InquiryChatActivity.class);
        intent.putExtra(DIAGNOSIS_CONSULT_ID, consultId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before getDetail below, because getDetail requests the id that this call
        // stores.
        getIntentData();
        // 初始化toolbar
        setToolBar(toolbar, "");
        setStatusBar(getStatusBarColor());
        getDetail(diagnosisConsultId);

        // Installs the upward-swipe gesture that collapses the package banner.
        initTouchListener();

        initView();

        // Assigned before the listener is registered, so onNewMsg compares against a real group
        // id.
        groupId = getIntent().getStringExtra("groupId");
        IMHelper.getInstance().addImListeners(imListener);
        // readMsg is called for this group on open and again for each new message of the group.
        IMHelper.getInstance().readMsg(groupId);

    }

    private void initView() {
        // Underlines the previous/next consultation links.
        tvLastTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvNextTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListener() {
        // Without being clickable, a view that returns false from onTouch for ACTION_DOWN gets no
        // later MOVE or UP events, and the swipe could never be seen.
        llPackage.setClickable(true);
        llPackage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // DOWN resets the current position to the start, so a tap with no MOVE
                        // gives a zero delta and never collapses the banner.
                        mPosX = motionEvent.getX();
                        mPosY = motionEvent.getY();
                        mCurPosX = mPosX;
                        mCurPosY = mPosY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = motionEvent.getX();
                        mCurPosY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only an upward swipe of more than 10 raw pixels counts. For example,
                        // DOWN at y=200 and the last MOVE at y=185 give -15, and the banner
                        // collapses; ending at y=195 gives -5 and nothing happens; any downward
                        // motion is ignored.
                        if (mCurPosY - mPosY < 0
                                && (Math.abs(mCurPosY - mPosY) > 10)) {
                            //向上滑动
                            llPackage.setVisibility(View.GONE);
                            ivDropDown.setVisibility(View.VISIBLE);
                            if (llActionGroup.getVisibility() == View.VISIBLE) {
                                // Collapsed banner: the top padding is 60 dp when the
                                // previous/next group is shown and 32 dp otherwise, the same
                                // values showAnswerList uses for a hidden banner.
                                recyclerView.setPadding(0, DPToPx.dp2px(InquiryChatActivity.this, 60), 0, Dp2Px.convert(InquiryChatActivity.this, 10));
                            } else {
                                recyclerView.setPadding(0, DPToPx.dp2px(InquiryChatActivity.this, 32), 0, Dp2Px.convert(InquiryChatActivity.this, 10));
                            }
                        }
                        break;


                }
                // Returning false leaves the layout's own click handling in place.
                return false;
            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the team entry handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_team, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the team list for the loaded detail's team id; a tap before the detail arrives
        // does nothing but is still consumed.
        if (item.getItemId() == R.id.menu_team) {
            if (diagnosisDetailBean != null) {
                TeamListActivity.start(InquiryChatActivity.this, diagnosisDetailBean.getDiagnosisDoctorTeamId());
            }
        }
        return true;
    }

    /**
     * Registered in initData and removed in onDestroy; only onNewMsg does anything.
     */
    private IMHelper.IMListener imListener = new IMHelper.IMListener() {
        @Override
        public void onGetConversationList(List<V2TIMConversation> list) {

        }

        @Override
        public void onNewMsg(V2TIMMessage v2TIMMessage) {
            // For a message of this group, marks the group read and reloads the whole detail
            // instead of appending the message locally.
            if (TextUtils.equals(v2TIMMessage.getGroupID(), groupId)) {
                IMHelper.getInstance().readMsg(groupId);
                getDetail(diagnosisConsultId);
            }
        }

        @Override
        public void onNewConversation(List<V2TIMConversation> list) {

        }

        @Override
        public void onUnreadMsgTotalChanged(long l) {

        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> list) {

        }
    };

    // 销毁activitiy时将子线程关闭
    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer write to this activity's views, then
        // unregisters the IM listener.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        IMHelper.getInstance().removeImListeners(imListener);
        super.onDestroy();
    }

    /**
     * 获取详情
     *
     * @param diagnosisConsultId
     */
    private void getDetail(String diagnosisConsultId) {
        // Stopping the old countdown here matters: startUpdateTimer returns early while a timer is
        // live, so without this a consultation that is now closed or expired would keep getting
        // countdown text over its end tip. showDiagnosisDetail restarts the timer only when the
        // consultation is still open.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        getP().getDiagnosisDetail(diagnosisConsultId);
    }

    /**
     * 获取intent参数
     */
    private void getIntentData() {
        diagnosisConsultId = getIntent().getStringExtra(DIAGNOSIS_CONSULT_ID);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inquiry_chat;
    }

    @Override
    public InquiryChatPresenter newP() {
        return new InquiryChatPresenter();
    }

    /**
     * 展现详情
     *
     * @param diagnosisDetailBean
     */
    @Override
    public void showDiagnosisDetail(ConsultDetailBean diagnosisDetailBean) {
        // A null detail leaves whatever is on screen unchanged.
        if (diagnosisDetailBean == null) {
            return;
        }
        // Stored before rendering, because the countdown and the click handlers read this field.
        this.diagnosisDetailBean = diagnosisDetailBean;


        tvClose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // With no package order, the title is the patient name alone (through getStringNotNull).
        // Otherwise it becomes patient name, a hyphen, doctor name and the member-service-group
        // suffix.
        if (TextUtils.isEmpty(diagnosisDetailBean.getPackageOrderId())) {
            tvTitle.setText(StringUtils.getStringNotNull(diagnosisDetailBean.getPatientName()));
        } else {
            String titleName = "" + diagnosisDetailBean.getPatientName() + "-" + diagnosisDetailBean.getDoctorName() + "医生会员服务群";
            tvTitle.setText(titleName);
        }
        // The banner text and the end date are filled only when a package name exists. getEndTime
        // is treated as epoch milliseconds and shown as yyyy-MM-dd.
        if (!TextUtils.isEmpty(diagnosisDetailBean.getOrderPackageName())) {
            String packages = String.format("%s - %s >>", diagnosisDetailBean.getOrderPackageName(), diagnosisDetailBean.getOrderPackageMenuName());
            tvVipPackage.setText(packages);
            Date endTime = new Date(diagnosisDetailBean.getEndTime());
            String datetime = DateUtil.date2Str(endTime, "yyyy-MM-dd");
            tvEndTime.setText(String.format("截止时间：%s", datetime));
        }

        String lastInfo = diagnosisDetailBean.getLastConsultInfoId();
        String nextInfo = diagnosisDetailBean.getNextConsultInfoId();
        // With neither a previous nor a next id, the action group is hidden and the list gets 32
        // dp of top padding. Otherwise the group is shown with 65 dp, except for the duration
        // rights type, whose group visibility is left as it was.
        if (TextUtils.isEmpty(lastInfo) && TextUtils.isEmpty(nextInfo)) {
            llActionGroup.setVisibility(View.GONE);
            recyclerView.setPadding(0, Dp2Px.convert(this, 32), 0, Dp2Px.convert(this, 10));
        } else {
            if (!"HEALTH_CONSULT_DURATION".equals(diagnosisDetailBean.getRightsType())) {
                llActionGroup.setVisibility(View.VISIBLE);
                recyclerView.setPadding(0, Dp2Px.convert(this, 65), 0, Dp2Px.convert(this, 10));
            }
            // Each link is shown only when its own id is non-empty.
            if (!TextUtils.isEmpty(lastInfo)) {
                tvLastTime.setVisibility(View.VISIBLE);
            } else {
                tvLastTime.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(nextInfo)) {
                tvNextTime.setVisibility(View.VISIBLE);
            } else {
                tvNextTime.setVisibility(View.GONE);
            }

            // The divider between the links appears only when both are visible.
            if (TextUtils.isEmpty(lastInfo) || TextUtils.isEmpty(nextInfo)) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        // Duration-type package. A past end time means expired: tip shown, sending off, close
        // hidden. A refused or cancelled status shows the refund tip and turns sending off.
        // Otherwise sending is on, and the close link is hidden only while the status is
        // QUESTION_STATUS_ANSWER. This branch never starts the countdown.
        if ("HEALTH_CONSULT_DURATION".equals(diagnosisDetailBean.getRightsType())) {
            if (diagnosisDetailBean.getEndTime() < System.currentTimeMillis()) {
                tvTips.setText("该服务包已到期");
                llTips.setVisibility(View.VISIBLE);
                tvClose.setVisibility(View.GONE);
                enableSendMessage(false);
            } else if ("QUESTION_STATUS_REFUSAL_ANSWER".equals(diagnosisDetailBean.getConsultStatus())
                    || "QUESTION_STATUS_CANCELED".equalsIgnoreCase(diagnosisDetailBean.getConsultStatus())) {
                tvTips.setText("该服务包已退款！");
                llTips.setVisibility(View.VISIBLE);
                enableSendMessage(false);
            } else {
                enableSendMessage(true);
                if ("QUESTION_STATUS_ANSWER".equals(diagnosisDetailBean.getConsultStatus())) {
                    tvClose.setVisibility(View.GONE);
                } else {
                    tvClose.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Per-question consultation, limited to 24 hours (86,400,000 ms) from creation.
            // Created 25 hours ago, millis is 90,000,000, which is above the limit, so it is shown
            // as ended with a tip chosen by status.
            long time = diagnosisDetailBean.getCreateTime();
            long millis = System.currentTimeMillis() - time;
            long ONE_DAY = 24 * 60 * 60 * 1000;
            if (millis > ONE_DAY) {
                if ("QUESTION_STATUS_CANCELED".equalsIgnoreCase(diagnosisDetailBean.getConsultStatus())) {
                    tvTips.setText("抱歉，您未在24小时内回复，咨询已失效。");
                } else if ("QUESTION_STATUS_REFUSAL_ANSWER".equals(diagnosisDetailBean.getConsultStatus())) {
                    tvTips.setText("本次咨询已取消！");
                } else {
                    tvTips.setText("本次咨询已结束！");
                }

                llTips.setVisibility(View.VISIBLE);
                enableSendMessage(false);
                tvClose.setVisibility(View.GONE);
            } else {
                // Within 24 hours, a closed or refused consultation shows its end tip and turns
                // sending off. Any other status turns sending on and starts the countdown, which
                // then makes the tip visible.
                if ("QUESTION_STATUS_CLOSED".equals(diagnosisDetailBean.getConsultStatus())) {
                    tvTips.setText("本次咨询已结束！");
                    enableSendMessage(false);
                    llTips.setVisibility(View.VISIBLE);
                    tvClose.setVisibility(View.GONE);
                } else if ("QUESTION_STATUS_REFUSAL_ANSWER".equals(diagnosisDetailBean.getConsultStatus())) {
                    tvTips.setText("本次咨询已取消！");
                    enableSendMessage(false);
                    llTips.setVisibility(View.VISIBLE);
                    tvClose.setVisibility(View.GONE);
                } else {
                    enableSendMessage(true);
                    startUpdateTimer();
                    if ("QUESTION_STATUS_ANSWER".equals(diagnosisDetailBean.getConsultStatus())) {
                        tvClose.setVisibility(View.GONE);
                    } else {
                        tvClose.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // The list and the refund hint are drawn after the status branches. The last check hides
        // the close link for duration packages even where an earlier branch showed it.
        showAnswerList(diagnosisDetailBean.getAnswers());
        showRefundTips(diagnosisDetailBean);
        if ("HEALTH_CONSULT_DURATION".equalsIgnoreCase(diagnosisDetailBean.getRightsType())) {
            tvClose.setVisibility(View.GONE);
        }
    }

    /**
     * 显示退款tips
     *
     * @param bean
     */
    private void showRefundTips(ConsultDetailBean bean) {
        if (bean == null) {
            return;
        }

        // The refund hint only appears in QUESTION_STATUS_ANSWER, and again on every refresh that
        // finds this status.
        boolean isWaiting = "QUESTION_STATUS_ANSWER".equals(bean.getConsultStatus());
        if (!isWaiting) {
            return;
        }

        ivRefundTips.setVisibility(View.VISIBLE);
        // Hidden again after 2000 ms, posted on the image view itself.
        ivRefundTips.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivRefundTips.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * 发送结果，成功后刷新详情
     *
     * @param isImage
     */
    @Override
    public void showSendMessageResult(BaseModel model, boolean isImage) {
        // On success the detail is reloaded, so the sent message comes back from the presenter
        // rather than being added here. Only a text send clears the input, so an image send keeps
        // any draft. On failure the input is kept and the error message is toasted.
        if (model.isSuccess()) {
            getDetail(diagnosisConsultId);
            if (!isImage) {
                etContent.getText().clear();
            }
        } else {
            ToastUtil.showToast(model.getErrorMsg());
        }

    }

    /**
     * 设置发送按钮的状态
     *
     * @param isEnable
     */
    private void enableSendMessage(boolean isEnable) {
        // Turns the input, the send button and the image button on or off together; when off, the
        // image button is dimmed to 30% alpha.
        if (isEnable) {
            etContent.setEnabled(true);
            tvSend.setEnabled(true);
            ivImage.setEnabled(true);
            ivImage.setAlpha(1f);
        } else {
            etContent.setEnabled(false);
            tvSend.setEnabled(false);
            ivImage.setEnabled(false);
            ivImage.setAlpha(0.3f);
        }
    }

    /**
     * 弹出选择图片
     */
    private void showSelectImagePop() {
        // Hides the keyboard before the bottom pop-up opens over llContainer.
        KeyBoardUtils.hideKeyBoard(this, ivImage);
        if (selectImagePop == null) {
            selectImagePop = new PopWindowHelper();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_choose_photo, null);
        selectImagePop
                .with(this)
                .setContentView(view)
                .setAnimStyle(R.style.bottomShowAnimStyle)
                .setNeedMask(true)
                .showAtLocation(llContainer, Gravity.BOTTOM, 0, 0)
                .setOnClickListener(R.id.tv_take_picture, new View.OnClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        // The pop-up closes before the permission request. The camera option also
                        // needs CAMERA, and both options start the picker with request code 233.
                        selectImagePop.dimiss();

                        RxPermissions rxPermissions = new RxPermissions(InquiryChatActivity.this);
                        rxPermissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        PhotoPicker.builder()
                                                .setPhotoCount(1)
                                                // 启动相机和结果码
                                                .setOpenCamera(true)
                                                .start(InquiryChatActivity.this, 233);
                                    } else {
                                        // Any denied permission shows the permission dialog naming
                                        // the storage and camera groups.
                                        showPermissionManagerDialog("存储,相机");
                                    }
                                });
                    }
                })
                .setOnClickListener(R.id.tv_album, new View.OnClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        selectImagePop.dimiss();
                        RxPermissions rxPermissions = new RxPermissions(InquiryChatActivity.this);
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        // Album mode picks a single photo, with no camera tile and
                                        // no preview.
                                        PhotoPicker.builder()
                                                .setPhotoCount(1)
                                                .setShowCamera(false)
                                                .setOpenCamera(false)
                                                .setPreviewEnabled(false)
                                                .start(InquiryChatActivity.this, 233);
                                    } else {
                                        showPermissionManagerDialog("存储");
                                    }
                                });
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
        // Camera and album share request code 233. A SELECTED_PHOTOS list means the album was
        // used, and only its first path is sent; without it, the path is read from the CAMEAR_PATH
        // extra under that exact key.
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos != null) { // 图库选择
                    compressImage(photos.get(0));
                } else {
                    compressImage(data.getStringExtra("CAMEAR_PATH"));
                }
            }
        }
    }

    /**
     * 发送图片
     */
    private void compressImage(String filePath) {
        // Hands the path straight to sendMessage as an image; an empty path ends in the "please
        // enter content" toast.
        sendMessage(filePath, true);
    }

    /**
     * 诊中询问倒计时
     */
    private void startUpdateTimer() {
        // 计时器已在运行则不重复启动
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }

        // Ticks every 1000 ms, with the first tick after one second. Each tick recomputes from
        // createTime instead of counting ticks, so a late tick still shows the right time.
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .compose(RxUtil.rxObservableHelper())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long ONE_DAY = 24 * 60 * 60 * 1000;
                        long time = diagnosisDetailBean.getCreateTime();
                        long millis = System.currentTimeMillis() - time;
                        // Remaining time until the 24-hour cutoff. Created 2 hours ago, surplus is
                        // 86,400,000 - 7,200,000 = 79,200,000 ms, which gives 79,200 seconds for
                        // TimeUtil to format.
                        long surplus = ONE_DAY - millis;
                        int seconds = (int) (surplus / 1000);
                        String dateTime = TimeUtil.secondsToTime(seconds);

                        // In QUESTION_STATUS_ANSWER the tip shows how long the patient has waited
                        // instead. Under 10 minutes (600,000 ms) it is a fixed prompt; at 15
                        // minutes, mille is 900,000, giving 900 seconds in the waiting message.
                        if ("QUESTION_STATUS_ANSWER".equals(diagnosisDetailBean.getConsultStatus())) {
                            // 回复中
                            long mille = System.currentTimeMillis() - diagnosisDetailBean.getCreateTime();
                            // 10分钟之内
                            long TEN_MINUTES = 10 * 60 * 1000;
                            if (mille < TEN_MINUTES) {
                                tvTips.setText("请尽快回复患者哦");
                            } else {
                                seconds = (int) (mille / 1000);
                                String dateTime1 = TimeUtil.secondsToTime(seconds);
                                tvTips.setText(String.format("患者已等待您%s，请尽快回复心急的患者哦", dateTime1));
                            }
                        } else {
                            // Any other open status shows the countdown to automatic end.
                            tvTips.setText(String.format("%s后自动结束咨询", dateTime));
                        }

                        // tips
                        if (llTips.getVisibility() == View.GONE) {
                            // Makes the tip visible, since the open-consultation branch of
                            // showDiagnosisDetail does not show it itself.
                            llTips.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 显示响应list
     */
    private void showAnswerList(List<ConsultDetailBean.AnswersBean> answersBeans) {
        // A null list is drawn as empty.
        if (answersBeans == null) {
            answersBeans = Collections.emptyList();
        }
        // Only on the first render, the first answer's patient entry takes the consultation begin
        // time as its create time; later refreshes and previous/next navigation skip this.
        if (multipleItemChatAdapter == null) {
            //获取第一条消息，处理首次时间问题
            if (answersBeans.size() > 0) {
                ConsultDetailBean.AnswersBean answersBean = answersBeans.get(0);
                answersBean.getPATIENT().setCreateTime(diagnosisDetailBean.getBeginTime());
            }
            multipleItemChatAdapter = new MultipleChatAdapter(this);
            recyclerView.setAdapter(multipleItemChatAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        // The presenter's image key is passed to the adapter on every refresh, before the new
        // data.
        multipleItemChatAdapter.setKey(getP().getImageKey());
        multipleItemChatAdapter.setNewData(answersBeans);
        // 滚动到最后一条消息的位
        recyclerView.scrollToPosition(answersBeans.size() - 1);

        // Top padding by layout: banner and action group both shown gives 110 dp; only one of them
        // gives 60 dp; neither gives 32 dp. The bottom stays 10 dp.
        if (llPackage.getVisibility() == View.VISIBLE) {
            if (llActionGroup.getVisibility() == View.VISIBLE) {
                recyclerView.setPadding(0, DPToPx.dp2px(this, 110), 0, Dp2Px.convert(this, 10));
            } else {
                recyclerView.setPadding(0, DPToPx.dp2px(this, 60), 0, Dp2Px.convert(this, 10));
            }
        } else {
            if (llActionGroup.getVisibility() == View.VISIBLE) {
                recyclerView.setPadding(0, DPToPx.dp2px(this, 60), 0, Dp2Px.convert(this, 10));
            } else {
                recyclerView.setPadding(0, DPToPx.dp2px(this, 32), 0, Dp2Px.convert(this, 10));
            }
        }
    }

    /**
     * One handler for all ButterKnife-bound clicks, dispatched by view id.
     */
    @OnClick({R.id.tv_close, R.id.tv_send, R.id.iv_image, R.id.tv_next_time, R.id.tv_last_time, R.id.tv_vip_package, R.id.iv_drop_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_drop_down:
                popPackageDetail();
                break;
            case R.id.iv_image:
                showSelectImagePop();
                break;
            case R.id.tv_close:
                closeInquiry();
                break;
            case R.id.tv_last_time:
                // 上一次咨询
                if (diagnosisDetailBean == null || diagnosisDetailBean.getLastConsultInfoId() == null) {
                    ToastUtil.showToast("暂无上次咨询数据");
                } else {
                    diagnosisConsultId = diagnosisDetailBean.getLastConsultInfoId();
                    getDetail(diagnosisConsultId);
                }
                break;
            case R.id.tv_next_time:
                // 下次一次咨询
                if (diagnosisDetailBean == null || diagnosisDetailBean.getNextConsultInfoId() == null) {
                    ToastUtil.showToast("暂无下次咨询数据");
                } else {
                    diagnosisConsultId = diagnosisDetailBean.getNextConsultInfoId();
                    getDetail(diagnosisConsultId);
                }
                break;
            case R.id.tv_vip_package:
                // The package detail opens only once a detail has loaded.
                if (diagnosisDetailBean == null) {
                    return;
                }
                ServiceDetailActivity.start(this, diagnosisDetailBean.getPackageOrderId());
                break;
            case R.id.tv_send:
                // Repeated taps are dropped. The text is trimmed, so a whitespace-only input
                // reaches the empty-content toast.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                sendMessage(etContent.getText().toString().trim(), false);
                break;
            default:
                break;
        }
    }

    /* 展开服务包详情*/
    private void popPackageDetail() {
        // Undoes the swipe collapse and restores the expanded padding: 110 dp with the action
        // group, 60 dp without.
        llPackage.setVisibility(View.VISIBLE);
        ivDropDown.setVisibility(View.GONE);
        if (llActionGroup.getVisibility() == View.VISIBLE) {
            recyclerView.setPadding(0, DPToPx.dp2px(this, 110), 0, Dp2Px.convert(this, 10));
        } else {
            recyclerView.setPadding(0, DPToPx.dp2px(this, 60), 0, Dp2Px.convert(this, 10));
        }
    }

    /* 关闭咨询*/
    private void closeInquiry() {
        // Asks the presenter to close the current consultation; the answer comes back through
        // showCloseResult.
        getP().closeHealthInquiry(diagnosisConsultId);
    }

    @Override
    public void showCloseResult(BaseModel result) {
        // On success the close link is hidden at once and the detail reloaded. The result's error
        // message is toasted in both cases.
        if (result.isSuccess()) {
            tvClose.setVisibility(View.GONE);
            getDetail(diagnosisConsultId);
        }
        ToastUtil.showToast(result.getErrorMsg());
    }

    /**
     * 输入框监听
     *
     * @param text
     */
    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChange(CharSequence text, int start, int before, int count) {
        // Enables sending only while the input has text. This runs on each change, so it can turn
        // the send button on after enableSendMessage turned it off.
        if (etContent.getText().length() == 0) {
            tvSend.setEnabled(false);
        } else {
            tvSend.setEnabled(true);
        }
    }

    /**
     * 发送信息
     */
    private void sendMessage(String content, boolean isImage) {
        // Shared guard for text and image sends: empty content never reaches the presenter.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入回复内容");
            return;
        }
        getP().sendMessage(content, diagnosisConsultId, isImage);
    }
}
