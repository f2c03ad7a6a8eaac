/*
 * Shows one notification message. It reads a message relationship id from the launching intent,
 * requests that message's detail from the message service with the user's ticket and id, and fills
 * the title, date and content views from the response. Both reading the id and the request happen
 * in onResume rather than onCreate, so each time the screen comes back it re-reads the intent and
 * fetches the detail again. A progress HUD covers the request and is dismissed on both success and
 * failure.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.MessageNotificationNormalDetail;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.Date;

public class MessageNotificationNormalDetailActivity extends BaseActivity {
    /**
     * Set in getIntentData before each request; it is null if the intent carries no such extra.
     */
    private String messageRelationshipId;
    private TextView tv_title;
    private TextView tv_date;
    private TextView tv_content;
    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notification_normal_detail);
        hud = KProgressHUD.create(MessageNotificationNormalDetailActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
        initView();
        setStatusBar(getStatusBarColor());
    }

    private void initView() {
        setToolBar((Toolbar) findViewById(R.id.toolbar), "消息详情");
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_content = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Order matters here: the id has to be read before the request that sends it.
        getIntentData();
        getNotificationMessageDetail();
    }

    private void getIntentData() {
        messageRelationshipId = getIntent().getStringExtra("messageRelationshipId");
        Bundle bundle = getIntent().getExtras();

        // The loop reads the same key again from the extras bundle; when that key is present, its
        // string value overwrites the one from getStringExtra.
        if (bundle!=null){
            for(String key : bundle.keySet()) {
                if("messageRelationshipId".equals(key)){
                    messageRelationshipId = bundle.getString(key);
                }
            }
        }
    }

    private void getNotificationMessageDetail() {
        hud.show();
        Api.getMessageService()
                .getNotificationMessageDetail(UserDao.getInstance().getTicketNo(MessageNotificationNormalDetailActivity.this)
                        ,UserDao.getInstance().getTerminalUserId(MessageNotificationNormalDetailActivity.this)
                        ,messageRelationshipId)
                .compose(XApi.<BaseModel<MessageNotificationNormalDetail>>getApiTransformer())
                .compose(XApi.<BaseModel<MessageNotificationNormalDetail>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<MessageNotificationNormalDetail>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                        // On failure the text views keep whatever they showed before, and the
                        // error is passed to the base login check.
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<MessageNotificationNormalDetail> model) {
                        hud.dismiss();
                        tv_title.setText(model.data.getTitle());
                        // The creation time goes through the Date constructor and is formatted
                        // with month and day only, so no year is shown.
                        tv_date.setText(DateUtil.date2Str(new Date(model.data.getCreateTime()), "MM月dd日"));
                        tv_content.setText(model.data.getContent());
                    }
                });
    }
}
