/*
 * Lists the user's evaluations page by page on top of BaseListFragment. Setup adds a bottom
 * divider and starts a refresh. Refresh and load-more both call getEvaluteInfo with the page to
 * fetch, using the ticket number and terminal user id from UserDao. Each reply first updates
 * paging through handlePageLogic, which clears the adapter on page 1, and then appends its items.
 * Errors end the loading state, show a toast and pass the error to the activity's login check.
 */
package com.nornevan.perinataldoctor.ui.fragment;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.Evaluation;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.cell.EvaluateCell;
import com.nornevan.perinataldoctor.ui.view.decoration.BottomDividerItemDecoration;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.List;

public class EvaluateFragment extends BaseListFragment {

    @Override
    public void onRecyclerViewInitialized() {
        super.onRecyclerViewInitialized();
        //设置下分隔线
        mRecyclerView.addItemDecoration(new BottomDividerItemDecoration(getActivity()));
        // The first page is requested as soon as the list is ready, so no manual pull is needed.
        onPullRefresh();
    }

    @Override
    public void onPullRefresh() {
        // super resets the page counters before page 1 is requested, so a refresh after paging
        // starts over from the top.
        super.onPullRefresh();
        getEvaluteInfo(1);
    }

    @Override
    public void loadMore(int pageNumber) {
        getEvaluteInfo(pageNumber);
    }

    private void getEvaluteInfo(final int pageNumber) {

        Api.getQuestionService().getEvaluteInfo(
                UserDao.getInstance().getTicketNo(getContext()),
                UserDao.getInstance().getTerminalUserId(getContext()),
                pageNumber,
                pageSize).compose(XApi.<BaseModel<PageBean<Evaluation>>>getApiTransformer())
                .compose(XApi.<BaseModel<PageBean<Evaluation>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<PageBean<Evaluation>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        //提示下错误信息
                        onLoadFinish();
                        ToastUtil.showToast(error.getMessage());
                        ((BaseActivity)getActivity()).checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<PageBean<Evaluation>> pageBeanBaseModel) {
                        // Paging is updated even when the list is null, so the empty view and page
                        // counters are still set.
                        handlePageLogic(pageNumber, pageBeanBaseModel);
                        if (null != pageBeanBaseModel.data.list) {
                            renderUI(pageBeanBaseModel);
                        }
                    }
                });
    }

    private void handlePageLogic(int pageNumber, BaseModel<PageBean<Evaluation>> model) {
        // Only page 1 clears the adapter, so later pages add to what is already shown. An empty
        // first page shows the empty view.
        if (pageNumber == 1) {
            mBaseAdapter.clear();
            //如果列表为空，展示一张空图
            if (null == model.data.list || model.data.list.size() == 0) {
                mBaseAdapter.showEmpty();
            }
        }
        // getPages supplies the total page count that limits later load-more calls.
        onLoadFinish(model.data.getPages(), pageNumber);
    }

    private void renderUI(BaseModel<PageBean<Evaluation>> pageBeanBaseModel) {
        List<Evaluation> list = pageBeanBaseModel.data.list;
        for (int i = 0; i < list.size(); i++) {
            Evaluation bean = list.get(i);
            // Items are appended, so each page follows the earlier ones in its own order.
            mBaseAdapter.add(new EvaluateCell(bean));
        }
    }
}
