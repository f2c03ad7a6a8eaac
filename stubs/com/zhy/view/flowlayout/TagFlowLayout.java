/* Stand-in for TagFlowLayout (com.zhy.view.flowlayout), not served by Maven: a FlowLayout of tags from a
   TagAdapter; tapping a tag toggles it checked, and getSelectedList tells which are checked. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows one tag per adapter item; no tag starts checked. */
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final TagView holder = new TagView(getContext());
            LayoutParams lp = tag.getLayoutParams();
            MarginLayoutParams holderLp;
            if (lp instanceof MarginLayoutParams) {
                holderLp = new MarginLayoutParams((MarginLayoutParams) lp);
            } else {
                holderLp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int margin = dip2px(getContext(), 5);
                holderLp.setMargins(margin, margin, margin, margin);
            }
            tag.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tag.setDuplicateParentStateEnabled(true);
            holder.addView(tag);
            final int position = i;
            // Each tap toggles its tag, with no cap and no listener told. The library's
            // TagFlowLayout can cap how many tags are selected and reports taps and selection
            // changes through its listeners.
            holder.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.toggle();
                    if (holder.isChecked()) {
                        selected.add(position);
                    } else {
                        selected.remove(position);
                    }
                }
            });
            addView(holder, holderLp);
        }
    }

    /** Positions of the checked tags, in the order they were checked. */
    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selected);
    }

    /** Holds one tag view and passes its checked state down, so selectors with state_checked work. */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED_STATE);
            }
            return state;
        }
    }
}
