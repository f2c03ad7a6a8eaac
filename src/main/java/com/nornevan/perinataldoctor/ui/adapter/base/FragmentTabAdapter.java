package com.nornevan.perinataldoctor.ui.adapter.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of fragments with a title per page (for tab indicators).
 * titles[i] is the title of fragments.get(i).
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;
    private final String[] titles;

    public FragmentTabAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
