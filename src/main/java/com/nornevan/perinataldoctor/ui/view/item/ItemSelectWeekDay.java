/*
 * Builds a selectable row view from the item_select_weekday layout: a label, a check icon shown
 * only while selected, and a divider line. The constructor inflates the layout into itself and
 * reads XML attributes for the text, icon, line color and initial selection. It then routes the
 * initial state through setSelected, which keeps the stored flag and the icon visibility in step.
 */
package com.nornevan.perinataldoctor.ui.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornevan.perinataldoctor.R;

/**
 * 选择项：左侧文字，右侧选中图标，底部分割线
 */
public class ItemSelectWeekDay extends RelativeLayout {

    private View itemView;
    private TextView tv_left;
    private ImageView iv_right;
    private View v_line;
    private boolean isSelected;

    public ItemSelectWeekDay(Context context) {
        this(context, null);
    }

    public ItemSelectWeekDay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSelectWeekDay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, inflate returns this view itself, so itemView and any click
        // listener set on it cover the whole row.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_select_weekday, this, true);
        tv_left = (TextView) itemView.findViewById(R.id.tv_left);
        iv_right = (ImageView) itemView.findViewById(R.id.iv_right);
        v_line = itemView.findViewById(R.id.v_line);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemSelectWeekDay);
        if (array != null) {
            // indices into R.styleable.ItemSelectWeekDay
            tv_left.setText(array.getText(1));
            iv_right.setImageResource(array.getResourceId(2, R.mipmap.icon_classification_selected));
            v_line.setBackgroundColor(array.getColor(0, getResources().getColor(R.color.color_gray_line)));
            isSelected = array.getBoolean(3, false);
            // Must come after the view lookups because setSelected touches iv_right; without the
            // attribute the icon starts hidden.
            setSelected(isSelected);
        }
        array.recycle();
    }

    /**
     * Only records the flag and toggles the icon between VISIBLE and GONE, where GONE also frees
     * its layout space.
     */
    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        if (isSelected){
            iv_right.setVisibility(VISIBLE);
        } else {
            iv_right.setVisibility(GONE);
        }
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setOnItemclickListener(OnClickListener listener) {
        // A null listener is ignored, so an existing listener cannot be cleared through this
        // method.
        if (listener == null) return;
        itemView.setOnClickListener(listener);
    }

    public void setLeftText(String leftText) {
        // Null or empty text is ignored, leaving the previous label in place.
        if (!TextUtils.isEmpty(leftText)) {
            if (tv_left != null) {
                tv_left.setText(leftText);
            }
        }
    }

    public void setLeftText(int leftTextRes) {
        // Resource id 0 is skipped rather than passed to setText.
        if (leftTextRes != 0) {
            if (tv_left != null) {
                tv_left.setText(leftTextRes);
            }
        }
    }
}
