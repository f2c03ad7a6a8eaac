/*
 * Shows the paged bill list with sticky month headers, filtered by revenue type and month. Each
 * load goes in two steps: getBillDate asks the presenter for the month list, showBillDate stores
 * it, and only then does getBillDetailList fetch rows, which arrive in showBillDetailList. Tapping
 * a header opens a month picker, and the ll_type popup switches revenue type. Both set isRefresh
 * and restart from getBillDate, so the month data and the rows are reloaded together.
 * billDateBeanMap is one instance shared with the adapter, so refreshing it in place updates the
 * headers without rebuilding the adapter.
 */
package com.nornevan.perinataldoctor.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.wallet.BillDateBean;
import com.nornevan.perinataldoctor.model.wallet.BillDetailBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshActivity;
import com.nornevan.perinataldoctor.ui.wallet.adapter.BillDetailAdapter;
import com.nornevan.perinataldoctor.ui.wallet.presenter.BillDetailPresenter;
import com.nornevan.perinataldoctor.ui.wallet.view.BillDetailView;
import com.nornevan.perinataldoctor.utils.PickerUtils;
import com.nornevan.perinataldoctor.utils.PopWindowHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillDetailActivity extends BaseRefreshActivity<BillDetailPresenter> implements BillDetailView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_container)
    LinearLayout llContianer;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    /**
     * Stays null until the first list arrives; its nullness decides whether showBillDetailList
     * builds the list or only feeds it new rows.
     */
    private BillDetailAdapter commonAdapter;
    /**
     * Kept as a field so a refresh can detach and reattach the same decoration.
     */
    private StickyRecyclerHeadersDecoration headerItemDecoration;
    private PopWindowHelper typePopWindow;

    /**
     * The popup layout is inflated once and reused, so its text colors must be reset on every
     * opening.
     */
    private View contentView;

    /**
     * These values are sent to the presenter as revenueType; TYPE_ALL is the starting filter.
     */
    private final static int TYPE_ALL = 0;
    private final static int TYPE_FETAL = 2;
    private final static int TYPE_INQUIRY = 3;
    private int revenueType = TYPE_ALL;

    /**
     * Month filter passed to the presenter: null at start, set to the picked string, and reset to
     * "" whenever the type changes.
     */
    private String dateTime;
    /**
     * Null until the first showBillDate, and showMonthSelectDialog does nothing while it is null.
     */
    private List<String> dateStrList;
    /**
     * This instance is never reassigned and is handed to the adapter, so showBillDate's clear and
     * putAll change what the adapter reads.
     */
    private Map<String, BillDateBean> billDateBeanMap = new HashMap<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, BillDetailActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    /**
     * Refresh and load-more both use the same request; the page size and number come from the base
     * class.
     */
    @Override
    protected void pullToRefresh() {
        getBillDetailList();
    }

    @Override
    protected void pullToLoadMore() {
        getBillDetailList();
    }


    @Override
    public void initData(Bundle bundle) {
        setToolBar(toolbar, "账单明细");
        initSmartRefreshLayout(smartRefreshLayout, false);
        setStatusBar(getStatusBarColor());
        // Only the dates are requested here; the first page of rows follows from showBillDate.
        getBillDate();
    }


    private void getBillDate() {
        getP().getBillDate(revenueType);
    }

    /**
     * Sends the current type and month filter along with the paging values.
     */
    private void getBillDetailList() {
        getP().getBillList(getPageSize(), getPageNumber(), revenueType, dateTime);
    }

    @Override
    public BillDetailPresenter newP() {
        return new BillDetailPresenter();
    }


    @Override
    public void showBillDate(List<String> dateStrList, Map<String, BillDateBean> billDateBeanMap) {
        this.billDateBeanMap.clear();
        if (billDateBeanMap != null) {
            this.billDateBeanMap.putAll(billDateBeanMap);
        }
        this.dateStrList = dateStrList;
        getBillDetailList();
    }

    @Override
    public void showBillDetailList(List<BillDetailBean> list) {
        loadComplete();
        if (commonAdapter == null) {
            commonAdapter = new BillDetailAdapter(R.layout.item_bill_detail, list, billDateBeanMap);
            recyclerView.setAdapter(commonAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            headerItemDecoration = new StickyRecyclerHeadersDecoration(commonAdapter);
            recyclerView.addItemDecoration(headerItemDecoration);
            StickyRecyclerHeadersTouchListener itemTouchListener = new StickyRecyclerHeadersTouchListener(recyclerView, headerItemDecoration);
            itemTouchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                @Override
                public void onHeaderClick(View header, int position, long headerId) {
                    showMonthSelectDialog();
                }
            });
            recyclerView.addOnItemTouchListener(itemTouchListener);
            // When the adapter data changes wholesale, the cached sticky headers are invalidated
            // so they redraw with the new months.
            commonAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headerItemDecoration.invalidateHeaders();
                }
            });
            commonAdapter.setEmptyView(getEmptyView(R.mipmap.icon_empty, "暂无账单数据"));
            // The type selector is hidden only when the very first load is empty; later empty
            // loads leave it as it is.
            if (list.isEmpty()){
                llType.setVisibility(View.GONE);
            }
        } else {
            commonAdapter.setData(isRefresh, list);
            // An empty refresh removes the decoration so no sticky header floats over the empty
            // view. A non-empty refresh removes it and then adds it again, so it is never attached
            // twice and comes back after an earlier empty load.
            if (isRefresh && list.isEmpty()) {
                recyclerView.removeItemDecoration(headerItemDecoration);
            } else if (isRefresh) {
                recyclerView.removeItemDecoration(headerItemDecoration);
                recyclerView.addItemDecoration(headerItemDecoration);
            }
        }
    }

    private void showMonthSelectDialog() {
        // The picker cannot open before the month list has arrived; once open, it starts at index
        // 0.
        if (dateStrList == null) {
            return;
        }
        PickerUtils.showSinglePicker(this, dateStrList, 0, new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int position, String item) {
                // Picking a month keeps the type, sets dateTime and restarts from the date lookup,
                // which then reloads the rows.
                isRefresh = true;
                dateTime = item;
                getBillDate();
            }
        });
    }

    @OnClick(R.id.ll_type)
    public void onViewClicked() {
        // The helper and its content view are created lazily on the first tap and reused
        // afterwards.
        if (typePopWindow == null) {
            typePopWindow = new PopWindowHelper();
        }
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.pop_revenue_type, null);
        }

        TextView tvAll = contentView.findViewById(R.id.tv_all);
        TextView tvFetal = contentView.findViewById(R.id.tv_fetal);
        TextView tvInquiry = contentView.findViewById(R.id.tv_inquiry);


        // All three labels are reset to black and the current type is colored. A revenueType
        // outside the three constants would keep the colors from the last opening.
        if (revenueType == TYPE_ALL) {
            tvAll.setTextColor(Color.parseColor("#000000"));
            tvFetal.setTextColor(Color.parseColor("#000000"));
            tvInquiry.setTextColor(Color.parseColor("#000000"));
            tvAll.setTextColor(getResources().getColor(R.color.color_product));
        }
        if (revenueType == TYPE_FETAL) {
            tvAll.setTextColor(Color.parseColor("#000000"));
            tvFetal.setTextColor(Color.parseColor("#000000"));
            tvInquiry.setTextColor(Color.parseColor("#000000"));
            tvFetal.setTextColor(getResources().getColor(R.color.color_product));
        }
        if (revenueType == TYPE_INQUIRY) {
            tvAll.setTextColor(Color.parseColor("#000000"));
            tvFetal.setTextColor(Color.parseColor("#000000"));
            tvInquiry.setTextColor(Color.parseColor("#000000"));
            tvInquiry.setTextColor(getResources().getColor(R.color.color_product));
        }

        // The popup is anchored at the bottom of llContianer with a mask. Each option dismisses
        // it, sets the type, label and isRefresh, clears dateTime, and then reloads the dates and
        // rows.
        typePopWindow.with(this)
                .setContentView(contentView)
                .setAnimStyle(R.style.bottomShowAnimStyle)
                .setNeedMask(true)
                .showAtLocation(llContianer, Gravity.BOTTOM, 0, 0)
                .setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typePopWindow.dimiss();
                    }
                })
                .setOnClickListener(R.id.tv_all, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typePopWindow.dimiss();
                        revenueType = TYPE_ALL;
                        tvType.setText("全部收支类型");
                        isRefresh = true;
                        // Clearing the month lets a new type start across all months.
                        dateTime = "";
                        getBillDate();
                    }
                })
                .setOnClickListener(R.id.tv_fetal, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typePopWindow.dimiss();
                        revenueType = TYPE_FETAL;
                        isRefresh = true;
                        tvType.setText("胎监咨询");
                        dateTime = "";
                        getBillDate();
                    }
                })
                .setOnClickListener(R.id.tv_inquiry, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typePopWindow.dimiss();
                        revenueType = TYPE_INQUIRY;
                        isRefresh = true;
                        tvType.setText("轻问诊咨询");
                        dateTime = "";
                        getBillDate();
                    }
                })
                .show();
    }
}
