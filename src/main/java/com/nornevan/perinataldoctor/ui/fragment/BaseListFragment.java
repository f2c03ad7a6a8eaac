/*
 * Holds the pull-to-refresh and load-more paging shared by list fragments. A refresh resets the
 * page state. Load-more asks the subclass for pageNumber only while it does not exceed maxPage.
 * Subclasses must call onLoadFinish(maxPage, currentPageNo) after each reply to advance the page
 * and mark the last one.
 */
package com.nornevan.perinataldoctor.ui.fragment;

import com.nornevan.perinataldoctor.R;
import com.zhouwei.rvadapterlib.base.Cell;
import com.zhouwei.rvadapterlib.fragment.AbsBaseFragment;

import java.util.List;

/**
 * 描述：下拉刷新 、上拉加载更多
 */

public abstract class BaseListFragment<T> extends AbsBaseFragment<T> {
    /**
     * 当前的页码
     */
    private int pageNumber = 1;
    /**
     * 每页获取的数量
     */
    public int pageSize = 10;
    /**
     * 记录总共有多少页
     */
    private int maxPage = 0;

    /**
     * 初始化完毕后操作
     */
    @Override
    public void onRecyclerViewInitialized() {
        //调整颜色
        setColorSchemeResources(R.color.color_product);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullRefresh() {
        //显示刷新控件
        mSwipeRefreshLayout.setRefreshing(true);
        // Paging goes back to page 1, and the last-page flag is cleared so load-more works again
        // after a refresh.
        resetPage();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // After a reset maxPage is 0, so load-more does nothing until the first reply has set it.
        if (pageNumber <= maxPage) {
            loadMore(pageNumber);
        }
    }

    /**
     * 方便子类设置
     *
     * @param pageSize
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private void resetPage() {
        // The subclass still has to request page 1 itself; this method only resets the counters.
        pageNumber = 1;
        maxPage = 0;
        setLastPage(false);
    }

    public void onLoadFinish() {
        // Both views belong to the base fragment and may still be null before the list is set up,
        // so nothing is touched until they exist.
        if (mSwipeRefreshLayout != null && mBaseAdapter != null) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (mBaseAdapter.isShowLoadMore()) {
                mBaseAdapter.hideLoadMore();
            }
        }
    }

    /**
     * 异步获取完毕后调用 修改分页相关信息
     *
     * @param maxPage       经过计算后的总页数
     * @param currentPageNo 当前的页码
     */
    public void onLoadFinish(int maxPage, int currentPageNo) {
        // Example: with maxPage 3 and page 1 loaded, pageNumber becomes 2. After page 3,
        // pageNumber is 4, which is more than 3, so setLastPage(true). A reply with 0 pages gives
        // pageNumber 2 > 0 and marks the last page at once.
        onLoadFinish();
        //更新当前的页码
        pageNumber = currentPageNo + 1;
        //设置总共的最大页数
        this.maxPage = maxPage;
        //翻页不能大于总页数
        if (pageNumber > maxPage) {
            setLastPage(true);
        }
    }

    @Override
    protected List<Cell> getCells(List<T> data) {
        return null;
    }

    /**
     * Subclasses fetch the given page here and must report back through onLoadFinish(maxPage,
     * currentPageNo).
     */
    public abstract void loadMore(int pageNumber);
}
