/* Stand-in for BasePopup 1.x (razerdp.basepopup.BasePopupWindow), not served by Maven in that API: a
   full-screen android.widget.PopupWindow over the activity, built from onCreatePopupView, that plays the
   subclass's show/exit animations on its anima view and closes on taps of the dismiss view. */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnBeforeShowCallback {
        /** Runs before each show; return false to cancel it. */
        boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnimation);
    }

    private final Activity mContext;
    private final View mPopupView;
    private final View mAnimaView;
    private final PopupWindow mPopupWindow;
    private OnDismissListener mOnDismissListener;
    private OnBeforeShowCallback mOnBeforeShowCallback;
    private int mOffsetY;
    private boolean mExiting;

    public BasePopupWindow(Activity context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Activity context, int width, int height) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        mPopupWindow = new PopupWindow(mPopupView, width, height, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mExiting = false;
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            if (mAnimaView != null && mAnimaView != dismissView) {
                // Taps on the panel itself must not reach the dismiss view behind it.
                mAnimaView.setClickable(true);
            }
        }
    }

    public abstract View onCreatePopupView();

    /** The view the show and exit animations play on; may be null. */
    public abstract View initAnimaView();

    protected abstract Animation initShowAnimation();

    protected Animation initExitAnimation() {
        return null;
    }

    /** A tap on this view closes the popup; may be null. */
    public abstract View getClickToDismissView();

    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public View findViewById(int id) {
        return mPopupView == null ? null : mPopupView.findViewById(id);
    }

    public View getPopupWindowView() {
        return mPopupView;
    }

    public Context getContext() {
        return mContext;
    }

    /** false: the back key no longer closes the popup (it goes to the activity instead). */
    public void setBackPressEnable(boolean enable) {
        mPopupWindow.setFocusable(enable);
        mPopupWindow.update();
    }

    /** Whether a touch outside the popup's window closes it. */
    public void setDismissWhenTouchOuside(boolean dismiss) {
        mPopupWindow.setOutsideTouchable(dismiss);
    }

    public void setPopupAnimaStyle(int animationStyle) {
        mPopupWindow.setAnimationStyle(animationStyle);
    }

    public void setOffsetY(int offsetY) {
        mOffsetY = offsetY;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void setOnBeforeShowCallback(OnBeforeShowCallback callback) {
        mOnBeforeShowCallback = callback;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /** Shows the popup over the whole activity. */
    public void showPopupWindow() {
        showPopupWindow(null);
    }

    /** Shows the popup under the anchor, moved down by the y offset; with no anchor, over the activity. */
    public void showPopupWindow(View anchorView) {
        if (isShowing() || mContext.isFinishing()) {
            return;
        }
        Animation showAnimation = initShowAnimation();
        if (mOnBeforeShowCallback != null
                && !mOnBeforeShowCallback.onBeforeShow(mPopupView, anchorView, showAnimation != null && mAnimaView != null)) {
            return;
        }
        if (anchorView != null) {
            mPopupWindow.showAsDropDown(anchorView, 0, mOffsetY);
        } else {
            mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, mOffsetY);
        }
        if (showAnimation != null && mAnimaView != null) {
            mAnimaView.startAnimation(showAnimation);
        }
    }

    /** Plays the exit animation, if any, then closes. */
    public void dismiss() {
        if (!isShowing() || mExiting) {
            return;
        }
        Animation exitAnimation = initExitAnimation();
        if (exitAnimation == null || mAnimaView == null) {
            dismissWithOutAnima();
            return;
        }
        mExiting = true;
        exitAnimation.setFillAfter(true);
        mAnimaView.startAnimation(exitAnimation);
        // Closes when the animation's time is up, whether or not frames were drawn.
        mAnimaView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissWithOutAnima();
            }
        }, exitAnimation.getDuration());
    }

    public void dismissWithOutAnima() {
        if (isShowing()) {
            mPopupWindow.dismiss();
        }
        mExiting = false;
    }
}
