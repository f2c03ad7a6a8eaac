/*
 * Sets up the consult list and the status option row in initData, then asks the presenter for the
 * options. The list itself is requested only through pullToRefresh and pullToLoadMore, always with
 * the current consultStatus and the page values of BaseRefreshFragment. onResume refreshes, so the
 * list loads on first show and again each time the fragment returns to the foreground. Results
 * come back through showHealthInquiryList, where isRefresh decides whether the adapter replaces
 * its rows or appends to them.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.inquiry.ConsultBean;
import com.nornevan.perinataldoctor.model.inquiry.OptionBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshFragment;
import com.nornevan.perinataldoctor.ui.activity.inquiry.adapter.HealthInquiryAdapter;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.HealthInquiryPresenter;
import com.nornevan.perinataldoctor.ui.activity.inquiry.view.HealthInquiryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * All VIP health consults of the doctor, filtered by status (全部, 待首复, 服务中, 已结束, 已取消).
 * Rows open the consult chat.
 */
public class HealthInquiryFragment extends BaseRefreshFragment<HealthInquiryPresenter> implements HealthInquiryView {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView rvOption;
    private RecyclerView recyclerView;
    private HealthInquiryAdapter healthInquiryAdapter;

    /**
     * The selected status filter, 1 (全部) until an option is tapped.
     */
    private int consultStatus = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_inquiry;
    }

    @Override
    public HealthInquiryPresenter newP() {
        return new HealthInquiryPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        smartRefreshLayout = getView().findViewById(R.id.smartRefreshLayout);
        rvOption = getView().findViewById(R.id.rv_option);
        recyclerView = getView().findViewById(R.id.recyclerView);
        healthInquiryAdapter = new HealthInquiryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(healthInquiryAdapter);
        healthInquiryAdapter.setEmptyView(getEmptyView(R.mipmap.icon_default_consulting_infor, "暂无咨询信息"));
        initSmartRefreshLayout(smartRefreshLayout, false);
        // Only the options are requested here; the first list load comes from onResume.
        getP().getOptionList();
    }

    @Override
    public void onResume() {
        super.onResume();
        pullToRefresh();
    }

    @Override
    protected void pullToRefresh() {
        // Setting isRefresh makes showHealthInquiryList replace the rows; pullToLoadMore leaves it
        // as it is, so its results are appended.
        isRefresh = true;
        getP().getHealthInquiryList(consultStatus, getPageNumber(), getPageSize());
    }

    @Override
    protected void pullToLoadMore() {
        getP().getHealthInquiryList(consultStatus, getPageNumber(), getPageSize());
    }

    @Override
    public void showOptionList(List<OptionBean> optionList) {
        // The current status is passed in so the option row can mark it; a tap stores the new
        // value and reloads the list.
        InquiryOptions.show(rvOption, optionList, consultStatus, value -> {
            consultStatus = value;
            pullToRefresh();
        });
    }

    @Override
    public void showHealthInquiryList(List<ConsultBean> data) {
        loadComplete();
        healthInquiryAdapter.setData(isRefresh, data);
    }
}
