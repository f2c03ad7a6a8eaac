package com.nornevan.perinataldoctor.ui.template;

import android.content.Intent;
import android.view.View;

import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;

class TemplateListActivity$3 implements View.OnClickListener {

    final TemplateListActivity activity;
    final FetalMonitorReplyTemplate template;

    TemplateListActivity$3(TemplateListActivity activity, FetalMonitorReplyTemplate template) {
        this.activity = activity;
        this.template = template;
    }

    @Override
    public void onClick(View v) {
        // The activity keeps its selection mode in this intent extra
        if (activity.getIntent().getBooleanExtra("needSelectTemp", false)) {
            // The caller reads the picked template from the "template" extra.
            Intent intent = new Intent();
            intent.putExtra("template", template);
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
