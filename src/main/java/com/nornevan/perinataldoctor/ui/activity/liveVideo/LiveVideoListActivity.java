/*
 * Shows a paged list of live video lessons with pull-to-refresh and load-more. initData sets up
 * the toolbar, status bar and refresh layout, then asks the presenter for the first page. Refresh
 * and load-more both send the same request, using the page number and size kept by the base class.
 * The presenter answers through showLiveVideoList, which fills or updates one shared adapter.
 * Tapping a row opens that lesson's URL in WebActivity.
 */
package com.nornevan.perinataldoctor.ui.activity.liveVideo;

import android.content.Context;
import android.content.Intent;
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
import com.nornevan.perinataldoctor.model.liveVideo.LiveVideoBean;
import com.nornevan.perinataldoctor.ui.activity.WebActivity;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshActivity;
import com.nornevan.perinataldoctor.ui.activity.liveVideo.presenter.LiveVideoListPresenter;
import com.nornevan.perinataldoctor.ui.activity.liveVideo.view.LiveVideoListView;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.List;

/**
 * 直播列表
 */
public class LiveVideoListActivity extends BaseRefreshActivity<LiveVideoListPresenter> implements LiveVideoListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null until the first result arrives; showLiveVideoList uses that null to tell the first load
     * from later ones.
     */
    private CommonAdapter<LiveVideoBean> commonAdapter;

    /**
     * Entry point that starts this screen from any Context without extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LiveVideoListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Refresh and load-more share one request; the page asked for comes from getPageNumber().
     */
    @Override
    protected void pullToRefresh() {
        getLiveVideoList();
    }

    @Override
    protected void pullToLoadMore() {
        getLiveVideoList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(toolbar, "在线直播列表");
        setStatusBar(getStatusBarColor());
        initSmartRefreshLayout(smartRefreshLayout, false);
        // The first page is requested here, without waiting for a pull gesture.
        getLiveVideoList();
    }

    @Override
    public LiveVideoListPresenter newP() {
        return new LiveVideoListPresenter();
    }


    private void getLiveVideoList() {
        getP().getLiveVideoList(getPageNumber(), getPageSize());
    }

    @Override
    public void showLiveVideoList(List<LiveVideoBean> data) {
        // Tells the base class the pending request has returned before the list is touched.
        loadComplete();
        // The first result becomes the adapter's initial list. Later results go through setData
        // with isRefresh, so a refresh and a further page are handled by the adapter differently.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<LiveVideoBean>(R.layout.item_live_video, data) {
                @Override
                protected void convert(BaseViewHolder holder, LiveVideoBean liveVideoBean, int position) {
                    showItemView(holder, liveVideoBean, position);
                }
            };
            recyclerView.setAdapter(commonAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Shown by the adapter while the list has no items.
            commonAdapter.setEmptyView(getEmptyView(R.mipmap.icon_empty, "暂无在线直播~"));
        } else {
            commonAdapter.setData(isRefresh, data);
        }
    }

    private void showItemView(BaseViewHolder holder, LiveVideoBean liveVideoBean, int position) {
        // The thumbnail is drawn rounded, with 8 as the corner argument.
        GlideImageLoader.displayRoundImage(this, liveVideoBean.getImageUrl(), 8, (ImageView) holder.getView(R.id.iv_thumbnail));
        // A missing doctor name or lesson name shows as "-" instead of being left blank.
        holder.setText(R.id.tv_doctor_name, StringUtils.getStringNotNull(liveVideoBean.getDoctorName(), "-"));
        // The start time is read as epoch milliseconds through new Date(long).
        holder.setText(R.id.tv_start_time, DateUtil.date2Str(new Date(liveVideoBean.getLiveStartTime()), "MM月dd日 HH:mm"));
        holder.setText(R.id.tv_course_name, StringUtils.getStringNotNull(liveVideoBean.getLiveLessonName(), "-"));
        ImageView ivStatus = holder.getView(R.id.iv_status);
        // Statuses 1, 2 and 3 each pick a badge image, and any other value hides the badge.
        // Visibility is set in every branch because rows are recycled, so a badge hidden for one
        // item must be shown again for the next.
        if (liveVideoBean.getStatus() == 1) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.live_video_broadcast);
        } else if (liveVideoBean.getStatus() == 2) {
            ivStatus.setImageResource(R.mipmap.live_video_notice);
            ivStatus.setVisibility(View.VISIBLE);
        } else if (liveVideoBean.getStatus() == 3) {
            ivStatus.setImageResource(R.mipmap.live_video_replay);
            ivStatus.setVisibility(View.VISIBLE);
        } else {
            ivStatus.setVisibility(View.GONE);
        }

        // The listener is reset on every bind so a recycled row opens the lesson of the item it
        // now shows, titled with the lesson name.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.launch(LiveVideoListActivity.this, liveVideoBean.getLessonUrl(),
                        liveVideoBean.getLiveLessonName());
            }
        });
    }
}
