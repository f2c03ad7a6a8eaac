/*
 * Fills each certificate list row from a CertificateListBean according to its review status:
 * pending, obtained, or rejected with a reason. The category key given to the constructor decides
 * whether the status is used as received or forced to obtained.
 */
package com.nornevan.perinataldoctor.ui.activity.certificate.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.CertificateListBean;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;

/**
 * 证书列表适配器
 */
public class CertificateListAdapter extends CommonAdapter<CertificateListBean> {

    /**
     * The key is the category the list belongs to; only "GRADUATE_CERTIFICATE" keeps the server's
     * review status.
     */
    public CertificateListAdapter(String key) {
        super(R.layout.certificate_item_list);
        this.key = key;
    }

    private String key;

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CertificateListBean item, int position) {
        ImageView ivTag = helper.getView(R.id.iv_tag);
        TextView tvInfo = helper.getView(R.id.tv_info);
        TextView tvState = helper.getView(R.id.tv_state);

        // For any other key, the bean itself is set to status 2, so the change stays in the item
        // and later reads also see it as obtained.
        if (!"GRADUATE_CERTIFICATE".equals(key)) {
            item.setReviewStatus(2);
        }
        // 未领取，待审核
        if (item.getReviewStatus() == 1) {
            // Status 1 shows the waiting message and disables the action button, so a pending
            // certificate cannot be opened or reapplied for.
            ivTag.setImageResource(R.mipmap.list_certificate_icon_not_obtained);
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setBackgroundResource(R.color.color_f5f5f5);
            tvInfo.setText("1-3个工作日会完成申请审核，请耐心等待");
            tvInfo.setTextColor(ContextCompat.getColor(mContext, R.color.color_gray_666666));
            tvState.setEnabled(false);
            tvState.setText("证书审核中..");
        } else {
            // 是否领取证书
            if (item.getReviewStatus() == 2) {
                ivTag.setImageResource(R.mipmap.list_certificate_icon_obtained);
                tvInfo.setVisibility(View.GONE);
                tvState.setEnabled(true);
                tvState.setText("我的证书");
            } else {
                // Any status other than 1 or 2, e.g. 0 or 3, is treated as a rejection: the reason
                // is appended to the label and the button offers to reapply.
                tvInfo.setVisibility(View.VISIBLE);
                ivTag.setImageResource(R.mipmap.list_certificate_icon_not_obtained);
                tvInfo.setBackgroundResource(R.color.color_fff7f7);
                // Java string concatenation turns a null reason into the text "null".
                tvInfo.setText("审核不通过：" + item.getReviewReason());
                tvInfo.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange));
                tvState.setEnabled(true);
                tvState.setText("重新申请");
            }
        }
        // The button's click is registered on every bind whatever the status, and the list's click
        // listener must tell the states apart from the item's status.
        helper.addOnClickListener(R.id.tv_state);
        helper.setText(R.id.tv_name, item.getActivityName());
    }
}
