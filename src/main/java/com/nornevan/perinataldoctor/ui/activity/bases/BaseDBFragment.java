package com.nornevan.perinataldoctor.ui.activity.bases;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.droidlover.xdroidmvp.mvp.IPresent;

/**
 * MVP fragment whose layout is a data-binding layout; `binding` holds it from initData on.
 */
public abstract class BaseDBFragment<P extends IPresent, B extends ViewDataBinding> extends BaseMvpFragment<P> {

    protected B binding;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Called by the presenter when a load ends; fragments with a refresh layout stop it here.
     */
    public void dismissRefresh() {
    }
}
