package com.nornevan.perinataldoctor.ui.activity.bases;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.droidlover.xdroidmvp.mvp.IPresent;

/**
 * MVP screen whose layout is a data-binding layout; `binding` holds it from initData on.
 */
public abstract class BaseDBActivity<P extends IPresent, B extends ViewDataBinding> extends BaseMvpActivity<P> {

    protected B binding;

    @Override
    protected void setContentLayout(int layoutId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        binding.setLifecycleOwner(this);
    }

    /**
     * Called by the presenter when a load ends; screens with a refresh layout stop it here.
     */
    public void dismissRefresh() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }
}
