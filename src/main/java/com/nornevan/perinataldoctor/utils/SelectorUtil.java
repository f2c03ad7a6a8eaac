/*
 * Builds state-dependent drawables and color lists for four looks: normal, pressed, focused and
 * window-focused. Both methods use the same six state rules in the same order. Android picks the
 * first entry whose states all match the view, so the order of the rules decides which look is
 * shown.
 */
package com.nornevan.perinataldoctor.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.nornevan.perinataldoctor.PerinatalApplication;

public class SelectorUtil {
    public static StateListDrawable newSelector(int normal, int pressed, int focused, int winFocused) {
        StateListDrawable selector = new StateListDrawable();
        // A resource id of -1 means no drawable for that state, and the entry is still added with
        // null; drawables load from the application-wide context.
        Drawable n = normal == -1 ? null : PerinatalApplication.context.getResources().getDrawable(normal);
        Drawable p = pressed == -1 ? null : PerinatalApplication.context.getResources().getDrawable(pressed);
        Drawable f = focused == -1 ? null : PerinatalApplication.context.getResources().getDrawable(focused);
        Drawable wf = winFocused == -1 ? null : PerinatalApplication.context.getResources().getDrawable(winFocused);
        // Checked first, so a view that is both pressed and enabled gets the pressed drawable
        // before the plain enabled rule below can match.
        selector.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, p);
        selector.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, f);
        selector.addState(new int[]{android.R.attr.state_enabled}, n);
        // Only a disabled view reaches this rule and the one after it, because every enabled view
        // already matched the enabled rule above.
        selector.addState(new int[]{android.R.attr.state_focused}, f);
        selector.addState(new int[]{android.R.attr.state_window_focused}, wf);
        // An empty state set matches any view and serves as the fallback to the normal drawable.
        selector.addState(new int[]{}, n);
        return selector;
    }

    public static ColorStateList createColorStateList(int normal, int pressed, int focused, int winFocused) {
        // Each color lines up by index with the state set of the same index below; these are color
        // values, not resource ids, so -1 has no special meaning here.
        int[] colors = new int[]{pressed, focused, normal, focused, winFocused, normal};
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_enabled};
        states[3] = new int[]{android.R.attr.state_focused};
        states[4] = new int[]{android.R.attr.state_window_focused};
        states[5] = new int[]{};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }


}
