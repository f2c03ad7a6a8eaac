/*
 * Wraps a plain Dialog instead of extending one, and shows a spinning image with an optional
 * message. Construction sets the title-less full-screen window, inflates dialog_loading, makes it
 * non-cancelable and starts the rotation. show(), dismiss() and isShowing() forward to the inner
 * dialog, and setMsg() updates the text.
 */
package com.nornevan.perinataldoctor.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevan.perinataldoctor.R;

public class LoadingDialog {

	private Dialog dialog;
	private Context context;
	private TextView tvMsg;

	public static LoadingDialog newLoadingDialog(Context context) {
		return new LoadingDialog(context);
	}

	public static LoadingDialog newLoadingDialog(Context context, String msg) {
		return new LoadingDialog(context, msg);
	}

	public LoadingDialog(Context context) {
		this.context = context;
		initView();
	}

	/**
	 * initView() has to run first because it assigns tvMsg. Unlike setMsg(), this constructor sets
	 * msg without an empty check.
	 */
	public LoadingDialog(Context context, String msg) {
		this.context = context;
		initView();
		tvMsg.setText(msg);
	}

	private void initView() {
		dialog = new Dialog(context, R.style.dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// API 17–18 set a visibility value directly on the decor view. From API 19 the window
		// attributes are edited instead and applied by setAttributes() at the end of the branch.
		if (Build.VERSION.SDK_INT > 16 && Build.VERSION.SDK_INT < 19) {
			View decorView = dialog.getWindow().getDecorView();
			int uiOptions = 8;
			decorView.setSystemUiVisibility(uiOptions);
		} else if (Build.VERSION.SDK_INT >= 19) {
			//强制改变屏幕宽高比例为全面屏
			Window activityWindow = dialog.getWindow();
			WindowManager.LayoutParams params = activityWindow.getAttributes();
			// 隐藏导航栏（沉浸式）
			params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
			//允许使用刘海屏
			if (Build.VERSION.SDK_INT >= 28) {
				// layoutInDisplayCutoutMode only exists from API 28, hence the extra version
				// check.
				params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			}
			// Layout-stable and layout-fullscreen let the content lay out behind the system bars,
			// while the attribute flags above hide navigation.
			activityWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			activityWindow.setAttributes(params);
		}
		dialog.setContentView(R.layout.dialog_loading);
		// With cancelable set to false the back key does not close the dialog; only dismiss()
		// does.
		dialog.setCancelable(false);
		ImageView progressBar = (ImageView) dialog.findViewById(R.id.progressBar);
		tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
		// The rotation starts once, at construction, before the dialog is shown, and continues on
		// every later show().
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.loding);
		//使用ImageView显示动画
		anim.setInterpolator(new LinearInterpolator());
		progressBar.startAnimation(anim);
	}

	public void setMsg(String msg) {
		// A null or empty msg is ignored, so the previous message stays visible.
		if (TextUtils.isEmpty(msg)) {
			return;
		}
		tvMsg.setText(msg);
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}




}
