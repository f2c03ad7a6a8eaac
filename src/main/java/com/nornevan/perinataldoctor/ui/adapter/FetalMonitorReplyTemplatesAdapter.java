/*
 * Shows fetal-monitor reply templates in a RecyclerView with two layouts, chosen by each
 * template's isCustom flag: type 0 for system templates and type 1 for custom ones. setDatas
 * supplies the list and creates one CustomClickListener that every row shares. Each bound view
 * carries its template as a tag, so the listener reads the template back from the clicked view. A
 * row click goes to the activity's OnItemClickListener, while the edit icon on custom rows opens
 * the edit screen for a result.
 */
package com.nornevan.perinataldoctor.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.router.Router;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorReplyTemplate;
import com.nornevan.perinataldoctor.ui.activity.fetalMonitor.FetalMonitorReplyTemplateActivity;
import com.nornevan.perinataldoctor.ui.activity.fetalMonitor.FmEditReplyTemplateActivity;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.List;

public class FetalMonitorReplyTemplatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    /**
     * Null until setDatas is called; getItemCount then returns 0, so no other method reads the
     * list.
     */
    private List<FetalMonitorReplyTemplate> mTemplates;
    private FetalMonitorReplyTemplateActivity.OnItemClickListener onItemClickListener;
    /**
     * Stays null until setDatas, and rows bound while it is null get no click handlers.
     */
    private CustomClickListener clickListener;

    public FetalMonitorReplyTemplatesAdapter(Activity mActivity, FetalMonitorReplyTemplateActivity.OnItemClickListener onItemClickListener) {
        this.mActivity = mActivity;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept by reference, not copied, so later changes to it show up only after another
     * notify call.
     */
    public void setDatas(List<FetalMonitorReplyTemplate> mTemplates) {
        this.mTemplates = mTemplates;
        this.notifyDataSetChanged();
        this.clickListener = new CustomClickListener();
    }

    @Override
    public int getItemViewType(int position) {
        FetalMonitorReplyTemplate template = mTemplates.get(position);
        // For example, a template with isCustom true gives type 1 and is inflated from
        // item_custom_template.
        return template.isCustom() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only 0 or 1, so one of these two branches always runs.
        if (viewType == 0) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_system_template, parent, false);
            return new SystemViewHolder(view);
        } else if (1 == viewType) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_custom_template, parent, false);
            return new CustomViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        FetalMonitorReplyTemplate template = mTemplates.get(position);
        // A null entry in the list is skipped, so that row keeps whatever its recycled holder last
        // showed.
        if (holder == null || template == null) return;

        if (holder instanceof CustomViewHolder) {
            updateCustomTemplate(holder, template);
        } else if (holder instanceof SystemViewHolder) {
            updateSystemTemplate(holder, template);
        }
    }

    private void updateSystemTemplate(RecyclerView.ViewHolder holder, FetalMonitorReplyTemplate template) {
        SystemViewHolder systemHolder = (SystemViewHolder) holder;
        // The tips line is shown only for templates whose isSendMessage is true.
        if (template.isSendMessage()) {
            systemHolder.tvTips.setVisibility(View.VISIBLE);
        } else {
            systemHolder.tvTips.setVisibility(View.GONE);
        }
        // A non-zero sort becomes a numbered prefix: sort 3 with content "X" shows "3、X", and sort
        // 0 shows the content alone.
        if (template.getSort() != 0) {
            systemHolder.tvContent.setText(template.getSort() + "、" + template.getContent());
        } else {
            systemHolder.tvContent.setText(template.getContent());
        }
        if (clickListener != null) {
            // The tag lets the shared listener find which template a row stands for.
            systemHolder.rlItem.setTag(template);
            systemHolder.rlItem.setOnClickListener(clickListener);
        }
    }

    private void updateCustomTemplate(RecyclerView.ViewHolder holder, FetalMonitorReplyTemplate template) {
        CustomViewHolder customHolder = (CustomViewHolder) holder;
        customHolder.tvContent.setText(template.getContent());
        if (clickListener != null) {
            customHolder.cslItem.setTag(template);
            customHolder.cslItem.setOnClickListener(clickListener);
            // The edit icon gets the same tag and listener; onClick tells it apart from the row by
            // its view id.
            customHolder.iv_edit.setTag(template);
            customHolder.iv_edit.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mTemplates == null ? 0 : mTemplates.size();
    }

    class CustomClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Reads the template back from the tag set while binding.
            FetalMonitorReplyTemplate template = (FetalMonitorReplyTemplate) v.getTag();
            if (template == null) {
                return;
            }
            // A template with an empty id is neither selected nor edited; a system-error toast is
            // shown instead.
            if (TextUtils.isEmpty(template.getFmReplyTemplateId())) {
                ToastUtil.showToast(R.string.system_error);
                return;
            }
            switch (v.getId()) {
                // The system row and the custom row are handled the same way.
                case R.id.rl_item:
                case R.id.csl_item:
                    if (onItemClickListener != null)
                        onItemClickListener.itemClick(template);
                    break;
                case R.id.iv_edit:
                    // The result of the edit screen returns to mActivity's onActivityResult under
                    // request code 106.
                    Router.newIntent(mActivity).to(FmEditReplyTemplateActivity.class)
                            .putParcelable("template", template).requestCode(106).launch();
                    break;
            }
        }
    }

    /**
     * Viewholder
     */
    static class CustomViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once, when the holder is created, and reused each time the holder is
         * rebound.
         */
        private TextView tvContent;
        private ConstraintLayout cslItem;
        private ImageView iv_edit;

        public CustomViewHolder(View itemView) {
            super(itemView);
            cslItem = (ConstraintLayout) itemView.findViewById(R.id.csl_item);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);
        }
    }

    static class SystemViewHolder extends RecyclerView.ViewHolder {

        /**
         * tvTips is shown or hidden for each row according to isSendMessage.
         */
        private TextView tvContent;
        private TextView tvTips;
        private RelativeLayout rlItem;

        public SystemViewHolder(View itemView) {
            super(itemView);
            rlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTips = (TextView) itemView.findViewById(R.id.tv_tips);
        }
    }
}
