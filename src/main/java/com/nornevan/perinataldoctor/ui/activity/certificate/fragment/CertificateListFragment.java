/*
 * Lists the certificates in one category, which arrives as the Parcelable "bean" argument and is
 * kept on the presenter for every request it sends. A pull-to-refresh calls the presenter's
 * getData, and the result comes back through loadData and dismissRefresh. Tapping an item child
 * either opens the issued certificate or fetches intro text that is shown in the picker window.
 * Confirming in the picker asks the presenter to receive the certificate, and
 * receiveCertificateSucceed then closes the window and reloads the list. Only the graduate
 * category's empty view offers a button, which fetches the activities whose certificates can be
 * claimed.
 */
package com.nornevan.perinataldoctor.ui.activity.certificate.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.databinding.CertificateFragmentListBinding;
import com.nornevan.perinataldoctor.model.CertificateActivityBean;
import com.nornevan.perinataldoctor.model.CertificateListBean;
import com.nornevan.perinataldoctor.model.CertificateTypeBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseDBFragment;
import com.nornevan.perinataldoctor.ui.activity.certificate.activity.MyCertificateActivity;
import com.nornevan.perinataldoctor.ui.activity.certificate.adapter.CertificateListAdapter;
import com.nornevan.perinataldoctor.ui.activity.certificate.presenter.CertificateListPresenter;
import com.nornevan.perinataldoctor.ui.view.EmptyView;
import com.nornevan.perinataldoctor.ui.view.dialog.CertificatePickerWindow;

import java.util.List;

public class CertificateListFragment extends BaseDBFragment<CertificateListPresenter, CertificateFragmentListBinding> {

    private CertificateListAdapter certificateListAdapter;
    /**
     * Category key that switches the empty view into the variant with an apply button, and which
     * the adapter also receives.
     */
    public static final String GRADUATE_CERTIFICATE = "GRADUATE_CERTIFICATE";
    /**
     * Created lazily and reused by both showDialog overloads, so each overload must set its own
     * listener and mode before showing it.
     */
    private CertificatePickerWindow certificatePickerWindow;
    private EmptyView emptyView;

    public static CertificateListFragment newInstance(CertificateTypeBean bean) {
        Bundle bundle = new Bundle();
        CertificateListFragment taskHomeFragment = new CertificateListFragment();
        bundle.putParcelable("bean", bean);
        taskHomeFragment.setArguments(bundle);
        return taskHomeFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This must be set before autoRefresh below, because getData reads the category key from
        // the presenter.
        getP().certificateTypeBean = getArguments().getParcelable("bean");
        emptyView = new EmptyView(context);
        emptyView.setVisibility(View.GONE);
        // In any category other than the graduate one, the empty view shows only a tip, with no
        // button.
        if (!TextUtils.equals(getP().certificateTypeBean.getCategoryKey(), GRADUATE_CERTIFICATE)) {
            emptyView.setTips("您还没有获得证书，继续努力！").setBtnGone(true)
                    .setImageViewRes(R.mipmap.icon_default_consulting_infor1);
        } else {
            emptyView.setTips("您还没有获得结业证书").setBtnGone(false)
                    .setImageViewRes(R.mipmap.icon_default_consulting_infor1)
                    .setBtnText("申请领取证书")
                    .setBtnListener(view -> {
                        // The presenter loads the activity list and calls showDialog(List) only
                        // when that list is non-empty; otherwise it shows a toast.
                        getP().getActivity();
                    });
        }
        certificateListAdapter = new CertificateListAdapter(getP().certificateTypeBean.getCategoryKey());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(certificateListAdapter);
        // The empty view starts as GONE, and loadData toggles it for each result.
        certificateListAdapter.setEmptyView(emptyView);

        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> getP().getData());
        // getData asks for page 1 with size 500 in a single call, so there is no further page to
        // load.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        // This triggers the refresh listener, so the first load happens through getData without a
        // separate call.
        binding.smartRefreshLayout.autoRefresh();
        certificateListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CertificateListBean certificateListBean = certificateListAdapter.getItem(position);
            // A review status of 2 opens the issued certificate by id and image URL; any other
            // status fetches the receive content, which returns through showContent.
            if (certificateListBean.getReviewStatus() == 2) {
                MyCertificateActivity.start(context, certificateListBean.getTrainCertificateId(),certificateListBean.getCertificateUrl());
            } else {
                getP().getReceiveContent(certificateListBean);
            }
        });
    }

    /**
     * List mode: the picker shows the activities, and the bean the user picks is the one sent to
     * receiveCertificate(CertificateActivityBean).
     */
    public void showDialog(List<CertificateActivityBean> list) {
        if (certificatePickerWindow == null) {
            certificatePickerWindow = new CertificatePickerWindow(context);
        }
        certificatePickerWindow.setOnPickerListener(bean -> getP().receiveCertificate(bean));
        certificatePickerWindow.setShowContent(false, "");
        certificatePickerWindow.setData(list);
        certificatePickerWindow.showAtLocation(binding.recyclerView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Content mode: the picker shows the text, and its listener ignores the picked value and
     * receives the list item captured here.
     */
    public void showDialog(CertificateListBean certificateListBean, String content) {
        if (certificatePickerWindow == null) {
            certificatePickerWindow = new CertificatePickerWindow(context);
        }
        certificatePickerWindow.setOnPickerListener(bean -> getP().receiveCertificate(certificateListBean));
        certificatePickerWindow.setShowContent(true, content);
        certificatePickerWindow.showAtLocation(binding.recyclerView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public CertificateListPresenter newP() {
        return new CertificateListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.certificate_fragment_list;
    }

    public void loadData(List<CertificateListBean> records) {
        certificateListAdapter.setNewData(records);
        // An empty result shows the empty view; for example, zero records in the graduate category
        // shows the apply button.
        if (Kits.Empty.check(records)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismissRefresh() {
        binding.smartRefreshLayout.finishRefresh();
    }

    /**
     * The window may never have been created if receipt began from the list flow before any dialog
     * was shown, hence the null check.
     */
    public void receiveCertificateSucceed() {
        if (certificatePickerWindow != null) {
            certificatePickerWindow.dismiss();
        }
        // The list is reloaded so that the item's new review status is reflected.
        getP().getData();
    }

    /**
     * Callback from getReceiveContent with the activity introduction text.
     */
    public void showContent(CertificateListBean bean, String content) {
        showDialog(bean, content);
    }
}
