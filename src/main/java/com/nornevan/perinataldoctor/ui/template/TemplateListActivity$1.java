package com.nornevan.perinataldoctor.ui.template;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;

import java.util.List;

/**
 * Row adapter for templates. It holds the activity to read the mode and to start the editor or
 * return a result.
 */
class TemplateListActivity$1 extends CommonAdapter<FetalMonitorReplyTemplate> {

    final TemplateListActivity activity;

    TemplateListActivity$1(TemplateListActivity activity, int layoutResId, List list) {
        super(layoutResId, list);
        this.activity = activity;
    }

    // Binds one template row: content text, edit entry for custom templates and row selection
    @Override
    protected void convert(BaseViewHolder holder, FetalMonitorReplyTemplate template, int position) {
        // The activity keeps its selection mode in this intent extra
        boolean needSelectTemp = activity.getIntent().getBooleanExtra("needSelectTemp", false);
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(template.getContent());
        View modifyContainer = holder.getView(R.id.modify_container);
        // Only custom templates get an edit entry, and only in browse mode.
        modifyContainer.setVisibility(template.isCustom() && !needSelectTemp ? View.VISIBLE : View.GONE);
        // Listeners are set on every bind because recycled rows must point at their current
        // template.
        holder.getView(R.id.tv_modify).setOnClickListener(new TemplateListActivity$2(activity, template));
        // The row tap does anything only in pick mode.
        holder.getView(R.id.ll_template).setOnClickListener(new TemplateListActivity$3(activity, template));
    }
}
