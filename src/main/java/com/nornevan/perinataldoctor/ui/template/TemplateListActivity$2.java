package com.nornevan.perinataldoctor.ui.template;

import android.view.View;

import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;

class TemplateListActivity$2 implements View.OnClickListener {

    final TemplateListActivity activity;
    final FetalMonitorReplyTemplate template;

    TemplateListActivity$2(TemplateListActivity activity, FetalMonitorReplyTemplate template) {
        this.activity = activity;
        this.template = template;
    }

    @Override
    public void onClick(View v) {
        // Guarded again because only custom templates may be edited. Passing the template lets the
        // editor show delete and keep its id.
        if (template.isCustom())
            EditTemplateActivity.start(activity, EditTemplateActivity.REQUEST_ADD_TEMPLATE, template);
    }
}
