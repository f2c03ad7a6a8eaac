package com.nornevan.perinataldoctor.ui.activity.bases;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.IView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the MVP screens: it inflates getLayoutId(), binds the ButterKnife fields, then calls
 * initData. The presenter comes from newP() on the first getP() and is detached in onDestroy.
 */
public abstract class BaseMvpActivity<P extends IPresent> extends BaseActivity implements IView<P> {

    protected Activity context;
    private P p;
    private Unbinder unbinder;
    private KProgressHUD loadingHud;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getLayoutId() > 0) {
            setContentLayout(getLayoutId());
            bindUI(null);
        }
        initData(savedInstanceState);
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Puts the layout in place; BaseDBActivity inflates it through data binding instead.
     */
    protected void setContentLayout(int layoutId) {
        setContentView(layoutId);
    }

    @Override
    public void bindUI(View rootView) {
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @SuppressWarnings("unchecked")
    protected P getP() {
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingHud == null) {
            loadingHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f);
        }
        loadingHud.show();
    }

    public void dismissLoading() {
        if (loadingHud != null) {
            loadingHud.dismiss();
        }
    }

    /**
     * Toast for a presenter message; null or empty shows nothing.
     */
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (p != null) {
            p.detachV();
            p = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
