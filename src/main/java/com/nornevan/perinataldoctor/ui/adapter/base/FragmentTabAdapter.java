package com.nornevan.perinataldoctor.ui.adapter.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * TabAdapter with a title per page (for tab indicators). titles[i] is the title of
 * fragments.get(i).
 */
public class FragmentTabAdapter extends TabAdapter {

    private final String[] titles;

    public FragmentTabAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
