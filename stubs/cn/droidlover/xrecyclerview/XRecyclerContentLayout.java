/* Stand-in for XRecyclerContentLayout (cn.droidlover.xrecyclerview), not served by Maven: a pull-to-refresh
   XRecyclerView plus loading, error and empty views, one of which shows at a time. */
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class XRecyclerContentLayout extends FrameLayout {
    private final SmartRefreshLayout refreshLayout;
    private final XRecyclerView recyclerView;
    private View loadingView;
    private View errorView;
    private View emptyView;

    public XRecyclerContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub wraps the list in a SmartRefreshLayout and reads none of the attrs, while the
        // library's content layout uses a SwipeRefreshLayout and reads its own styled attributes,
        // such as the list's padding and background.
        refreshLayout = new SmartRefreshLayout(context);
        recyclerView = new XRecyclerView(context);
        recyclerView.contentLayout = this;
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                recyclerView.refresh();
            }
        });
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public XRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void loadingView(View view) {
        loadingView = replace(loadingView, view);
    }

    public void errorView(View view) {
        errorView = replace(errorView, view);
    }

    public void emptyView(View view) {
        emptyView = replace(emptyView, view);
    }

    private View replace(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showError() {
        refreshFinished();
        show(errorView);
    }

    public void showEmpty() {
        refreshFinished();
        show(emptyView);
    }

    public void showContent() {
        show(refreshLayout);
    }

    /** Shows only the given child; with none given, the list stays. */
    private void show(View shown) {
        if (shown == null) {
            shown = refreshLayout;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }

    void refreshFinished() {
        refreshLayout.finishRefresh();
    }
}
