/*
 * Shows a pick list of fetal-monitor reply templates passed in by the caller and returns the one
 * tapped. The list arrives in the "templates" intent extra and survives recreation through the
 * saved-state bundle. It is fetched from the server only after the add screen reports success. A
 * tap puts the template in the "template" extra with RESULT_OK and closes with a fade. Back is
 * ignored, so the screen can only be left through the not-now button or a pick.
 */
package com.nornevan.perinataldoctor.ui.activity.fetalMonitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.adapter.FetalMonitorReplyTemplatesAdapter;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Description 回复聊天模板
 */
@Deprecated
public class FetalMonitorReplyTemplateActivity extends BaseActivity implements View.OnClickListener {

    private FetalMonitorReplyTemplatesAdapter adapter;
    private ArrayList<FetalMonitorReplyTemplate> mTemplates;
    /**
     * Passed to the adapter so a row tap finishes this screen with the chosen template as its
     * result; the caller reads it from the "template" extra.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void itemClick(FetalMonitorReplyTemplate template) {
            Intent intent = new Intent();
            intent.putExtra("template", template);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(0, R.anim.activity_fade_out);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_template);
        initData(savedInstanceState);
        initView();
        // Must run after initView, which is where the adapter is created.
        adapter.setDatas(mTemplates);
    }

    private void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mTemplates = getIntent().getParcelableArrayListExtra("templates");
        } else {
            mTemplates = savedInstanceState.getParcelableArrayList("templates");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // A null or empty list is not saved, so after recreation initData finds no entry and
        // mTemplates is null.
        if (mTemplates != null && mTemplates.size() > 0) {
            outState.putParcelableArrayList("templates", mTemplates);
        }
    }

    /**
     * Reloads the full list and replaces both mTemplates and the adapter's data, so a newly added
     * template shows up. On failure it shows two toasts: the shared error toast and a fixed
     * template-load message.
     */
    private void getReplyRemplates() {
        showKProgressHUD();
        Api.getFetalMonitorService().getReplyTemplates(UserDao.getInstance().getTicketNo(this),
                UserDao.getInstance().getTerminalUserId(this))
                .compose(XApi.<BaseModel<ArrayList<FetalMonitorReplyTemplate>>>getApiTransformer())
                .compose(XApi.<BaseModel<ArrayList<FetalMonitorReplyTemplate>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<ArrayList<FetalMonitorReplyTemplate>>>() {

                    @Override
                    public void onNext(BaseModel<ArrayList<FetalMonitorReplyTemplate>> model) {
                        hideKProgressHUD();
                        if (model != null && adapter != null) {
                            mTemplates = model.data;
                            adapter.setDatas(mTemplates);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideKProgressHUD();
                        showErrorToast(error);
                        ToastUtil.showToast(R.string.get_templates_fail);
                    }
                });
    }

    private void initView() {
        RecyclerView rcvTemplates = findViewById(R.id.rcv_templates);
        rcvTemplates.setLayoutManager(new LinearLayoutManager(this));
        rcvTemplates.setOverScrollMode(View.OVER_SCROLL_NEVER);

        adapter = new FetalMonitorReplyTemplatesAdapter(this, onItemClickListener);
        rcvTemplates.setAdapter(adapter);

        findViewById(R.id.tv_not_now).setOnClickListener(this);
        findViewById(R.id.tv_add_template).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back is consumed without finishing, so the caller only gets a result through a tap or
        // the not-now button.
        return;
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_not_now == v.getId()) {
            finish();
            overridePendingTransition(0, R.anim.activity_fade_out);
        } else if (R.id.tv_add_template == v.getId()) {
            // 106 is the request code that onActivityResult matches to trigger a reload.
            Router.newIntent(this).to(FmEditReplyTemplateActivity.class).requestCode(106).launch();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The edit screen sets RESULT_OK after a successful save or delete, which triggers a
        // refetch here. Leaving it any other way leaves the list untouched.
        if (106 == requestCode && RESULT_OK == resultCode) {
            getReplyRemplates();
        }
    }

    /**
     * Adapter callback for a row tap, carrying that row's template.
     */
    public interface OnItemClickListener {
        void itemClick(FetalMonitorReplyTemplate template);
    }
}
