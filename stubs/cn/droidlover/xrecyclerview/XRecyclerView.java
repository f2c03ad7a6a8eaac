/* Stand-in for XRecyclerView (cn.droidlover.xrecyclerview), not served by Maven: a RecyclerView that asks
   for the next page when scrolled to the end, until setPage says the last page has come. */
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore(int page);
    }

    private OnRefreshAndLoadMoreListener listener;
    private int currentPage = 1;
    private int totalPage = 1;
    private boolean loadingMore;
    private boolean defLoadMoreView;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    XRecyclerContentLayout contentLayout;

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            showContentIfRows();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            showContentIfRows();
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xff999999);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !loadingMore && listener != null && currentPage < totalPage
                        && !canScrollVertically(1)) {
                    loadingMore = true;
                    invalidate();
                    listener.onLoadMore(currentPage + 1);
                }
            }
        });
    }

    public XRecyclerView verticalLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        return this;
    }

    /** A line of the given colour and thickness under every row. */
    public XRecyclerView horizontalDivider(@ColorRes int color, @DimenRes int size) {
        final Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), color));
        final int height = getResources().getDimensionPixelSize(size);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                outRect.set(0, 0, 0, height);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    float top = child.getBottom() + child.getTranslationY();
                    c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
                }
            }
        });
        return this;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        // Here the adapter goes in unwrapped, unlike the library, which wraps it in its own
        // adapter that adds header and footer rows.
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    private void showContentIfRows() {
        if (contentLayout != null && getAdapter() != null && getAdapter().getItemCount() > 0) {
            contentLayout.showContent();
        }
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    /** Draws a "loading" line at the bottom while the next page is on its way. */
    public void useDefLoadMoreView() {
        // In this stub this only turns on text drawn at the list's bottom in dispatchDraw, while
        // the library instead adds a load-more footer view after the last row.
        defLoadMoreView = true;
    }

    /** Records which page has arrived and how many there are; ends a running refresh or load. */
    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        loadingMore = false;
        invalidate();
        if (contentLayout != null) {
            contentLayout.refreshFinished();
        }
    }

    void refresh() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (loadingMore && defLoadMoreView) {
            canvas.drawText("正在加载...", getWidth() / 2f, getHeight() - textPaint.getTextSize(), textPaint);
        }
    }
}
