/*
 * Fragment counterpart of the refresh activity base: one SmartRefreshLayout drives pullToRefresh
 * and pullToLoadMore. The stored paging state decides which page the next request asks for and
 * when loading more stops. Responses feed setPagerParams and then loadComplete, in that order. The
 * empty-view helpers inflate through the host activity, so they need the fragment to be attached.
 */
package com.nornevan.perinataldoctor.ui.activity.bases;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.mvp.IPresent;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseRefreshFragment<P extends IPresent> extends BaseMvpFragment<P> {
    /**
     * Server-reported item count; zero until the first setPagerParams, which makes load-more stop
     * at once before any response.
     */
    private int total;
    /**
     * Last page loaded according to the server; the next load-more request uses this plus one.
     */
    private int pageNumber;
    private int pages;
    /**
     * Default used until a response's page size replaces it through setPagerParams.
     */
    private int pageSize = 15;

    /**
     * Chooses between restarting at page 1 and continuing; it is true at start so the first
     * automatic refresh asks for page 1.
     */
    protected boolean isRefresh = true;

    private SmartRefreshLayout smartRefreshLayout;

    protected void initSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        initSmartRefreshLayout(smartRefreshLayout, true);
    }

    /**
     * The parameter is final because the anonymous load-more listener reads it.
     */
    protected void initSmartRefreshLayout(final SmartRefreshLayout smartRefreshLayout, boolean isAutoRefresh) {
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
                // With pageSize 15 and pageNumber 3, a total of 45 or less finishes the footer and
                // shows a no-more toast, while 46 triggers a request for page 4.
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

    public View getEmptyView(int resId) {
        // getActivity() is null while the fragment is detached, so these helpers only work while
        // it is attached.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_common, null);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        ivIcon.setImageDrawable(getResources().getDrawable(resId));
        return view;
    }

    public View getNoPicEmptyView(String tips) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_common, null);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        ivIcon.setVisibility(View.GONE);
        tvTips.setText(StringUtils.getStringNotNull(tips));
        return view;
    }

    /**
     * An empty or null tips leaves the tip label in whatever state the layout defines.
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
     * On refresh this is always 1, whatever page was loaded before.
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
     * A null bean is ignored, keeping the earlier totals.
     */
    public void setPagerParams(PageBean pageBean) {
        if (pageBean != null) {
            setTotal(pageBean.getTotal());
            setPageNumber(pageBean.getPageNum());
            setPageSize(pageBean.getPageSize());
        }
    }

    /**
     * Without a stored layout this returns silently. Otherwise the footer is marked as having no
     * more data once the loaded pages cover the total, and the refresh header is closed after 30
     * ms either way.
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
