/*
 * Binds consultation answers to chat rows, choosing the layout from each item's type: 1 for the
 * current doctor, 3 for the doctor from getDOCTOR and 2 for the patient or an assistant tip.
 * convert fills the row header (top spacer, time label, avatar, name) and hands that side's
 * ChatMessage to showChatMessage, which renders text, an image decrypted with the key from setKey,
 * or a scheme file card. Tapping a file card calls viewSolution, which requests the scheme detail
 * and opens its page in AgentWebActivity. The key is read when an image row is bound and again
 * when it is tapped, so setKey should run before such rows appear.
 */
package com.nornevan.perinataldoctor.ui.activity.patient.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.nornevan.perinataldoctor.PerinatalApplication;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.SchemaBean;
import com.nornevan.perinataldoctor.model.SchemaDetailBean;
import com.nornevan.perinataldoctor.model.inquiry.ConsultDetailBean;
import com.nornevan.perinataldoctor.model.inquiry.OnlineChatDetail;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.patient.PreviewActivity;
import com.nornevan.perinataldoctor.ui.view.AgentWeb.AgentWebActivity;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.RxUtil;
import com.nornevan.perinataldoctor.utils.SM4Util;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.Date;

public class MultipleChatAdapter extends BaseMultiItemQuickAdapter<ConsultDetailBean.AnswersBean, BaseViewHolder> {

    /**
     * Used to load avatars and open the preview, and cast to an Activity to open the scheme page;
     * an adapter built with a context that is not an Activity throws ClassCastException once a
     * file card's detail request succeeds.
     */
    private final Context context;
    /**
     * Decryption key for image content; null until setKey is called.
     */
    private String key;
    /**
     * Shared parser for the SchemaBean read from file messages.
     */
    private Gson gson;

    public MultipleChatAdapter(Context context) {
        // Passes no list, so rows appear only after data is set on the adapter.
        super(null);
        this.context = context;
        // Type 1 gets the doctor layout while types 3 and 2 share the patient layout; each item's
        // own type selects among them.
        addItemType(1, R.layout.item_chat_doctor);
        addItemType(3, R.layout.item_chat_patient);
        addItemType(2, R.layout.item_chat_patient);
        gson = new Gson();
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultDetailBean.AnswersBean item) {

        View view = helper.getView(R.id.v_top);
        // Only an item found at index 0 shows the top spacer; indexOf matches by equals, so an
        // item equal to the first one also shows it.
        if (getData().indexOf(item) == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        // Recycled rows keep their old visibility, so the time label is set in both branches.
        if (item.isShowTimeLabel()) {
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
        }
        ImageView imAvatar = helper.getView(R.id.iv_logo); // 头像
        switch (helper.getItemViewType()) {
            case 3:
                // 医生
                showChatMessage(helper, item.getDOCTOR());
                GlideImageLoader.displayCircleImage(context, item.getDOCTOR().getDoctorImageUrl(), imAvatar);
                // Name and job title are joined with a hyphen, so X and Y give "X-Y", and a null
                // part prints as "null".
                String name = String.format("%s-%s", item.getDOCTOR().getRealName(),
                        item.getDOCTOR().getDoctorJobTitle());
                helper.setText(R.id.tv_name, name);
                break;
            case 2:
                // Tip items reuse the patient message but show the assistant icon and name.
                if (item.isTips()) {
                    showChatMessage(helper, item.getPATIENT());
                    imAvatar.setImageResource(R.mipmap.icon_helper);
                    helper.setText(R.id.tv_name, "医生助手");
                } else {
                    // 患者
                    imAvatar.setImageResource(R.mipmap.patient_man_ico);
                    showChatMessage(helper, item.getPATIENT());
                    helper.setText(R.id.tv_name, "患者");
                }
                break;
            // Type 1 renders the current doctor's message in the doctor layout.
            case 1:
                showChatMessage(helper, item.getCURRENT_DOCTOR());
                GlideImageLoader.displayCircleImage(context, item.getCURRENT_DOCTOR().getDoctorImageUrl(), imAvatar);
                String name2 = String.format("%s-%s", item.getCURRENT_DOCTOR().getRealName(),
                        item.getCURRENT_DOCTOR().getDoctorJobTitle());
                helper.setText(R.id.tv_name, name2);
                break;
        }
    }

    /**
     * Picks the body by content type: 1 is text, 2 is an image, and any other value, 0 included,
     * is a file card; each branch hides the other views because rows are recycled.
     */
    private void showChatMessage(BaseViewHolder helper, ChatMessage chatMsg) {
        if (chatMsg.getContentType() == 1) { // 文本
            helper.setVisible(R.id.tv_content, true);
            helper.setVisible(R.id.iv_images, false);
            helper.getView(R.id.iv_images).setVisibility(View.GONE);
            helper.getView(R.id.ll_file).setVisibility(View.GONE);
            helper.setText(R.id.tv_content, StringUtils.getStringNotNull(chatMsg.getContent()));// 内容
            // Clears a row-wide listener so a recycled row does not keep an earlier tap action.
            helper.itemView.setOnClickListener(null);
        } else if (chatMsg.getContentType() == 2) { // 图片
            helper.setVisible(R.id.tv_content, false);
            helper.getView(R.id.iv_images).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_file).setVisibility(View.GONE);
            // Content holds an encrypted image address; it is decrypted with key and loaded at 400
            // by 400 together with the answer id, with the placeholder shown until it loads.
            GlideImageLoader.displayNormalImageOfMsgID(PerinatalApplication.context, SM4Util.decryptEcb(key, chatMsg.getContent()), (ImageView) helper.getView(R.id.iv_images), R.mipmap.icon_placeholder, chatMsg.getPersonalConsultAnswerId(), 400, 400);
            // The listener decrypts again on tap, so it uses whatever key is held at that moment.
            helper.getView(R.id.iv_images).setOnClickListener(v -> {
                PreviewActivity.start(context, SM4Util.decryptEcb(key, chatMsg.getContent()), chatMsg.getPersonalConsultAnswerId());
            });
        } else { // 文件
            helper.getView(R.id.ll_file).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_images).setVisibility(View.GONE);
            helper.setVisible(R.id.tv_content, false);
            String fileStr = chatMsg.getContent();
            if (!TextUtils.isEmpty(fileStr)) {
                // getView gives null when the inflated layout lacks this view, so the file name is
                // set only where the view exists.
                if (helper.getView(R.id.tv_file_name) != null) {
                    OnlineChatDetail.FileBean fileBean = new Gson().fromJson(fileStr, OnlineChatDetail.FileBean.class);
                    helper.setText(R.id.tv_file_name, StringUtils.getStringNotNull(fileBean.getSchemeName()));
                }
            }
            // Parsed even for empty content; Gson returns null for null or empty text, and
            // viewSolution then returns without a request.
            SchemaBean schemaBean = gson.fromJson(fileStr, SchemaBean.class);
            helper.getView(R.id.ll_file).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewSolution(schemaBean);
                }
            });
        }
        // A time of zero or less leaves the tv_time text as it was; a positive millisecond time is
        // shown as year/month/day and 24-hour hour:minute.
        if (chatMsg.getCreateTime() > 0) {
            helper.setText(R.id.tv_time,
                    DateUtil.date2Str(new Date(chatMsg.getCreateTime()), "yyyy/MM/dd HH:mm"));
        }
    }

    /**
     * Each tap sends a new request for the scheme detail by its bundle id; a reply that is not a
     * success is dropped silently, and an error shows a failure toast.
     */
    private void viewSolution(SchemaBean bean) {
        if (bean == null) {
            return;
        }
        Api.getQuestionService()
                .getSchemaDetail(bean.getBundleHealthSchemeId())
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new Consumer<BaseModel<SchemaDetailBean>>() {
                    @Override
                    public void accept(BaseModel<SchemaDetailBean> model) throws Exception {
                        if (model.isSuccess()) {
                            String url = model.data.getUrl();
                            // Opens the scheme page with the returned URL and the scheme name.
                            AgentWebActivity.launch((Activity) context, url, model.data.getSchemeName());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取方案详情失败");
                    }
                });
    }

    /**
     * Stores the key for image decryption; rows already bound keep their image until they are
     * rebound.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
