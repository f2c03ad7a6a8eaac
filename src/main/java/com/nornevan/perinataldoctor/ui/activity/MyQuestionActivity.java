package com.nornevan.perinataldoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.QuestionPage;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.fragment.QuestionAllFragment;
import com.nornevan.perinataldoctor.ui.fragment.QuestionNotYetFragment;
import com.nornevan.perinataldoctor.ui.fragment.QuestionedFragment;
import com.nornevan.perinataldoctor.ui.fragment.QuestioningFragment;
import com.nornevan.perinataldoctor.ui.view.tab.tablayout.CommonTabLayout;
import com.nornevan.perinataldoctor.ui.view.tab.tablayout.TabEntity;
import com.nornevan.perinataldoctor.ui.view.tab.tablayout.listener.CustomTabEntity;
import com.nornevan.perinataldoctor.ui.view.tab.tablayout.listener.OnTabSelectListener;
import com.nornevan.perinataldoctor.ui.view.tab.tablayout.view.MsgView;
import com.nornevan.perinataldoctor.utils.DPToPx;

import java.util.ArrayList;

/**
 * Patient-question list screen: four tabs kept in step with a ViewPager, with dots on the first
 * three tabs driven by a callback from the fragments.
 */
public class MyQuestionActivity extends BaseActivity {

    private CommonTabLayout common_tab;
    /**
     * Index order is shared by the tabs, the pager pages, mFragments and the dot positions 0 to 2
     * in isRevertCallBack. Keep all four aligned.
     */
    private String[] mTitles = {"全部", "待首答", "咨询中", "已解决"};
    private ViewPager viewPager;
    private ArrayList<CustomTabEntity> tabEntities;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private QuestionAllFragment questionAllFragment;
    private QuestionNotYetFragment questionNotYetFragment;
    private QuestioningFragment questioningFragment;
    private QuestionedFragment questionedFragment;
    private int dotColor;
    private int dotSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question);
        initToolbar();
        // initTab must run before initViewPager. The latter attaches a listener to common_tab and
        // relies on dotColor and dotSize being set.
        initTab();
        initViewPager();
        setStatusBar(getStatusBarColor());
    }

    private void initTab() {
        tabEntities = new ArrayList<>();
        for (String title : mTitles) {
            tabEntities.add(new TabEntity(title, 0, 0));
        }
        common_tab = findViewById(R.id.common_tab);
        common_tab.setTabData(tabEntities);

        dotColor = getResources().getColor(R.color.color_product);
        // Dot diameter in pixels. The dots are squares of this size.
        dotSize = DPToPx.dp2px(MyQuestionActivity.this, 8);
    }


    private void initToolbar() {
        setToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.patient_question));
    }

    private void initViewPager() {
        questionAllFragment = new QuestionAllFragment();
        // All four fragments share one callback, so a report from any page updates the dots on
        // every tab.
        questionAllFragment.setIsRevertCallBack(isRevertCallBack);

        questionNotYetFragment = new QuestionNotYetFragment();
        questionNotYetFragment.setIsRevertCallBack(isRevertCallBack);

        questioningFragment = new QuestioningFragment();
        questioningFragment.setIsRevertCallBack(isRevertCallBack);

        questionedFragment = new QuestionedFragment();
        questionedFragment.setIsRevertCallBack(isRevertCallBack);

        mFragments.add(questionAllFragment);
        mFragments.add(questionNotYetFragment);
        mFragments.add(questioningFragment);
        mFragments.add(questionedFragment);

        viewPager = findViewById(R.id.viewPager);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myPagerAdapter);

        // This listener and the page listener below keep tab and pager in step in both directions.
        common_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                common_tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from mFragments but titles come from mTitles, so both must have
            // the same length.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * A null isRevert leaves the current dots untouched. Tab 3 never gets a dot here.
     */
    private SetIsRevertCallBack isRevertCallBack = new SetIsRevertCallBack() {
        @Override
        public void isRevertCallBack(QuestionPage.IsRevert isRevert) {
            if (isRevert != null) {
                if (isRevert.isAllQuestion()) {
                    setDot(0);
                } else {
                    common_tab.hideMsg(0);
                }

                if (isRevert.isUnReceive()) {
                    setDot(1);
                } else {
                    common_tab.hideMsg(1);
                }

                if (isRevert.isConsulting()) {
                    setDot(2);
                } else {
                    common_tab.hideMsg(2);
                }
            }
        }
    };

    /**
     * Shows the dot at a tab, then resizes it to a dotSize square and recolours it. The cast
     * assumes the message view's parent is a RelativeLayout. When getMsgView returns null, the dot
     * is shown without resizing.
     */
    private void setDot(int position) {
        common_tab.showDot(position);
        common_tab.setMsgMargin(position, 5, 5);
        MsgView rtv_1 = common_tab.getMsgView(position);
        if (rtv_1 != null) {
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rtv_1.getLayoutParams();
            rl.height = dotSize;
            rl.width = dotSize;
            rtv_1.setLayoutParams(rl);
            rtv_1.setBackgroundColor(dotColor);
        }
    }


    public interface SetIsRevertCallBack {
        void isRevertCallBack(QuestionPage.IsRevert isRevert);
    }
}
