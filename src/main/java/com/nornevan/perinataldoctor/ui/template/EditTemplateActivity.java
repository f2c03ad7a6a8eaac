/*
 * Lets the user write a new reply template, or edit or delete an existing one passed in the
 * launching intent. Whether a template arrived decides the toolbar title, whether the delete menu
 * appears and which id is sent on save. Each text change updates the counter and the submit
 * button's selected state. Submit checks the trimmed length (5 to 200) and hands a new template
 * object to the presenter. The presenter answers through the show*Result callbacks, which set
 * RESULT_OK and finish so the caller can reload.
 */
package com.nornevan.perinataldoctor.ui.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.template.presenter.EditTemplatePresenter;
import com.nornevan.perinataldoctor.ui.template.view.EditTemplateView;
import com.nornevan.perinataldoctor.ui.view.dialog.CommonDialog;
import com.nornevan.perinataldoctor.ui.view.dialog.CompatDialog;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;

public class EditTemplateActivity extends BaseMvpActivity<EditTemplatePresenter> implements EditTemplateView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_action)
    TextView tvAction;
    /**
     * Intent extra key for the template to edit; when it is absent the screen runs in create mode.
     */
    private static final String TEMPLATE = "template";
    /**
     * Null in create mode; read once from the intent in initData, then checked by the menu, the
     * title, initContent and the save.
     */
    private FetalMonitorReplyTemplate template;
    /**
     * TemplateListActivity passes this code for both adding and editing, and reloads its list when
     * this screen returns RESULT_OK.
     */
    public static final int REQUEST_ADD_TEMPLATE = 101;
    /**
     * Created on the first delete tap and reused for later taps.
     */
    private CommonDialog commonDialog;

    /**
     * Opens in create mode: no extra is put, so template stays null.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EditTemplateActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens in edit mode; the template is read back with getParcelableExtra under the same key.
     */
    public static void start(Activity activity, int requestCode, FetalMonitorReplyTemplate template) {
        Intent intent = new Intent(activity, EditTemplateActivity.class);
        intent.putExtra(TEMPLATE, template);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only edit mode gets the delete item, since deleting needs an existing template id.
        if (template != null)
            getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            // The dialog and its listeners are built once; later taps only show it again.
            if (commonDialog == null) {
                commonDialog = new CompatDialog(this, R.layout.dialog_common_two_btn_with_title);
                commonDialog.setOnClickListener(R.id.tv_negative, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                    }
                });
                commonDialog.setOnClickListener(R.id.tv_positive, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                        // The dialog is dismissed first, then the presenter deletes by id and
                        // reports back through showDeleteTemplateResult.
                        getP().deleteTemplate(template.getFmReplyTemplateId());
                    }
                });
                commonDialog.setText(R.id.tv_title, "删除确认");
                commonDialog.setText(R.id.tv_tips, "确定要删除该模板？删除后不能恢复");
            }
            commonDialog.show();
        }
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent must be read before the title is chosen, because the title depends on whether
        // template is null.
        getIntentData();
        if (template != null)
            setToolBar(toolbar, "编辑模板");
        else
            setToolBar(toolbar, "自定义模板");
        // Starts selected because an empty field has 0 characters, which matches the watcher's
        // rule of size < 5.
        tvAction.setSelected(true);
        setStatusBar(getStatusBarColor());
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw length, spaces included, while onViewClicked checks trimmed text;
                // "  abc  " shows 7/200 and leaves the button unselected, but the save rejects it
                // as 3 characters.
                int size = etContent.getText().length();
                tvCount.setText(String.format("%d/200", size));
                // Selected while fewer than five characters are present: 4 gives true, 5 gives
                // false.
                tvAction.setSelected(size < 5);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Runs after the watcher is attached, so the setText in initContent also passes through
        // the watcher.
        initContent();
    }

    private void initContent() {
        if (template != null) {
            etContent.setText(StringUtils.getStringNotNull(template.getContent()));
            tvCount.setText(String.format("%d/200", etContent.getText().length()));
            // Puts the cursor after the existing text so the user continues typing at the end.
            etContent.setSelection(etContent.getText().length());
        }
    }

    private void getIntentData() {
        template = getIntent().getParcelableExtra(TEMPLATE);
    }

    @Override
    public EditTemplatePresenter newP() {
        return new EditTemplatePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_template;
    }

    @OnClick(R.id.tv_action)
    public void onViewClicked() {
        String content = etContent.getText().toString().trim();
        // The lower bound is inclusive: exactly five trimmed characters pass.
        if (content.length() < 5) {
            ToastUtil.showToast("模板内容必须大于5个字");
            return;
        }
        // The upper bound of 200 matches the counter's denominator.
        if (content.length() > 200) {
            ToastUtil.showToast("字数超出限制范围~");
            return;
        }
        // The new object carries only the content and the id; no other fields of the passed-in
        // template are copied.
        FetalMonitorReplyTemplate currentTemplate = new FetalMonitorReplyTemplate();
        currentTemplate.setContent(content);
        // Edit mode sends the existing id and create mode sends an empty id, so one presenter call
        // serves both.
        if (template != null) {
            currentTemplate.setFmReplyTemplateId(template.getFmReplyTemplateId());
        } else {
            currentTemplate.setFmReplyTemplateId("");
        }
        getP().editTemplate(currentTemplate);
    }

    @Override
    public void showDeleteTemplateResult(boolean result) {
        if (result) {
            // RESULT_OK is set before finishing so that the caller's onActivityResult reloads; on
            // failure the screen stays open for a retry.
            setResult(RESULT_OK);
            finish();
            ToastUtil.showToast("删除成功");
        } else ToastUtil.showToast("删除失败，请重试~");
    }

    @Override
    public void showAddTemplateResult(boolean result) {
        if (result) {
            setResult(RESULT_OK);
            finish();
            ToastUtil.showToast("保存成功");
        } else ToastUtil.showToast("保存失败，请重试~");
    }


}
