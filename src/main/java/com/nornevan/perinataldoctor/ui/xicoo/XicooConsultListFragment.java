/*
 * Shows a list of Xicoo consultations in a RecyclerView and opens the detail screen for the one
 * tapped. Each resume asks the presenter for page 1 with 10 items in status
 * QUESTION_STATUS_ANSWER. The presenter answers through showConsultList, which builds the adapter
 * on the first result and swaps the data on later ones. Each row is filled by showItemView with an
 * unread dot, avatar, name, creation time, question text and a reply-status label.
 */
package com.nornevan.perinataldoctor.ui.xicoo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.xicoo.XicooConsultBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpFragment;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.xicoo.presenter.XicooConsultListPresenter;
import com.nornevan.perinataldoctor.ui.xicoo.view.XicooConsultListView;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.StringUtils;

import java.util.Date;
import java.util.List;

public class XicooConsultListFragment extends BaseMvpFragment<XicooConsultListPresenter> implements XicooConsultListView {

    /**
     * Created on the first list delivery and reused afterwards; null until then.
     */
    private CommonAdapter<XicooConsultBean> commonAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the detail screen reloads the list; only the
        // first page of 10 is ever requested here.
        getConsultList("QUESTION_STATUS_ANSWER", 1, 10);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xicoo_consult_list;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public XicooConsultListPresenter newP() {
        return new XicooConsultListPresenter();
    }

    /**
     * Pass-through to the presenter; the result arrives later in showConsultList rather than as a
     * return value.
     */
    private void getConsultList(String questionStatus, int pageNumber, int pageSize) {
        getP().getConsultList(questionStatus, pageNumber, pageSize);
    }

    @Override
    public void showConsultList(List<XicooConsultBean> list) {
        // The first delivery sets up the layout manager, adapter and empty view once; later
        // deliveries only replace the adapter's data.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<XicooConsultBean>(R.layout.item_xicoo_consult, list) {
                @Override
                protected void convert(BaseViewHolder holder, XicooConsultBean xicooConsultBean, int position) {
                    showItemView(holder, xicooConsultBean, position);
                }
            };
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(commonAdapter);
            // The empty view stands in for the rows whenever the list has no items, and its tip
            // text is set to a completion message.
            View emptyView = layoutInflater.inflate(R.layout.emptyview_inquiry, null);
            TextView textView = emptyView.findViewById(R.id.tv_tips);
            textView.setText("您的多体征咨询工作已处理完");
            commonAdapter.setEmptyView(emptyView);
        } else {
            commonAdapter.setNewData(list);
        }
    }

    private void showItemView(BaseViewHolder holder, final XicooConsultBean xicooConsultBean, int position) {
        //是否已读
        if (xicooConsultBean.beenRead) {
            holder.setVisible(R.id.red_point, false);
        } else {
            holder.setVisible(R.id.red_point, true);
        }
        ImageView imageView = holder.getView(R.id.iv_logo);
        GlideImageLoader.displayCircleImage(getActivity(), StringUtils.getStringNotNull(xicooConsultBean.getImageUrl()), imageView);
        holder.setText(R.id.tv_username, StringUtils.getStringNotNull(xicooConsultBean.getName()));
        // createTime is passed to Date as milliseconds since the epoch and formatted to minute
        // precision with the pattern shown.
        holder.setText(R.id.tv_time, DateUtil.date2Str(new Date(xicooConsultBean.getCreateTime()), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_question, StringUtils.getStringNotNull(xicooConsultBean.getContent()));
        TextView textView = holder.getView(R.id.tv_status);

        // The constant sits on the left of equals, so a null status does not throw; it falls
        // through to the pending label along with any unknown value.
        if ("QUESTION_STATUS_CLOSED".equals(xicooConsultBean.getConsultStatus())) {
            // Closed consultations show as replied in dark grey, canceled ones as closed on
            // timeout in light grey, and everything else as awaiting reply in red.
            textView.setText("已回复");
            textView.setTextColor(Color.parseColor("#4F4F4F"));
        } else if ("QUESTION_STATUS_CANCELED".equals(xicooConsultBean.getConsultStatus())) {
            textView.setText("超时关闭");
            textView.setTextColor(Color.parseColor("#999999"));
        } else {
            textView.setText("待回复");
            textView.setTextColor(Color.parseColor("#FF5F57"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen by consultation id; the bean is final so this listener
                // can capture it, and the listener is set again each time the row is rebound to
                // another item.
                XicooConsultDetailActivity.start(getActivity(), xicooConsultBean.getXicooConsultId());
            }
        });
    }
}
