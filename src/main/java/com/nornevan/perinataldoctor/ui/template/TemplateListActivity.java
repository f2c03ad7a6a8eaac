/*
 * Lists the reply templates loaded by the presenter, in one of two modes set by the
 * "needSelectTemp" intent extra. In manage mode the user adds templates from the menu and edits
 * custom ones. In select mode, tapping a row returns that template to the caller as the "template"
 * extra with RESULT_OK. Adding and editing both open EditTemplateActivity with
 * REQUEST_ADD_TEMPLATE, and a RESULT_OK reply triggers a reload. The presenter answers with
 * showTemplateList.
 */
package com.nornevan.perinataldoctor.ui.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.template.adapter.TemplateListAdapter;
import com.nornevan.perinataldoctor.ui.template.presenter.TemplateListPresenter;
import com.nornevan.perinataldoctor.ui.template.view.TemplateListView;

import java.util.List;

public class TemplateListActivity extends BaseMvpActivity<TemplateListPresenter> implements TemplateListView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TemplateListAdapter templateListAdapter;
    /**
     * Copied from the intent; false when the screen was opened through start(Context).
     */
    private boolean needSelectTemp;
    /**
     * Request code for callers using select mode; 0x83 is 131.
     */
    public static final int REQUEST_CODE_SELECT_TEMPLATE = 0x83;

    /**
     * Manage mode: no result goes back to the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TemplateListActivity.class);
        context.startActivity(intent);
    }

    /**
     * needSelect true makes row taps return the tapped template.
     */
    public static void start(Activity context, int requestCode, boolean needSelect) {
        Intent intent = new Intent(context, TemplateListActivity.class);
        intent.putExtra("needSelectTemp", needSelect);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(toolbar, "模板");
        getIntentData();
        setStatusBar(getStatusBarColor());
        getTemplateList();
        templateListAdapter = new TemplateListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(templateListAdapter);
        // The adapter is told the mode so rows can differ between managing and selecting.
        templateListAdapter.setNeedSelectTemp(needSelectTemp);
        // Each tap wraps the current item in PickTemplateClick, which does nothing outside select
        // mode.
        templateListAdapter.setOnItemClickListener((adapter, view, position) -> new PickTemplateClick(this, templateListAdapter.getItem(position)).onClick(view));
    }

    private void getIntentData() {
        needSelectTemp = getIntent().getBooleanExtra("needSelectTemp", false);
    }

    private void getTemplateList() {
        getP().getTemplateList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the editor in create mode, using the same request code as edit so that one check
        // in onActivityResult covers both.
        if (item.getItemId() == R.id.menu_add)
            EditTemplateActivity.start(this, EditTemplateActivity.REQUEST_ADD_TEMPLATE);
        return true;
    }

    @Override
    public TemplateListPresenter newP() {
        return new TemplateListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_template_list;
    }

    @Override
    public void showTemplateList(List<FetalMonitorReplyTemplate> templates) {
        // Replaces the adapter's whole data set with the latest list.
        templateListAdapter.setNewData(templates);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after a save or delete; a cancelled editor leaves the list as it is.
        if (resultCode == RESULT_OK && requestCode == EditTemplateActivity.REQUEST_ADD_TEMPLATE)
            getTemplateList();
    }

    /**
     * Row binder that reads the selection mode from the activity's intent instead of the
     * needSelectTemp field.
     */
    static class TemplateRowAdapter extends CommonAdapter<FetalMonitorReplyTemplate> {

        final TemplateListActivity activity;

        TemplateRowAdapter(TemplateListActivity activity, int layoutResId, List list) {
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
            // The edit entry shows only for custom templates, and only in manage mode.
            modifyContainer.setVisibility(template.isCustom() && !needSelectTemp ? View.VISIBLE : View.GONE);
            // The listener is attached to every row; EditTemplateClick checks isCustom again
            // before opening anything.
            holder.getView(R.id.tv_modify).setOnClickListener(new EditTemplateClick(activity, template));
            holder.getView(R.id.ll_template).setOnClickListener(new PickTemplateClick(activity, template));
        }
    }

    static class EditTemplateClick implements View.OnClickListener {

        final TemplateListActivity activity;
        final FetalMonitorReplyTemplate template;

        EditTemplateClick(TemplateListActivity activity, FetalMonitorReplyTemplate template) {
            this.activity = activity;
            this.template = template;
        }

        @Override
        public void onClick(View v) {
            // Built-in templates never open the editor, even when this listener fires.
            if (template.isCustom())
                EditTemplateActivity.start(activity, EditTemplateActivity.REQUEST_ADD_TEMPLATE, template);
        }
    }

    static class PickTemplateClick implements View.OnClickListener {

        final TemplateListActivity activity;
        final FetalMonitorReplyTemplate template;

        PickTemplateClick(TemplateListActivity activity, FetalMonitorReplyTemplate template) {
            this.activity = activity;
            this.template = template;
        }

        @Override
        public void onClick(View v) {
            // The activity keeps its selection mode in this intent extra
            if (activity.getIntent().getBooleanExtra("needSelectTemp", false)) {
                Intent intent = new Intent();
                // The key "template" is the same string EditTemplateActivity uses for its extra.
                intent.putExtra("template", template);
                // The result is set before finish so the caller receives it in onActivityResult.
                activity.setResult(RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
