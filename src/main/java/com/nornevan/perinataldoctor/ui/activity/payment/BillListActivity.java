/*
 * Shows the doctor's bill records in a pull-to-refresh list. initData sets up the toolbar and
 * refresh layout and requests the first page. Both refresh and load-more call getBillList, which
 * sends the page size and page number read from the base class to BillListPresenter. Each result
 * arrives in showBillList, and each row's amount, sign, colour and title depend on the record
 * type.
 */
package com.nornevan.perinataldoctor.ui.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.payment.BillListBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshActivity;
import com.nornevan.perinataldoctor.ui.activity.payment.presenter.BillListPresenter;
import com.nornevan.perinataldoctor.ui.activity.payment.view.BillListView;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.List;

/**
 * 账单明细
 */
public class BillListActivity extends BaseRefreshActivity<BillListPresenter> implements BillListView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created on the first result and reused afterwards, so later pages go through setData rather
     * than through a new adapter.
     */
    private CommonAdapter<BillListBean> commonAdapter;

    /**
     * Opens this screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BillListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void pullToRefresh() {
        getBillList();
    }

    @Override
    protected void pullToLoadMore() {
        getBillList();
    }

    private void getBillList() {
        getP().getBillList(getPageSize(),getPageNumber());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(toolbar, "账单明细");
        setStatusBar(getStatusBarColor());
        // The false argument is passed to the base class's refresh setup; its meaning is defined
        // there.
        initSmartRefreshLayout(smartRefreshLayout, false);
        getBillList();
    }

    @Override
    public BillListPresenter newP() {
        return new BillListPresenter();
    }

    @Override
    public void showBillList(List<BillListBean> list) {
        loadComplete();
        // The first result builds the adapter, sets the layout manager and sets an empty view; any
        // later result is handed to setData together with the base class's isRefresh flag.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<BillListBean>(R.layout.item_bill_list, list) {
                @Override
                protected void convert(BaseViewHolder holder, BillListBean item, int position) {
                    showItemView(holder, item, position);
                }
            };

            recyclerView.setAdapter(commonAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            commonAdapter.setEmptyView(getEmptyView(R.mipmap.icon_empty, "暂无账单数据"));
        } else {
            commonAdapter.setData(isRefresh, list);
        }
    }

    private void showItemView(BaseViewHolder holder, BillListBean item, int position) {
       TextView tvAmount= holder.getView(R.id.tv_amount);
        String titleStr;
        // Record type 1 is a top-up and shows +revenue in the normal text colour; every other type
        // is a purchase and shows -revenue in the product colour.
        if (item.getRecordType() == 1) { //充值
            tvAmount.setTextColor(getResources().getColor(R.color.color_222));
            tvAmount.setText(String.format("+%s", item.getRevenue()));
            titleStr = String.format("默点充值 (订单号：%s)", item.getOrderNo());
        } else { //购买付费内容
            tvAmount.setTextColor(getResources().getColor(R.color.color_product));
            tvAmount.setText(String.format("-%s", item.getRevenue()));
            titleStr = String.format("默点购买付费内容 (订单号：%s)", item.getOrderNo());
        }

        //日期
        holder.setText(R.id.tv_bill_time, DateUtil.date2Str(new Date(item.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        SpannableString spannableString = new SpannableString(titleStr);
        // Both titles contain " (", so the span runs from that bracket to the end: for "Top-up
        // (order: 42)" only "(order: 42)" is drawn at 0.8 size in gray, and the text before it
        // keeps its normal size and colour.
        int index = titleStr.indexOf("(");
        spannableString.setSpan(new RelativeSizeSpan(.8f), index, titleStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_gray_666666)), index, titleStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.setText(R.id.tv_bill_title, spannableString);
    }
}
