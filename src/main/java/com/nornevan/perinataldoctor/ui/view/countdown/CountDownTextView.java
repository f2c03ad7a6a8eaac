package com.nornevan.perinataldoctor.ui.view.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * TextView that counts down once a second. While counting it shows onTickText with the time left
 * put in for %s: whole seconds plus "s" when isSecond is set, otherwise HH:mm:ss. At the end it
 * shows onFinishText (if set) and calls the listener.
 */
public class CountDownTextView extends AppCompatTextView {

    private long millisInFuture;
    private String onTickText = "%s";
    private String onFinishText;
    private boolean isSecond;
    private CountDownTimer timer;
    private CountDownTextViewListener countDownTextViewListener;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setOnTickText(String onTickText) {
        this.onTickText = onTickText;
    }

    public void setOnFinishText(String onFinishText) {
        this.onFinishText = onFinishText;
    }

    public void setIsSecond(boolean isSecond) {
        this.isSecond = isSecond;
    }

    public void setCountDownTextViewListener(CountDownTextViewListener countDownTextViewListener) {
        this.countDownTextViewListener = countDownTextViewListener;
    }

    /**
     * Starts from millisInFuture again; a count already running is cancelled first.
     */
    public void startCount() {
        cancel();
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.format(onTickText, formatTime(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                timer = null;
                if (onFinishText != null) {
                    setText(onFinishText);
                }
                if (countDownTextViewListener != null) {
                    countDownTextViewListener.onFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * Stops the count without calling the listener.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private String formatTime(long millis) {
        // Rounded up, so the first tick of a 60 s count shows 60 and the last one 1.
        long seconds = (millis + 999) / 1000;
        if (isSecond) {
            return seconds + "s";
        }
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public interface CountDownTextViewListener {
        void onFinish();
    }
}
