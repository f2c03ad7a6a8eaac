package com.nornevan.perinataldoctor.ui.view.dropdownMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nornevan.perinataldoctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list that drops down under a DropdownButton. The screen (Container) decides how lists are
 * shown and hidden; this view tells it when its button is tapped and when a choice is made.
 */
public class DropdownListView extends ScrollView {

    /** The button bound to this list. */
    public DropdownButton button;
    /** The current choice, or null before bind() or when the list is empty. */
    public DropdownItemObject current;

    private final LinearLayout content;
    private final List<DropdownItemObject> items = new ArrayList<>();
    private Container container;

    public DropdownListView(Context context) {
        this(context, null);
    }

    public DropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(getResources().getColor(R.color.white));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param selectedId id of the initial choice; the first item with that id is taken, or the
     *                   first item when none has it
     */
    public void bind(List<DropdownItemObject> list, DropdownButton button, final Container container, int selectedId) {
        this.items.clear();
        this.items.addAll(list);
        this.button = button;
        this.container = container;
        current = null;
        for (DropdownItemObject item : items) {
            if (item.id == selectedId) {
                current = item;
                break;
            }
        }
        if (current == null && !items.isEmpty()) {
            current = items.get(0);
        }
        button.setText(current == null ? "" : current.text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVisibility() == VISIBLE) {
                    container.hide();
                } else {
                    container.show(DropdownListView.this);
                }
            }
        });
        flush();
    }

    private void flush() {
        content.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        for (final DropdownItemObject item : items) {
            TextView row = new TextView(getContext());
            row.setText(item.text);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, 0, padding, 0);
            boolean selected = item == current;
            row.setTextColor(getResources().getColor(selected ? R.color.color_orange : R.color.color_gray_333333));
            row.setCompoundDrawablesWithIntrinsicBounds(0, 0, selected ? R.mipmap.icon_classification_selected : 0, 0);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean changed = item != current;
                    current = item;
                    button.setText(item.text);
                    flush();
                    container.hide();
                    if (changed) {
                        container.onSelectionChanged(DropdownListView.this);
                    }
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        }
    }

    /**
     * The screen that hosts the dropdown lists.
     */
    public interface Container {
        /** Opens the given list (closing any other). */
        void show(DropdownListView listView);

        /** Closes the open list, if any. */
        void hide();

        /** A different choice was made in the given list; read it from listView.current. */
        void onSelectionChanged(DropdownListView listView);
    }
}
