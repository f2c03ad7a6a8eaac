/*
 * Password field with an eye icon in the right compound-drawable slot that toggles between masked
 * and plain text when pressed. initView reads the two icon resource ids, onTextChanged shows the
 * icon matching isPasswordVisible only while there is text, and onTouchEvent hands a press on the
 * icon to viewOrHidePassword, which flips the transformation method, the icon and the flag
 * together.
 */
package com.nornevan.perinataldoctor.ui.view.edittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.nornevan.perinataldoctor.R;

/**
 * 有眼睛的密码输入框
 */
public class ViewPwdEditText extends AppCompatEditText {
    /**
     * Reassigned on every text change, press and toggle, so it only mirrors the right drawable
     * last set or read.
     */
    private Drawable drawableRight;

    private static final int DRAWABLE_LEFT = 0;
    private static final int DRAWABLE_TOP = 1;
    /**
     * Index of the right drawable in getCompoundDrawables(), used by the touch hit test.
     */
    private static final int DRAWABLE_RIGHT = 2;
    private static final int DRAWABLE_BOTTOM = 3;

    /**
     * True while text is shown in plain form; starts false, matching the masked state.
     */
    private boolean isPasswordVisible = false;
    private int visibleIcon;
    private int unvisibleIcon;

    public ViewPwdEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public ViewPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ViewPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPwdEditText);
        // Index 1 of the styleable gives the open-eye icon and index 0 the closed-eye icon; each
        // falls back to a default mipmap when unset.
        this.visibleIcon = typedArray.getResourceId(1, R.mipmap.ic_eye_open);
        this.unvisibleIcon = typedArray.getResourceId(0, R.mipmap.ic_eye_close);
        drawableRight = getResources().getDrawable(isPasswordVisible ? visibleIcon : unvisibleIcon);
        typedArray.recycle();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (getText().toString().length() > 0) {

            // If this runs before initView has stored the ids, they are still 0 and the fallbacks
            // pick the default eye icons.
            if (isPasswordVisible)
                drawableRight = getResources().getDrawable(visibleIcon != 0 ? visibleIcon : R.mipmap.ic_eye_open);
            else
                drawableRight = getResources().getDrawable(unvisibleIcon != 0 ? unvisibleIcon : R.mipmap.ic_eye_close);
        } else {
            // With no text the eye icon is removed, so there is nothing to press.
            drawableRight = null;
        }
        // Replaces all four slots, leaving only the right icon; the intrinsic-bounds variant sizes
        // it, so getBounds().width() is usable in onTouchEvent.
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            drawableRight = getCompoundDrawables()[DRAWABLE_RIGHT];

            // The hit test is horizontal only and fires on the press, not the release: with a 600
            // px wide view and a 48 px icon, any x from 552 counts. The event is then consumed, so
            // the superclass never sees it.
            if (drawableRight != null && event.getX() >= (getWidth() - drawableRight.getBounds().width())) {
                viewOrHidePassword();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void viewOrHidePassword() {

        if (isPasswordVisible) {
            setTransformationMethod(PasswordTransformationMethod.getInstance());
            drawableRight = getResources().getDrawable(unvisibleIcon);
        } else {


            // The plain transformation is applied only when there is text; the icon and flag
            // switch either way.
            if (!getText().toString().equals(""))
                setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            drawableRight = getResources().getDrawable(visibleIcon);
        }

        // Flipped after both branches, so the next call takes the opposite branch.
        isPasswordVisible = !isPasswordVisible;
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
    }
}
