/*
 * Shows the doctor's patients page by page with pull to refresh and load more. initData() sets the
 * toolbar, the adapter and the empty view, then hands the refresh layout to the base class. That
 * base class drives pullToRefresh() and pullToLoadMore(), and both request the current page from
 * the presenter. showPatientList() fills or extends the list, and dismissLoading() also ends both
 * spinners.
 */
package com.nornevan.perinataldoctor.ui.activity.patient;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.patient.PatientListBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshFragment;
import com.nornevan.perinataldoctor.ui.activity.patient.presenter.PatientListPresenter;
import com.nornevan.perinataldoctor.ui.activity.patient.view.PatientListView;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * "我的患者" tab: the doctor's patients, paged, with pull to refresh and load more.
 */
public class PatientListFragment extends BaseRefreshFragment<PatientListPresenter> implements PatientListView {

    private SmartRefreshLayout smartRefreshLayout;
    private CommonAdapter<PatientListBean> patientAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_patient_list;
    }

    @Override
    public PatientListPresenter newP() {
        return new PatientListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Toolbar toolbar = getView().findViewById(R.id.toolbar);
        setToolBar(toolbar, "我的患者");
        // ViewUtils.setTitleBarByTop adjusts the toolbar for the top of the screen, as on the
        // console page.
        ViewUtils.setTitleBarByTop(toolbar, getActivity());
        smartRefreshLayout = getView().findViewById(R.id.smartRefreshLayout);
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        patientAdapter = new CommonAdapter<PatientListBean>(R.layout.item_patient_list) {
            @Override
            protected void convert(BaseViewHolder holder, PatientListBean bean, int position) {
                holder.setText(R.id.tv_name, StringUtils.getStringNotNull(bean.getPatientName()));
                // An empty or null age shows nothing; otherwise the unit is appended, so "30"
                // becomes "30岁".
                holder.setText(R.id.tv_age, TextUtils.isEmpty(bean.getAge()) ? "" : bean.getAge() + "岁");
                holder.setText(R.id.tv_phone, StringUtils.getStringNotNull(bean.getPhoneNumber()));
                ImageView ivLogo = holder.getView(R.id.iv_logo);
                // Only the string "0" selects the man icon; any other value, null included, shows
                // the girl icon.
                ivLogo.setImageResource("0".equals(bean.getSex()) ? R.mipmap.patient_man_ico : R.mipmap.patient_girl_ico);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(patientAdapter);
        patientAdapter.setEmptyView(getEmptyView(R.mipmap.icon_default_consulting_infor, "暂无患者"));
        // The first page loads through the refresh listener.
        initSmartRefreshLayout(smartRefreshLayout);
    }

    @Override
    protected void pullToRefresh() {
        // The presenter hands its arguments to the service in (page, size) order.
        getP().getPatientList(getPageNumber(), getPageSize());
    }

    @Override
    protected void pullToLoadMore() {
        // Same request as a refresh; only the page number kept by the base class differs.
        getP().getPatientList(getPageNumber(), getPageSize());
    }

    @Override
    public void showPatientList(List<PatientListBean> list) {
        // The isRefresh flag from the base class decides whether the rows are replaced or
        // appended.
        loadComplete();
        patientAdapter.setData(isRefresh, list);
    }

    /**
     * Besides the base behaviour this ends both the refresh and the load-more animation, so a
     * failed request does not leave a spinner running.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // The field is unset until initData() runs, so a loading callback arriving earlier is only
        // passed to super.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
