/*
 * Shows the signed-in user's consultation messages as a paged list, loading page 1 when the
 * recycler view is ready and on pull-to-refresh, and later pages through loadMore. Every request
 * goes through getConsultation with the ticket number, terminal user id, page number and page
 * size. handlePageLogic then resets or extends the paging state, and renderUI appends one cell per
 * message.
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
import com.nornevan.perinataldoctor.ui.cell.MessageQuestionCell;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.ArrayList;

public class MessageQuestionFragment extends BaseListFragment {

    @Override
    public void onRecyclerViewInitialized() {
        super.onRecyclerViewInitialized();
        onPullRefresh();
    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        getConsultation(1);
    }

    @Override
    public void loadMore(int pageNumber) {
        getConsultation(pageNumber);
    }

    /**
     * 获取咨询消息列表
     */
    private void getConsultation(final int pageNumber) {
        Api.getMessageService().getConsultation(UserDao.getInstance().getTicketNo(getContext())
                , UserDao.getInstance().getTerminalUserId(getContext()), pageNumber, pageSize)
                .compose(XApi.<BaseModel<PageBean<MessageBean>>>getApiTransformer())
                .compose(XApi.<BaseModel<PageBean<MessageBean>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<PageBean<MessageBean>>>() {
                    @Override
                    protected void onFail(NetError e) {
                        // A failed request ends the load, toasts the error text and lets the host
                        // BaseActivity check the error for login status.
                        onLoadFinish();
                        ToastUtil.showToast(e.getMessage());
                        ((BaseActivity)getActivity()).checkLoginStatus(e);
                    }

                    @Override
                    public void onNext(BaseModel<PageBean<MessageBean>> pageBeanBaseModel) {
                        // Paging is settled before rendering so that a refresh clears old rows
                        // before new ones arrive; a null or empty list skips renderUI.
                        handlePageLogic(pageNumber, pageBeanBaseModel);
                        if (pageBeanBaseModel.data.list != null && pageBeanBaseModel.data.list.size() > 0) {
                            renderUI(pageBeanBaseModel.data.list);
                        }
                    }
                });
    }

    private void handlePageLogic(int pageNumber, BaseModel<PageBean<MessageBean>> pageBeanBaseModel) {
        // Only page 1 clears the adapter and may show the empty state; the total page count and
        // the current page are then passed to onLoadFinish.
        if (pageNumber == 1) {
            mBaseAdapter.clear();
            if (pageBeanBaseModel.data.list == null || pageBeanBaseModel.data.list.size() == 0) {
                mBaseAdapter.showEmpty();
            }
        }
        onLoadFinish(pageBeanBaseModel.data.getPages(), pageNumber);
    }

    private void renderUI(ArrayList<MessageBean> messageList) {
        // Unlike the notification list, every message becomes a MessageQuestionCell, with no
        // filtering by module.
        for (int i = 0; i < messageList.size(); i++) {
            MessageBean messageBean = messageList.get(i);
            mBaseAdapter.add(new MessageQuestionCell(messageBean));
        }
    }

}
