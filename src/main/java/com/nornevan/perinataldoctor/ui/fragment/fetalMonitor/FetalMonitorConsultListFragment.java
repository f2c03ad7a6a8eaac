/*
 * Loads a paged list of fetal monitor questions for the current user and shows each one as a cell
 * in the inherited recycler view. Initialization adds a divider and starts a pull refresh, which
 * requests page 1. loadMore requests any later page through the same request method. Each response
 * is handled in a fixed order: page handling runs first, clearing the adapter on page 1 and
 * reporting the page count to the base class, and only then are cells appended. As a result, page
 * 1 replaces the list while later pages extend it.
 */
package com.nornevan.perinataldoctor.ui.fragment.fetalMonitor;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorQuestion;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.cell.fetalMonitor.FetalMonitorConsultListCell;
import com.nornevan.perinataldoctor.ui.fragment.BaseListFragment;
import com.nornevan.perinataldoctor.ui.view.decoration.Bottom15DpDividerItemDecoration;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.List;

public class FetalMonitorConsultListFragment extends BaseListFragment {

    @Override
    public void onRecyclerViewInitialized() {
        super.onRecyclerViewInitialized();
        mRecyclerView.addItemDecoration(new Bottom15DpDividerItemDecoration(getActivity()));
        // The first load is started here, right after the recycler view exists, so the list fills
        // without a user gesture.
        onPullRefresh();
    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        getFetalMonitorQuestionList(1);
    }

    @Override
    public void loadMore(int page) {
        getFetalMonitorQuestionList(page);
    }

    /**
     * pageNumber is 1-based and 1 means a fresh load; pageSize is inherited from the base class.
     */
    private void getFetalMonitorQuestionList(int pageNumber) {
        Api.getFetalMonitorService()
                .getFetalMonitorQuestionList(UserDao.getInstance().getTicketNo(getContext()), UserDao.getInstance().getTerminalUserId(getContext()), pageNumber, pageSize)
                .compose(XApi.<BaseModel<PageBean<FetalMonitorQuestion>>>getApiTransformer())
                .compose(XApi.<BaseModel<PageBean<FetalMonitorQuestion>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<PageBean<FetalMonitorQuestion>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The loading state is ended before the toast so the list does not stay in
                        // a loading state after an error. The error is then passed to the host,
                        // which is cast to BaseActivity.
                        onLoadFinish();
                        ToastUtil.showToast(error.getMessage());
                        ((BaseActivity) getActivity()).checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<PageBean<FetalMonitorQuestion>> result) {
                        // Page handling runs even when list is null, so a null first page still
                        // clears the adapter and shows the empty view.
                        handlePageLogic(pageNumber, result);
                        if (result.data.list != null) {
                            renderUI(result);
                        }
                    }
                });
    }

    private void handlePageLogic(int pageNumber, BaseModel<PageBean<FetalMonitorQuestion>> result) {
        if (pageNumber == 1) {
            mBaseAdapter.clear();
            if (result.data.list == null || result.data.list.size() == 0) {
                mBaseAdapter.showEmpty();
            }
        }
        // Hands the server's total page count and the page just loaded to the base class's
        // load-finish handling.
        onLoadFinish(result.data.getPages(), pageNumber);
    }

    private void renderUI(BaseModel<PageBean<FetalMonitorQuestion>> result) {
        List<FetalMonitorQuestion> fetalMonitorQuestionList = result.data.list;
        for (int i = 0; i < fetalMonitorQuestionList.size(); i++) {
            FetalMonitorConsultListCell fetalMonitorConsultListCell = new FetalMonitorConsultListCell(fetalMonitorQuestionList.get(i));
            mBaseAdapter.add(fetalMonitorConsultListCell);
        }
    }
}
