/*
 * Base list adapter over BaseQuickAdapter that gives subclasses the row position when binding, and
 * lets a caller replace or append the list contents with one call.
 */
package com.nornevan.perinataldoctor.ui.adapter.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    public CommonAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
    public CommonAdapter( @Nullable List<T> data) {
        super(data);
    }
    public CommonAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Forwards each bind to the three-argument convert with the holder's getLayoutPosition(), so
     * subclasses never read the position themselves.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, T t) {
         convert(baseViewHolder,t,baseViewHolder.getLayoutPosition());
    }

    /**
     *  @param:  refresh  true 刷新 ,false 加载更多
     */
    public void setData( boolean refresh, List<T> data) {

        // A refresh swaps in the whole list through setNewData; otherwise the new items are
        // appended after the existing ones through addData.
        if (refresh) {
          setNewData(data);
        } else {
            addData(data);
        }
    }

    /**
     * Subclasses fill the row here, using the layout position the holder had at bind time.
     */
    protected abstract void convert(BaseViewHolder baseViewHolder, T t,int positon);
}
