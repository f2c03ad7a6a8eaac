/* Stand-in for XRecyclerView's RecyclerAdapter (cn.droidlover.xrecyclerview), not served by Maven: a
   RecyclerView.Adapter that keeps its rows in a list. */
package cn.droidlover.xrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {
    protected List<T> data = new ArrayList<>();

    /** The context is not kept; subclasses hold their own. */
    public RecyclerAdapter(Context context) {
    }

    /** Replaces all rows. */
    public void setData(List<T> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Appends rows after the current ones. */
    public void addData(List<T> data) {
        if (data != null && !data.isEmpty()) {
            int start = this.data.size();
            this.data.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
