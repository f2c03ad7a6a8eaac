/*
 * Collects user feedback: one of five preset complaint labels acts as a single-choice group, plus
 * free text and optional contact details, and posts them to the user service. Taps on the labels
 * go through onClick to changeUI, which records the chosen label's text in makeComplaints. The
 * submit tap goes to feedback, which reads that field and the two edit boxes, shows the progress
 * HUD while the request runs, and closes the page on success.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.FeedBackInfo;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 意见反馈页面
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView tv1;
	private TextView tv2;
	private TextView tv3;
	private TextView tv4;
	private TextView tv5;
	/**
	 * Holds the five labels in order so changeUI can restyle every label except the tapped one; it
	 * is filled in initView, where the click listeners are also attached.
	 */
	private ArrayList<TextView> textViews = new ArrayList<>();
	/**
	 * Text of the last tapped label. It stays null until a label is tapped, which is what feedback
	 * checks before sending.
	 */
	private String makeComplaints;
	private EditText edit_content;
	private EditText edit_contact;
	private KProgressHUD hud;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		
		// Built once and reused: shown when a request starts and dismissed in both the success and
		// the failure callback.
		hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f);
		initView();
		setStatusBar(getStatusBarColor());
	}
	
	private void initView() {
		setToolBar((Toolbar) findViewById(R.id.toolbar), "意见反馈");
		
		tv1 = findViewById(R.id.tv1);
		tv2 = findViewById(R.id.tv2);
		tv3 = findViewById(R.id.tv3);
		tv4 = findViewById(R.id.tv4);
		tv5 = findViewById(R.id.tv5);
		tv1.setOnClickListener(this);
		tv2.setOnClickListener(this);
		tv3.setOnClickListener(this);
		tv4.setOnClickListener(this);
		tv5.setOnClickListener(this);
		
		textViews.add(tv1);
		textViews.add(tv2);
		textViews.add(tv3);
		textViews.add(tv4);
		textViews.add(tv5);
		
		edit_content = findViewById(R.id.edit_content);
		edit_contact = findViewById(R.id.edit_contact);
		findViewById(R.id.tv_submit).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// One listener serves all six clickable views, so any id not matched here is ignored.
		switch (v.getId()) {
			case R.id.tv1:
				changeUI(tv1);
				break;
			
			case R.id.tv2:
				changeUI(tv2);
				break;
			
			case R.id.tv3:
				changeUI(tv3);
				break;
			
			case R.id.tv4:
				changeUI(tv4);
				break;
			
			case R.id.tv5:
				changeUI(tv5);
				break;
			
			case R.id.tv_submit:
				feedback();
				break;
		}
	}
	
	private void changeUI(TextView textView) {
		//保存选中的吐槽文字
		makeComplaints = textView.getText().toString();
		//选中的那个设置为白色字，选中背景
		textView.setTextColor(getResources().getColor(R.color.white));
		textView.setBackgroundResource(R.drawable.btn_feedback_pressed);
		
		//然后其他的设置为灰色字，普通背景
		for (int i = 0; i < textViews.size(); i++) {
			if (textViews.get(i) != textView) {
				textViews.get(i).setTextColor(getResources().getColor(R.color.color_gray_666666));
				textViews.get(i).setBackgroundResource(R.drawable.btn_feedback_normal);
			}
		}
	}
	
	/**
	 * A label choice and non-empty content are required, and each missing one gets its own toast
	 * before the HUD shows. The contact text is sent as typed, even when it is empty.
	 */
	private void feedback() {
		if (TextUtils.isEmpty(makeComplaints)) {
			ToastUtil.showToast("请选择一个吐槽");
			return;
		}
		if (TextUtils.isEmpty(edit_content.getText().toString())) {
			ToastUtil.showToast("填写内容不能为空");
			return;
		}
		hud.show();
		FeedBackInfo baby = new FeedBackInfo();
		baby.makeComplaints = makeComplaints;
		baby.feedBackContent = edit_content.getText().toString();
		baby.contactInformation = edit_contact.getText().toString();
		
		// The ticket and terminal user id are read from UserDao on every request. The response
		// body is never read; only whether a reply arrived matters.
		Api.getUserService().feedback(UserDao.getInstance().getTicketNo(this), UserDao.getInstance().getTerminalUserId(this), baby)
				.compose(XApi.<BaseModel<Object>>getApiTransformer())
				.compose(XApi.<BaseModel<Object>>getScheduler())
				.subscribe(new ApiSubscriber<BaseModel<Object>>() {
					@Override
					protected void onFail(NetError e) {
						// On failure the HUD is dismissed and the page stays open, so the user can
						// submit again with the same inputs.
						hud.dismiss();
						ToastUtil.showToast(e.getMessage());
					}
					
					@Override
					public void onNext(BaseModel<Object> baseModel) {
						hud.dismiss();
						ToastUtil.showToast("反馈成功");
						finish();
					}
				});
	}
}
