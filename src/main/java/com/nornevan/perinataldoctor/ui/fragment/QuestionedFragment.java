/*
 * Shows the current user's questions that the server files under "RESOLVED" as a paged, lazily
 * loaded list. The first lazy load, a pull refresh and load-more calls all go through one request
 * method. Each response first updates paging state, which on page 1 clears old rows, and then adds
 * rows. A row is added only for a question whose status is one of five closed, evaluated or
 * additional-ask statuses. Unlike its sibling lists, a failure here is also passed to the host
 * activity's login check, which the host must support by being a BaseActivity. A host-set callback
 * gets each rendered page's revert flag.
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
import com.nornevan.perinataldoctor.ui.view.decoration.Bottom15DpDividerItemDecoration;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.List;

/**
 * @ Description：已回复
 */

public class QuestionedFragment extends LazyLoadFragment<Question> {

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
        // The page number comes from the base class's load-more handling.
        getQeustionsByStatus(pageNumber);
    }

    @Override
    protected void lazyLoad() {
        // The first lazy load is a plain pull refresh.
        onPullRefresh();
    }

    // 已回复
    private void getQeustionsByStatus(final int pageNumber) {
        // Sends ticket number, terminal user id, the "RESOLVED" filter, the page and pageSize from
        // the base class, then applies XApi's API transformer and scheduler before the subscriber
        // runs.
        Api.getQuestionService()
                .getQeustionsByStatus(UserDao.getInstance().getTicketNo(getContext()),
                        UserDao.getInstance().getTerminalUserId(getContext()), "RESOLVED", pageNumber, pageSize)
                .compose(XApi.<BaseModel<QuestionPage<Question>>>getApiTransformer())
                .compose(XApi.<BaseModel<QuestionPage<Question>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<QuestionPage<Question>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // While attached, ends the loading state, shows the message, then passes the
                        // error to the host's login check. The host activity must be a BaseActivity,
                        // or the cast throws ClassCastException.
                        if (getActivity() == null) {
                            // Returning here also skips onLoadFinish and the toast, not only the
                            // cast.
                            return;
                        }
                        onLoadFinish();
                        ToastUtil.showToast(error.getMessage());
                        ((BaseActivity) getActivity()).checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<QuestionPage<Question>> model) {
                        // Paging is updated before rendering, so on page 1 the old rows are gone
                        // before the new ones are added.
                        handlePageLogic(pageNumber, model);
                        // A null list renders nothing and leaves the revert callback uncalled.
                        if (model.data.getPageBean().list != null) {
                            renderUI(model);
                        }
                    }
                });
    }

    private void handlePageLogic(int pageNumber, BaseModel<QuestionPage<Question>> model) {
        // Only the first page replaces existing rows; later pages append.
        if (pageNumber == 1) {
            mBaseAdapter.clear();
            // 添加空布局
            if (model.data.getPageBean().list == null || model.data.getPageBean().list.size() == 0) {
                // The empty view appears only for an empty or null first page.
                mBaseAdapter.showEmpty();
            }
        }
        // Hands the server's total page count and the current page to the base class.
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
                case "QUESTION_STATUS_CLOSED":
                case "QUESTION_STATUS_HAVE_BEEN_EVALUATED":
                case "QUESTION_STATUS_ADDITIONAL_ASK":
                case "QUESTION_STATUS_USER_CLOSED":
                case "QUESTION_STATUS_DOCTOR_CLOSED":
                    // Resolved rows take only the question, with no activity passed in.
                    mBaseAdapter.add(new MyQuestionResolvedCell(questions.get(i)));
                    break;
                // Questions with any other status are dropped, so a page may show fewer rows than
                // pageSize.
                default:
                    break;
            }
        }
    }

    public void setIsRevertCallBack(MyQuestionActivity.SetIsRevertCallBack isRevertCallBack) {
        this.isRevertCallBack = isRevertCallBack;
    }
}
