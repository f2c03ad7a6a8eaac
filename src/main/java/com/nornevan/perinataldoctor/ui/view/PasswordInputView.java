package com.nornevan.perinataldoctor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.nornevan.perinataldoctor.R;

/**
 * Six-digit code box: the digits are typed into this EditText but drawn as dots in six cells.
 * When the sixth digit is entered the InputListener gets the whole code.
 */
public class PasswordInputView extends AppCompatEditText {

    private static final int PASSWORD_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private InputListener inputListener;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(getResources().getColor(R.color.color_gray_cccccc));
        dotPaint.setColor(getResources().getColor(R.color.color_gray_333333));
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setTextColor(Color.TRANSPARENT);
        setBackground(null);
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text itself is never drawn: only the cells and one dot per typed digit.
        float stroke = borderPaint.getStrokeWidth();
        float radius = 4 * stroke;
        rect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
        float cellWidth = rect.width() / PASSWORD_LENGTH;
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            float x = rect.left + cellWidth * i;
            canvas.drawLine(x, rect.top, x, rect.bottom, borderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        float dotRadius = Math.min(cellWidth, rect.height()) / 8;
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(rect.left + cellWidth * (i + 0.5f), rect.centerY(), dotRadius, dotPaint);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret is kept at the end, so digits are always added or deleted at the end.
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Also called from the super constructor, before inputListener is assigned.
        if (inputListener != null && text.length() == PASSWORD_LENGTH) {
            inputListener.onInputCompleted(text.toString());
        }
    }

    public interface InputListener {
        void onInputCompleted(String text);
    }
}
