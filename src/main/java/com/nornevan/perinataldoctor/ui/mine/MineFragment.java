/*
 * Shows the doctor's personal center page. On start it asks MinePresenter for customer service
 * contacts, the wallet password status and home page data. The MineView callbacks store the
 * contacts and password status in fields and update the verification icon and module visibility.
 * Menu row clicks open other screens, some only after checks on authentication or password status.
 * The contact row opens a popup of phone entries that can dial once the call permission is
 * granted, and a wallet password event triggers a fresh status request.
 */
package com.nornevan.perinataldoctor.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.base.SwitchStatusConfig;
import com.nornevan.perinataldoctor.eventbus.WalletPwdEvent;
import com.nornevan.perinataldoctor.model.Contact;
import com.nornevan.perinataldoctor.model.home.HomeDataBean;
import com.nornevan.perinataldoctor.ui.activity.AboutActivity;
import com.nornevan.perinataldoctor.ui.activity.AuthenticationActivity;
import com.nornevan.perinataldoctor.ui.activity.ClincSettingActivity;
import com.nornevan.perinataldoctor.ui.activity.EvaluateActivity;
import com.nornevan.perinataldoctor.ui.activity.PersonalInfoActivity;
import com.nornevan.perinataldoctor.ui.activity.WebActivity;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpFragment;
import com.nornevan.perinataldoctor.ui.activity.certificate.activity.CertificateHomeActivity;
import com.nornevan.perinataldoctor.ui.activity.course.MyCourseActivity;
import com.nornevan.perinataldoctor.ui.activity.fetalMonitor.FetalMonitorMessageSettingActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.HealthInquirySettingActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.HealthServiceActivity;
import com.nornevan.perinataldoctor.ui.activity.payment.EChargeActivity;
import com.nornevan.perinataldoctor.ui.activity.payment.OrderListActivity;
import com.nornevan.perinataldoctor.ui.console.MessageCenterActivity;
import com.nornevan.perinataldoctor.ui.mine.presenter.MinePresenter;
import com.nornevan.perinataldoctor.ui.mine.view.MineView;
import com.nornevan.perinataldoctor.ui.online.MyStudyActivity;
import com.nornevan.perinataldoctor.ui.template.TemplateListActivity;
import com.nornevan.perinataldoctor.ui.view.popup.ContactListPopup;
import com.nornevan.perinataldoctor.ui.wallet.SetPasswordActivity;
import com.nornevan.perinataldoctor.ui.wallet.VerifyPasswordActivity;
import com.nornevan.perinataldoctor.ui.wallet.WalletActivity;
import com.nornevan.perinataldoctor.utils.AppUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.UrlUtil;
import com.nornevan.perinataldoctor.utils.ViewUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_verify_status)
    ImageView ivVerifyStatus;
    @BindView(R.id.tv_perinatal_setting)
    TextView tvPerinatalSetting;
    @BindView(R.id.tv_perinatal_temp)
    TextView tvPerinatalTemp;
    @BindView(R.id.tv_my_fund)
    TextView tvMyFund;
    @BindView(R.id.tv_patient_evaluate)
    TextView tvPatientEvaluate;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_clinic)
    LinearLayout llClinic;
    @BindView(R.id.tv_personal_info)
    TextView tvPersonalInfo;
    @BindView(R.id.divider_1)
    View divider1;
    @BindView(R.id.divider_2)
    View divider2;
    @BindView(R.id.divider_3)
    View divider3;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    @BindView(R.id.tv_setting)
    TextView tvSetting;

    /**
     * Null until the presenter reports a status through showPasswordStatus; goWalletPage chooses
     * its target from this value, and a WalletPwdEvent causes it to be requested again.
     */
    private Integer passwordStatus=null;
    /**
     * Holds the most recent call permission request; each callPhone on Android M or later replaces
     * it.
     */
    private Disposable disposable;
    /**
     * Rebuilt on every showContact, so the dismiss calls in callPhone and makeCall act on the
     * latest popup.
     */
    private ContactListPopup mContactListPopup;
    /**
     * Set by showContactList and null before that arrives; popup positions index into this list.
     */
    private List<Contact> contactList;
    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(toolbar, "我的");
        ViewUtils.setTitleBarByTop(toolbar, getActivity());
        getP().getContactList();
        getP().getPwdStatus();
        getP().getHomePageData();
        // Paired with the unregister in onDestroy; registering the same subscriber twice makes
        // EventBus throw, so initData must run once per fragment lifetime.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // With switch status 0 the clinic row, fund row, its divider and the patient evaluation
        // row are hidden, and any other value leaves the layout defaults. showVerifyStatus later
        // decides the fund row again but only shows it at status 1, so here it stays hidden.
        if (SwitchStatusConfig.getSwitchStatus()==0){
            //线上版本 不展示 钱包和工作室
            llClinic.setVisibility(View.GONE);
            tvMyFund.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
            tvPatientEvaluate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps the bus from delivering password events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MinePresenter newP() {
        return new MinePresenter();
    }

    @OnClick({R.id.tv_perinatal_temp, R.id.tv_my_entry,R.id.tv_perinatal_setting, R.id.tv_my_certificate, R.id.tv_my_study, R.id.tv_my_course, R.id.tv_my_fund, R.id.tv_customer_service, R.id.tv_verification, R.id.tv_my_order
            , R.id.tv_clinic_setting, R.id.tv_msg, R.id.tv_health_service, R.id.tv_my_wallet, R.id.tv_about_us, R.id.tv_health_inquiry_setting, R.id.tv_patient_evaluate, R.id.tv_setting
    ,R.id.tv_personal_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_personal_info:
                //个人信息
                Router.newIntent(getActivity())
                        .to(PersonalInfoActivity.class)
                        .launch();
                break;
            case R.id.tv_verification:
                //认证
                if (SwitchStatusConfig.getDockerStatus() == 1) {
                    //已认证 不再跳转
                    return;
                }
                Router.newIntent(getActivity())
                        .to(AuthenticationActivity.class)
                        .launch();
                break;
            case R.id.tv_perinatal_temp:
                //模板
                TemplateListActivity.start(getActivity());
                break;
            case R.id.tv_perinatal_setting:
                //设置
                Router.newIntent(getActivity())
                        .to(FetalMonitorMessageSettingActivity.class)
                        .launch();
                break;
            case R.id.tv_my_wallet:
                //我的钱包
                EChargeActivity.start(getActivity(), false);
                break;
            case R.id.tv_my_order:
                //我的订单
                OrderListActivity.start(getActivity());
                break;
            case R.id.tv_clinic_setting:
                //服务设置
                ClincSettingActivity.start(getActivity());
                break;
            case R.id.tv_msg:
                //消息
                MessageCenterActivity.start(getActivity());

                break;
            case R.id.tv_health_service:
                //健康服务包设置
                HealthServiceActivity.start(getActivity());
                break;
            case R.id.tv_setting:
                //设置
                SettingActivity.start(getActivity());
                break;
            case R.id.tv_about_us:
                //关于我们
                AboutActivity.start(getActivity());
                break;
            case R.id.tv_health_inquiry_setting:
                //普通问诊消息设置
                HealthInquirySettingActivity.start(getActivity());
                break;
            case R.id.tv_patient_evaluate:
                //患者评价
                if (SwitchStatusConfig.getDockerStatus() == 0) {
                    ToastUtil.showToast("请先认证账号！");
                    return;
                }
                Router.newIntent(getActivity()).to(EvaluateActivity.class).launch();
                break;
            case R.id.tv_customer_service:
                //我的客服
                showContact();
                break;
            case R.id.tv_my_fund:
                //我的资金
                if (SwitchStatusConfig.getDockerStatus() == 0) {
                    //未认证 不允许进入
                    ToastUtil.showToast("请先认证账号！");
                    return;
                }
                goWalletPage();
                break;
            case R.id.tv_my_entry:
                //我的报名
                WebActivity.launch(context, UrlUtil.buildUrl("webpage/moni-app-webview/moni-dr-activity/index.html#/myRegistration/list?fromApp=true"), "");
                break;
            case R.id.tv_my_study:
                //在线学习
                MyStudyActivity.start(getActivity());
                break;
            case R.id.tv_my_course:
                MyCourseActivity.start(getActivity());
                break;
            case R.id.tv_my_certificate:
                //我的证书
                CertificateHomeActivity.start(context);
                break;

        }
    }

    /**
     * 密码状态变化
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasswordStatusChange(WalletPwdEvent event) {
        // Runs on the main thread and only refetches; passwordStatus changes when the presenter's
        // answer reaches showPasswordStatus.
        getP().getPwdStatus();
    }

    /**
     * 进入 钱包 页面 或者 设置页面
     */
    private void goWalletPage() {
        // Checked in order: null opens password setup, 0 and 2 open the wallet, 1 opens password
        // verification, -1 shows a network toast, and any other value does nothing. For example, a
        // status of 1 from the presenter leads to VerifyPasswordActivity. Null also covers a click
        // before any status has arrived. The null test must stay first, since the later
        // comparisons unbox the Integer and would throw on null.
        if (passwordStatus == null) {
            SetPasswordActivity.start(getActivity());
        } else if (passwordStatus == 0) {
            //未设置
            WalletActivity.start(getActivity());
        } else if (passwordStatus == 2) {
            WalletActivity.start(getActivity());
        } else if (passwordStatus == -1) {
            //有问题
            ToastUtil.showToast("请检查网络后重试~");
        } else if (passwordStatus == 1) {
            VerifyPasswordActivity.start(getActivity());
        }
    }

    /**
     * 显示 客服电话
     */
    private void showContact() {
        // Null means the contacts have not arrived, and an empty list gets the same toast, so the
        // popup is only built with at least one entry.
        if (contactList == null) {
            ToastUtil.showToast("未获取到客服信息~");
            return;
        }
        if (contactList.isEmpty()) {
            ToastUtil.showToast("未获取到客服信息~");
            return;
        }

        ContactListPopup.Builder builder = new ContactListPopup.Builder(getActivity());
        // Items are added in list order, so a popup position equals the index into contactList
        // that callPhone and makeCall use; e.g. tapping the second entry passes 1.
        for (int i = 0; i < contactList.size(); i++) {
            builder.addItem(contactList.get(i).getItemValue());
        }
        mContactListPopup = builder.build();

        //设置 菜单关闭时 相关内容
        mContactListPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mContactListPopup.setPopupAnimaStyle(R.style.bottomShowAnimStyle);
        mContactListPopup.setOnListPopupItemClickListener(new ContactListPopup.OnListPopupItemClickListener() {

            @Override
            public void onItemClick(int position) {
                callPhone(position);
            }
        });

        mContactListPopup.showPopupWindow();
        backgroundAlpha(0.5f);
    }

    /**
     * 拨打电话
     *
     * @param position
     */
    private void callPhone(final int position) {
        // From Android 6.0 the CALL_PHONE permission must be granted at run time, while older
        // versions grant it at install, so the call goes straight through.
        if (AppUtil.isAndroidM()) {//Android 6.0 及以上
            //用RxPermission解决Android 6.0 权限问题
            disposable = getRxPermissions().request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // On denial the popup closes without animation; on grant makeCall decides
                    // whether to dial and close.
                    if (aBoolean) {
                        makeCall(position);
                    } else {
                        ToastUtil.showToast(getString(R.string.permission_call));
                        mContactListPopup.dismissWithOutAnima();
                    }
                }
            });

        } else {
            makeCall(position);
        }
    }

    /**
     * 拨打电话
     *
     * @param i
     */
    private void makeCall(int i) {
        // Assumes contactList still matches the popup it was built from; a list replaced by
        // showContactList in between could shift or invalidate the index.
        Contact contact = contactList.get(i);
        // Only entries keyed FIXED_TELEPHONE are dialed, with the item value as the number; any
        // other key does nothing and leaves the popup open.
        if ("FIXED_TELEPHONE".equals(contact.getItemKey())) {
            // ACTION_CALL dials at once rather than opening the dialer, which is why callPhone
            // asks for CALL_PHONE first.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contact.getItemValue()));
            startActivity(intent);
            mContactListPopup.dismissWithOutAnima();
        }
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host activity window, not just the fragment, and needs
        // the fragment attached, since getActivity is dereferenced.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void showVerifyStatus(HomeDataBean result) {
        //认证状态
        HomeDataBean.DoctorInfoBean doctorInfoBean = result.getDoctorInfo();
        // Three known status strings select their icons, and anything else, null included, falls
        // to the not certified icon; getDoctorInfo must not return null here.
        if ("DOCTOR_UNDER_REVIEW".equals(doctorInfoBean.getStatus())) {
            //审核中
            ivVerifyStatus.setImageResource(R.mipmap.icon_under_review);
        } else if ("DOCTOR_AUTHENTICATION_FAILED".equals(doctorInfoBean.getStatus())) {
            //审核未通过
            ivVerifyStatus.setImageResource(R.mipmap.icon_not_pass);
        } else if ("DOCTOR_AUTHENTICATED".equals(doctorInfoBean.getStatus())) {
            //审核通过
            ivVerifyStatus.setImageResource(R.mipmap.icon_verified);
        } else {
            //未认证
            ivVerifyStatus.setImageResource(R.mipmap.icon_not_certified);
        }

        // The fetal monitor flag shows or hides the setting and template rows together with
        // dividers 1 and 2, so both rows always share one visibility.
        if (!result.isFetalMonitorSwitch()) {
            //胎心监护 隐藏
            tvPerinatalSetting.setVisibility(View.GONE);
            tvPerinatalTemp.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
        } else {
            //胎心监护 显示
            tvPerinatalSetting.setVisibility(View.VISIBLE);
            tvPerinatalTemp.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
        }

        // The fund row needs both the server asset flag and local switch status 1; e.g. a true
        // flag with status 0 still hides it, matching initView. The clinic and patient evaluation
        // rows are not touched here.
        if (result.isAssetModuleSwitch()&&SwitchStatusConfig.getSwitchStatus()==1) {
            //资产模块
            tvMyFund.setVisibility(View.VISIBLE);
            divider3.setVisibility(View.VISIBLE);
        } else {
            //资产模块
            tvMyFund.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPasswordStatus(Integer status) {
        // Only stored; nothing on screen changes until the next fund click reads it in
        // goWalletPage.
        this.passwordStatus = status;
    }

    @Override
    public void showContactList(List<Contact> contactList) {
        // The list reference is kept as given, and showContact reads it on each click.
        this.contactList = contactList;
    }
}
