/*
 * Lists the doctor's consults by status with paging and an unread badge per row. initData() wires
 * the list and asks the presenter for the status options; showOptionList() then draws the filter
 * row through InquiryOptions. onResume() and each filter change reload page data through
 * pullToRefresh(), and showInquiryList() receives the results. consultStatus is the state shared
 * by the filter callback and every list request.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.inquiry.OptionBean;
import com.nornevan.perinataldoctor.model.inquiry.PersonalInquiryBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshFragment;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.OnlineInquiryPresenter;
import com.nornevan.perinataldoctor.ui.activity.inquiry.view.OnlineInquiryView;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.console.InquiryServiceFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * All online (图文) consults of the doctor, filtered by status. Rows open the online chat.
 */
public class OnlineInquiryFragment extends BaseRefreshFragment<OnlineInquiryPresenter> implements OnlineInquiryView {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView rvOption;
    private RecyclerView recyclerView;
    private CommonAdapter<PersonalInquiryBean> commonAdapter;

    /**
     * The initial filter value; it is also passed to InquiryOptions as the preselected option, so
     * it must match one of the server's option values to show as selected.
     */
    private int consultStatus = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_inquiry;
    }

    @Override
    public OnlineInquiryPresenter newP() {
        return new OnlineInquiryPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        smartRefreshLayout = getView().findViewById(R.id.smartRefreshLayout);
        rvOption = getView().findViewById(R.id.rv_option);
        recyclerView = getView().findViewById(R.id.recyclerView);
        commonAdapter = new CommonAdapter<PersonalInquiryBean>(R.layout.item_my_inquiry) {
            @Override
            protected void convert(BaseViewHolder holder, PersonalInquiryBean bean, int position) {
                showItemView(holder, bean);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setEmptyView(getEmptyView(R.mipmap.icon_default_consulting_infor, "暂无咨询信息"));
        initSmartRefreshLayout(smartRefreshLayout, false);
        // Only the filter options are requested here; the first page comes from onResume().
        getP().getOptionList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so reads and status changes made elsewhere show
        // up; this also performs the first load.
        pullToRefresh();
    }

    @Override
    protected void pullToRefresh() {
        // Marks the response as a first page so that showInquiryList() replaces the rows instead
        // of appending them.
        isRefresh = true;
        getP().getHealthInquiryList(consultStatus, getPageNumber(), getPageSize());
    }

    @Override
    protected void pullToLoadMore() {
        getP().getHealthInquiryList(consultStatus, getPageNumber(), getPageSize());
    }

    @Override
    public void showOptionList(List<OptionBean> optionList) {
        // The filter callback stores the new status before refreshing, so the reload and later
        // load-more pages use it.
        InquiryOptions.show(rvOption, optionList, consultStatus, value -> {
            consultStatus = value;
            pullToRefresh();
        });
    }

    @Override
    public void showInquiryList(List<PersonalInquiryBean> data) {
        // Stops the refresh or load-more animation before the rows are replaced or appended.
        loadComplete();
        commonAdapter.setData(isRefresh, data);
    }

    private void showItemView(BaseViewHolder holder, PersonalInquiryBean bean) {
        InquiryServiceFragment.showInquiryRow(this, holder, bean, R.id.tv_description, "yyyy-MM-dd HH:mm");
        // The badge is shown only for a positive count, and values of 99 or more are capped. For
        // example, 5 shows "5", while 99 and 120 both show "99+". The text is left untouched when
        // the badge is hidden.
        int unread = bean.getUnreadMsgNum();
        holder.setVisible(R.id.red_point, unread > 0);
        if (unread > 0) {
            holder.setText(R.id.red_point, unread >= 99 ? "99+" : String.valueOf(unread));
        }
    }
}
