/*
 * Wallet top-up screen. On start it reads whether the caller wants the screen closed after a
 * successful top-up, then asks the presenter for the amount options and the balance, which come
 * back through showChargeAmountList and showChargeInfo. The user picks one amount tile in a
 * three-column grid, taps pay, and chooses WeChat or Alipay in a bottom popup; the chosen config
 * id and payment type then go to the presenter. The presenter's answer arrives in
 * showPaymentParam, which either hands a signed request to the WeChat SDK or runs the Alipay SDK
 * on a worker thread and posts its result map back through the handler. A successful payment ends
 * in refreshDataAfterPaid, which either finishes the screen or reloads it.
 */
package com.nornevan.perinataldoctor.ui.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.payment.ChargeAmountBean;
import com.nornevan.perinataldoctor.model.payment.PaymentBean;
import com.nornevan.perinataldoctor.net.param.PregnantTopupPayVO;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.activity.payment.presenter.EChargePresenter;
import com.nornevan.perinataldoctor.ui.activity.payment.view.EChargeView;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.view.AgentWeb.AgentWebActivity;
import com.nornevan.perinataldoctor.utils.PopWindowHelper;
import com.nornevan.perinataldoctor.utils.SpacesItemDecoration;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.pay.AliPayResult;
import com.nornevan.perinataldoctor.utils.pay.PayCallBack;
import com.nornevan.perinataldoctor.utils.pay.PayResultUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

public class EChargeActivity extends BaseMvpActivity<EChargePresenter> implements EChargeView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_balance_title)
    TextView tvBalanceTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_faq)
    TextView tvFaq;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * 充值成功后是否需要回调通知
     */
    private boolean needCallback;
    /**
     * Created once, on the first amount list, and reused for later reloads, so the grid's layout
     * manager and spacing decoration are added only once.
     */
    private CommonAdapter<ChargeAmountBean.AmountConfigsBean> commonAdapter;
    /**
     * The tile currently marked as selected; its config id is what getPaymentParam sends. It
     * survives reloads, because it is seeded from the first list entry only while it is still
     * null.
     */
    private ChargeAmountBean.AmountConfigsBean selectedAmountBean;
    /**
     * Last non-null info from showChargeInfo. The FAQ click does nothing until this is set.
     */
    private ChargeAmountBean chargeAmountBean;
    /**
     * The popup helper and its inflated content view are created lazily and then reused, so the
     * check icons keep the last chosen payment between openings.
     */
    private PopWindowHelper paymentPopWindow;
    private View contentView;
    /**
     * Defaults to WeChat. The tag is sent unchanged as the pay type in PregnantTopupPayVO.
     */
    private String selectedPayment = PAYMENT_WECHAT;
    public static final String PAYMENT_WECHAT = "PARAMS_PAY_WECHAT";
    public static final String PAYMENT_ALIPAY = "PARAMS_PAY_ALIPAY";
    public static final String NEED_CALLBACK = "need_callback";

    /**
     * Passing needCallback as true makes the screen close itself after a successful top-up instead
     * of reloading its data.
     */
    public static void start(Context context, boolean needCallback) {
        Intent starter = new Intent(context, EChargeActivity.class);
        starter.putExtra(NEED_CALLBACK, needCallback);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_e_charge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(toolbar, "我的钱包");
        setStatusBar(getStatusBarColor());
        getIntentData();
        getChargeAmount();
    }

    private void getIntentData() {
        needCallback = getIntent().getBooleanExtra(NEED_CALLBACK, false);
    }

    private void getChargeAmount() {
        getP().getChargeAmountList(2);
    }

    @Override
    public EChargePresenter newP() {
        return new EChargePresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bill, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_bill) {
            BillListActivity.start(this);
        }
        // Returns true for every item, so any menu item counts as handled, not only the bill
        // entry.
        return true;
    }

    @Override
    public void showChargeAmountList(List<ChargeAmountBean.AmountConfigsBean> amountBeanList) {
        // The pay button is enabled only once a list of options has arrived.
        tvPay.setEnabled(true);
        // Expects at least one entry. The first entry becomes the default selection on the first
        // load only; later reloads keep the earlier selection.
        if (selectedAmountBean == null) {
            selectedAmountBean = amountBeanList.get(0);
        }
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<ChargeAmountBean.AmountConfigsBean>(R.layout.item_charge_amount, amountBeanList) {
                @Override
                protected void convert(BaseViewHolder helper, ChargeAmountBean.AmountConfigsBean amountBean, int position) {
                    showItemView(helper, amountBean, position);
                }
            };
            recyclerView.setAdapter(commonAdapter);
            // Three tiles per row, with a spacing of 15 passed to SpacesItemDecoration.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.addItemDecoration(new SpacesItemDecoration(15));
        } else {
            commonAdapter.setNewData(amountBeanList);
        }
    }

    @Override
    public void showChargeInfo(ChargeAmountBean chargeAmountBean) {
        // A null response leaves the balance, the remark and the FAQ link as they were.
        if (chargeAmountBean == null) {
            return;
        }
        this.chargeAmountBean = chargeAmountBean;
        // A missing total is shown as "0.00".
        tvBalance.setText(StringUtils.getStringNotNull(chargeAmountBean.getTotalMoney(), "0.00"));
        String tip = StringUtils.getStringNotNull(chargeAmountBean.getExplanation());
        // The explanation uses "###" as a line break, so "A###B" is shown on two lines. The
        // pattern has no regex metacharacters, so replaceAll matches it literally.
        if (tip.contains("###")) {
            tip = tip.replaceAll("###", "\n");
        }
        tvRemark.setText(tip);
    }

    /**
     * Binds one tile. The amount gets a yuan suffix, so a pay amount of 50 shows as "50元". Checked
     * tiles get white text, the selected background and the selected icon to the left of the
     * label; unchecked tiles get an orange label, a grey amount, a grey-bordered shape and the
     * default icon.
     */
    private void showItemView(BaseViewHolder helper, ChargeAmountBean.AmountConfigsBean amountBean, int position) {
        helper.setText(R.id.tv_amount_label, amountBean.getConfigTitle());
        helper.setText(R.id.tv_amount, amountBean.getPayAmount() + "元");
        TextView tvLabel = helper.getView(R.id.tv_amount_label);
        if (amountBean.isChecked()) {
            helper.setTextColor(R.id.tv_amount_label, getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_amount, getResources().getColor(R.color.white));
            helper.itemView.setBackground(getResources().getDrawable(R.mipmap.select_status));
            tvLabel.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.modian_ico_select), null, null, null);
        } else {
            helper.setTextColor(R.id.tv_amount_label, getResources().getColor(R.color.color_orange));
            helper.setTextColor(R.id.tv_amount, getResources().getColor(R.color.color_gray_666666));
            helper.itemView.setBackground(getResources().getDrawable(R.drawable.shape_small_radius_8_grey_border));
            tvLabel.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.modian_ico_default), null, null, null);
        }
        // The listener is reattached on every bind. Tapping another tile unchecks the old one,
        // checks the new one and redraws every tile; tapping the selected tile does nothing. This
        // relies on selectedAmountBean being non-null, which holds after the first
        // showChargeAmountList.
        helper.getView(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedAmountBean != amountBean) {
                    selectedAmountBean.setChecked(false);
                    amountBean.setChecked(true);
                    selectedAmountBean = amountBean;
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.tv_faq, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The FAQ opens the rechargeIssue link in the in-app web page, but only after charge
            // info has loaded.
            case R.id.tv_faq:
                if (chargeAmountBean != null)
                    AgentWebActivity.launch(this, chargeAmountBean.getRechargeIssue(), "充值常见问题");
                break;
            case R.id.tv_pay:
                showSelectPaymentMethod();
                break;
        }
    }

    /**
     * 选择支付方式
     */
    private void showSelectPaymentMethod() {
        if (paymentPopWindow == null) {
            paymentPopWindow = new PopWindowHelper();
        }
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_payment, null);
        }
        // The icons are looked up in the reused content view, so the row listeners below change
        // the same views the popup shows.
        ImageView ivWechat = contentView.findViewById(R.id.iv_wechat);
        ImageView ivAlipay = contentView.findViewById(R.id.iv_alipay);
        // Shows the popup at the bottom of llContainer with a mask and the bottom animation. The
        // close icon only dismisses it; the two rows set selectedPayment and swap the check icons;
        // the popup's own pay button dismisses it and requests the payment parameters.
        paymentPopWindow.with(this)
                .setContentView(contentView)
                .setAnimStyle(R.style.bottomShowAnimStyle) // 设置弹出动画
                .setNeedMask(true) // 显示背景蒙版
                .showAtLocation(llContainer, Gravity.BOTTOM, 0, 0)
                .setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paymentPopWindow.dimiss();
                    }
                })
                .setOnClickListener(R.id.ll_wechat, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPayment = PAYMENT_WECHAT;
                        ivWechat.setImageResource(R.mipmap.confirm_ico);
                        ivAlipay.setImageResource(R.mipmap.default_ico);
                    }
                })
                .setOnClickListener(R.id.ll_alipay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPayment = PAYMENT_ALIPAY;
                        ivAlipay.setImageResource(R.mipmap.confirm_ico);
                        ivWechat.setImageResource(R.mipmap.default_ico);
                    }
                })
                .setOnClickListener(R.id.tv_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paymentPopWindow.dimiss();
                        getPaymentParam();
                    }
                })
                .show();
    }

    /**
     * 获取支付参数
     */
    private void getPaymentParam() {
        // Built from the selected tile's config id and the current payment tag.
        PregnantTopupPayVO vo = new PregnantTopupPayVO();
        vo.setItemid(selectedAmountBean.getPregnantTopupAmountConfigId());
        vo.setPayType(selectedPayment);
        getP().getPaymentParam(vo);
    }

    @Override
    public void showPaymentParam(BaseModel<PaymentBean> bean, String selectedPayment) {
        // A response that is not successful is dropped here without any message.
        if (bean.isSuccess()) {
            PaymentBean weChatBean = bean.data;
            // The parameter shadows the field, so the value passed in decides the SDK; any value
            // other than PAYMENT_WECHAT takes the Alipay path.
            if (selectedPayment.equals(PAYMENT_WECHAT)) {
                // Registered on the PayResultUtil singleton before the request is sent. Only
                // paySuccess refreshes the screen; fail and cancel just show a toast.
                PayResultUtil.getInstance().setPayCallBack(new PayCallBack() {
                    @Override
                    public void paySuccess() {
                        refreshDataAfterPaid(true);
                        ToastUtil.showToast("支付成功");
                    }

                    @Override
                    public void payFail() {
                        ToastUtil.showToast("支付失败");
                    }

                    @Override
                    public void payCancel() {
                        ToastUtil.showToast("支付取消");
                    }
                });
                // Every signed field from the server response is copied unchanged into PayReq, and
                // the API instance uses the same app id.
                IWXAPI api = WXAPIFactory.createWXAPI(EChargeActivity.this, weChatBean.getAppid());
                PayReq req = new PayReq();
                req.appId = weChatBean.getAppid();
                req.partnerId = weChatBean.getPartnerid();
                req.prepayId = weChatBean.getPrepayid();
                req.nonceStr = weChatBean.getNoncestr();
                req.timeStamp = weChatBean.getTimestamp();
                req.packageValue = weChatBean.getPackageStr();
                req.sign = weChatBean.getSign();
                api.sendReq(req);
            } else {
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
                // result map goes to the handler instead of touching the UI from the worker.
                aliPayRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(EChargeActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(weChatBean.getAliPayParams(),
                                true);
                        // Tagged with ALI_PAY_FLAG so handleMessage can recognise it.
                        Message msg = new Message();
                        msg.what = ALI_PAY_FLAG;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(aliPayRunnable);
                payThread.start();
            }
        }
    }

    /**
     * Message code for Alipay results; the handler ignores any other code.
     */
    private static final int ALI_PAY_FLAG = 13;
    /**
     * Only stored here; each payment builds a new runnable and starts a new thread.
     */
    private Runnable aliPayRunnable;
    /**
     * Created without an explicit Looper, so it handles messages on the thread that constructs the
     * activity. refreshDataAfterPaid and the toasts therefore run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY_FLAG: {
                    // Wraps the raw result map; only resultStatus decides the outcome, and the
                    // value returned by getResult is not used.
                    AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                    aliPayResult.getResult();
                    String resultStatus = aliPayResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultStatus) {
                        case "9000":
                            // On success the only toast is the top-up one from
                            // refreshDataAfterPaid.
                            refreshDataAfterPaid(true);
                            break;
                        // 处理中或结果未知
                        case "8000":
                        case "6004":
                            refreshDataAfterPaid(false);
                            ToastUtil.showToast("未知错误");
                            break;
                        case "4000":
                            refreshDataAfterPaid(false);
                            ToastUtil.showToast("支付失败");
                            break;
                        case "6001":
                            refreshDataAfterPaid(false);
                            ToastUtil.showToast("取消支付");
                            break;
                        case "6002":
                            refreshDataAfterPaid(false);
                            ToastUtil.showToast("支付失败，请检查网络~");
                            break;
                        default:
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Only true has an effect: with needCallback the screen finishes, otherwise the balance and
     * options reload through getChargeAmount, and the success toast shows in both cases. False
     * does nothing, so a cancelled payment leaves the balance as displayed. After a WeChat success
     * this toast follows the separate paid toast.
     */
    private void refreshDataAfterPaid(boolean isSuccess) {
        if (isSuccess) {
            if (needCallback) {
                finish();
            } else {
                getChargeAmount();
            }
            ToastUtil.showToast("充值成功");
        }
    }
}
