/*
 * Wraps one MiniMusicView in a static shared controller that forwards playback commands to the
 * view and turns its play, pause and close events into app broadcasts. setDataAndPlayMusic fills
 * in a track's text and icon, starts it, shows the view, and records the origin tag and position
 * that later broadcasts carry. The view's state events send status 1 for play, 2 for pause and 3
 * for close, while completion hides the view. playTestMusic swaps the next-button handler so that
 * clicks alternate between two fixed tracks.
 */
package com.nornevan.perinataldoctor.ui.view.music;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.nornevan.perinataldoctor.R;

public class MiniMusicViewController {

    /**
     * Shared instance that getInstance replaces whenever it is given a different view.
     */
    private static MiniMusicViewController miniMusicViewController;

    private MiniMusicView musicView;
    private Context context;
    /**
     * Read and flipped only by the next-button handler set in playTestMusic, and it starts false
     * on each new instance.
     */
    private boolean isChange = false;

    /**
     * Sent as extras in every broadcast; they stay null and 0 until setDataAndPlayMusic first
     * runs.
     */
    private String come_from;
    private int playPosition;

    /**
     * A new instance is built whenever the view passed differs from the one in use, so the
     * latest context and view are the ones controlled.
     */
    public static MiniMusicViewController getInstance(Context context, MiniMusicView musicView) {
        // Views are compared by reference, so passing the same view with another context keeps the
        // old instance and its old context.
        if (miniMusicViewController == null || miniMusicViewController.musicView != musicView) {
            miniMusicViewController = new MiniMusicViewController(context, musicView);
        }
        return miniMusicViewController;
    }

    private MiniMusicViewController(Context context, final MiniMusicView musicView) {
        this.context = context;
        this.musicView = musicView;
        // Reset the view before the listeners are attached.
        musicView.initDefaultView();

        // By default the next button closes the view, and playTestMusic later replaces this
        // handler.
        musicView.setOnNextBtnClickListener(new MiniMusicView.OnNextButtonClickListener() {
            @Override
            public void OnClick() {
                closeMiniMusicView();
            }
        });

        musicView.setOnMusicStateListener(new MiniMusicView.OnMusicStateListener() {
            @Override
            public void onPlayMusic() {
                sendMiniMusicViewOnPlayOrPauseBroadcast(1);
            }

            @Override
            public void onPauseMusic() {
                sendMiniMusicViewOnPlayOrPauseBroadcast(2);
            }

            @Override
            public void onCloseMiniMusicView() {
                sendMiniMusicViewOnPlayOrPauseBroadcast(3);
            }

            @Override
            public void onPrepared(int duration) {

            }

            @Override
            public void onMusicPlayComplete() {
                // Completion calls hideMiniMusicView, not closeMiniMusicView, so the view can be
                // shown again with showMiniMusicView.
                hideMiniMusicView();
            }

            @Override
            public void onError(int what, int extra) {

            }

            @Override
            public void onHeadsetPullOut() {

            }

            @Override
            public void onProgressUpdate(int currentTimes, int totalTimes) {

            }

            @Override
            public void onInfo(int what, int extra) {

            }

            @Override
            public void onSeekComplete() {

            }
        });

    }

    /**
     * Sends an implicit broadcast with the fixed action, so every receiver registered for that
     * action gets the status code plus the stored origin and position.
     */
    private void sendMiniMusicViewOnPlayOrPauseBroadcast(int status) {
        Intent intent = new Intent();
        intent.setAction("com.nornevan.perinataldoctor.MiniMusicViewOnPlayOrPauseReceiver");
        intent.putExtra("come_from", come_from);
        intent.putExtra("playPosition", playPosition);
        intent.putExtra("playStatus", status);
        context.sendBroadcast(intent);
    }

    public void setDataAndPlayMusic(String title, String author, int raw, String playUrl, String come_from, int playPosition) {
        musicView.setTitleText(title);
        musicView.setAuthor(author);
        // raw is used as a drawable resource id, and an id that does not resolve makes getDrawable
        // throw.
        musicView.setIconDrawable(ContextCompat.getDrawable(context, raw));
        musicView.startPlayMusic(playUrl);
        musicView.showMiniMusicView();  //第一次需要显示，之后通过点击按钮来关闭
        // These are set after playback starts, so a broadcast raised inside startPlayMusic or
        // showMiniMusicView would carry the previous track's values.
        this.come_from = come_from;
        this.playPosition = playPosition;
    }

    public boolean isPlaying() {
        return musicView.isPlaying();
    }

    public boolean isPlayComplete() {
        return musicView.isPlayComplete();
    }

    public void pauseMusic() {
        musicView.pauseMusic();
    }

    public void resumeMusic() {
        musicView.resumeMusic();
    }

    public void destroyPlayMusic() {
        musicView.destroyPlayMusic();
    }

    public void closeMiniMusicView() {
        musicView.closeMiniMusicView();
    }

    public void hideMiniMusicView() {
        musicView.hideMiniMusicView();
    }

    public void showMiniMusicView() {
        musicView.showMiniMusicView();
    }

    public void playTestMusic() {
        // An empty origin and position -1 mark these test tracks in the broadcasts they cause.
        setDataAndPlayMusic("感冒竟是怀孕征兆？",
                "张明",
                R.mipmap.radio_bitmap,
                "http://audio.example/school/voice/5ad998e7e4b00877f5507d9c/5ad998e7e4b00877f5507d9c.mp3",
                "",
                -1);
        // The test player toggles between two tracks each time the next button is clicked
        musicView.setOnNextBtnClickListener(new MiniMusicView.OnNextButtonClickListener() {
            @Override
            public void OnClick() {
                // With isChange false, the first click plays the second track and sets the flag.
                // The next click plays the first track again and clears it.
                if (!isChange) {
                    setDataAndPlayMusic("防辐射，你一直都做错了",
                            "陈红",
                            R.mipmap.radio_bitmap,
                            "http://audio.example/school/voice/5ad99deee4b00877f5507da0/5ad99deee4b00877f5507da0.mp3",
                            "",
                            -1);
                    isChange = true;
                } else {
                    setDataAndPlayMusic("感冒竟是怀孕征兆？",
                            "张明",
                            R.mipmap.radio_bitmap,
                            "http://audio.example/school/voice/5ad998e7e4b00877f5507d9c/5ad998e7e4b00877f5507d9c.mp3",
                            "",
                            -1);
                    isChange = false;
                }
            }
        });
    }

}
