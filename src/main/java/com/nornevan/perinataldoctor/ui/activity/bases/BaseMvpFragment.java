package com.nornevan.perinataldoctor.ui.activity.bases;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Base of the MVP fragments: the layout from getLayoutId() gets its ButterKnife fields bound, then
 * initData runs. `context` is the host activity and `layoutInflater` the inflater of the view.
 */
public abstract class BaseMvpFragment<P extends IPresent> extends XFragment<P> {

    protected LayoutInflater layoutInflater;
    private Unbinder unbinder;
    private KProgressHUD loadingHud;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        layoutInflater = inflater;
        if (getLayoutId() <= 0) {
            return null;
        }
        View rootView = createContentView(inflater, container, getLayoutId());
        bindUI(rootView);
        return rootView;
    }

    /**
     * Inflates the layout; BaseDBFragment inflates it through data binding instead.
     */
    protected View createContentView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void bindUI(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    /**
     * Puts the title in the toolbar's tv_title when it has one, else in the toolbar title. The
     * host activity keeps its own action bar.
     */
    protected void setToolBar(Toolbar toolbar, String title) {
        if (toolbar == null) {
            return;
        }
        TextView tvTitle = toolbar.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            toolbar.setTitle("");
            tvTitle.setText(title);
        } else {
            toolbar.setTitle(title);
        }
    }

    public RxPermissions getRxPermissions() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.setLogging(true);
        return rxPermissions;
    }

    public void showLoading() {
        if (getActivity() == null) {
            return;
        }
        if (loadingHud == null) {
            loadingHud = KProgressHUD.create(getActivity())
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
    public void onDestroyView() {
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
