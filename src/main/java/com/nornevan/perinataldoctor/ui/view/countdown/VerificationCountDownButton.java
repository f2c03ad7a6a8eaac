package com.nornevan.perinataldoctor.ui.view.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Send code" button: after a code is sent it is disabled for 60 seconds and shows the seconds
 * left, then it is enabled again with a resend label.
 */
public class VerificationCountDownButton extends AppCompatTextView {

    private static final long COUNT_MILLIS = 60 * 1000L;

    private CountDownTimer timer;

    public VerificationCountDownButton(Context context) {
        super(context);
    }

    public VerificationCountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCount() {
        startCountWithCustomRes(0, 0);
    }

    /**
     * @param countingBgRes background while counting (0 keeps the current one)
     * @param normalBgRes   background put back when the count ends (0 keeps the current one)
     */
    public void startCountWithCustomRes(int countingBgRes, final int normalBgRes) {
        cancel();
        setEnabled(false);
        if (countingBgRes != 0) {
            setBackgroundResource(countingBgRes);
        }
        timer = new CountDownTimer(COUNT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.format("%ss后重新获取", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                timer = null;
                setEnabled(true);
                setText("重新获取");
                if (normalBgRes != 0) {
                    setBackgroundResource(normalBgRes);
                }
            }
        };
        timer.start();
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The screens never stop the count themselves, so it ends with the view.
        cancel();
        super.onDetachedFromWindow();
    }
}
