/* Stand-in for DynamicInputView (com.library.dynamicinput), not served by Maven: a multi-line text box
   with a live character count under it. */
package com.library.dynamicinput;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DynamicInputView extends LinearLayout {
    private final EditText editText;
    private final TextView countView;

    public DynamicInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(4);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        countView = new TextView(context);
        countView.setGravity(Gravity.END);
        countView.setTextColor(0xff999999);
        addView(countView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                countView.setText(String.valueOf(s.length()));
            }
        });
        countView.setText("0");
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public void setTextChangeListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }
}
