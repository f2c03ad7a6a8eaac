package com.nornevan.perinataldoctor.ui.view.dropdownMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.nornevan.perinataldoctor.R;

/**
 * Header button of a dropdown list: shows the current choice with an arrow that points up while
 * the list is open (checked). Its text is highlighted when the choice is not the default one.
 */
public class DropdownButton extends AppCompatTextView {

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setCompoundDrawablePadding((int) (4 * getResources().getDisplayMetrics().density));
        setChecked(false);
        setSelectedColor(false);
    }

    public void setChecked(boolean checked) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0,
                checked ? R.mipmap.icon_pull_up : R.mipmap.icon_arrow_down, 0);
    }

    public void setSelectedColor(boolean selected) {
        setTextColor(getResources().getColor(selected ? R.color.color_orange : R.color.color_gray_333333));
    }
}
