/*
 * Wraps a CompatDialog built from plan_dialog_edit_title, holding an edit field, a cancel button
 * and a submit button. A text watcher keeps submit enabled only while the field has text. Submit
 * passes the text to the listener without closing the dialog, and any dismissal clears the field.
 * Callers show and dismiss the dialog through getDialog().
 */
package com.nornevan.perinataldoctor.ui.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.nornevan.perinataldoctor.R;

public class PlanTitleEditDialog {

	private CommonDialog commonDialog;
	private TextView tvCancel;
	private TextView tvSubmit;
	private EditText etContent;

	public static PlanTitleEditDialog newInstance(Context context) {

		return new PlanTitleEditDialog(context);
	}

	private PlanTitleEditDialog(final Context context) {
		init(context);
	}

	private void init(final Context context) {
		commonDialog = new CompatDialog(context, R.layout.plan_dialog_edit_title);
		commonDialog.setCancelable(false);
		tvCancel = commonDialog.findViewById(R.id.tv_cancel);
		tvSubmit = commonDialog.findViewById(R.id.tv_submit);
		etContent = commonDialog.findViewById(R.id.et_content);
		// Cancel only dismisses; the dismiss listener set below then empties the field.
		tvCancel.setOnClickListener(view -> commonDialog.dismiss());
		// The listener is read at click time, so it must be set before the user can tap submit.
		// The dialog stays open afterwards.
		tvSubmit.setOnClickListener(view -> onSubmitListener.onSubmitListener(etContent.getText().toString()));
		etContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

				// Re-evaluates the submit button on every edit.
				checkBtn();
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		// Clears the field on every dismissal, so any text given through setText() must be set
		// again before the next show.
		commonDialog.setOnDismissListener(dialogInterface -> etContent.getText().clear());
	}

	public void setText(String text) {

		etContent.setText(text);
		if (!TextUtils.isEmpty(text)) {
			// Moves the cursor to the end of the new text; this is skipped when the text is empty.
			etContent.setSelection(etContent.getText().length());
		}
		checkBtn();
	}

	public void clearText() {

		etContent.getText().clear();
		checkBtn();
	}

	public void checkBtn() {

		// Whitespace counts as text here, because TextUtils.isEmpty("  ") is false and a blank
		// title enables submit.
		tvSubmit.setEnabled(!TextUtils.isEmpty(etContent.getText().toString()));
	}

	public CommonDialog getDialog() {
		return commonDialog;
	}

	public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
		this.onSubmitListener = onSubmitListener;
	}

	private OnSubmitListener onSubmitListener;

	public interface OnSubmitListener {
		void onSubmitListener(String value);
	}
}
