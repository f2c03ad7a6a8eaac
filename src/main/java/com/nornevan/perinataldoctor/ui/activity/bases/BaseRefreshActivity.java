/*
 * Gives MVP activities a pull-to-refresh, load-more list over paged server data. The subclass
 * passes its SmartRefreshLayout to initSmartRefreshLayout and implements pullToRefresh and
 * pullToLoadMore, which should request getPageNumber(). When a response arrives, it calls
 * setPagerParams and then loadComplete. The refresh and load-more listeners set isRefresh before
 * each request, and getPageNumber reads that flag to pick the page. The empty-view helpers build
 * placeholders from one shared layout.
 */
package com.nornevan.perinataldoctor.ui.activity.bases;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.mvp.IPresent;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseRefreshActivity<P extends IPresent> extends BaseMvpActivity<P> {

    /**
     * Total item count reported by the server. It is zero until setPagerParams runs, so before the
     * first response the load-more check treats the list as complete.
     */
    private int total;
    /**
     * Page number the last response reported as loaded, not the next page to request;
     * getPageNumber adds one to it.
     */
    private int pageNumber;
    /**
     * Stored through setPages only; none of the paging checks here read it.
     */
    private int pages;
    private int pageSize = 15;

    /**
     * Starts true, so an initial automatic refresh asks for page 1.
     */
    protected boolean isRefresh = true;

    private SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void initSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout){
        initSmartRefreshLayout(smartRefreshLayout,true);
    }

    /**
     * Passing false skips the automatic first refresh, so the subclass has to load its first page
     * itself.
     */
    protected void initSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout,boolean isAutoRefresh){
        this.smartRefreshLayout = smartRefreshLayout;

        if (isAutoRefresh)
            smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                pullToRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops once every item fits in the pages loaded so far. For example, pageSize 15
                // and pageNumber 2 give 30, so a total of 30 stops here while 31 requests page 3.
                // The stop branch leaves isRefresh unchanged.
                if (pageSize * pageNumber >= total) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多了");
                }else {
                    isRefresh = false;
                    pullToLoadMore();
                }
            }
        });
    }

    protected abstract void pullToLoadMore();

    protected abstract void pullToRefresh();

    /**
     * The view is inflated with no parent, so the caller must attach it, for instance as a list's
     * empty view.
     */
    public View getEmptyView(int resId) {
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view_common, null);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        ivIcon.setImageDrawable(getResources().getDrawable(resId));
        return view;
    }

    public View getNoPicEmptyView(String tips) {
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view_common, null);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        ivIcon.setVisibility(View.GONE);
        tvTips.setText(StringUtils.getStringNotNull(tips));
        return view;
    }

    /**
     * The tip label is filled and made visible only for non-empty tips; otherwise it keeps the
     * layout's own state.
     */
    public View getEmptyView(int resId, String tips) {
        View view = getEmptyView(resId);
        if (!TextUtils.isEmpty(tips)) {
            ((TextView) view.findViewById(R.id.tv_tips)).setText(tips);
            view.findViewById(R.id.tv_tips).setVisibility(View.VISIBLE);
        }
        return view;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Example: after a response with pageNumber 2, a load-more request gets 3, while any refresh
     * gets 1.
     */
    public int getPageNumber() {
        if (isRefresh) {
            return 1;
        }
        return pageNumber + 1;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Both loadComplete and the load-more check compare against these values, so this must run
     * with each response before loadComplete. A null bean leaves the previous state in place.
     */
    public void setPagerParams(PageBean pageBean) {
        if (pageBean != null) {
            setTotal(pageBean.getTotal());
            setPageNumber(pageBean.getPageNum());
            setPageSize(pageBean.getPageSize());
        }
    }

    /**
     * Does nothing until initSmartRefreshLayout has stored the layout. Uses the same
     * pages-times-size test as the load-more listener to put the footer into its no-more-data
     * state, then finishes the header after a 30 ms delay.
     */
    protected void loadComplete(){
        if(smartRefreshLayout != null){
            if (pageSize * pageNumber >= total) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                smartRefreshLayout.finishLoadMore(30);
            }
            smartRefreshLayout.finishRefresh(30);
        }
    }
}
