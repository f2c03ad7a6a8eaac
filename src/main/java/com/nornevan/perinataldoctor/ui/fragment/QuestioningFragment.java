/*
 * Shows the current user's questions that the server files under "CONSULTING" as a paged, lazily
 * loaded list. It also accepts deletions that happen elsewhere and removes the matching row. The
 * first lazy load, a pull refresh and load-more calls share one request method. Each response
 * first updates paging state, which on page 1 clears old rows, and then adds rows only for
 * questions with status "QUESTION_STATUS_ANSWERED" or "QUESTION_STATUS_SHUTDOWN". A host-set
 * callback gets each rendered page's revert flag.
 */
package com.nornevan.perinataldoctor.ui.fragment;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.Question;
import com.nornevan.perinataldoctor.model.QuestionPage;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.MyQuestionActivity;
import com.nornevan.perinataldoctor.ui.cell.MyQuestionWaitToReplyCell;
import com.nornevan.perinataldoctor.ui.view.RefundMyQuestionCallback;
import com.nornevan.perinataldoctor.ui.view.decoration.Bottom15DpDividerItemDecoration;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.zhouwei.rvadapterlib.base.RVBaseCell;

import java.util.List;

/**
 * @ Description：未回复
 */

public class QuestioningFragment extends LazyLoadFragment<Question> implements RefundMyQuestionCallback {

    /**
     * Stays null until setIsRevertCallBack is called; renderUI skips it while it is null.
     */
    private MyQuestionActivity.SetIsRevertCallBack isRevertCallBack;

    @Override
    public void onRecyclerViewInitialized() {
        super.onRecyclerViewInitialized();
        // Runs after the base setup and adds bottom spacing under each row.
        mRecyclerView.addItemDecoration(new Bottom15DpDividerItemDecoration(getActivity()));
    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        // A refresh always restarts at page 1, so the adapter is cleared before the new rows are
        // added.
        getQeustionsByStatus(1);
    }

    @Override
    public void loadMore(int pageNumber) {
        getQeustionsByStatus(pageNumber);
    }

    @Override
    protected void lazyLoad() {
        // The first lazy load is a plain pull refresh.
        onPullRefresh();
    }

    // 未回复
    private void getQeustionsByStatus(final int pageNumber) {
        // Sends ticket number, terminal user id, the "CONSULTING" filter, the page and the base
        // class's pageSize, then applies XApi's API transformer and scheduler.
        Api.getQuestionService()
                .getQeustionsByStatus(UserDao.getInstance().getTicketNo(getContext()),
                        UserDao.getInstance().getTerminalUserId(getContext()), "CONSULTING", pageNumber, pageSize)
                .compose(XApi.<BaseModel<QuestionPage<Question>>>getApiTransformer())
                .compose(XApi.<BaseModel<QuestionPage<Question>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<QuestionPage<Question>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the rows already shown stay; only the loading state ends and
                        // the error text is shown.
                        onLoadFinish();
                        ToastUtil.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<QuestionPage<Question>> model) {
                        handlePageLogic(pageNumber, model);
                        // A null list renders nothing and leaves the revert callback uncalled.
                        if (model.data.getPageBean().list != null) {
                            renderUI(model);
                        }
                    }
                });
    }

    private void handlePageLogic(int pageNumber, BaseModel<QuestionPage<Question>> model) {
        // Only page 1 replaces content; later pages append.
        if (pageNumber == 1) {
            mBaseAdapter.clear();
            // 添加空布局
            if (model.data.getPageBean().list == null || model.data.getPageBean().list.size() == 0) {
                // An empty or null first page shows the empty view; an empty later page does not.
                mBaseAdapter.showEmpty();
            }
        }
        // Passes the server's total page count and the current page to the base class.
        onLoadFinish(model.data.getPageBean().getPages(), pageNumber);
    }

    private void renderUI(BaseModel<QuestionPage<Question>> model) {
        if (isRevertCallBack != null) {
            // Runs once per rendered page, before that page's rows are added.
            isRevertCallBack.isRevertCallBack(model.data.getIsRevert());
        }

        List<Question> questions = model.data.getPageBean().list;
        for (int i = 0; i < questions.size(); i++) {
            String status = questions.get(i).getQuestionStatus();
            // A null status would make this String switch throw NullPointerException.
            switch (status) {
                case "QUESTION_STATUS_ANSWERED":
                case "QUESTION_STATUS_SHUTDOWN":
                    mBaseAdapter.add(new MyQuestionWaitToReplyCell(questions.get(i)));
                    break;
                // Other statuses are skipped, so a page can show fewer rows than pageSize.
                default:
                    break;
            }
        }
    }

    @Override
    public void onDeleteSuccess(int position, String questionId) {
        List<RVBaseCell> list = mBaseAdapter.getData();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Each cell's mData must be a Question, or this cast throws ClassCastException.
                Question question = (Question) list.get(i).mData;
                // Calls equals on each row's id, so every loaded question needs a non-null id; an
                // id that matches no row removes nothing.
                if (question.getQuestionId().equals(questionId)) {
                    mBaseAdapter.remove(list.get(i));
                    // Stops at the first match, so only one row is removed even if two rows share
                    // an id.
                    return;
                }
            }
        } else {
            // Runs only when the adapter holds no cells at the moment of the call.
            mBaseAdapter.showEmpty();
        }
    }

    public void setIsRevertCallBack(MyQuestionActivity.SetIsRevertCallBack isRevertCallBack) {
        // Only pages rendered after this call reach the callback.
        this.isRevertCallBack = isRevertCallBack;
    }
}
