/*
 * Shows all of the signed-in user's questions, of every status, as a paged list inside a lazily
 * loading fragment. The first load waits until the base class calls lazyLoad, which starts a pull
 * refresh, and loadMore fetches later pages. All requests go through getQeustionsByStatus with the
 * status "ALL". Each response settles paging first; renderUI then reports the response's isRevert
 * flag to an optional callback and picks a cell type for each question status.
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
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.cell.MyQuestionResolvedCell;
import com.nornevan.perinataldoctor.ui.cell.MyQuestionWaitToAnswerCell;
import com.nornevan.perinataldoctor.ui.cell.MyQuestionWaitToReplyCell;
import com.nornevan.perinataldoctor.ui.view.decoration.Bottom15DpDividerItemDecoration;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.List;

/**
 * 全部问题
 */
public class QuestionAllFragment extends LazyLoadFragment<Question> {

    /**
     * Optional listener set from outside through setIsRevertCallBack; while it is null, the
     * isRevert flag of each response is simply not reported.
     */
    private MyQuestionActivity.SetIsRevertCallBack isRevertCallBack;

    @Override
    public void onRecyclerViewInitialized() {
        super.onRecyclerViewInitialized();
        // Unlike the message lists, no request is made here: the recycler view only gets a bottom
        // divider per item, and loading waits for lazyLoad.
        mRecyclerView.addItemDecoration(new Bottom15DpDividerItemDecoration(getActivity()));
    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        getQeustionsByStatus(1);
    }

    @Override
    public void loadMore(int pageNumber) {
        getQeustionsByStatus(pageNumber);
    }

    @Override
    protected void lazyLoad() {
        onPullRefresh();
    }

    /**
     * 获取问题列表
     */
    private void getQeustionsByStatus(final int pageNumber) {
        Api.getQuestionService().getQeustionsByStatus(UserDao.getInstance().getTicketNo(getContext())
                , UserDao.getInstance().getTerminalUserId(getContext()), "ALL", pageNumber, pageSize)
                .compose(XApi.<BaseModel<QuestionPage<Question>>>getApiTransformer())
                .compose(XApi.<BaseModel<QuestionPage<Question>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<QuestionPage<Question>>>() {
                    @Override
                    protected void onFail(NetError e) {
                        onLoadFinish();
                        ToastUtil.showToast(e.getMessage());
                        // getActivity can return null once the fragment is detached, so the login
                        // check is skipped in that case.
                        if (getActivity() != null) {
                            ((BaseActivity)getActivity()).checkLoginStatus(e);
                        }
                    }

                    @Override
                    public void onNext(BaseModel<QuestionPage<Question>> questionPageBaseModel) {
                        handlePageLogic(pageNumber, questionPageBaseModel);
                        // Only a null list skips renderUI. An empty list still goes through it, so
                        // the isRevert flag is reported even for a page with no questions.
                        if (questionPageBaseModel.data.getPageBean().list != null) {
                            renderUI(questionPageBaseModel);
                        }
                    }
                });
    }

    private void handlePageLogic(int pageNumber, BaseModel<QuestionPage<Question>> questionPageBaseModel) {
        // Page 1 replaces the list: old cells are cleared and an empty result shows the empty
        // state. The page count from the inner page bean then goes to onLoadFinish.
        if (pageNumber == 1) {
            mBaseAdapter.clear();
            if (questionPageBaseModel.data.getPageBean().list == null || questionPageBaseModel.data.getPageBean().list.size() == 0) {
                mBaseAdapter.showEmpty();
            }
        }
        onLoadFinish(questionPageBaseModel.data.getPageBean().getPages(), pageNumber);
    }

    private void renderUI(BaseModel<QuestionPage<Question>> questionPageBaseModel) {
        if (isRevertCallBack != null) {
            isRevertCallBack.isRevertCallBack(questionPageBaseModel.data.getIsRevert());
        }
        List<Question> questionList = questionPageBaseModel.data.getPageBean().list;
        for (int i = 0; i < questionList.size(); i++) {
            // Statuses map to three cell types. Answered and shut down use the wait-to-reply cell.
            // Answer and additional-ask-answer use the wait-to-answer cell, which also takes the
            // activity. The five additional-ask, evaluated and closed statuses use the resolved
            // cell. A status outside these nine adds no cell.
            switch (questionList.get(i).getQuestionStatus()) {
                case "QUESTION_STATUS_ANSWERED":
                case "QUESTION_STATUS_SHUTDOWN":
                    mBaseAdapter.add(new MyQuestionWaitToReplyCell(questionList.get(i)));
                    break;
                case "QUESTION_STATUS_ANSWER":
                case "QUESTION_STATUS_ADDITIONAL_ASK_ANSWER":
                    mBaseAdapter.add(new MyQuestionWaitToAnswerCell(getActivity(), questionList.get(i)));
                    break;
                case "QUESTION_STATUS_ADDITIONAL_ASK":
                case "QUESTION_STATUS_HAVE_BEEN_EVALUATED":
                case "QUESTION_STATUS_CLOSED":
                case "QUESTION_STATUS_USER_CLOSED":
                case "QUESTION_STATUS_DOCTOR_CLOSED":
                    mBaseAdapter.add(new MyQuestionResolvedCell(questionList.get(i)));
                    break;
            }
        }
    }

    /**
     * Passing null turns the report off. The callback is read on each rendered response, so it has
     * to be set before loading starts to catch the first page.
     */
    public void setIsRevertCallBack(MyQuestionActivity.SetIsRevertCallBack isRevertCallBack) {
        this.isRevertCallBack = isRevertCallBack;
    }
}
