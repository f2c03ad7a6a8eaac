/*
 * Shows one tab of fetal monitor questions, filtered by a status value read from the fragment
 * arguments, with pull-to-refresh and load-more. The first load and both gestures send the same
 * presenter request with the base class's page size and page number, so which page is fetched
 * depends on state kept in BaseRefreshFragment. Results arrive through showInquiryList, which
 * creates the adapter on the first response and afterwards passes isRefresh to setData. Each row
 * shows status, avatar, name, hospital tag, risk marker, time, readings and test duration, and
 * tapping a row opens the detail screen.
 */
package com.nornevan.perinataldoctor.ui.inquiry;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorQuestion;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshFragment;
import com.nornevan.perinataldoctor.ui.activity.fetalMonitor.FetalMonitorConsultDetailActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.inquiry.presenter.FetalInquiryListPresenter;
import com.nornevan.perinataldoctor.ui.inquiry.view.FetalInquiryListView;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.List;

public class FetalInquiryListFragment extends BaseRefreshFragment<FetalInquiryListPresenter> implements FetalInquiryListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The status filter sent with every request; it defaults to 1 when the argument is missing.
     */
    private int status;
    private CommonAdapter<FetalMonitorQuestion> commonAdapter;

    /**
     * Storing status in the arguments Bundle keeps it available when the system recreates the
     * fragment, which a constructor parameter would not survive.
     */
    public static FetalInquiryListFragment getInstance(int status) {
        FetalInquiryListFragment fragment = new FetalInquiryListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void pullToRefresh() {
        getFetalInquiryList();
    }

    @Override
    protected void pullToLoadMore() {
        getFetalInquiryList();
    }

    private void getFetalInquiryList() {
        getP().getFetalInquiryList(getPageSize(), getPageNumber(), status);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initSmartRefreshLayout(smartRefreshLayout, false);
        // Status must be read before the first request; otherwise the field's default of 0 would
        // be sent.
        getBundleData();
        getFetalInquiryList();
    }

    private void getBundleData() {
        status = getArguments().getInt("status", 1);
    }

    @Override
    public FetalInquiryListPresenter newP() {
        return new FetalInquiryListPresenter();
    }

    @Override
    public void showInquiryList(List<FetalMonitorQuestion> beans) {
        // Ends the refresh or load-more state first, whether or not the list has items.
        loadComplete();
        // The first response builds the adapter around its list and installs an empty view for
        // when there are no items. Later responses go through setData along with the base class's
        // isRefresh flag.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<FetalMonitorQuestion>(R.layout.item_fetal_inquiry, beans) {

                @Override
                protected void convert(BaseViewHolder helper, FetalMonitorQuestion item, int position) {
                    showItemView(helper, item, position);
                }
            };
            recyclerView.setAdapter(commonAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            commonAdapter.setEmptyView(getEmptyView(R.mipmap.ic_empty_inquiry, "暂无咨询信息"));
        } else {
            commonAdapter.setData(isRefresh, beans);
        }
    }

    private void showItemView(BaseViewHolder helper, final FetalMonitorQuestion fetalMonitorQuestion, int position) {
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Only QUESTION_STATUS_ANSWER shows the red pending label. Any other value, including
        // null, shows the grey finished label; calling equals on the constant avoids a null
        // dereference.
        if ("QUESTION_STATUS_ANSWER".equals(fetalMonitorQuestion.questionStatus)) {
            tvStatus.setTextColor(Color.parseColor("#ED381D"));
            tvStatus.setText("待回复");
        } else {
            tvStatus.setTextColor(Color.parseColor("#999999"));
            tvStatus.setText("已结束");
        }
        // 头像
        GlideImageLoader.displayCircleImageWithDefault(context, fetalMonitorQuestion.userImageUrl, (ImageView) helper.getView(R.id.iv_logo), R.mipmap.img_def_avatar_pregnant_woman);
        // 昵称
        String name = !TextUtils.isEmpty(fetalMonitorQuestion.realName) ? fetalMonitorQuestion.realName : !TextUtils.isEmpty(fetalMonitorQuestion.userName) ? fetalMonitorQuestion.userName : fetalMonitorQuestion.phoneNumber;
        // The name falls back from realName to userName to phoneNumber, skipping null or empty
        // values. phoneNumber is used even when it is empty itself.
        helper.setText(R.id.tv_username, name);

        TextView tvHospital = helper.getView(R.id.tv_hospital);
        // Only a value of 1 gets the yellow in-hospital tag; every other value gets the grey
        // outside-hospital tag.
        if (fetalMonitorQuestion.centralHospital == 1) {
            tvHospital.setText("本院");
            tvHospital.setBackground(getResources().getDrawable(R.drawable.shape_small_radius_yellow_border));
            tvHospital.setTextColor(Color.parseColor("#B38633"));
        } else {
            tvHospital.setText("外院");
            tvHospital.setBackground(getResources().getDrawable(R.drawable.shape_small_radius_grey_border));
            tvHospital.setTextColor(Color.parseColor("#656460"));
        }

        TextView textView = helper.getView(R.id.tv_preg_status);
        // Only the label's visibility changes here: it shows when highRiskFactor is non-empty and
        // is hidden otherwise.
        if (TextUtils.isEmpty(fetalMonitorQuestion.highRiskFactor)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }

        // createTime is an epoch value in milliseconds. A question from today shows only hours and
        // minutes, while older ones get a month-day prefix.
        if (DateUtil.isToday(new Date(fetalMonitorQuestion.createTime))) {
            //时间
            helper.setText(R.id.tv_time, DateUtil.time2Str(fetalMonitorQuestion.createTime, "HH:mm"));
        } else {
            helper.setText(R.id.tv_time, DateUtil.time2Str(fetalMonitorQuestion.createTime, "MM-dd HH:mm"));
        }

        helper.setText(R.id.tv_question, fetalMonitorQuestion.content);
        helper.setText(R.id.tv_fetalHeartValue, fetalMonitorQuestion.fetalHeartValue);
        // A null afmFlag is shown as "-" instead of being left blank.
        helper.setText(R.id.tv_fetalMovement, StringUtils.getStringNotNull(fetalMonitorQuestion.afmFlag,"-"));
        helper.setText(R.id.tv_uterineContraction, fetalMonitorQuestion.uterineContraction);
        // A null or non-numeric testTime makes parseLong throw. It is caught here, and tv_testTime
        // is then cleared for this row.
        try {
            // testTime holds seconds; multiplying by 1000 gives milliseconds for Date and the
            // DateUtil helpers.
            long time = Long.parseLong(fetalMonitorQuestion.testTime) * 1000;
            // Below one hour (3,600,000 ms), minutes and seconds are read from the Date. For
            // example, 754 s becomes 754000 ms and is shown as 12'34''. At an hour or more the
            // Date minute field would wrap past 60 (4000 s would read 06), so DateUtil helpers are
            // used there instead.
            if (time < 1000 * 60 * 60) {
                helper.setText(R.id.tv_testTime, String.format("%s\'%s\'\'", DateUtil.date2Str(new Date(time), "mm"), DateUtil.date2Str(new Date(time), "ss")));
            } else {
                helper.setText(R.id.tv_testTime, String.format("%1$s\'%2$s\'\'", DateUtil.getMinStr(time), DateUtil.getSecond(new Date(time))));
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_testTime, "");
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only fetalMonitorDataId is handed to the detail screen; it loads the rest
                // itself.
                Router.newIntent(context)
                        .putString("fetalMonitorDataId", fetalMonitorQuestion.fetalMonitorDataId)
                        .to(FetalMonitorConsultDetailActivity.class)
                        .launch();

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fetal_inquiry_list;
    }
}
