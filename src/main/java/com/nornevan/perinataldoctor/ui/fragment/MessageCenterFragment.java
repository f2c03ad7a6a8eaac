/*
 * Shows one row each for questions, income and notifications. Each row has an unread marker and a
 * last-message time, and tapping a row opens the matching message activity. The unread state is
 * fetched from the message service on every resume and on refreshPage, using the ticket number and
 * terminal user id from UserDao. A reply sets each marker's visibility and writes each known time;
 * a failure only shows a toast. The class is marked @Deprecated.
 */
package com.nornevan.perinataldoctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.IsHaveNotRead;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.MessageMyIncomeActivity;
import com.nornevan.perinataldoctor.ui.activity.MessageNotificationActivity;
import com.nornevan.perinataldoctor.ui.activity.MessageQuestionActivity;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.ViewUtils;

@Deprecated
public class MessageCenterFragment extends BaseIndexFragment implements View.OnClickListener {
    /**
     * All seven view fields are found in initView and stay null until onViewCreated has run.
     */
    private Toolbar toolbar;
    private TextView tv_question_unread_tips;
    private TextView tv_question_date;
    private TextView tv_income_unread_tips;
    private TextView tv_income_date;
    private TextView tv_notification_unread_tips;
    private TextView tv_notification_date;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message_center, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first so that toolbar is set when setTitleBarByTop receives it.
        initView(view);
        ViewUtils.setTitleBarByTop(toolbar, getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs on every resume, so returning from a message activity fetches the markers
        // again.
        isHaveNotRead();
    }

    @Override
    public void refreshPage() {
        // Runs the same query as onResume, so the parent screen can refresh the markers on demand.
        isHaveNotRead();
    }

    private void initView(View view) {
        view.findViewById(R.id.rl_question).setOnClickListener(this);
        view.findViewById(R.id.rl_income).setOnClickListener(this);
        view.findViewById(R.id.rl_notification).setOnClickListener(this);

        tv_question_unread_tips = view.findViewById(R.id.tv_question_unread_tips);
        tv_question_date = view.findViewById(R.id.tv_question_date);
        tv_income_unread_tips = view.findViewById(R.id.tv_income_unread_tips);
        tv_income_date = view.findViewById(R.id.tv_income_date);
        tv_notification_unread_tips = view.findViewById(R.id.tv_notification_unread_tips);
        tv_notification_date = view.findViewById(R.id.tv_notification_date);

        toolbar = view.findViewById(R.id.toolbar);
    }

    @Override
    public void onClick(View v) {
        // The router is built from the host activity. An id not listed below creates it but
        // launches nothing.
        Router router = Router.newIntent(getActivity());
        switch (v.getId()) {
            case R.id.rl_question:
                router.to(MessageQuestionActivity.class).launch();
                break;
            case R.id.rl_income:
                router.to(MessageMyIncomeActivity.class).launch();
                break;
            case R.id.rl_notification:
                router.to(MessageNotificationActivity.class).launch();
                break;
        }
    }

    private void isHaveNotRead() {
        Api.getMessageService().isHaveNotRead(
                UserDao.getInstance().getTicketNo(getContext()),
                UserDao.getInstance().getTerminalUserId(getContext()))
                .compose(XApi.<BaseModel<IsHaveNotRead>>getApiTransformer())
                .compose(XApi.<BaseModel<IsHaveNotRead>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<IsHaveNotRead>>() {
                    @Override
                    protected void onFail(NetError error) {
                        //提示下错误信息
                        ToastUtil.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<IsHaveNotRead> model) {
                        renderUnreadTips(model);
                        renderDate(model);
                    }
                });
    }

    private void renderUnreadTips(BaseModel<IsHaveNotRead> model) {
        // Only one view is checked because initView assigns all six together. A reply that arrives
        // before onViewCreated is skipped.
        if (null == tv_question_unread_tips) {
            return;
        }
        // Each marker is hidden when its module flag is true and shown when it is false.
        if (model.data.isConsultingModule()) {
            tv_question_unread_tips.setVisibility(View.GONE);
        } else {
            tv_question_unread_tips.setVisibility(View.VISIBLE);
        }

        if (model.data.isAssetsModule()) {
            tv_income_unread_tips.setVisibility(View.GONE);
        } else {
            tv_income_unread_tips.setVisibility(View.VISIBLE);
        }

        if (model.data.isNoticeModule()) {
            tv_notification_unread_tips.setVisibility(View.GONE);
        } else {
            tv_notification_unread_tips.setVisibility(View.VISIBLE);
        }
    }

    private void renderDate(BaseModel<IsHaveNotRead> model) {
        // Same guard as renderUnreadTips, since the date views are set in the same initView call.
        if (null == tv_question_date) {
            return;
        }
        // A time of 0 or less leaves the text unchanged, so an earlier date stays on screen. A
        // positive time is formatted as yyyy/MM/dd HH:mm:ss.
        if (model.data.getConsultingTime() > 0) {
            tv_question_date.setText(DateUtil.time2Str(model.data.getConsultingTime(), "yyyy/MM/dd HH:mm:ss"));
        }
        if (model.data.getAssetsTime() > 0) {
            tv_income_date.setText(DateUtil.time2Str(model.data.getAssetsTime(), "yyyy/MM/dd HH:mm:ss"));
        }
        if (model.data.getNoticeTime() > 0) {
            tv_notification_date.setText(DateUtil.time2Str(model.data.getNoticeTime(), "yyyy/MM/dd HH:mm:ss"));
        }
    }
}
