/*
 * Shows a paged, pull-to-refresh list of consultations, filtered by a status picked from a
 * horizontal row of options. initData asks the presenter for the option list and for
 * consultations, and the presenter answers through showOptionList and showConsultList. Tapping an
 * option stores its string value in consultStatus, redraws the row so only that option is
 * highlighted, and reloads the list. Refresh and load-more both send consultStatus along with the
 * base class's page number and size. Tapping a consultation row opens its detail screen by id.
 */
package com.nornevan.perinataldoctor.ui.xicoo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.inquiry.OptionBean;
import com.nornevan.perinataldoctor.model.xicoo.XicooConsultBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.xicoo.presenter.XicooConsultPresenter;
import com.nornevan.perinataldoctor.ui.xicoo.view.XicooConsultView;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.List;

/**
 * 多体征列表
 */
public class XicooConsultActivity extends BaseRefreshActivity<XicooConsultPresenter> implements XicooConsultView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * This is the filter sent with every list request. It starts empty and is replaced by the
     * tapped option's string value; the option adapter compares against it to decide which option
     * to highlight.
     */
    private String consultStatus="";

    /**
     * Built on the first showOptionList call; any later call leaves it and its data unchanged.
     */
    private CommonAdapter<OptionBean> optionAdapter;
    /**
     * Built on the first showConsultList call; later calls feed new data into this same instance.
     */
    private CommonAdapter<XicooConsultBean> commonAdapter;

    /**
     * Launches this screen from any Context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, XicooConsultActivity.class);
        context.startActivity(intent);
    }

    /**
     * Refresh and load-more send the identical request with the current filter, so which page gets
     * fetched depends only on getPageNumber from the base class.
     */
    @Override
    protected void pullToRefresh() {
        getConsultList(consultStatus,getPageNumber(), getPageSize());
    }

    @Override
    protected void pullToLoadMore() {
        getConsultList(consultStatus,getPageNumber(), getPageSize());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xicoo_consult;
    }

    @Override
    public void initData(Bundle bundle) {
        setToolBar(toolbar, "多体征咨询");
        setStatusBar(getStatusBarColor());

        initSmartRefreshLayout(smartRefreshLayout, false);
        // The two requests are independent, and each callback builds its own adapter, so their
        // responses can arrive in either order.
        getP().getOptionList();
        getConsultList(consultStatus,getPageNumber(), getPageSize());
    }

    private void getConsultList(String status,int pageNumber, int pageSize) {
        getP().getConsultList(status,pageNumber, pageSize);
    }

    @Override
    public XicooConsultPresenter newP() {
        return new XicooConsultPresenter();
    }

    @Override
    public void showOptionList(List<OptionBean> list) {
        if (optionAdapter==null){
            optionAdapter = new CommonAdapter<OptionBean>(R.layout.item_xicoo_option, list) {
                @Override
                protected void convert(BaseViewHolder holder, final OptionBean optionBean, int position) {
                    TextView tvOption=holder.getView(R.id.tv_option);
                    View tvIndicator=holder.getView(R.id.tv_indicator);
                    tvOption.setText(optionBean.getOptionName());
                    // The option whose string value equals consultStatus is drawn red with its
                    // indicator shown. All other options are drawn gray with the indicator hidden
                    // but still taking up space, because it is set to INVISIBLE, not GONE.
                    if (optionBean.getOptionStrValue().equals(consultStatus)){
                        tvOption.setTextColor(Color.parseColor("#ff5f57"));
                        tvIndicator.setVisibility(View.VISIBLE);
                    }else{
                        tvOption.setTextColor(Color.parseColor("#999999"));
                        tvIndicator.setVisibility(View.INVISIBLE);
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Order matters here. The filter is updated before the redraw so
                            // convert highlights the new option, and before pullToRefresh so the
                            // request carries the new filter.
                            consultStatus=optionBean.getOptionStrValue();
                            optionAdapter.notifyDataSetChanged();
                            pullToRefresh();
                        }
                    });
                }
            };
            rvOption.setAdapter(optionAdapter);

            LinearLayoutManager layoutManager=new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvOption.setLayoutManager(layoutManager);
        }
    }

    @Override
    public void showConsultList(List<XicooConsultBean> list) {
        // loadComplete runs for every response, including the first one that creates the adapter.
        loadComplete();
        // The first response builds the adapter around the given list and attaches the empty view;
        // later responses go through setData with the base class's isRefresh flag.
        if(commonAdapter == null){
            commonAdapter = new CommonAdapter<XicooConsultBean>(
                    R.layout.item_xicoo_consult, list) {
                @Override
                protected void convert(BaseViewHolder holder, final XicooConsultBean bean, int position) {
                    showItemView(holder, bean, position);
                }
            };

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(commonAdapter);
            commonAdapter.setEmptyView(getEmptyView(R.mipmap.ic_empty_inquiry, "暂无多体征咨询信息"));
        }else{
            commonAdapter.setData(isRefresh, list);
        }
    }

    private void showItemView(BaseViewHolder holder, final XicooConsultBean xicooConsultBean, int position) {
        ImageView iv_logo = holder.getView(R.id.iv_logo);
        // Text fields go through getStringNotNull before display, and the avatar falls back to the
        // default image.
        GlideImageLoader.displayCircleImageWithDefault(this, StringUtils.getStringNotNull(xicooConsultBean.getImageUrl()), iv_logo, R.mipmap.img_def_avatar);
        holder.setText(R.id.tv_username, StringUtils.getStringNotNull(xicooConsultBean.getName()));
        // createTime is read by new Date(long) as milliseconds since the epoch, then formatted to
        // minute precision.
        holder.setText(R.id.tv_time, DateUtil.date2Str(new Date(xicooConsultBean.getCreateTime()), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_question, StringUtils.getStringNotNull(xicooConsultBean.getContent()));
        TextView tvStatus = holder.getView(R.id.tv_status);
        // The constants are compared first so a null status does not throw. Any status other than
        // the closed or canceled values, null included, falls through to the last branch in red.
        if ("QUESTION_STATUS_CLOSED".equals(xicooConsultBean.getConsultStatus())) {
            tvStatus.setText("已回复");
            tvStatus.setTextColor(Color.parseColor("#4F4F4F"));

        } else if ("QUESTION_STATUS_CANCELED".equals(xicooConsultBean.getConsultStatus())) {//超时取消
            tvStatus.setText("超时关闭");
            tvStatus.setTextColor(Color.parseColor("#999999"));

        } else {
            tvStatus.setText("待回复");
            tvStatus.setTextColor(Color.parseColor("#FF5F57"));

        }

        // The listener is reset on every bind, so a recycled row opens the consultation it
        // currently shows, identified by its XicooConsultId.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XicooConsultDetailActivity.start(XicooConsultActivity.this,xicooConsultBean.getXicooConsultId());
            }
        });
    }
}
