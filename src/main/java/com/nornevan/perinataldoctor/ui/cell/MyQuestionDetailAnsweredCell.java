/*
 * Builds the nested conversation list for an answered question. Doctor replies, user follow-ups
 * and summaries from the detail object are merged into one list, sorted by creation time and
 * turned into child cells in an inner adapter. That adapter is created once per cell and filled
 * only on the first bind that finds entries, guarded by answersLoaded. The activity then works
 * through this cell: addDoctorAnswerCell appends new replies, changeState switches all doctor
 * cells between normal and summarize mode, and getAllDoctorAnswer gathers the text of the selected
 * ones.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.AnswerDoctor;
import com.nornevan.perinataldoctor.model.AnswerUser;
import com.nornevan.perinataldoctor.model.QuestionAnswer;
import com.nornevan.perinataldoctor.model.QuestionDetail;
import com.nornevan.perinataldoctor.model.QuestionSummarize;
import com.nornevan.perinataldoctor.model.QuestionSummarizeBean;
import com.nornevan.perinataldoctor.ui.activity.MyQuestionDetailActiviNew;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;
import com.zhouwei.rvadapterlib.base.RVSimpleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyQuestionDetailAnsweredCell extends RVBaseCell<QuestionDetail> {

    private Activity mActivity;
    /**
     * Created once here and reused on every bind, so its children persist across rebinds of this
     * row.
     */
    public RVSimpleAdapter adapter;
    private String currentState;
    private MyQuestionDetailActiviNew.OnDoctorCellLongClickCallBack onDoctorCellLongClickCallBack;

    public MyQuestionDetailAnsweredCell(Activity mActivity, QuestionDetail data, String currentState, MyQuestionDetailActiviNew.OnDoctorCellLongClickCallBack onDoctorCellLongClickCallBack) {
        super(data);
        this.mActivity = mActivity;
        this.currentState = currentState;
        this.onDoctorCellLongClickCallBack = onDoctorCellLongClickCallBack;
        adapter = new RVSimpleAdapter();

    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_detail_answered, parent, false);
        return new RVBaseViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        if (mData != null) {
            Context context = holder.getItemView().getContext();
            RecyclerView recyclerAnswers = (RecyclerView) holder.getView(R.id.recycler_answers);
            displayRecyclerAnswers(recyclerAnswers, context);
        }
    }

    private void displayRecyclerAnswers(RecyclerView recyclerAnswers, Context context) {
        // A new layout manager and the same adapter are attached on each bind, because the inner
        // RecyclerView may come from a recycled row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerAnswers.setLayoutManager(layoutManager);
        recyclerAnswers.setAdapter(adapter);

        List<QuestionAnswer> questionAnswerList = new ArrayList<>();   //使用自定义的QuestionAnswer模型
        List<QuestionDetail.AnswerListBean> answerListBeans = mData.getAnswerList();
        if (answerListBeans != null && answerListBeans.size() > 0) {    //将doctor和user合并
            for (QuestionDetail.AnswerListBean answerListBean : answerListBeans) {
                // Each answer entry holds a doctor reply or a user message; the doctor one wins if
                // both are set, and entries with neither are dropped.
                if (answerListBean.getDoctor() != null) {
                    questionAnswerList.add(answerListBean.getDoctor());
                } else if (answerListBean.getUSER() != null) {
                    questionAnswerList.add(answerListBean.getUSER());
                }
            }
        }
        // Summaries are appended after the answers so the time sort can place them among the
        // answers.
        List<QuestionSummarize> summarizeVOSList = mData.getSummarizeVOS();     //总结/小结bean，要排序用的
        if (summarizeVOSList != null && summarizeVOSList.size() > 0) {
            for (QuestionSummarize summarizeVOS : summarizeVOSList) {
                if (summarizeVOS.getSummarize() != null) {
                    questionAnswerList.add(summarizeVOS.getSummarize());
                }
            }
        }

        // The merged list is rebuilt on every bind but turned into cells only once; without the
        // flag each rebind would append a duplicate set of children. If the first bind finds
        // nothing, a later bind can still fill the adapter.
        if (questionAnswerList.size() > 0 && !answersLoaded) {
            answersLoaded = true;
            //时间排序
            List<QuestionAnswer> sortList = sortQuestionAnswerByTime(questionAnswerList);
            MyQuestionDetailAnswerDoctorCell myQuestionDetailAnswerDoctorCell = null;
            for (int i = 0; i < sortList.size(); i++) {//最终显示列表，各种type的混合
                if (sortList.get(i) instanceof AnswerDoctor) { //AnswerDoctor客户端定义的的具体实例对象
                    myQuestionDetailAnswerDoctorCell = new MyQuestionDetailAnswerDoctorCell((AnswerDoctor) sortList.get(i));
                    // 已关闭，或已回答且无剩余追问次数时才允许长按
                    if ("QUESTION_STATUS_SHUTDOWN".equals(mData.getQuestionStatus())||"QUESTION_STATUS_ANSWERED".equals(mData.getQuestionStatus()) && mData.getAskNumber() <= 0) {
                        myQuestionDetailAnswerDoctorCell.setOnDoctorCellLongClickCallBack(onDoctorCellLongClickCallBack);
                    }else {
                        myQuestionDetailAnswerDoctorCell.setOnDoctorCellLongClickCallBack(null);
                    }
                    adapter.add(myQuestionDetailAnswerDoctorCell);
                    if (doctorCellMap != null) {
                        // Keyed by position in the sorted list, not by position among doctor
                        // cells.
                        doctorCellMap.put(i, myQuestionDetailAnswerDoctorCell);
                    }
                } else if (sortList.get(i) instanceof AnswerUser) {
                    adapter.add(new MyQuestionDetailAnswerSickerCell((AnswerUser) sortList.get(i)));
                } else if (sortList.get(i) instanceof QuestionSummarizeBean) {
                    adapter.add(new MyQuestionDetailSummarizeCell(mActivity, (QuestionSummarizeBean) sortList.get(i)));
                }
            }
        }

    }

    /**
     * 按时间升序排列
     */
    private List<QuestionAnswer> sortQuestionAnswerByTime(List<QuestionAnswer> list) {
        // Sorts in place and returns the same list. Collections.sort is stable, so entries with
        // equal times keep their merge order, answers ahead of summaries. For example, times 300,
        // 100, 200 become 100, 200, 300.
        Collections.sort(list, new Comparator<QuestionAnswer>() {
            @Override
            public int compare(QuestionAnswer o1, QuestionAnswer o2) {
                if (o1.getCreateTime() > o2.getCreateTime()) {
                    return 1;
                } else if (o1.getCreateTime() == o2.getCreateTime()) {
                    return 0;
                }
                return -1;
            }
        });
        return list;
    }

    /**
     * 新增的回复都是从医生这儿的
     */
    public void addDoctorAnswerCell(MyQuestionDetailAnswerDoctorCell doctorAnswerCell) {
        // Appended at the end without re-sorting; the new cell keeps its own mode until
        // changeState runs again.
        adapter.add(doctorAnswerCell);
    }

    public List<String> getAllDoctorAnswer() {
        List<String> answers = new ArrayList<>();
        // Walks cells in display order, so the returned texts follow thread order; an empty
        // adapter gives an empty list.
        List<RVBaseCell> list = (List<RVBaseCell>) adapter.getData();
        if (list != null && list.size() > 0) {
            for (RVBaseCell rvBaseCell : list) {
                if (rvBaseCell instanceof MyQuestionDetailAnswerDoctorCell) {
                    MyQuestionDetailAnswerDoctorCell myQuestionDetailAnswerDoctorCell = ((MyQuestionDetailAnswerDoctorCell) rvBaseCell);
                    if (myQuestionDetailAnswerDoctorCell.isSelected()) {
                        answers.add(myQuestionDetailAnswerDoctorCell.mData.getContent());
                    }
                }
            }
        }
        return answers;
    }

    public void changeState(String state) {
        this.currentState = state;
        List<RVBaseCell> list = (List<RVBaseCell>) adapter.getData();
        if (list != null && list.size() > 0) {
            for (RVBaseCell rvBaseCell : list) {
                if (rvBaseCell instanceof MyQuestionDetailAnswerDoctorCell) {
                    ((MyQuestionDetailAnswerDoctorCell) rvBaseCell).changeState(state);
                }
            }
        }
        // Forces every child to rebind so the new mode's listeners and select icons take effect.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemType() {
        return R.layout.item_question_detail_answered;
    }

    private Map<Integer, MyQuestionDetailAnswerDoctorCell> doctorCellMap = new HashMap<>();

    /**
     * False until the first bind that finds at least one entry fills the inner adapter.
     */
    private boolean answersLoaded;
}
