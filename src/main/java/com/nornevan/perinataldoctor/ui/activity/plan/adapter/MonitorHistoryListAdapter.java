/*
 * Binds monitoring-record rows: the time, the abnormal type, an optional result text, and an image
 * grid. Each image path is passed through SM4Util.decryptEcb with the key given to setKey. The
 * clear button is registered as a child click for the hosting screen's listener. Tapping an image
 * opens PreviewActivity with that image's path and id.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lwkandroid.widget.ngv.DefaultNgvAdapter;
import com.lwkandroid.widget.ngv.NgvChildImageView;
import com.lwkandroid.widget.ngv.NineGridView;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.ImageBean;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.net.GlideDisplayer;
import com.nornevan.perinataldoctor.ui.activity.patient.PreviewActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.utils.SM4Util;
import com.nornevan.perinataldoctor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MonitorHistoryListAdapter extends CommonAdapter<PlanDetailBean.CaseMonitoringRecordListDTO> {
    /**
     * Read on every bind that has images, so it must be set before such rows are bound.
     */
    private String key;

    public MonitorHistoryListAdapter() {
        super(R.layout.plan_item_monitor_history_list);
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanDetailBean.CaseMonitoringRecordListDTO item, int position) {
        helper.setText(R.id.tv_time, StringUtils.getStringNotNull(item.getRecordTime()));
        helper.setText(R.id.tv_exception_type, StringUtils.getStringNotNull(item.getAbnormalType()));

        NineGridView ninegridview = helper.getView(R.id.ninegridview);
        TextView tvMonitorResult = helper.getView(R.id.tv_monitor_result);
        // Both branches set visibility because row views are recycled; skipping one would leave a
        // previous row's state in place.
        if (Kits.Empty.check(item.getRecordResult())){
            tvMonitorResult.setVisibility(View.GONE);
        }else {
            tvMonitorResult.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_monitor_result, item.getRecordResult());
        }

        if (!Kits.Empty.check(item.getImageList())) {
            ninegridview.setVisibility(View.VISIBLE);
            DefaultNgvAdapter<ImageBean> adapter;
            // The grid adapter is created and configured only once per NineGridView. Recycled
            // holders reuse it and only have their data list replaced.
            if (ninegridview.getAdapter() == null) {
                adapter = new DefaultNgvAdapter<ImageBean>(9, new GlideDisplayer());
                ninegridview.setDividerLineSize(1, 15);
                // Lays out three images per row.
                ninegridview.setHorizontalChildCount(3);
                ninegridview.setSingleImageSize(1, 88, 86);
                ninegridview.setAdapter(adapter);
                adapter.setOnChildClickListener(listener);
            } else {
                adapter = (DefaultNgvAdapter<ImageBean>) ninegridview.getAdapter();
            }
            // The list is rebuilt on each bind. Each entry pairs the decrypted path with the
            // record-image id, which the preview screen receives.
            List<ImageBean> list = new ArrayList<>();
            for (PlanDetailBean.CaseMonitoringRecordListDTO.ImageListDTO url : item.getImageList()) {
                ImageBean imageBean = new ImageBean(SM4Util.decryptEcb(key, url.getImageUrl()));
                imageBean.setId(url.getCaseMonitoringRecordImageId());
                list.add(imageBean);
            }
            adapter.setDataList(list);
        } else {
            // Hidden when there are no images, so a recycled grid from a previous row does not
            // show its old pictures.
            ninegridview.setVisibility(View.GONE);
        }

        // Routes clicks on the clear button to the item-child click listener set by the hosting
        // screen.
        helper.addOnClickListener(R.id.tv_clear);
    }


    /**
     * One listener instance is shared by every grid this adapter creates. Only a content-image
     * click acts; it opens the preview.
     */
    private final DefaultNgvAdapter.OnChildClickedListener<ImageBean> listener = new DefaultNgvAdapter.OnChildClickedListener<ImageBean>() {
        @Override
        public void onContentImageClicked(int position, ImageBean data, NgvChildImageView imageView) {
            PreviewActivity.start(mContext, data.getImagePath(),data.getId());
        }

        @Override
        public void onImageDeleted(int position, ImageBean data) {
        }

        @Override
        public void onPlusImageClicked(ImageView imageView, int nineGridPosition) {
        }
    };
}
