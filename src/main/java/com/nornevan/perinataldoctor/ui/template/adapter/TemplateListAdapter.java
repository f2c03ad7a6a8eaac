/*
 * Binds reply templates to list rows. Each row shows the content, a lock or edit icon depending on
 * whether the template is custom, an optional tips label and a divider. The edit icon opens
 * EditTemplateActivity only for custom templates. setNeedSelectTemp is a single switch for the
 * whole adapter that clamps content to three lines; it only affects rows bound after it is set.
 */
package com.nornevan.perinataldoctor.ui.template.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.template.EditTemplateActivity;
import com.nornevan.perinataldoctor.utils.StringUtils;

public class TemplateListAdapter extends CommonAdapter<FetalMonitorReplyTemplate> {

    private boolean needSelectTemp;

    public TemplateListAdapter() {
        super(R.layout.item_template_list);

    }

    @Override
    protected void convert(BaseViewHolder holder, FetalMonitorReplyTemplate item, int position) {

        ImageView ivEdit = holder.getView(R.id.iv_edit);
        // Both branches set the icon because row views are recycled, so a row reused from a custom
        // template must not keep the edit icon.
        if (!item.isCustom()) {
            ivEdit.setImageResource(R.mipmap.template_btn_lock);
        } else {
            ivEdit.setImageResource(R.mipmap.template_btn_edit);
        }
        holder.setText(R.id.tv_content, StringUtils.getStringNotNull(item.getContent()));

        TextView contentTv = holder.getView(R.id.tv_content);
        if(needSelectTemp){
            contentTv.setMaxLines(3);
        }

        //是否显示胎心回复解读说明 0否 1是
        if (item.getDrShowCopywriting() == 1) {
            holder.getView(R.id.tv_tips).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_tips).setVisibility(View.GONE);
        }

        //最后一项不显示分割线
        if (position == (getData().size() - 1)) {
            holder.setVisible(R.id.v_line, false);
        } else {
            holder.setVisible(R.id.v_line, true);
        }

        ivEdit.setOnClickListener(v -> {
            // Taps on locked templates do nothing; the cast below throws unless the adapter's
            // context is an Activity.
            if (item.isCustom()) {
                //只有自定义的,才有权限编辑
                EditTemplateActivity.start((Activity) mContext, EditTemplateActivity.REQUEST_ADD_TEMPLATE, item);
            }
        });
    }

    public void setNeedSelectTemp(boolean isSelect){
        this.needSelectTemp = isSelect;
    }
}
