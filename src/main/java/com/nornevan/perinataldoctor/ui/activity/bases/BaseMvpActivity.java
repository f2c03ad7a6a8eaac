package com.nornevan.perinataldoctor.ui.activity.bases;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.IView;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the MVP screens: it inflates getLayoutId(), binds the ButterKnife fields, then calls
 * initData. The presenter comes from newP() on the first getP() and is detached in onDestroy.
 */
public abstract class BaseMvpActivity<P extends IPresent> extends BaseActivity implements IView<P> {

    protected Activity context;
    private P p;
    private Unbinder unbinder;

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
        if (!isFinishing()) {
            showKProgressHUD();
        }
    }

    public void dismissLoading() {
        hideKProgressHUD();
    }

    /**
     * Toast for a presenter message; null or empty shows nothing.
     */
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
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
