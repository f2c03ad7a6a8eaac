/*
 * Shows a question with a bold, colored "问题：" prefix, plus an editable advice field. setAdvice()
 * loads a list as newline-separated lines. The sure button sends the field's lines back joined
 * with "###" through OnBtnSureCallBack. The close icon dismisses the dialog, while sure leaves it
 * open for the caller to close.
 */
package com.nornevan.perinataldoctor.ui.view.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornevan.perinataldoctor.R;

import java.util.List;

public class QuestionSummarizeDialog extends CustomDialog implements View.OnClickListener {

    private Context mContext;
    private TextView tv_question;
    private EditText edt_advice;
    private OnBtnSureCallBack onBtnSureCallBack;

    public QuestionSummarizeDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);
    }

    public QuestionSummarizeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // The layout is set before initView(), because initView() looks up views inside it.
        setContentView(R.layout.dialog_question_summarize);
        initView();
    }

    private void initView() {
        tv_question = findViewById(R.id.tv_question);
        edt_advice = findViewById(R.id.edt_advice);
        findViewById(R.id.rtv_sure).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    public void setQuestionContent(String content) {
        // The span range 0–3 covers exactly the three-character prefix. A null content gives
        // "问题：null" through string concatenation.
        SpannableString spannableString = new SpannableString("问题：" + content);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_gray_333333)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_question.setText(spannableString);
    }

    public void setAdvice(List<String> strings) {
        // A null or empty list leaves the field unchanged.
        if (strings != null && strings.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < strings.size(); i++) {
                stringBuilder.append(strings.get(i));
                // Adds a newline only between items, so ["a","b"] becomes "a\nb" with no trailing
                // newline.
                if (i != strings.size() - 1) {
                    stringBuilder.append("\n");
                }
            }
            edt_advice.setText(stringBuilder.toString());
            // Places the cursor after the last character.
            edt_advice.setSelection(stringBuilder.toString().length());
        }
    }

    public void setOnBtnSureCallBack(OnBtnSureCallBack onBtnSureCallBack) {
        this.onBtnSureCallBack = onBtnSureCallBack;
    }

    @Override
    public void onClick(View v) {
        // Close dismisses without calling back. Sure calls back but does not dismiss.
        if (R.id.iv_close == v.getId()) {
            dismiss();
        } else if (R.id.rtv_sure == v.getId()) {
            if (onBtnSureCallBack != null) {
                onBtnSureCallBack.sureClick(getAdvice());
            }
        }
    }

    private String getAdvice() {
        StringBuilder stringBuilder = new StringBuilder();
        // trim() removes leading and trailing blank lines before splitting. For example, "a\nb\n"
        // becomes ["a","b"], which is returned as "a###b", and an empty field returns "".
        String[] strings = edt_advice.getText().toString().trim().split("\n");
        if (strings.length > 0) {
            for (int i = 0; i < strings.length; i++) {
                stringBuilder.append(strings[i]);
                // Blank lines in the middle are kept as empty segments, so "a\n\nb" yields
                // "a######b".
                if (i != strings.length - 1) {
                    stringBuilder.append("###");
                }
            }
        }
        return stringBuilder.toString();
    }

    public interface OnBtnSureCallBack {
        void sureClick(String advice);
    }
}
