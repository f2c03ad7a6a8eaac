/*
 * Edit text that shows a clear icon in the right compound-drawable slot while it has focus and
 * holds text, and empties itself when a touch is released over that icon. The constructors lead
 * into init, which picks the icon and registers the view as its own focus listener and text
 * watcher. onFocusChange records focus in a field that onTextChanged then reads, so the icon
 * follows both focus and text length. setClearIconVisible shows or hides the icon by swapping the
 * right drawable, and onTouchEvent hit-tests against whichever right drawable is present at that
 * moment.
 */
package com.nornevan.perinataldoctor.ui.view.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.utils.SelectorUtil;

/**
 * 带清除功能的编辑框
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * When false, onFocusChange and onTextChanged never touch the right drawable, so the clear
     * icon stays as init left it. It is read from the layout attribute only when no right drawable
     * was given in XML; setShowClearBtn changes it at runtime.
     */
    private boolean showClearBtn = true;

    /**
     * Icon kept while hidden, because setClearIconVisible(false) removes it from the compound
     * drawables; its bounds are set once in init.
     */
    private Drawable mClearDrawable;

    /**
     * Last focus state seen by onFocusChange; onTextChanged only updates the icon while this is
     * true.
     */
    private boolean hasFoucs;

    public ClearEditText(Context context) {
        this(context, null);
    }

    /**
     * Optional; called only after a tap on the icon has emptied the text.
     */
    private OnClearTextListener onClearTextListener;

    public void setOnClearTextListener(OnClearTextListener onClearTextListener) {
        this.onClearTextListener = onClearTextListener;
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passes the platform edit-text style attribute as the default, so the view keeps normal
        // EditText styling when inflated from XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setHintTextColor(getResources().getColor(R.color.color_gray_cccccc));

        // 获取Drawable
        mClearDrawable = getCompoundDrawables()[2];

        // When a right drawable is declared in XML it becomes the clear icon and the attribute
        // read below is skipped, so showClearBtn stays true in that case.
        if (mClearDrawable == null) { //未设置右侧图标时使用默认清除图标
            mClearDrawable = SelectorUtil.newSelector(R.mipmap.shut_down_ico, R.mipmap.shut_down_ico, R.mipmap.shut_down_ico, R.mipmap.shut_down_ico);
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
            // Reads the first attribute of the ClearEditText styleable, defaulting to true when
            // absent; the array is recycled straight after.
            showClearBtn = array.getBoolean(0, true);
            array.recycle();
        }

        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to the
        // intrinsic size before the icon is first shown.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距 之间我们就算点击了图标，
     * 竖直方向上需要落在图标所在的高度范围内
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The right drawable is present only while the icon is shown or when one was set
                // in XML, so a hidden clear icon cannot be tapped.
                if (null != getCompoundDrawables()[2]) {
                    //是否触摸在DrawableRight上，是则清空文本，否则执行默认行为
                    int eventX = (int) event.getX();
                    int eventY = (int) event.getY();
                    //减去ico大小，那么点击的地方大致就是这个范围
                    int ico = getCompoundDrawables()[2].getBounds().height();
                    // Centres the icon vertically: for a 100 px tall view and a 40 px icon,
                    // vmargin is 30, so eventY must lie strictly between 30 and 70.
                    int vmargin = (getHeight() - ico) / 2;
                    // The total right padding includes the icon and its drawable padding, so this
                    // range is the strip between the start of the icon area and the plain right
                    // padding.
                    boolean isInnerWidth = (eventX > (getWidth() - getTotalPaddingRight()) && eventX < (getWidth() - getPaddingRight()));
                    boolean isInnerHeight = (eventY > vmargin && eventY < (vmargin + ico));
                    boolean canClear = isInnerWidth && isInnerHeight;
                    if (canClear) {
                        // Setting empty text fires onTextChanged, which hides the icon while the
                        // view is focused.
                        this.setText("");
                        if (onClearTextListener != null) {
                            onClearTextListener.OnClearText();
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Always defers to the superclass, so the release also acts as a normal touch on the
        // field, even after the text was cleared.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored even when showClearBtn is false, so onTextChanged sees the current state if the
        // button is enabled later.
        this.hasFoucs = hasFocus;
        if (showClearBtn) { //如果不显示清除按钮，就什么都不用做
            // Gaining focus shows the icon only when text is already present; losing focus always
            // hides it.
            if (hasFocus) {
                setClearIconVisible(getText().length() > 0);
            } else {
                setClearIconVisible(false);
            }
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // are.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // s is the new full text, so an emptied field hides the icon and any non-empty one shows
        // it; without focus nothing changes.
        if (showClearBtn && hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 隐藏或者显示右边的按钮
     *
     * @param showClearBtn 是否显示清除按钮
     */
    public void setShowClearBtn(boolean showClearBtn) {
        // Takes effect on the next focus or text change; the icon currently shown is not refreshed
        // here.
        this.showClearBtn = showClearBtn;
    }

    /**
     * Notified from onTouchEvent after the icon tap has cleared the text.
     */
    public interface OnClearTextListener {
        void OnClearText();
    }
}
