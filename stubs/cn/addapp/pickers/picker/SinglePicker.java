/* Stand-in for android-pickers' SinglePicker (cn.addapp.pickers), not served by Maven: a bottom dialog
   with one wheel of items and 取消/确定; confirming reports the picked index and item. */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items, labelled by String.valueOf, on the system NumberPicker in a bottom dialog with
 * 取消 and 确定, where the library draws its own wheel view; each wheel move goes to the wheel
 * listener, and only 确定 goes to the item listener.
 */
public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items = new ArrayList<>();
    private int selectedIndex;
    private boolean canLoop = true;
    private boolean lineVisible = true;
    private boolean shadowVisible = true;
    private int textSizeSp = 16;
    private int selectedTextColor = 0xFF0288CE;
    private OnItemPickListener<T> onItemPickListener;
    private OnSingleWheelListener onSingleWheelListener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /** true lets the wheel run on from the last item to the first. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** The two lines around the selected item. */
    public void setLineVisible(boolean visible) {
        lineVisible = visible;
    }

    /** The fading at the top and bottom of the wheel. */
    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
    }

    public void setTextSize(int sp) {
        textSizeSp = sp;
    }

    /** The stand-in always shows a wheel; kept for the calls. */
    public void setWheelModeEnable(boolean enable) {
    }

    /** The single wheel always takes the full width; kept for the calls. */
    public void setWeightEnable(boolean enable) {
    }

    /** The single wheel always takes the full width; kept for the calls. */
    public void setWeightWidth(float weight) {
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    /** The system wheel draws all items in one colour, the selected one; kept for the calls. */
    public void setUnSelectedTextColor(int color) {
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public void setOnSingleWheelListener(OnSingleWheelListener listener) {
        onSingleWheelListener = listener;
    }

    public void show() {
        if (items.isEmpty() || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;

        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        final NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selectedIndex, labels.length - 1)));
        wheel.setWrapSelectorWheel(canLoop);
        wheel.setVerticalFadingEdgeEnabled(shadowVisible);
        // Text size, text colour and hiding the divider take effect only from API 29, when
        // NumberPicker gained those setters; on older devices this stub ignores them, unlike the
        // library, whose own wheel applies them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            if (!lineVisible) {
                wheel.setSelectionDividerHeight(0);
            }
            wheel.setTextSize(textSizeSp * activity.getResources().getDisplayMetrics().scaledDensity);
            wheel.setTextColor(selectedTextColor);
        }
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedIndex = newVal;
                if (onSingleWheelListener != null) {
                    onSingleWheelListener.onWheeled(newVal, String.valueOf(items.get(newVal)));
                }
            }
        });

        LinearLayout bar = new LinearLayout(activity);
        int pad = (int) (14 * density);
        TextView cancel = button("取消", 0xFF666666, pad);
        TextView confirm = button("确定", selectedTextColor, pad);
        View space = new View(activity);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int index = wheel.getValue();
                selectedIndex = index;
                if (onItemPickListener != null) {
                    onItemPickListener.onItemPicked(index, items.get(index));
                }
            }
        });

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(String text, int color, int pad) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
