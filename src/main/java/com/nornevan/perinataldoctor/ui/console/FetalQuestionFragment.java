/*
 * Shows fetal-monitoring questions on a pull-to-refresh screen. initData builds the adapter and an
 * empty-state view once. onResume, pull to refresh, pull to load more and refreshData all send the
 * presenter the same request, and the presenter answers through showQuestionList. The inherited
 * isRefresh flag is passed to the adapter with each result.
 */
package com.nornevan.perinataldoctor.ui.console;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorQuestion;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshFragment;
import com.nornevan.perinataldoctor.ui.console.adapter.FetalQuestionAdapter;
import com.nornevan.perinataldoctor.ui.console.presenter.FetalQuestionPresenter;
import com.nornevan.perinataldoctor.ui.console.view.FetalQuestionView;
import com.nornevan.perinataldoctor.ui.inquiry.FetalInquiryActivity;

import java.util.List;

public class FetalQuestionFragment extends BaseRefreshFragment<FetalQuestionPresenter>
    implements FetalQuestionView {
  @BindView(R.id.recyclerView)
  RecyclerView      recyclerView;
  private FetalQuestionAdapter commonAdapter;
  private View footerView;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_fetal_question;
  }

  @Override
  protected void pullToRefresh() {
    getQuestionList();
  }

  @Override
  protected void pullToLoadMore() {
    getQuestionList();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    commonAdapter = new FetalQuestionAdapter();
    recyclerView.setAdapter(commonAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    View emptyView = layoutInflater.inflate(R.layout.emptyview_inquiry, null);
    TextView tvTips = emptyView.findViewById(R.id.tv_tips);
    tvTips.setText("您的胎监咨询工作已处理完");
    commonAdapter.setEmptyView(emptyView);
  }

  @Override
  public void onResume() {
    super.onResume();
    getQuestionList();
  }

  public void refreshData() {
    // Setting isRefresh before the request makes the reply in showQuestionList reach the adapter
    // marked as a refresh.
    isRefresh = true;
    getQuestionList();
  }

  private void getQuestionList() {
    // The arguments are fixed literals, so every trigger, including load-more, sends an identical
    // request.
    getP().getFetalQuestionList(2, 1, 10);
  }

  @Override
  public FetalQuestionPresenter newP() {
    return new FetalQuestionPresenter();
  }


  @Override
  public void showQuestionList(List<FetalMonitorQuestion> commonQuestions) {
    commonAdapter.setData(isRefresh,commonQuestions);
    // Ten or more items shows a footer that opens FetalInquiryActivity. The footer is inflated
    // once and added only while it has no parent, so repeated replies do not stack copies. Null or
    // fewer than ten removes it.
    if (commonQuestions != null && commonQuestions.size() >= 10){
      if (footerView == null){
        footerView = layoutInflater.inflate(R.layout.footer_load_more, null);
        footerView.setOnClickListener(view-> FetalInquiryActivity.start(getActivity()));
      }
      if (footerView.getParent() == null){
        commonAdapter.addFooterView(footerView);
      }
    } else {
      commonAdapter.removeFooterView(footerView);
    }
  }

}
