/* Stand-in for rvadapterlib's AbsBaseFragment (com.zhouwei.rvadapterlib), not served by Maven: a fragment
   with a pull-to-refresh RecyclerView over an RVSimpleAdapter; scrolling to the end shows the loading
   row and asks for more until setLastPage(true). */
package com.zhouwei.rvadapterlib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.rvadapterlib.base.Cell;
import com.zhouwei.rvadapterlib.base.RVSimpleAdapter;

import java.util.List;

public abstract class AbsBaseFragment<T> extends Fragment {
    protected RecyclerView mRecyclerView;
    protected PullRefreshLayout mSwipeRefreshLayout;
    protected RVSimpleAdapter mBaseAdapter;
    private boolean mLastPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mSwipeRefreshLayout = new PullRefreshLayout(inflater.getContext());
        mRecyclerView = new RecyclerView(inflater.getContext());
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mSwipeRefreshLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBaseAdapter = new RVSimpleAdapter();
        mRecyclerView.setAdapter(mBaseAdapter);
        // The listener here is SmartRefreshLayout's OnRefreshListener, which is handed the
        // RefreshLayout, whereas the library's fragment uses a SwipeRefreshLayout listener that
        // takes no argument.
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onPullRefresh();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !mLastPage && !mBaseAdapter.isShowLoadMore()
                        && !mSwipeRefreshLayout.isRefreshing() && !recyclerView.canScrollVertically(1)) {
                    mBaseAdapter.showLoadMore();
                    onLoadMore();
                }
            }
        });
        onRecyclerViewInitialized();
    }

    public void setColorSchemeResources(int... colorResIds) {
        mSwipeRefreshLayout.setColorSchemeResources(colorResIds);
    }

    /** true stops load-more at the end of the list. */
    public void setLastPage(boolean lastPage) {
        mLastPage = lastPage;
    }

    public abstract void onRecyclerViewInitialized();

    public abstract void onPullRefresh();

    public abstract void onLoadMore();

    protected abstract List<Cell> getCells(List<T> list);
}
