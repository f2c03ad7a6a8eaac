/*
 * Lists follow-up conversations filtered by a status chosen from a horizontal row of options.
 * initData sets up the refresh layout and requests the options, and showOptionList builds the
 * option row once. Tapping an option stores its value in followupStatus, redraws the row and
 * reloads. Every resume and every pull also requests a page of follow-ups for the current status,
 * and showVisitList renders them row by row through showItemView, where tapping a row opens the
 * patient chat.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.inquiry.FollowUpBean;
import com.nornevan.perinataldoctor.model.inquiry.OptionBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshFragment;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.VisitPresenter;
import com.nornevan.perinataldoctor.ui.activity.inquiry.view.VisitView;
import com.nornevan.perinataldoctor.ui.activity.patient.PatientChatActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.List;

public class VisitFragment extends BaseRefreshFragment<VisitPresenter> implements VisitView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CommonAdapter<FollowUpBean> commonAdapter;
    private CommonAdapter<OptionBean> optionAdapter;

    /**
     * Status value sent with each list request and compared with each option's value to highlight
     * the selected option; it starts at 1 until an option is tapped.
     */
    private int followupStatus = 1;

    @Override
    protected void pullToRefresh() {
        getVisitList(followupStatus);
    }

    /**
     * Sends the same request as refresh; which page is fetched depends only on getPageNumber from
     * the base class.
     */
    @Override
    protected void pullToLoadMore() {
        getVisitList(followupStatus);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initSmartRefreshLayout(smartRefreshLayout, false);

        getP().getOptionList();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, including the first one, which is why initData does not request
        // the list itself; returning from the chat screen also triggers a reload.
        getVisitList(followupStatus);
    }

    @Override
    public VisitPresenter newP() {
        return new VisitPresenter();
    }


    /**
     * The parameter shadows the field; every caller passes the field itself, so the currently
     * selected status is what gets sent.
     */
    private void getVisitList(int followupStatus) {
        getP().getVisitList(followupStatus, getPageNumber(), getPageSize());
    }

    @Override
    public void showOptionList(List<OptionBean> optionBeans) {
        // Only the first options response builds the row; once the adapter exists, later responses
        // change nothing.
        if (optionAdapter == null) {
            optionAdapter = new CommonAdapter<OptionBean>(R.layout.item_option, optionBeans) {
                @Override
                protected void convert(BaseViewHolder holder, OptionBean optionBean, int position) {
                    TextView tvOption = holder.getView(R.id.tv_option);
                    tvOption.setText(optionBean.getOptionName());

                    // An option is highlighted when its value equals followupStatus, e.g. with the
                    // default 1 the option whose value is 1 gets the highlighted background and
                    // white text, and all others get the grey style.
                    if (optionBean.getOptionValue() == followupStatus) {
                        tvOption.setBackground(getResources().getDrawable(R.drawable.shape_btn_ff5f57));
                        tvOption.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        tvOption.setBackground(getResources().getDrawable(R.drawable.shape_solid_f7f7f7_radius_13));
                        tvOption.setTextColor(Color.parseColor("#666666"));
                    }


                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The status is stored first so that the redraw moves the highlight
                            // and the refresh requests the newly chosen status.
                            followupStatus = optionBean.getOptionValue();

                            optionAdapter.notifyDataSetChanged();

                            pullToRefresh();
                        }
                    });
                }
            };

            rvOption.setAdapter(optionAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvOption.setLayoutManager(linearLayoutManager);
        }

    }

    @Override
    public void showVisitList(List<FollowUpBean> followUpBeans) {
        // Stops whichever refresh or load-more indicator started this request before the rows are
        // rendered.
        loadComplete();

        // The first page creates the adapter with an empty-state view; later pages go to setData
        // together with the inherited isRefresh flag.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<FollowUpBean>(R.layout.item_my_inquiry, followUpBeans) {
                @Override
                protected void convert(BaseViewHolder holder, FollowUpBean followUpBean, int position) {
                    showItemView(holder, followUpBean, position);
                }
            };
            recyclerView.setAdapter(commonAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            commonAdapter.setEmptyView(getEmptyView(R.mipmap.icon_default_consulting_infor, "暂无随访信息"));
        } else {
            commonAdapter.setData(isRefresh, followUpBeans);
        }
    }

    /**
     * Fills one follow-up row. createTime is read as epoch milliseconds and shown as yyyy-MM-dd
     * HH:mm, and content type 2 shows an image placeholder instead of the message text.
     */
    private void showItemView(BaseViewHolder holder, FollowUpBean followUpBean, int position) {
        //患者姓名
        holder.setText(R.id.tv_name, StringUtils.getStringNotNull(followUpBean.getPatientName()));
        //创建时间
        holder.setText(R.id.tv_time, DateUtil.date2Str(new Date(followUpBean.getCreateTime()), "yyyy-MM-dd HH:mm"));
        //描述信息
        if (followUpBean.getContentType() == 2) {
            holder.setText(R.id.tv_description, "[图片]");
        } else {
            holder.setText(R.id.tv_description, StringUtils.getStringNotNull(followUpBean.getContent()));
        }
        //患者性别
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        Drawable drawable;
        // Sex 0 picks the male icons; any other value picks the female icons, for both the name
        // badge and the avatar.
        if (followUpBean.getSex() == 0) {
            drawable = getResources().getDrawable(R.mipmap.man_small_ico);
            ivLogo.setImageResource(R.mipmap.patient_man_ico);
        } else {
            drawable = getResources().getDrawable(R.mipmap.girl_small_ico);
            ivLogo.setImageResource(R.mipmap.patient_girl_ico);
        }
        // Puts the sex badge to the right of the name, sized to the drawable's own bounds.
        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // The age is formatted as text, e.g. 28 becomes "28岁".
        holder.setText(R.id.tv_age, String.format("%s岁", followUpBean.getAge()));

        TextView tvStatus = holder.getView(R.id.tv_status);
        // The status text and colour depend on a case-insensitive match of followStatus against
        // the shutdown constant; every other value, including null, gets the second label.
        if ("QUESTION_STATUS_SHUTDOWN".equalsIgnoreCase(followUpBean.getFollowStatus())) {
            tvStatus.setTextColor(Color.parseColor("#F7B500"));
            tvStatus.setText("咨询中");
        } else {
            tvStatus.setTextColor(Color.parseColor("#222222"));
            tvStatus.setText("已结束");
        }

        //是否阅读
        if (followUpBean.isBeenRead()) {
            // Unread follow-ups show the red_point view; setting visibility in both branches
            // matters because rows are recycled.
            holder.setVisible(R.id.red_point, false);
        } else {
            holder.setVisible(R.id.red_point, true);
        }


        // The listener is set again on each bind and captures this row's bean, so a recycled row
        // opens the chat for its own patient name and follow-up id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到聊天
                PatientChatActivity.start(
                        getActivity(),
                        followUpBean.getPatientName(),
                        followUpBean.getDiagnosisFollowUpInfoId());
            }
        });
    }
}
