package com.nornevan.perinataldoctor.ui.activity.bases;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager of fragments where only the current page is resumed; subclasses give count, pages and
 * titles.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    protected Context context;

    public BaseFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }
}
