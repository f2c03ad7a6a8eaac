/*
 * Lists VIP inquiry consultations for the console. Each onResume asks the presenter for the list,
 * and the presenter replies through showHealthInquiryList. On the first reply that method creates
 * the adapter, layout manager and empty-state view, and on later replies it only swaps the data. A
 * reply with ten or more items adds a footer leading to MyInquiryActivity. showItemView fills one
 * row from a ConsultBean, and tapping a row opens InquiryChatActivity for that consultation.
 */
package com.nornevan.perinataldoctor.ui.console;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.inquiry.ConsultBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpFragment;
import com.nornevan.perinataldoctor.ui.activity.inquiry.InquiryChatActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.MyInquiryActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.console.presenter.InquiryQuestionPresenter;
import com.nornevan.perinataldoctor.ui.console.view.InquiryQuestionView;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.StringUtils;

import java.util.Date;
import java.util.List;

public class InquiryQuestionFragment extends BaseMvpFragment<InquiryQuestionPresenter>
    implements InquiryQuestionView {
  @BindView(R.id.recyclerView)
  RecyclerView      recyclerView;
  private CommonAdapter<ConsultBean> commonAdapter;
  private View footerView;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_inquiry_question;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

  }

  @Override
  public void onResume() {
    super.onResume();
    getQuestionList();
  }

  public void getQuestionList() {
    // Sends the same fixed request on each call, and the reply replaces the whole list.
    getP().getQuestionList(10,1);
  }

  @Override
  public InquiryQuestionPresenter newP() {
    return new InquiryQuestionPresenter();
  }


  @Override
  public void showHealthInquiryList(List<ConsultBean> consultBeans) {
    // The adapter is built lazily on the first reply, so recyclerView has no adapter until then.
    // Later replies use setNewData instead of building a new adapter.
    if (commonAdapter == null) {
      commonAdapter = new CommonAdapter<ConsultBean>(R.layout.item_health_service_inquiry, consultBeans) {
        @Override
        protected void convert(BaseViewHolder holder, ConsultBean consultBean, int position) {
          showItemView(holder, consultBean, position);
        }
      };
      recyclerView.setAdapter(commonAdapter);
      recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
      View emptyView = layoutInflater.inflate(R.layout.emptyview_inquiry, null);
      TextView tvTips = emptyView.findViewById(R.id.tv_tips);
      tvTips.setText("您的VIP咨询工作已处理完");
      commonAdapter.setEmptyView(emptyView);
    } else {
      commonAdapter.setNewData(consultBeans);
    }
    // Ten or more items, the requested count, shows the footer. footerView is inflated once and
    // added only while it has no parent, so repeated replies never add it twice.
    if (consultBeans != null && consultBeans.size() >= 10){
      if (footerView == null){
          footerView = layoutInflater.inflate(R.layout.footer_load_more, null);
        footerView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            MyInquiryActivity.start(getActivity());
          }
        });
      }
      if (footerView.getParent() == null){
        commonAdapter.addFooterView(footerView);
      }
    } else {
      commonAdapter.removeFooterView(footerView);
    }
  }

  /**
   * Binds one reused row, so each view gets a value in every branch. For example, red_point is
   * hidden for read items and shown for unread ones.
   */
  private void showItemView(BaseViewHolder holder, ConsultBean followUpBean, int position) {
    holder.setText(R.id.tv_time, DateUtil.date2Str(new Date(followUpBean.getCreateTime()), "HH:mm"));
    holder.setText(R.id.tv_name, StringUtils.getStringNotNull(followUpBean.getPatientName()));
    if (followUpBean.isBeenRead()){
      holder.setVisible(R.id.red_point,false);
    } else {
      holder.setVisible(R.id.red_point,true);
    }
    // contentType 3 shows the file placeholder and 2 the image placeholder. Any other type shows
    // the text content.
    if (followUpBean.getContentType() == 3){
      holder.setText(R.id.tv_question,"[文件]");
    } else if (followUpBean.getContentType() == 2){
      holder.setText(R.id.tv_question,"[图片]");
    } else {
      String content = StringUtils.getStringNotNull(followUpBean.getContent());
      // When the text is empty but the item has a package order id and rights type
      // HEALTH_CONSULT_DURATION, a fixed prompt about a new health-package user replaces the blank
      // preview.
      if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(followUpBean.getPackageOrderId())
          && "HEALTH_CONSULT_DURATION".equals(followUpBean.getRightsType())){
        content = "医生您好，您有一个新的健康服务包用户等着您的服务，请您尽快去开始服务吧";
      }
      holder.setText(R.id.tv_question, content);
    }
    // The package label is hidden when the name is null or empty, and otherwise shown with that
    // name.
    if (TextUtils.isEmpty(followUpBean.getOrderPackageName())){
      holder.setVisible(R.id.tv_package,false);
    } else {
      holder.setVisible(R.id.tv_package,true);
      holder.setText(R.id.tv_package,followUpBean.getOrderPackageName());
    }
    TextView tvName = holder.getView(R.id.tv_name);
    ImageView ivLogo = holder.getView(R.id.iv_logo);
    holder.setText(R.id.tv_age, String.format("%s岁",followUpBean.getAge()));
    Drawable drawable;

    // Sex "0" selects the male icons. Any other value, including null, selects the female ones.
    if ("0".equalsIgnoreCase(followUpBean.getSex())){
      drawable = getResources().getDrawable(R.mipmap.man_small_ico);
      ivLogo.setImageResource(R.mipmap.patient_man_ico);
    } else {
      drawable = getResources().getDrawable(R.mipmap.girl_small_ico);
      ivLogo.setImageResource(R.mipmap.patient_girl_ico);
    }
    //这一步必须要做,否则不会显示.
    tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    TextView tvStatus = holder.getView(R.id.tv_status);
    // Package-duration consultations show only in-service or ended. Any other status clears
    // tvStatus, so a reused row does not keep the previous item's text.
    if ("HEALTH_CONSULT_DURATION".equals(followUpBean.getRightsType())){
      if ("QUESTION_STATUS_SHUTDOWN".equalsIgnoreCase(followUpBean.getConsultStatus())) {//服务中
        tvStatus.setTextColor(Color.parseColor("#FF5F57"));
        tvStatus.setText("服务中");
      } else if ("QUESTION_STATUS_CLOSED".equalsIgnoreCase(followUpBean.getConsultStatus())) {//已结束
        tvStatus.setTextColor(Color.parseColor("#222222"));
        tvStatus.setText("已结束");
      } else {
        tvStatus.setText("");
      }
    } else {
      // For other rights types, four statuses map to a label and a colour. For example,
      // QUESTION_STATUS_CANCELED gives grey 已取消. All comparisons ignore case.
      if ("QUESTION_STATUS_ANSWER".equalsIgnoreCase(followUpBean.getConsultStatus())) {//待首复
        tvStatus.setTextColor(Color.parseColor("#F7B500"));
        tvStatus.setText("待首复");
      } else if ("QUESTION_STATUS_SHUTDOWN".equalsIgnoreCase(followUpBean.getConsultStatus())) {//服务中
        tvStatus.setTextColor(Color.parseColor("#FF5F57"));
        tvStatus.setText("服务中");
      } else if ("QUESTION_STATUS_CLOSED".equalsIgnoreCase(followUpBean.getConsultStatus())) {//已结束
        tvStatus.setTextColor(Color.parseColor("#222222"));
        tvStatus.setText("已结束");
      } else if ("QUESTION_STATUS_CANCELED".equalsIgnoreCase(followUpBean.getConsultStatus())) {//已取消
        tvStatus.setTextColor(Color.parseColor("#999999"));
        tvStatus.setText("已取消");
      }
    }
    // A new listener is set on every bind and replaces the one from the row's previous item. A tap
    // therefore opens the chat for the item now shown, passing its consult id and IM group id.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        InquiryChatActivity.start(getActivity(), followUpBean.getDiagnosisConsultInfoId(), followUpBean.getImGroupId());
      }
    });
  }
}
