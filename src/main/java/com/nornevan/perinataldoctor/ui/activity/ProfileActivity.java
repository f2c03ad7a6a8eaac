/*
 * Edits the doctor's personal introduction and saves it to the server. initView fills the input
 * from the "description" extra and wires the save button to updateDoctorDescription. That method
 * sends a DoctorDescription built from the current text, using the ticket number and terminal user
 * id from UserDao. On success it returns the same text to the caller as the "profile" extra with
 * RESULT_OK and closes. On failure the screen stays open and the text is kept.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.library.dynamicinput.DynamicInputView;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.DoctorDescription;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.utils.ToastUtil;

//个人简介
public class ProfileActivity extends BaseActivity {

    private DynamicInputView inputView_content;
    private KProgressHUD hud;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // The progress HUD is built once here and reused for each save; updateDoctorDescription
        // shows it, and both callbacks dismiss it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("正在保存")
                .setDimAmount(0.5f);
        initView();
        setStatusBar(getStatusBarColor());
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar, "个人简介");

        inputView_content = findViewById(R.id.inputView_content);

        // An absent or empty extra leaves the input as the layout defines it, so a first-time
        // profile starts blank.
        String description = getIntent().getStringExtra("description");
        if (!TextUtils.isEmpty(description))
            inputView_content.setText(description);

        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDoctorDescription();
            }
        });

    }

    private void updateDoctorDescription() {
        hud.show();
        // The request body is read from the input at click time, so it holds whatever the user has
        // typed so far, including an empty string.
        Api.getUserService()
                .updateDoctorDescription(UserDao.getInstance().getTicketNo(this), UserDao.getInstance().getTerminalUserId(this),createDoctorDescription())
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<Object> doctorResult) {
                        hud.dismiss();
                        // The server's reply body is ignored; only reaching onNext counts as
                        // success.
                        finishProfileActivity();
                    }
                });
    }

    private DoctorDescription createDoctorDescription() {
        DoctorDescription description = new DoctorDescription();
        description.description = inputView_content.getText();
        return description;
    }

    /**
     * The caller gets back the text that was sent, not a value echoed by the server, under the key
     * "profile".
     */
    private void finishProfileActivity() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("profile", inputView_content.getText());
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
