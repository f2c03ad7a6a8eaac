/*
 * Lists income messages page by page on top of BaseListFragment, three per page. Refresh and
 * load-more both call getAssets with the page to fetch, using the ticket number and terminal user
 * id from UserDao. Each reply first updates paging through handlePageLogic, which clears the
 * adapter on page 1 and shows the empty view for an empty first page. Non-empty lists are then
 * appended as MessageIncomeCell items. Errors end the loading state, show a toast and pass the
 * error to the activity's login check.
 */
package com.nornevan.perinataldoctor.ui.fragment;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.MessageBean;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.cell.MessageIncomeCell;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.ArrayList;

public class MessageMyIncomeFragment extends BaseListFragment {

    @Override
    public void onRecyclerViewInitialized() {
        super.onRecyclerViewInitialized();
        // The page size must be set before onPullRefresh, so the very first request already asks
        // for 3 items.
        setPageSize(3);
        onPullRefresh();
    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        // super resets the paging state first, so this request always starts the list from page 1.
        getAssets(1);
    }

    @Override
    public void loadMore(int pageNumber) {
        getAssets(pageNumber);
    }

    private void getAssets(final int pageNumber) {

        Api.getMessageService().getAssets(
                UserDao.getInstance().getTicketNo(getContext()),
                UserDao.getInstance().getTerminalUserId(getContext()),
                pageNumber,
                pageSize).compose(XApi.<BaseModel<PageBean<MessageBean>>>getApiTransformer())
                .compose(XApi.<BaseModel<PageBean<MessageBean>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<PageBean<MessageBean>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        //提示下错误信息
                        onLoadFinish();
                        ToastUtil.showToast(error.getMessage());
                        ((BaseActivity)getActivity()).checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<PageBean<MessageBean>> model) {
                        // Paging is handled before rendering, so page 1 clears old items before
                        // the new ones are added.
                        handlePageLogic(pageNumber, model);
                        // An empty or null list is not rendered. On page 1, handlePageLogic has
                        // already shown the empty view for it.
                        if (null != model.data.list && model.data.list.size() > 0) {
                            renderUI(model.data.list);
                        }
                    }
                });
    }

    private void handlePageLogic(int pageNumber, BaseModel<PageBean<MessageBean>> model) {
        if (pageNumber == 1) {
            mBaseAdapter.clear();
            //如果列表为空，展示一张空图
            if (null == model.data.list || model.data.list.size() == 0) {
                mBaseAdapter.showEmpty();
            }
        }
        // Example: if getPages returns 2 after page 2, pageNumber becomes 3, which is more than 2,
        // so load-more stops.
        onLoadFinish(model.data.getPages(), pageNumber);
    }

    private void renderUI(ArrayList<MessageBean> list) {
        for (int i = 0; i < list.size(); i++) {
            // Items are appended in reply order after any earlier pages.
            mBaseAdapter.add(new MessageIncomeCell(list.get(i)));
        }
    }
}
