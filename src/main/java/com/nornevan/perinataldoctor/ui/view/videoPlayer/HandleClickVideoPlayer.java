package com.nornevan.perinataldoctor.ui.view.videoPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * List-row player whose start can be refused: while canPlay is false a tap on start or on the
 * picture asks the owner to handle payment instead of playing. The owner can also start and
 * pause it from code, and hears when it begins playing.
 */
public class HandleClickVideoPlayer extends JZVideoPlayerStandard {

    private boolean canPlay = true;
    private CanPlayCallback canPlayCallback;

    public HandleClickVideoPlayer(Context context) {
        super(context);
    }

    public HandleClickVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Kept for MyCourseAdapter; nothing here reads the id.
     */
    public void setVideoId(String videoId) {
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public void setCanPlayCallback(CanPlayCallback canPlayCallback) {
        this.canPlayCallback = canPlayCallback;
    }

    @Override
    public void onClick(View v) {
        if (!canPlay && (v == startButton || v == thumbImageView)) {
            if (canPlayCallback != null) {
                canPlayCallback.needToPay();
            }
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (canPlayCallback != null) {
            canPlayCallback.videoPlaying();
        }
    }

    /**
     * Starts playback, or continues it when this player is the paused current one.
     */
    public void playVideo() {
        if (!canPlay) {
            if (canPlayCallback != null) {
                canPlayCallback.needToPay();
            }
            return;
        }
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PREPARING) {
            return;
        }
        if (currentState == CURRENT_STATE_PAUSE && isCurrentPlay()) {
            JZMediaManager.start();
            onStatePlaying();
        } else {
            startVideo();
        }
    }

    /**
     * Pauses this player if it is the one playing.
     */
    public void stopVideo() {
        if (currentState == CURRENT_STATE_PLAYING && isCurrentPlay()) {
            JZMediaManager.pause();
            onStatePause();
        }
    }

    public interface CanPlayCallback {
        /** Playback was refused because canPlay is false. */
        void needToPay();

        /** Playback started. */
        void videoPlaying();
    }
}
