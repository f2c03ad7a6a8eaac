/*
 * Shows a paged bill list of MyIncomeDetail records from the revenue service, ten per page.
 * initRecycler wires pull-to-refresh to reload page 1 and load-more to fetch the page number the
 * recycler supplies, and onCreate requests page 1 once. Each response either replaces the list,
 * shows the empty view or appends, then hands the current and total page numbers to the recycler.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.MyIncomeDetail;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.adapter.MyIncomeDetailAdapter;
import com.nornevan.perinataldoctor.ui.cell.MyIncomeDetailCell;
import com.nornevan.perinataldoctor.ui.view.xrecyclerview.EmptyView;
import com.nornevan.perinataldoctor.ui.view.xrecyclerview.ErrorView;
import com.nornevan.perinataldoctor.ui.view.xrecyclerview.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单详情
 */
public class MyIncomeDetailActivity extends BaseActivity{
    /**
     * Page size sent with every request, whether from the first load, refresh or load-more.
     */
    private int pageSize = 10;
    private XRecyclerContentLayout contentLayout;
    private XRecyclerView recycler;
    private MyIncomeDetailAdapter adapter;
    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income_detail);

        // Dimmed spinner shown before each page request and dismissed in both callbacks.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
        initToolbar();
        initRecycler();
        // Requested after initRecycler, since the callbacks write into adapter, contentLayout and
        // recycler.
        getBalanceDetail(1, pageSize);

        setStatusBar(getStatusBarColor());
    }

    private void initToolbar() {
        setToolBar((Toolbar) findViewById(R.id.toolbar), "账单详情");
    }

    private void initRecycler() {
        contentLayout = findViewById(R.id.contentLayout);
        recycler = contentLayout.getRecyclerView();
        adapter = new MyIncomeDetailAdapter(this);
        recycler.verticalLayoutManager(this).setAdapter(adapter);
        recycler.horizontalDivider(R.color.color_gray_line, R.dimen.divider_height);
        recycler.setAdapter(adapter);
        recycler.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getBalanceDetail(1, pageSize);
            }

            @Override
            public void onLoadMore(int page) {
                getBalanceDetail(page, pageSize);
            }
        });
        recycler.useDefLoadMoreView();
        contentLayout.loadingView(new LoadingView(this));
        contentLayout.errorView(new ErrorView(this));
        contentLayout.emptyView(new EmptyView(this));
        // The layout starts in the loading state while the first request runs.
        contentLayout.showLoading();
    }

    /**
     * pageNumber starts at 1: page 1 replaces the data, and any higher page appends.
     */
    private void getBalanceDetail(final int pageNumber, int pageSize) {
        hud.show();
        Api.getRevenueService()
                .getBalanceDetail(
                        UserDao.getInstance().getTicketNo(this),
                        UserDao.getInstance().getTerminalUserId(this),
                        pageNumber,
                        pageSize
                ).compose(XApi.<BaseModel<PageBean<MyIncomeDetail>>>getApiTransformer())
                .compose(XApi.<BaseModel<PageBean<MyIncomeDetail>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<PageBean<MyIncomeDetail>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        // A failure on any page switches the whole layout to the error view.
                        contentLayout.showError();
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<PageBean<MyIncomeDetail>> myIncomeDetailBaseModel) {
                        hud.dismiss();
                        if (pageNumber > 1) {
                            adapter.addData(myIncomeDetailBaseModel.data.list);
                        } else {
                            // An empty first page shows the empty view and does not touch the
                            // adapter's current data.
                            if (myIncomeDetailBaseModel.data.list == null
                                    || myIncomeDetailBaseModel.data.list.size() == 0)
                                contentLayout.showEmpty();
                            else
                                adapter.setData(myIncomeDetailBaseModel.data.list);
                        }
                        // The recycler gets the current and total page numbers, for example page 2
                        // of 3, which it uses for later load-more calls.
                        recycler.setPage(pageNumber, myIncomeDetailBaseModel.data.getPages());
                    }
                });
    }

    /**
     * Builds four cells, each wrapping a new MyIncomeDetail with no fields set.
     */
    public List getCells() {
        List listCells = new ArrayList<>();
        listCells.add(new MyIncomeDetailCell(new MyIncomeDetail()));
        listCells.add(new MyIncomeDetailCell(new MyIncomeDetail()));
        listCells.add(new MyIncomeDetailCell(new MyIncomeDetail()));
        listCells.add(new MyIncomeDetailCell(new MyIncomeDetail()));

        return listCells;
    }
}
