/*
 * Shows a popup that moves through two states sharing one title, submit button and content area.
 * In list state the user ticks a certificate activity, and submit switches to tips state, which
 * renders that activity's introduction as HTML with a back arrow. A second submit hands the chosen
 * bean to the picker listener. setShowContent opens straight into tips state with caller-supplied
 * HTML, hides the back arrow and reports null on submit. While the popup is shown, the host
 * activity's window is dimmed.
 */
package com.nornevan.perinataldoctor.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.CertificateActivityBean;
import com.nornevan.perinataldoctor.utils.StringUtils;

import java.util.List;

public class CertificatePickerWindow extends PopupWindow implements View.OnClickListener {
    /**
     * False shows the activity list and true shows the explanation text; setViewState turns this
     * flag into visibility and labels.
     */
    private boolean isTipsState = false;
    private boolean isShowContent = false;//是否显示申请条件说明
    private OnPickerListener onPickerListener;
    private RecyclerView recyclerView;
    private CertificatePickerAdapter departmentPickerAdapter;
    private View ivCancel,ivBack;
    private RelativeLayout rlRoot;
    private TextView tvTitle,tvSubmit,tvHtml;
    private LinearLayout llContent;
    private Context context;
    /**
     * The same list the adapter holds; the tips text and the submitted bean are read from it at
     * the adapter's checked index.
     */
    private List<CertificateActivityBean> listBeans;
    private String content;

    public CertificatePickerWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.dialog_certificate_picker, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = getContentView();
        departmentPickerAdapter = new CertificatePickerAdapter();

        ivCancel = view.findViewById(R.id.tv_cancel);
        rlRoot = view.findViewById(R.id.rlRoot);
        ivCancel.setOnClickListener(this);
        tvTitle = view.findViewById(R.id.tv_title);

        llContent = view.findViewById(R.id.ll_tips);
        tvSubmit = view.findViewById(R.id.tv_submit);
        tvHtml = view.findViewById(R.id.tv_html);
        tvSubmit.setOnClickListener(this);

        ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(departmentPickerAdapter);

        // Tapping a row only records and redraws the tick; moving on to the tips needs the submit
        // button.
        departmentPickerAdapter.setOnItemClickListener((adapter, view1, position) -> {
            departmentPickerAdapter.setCheckedIndex(position);
            departmentPickerAdapter.notifyDataSetChanged();
        });

        // Resets to list state, so the next show starts on the list unless setShowContent is
        // called again, and undoes the dimming from showAtLocation. The cast requires the
        // constructor's context to be an Activity.
        setOnDismissListener(() -> {
            isTipsState = false;
            backgroundAlpha((Activity) context, 1.0f);
        });
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void setViewState(){
        if(isTipsState){
            recyclerView.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);

            // The back arrow appears only when the tips were reached from the list; in direct
            // content mode there is no list choice to return to.
            if(!isShowContent){
                ivBack.setVisibility(View.VISIBLE);
            }else{
                ivBack.setVisibility(View.GONE);
            }

            tvTitle.setText("证书申领条件说明");
            tvSubmit.setText("提交申请");

            if(isShowContent){
                tvHtml.setText(Html.fromHtml(StringUtils.getStringNotNull(content)));
            }else{
                // Reads the introduction of the row ticked in list state, so this branch needs a
                // checked index of 0 or more.
                tvHtml.setText(Html.fromHtml(StringUtils.getStringNotNull(listBeans.get(departmentPickerAdapter.getCheckedIndex()).getActivityIntroduceContent())));
            }
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);

            ivBack.setVisibility(View.GONE);

            tvTitle.setText("选择申请的活动");
            tvSubmit.setText("确定");
        }
    }

    /**
     * Sets the whole activity window's alpha, 0.6 while the popup is up and 1.0 after dismissal.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        backgroundAlpha((Activity) context, 0.6f);

        // Labels and visibility are applied before the index is cleared. The cleared index makes
        // list-state submit return until a row is tapped again.
        setViewState();
        departmentPickerAdapter.setCheckedIndex(-1);

        super.showAtLocation(parent, gravity, x, y);
    }

    public void setData(List<CertificateActivityBean> listBeans) {
        this.listBeans = listBeans;
        departmentPickerAdapter.setNewData(listBeans);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }else if(view.getId() == R.id.tv_submit){
            if(isTipsState){
                if(isShowContent){
                    // Direct content mode has no picked activity, so the listener receives null.
                    onPickerListener.onPickerListener(null);
                }else{
                    onPickerListener.onPickerListener(listBeans.get(departmentPickerAdapter.getCheckedIndex()));
                }
            }else{
                // nothing selected yet, stay on the list
                if(departmentPickerAdapter.getCheckedIndex() < 0){
                    return;
                }
                isTipsState = true;
                setViewState();
            }
        }else if(view.getId() == R.id.iv_back){
            isTipsState = false;
            setViewState();
        }
    }

    public void setOnPickerListener(OnPickerListener onPickerListener) {
        this.onPickerListener = onPickerListener;
    }

    public void setShowContent(boolean showContent,String content){
        // False leaves the current state as it is; only true forces tips state. Dismissal clears
        // that state, so true must be passed again before each show in content mode.
        if(showContent){
            this.isTipsState = true;
        }
        this.content = content;
        this.isShowContent = showContent;
        setViewState();
    }

    public interface OnPickerListener {
        void onPickerListener(CertificateActivityBean bean);
    }
}
