/*
 * Renders one doctor reply in a question thread and lets the user either long-press it or, in
 * summarize mode, tick it for selection. The parent answered cell pushes a mode string through
 * changeState and then rebinds. onBindViewHolder reads that mode to decide whether to wire the
 * select icon and click listener or the long-press listener. The selection flag lives on the cell
 * rather than the view, so it survives recycling, and the parent reads it back through isSelected.
 * Reply status flags on the data object drive the fail icon and the progress bar.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.AnswerDoctor;
import com.nornevan.perinataldoctor.ui.activity.MyQuestionDetailActiviNew;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

/**
 * 我的提问-回复
 */

public class MyQuestionDetailAnswerDoctorCell extends RVBaseCell<AnswerDoctor> {

    private MyQuestionDetailActiviNew.MyQuestionResendCallBack myQuestionResendCallback;
    /**
     * Selection survives rebinding in summarize mode and is cleared on every bind in normal mode.
     */
    private boolean isSelected;
    /**
     * Starts in normal mode, so a cell created later shows no select icon until changeState is
     * called on it.
     */
    private String currentState = MyQuestionDetailActiviNew.STATE_NORMAL;
    private final OnSlectListener onSlectListener = new OnSlectListener();  // 选择回复
    private final LongClickListener longClickListener = new LongClickListener();    // 长按回复
    /**
     * Holds the icon from the latest bind; the shared select listener toggles whichever view this
     * points to.
     */
    private ImageView iv_select;    // 选择图标
    private MyQuestionDetailActiviNew.OnDoctorCellLongClickCallBack onDoctorCellLongClickCallBack;

    public MyQuestionDetailAnswerDoctorCell(AnswerDoctor data) {
        super(data);
    }


    public void setMyQuestionResendCallback(MyQuestionDetailActiviNew.MyQuestionResendCallBack myQuestionResendCallback) {
        this.myQuestionResendCallback = myQuestionResendCallback;
    }

    public void setOnDoctorCellLongClickCallBack(MyQuestionDetailActiviNew.OnDoctorCellLongClickCallBack onDoctorCellLongClickCallBack) {
        this.onDoctorCellLongClickCallBack = onDoctorCellLongClickCallBack;
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_answer, parent, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        //渲染回复状态，成功或失败
        renderReplyUI(holder);
        GlideImageLoader.displayCircleImage(holder.getItemView().getContext(), mData.getDoctorImageUrl(), holder.getImageView(R.id.iv_head));
        final TextView tv_answer = holder.getTextView(R.id.tv_answer);
        tv_answer.setText(mData.getContent());
        holder.setText(R.id.tv_date, DateUtil.getYearMonthDayByDate(mData.getCreateTime()));
        iv_select = (ImageView) holder.getView(R.id.iv_select);
        // In summarize mode both the row and the text toggle selection, and long-press is removed
        // so it cannot fire as well.
        if (MyQuestionDetailActiviNew.STATE_SUMMARIZE.equals(currentState)) {   // 总结状态
            iv_select.setVisibility(View.VISIBLE);  //选择按钮
            iv_select.setSelected(isSelected);
            tv_answer.setOnLongClickListener(null); //长按
            holder.getView(R.id.rl_answer).setOnClickListener(onSlectListener);
            tv_answer.setOnClickListener(onSlectListener);
        } else if (MyQuestionDetailActiviNew.STATE_NORMAL.equals(currentState)) {//正常状态
            // Returning to normal mode drops any selection made in summarize mode.
            iv_select.setSelected(false);
            isSelected = false;
            iv_select.setVisibility(View.GONE);     //选择按钮
            holder.getView(R.id.rl_answer).setOnClickListener(null);
            tv_answer.setOnClickListener(null);
            if (longClickListener != null) {
                tv_answer.setOnLongClickListener(longClickListener);    //长按
                tv_answer.setTag(holder.getItemView());
            }
        }
    }

    private void renderReplyUI(RVBaseViewHolder holder) {
        ImageView failImg = holder.getImageView(R.id.iv_fail_or_resend);
        /*
         *发送失败,显示重新发送按钮
         */
        failImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the reply as in flight and successful before resending, so the next bind
                // hides the fail icon and shows the progress bar; the resend callback must have
                // been set before this click.
                mData.setReplying(true);
                mData.setReplySuccess(true);
                myQuestionResendCallback.resend(mData.getContent());
            }
        });
        if (mData.isReplySuccess()) {
            failImg.setVisibility(View.GONE);
        } else {
            failImg.setVisibility(View.VISIBLE);
        }

        //显示正在回复的进度条动画
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.replyProgressBar);
        if (mData.isReplying()) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void changeState(String state) {
        this.currentState = state;
    }
    /**
     * 选择回复
     */
    private class OnSlectListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Toggles the icon, then copies its new state into the cell flag that the parent
            // reads.
            iv_select.setSelected(!iv_select.isSelected());
            setSelected(iv_select.isSelected());
        }
    }

    /**
     * 长按回复
     */
    private class LongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            if (onDoctorCellLongClickCallBack != null) {
                // A long press counts as selecting this reply, so it is included when the parent
                // collects selected answers.
                setSelected(true);
                onDoctorCellLongClickCallBack.doctorCellLongClick();
            }
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }

    @Override
    public int getItemType() {
        return R.layout.item_recycler_answer;
    }
}
