/*
 * Shows the first page of pending online consults on a home tab and reloads it each time the
 * fragment resumes. initData builds the adapter and its empty view, onResume asks the presenter
 * for page 1, and showInquiryList receives the rows, replaces the adapter data and adds or removes
 * a footer that opens the full list. Each row is filled by the static showInquiryRow and
 * showStatus, which take the content view id and time pattern as arguments so another fragment can
 * reuse them.
 */
package com.nornevan.perinataldoctor.ui.console;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.inquiry.PersonalInquiryBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpFragment;
import com.nornevan.perinataldoctor.ui.activity.inquiry.MyInquiryActivity;
import com.nornevan.perinataldoctor.ui.activity.inquiry.OnlineChatActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.console.presenter.InquiryServicePresenter;
import com.nornevan.perinataldoctor.ui.console.view.InquiryServiceView;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.StringUtils;

import java.util.Date;
import java.util.List;

/**
 * Home tab with the ten newest pending online (图文) consults. A full page shows a footer that
 * opens the whole list in MyInquiryActivity.
 */
public class InquiryServiceFragment extends BaseMvpFragment<InquiryServicePresenter>
        implements InquiryServiceView {

    /**
     * Consult status asked for: the pending work, as on the other home tabs.
     */
    private static final int STATUS_PENDING = 6;
    /**
     * Page size sent with every request and also the threshold for showing the footer.
     */
    private static final int PAGE_SIZE = 10;

    private RecyclerView recyclerView;
    /**
     * Null until initData runs; showInquiryList checks it before touching the list.
     */
    private CommonAdapter<PersonalInquiryBean> commonAdapter;
    /**
     * Inflated on the first full page and reused after that, so the footer and its click listener
     * are created once per fragment instance.
     */
    private View footerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inquiry_service;
    }

    @Override
    public InquiryServicePresenter newP() {
        return new InquiryServicePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView = getView().findViewById(R.id.recyclerView);
        commonAdapter = new CommonAdapter<PersonalInquiryBean>(R.layout.item_health_service_inquiry) {
            @Override
            protected void convert(BaseViewHolder holder, PersonalInquiryBean bean, int position) {
                showItemView(holder, bean);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(commonAdapter);
        // Inflated without a parent; the adapter shows it in place of rows when the list is empty.
        View emptyView = layoutInflater.inflate(R.layout.emptyview_inquiry, null);
        TextView tvTips = emptyView.findViewById(R.id.tv_tips);
        tvTips.setText("您的图文咨询工作已处理完");
        commonAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, not only the first, so coming back from another screen, such
        // as the chat a row opens, reloads the list.
        getInquiryList();
    }

    public void getInquiryList() {
        // Always page 1 with PAGE_SIZE rows and the pending status; this tab never pages further,
        // and the footer hands that to MyInquiryActivity.
        getP().getHealthInquiryList(STATUS_PENDING, 1, PAGE_SIZE);
    }

    @Override
    public void showInquiryList(List<PersonalInquiryBean> list) {
        // A result that arrives before initData has built the adapter is dropped.
        if (commonAdapter == null) {
            return;
        }
        commonAdapter.setNewData(list);
        // For example, 10 rows add the footer, while 7 rows or a null list remove it; setNewData
        // has already replaced the rows either way.
        if (list != null && list.size() >= PAGE_SIZE) {
            if (footerView == null) {
                footerView = layoutInflater.inflate(R.layout.footer_load_more, null);
                footerView.setOnClickListener(v -> MyInquiryActivity.start(getActivity(), MyInquiryActivity.TAB_ONLINE));
            }
            // A footer still attached from an earlier full page already has a parent, and adding a
            // view that has a parent makes a ViewGroup throw, so it is added only when detached.
            if (footerView.getParent() == null) {
                commonAdapter.addFooterView(footerView);
            }
        } else if (footerView != null) {
            // Reached only when a footer was created earlier, so a list that shrinks below a full
            // page loses the link to the full list.
            commonAdapter.removeFooterView(footerView);
        }
    }

    private void showItemView(BaseViewHolder holder, PersonalInquiryBean bean) {
        showInquiryRow(this, holder, bean, R.id.tv_question, "HH:mm");
        // The red dot marks consults that are not yet read; this mark is kept out of
        // showInquiryRow.
        holder.setVisible(R.id.red_point, !bean.isBeenRead());
    }

    /**
     * Fills an online consult row (also OnlineInquiryFragment's): name with the sex icon, the
     * consult time in timePattern, the content (or [文件]/[图片]) in contentId, age and status;
     * a tap opens the chat. The unread mark is the caller's.
     */
    public static void showInquiryRow(Fragment fragment, BaseViewHolder holder, PersonalInquiryBean bean,
                                      int contentId, String timePattern) {
        holder.setText(R.id.tv_name, StringUtils.getStringNotNull(bean.getPatientName()));
        // Date reads getConsultTime as epoch milliseconds; with the "HH:mm" pattern passed from
        // showItemView, only the hour and minute show.
        holder.setText(R.id.tv_time, DateUtil.date2Str(new Date(bean.getConsultTime()), timePattern));
        // Types 3 and 2 replace the body with a placeholder tag; any other type shows the text
        // content.
        if (bean.getContentType() == 3) {
            holder.setText(contentId, "[文件]");
        } else if (bean.getContentType() == 2) {
            holder.setText(contentId, "[图片]");
        } else {
            holder.setText(contentId, StringUtils.getStringNotNull(bean.getContent()));
        }
        // The package label in the shared row layout is always hidden for these consults.
        holder.setVisible(R.id.tv_package, false);
        // An age of "28" shows as 28岁.
        holder.setText(R.id.tv_age, String.format("%s岁", StringUtils.getStringNotNull(bean.getAge())));
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        Drawable drawable;
        // Only a sex value of "0" selects the male icons; any other value, null included, gets the
        // female ones, because "0".equalsIgnoreCase(null) is false.
        if ("0".equalsIgnoreCase(bean.getSex())) {
            drawable = fragment.getResources().getDrawable(R.mipmap.man_small_ico);
            ivLogo.setImageResource(R.mipmap.patient_man_ico);
        } else {
            drawable = fragment.getResources().getDrawable(R.mipmap.girl_small_ico);
            ivLogo.setImageResource(R.mipmap.patient_girl_ico);
        }
        // The small sex icon sits to the right of the name at its intrinsic size.
        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        showStatus((TextView) holder.getView(R.id.tv_status), bean.getConsultStatus());
        // The listener captures this bean, so a recycled row opens the chat of the consult it was
        // most recently bound to.
        holder.itemView.setOnClickListener(v ->
                OnlineChatActivity.start(fragment.getActivity(), bean.getBundlePersonalConsultInfoId(), bean.getImGroupId()));
    }

    /**
     * Same status words and colours as the VIP consult rows.
     */
    public static void showStatus(TextView tvStatus, String consultStatus) {
        // Matching ignores case; SHUTDOWN shows as in service, and both CANCELED and
        // REFUSAL_ANSWER show as cancelled.
        if ("QUESTION_STATUS_ANSWER".equalsIgnoreCase(consultStatus)) {
            tvStatus.setTextColor(Color.parseColor("#F7B500"));
            tvStatus.setText("待首复");
        } else if ("QUESTION_STATUS_SHUTDOWN".equalsIgnoreCase(consultStatus)) {
            tvStatus.setTextColor(Color.parseColor("#FF5F57"));
            tvStatus.setText("服务中");
        } else if ("QUESTION_STATUS_CLOSED".equalsIgnoreCase(consultStatus)) {
            tvStatus.setTextColor(Color.parseColor("#222222"));
            tvStatus.setText("已结束");
        } else if ("QUESTION_STATUS_CANCELED".equalsIgnoreCase(consultStatus)
                || "QUESTION_STATUS_REFUSAL_ANSWER".equalsIgnoreCase(consultStatus)) {
            tvStatus.setTextColor(Color.parseColor("#999999"));
            tvStatus.setText("已取消");
        } else {
            // An unknown or null status clears the text and leaves the recycled view's last
            // colour, which shows nothing because the text is empty.
            tvStatus.setText("");
        }
    }
}
