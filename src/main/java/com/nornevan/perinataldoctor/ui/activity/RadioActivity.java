/*
 * Shows one audio item's details and plays its audio, with a seek bar and a share action. onCreate
 * reads voiceId, price and lableName from the intent, binds the views, then fetches the detail by
 * voiceId. renderUI stores the share fields, builds a fresh MediaPlayer for the voice URL and
 * fills the text views. While audio plays, a Timer copies the player position into the seek bar
 * every 10 ms. Dragging the bar seeks the player. The timer and player are torn down on stop, on
 * completion and on destroy.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.RadioDetailData;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.utils.TimeUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/***电台详情***/
public class RadioActivity extends BaseActivity {

    private String voiceId, price, lableName;
    private Toolbar toolbar;
    private TextView tv_play_time, tv_play_all_time, tv_title, tv_lable, tv_count, tv_videoDescription;
    private ImageView iv_play_pause;
    private SeekBar seekBar;
    /**
     * A cancelled java.util.Timer cannot be scheduled again, so each press of play creates a new
     * Timer and TimerTask into these fields.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    private MediaPlayer mPlayer;
    /**
     * These start empty and are filled by renderUI; the share click uses an empty shareUrl to tell
     * that the detail has not loaded yet.
     */
    private String shareUrl = "", title = "", description = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);
        // Intent data must be read before initView, because initView shows lableName on the label
        // view.
        getIntentData();
        initView();
        getRadioDetailData();
        setStatusBar(getStatusBarColor());
    }

    private void getIntentData() {
        voiceId = getIntent().getStringExtra("voiceId");
        price = getIntent().getStringExtra("price");
        lableName = getIntent().getStringExtra("lableName");
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_play_time = findViewById(R.id.tv_play_time);
        seekBar = findViewById(R.id.seekBar);
        tv_play_all_time = findViewById(R.id.tv_play_all_time);
        iv_play_pause = findViewById(R.id.iv_play_pause);
        tv_title = findViewById(R.id.tv_title);
        tv_lable = findViewById(R.id.tv_lable);
        if (!TextUtils.isEmpty(lableName))
            tv_lable.setText(lableName);
        tv_count = findViewById(R.id.tv_count);
        tv_videoDescription = findViewById(R.id.tv_videoDescription);
    }

    private void getRadioDetailData() {
        Api.getUserService().getRadioDetailData(getTicketNo(), getTerminalUserId(), voiceId)
                .compose(XApi.<BaseModel<RadioDetailData>>getApiTransformer())
                .compose(XApi.<BaseModel<RadioDetailData>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<RadioDetailData>>() {
                    @Override
                    public void onNext(BaseModel<RadioDetailData> radioDetailDataBaseModel) {
                        // The detail and its data are used without a null check, so renderUI
                        // relies on the server returning data for this voiceId.
                        renderUI(radioDetailDataBaseModel.data);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        showErrorToast(error);
                        checkLoginStatus(error);
                    }
                });
    }

    private void renderUI(RadioDetailData data) {
        // Kept in fields because shareLink runs later from a click and builds the share card from
        // them.
        shareUrl=data.shareUrl;
        title=data.title;
        description=data.voiceDescription;
        // The player is set up before the text views are filled. It is set up again each time a
        // detail arrives, which also happens when the share click re-fetches.
        initPlayVoiceLogic(data);
        tv_title.setText(data.title);
        // A label name passed in the intent wins over the server's labelName; the server value is
        // shown only when the intent had none.
        if (TextUtils.isEmpty(lableName))
            tv_lable.setText(data.labelName);
        tv_count.setText(TextUtils.isEmpty(data.clickCount) ? "0" : data.clickCount);
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a share URL, the click fetches the detail again instead of sharing. The
                // user has to tap again once it arrives.
                if (!TextUtils.isEmpty(shareUrl))
                    shareLink();
                else
                    getRadioDetailData();
            }
        });
        tv_videoDescription.setText(data.voiceDescription);

    }

    /**
     * The player is prepared asynchronously; the duration shows and play and seek work once it is
     * prepared. An IOException from setDataSource or prepareAsync is only logged, and the
     * listeners below are still set up.
     */
    private void initPlayVoiceLogic(RadioDetailData data) {
        // A previous timer and player are torn down first, so a repeated renderUI never leaves two
        // players or two timers running.
        if (mTimer != null)
            mTimer.cancel();
        if (mPlayer != null)
            mPlayer.release();
        mPlayer = new MediaPlayer();
        // Play and seek stay disabled until onPrepared enables them. If setDataSource or
        // prepareAsync fails, they remain disabled.
        seekBar.setEnabled(false);
        iv_play_pause.setEnabled(false);
        try {
            mPlayer.setDataSource(data.voiceUrl);
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        iv_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer != null) {
                        // The same button toggles: pause and stop the timer while playing,
                        // otherwise start and begin a new timer.
                        if (mPlayer.isPlaying()) {
                            mPlayer.pause();
                            iv_play_pause.setImageResource(R.mipmap.icon_audio_play);
                            mTimer.cancel();
                        } else {
                            mPlayer.start();// 开始播放
                            iv_play_pause.setImageResource(R.mipmap.icon_audio_stop);
                            // 实例化Timer类，设置0毫秒之后每隔10毫秒执行一次
                            mTimer = new Timer();
                            mTimerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        // This runs on the Timer's background thread, not the UI
                                        // thread. A position read that throws is swallowed, so the
                                        // tick fails quietly.
                                        seekBar.setProgress(mPlayer.getCurrentPosition());
                                    } catch (Exception e) {
                                        // The player may have been released while this tick ran.
                                    }
                                }
                            };
                            mTimer.schedule(mTimerTask, 0, 10);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                iv_play_pause.setImageResource(R.mipmap.icon_audio_play);
                // On completion the player rewinds to 0 and the bar resets, so the next press of
                // play starts from the beginning.
                if (mTimer != null)
                    mTimer.cancel();
                mPlayer.seekTo(0);
                seekBar.setProgress(0);
            }
        });
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // 显示总时长
                tv_play_all_time.setText(TimeUtil.secToTime3(mp.getDuration() / 1000));
                // 初始化seekBar的最大值
                seekBar.setMax(mp.getDuration());
                seekBar.setEnabled(true);
                iv_play_pause.setEnabled(true);
            }
        });
        // 设置seekBar的监听器
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the user lets go of the thumb, not on every progress
                // change during a drag.
                mPlayer.seekTo(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean arg2) {
                // Progress is in milliseconds and is converted to whole seconds for display. For
                // example, progress 75500 becomes 75 before formatting.
                tv_play_time.setText(TimeUtil.secToTime3(progress / 1000));
            }
        });
    }

    // 友盟Sdk分享逻辑
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The success toast is posted to the UI thread; the error and cancel toasts are shown
            // directly from the callback thread.
            runOnUiThread(new Runnable() {
                @Override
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

    private void shareLink() {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);
        web.setThumb(new UMImage(this, R.mipmap.icon_og));
        web.setDescription(description);
        // The share panel offers four targets, and every share card uses the fixed thumbnail
        // resource icon_og.
        new ShareAction(baseActivity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .withMedia(web)
                .open();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is paused when the screen stops but not resumed on return; the icon shows play,
        // so the user has to start it again.
        if (mPlayer != null && mPlayer.isPlaying()) {// 正在播放
            mPlayer.pause();
            iv_play_pause.setImageResource(R.mipmap.icon_audio_play);
            mTimer.cancel();
        }
    }

    /**
     * The timer is cancelled before the player is released; a tick already running catches the
     * failure of getCurrentPosition. mPlayer is set to null so the play button's null
     * check skips it.
     */
    @Override
    public void onDestroy() {
        // 销毁Activity时关闭定时器
        if (mTimer != null)
            mTimer.cancel();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

}
