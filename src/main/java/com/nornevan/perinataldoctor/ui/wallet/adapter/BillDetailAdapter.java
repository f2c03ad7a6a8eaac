/*
 * Adapts bill entries into rows and groups them under sticky month headers. Each row shows a
 * title, a creation time as "MM-dd HH:mm" and a "+"-prefixed revenue amount. The header id and the
 * header binder both derive a "yyyy-MM" string from an entry's creation time. Consecutive rows
 * with equal ids share one header, which looks that month's totals up in the injected map.
 */
package com.nornevan.perinataldoctor.ui.wallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.addapp.pickers.util.DateUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.wallet.BillDateBean;
import com.nornevan.perinataldoctor.model.wallet.BillDetailBean;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class BillDetailAdapter extends CommonAdapter<BillDetailBean> implements StickyRecyclerHeadersAdapter {
    private List<BillDetailBean> dataList;
    /**
     * Month totals keyed by the same "yyyy-MM" strings that onBindHeaderViewHolder formats, so a
     * header finds its totals only if the caller's keys use that exact format.
     */
    private Map<String, BillDateBean> billDateBeanMap;

    public BillDetailAdapter(int layoutResId, @Nullable List<BillDetailBean> data, Map<String, BillDateBean> billDateBeanMap) {
        super(layoutResId, data);
        dataList = data;
        this.billDateBeanMap = billDateBeanMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetailBean item, int position) {
        // The title falls back to "-" via getStringNotNull, and the amount always gets a literal
        // "+" prefix, whatever the sign of getRevenueMoney.
        helper.setText(R.id.tv_title, StringUtils.getStringNotNull(item.getTitle(), "-"))
                .setText(R.id.tv_date, DateUtils.formatDate(new Date(item.getCreateTime()), "MM-dd HH:mm"))
                .setText(R.id.tv_amount, "+" + item.getRevenueMoney());
    }


    @Override
    public long getHeaderId(int position) {
        // A position past the last entry gets -1 instead of an id, which also covers an empty
        // list, where size minus one is -1.
        if (position > getData().size() - 1) {
            return -1;
        }
        long time = getData().get(position).getCreateTime();
        // Two entries created in the same month both format to the same "yyyy-MM" text, so their
        // hash and id match and they share a header. Math.abs keeps most ids non-negative, apart
        // from the -1 above.
        return Math.abs(DateUtils.formatDate(new Date(time), "yyyy-MM").trim().hashCode());
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_bill, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the inflated header view.
        return new RecyclerView.ViewHolder(root) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception here is only printed, leaving the header texts as the recycled view last
        // had them. One such case is a month with no entry in billDateBeanMap, where billDateBean
        // is null.
        try {
            TextView tv_month = holder.itemView.findViewById(R.id.tv_month);
            TextView tv_statics = holder.itemView.findViewById(R.id.tv_statics);
            BillDetailBean billDetailBean = getData().get(position);
            if (billDetailBean != null) {
                long time = billDetailBean.getCreateTime();
                String month = DateUtils.formatDate(new Date(time), "yyyy-MM");
                // The lookup key must be formatted exactly as in getHeaderId, so the header label
                // and its totals come from the same month.
                BillDateBean billDateBean = billDateBeanMap.get(month);
                tv_month.setText(month);
                tv_statics.setText(String.format("收入￥%s  提现￥%s", billDateBean.getIncome(), billDateBean.getExpenditure()));
            } else {
                tv_month.setText("-");
                tv_statics.setText("收入￥0.00  提现￥0.00");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
