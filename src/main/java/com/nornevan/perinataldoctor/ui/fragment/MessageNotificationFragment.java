/*
 * Shows the signed-in user's notification messages as a paged list. Page 1 is requested as soon as
 * the recycler view is ready and again on every pull-to-refresh, and loadMore asks for later
 * pages. All three go through getNotificationMessages, which sends the ticket number, terminal
 * user id, page number and page size. Each response first passes through handlePageLogic to reset
 * or extend the paging state, and then renderUI turns its items into cells.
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
import com.nornevan.perinataldoctor.ui.cell.MessageNotificationNormalCell;
import com.nornevan.perinataldoctor.ui.cell.MessageNotificationWebCell;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.ArrayList;

public class MessageNotificationFragment extends BaseListFragment {

    @Override
    public void onRecyclerViewInitialized() {
        super.onRecyclerViewInitialized();
        onPullRefresh();
    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        getNotificationMessages(1);
    }

    @Override
    public void loadMore(int pageNumber) {
        getNotificationMessages(pageNumber);
    }

    /**
     * 获取通知消息列表
     */
    private void getNotificationMessages(final int pageNumber) {
        Api.getMessageService().getNotificationMessages(UserDao.getInstance().getTicketNo(getContext())
                , UserDao.getInstance().getTerminalUserId(getContext()), pageNumber, pageSize)
                .compose(XApi.<BaseModel<PageBean<MessageBean>>>getApiTransformer())
                .compose(XApi.<BaseModel<PageBean<MessageBean>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<PageBean<MessageBean>>>() {
                    @Override
                    protected void onFail(NetError e) {
                        // On failure the load is ended through the base class's no-argument
                        // onLoadFinish, the error text is toasted, and the error is handed to the
                        // hosting BaseActivity's checkLoginStatus.
                        onLoadFinish();
                        ToastUtil.showToast(e.getMessage());
                        ((BaseActivity)getActivity()).checkLoginStatus(e);
                    }

                    @Override
                    public void onNext(BaseModel<PageBean<MessageBean>> pageBeanBaseModel) {
                        // handlePageLogic runs before renderUI so that a first page clears the old
                        // rows before the new ones are added; in the other order a refresh would
                        // wipe out what it had just drawn.
                        handlePageLogic(pageNumber, pageBeanBaseModel);
                        if (pageBeanBaseModel.data.list != null && pageBeanBaseModel.data.list.size() > 0) {
                            renderUI(pageBeanBaseModel.data.list);
                        }
                    }
                });
    }

    private void handlePageLogic(int pageNumber, BaseModel<PageBean<MessageBean>> pageBeanBaseModel) {
        // Page 1 means a fresh load: the adapter is emptied, and a null or empty list shows the
        // empty state. Later pages only append.
        if (pageNumber == 1) {
            mBaseAdapter.clear();
            if (pageBeanBaseModel.data.list == null || pageBeanBaseModel.data.list.size() == 0) {
                mBaseAdapter.showEmpty();
            }
        }
        onLoadFinish(pageBeanBaseModel.data.getPages(), pageNumber);
    }

    private void renderUI(ArrayList<MessageBean> messageList) {
        for (int i = 0; i < messageList.size(); i++) {
            MessageBean messageBean = messageList.get(i);
            // Only these two module names produce a cell and any other item is skipped, so a page
            // of 10 items with 2 from another module shows 8 rows.
            if ("SYSTEM_NOTICE".equals(messageBean.getModuleName())) {
                mBaseAdapter.add(new MessageNotificationWebCell(messageBean));
            } else if ("FETAL_MONITOR_CONSULTING".equals(messageBean.getModuleName())) {
                mBaseAdapter.add(new MessageNotificationNormalCell(messageBean));
            }
        }
    }
}
