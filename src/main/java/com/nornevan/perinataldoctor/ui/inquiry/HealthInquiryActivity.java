/*
 * Shows the consultation screen: a collapsing header with three counters above a ViewPager of four
 * list fragments, each created with a different status filter, and a tab strip bound to the pager.
 * initData runs the setup in order: first the toolbar and status bar, then the pager and tab
 * strip, then the header scroll listener. Last, it asks the presenter for statistics, which come
 * back through showInquiryStatics. As the header collapses, the toolbar fades in its color, and
 * the tab strip turns white once the header is fully collapsed.
 */
package com.nornevan.perinataldoctor.ui.inquiry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.addapp.pickers.util.ConvertUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalStaticsBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.FragmentTabAdapter;
import com.nornevan.perinataldoctor.ui.inquiry.presenter.HealthInquiryPresenter;
import com.nornevan.perinataldoctor.ui.inquiry.view.HealthInquiryView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class HealthInquiryActivity extends BaseMvpActivity<HealthInquiryPresenter> implements HealthInquiryView, ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_not_answer)
    TextView tvNotAnswer;
    @BindView(R.id.tv_total_question)
    TextView tvTotalQuestion;
    @BindView(R.id.tv_monthly_question)
    TextView tvMonthlyQuestion;
    /**
     * Holds the four fragments in tab order; both the pager adapter and the tab strip's getCount
     * read it, so they report the same page count.
     */
    private ArrayList<Fragment> fragmentList;

    /**
     * Opens this screen from any Context and puts no extras on the Intent, so the screen loads all
     * of its data by itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HealthInquiryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle bundle) {
        setToolBar(toolbar, "轻问诊咨询");
        setStatusBar(getResources().getColor(R.color.color_62A6FF));
        initViewPager();
        initListener();
        // Runs after the views are set up because the result is written straight into the header
        // counters.
        getP().getInquiryStatics();
    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        // Each status string becomes that fragment's query filter; this order must match
        // R.array.inquiryArray, which supplies the tab titles by the same index.
        fragmentList.add(HealthInquiryListFragment.getInstance("ALL"));
        fragmentList.add(HealthInquiryListFragment.getInstance("UN_RECEIVE"));
        fragmentList.add(HealthInquiryListFragment.getInstance("CONSULTING"));
        fragmentList.add(HealthInquiryListFragment.getInstance("RESOLVED"));
        final String[] titleArray = getResources().getStringArray(R.array.inquiryArray);
        final FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList, titleArray);
        viewPager.setAdapter(adapter);
        // Keeps all four pages alive, so switching tabs does not rebuild a fragment or reload its
        // list.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.addOnPageChangeListener(this);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode makes the tabs share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a badge wrapper around a color-changing title; clicking it switches
                // the page and clears any badge, although this class never sets one.
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                //label
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // titleArray must have at least as many entries as fragmentList, or this index
                // goes out of range.
                simplePagerTitleView.setText(titleArray[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_gray_999999));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_orange));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                        badgePagerTitleView.setBadgeView(null);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(ConvertUtils.toPx(4.0f));
                indicator.setLineWidth(ConvertUtils.toPx(14.0f));
                indicator.setRoundRadius(ConvertUtils.toPx(2.0f));
                // The underline is a short rounded bar; its start edge accelerates and its end
                // edge decelerates, so it stretches as it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color_orange));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip, so the underline and
        // title colors follow swipes as well as clicks.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when the header is fully expanded to minus the total
                // scroll range when it is fully collapsed, so the fraction goes from 0 to 1. For
                // example, with a range of 300 and an offset of -150, the toolbar color keeps half
                // its alpha, and 255 becomes 127.
                toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.color_62A6FF), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                // Only the fully collapsed state gives the tab strip a white background; the
                // expanded state and every in-between state use the same light gray.
                if (verticalOffset == 0) {
                    magicIndicator.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    magicIndicator.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
                }
            }
        });
    }

    /**
     * 改变颜色透明度
     *
     * @param color
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Scales the color's existing alpha instead of replacing it, and the cast truncates toward
        // zero: a fraction of 0 gives a fully transparent color, and 1 keeps the original.
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_inquiry;
    }

    @Override
    public HealthInquiryPresenter newP() {
        return new HealthInquiryPresenter();
    }

    @Override
    public void showInquiryStatics(FetalStaticsBean staticsBean) {
        // A null result leaves the counters showing whatever they held before.
        if (staticsBean != null) {
            // getAnswer feeds the not-answered counter, getCarryOut the total, and getThisMonth
            // the monthly one; each is shown as plain decimal text.
            tvNotAnswer.setText(String.valueOf(staticsBean.getAnswer()));
            tvTotalQuestion.setText(String.valueOf(staticsBean.getCarryOut()));
            tvMonthlyQuestion.setText(String.valueOf(staticsBean.getThisMonth()));
        }
    }

}
