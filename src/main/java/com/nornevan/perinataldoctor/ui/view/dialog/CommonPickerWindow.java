/*
 * Shows a list of strings in a popup. Tapping a row may record it as checked, then reports its
 * position to the picker listener and closes the popup. The constructors differ only in size and
 * row layout. Both overridden show methods dim the host activity until dismissal restores it. The
 * close view starts hidden and only dismisses the popup when it is shown and tapped.
 */
package com.nornevan.perinataldoctor.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.R;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

import java.util.List;

public class CommonPickerWindow extends PopupWindow implements View.OnClickListener {
    private OnPickerListener onPickerListener;
    private RecyclerView recyclerView;
    private CommonPickerAdapter departmentPickerAdapter;
    private View cancel;
    private RelativeLayout rlRoot;
    private Context context;
    private List<String> listBeans;
    private CardView cvContent;
    /**
     * Row layout handed to the adapter; it stays 0, which selects the adapter's default row, in
     * all constructors but the last.
     */
    private int res;
    private boolean isCheck = true;//是否记录选中的值

    public CommonPickerWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.dialog_department_picker, null), ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtil.getScreenHeight(context) * 0.55), true);
        this.context = context;
        initView();
    }

    public CommonPickerWindow(Context context,int height) {
        super(LayoutInflater.from(context).inflate(R.layout.dialog_department_picker, null), ViewGroup.LayoutParams.MATCH_PARENT,
                height, true);
        this.context = context;
        initView();
    }

    public CommonPickerWindow(Context context,int width,int height) {
        super(LayoutInflater.from(context).inflate(R.layout.dialog_department_picker, null), width,
                height, true);
        this.context = context;
        initView();
    }

    public CommonPickerWindow(Context context,int width,int height,@LayoutRes int res) {
        super(LayoutInflater.from(context).inflate(R.layout.dialog_department_picker, null), width,
                height, true);
        this.context = context;
        // Must be assigned before initView, because initView builds the adapter from it.
        this.res = res;
        initView();
    }

    public void setClose(boolean close) {
        cancel.setVisibility(close ? View.VISIBLE : View.GONE);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        rlRoot.setPadding(left, top, right, bottom);
    }

    public void setRadius(int radius){
        cvContent.setRadius(radius);
    }

    private void initView() {
        View view = getContentView();
        departmentPickerAdapter = new CommonPickerAdapter(null, res);

        cancel = view.findViewById(R.id.tv_cancel);
        rlRoot = view.findViewById(R.id.rlRoot);
        cvContent = view.findViewById(R.id.cvContent);
        cancel.setOnClickListener(this);
        // Hidden by default; setClose(true) shows it again.
        cancel.setVisibility(View.GONE);

        recyclerView = view.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(departmentPickerAdapter);

        departmentPickerAdapter.setOnItemClickListener((adapter, view1, position) -> {
            String bean = departmentPickerAdapter.getItem(position);
            // With isCheck false the tick stays where it was, but the listener still gets the
            // tapped position.
            if(isCheck){//选中
                departmentPickerAdapter.setCheckedIndex(position);
            }
            // The listener must be set before any row is tapped.
            onPickerListener.onPickerListener(position);
            departmentPickerAdapter.notifyDataSetChanged();

            // Dismissing triggers the dismiss listener set below, which restores full window
            // alpha.
            this.dismiss();
        });

        // The cast assumes the constructor's context is an Activity.
        setOnDismissListener(() -> backgroundAlpha((Activity) context, 1.0f));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void hideClose() {
        cancel.setVisibility(View.GONE);
    }

    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        backgroundAlpha((Activity) context, 0.6f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        backgroundAlpha((Activity) context, 0.6f);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public void setData(List<String> listBeans, int checkIndex) {
        this.listBeans = listBeans;
        // The index is stored before setNewData so the freshly bound rows already show it; -1
        // matches no row.
        departmentPickerAdapter.setCheckedIndex(checkIndex);
        departmentPickerAdapter.setNewData(listBeans);
    }

    @Override
    public void onClick(View view) {
        // Only the close view is registered with this listener, so any click here just dismisses.
        this.dismiss();
    }

    public void setOnPickerListener(OnPickerListener onPickerListener) {
        this.onPickerListener = onPickerListener;
    }

    public interface OnPickerListener {
        void onPickerListener(int index);
    }

    public View getCancel() {
        return cancel;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCheckIndex(int index){
        // The full refresh redraws every row so the old tick is cleared.
        departmentPickerAdapter.setCheckedIndex(index);
        departmentPickerAdapter.notifyDataSetChanged();
    }
}
