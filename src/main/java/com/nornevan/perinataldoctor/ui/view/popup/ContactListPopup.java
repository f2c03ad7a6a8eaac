package com.nornevan.perinataldoctor.ui.view.popup;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevan.perinataldoctor.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet listing contact entries (e.g. customer-service numbers) above a cancel row. A tap
 * on an entry only reports its position; the owner decides whether to close the sheet.
 */
public class ContactListPopup extends BasePopupWindow {

    private OnListPopupItemClickListener onListPopupItemClickListener;

    private ContactListPopup(Activity context, List<String> items) {
        super(context);
        LinearLayout itemContainer = (LinearLayout) findViewById(R.id.ll_items);
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(items.get(i));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setTextColor(context.getResources().getColor(R.color.color_222));
            row.setBackgroundColor(context.getResources().getColor(R.color.white));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onListPopupItemClickListener != null) {
                        onListPopupItemClickListener.onItemClick(position);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) (50 * density));
            // Hairline gap between rows; the sheet's grey background shows through it.
            params.topMargin = i == 0 ? 0 : Math.max(1, (int) (0.5f * density));
            itemContainer.addView(row, params);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnListPopupItemClickListener(OnListPopupItemClickListener onListPopupItemClickListener) {
        this.onListPopupItemClickListener = onListPopupItemClickListener;
    }

    @Override
    protected Animation initShowAnimation() {
        return TakePhotoPopup.slide(1f, 0f);
    }

    @Override
    protected Animation initExitAnimation() {
        return TakePhotoPopup.slide(0f, 1f);
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_contact_list);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    public interface OnListPopupItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Collects the entry texts in order; the position reported on a tap is the index here.
     */
    public static class Builder {
        private final Activity activity;
        private final List<String> items = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addItem(String item) {
            items.add(item);
            return this;
        }

        public ContactListPopup build() {
            return new ContactListPopup(activity, items);
        }
    }
}
