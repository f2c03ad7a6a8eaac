/*
 * Lets the user pick a consultation fee from eight fixed amounts or enter a custom one, then
 * submits it. The nine option layouts are kept in a list whose order matches the indexes passed to
 * refreshUI. A single index therefore restores the previous option's look, highlights the new one,
 * and enables the custom amount field only at index 8. On creation it loads how many fee changes
 * remain this week. A successful submit returns the fee to the caller as a "cost" extra with
 * RESULT_OK.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CostSettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_define_title;
    private ImageView iv_money_logo;
    private EditText edit_money;
    private TextView tv_remain_times;

    private KProgressHUD hud;

    /**
     * Order fixed by initView: 0 is free, 1–7 are the amounts 5, 10, 15, 20, 25, 30 and 50, and 8
     * is custom. The indexes passed from onClick must match this order.
     */
    private List<LinearLayout> all_costs = new ArrayList<>();

    /**
     * -1 means no option has been tapped yet. With cost still "0", confirming then submits a free
     * fee.
     */
    private int last_cliced_position = -1;// 记录上一次点击的按钮

    /**
     * Fee sent to the server as text. A preset sets it at once when tapped; the custom option
     * overwrites it only at confirm.
     */
    private String cost = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cost_setting);

        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("正在提交")
                .setDimAmount(0.5f);

        initView();
        getRemainingTimes();

        setStatusBar(getStatusBarColor());
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar, "费用设置");

        LinearLayout ll_cost_free = findViewById(R.id.ll_cost_free);
        LinearLayout ll_cost_5 = findViewById(R.id.ll_cost_5);
        LinearLayout ll_cost_10 = findViewById(R.id.ll_cost_10);
        LinearLayout ll_cost_15 = findViewById(R.id.ll_cost_15);
        LinearLayout ll_cost_20 = findViewById(R.id.ll_cost_20);
        LinearLayout ll_cost_25 = findViewById(R.id.ll_cost_25);
        LinearLayout ll_cost_30 = findViewById(R.id.ll_cost_30);
        LinearLayout ll_cost_50 = findViewById(R.id.ll_cost_50);
        LinearLayout ll_cost_define = findViewById(R.id.ll_cost_define);

        ll_cost_free.setOnClickListener(this);
        ll_cost_5.setOnClickListener(this);
        ll_cost_10.setOnClickListener(this);
        ll_cost_15.setOnClickListener(this);
        ll_cost_20.setOnClickListener(this);
        ll_cost_25.setOnClickListener(this);
        ll_cost_30.setOnClickListener(this);
        ll_cost_50.setOnClickListener(this);
        ll_cost_define.setOnClickListener(this);

        all_costs.add(ll_cost_free);
        all_costs.add(ll_cost_5);
        all_costs.add(ll_cost_10);
        all_costs.add(ll_cost_15);
        all_costs.add(ll_cost_20);
        all_costs.add(ll_cost_25);
        all_costs.add(ll_cost_30);
        all_costs.add(ll_cost_50);
        all_costs.add(ll_cost_define);

        tv_define_title = findViewById(R.id.tv_define_title);
        iv_money_logo = findViewById(R.id.iv_money_logo);
        edit_money = findViewById(R.id.edit_money);
        tv_remain_times = findViewById(R.id.tv_remain_times);

        TextView tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cost_free:
                // Each preset stores its amount and passes its own position in all_costs.
                cost = "0";
                refreshUI(0);
                break;
            case R.id.ll_cost_5:
                cost = "5";
                refreshUI(1);
                break;
            case R.id.ll_cost_10:
                cost = "10";
                refreshUI(2);
                break;
            case R.id.ll_cost_15:
                cost = "15";
                refreshUI(3);
                break;
            case R.id.ll_cost_20:
                cost = "20";
                refreshUI(4);
                break;
            case R.id.ll_cost_25:
                cost = "25";
                refreshUI(5);
                break;
            case R.id.ll_cost_30:
                cost = "30";
                refreshUI(6);
                break;
            case R.id.ll_cost_50:
                cost = "50";
                refreshUI(7);
                break;
            // Leaves cost unchanged; updateCost reads the typed amount when confirm is pressed.
            case R.id.ll_cost_define:
                refreshUI(8);
                break;
            case R.id.tv_sure:
                updateCost();
                break;
        }
    }

    /**
     * Example: tapping 10 after 5 restores position 1 to the grey style, highlights position 2,
     * records 2, and disables the custom field.
     */
    private void refreshUI(int current_position) {

        if (last_cliced_position != -1) {
            refreshLastClickedUI(last_cliced_position);
        }

        refreshClickedUI(current_position);

        last_cliced_position = current_position;

        if (current_position == 8) {
            refreshDefineUI(true);
        } else {
            refreshDefineUI(false);
        }

    }

    /**
     * Assumes each option layout's first child is a TextView; otherwise the cast throws.
     */
    private void refreshLastClickedUI(int current_position) {

        all_costs.get(current_position).setBackgroundResource(R.drawable.rectangle_white_corner4_stroke_gray);
        ((TextView) all_costs.get(current_position).getChildAt(0)).setTextColor(getResources().getColor(R.color
                .color_gray_333333));
    }

    private void refreshClickedUI(int current_position) {

        all_costs.get(current_position).setBackgroundResource(R.drawable.rectangle_red_corner4);
        ((TextView) all_costs.get(current_position).getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Toggling focusability makes the amount field editable only while the custom option is
     * selected. Focus is requested so typing can start straight away.
     */
    private void refreshDefineUI(boolean isFocus) {

        if (isFocus) {
            tv_define_title.setTextColor(getResources().getColor(R.color.color_gray_333333));
            iv_money_logo.setImageResource(R.mipmap.icon_money_logo);
            edit_money.setFocusable(true);
            edit_money.setFocusableInTouchMode(true);
            edit_money.requestFocus();
        } else {
            tv_define_title.setTextColor(getResources().getColor(R.color.color_gray_cccccc));
            iv_money_logo.setImageResource(R.mipmap.icon_money_logo_gray);
            edit_money.setFocusable(false);
            edit_money.setFocusableInTouchMode(false);
        }

    }

    /**
     * Identifies the user with the ticket and user id from UserDao. A failure is also passed to
     * checkLoginStatus.
     */
    private void getRemainingTimes() {

        hud.show();
        Api.getUserService()
                .getRemainingTimes(UserDao.getInstance().getTicketNo(this), UserDao.getInstance()
                        .getTerminalUserId(this))
                .compose(XApi.<BaseModel<Integer>>getApiTransformer())
                .compose(XApi.<BaseModel<Integer>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Integer>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<Integer> model) {
                        hud.dismiss();
                        // model.data is the remaining count for this week, inserted into the
                        // message.
                        tv_remain_times.setText("咨询费用修改本周还剩" + String.valueOf(model.data) + "次");
                    }
                });
    }

    /**
     * Custom input is validated before sending. For example, "" and "abc" both become 0 and are
     * rejected, "-3" is rejected, and "12.5" passes and is sent as the text "12.5". Preset amounts
     * skip this check.
     */
    private void updateCost() {

        if (last_cliced_position == 8) {
            cost = edit_money.getText().toString();
            double amount;
            try {
                amount = TextUtils.isEmpty(cost) ? 0 : Double.parseDouble(cost);
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                ToastUtil.showToast("请输入自定义费用");
                return;
            }
        }

        hud.show();
        Api.getUserService()
                .updateCost(UserDao.getInstance().getTicketNo(this), UserDao.getInstance().getTerminalUserId(this),
                        cost)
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
                        // The result is only set after the server accepts the change, so a failed
                        // update leaves the caller without a result.
                        finishCostSettingActivity();
                    }
                });

    }

    /**
     * Packs the submitted cost into the result intent under "cost" so the caller can show the new
     * fee.
     */
    private void finishCostSettingActivity() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("cost", cost);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

}
