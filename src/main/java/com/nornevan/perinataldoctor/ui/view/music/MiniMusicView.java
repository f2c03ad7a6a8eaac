/*
 * Wraps one MediaPlayer at a time and turns its callbacks into OnMusicStateListener calls.
 * startPlayMusic releases any earlier player, builds a new one and prepares it asynchronously.
 * onPrepared starts playback and posts progressTask, which re-posts itself once a second while the
 * track plays. Every control method checks the shared prepared flag, so none of them touches a
 * player that is still preparing or already released. Set the listener before startPlayMusic, or
 * onPrepared is missed.
 */
package com.nornevan.perinataldoctor.ui.view.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nornevan.perinataldoctor.R;

import java.io.IOException;

/**
 * Small audio player bar: cover, title, author, a play/pause button, a "next" button whose action
 * the owner decides, and a thin progress line. It streams the url given to startPlayMusic with a
 * MediaPlayer and reports every player event to the OnMusicStateListener. Unplugging headphones
 * pauses playback.
 */
public class MiniMusicView extends FrameLayout {

    /**
     * Delay between progress updates, in milliseconds.
     */
    private static final long PROGRESS_INTERVAL = 1000;

    private ImageView iconView;
    private ImageView playButton;
    private TextView titleView;
    private TextView authorView;
    private ProgressBar progressBar;

    private MediaPlayer mediaPlayer;
    /**
     * True only from onPrepared until releasePlayer, so pause, resume and progress reads never
     * reach a player that is still preparing or gone.
     */
    private boolean prepared;
    /**
     * Set when a track ends and cleared by a new startPlayMusic or a resume; it is read through
     * isPlayComplete.
     */
    private boolean playComplete;
    /**
     * Tracks registration so the receiver is registered at most once. unregisterReceiver throws
     * for a receiver that is not registered, so it is only called after a registration.
     */
    private boolean receiverRegistered;
    private OnMusicStateListener onMusicStateListener;
    private OnNextButtonClickListener onNextButtonClickListener;
    /**
     * Bound to the main looper so progressTask always updates the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // A post that was already queued when the player was released or reset ends here.
            if (mediaPlayer == null || !prepared) {
                return;
            }
            int current = mediaPlayer.getCurrentPosition();
            int total = mediaPlayer.getDuration();
            // getDuration returns -1 when the length is unknown, as for some streams, and the bar
            // is then left as it is. With 180000 ms total and 45000 ms played, the bar gets max
            // 180000 and progress 45000, a quarter full.
            if (total > 0) {
                progressBar.setMax(total);
                progressBar.setProgress(current);
            }
            if (onMusicStateListener != null) {
                onMusicStateListener.onProgressUpdate(current, total);
            }
            // The chain re-posts only while playing, so after a pause or the end it stops, and
            // resumeMusic or onPrepared must post it again.
            if (mediaPlayer.isPlaying()) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    private final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a running track is paused and reported; unplugging while paused or idle does
            // nothing.
            if (isPlaying()) {
                pauseMusic();
                if (onMusicStateListener != null) {
                    onMusicStateListener.onHeadsetPullOut();
                }
            }
        }
    };

    public MiniMusicView(Context context) {
        this(context, null);
    }

    public MiniMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_mini_music, this, true);
        iconView = findViewById(R.id.iv_music_icon);
        titleView = findViewById(R.id.tv_music_title);
        authorView = findViewById(R.id.tv_music_author);
        playButton = findViewById(R.id.iv_music_play);
        progressBar = findViewById(R.id.pb_music_progress);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    pauseMusic();
                } else {
                    resumeMusic();
                }
            }
        });
        findViewById(R.id.iv_music_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNextButtonClickListener != null) {
                    // The view only forwards the tap; choosing and starting the next track is up
                    // to the owner.
                    onNextButtonClickListener.OnClick();
                }
            }
        });
    }

    /**
     * Clears the texts and progress and hides the bar until the first track is shown.
     */
    public void initDefaultView() {
        titleView.setText("");
        authorView.setText("");
        progressBar.setProgress(0);
        playButton.setImageResource(R.mipmap.radio_bt_play);
        setVisibility(GONE);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setAuthor(String author) {
        authorView.setText(author);
    }

    public void setIconDrawable(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public void setOnMusicStateListener(OnMusicStateListener onMusicStateListener) {
        this.onMusicStateListener = onMusicStateListener;
    }

    public void setOnNextBtnClickListener(OnNextButtonClickListener onNextButtonClickListener) {
        this.onNextButtonClickListener = onNextButtonClickListener;
    }

    public void showMiniMusicView() {
        setVisibility(VISIBLE);
    }

    public void hideMiniMusicView() {
        setVisibility(GONE);
    }

    /**
     * Stops whatever is playing and starts streaming url. Playback begins once the player is
     * prepared (onPrepared, then onPlayMusic).
     */
    public void startPlayMusic(String url) {
        // Frees the previous player and its progress updates first, and resets prepared so the new
        // player counts as not ready until its own onPrepared.
        releasePlayer();
        playComplete = false;
        progressBar.setProgress(0);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
                playButton.setImageResource(R.mipmap.radio_bt_pause);
                if (onMusicStateListener != null) {
                    onMusicStateListener.onPrepared(mp.getDuration());
                    onMusicStateListener.onPlayMusic();
                }
                handler.post(progressTask);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playComplete = true;
                handler.removeCallbacks(progressTask);
                // The last tick can come up to a second before the end, so the bar is filled here.
                progressBar.setProgress(progressBar.getMax());
                playButton.setImageResource(R.mipmap.radio_bt_play);
                if (onMusicStateListener != null) {
                    onMusicStateListener.onMusicPlayComplete();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                notifyError(what, extra);
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // onCompletion for it.
                return true;
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (onMusicStateListener != null) {
                    onMusicStateListener.onInfo(what, extra);
                }
                return false;
            }
        });
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (onMusicStateListener != null) {
                    onMusicStateListener.onSeekComplete();
                }
            }
        });
        // A bad url or a player in the wrong state throws here. It is reported like a playback
        // error, and the early return skips registering the receiver.
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            notifyError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        registerNoisyReceiver();
    }

    public boolean isPlaying() {
        // prepared is checked first so isPlaying is never asked of a player that is still
        // preparing.
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public boolean isPlayComplete() {
        return playComplete;
    }

    public void pauseMusic() {
        if (isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressTask);
            playButton.setImageResource(R.mipmap.radio_bt_play);
            if (onMusicStateListener != null) {
                onMusicStateListener.onPauseMusic();
            }
        }
    }

    /**
     * Continues a paused track; a finished track starts again from the beginning. Does nothing
     * while the track is still being prepared.
     */
    public void resumeMusic() {
        // A player that finished is in its completed state, where start plays the track again from
        // the beginning.
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            playComplete = false;
            mediaPlayer.start();
            playButton.setImageResource(R.mipmap.radio_bt_pause);
            handler.post(progressTask);
            if (onMusicStateListener != null) {
                onMusicStateListener.onPlayMusic();
            }
        }
    }

    /**
     * Releases the player; a later startPlayMusic builds a new one.
     */
    public void destroyPlayMusic() {
        releasePlayer();
        unregisterNoisyReceiver();
        playButton.setImageResource(R.mipmap.radio_bt_play);
    }

    /**
     * Stops playback, hides the bar and tells the listener.
     */
    public void closeMiniMusicView() {
        destroyPlayMusic();
        hideMiniMusicView();
        if (onMusicStateListener != null) {
            onMusicStateListener.onCloseMiniMusicView();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the receiver but not the player, so the receiver is registered again
        // when the view returns with a player still alive.
        if (mediaPlayer != null) {
            registerNoisyReceiver();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The player itself is not released here, so audio can keep playing while the view is
        // detached; only progress updates and the receiver stop.
        handler.removeCallbacks(progressTask);
        unregisterNoisyReceiver();
        super.onDetachedFromWindow();
    }

    private void notifyError(int what, int extra) {
        // The player is released before the listener hears of the error, so a new startPlayMusic
        // is needed to play again.
        releasePlayer();
        playButton.setImageResource(R.mipmap.radio_bt_play);
        if (onMusicStateListener != null) {
            onMusicStateListener.onError(what, extra);
        }
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    private void registerNoisyReceiver() {
        if (!receiverRegistered) {
            // Registered on the application context so the same context is used for unregistering,
            // whatever context the view was built with.
            getContext().getApplicationContext().registerReceiver(noisyReceiver,
                    new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            receiverRegistered = true;
        }
    }

    private void unregisterNoisyReceiver() {
        if (receiverRegistered) {
            getContext().getApplicationContext().unregisterReceiver(noisyReceiver);
            receiverRegistered = false;
        }
    }

    public interface OnMusicStateListener {
        /**
         * Called when a track first starts and on every resume.
         */
        void onPlayMusic();

        /**
         * Called only when a playing track is paused, including by unplugged headphones.
         */
        void onPauseMusic();

        /**
         * Called only from closeMiniMusicView, after the player is released and the bar is hidden.
         */
        void onCloseMiniMusicView();

        /** @param duration track length in milliseconds */
        void onPrepared(int duration);

        /**
         * Not called for a track that stopped with an error.
         */
        void onMusicPlayComplete();

        /**
         * what and extra come from MediaPlayer, or are MEDIA_ERROR_UNKNOWN and 0 when the url
         * could not be set.
         */
        void onError(int what, int extra);

        /** Headphones were unplugged and playback was paused. */
        void onHeadsetPullOut();

        /** Sent about once a second while playing; both times in milliseconds. */
        void onProgressUpdate(int currentTimes, int totalTimes);

        void onInfo(int what, int extra);

        void onSeekComplete();
    }

    public interface OnNextButtonClickListener {
        void OnClick();
    }
}
