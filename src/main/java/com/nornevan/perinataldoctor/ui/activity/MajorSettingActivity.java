/*
 * Lets the doctor choose specialty tags. On creation it fetches the tag list from the user service
 * and shows each tag's label as a selectable chip in a TagFlowLayout. On save it sends the chosen
 * tag ids back to the server. Saving depends on the fetch having finished, because selected chip
 * positions are looked up in the fetched list. After a successful update the chosen labels go back
 * to the calling activity as its result and this screen closes; one progress HUD covers both
 * requests and is dismissed on success and on failure.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.Tag;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MajorSettingActivity extends BaseActivity {
    private TagFlowLayout flowlayout;
    private LayoutInflater mInflater;
    /**
     * Tags as returned by the server; the save step indexes into this list with flow-layout
     * positions.
     */
    private List<Tag> tags;
    /**
     * Display labels built from tags in the same order, so position i here names tags.get(i); it
     * starts empty and is only ever appended to.
     */
    private List<String> tagStrs = new ArrayList<>();
    /**
     * Rebuilt on each save as the selected ids, each followed by a comma; ids 3 and 7, iterated in
     * that order, give "3,7,".
     */
    private String specialtyLabelId;
    /**
     * Labels of the selected tags, each followed by a space; this string, not the ids, is what the
     * result intent hands back to the caller.
     */
    private String specialtyLabel;
    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major_setting);

        // Dimmed spinner created once and reused by both network calls.
        hud = KProgressHUD.create(MajorSettingActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
        mInflater = LayoutInflater.from(MajorSettingActivity.this);
        initView();
        // The fetch runs after initView so flowlayout is already bound when the success callback
        // sets its adapter.
        getDoctorSpecialtyTag();
        setStatusBar(getStatusBarColor());
    }

    private void initView() {
        setToolBar((Toolbar) findViewById(R.id.toolbar), "专科擅长");
        flowlayout = (TagFlowLayout) findViewById(R.id.flowlayout);
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDoctorLabel();
            }
        });
    }

    private void mockData() {
        tagStrs.add("妇科");
        tagStrs.add("儿科");
        tagStrs.add("产前诊断");
        tagStrs.add("妇科");
        tagStrs.add("儿科");
        tagStrs.add("产前诊断");
        tagStrs.add("妇科");
        tagStrs.add("儿科");
        tagStrs.add("产前诊断");
    }

    private void getDoctorSpecialtyTag() {
        hud.show();
        Api.getUserService()
                .getDoctorSpecialtyTag()
                .compose(XApi.<BaseModel<List<Tag>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<Tag>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<List<Tag>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                        // The error is also passed to the base class's login check.
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<List<Tag>> model) {
                        hud.dismiss();
                        tags = model.data;
                        // Labels are appended in server order, which keeps positions in tagStrs
                        // aligned with positions in tags.
                        for(int i = 0; i < tags.size() ;i++){
                            tagStrs.add(tags.get(i).getLabelContext());
                        }

                        flowlayout.setAdapter(new TagAdapter<String>(tagStrs) {
                            @Override
                            public View getView(FlowLayout parent, int position, String t) {
                                // Inflated with the flow layout as parent for layout params but
                                // not attached, since the returned view is added by the layout
                                // itself.
                                TextView tv = (TextView) mInflater.inflate(R.layout.major_setting_flowlayout_tv, flowlayout, false);
                                tv.setText(t);
                                return tv;
                            }
                        });
                    }
                });
    }

    private void updateDoctorLabel() {
        // Both strings are reset so that repeated taps on save do not pile up earlier selections.
        specialtyLabelId = "" ;
        specialtyLabel = "" ;
        // Join the selected tags into comma-separated ids and space-separated labels
        Set<Integer> selectedList = flowlayout.getSelectedList();
        // Each selected value is a chip position and is used directly as an index into tags; with
        // nothing selected both strings stay empty and the request is still sent.
        for (int index : selectedList){
            specialtyLabelId += tags.get(index).getSpecialtyLabelId()+",";
            specialtyLabel += tags.get(index).getLabelContext()+" ";
        }

        hud.show();
        // Only the id string goes to the server, together with the ticket and user id from
        // UserDao; the labels are kept locally for the result.
        Api.getUserService()
                .updateDoctorLabel(UserDao.getInstance().getTicketNo(MajorSettingActivity.this)
                        ,UserDao.getInstance().getTerminalUserId(MajorSettingActivity.this)
                        ,specialtyLabelId)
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
                    public void onNext(BaseModel<Object> model) {
                        hud.dismiss();
                        // The screen closes only on success; on failure it stays open so the
                        // doctor can try again.
                        finishMajorSettingActivity();
                    }
                });
    }

    /**
     * Returns RESULT_OK with the selected labels under the key "specialtyLabel", then finishes the
     * activity.
     */
    private void finishMajorSettingActivity() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("specialtyLabel",specialtyLabel);
        intent.putExtras(bundle);
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
