/*
 * Creates, edits or deletes one fetal-monitor reply template. An existing template may arrive in
 * the "template" extra or in saved state; when it does, its text is preloaded and a delete action
 * is added to the toolbar. The Save button is enabled and wired only while the input has text.
 * Saving uploads the template through editTemplate, and deleting removes it by id. Either success
 * ends with RESULT_OK so the caller can reload, while backing out finishes without setting a
 * result.
 */
package com.nornevan.perinataldoctor.ui.activity.fetalMonitor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.library.dynamicinput.DynamicInputView;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.view.dialog.CustomConfirmWithTitleDialog;
import com.nornevan.perinataldoctor.utils.DoubleClickUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;

/**
 * Description 编辑先自定义文案
 */
public class FmEditReplyTemplateActivity extends BaseActivity implements View.OnClickListener {
    private DynamicInputView editContent;
    /**
     * The template being edited, or null when creating. When it exists, createTemplate writes the
     * new text into this same object, so after a save attempt the saved state carries the edited
     * text.
     */
    private FetalMonitorReplyTemplate template;
    private TextView tvSave;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_reply_template);
        if (savedInstanceState == null) {
            template = getIntent().getParcelableExtra("template");
        } else {
            template = savedInstanceState.getParcelable("template");
        }
        initView();
        useKProgressHUD();
        setStatusBar(getStatusBarColor());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored only when present, so a new template restores in create mode.
        if (template != null) {
            outState.putParcelable("template", template);
        }
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The delete action is added only for an existing template, so deleteTemplate is only
        // reachable while template is non-null.
        if (template != null) {
            toolbar.inflateMenu(R.menu.fetal_monitor_del_template);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.action_del) {
                        FmEditReplyTemplateActivity.this.showConfirmDelDialog();
                    }
                    return false;
                }
            });
        }

        tvSave = (TextView) findViewById(R.id.tv_save);
        editContent = (DynamicInputView) findViewById(R.id.edit_content);
        editContent.setTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked on every edit. An empty input both disables Save and removes its click
                // listener, so a tap cannot reach onClick until text returns.
                if (TextUtils.isEmpty(editContent.getText())) {
                    tvSave.setEnabled(false);
                    tvSave.setOnClickListener(null);
                } else {
                    tvSave.setEnabled(true);
                    tvSave.setOnClickListener(FmEditReplyTemplateActivity.this);
                }
            }
        });

        if (template != null && !TextUtils.isEmpty(template.getContent())) {
            editContent.setText(template.getContent());
            editContent.setSelection(template.getContent().length()); //将光标移至文字末尾
        }
    }

    /**
     * Deletion runs only after the user confirms; cancel does nothing.
     */
    private void showConfirmDelDialog() {
        CustomConfirmWithTitleDialog delDialog = new CustomConfirmWithTitleDialog.Builder(this)
                .setTitle(R.string.confirm_delete)
                .setContent(R.string.confirm_delete_template)
                .setCancelText(R.string.cancle)
                .setSureText(R.string.sure)
                .setOnBtnClickListener(new CustomConfirmWithTitleDialog.OnBtnClickListener() {
                    @Override
                    public void onSure() {
                        deleteTemplate();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).build();
        delDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            // Rapid repeat taps are dropped here. The empty check repeats the guard the text
            // watcher already applies before saveTemplate uploads.
            if (DoubleClickUtil.isDoubleClick()) {
                return;
            }

            if (TextUtils.isEmpty(editContent.getText())) {
                ToastUtil.showToast("模板内容不能为空");
                return;
            }

            saveTemplate();
        }
    }

    /**
     * On success the screen closes with RESULT_OK. On failure the HUD is hidden and a toast shown,
     * while the typed text stays for another try.
     */
    private void saveTemplate() {
        showKProgressHUD();
        FetalMonitorReplyTemplate newTemplate = createTemplate();
        Api.getFetalMonitorService().editTemplate(UserDao.getInstance().getTicketNo(this),
                UserDao.getInstance().getTerminalUserId(this),
                newTemplate)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {

                    @Override
                    public void onNext(BaseModel<Object> model) {
                        hideKProgressHUD();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideKProgressHUD();
                        ToastUtil.showToast("保存模板失败");
                    }
                });
    }

    private void deleteTemplate() {
        // Without an id there is nothing to send, so a system-error toast is shown and no request
        // is made.
        if (TextUtils.isEmpty(template.getFmReplyTemplateId())) {
            ToastUtil.showToast(R.string.system_error);
            return;
        }
        showKProgressHUD();
        Api.getFetalMonitorService().deleteTemplate(UserDao.getInstance().getTicketNo(this), UserDao.getInstance().getTerminalUserId(this), template.getFmReplyTemplateId()).compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {

                    @Override
                    public void onNext(BaseModel<Object> model) {
                        hideKProgressHUD();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideKProgressHUD();
                        ToastUtil.showToast("删除模板失败");
                    }
                });

    }

    /**
     * Builds the object that saveTemplate sends. A new template starts with an empty id. An
     * existing one is reused as it is, so its id and other fields go along, and a null id becomes
     * the empty string. In both cases only the content is replaced with the current input.
     */
    private FetalMonitorReplyTemplate createTemplate() {
        FetalMonitorReplyTemplate newTemplate;
        if (template == null) {
            newTemplate = new FetalMonitorReplyTemplate();
            newTemplate.setFmReplyTemplateId("");
        } else {
            newTemplate = template;
            if (TextUtils.isEmpty(newTemplate.getFmReplyTemplateId())) {
                newTemplate.setFmReplyTemplateId("");
            }
        }
        newTemplate.setContent(editContent.getText());
        return newTemplate;
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED and does not
     * reload; the toolbar's navigation button takes this same path.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
