/*
 * Hosts three consult lists in a ViewPager with a TabLayout and can open on a chosen tab. start()
 * puts the tab index into the intent. onCreate() builds the fragments and titles in the same order
 * and wires the pager and tabs. It then jumps to the requested page if the index is in range.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的咨询: all consults of the doctor in three tabs, VIP health consults, online (图文) consults
 * and follow-up visits, each with its own status filter.
 */
public class MyInquiryActivity extends BaseActivity {

    /**
     * These indices must follow the order in which onCreate() adds the fragments and titles;
     * reordering either one breaks callers such as the console's entry buttons.
     */
    public static final int TAB_HEALTH = 0;
    public static final int TAB_ONLINE = 1;
    public static final int TAB_VISIT = 2;
    private static final String EXTRA_TAB = "tab";

    public static void start(Context context) {
        start(context, TAB_HEALTH);
    }

    /**
     * The tab extra is read once in onCreate(), so an activity that is already showing does not
     * switch tabs.
     */
    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MyInquiryActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_inquiry);
        setToolBar((Toolbar) findViewById(R.id.toolbar), "我的咨询");
        setStatusBar(getStatusBarColor());

        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HealthInquiryFragment());
        fragments.add(new OnlineInquiryFragment());
        fragments.add(new VisitFragment());
        final String[] titles = {"VIP咨询", "图文咨询", "复诊随访"};

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new BaseFragmentPagerAdapter(this, getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Keeps all three fragments alive while swiping, so each keeps its filter and scroll
        // state.
        viewPager.setOffscreenPageLimit(fragments.size());
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // A missing extra falls back to TAB_HEALTH. An out-of-range value such as 5 or -1 is
        // ignored and leaves the pager on page 0.
        int tab = getIntent().getIntExtra(EXTRA_TAB, TAB_HEALTH);
        if (tab >= 0 && tab < fragments.size()) {
            // Passing false jumps straight to the page without the swipe animation.
            viewPager.setCurrentItem(tab, false);
        }
    }
}
