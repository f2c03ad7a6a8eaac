/* Stand-in for rvadapterlib's RVSimpleAdapter (com.zhouwei.rvadapterlib), not served by Maven: an
   RVBaseAdapter with a built-in empty row and a "loading more" row at the end. */
package com.zhouwei.rvadapterlib.base;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only the empty row and the load-more row exist here; the library's RVSimpleAdapter also offers a
 * full-page loading row and an error row through showLoading and showError.
 */
public class RVSimpleAdapter extends RVBaseAdapter<RVBaseCell> {
    private static final int EMPTY_TYPE = Integer.MIN_VALUE + 1;
    private static final int LOAD_MORE_TYPE = Integer.MIN_VALUE + 2;

    private final RVBaseCell<String> emptyCell = new StatusCell(EMPTY_TYPE, "暂无数据");
    private final RVBaseCell<String> loadMoreCell = new StatusCell(LOAD_MORE_TYPE, "正在加载...");

    /** Replaces all rows with the empty row. */
    public void showEmpty() {
        clear();
        add(emptyCell);
    }

    public void showLoadMore() {
        if (!isShowLoadMore()) {
            add(loadMoreCell);
        }
    }

    public void hideLoadMore() {
        remove(loadMoreCell);
    }

    public boolean isShowLoadMore() {
        return mData.contains(loadMoreCell);
    }

    /** A centred text row, with a spinner for the loading row. */
    private static class StatusCell extends RVBaseCell<String> {
        private final int type;

        StatusCell(int type, String text) {
            super(text);
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }

        @Override
        public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            float density = parent.getResources().getDisplayMetrics().density;
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER);
            int pad = (int) ((type == EMPTY_TYPE ? 80 : 12) * density);
            row.setPadding(0, pad, 0, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            if (type == LOAD_MORE_TYPE) {
                int size = (int) (20 * density);
                row.addView(new ProgressBar(parent.getContext()), new LinearLayout.LayoutParams(size, size));
            }
            TextView text = new TextView(parent.getContext());
            text.setPadding((int) (8 * density), 0, 0, 0);
            text.setTextColor(0xff999999);
            text.setText(mData);
            row.addView(text);
            return new RVBaseViewHolder(row);
        }

        @Override
        public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        }
    }
}
