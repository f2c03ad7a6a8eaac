/*
 * Plays one video and lets the user share it. The video ID, price, free flag and an optional label
 * come from intent extras. onCreate reads these, binds the views around an empty player and then
 * requests the video details using the ticket and terminal user ID. renderUI fills the player,
 * thumbnail, title, label, click count and description from the reply, and keeps the URLs, title
 * and description in fields that shareLink later puts into the share sheet. Pausing the activity
 * pauses playback, the back key goes to the player first, and destroying the activity releases all
 * players.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.jzvd.JZVideoPlayerStandard;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.VedioDetailData;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class VedioActivity extends BaseActivity {

    private Toolbar toolbar;
    private JZVideoPlayerStandard jzVideoPlayerStandard;

    private String videoId;//视频id
    private String price; //视频价格
    private boolean isFree;//是否免费
    private String lableName;
    private TextView tv_title;
    private TextView tv_lable;
    private TextView tv_count;
    private TextView tv_videoDescription;
    private String videoUrl = "";
    private String imgUrl = "";
    private String shareUrl = "";
    private String title = "";
    private String description = "";
    private String doctorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio);
        getIntentData();
        initView();
        getVedioDetailData();
    }

    private void getIntentData() {
        videoId = getIntent().getStringExtra("videoId");
        price = getIntent().getStringExtra("price");
        isFree = getIntent().getBooleanExtra("isFree", false);
        lableName = getIntent().getStringExtra("lableName");
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VedioActivity.this.finish();
            }
        });
        jzVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);
        // 0: normal window mode
        jzVideoPlayerStandard.setUp("", 0, "");
        tv_title = findViewById(R.id.tv_title);
        tv_lable = findViewById(R.id.tv_lable);
        // A label passed in the intent takes priority; renderUI fills the label from the server
        // only when none was passed.
        if (!TextUtils.isEmpty(lableName)) {
            tv_lable.setText(lableName);
        }
        tv_count = findViewById(R.id.tv_count);
        tv_videoDescription = findViewById(R.id.tv_videoDescription);
    }

    private void getVedioDetailData() {
        showKProgressHUD();
        // Called on start and again from the share button as a retry; each call shows the progress
        // HUD.
        Api.getUserService().getVedioDetailData(getTicketNo(), getTerminalUserId(), videoId)
                .compose(XApi.<BaseModel<VedioDetailData>>getApiTransformer())
                .compose(XApi.<BaseModel<VedioDetailData>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<VedioDetailData>>() {
                    @Override
                    protected void onFail(NetError error) {
                        showErrorToast(error);
                        // After a failure the share button has no listener yet, because it is
                        // attached only in renderUI, so sharing stays unavailable until a request
                        // succeeds.
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<VedioDetailData> model) {
                        renderUI(model.data);
                    }
                });
    }

    private void renderUI(VedioDetailData data) {
        videoUrl = data.videoUrl;
        imgUrl = data.videoImageUrl;
        shareUrl = data.shareUrl;
        title = data.title;
        description = data.videoDescription;
        // The real URL replaces the empty setup done in initView.
        jzVideoPlayerStandard.setUp(videoUrl, 0, "");
        GlideImageLoader.displayNormalImage(baseActivity, imgUrl, jzVideoPlayerStandard.thumbImageView);
        tv_title.setText(data.title);
        if (TextUtils.isEmpty(lableName)) {
            tv_lable.setText(data.labelName);
        }
        // A null or empty click count is shown as 0.
        tv_count.setText(TextUtils.isEmpty(data.clickCount) ? "0" : data.clickCount);
        // When the server sent no share URL, tapping share fetches the details again instead of
        // opening a share with an empty link.
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(shareUrl)) {
                    getVedioDetailData();
                } else {
                    shareLink();
                }
            }
        });
        tv_videoDescription.setText(data.videoDescription);
    }

    private void shareLink() {
        // Builds a web-link card from the values renderUI saved and offers exactly four share
        // targets.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(this, imgUrl));
        web.setDescription(description);//描述
        new ShareAction(baseActivity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .withMedia(web)
                .open();
    }

    /**
     * onResult switches to the UI thread before showing its toast; onError and onCancel show
     * theirs on whatever thread calls them.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            runOnUiThread(new Runnable() {
                public void run() {
                    ToastUtil.showToast("成功了");
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast("失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToast("取消了");
        }
    };

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JZVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 3: playing
        if (jzVideoPlayerStandard.currentState == 3) {
            // Clicking the start button while the player is playing toggles it to paused, so
            // leaving the screen stops playback without releasing the player.
            jzVideoPlayerStandard.startButton.performClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static call releases every player instance, not only this screen's.
        JZVideoPlayerStandard.releaseAllVideos();
    }
}
