/*
 * Shows one page of consultation questions, filtered by a status passed in when the fragment is
 * created. initData prepares the refresh layout, reads the status and requests the first page;
 * pull-to-refresh and load-more send the same request, with the paging values taken from the base
 * class. Results arrive in showInquiryList, which builds the adapter once and then hands each
 * later batch to it. showItemView fills each row with rounded ends, the time, the text and a
 * status label, and makes the row open the question's detail screen.
 */
package com.nornevan.perinataldoctor.ui.inquiry;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.Question;
import com.nornevan.perinataldoctor.ui.activity.MyQuestionDetailActiviNew;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshFragment;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.inquiry.presenter.HealthInquiryListPresenter;
import com.nornevan.perinataldoctor.ui.inquiry.view.HealthInquiryListView;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class HealthInquiryListFragment extends BaseRefreshFragment<HealthInquiryListPresenter> implements HealthInquiryListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private String status;
    private CommonAdapter<Question> commonAdapter;

    /**
     * The status goes into the arguments bundle, which the system restores when it recreates the
     * fragment, so the filter survives recreation.
     */
    public static HealthInquiryListFragment getInstance(String status) {
        HealthInquiryListFragment fragment = new HealthInquiryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void pullToRefresh() {
        getInquiryList();
    }

    @Override
    protected void pullToLoadMore() {
        getInquiryList();
    }

    private void getInquiryList() {
        // Page size and page number come from the base class; status must already be read, which
        // initData ensures by calling getBundleData before the first request.
        getP().getQuestionList(getPageSize(),getPageNumber(),status);
    }

    @Override
    public void initData(Bundle bundle) {
        initSmartRefreshLayout(smartRefreshLayout,false);
        getBundleData();
        getInquiryList();
    }

    private void getBundleData() {
        // Falls back to "ALL" when the argument is missing or its value is null.
        status = getArguments().getString("status","ALL");
    }

    @Override
    public HealthInquiryListPresenter newP() {
        return new HealthInquiryListPresenter();
    }

    @Override
    public void showInquiryList(List<Question> questionList) {
        // Stops the refresh or load-more state before the rows are applied, even when the list is
        // empty.
        loadComplete();
        // The first response creates the adapter with that list as it is, whether it came from a
        // refresh or a load-more; each later response goes through setData, along with the base
        // class's isRefresh flag.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<Question>(R.layout.item_health_inquiry,questionList) {
                @Override
                protected void convert(BaseViewHolder holder, Question question, int position) {
                    showItemView(holder,question, position);
                }
            };
            recyclerView.setAdapter(commonAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            commonAdapter.setEmptyView(getEmptyView(R.mipmap.ic_empty_inquiry, "暂无咨询信息"));
        }else {
            commonAdapter.setData(isRefresh,questionList);
        }
    }

    private void showItemView(final BaseViewHolder holder, final Question fetalMonitorQuestion, final int position) {
        // A one-row list takes the first branch and gets only the top rounded shape; with three
        // rows, positions 0, 1 and 2 get the top shape, plain white and the bottom shape.
        if (position == 0) {//第一个
            holder.itemView.setBackground(getResources().getDrawable(R.drawable.shape_top_small_radius_white));
        } else if (position == commonAdapter.getData().size() - 1) {//最后一个
            holder.itemView.setBackground(getResources().getDrawable(R.drawable.shape_bottom_small_radius_white));
        } else {
            holder.itemView.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // Shows only hours and minutes of the creation time, and a "-" when the content is
        // missing.
        holder.setText(R.id.tv_time, TimeUtil.getDateTimeString(fetalMonitorQuestion.getCreateTime(),"HH:mm"));
        holder.setText(R.id.tv_question,StringUtils.getStringNotNull(fetalMonitorQuestion.getContent(),"-"));
        TextView tvStatus = holder.getView(R.id.tv_status);
        String questionStatus = fetalMonitorQuestion.getQuestionStatus();

        // Several raw statuses share each label: two map to the first label and two to the second,
        // both in red, and five map to the third, in gray. Any other status leaves the label's
        // text and color unchanged.
        if ("QUESTION_STATUS_ANSWER".equals(questionStatus)) {//待首复
            tvStatus.setText("待首复");
            tvStatus.setTextColor(Color.parseColor("#ED381D"));
        }else if ("QUESTION_STATUS_ADDITIONAL_ASK_ANSWER".equals(questionStatus)) {//待首复
            tvStatus.setText("待首复");
            tvStatus.setTextColor(Color.parseColor("#ED381D"));
        }else if ("QUESTION_STATUS_ANSWERED".equals(questionStatus)) {//咨询中
            tvStatus.setText("咨询中");
            tvStatus.setTextColor(Color.parseColor("#ED381D"));
        }else if ("QUESTION_STATUS_SHUTDOWN".equals(questionStatus)) {//咨询中
            tvStatus.setText("咨询中");
            tvStatus.setTextColor(Color.parseColor("#ED381D"));
        }else if ("QUESTION_STATUS_CLOSED".equals(questionStatus) ||
                "QUESTION_STATUS_DOCTOR_CLOSED".equals(questionStatus) ||
                "QUESTION_STATUS_USER_CLOSED".equals(questionStatus) ||
                "QUESTION_STATUS_ADDITIONAL_ASK".equals(questionStatus)) {//已解决
            tvStatus.setText("已解决");
            tvStatus.setTextColor(Color.parseColor("#999999"));
        }else if ("QUESTION_STATUS_HAVE_BEEN_EVALUATED".equals(questionStatus)) {//已解决
            tvStatus.setText("已解决");
            tvStatus.setTextColor(Color.parseColor("#999999"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the detail screen the question's id and its raw status string, not the
                // label shown here.
                MyQuestionDetailActiviNew.goMyQuestionDetailActivityNew(getActivity(), fetalMonitorQuestion.getQuestionId(), fetalMonitorQuestion.getQuestionStatus());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fetal_inquiry_list;
    }

}
