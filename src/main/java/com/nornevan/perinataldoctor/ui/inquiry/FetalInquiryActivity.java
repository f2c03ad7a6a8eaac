/*
 * Hosts three question-list tabs, for status 1, 2 and 3, in a view pager under a collapsing app
 * bar that shows statistics counters. initData sets the toolbar and status bar, builds the pager
 * and its tab indicator, and registers the scroll listener. It then asks the presenter for
 * statistics, which come back through showFetalStatics. As the app bar collapses, the toolbar
 * background fades in the green color in proportion to the scroll, and the tab strip turns white
 * once fully collapsed. The options menu opens the message settings or the template list.
 */
package com.nornevan.perinataldoctor.ui.inquiry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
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
import com.nornevan.perinataldoctor.ui.activity.fetalMonitor.FetalMonitorMessageSettingActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.FragmentTabAdapter;
import com.nornevan.perinataldoctor.ui.inquiry.presenter.FetalInquiryPresenter;
import com.nornevan.perinataldoctor.ui.inquiry.view.FetalInquiryView;
import com.nornevan.perinataldoctor.ui.template.TemplateListActivity;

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

public class FetalInquiryActivity extends BaseMvpActivity<FetalInquiryPresenter> implements FetalInquiryView, ViewPager.OnPageChangeListener {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_not_answer)
    TextView tvNotAnswer;
    @BindView(R.id.tv_total_question)
    TextView tvTotalQuestion;
    @BindView(R.id.tv_monthly_question)
    TextView tvMonthlyQuestion;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The tab fragments in pager order. The navigator adapter reads this list's size as the tab
     * count.
     */
    private ArrayList<Fragment> fragmentList;

    /**
     * Opens the screen with no extras; the tabs and statistics are loaded by the screen itself.
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, FetalInquiryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //状态栏
        setToolBar(toolbar, "胎监咨询");
        setStatusBar(getResources().getColor(R.color.color_36DDA6));
        initViewPager();
        initListener();
        // Statistics are requested last, after the views are bound and set up, because the answer
        // is written into the counter text views by showFetalStatics.
        getP().getFetalStatics();
    }

    private void initListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction is |offset| / total scroll range. For example, with a range of 300
                // px and an offset of -150, the fraction is 0.5, so the color's alpha of 255
                // becomes 127. At offset 0 the toolbar is fully transparent, and at full collapse
                // it is fully opaque.
                toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.color_36DDA6), Math.abs(verticalOffset * 1.f) / appBarLayout.getTotalScrollRange()));
                // The tab strip stays light grey while the bar is expanded or partly collapsed. It
                // turns white only once the offset magnitude reaches the full scroll range.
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
     * 修改颜色的透明度
     */
    public int changeAlpha(int color, float fraction) {
        // Keeps the RGB channels and scales only the color's existing alpha, so a fraction of 1
        // returns the color unchanged and 0 makes it fully transparent. The listener above only
        // ever supplies fractions from 0 to 1.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fetal_msg, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_msg:
                FetalMonitorMessageSettingActivity.start(this);
                break;
            case R.id.menu_template:
                TemplateListActivity.start(this);
                break;
            default:
                break;
        }
        // Returns true for every item, including unmatched ids, so selection is always reported as
        // consumed.
        return true;
    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        // Status values 1, 2 and 3 go into the fragments' arguments. The fetalArray titles must
        // follow the same order and hold at least three entries, because getTitleView indexes
        // titleArray by tab index.
        FetalInquiryListFragment fragment = FetalInquiryListFragment.getInstance(1);
        fragmentList.add(fragment);
        FetalInquiryListFragment fragment2 = FetalInquiryListFragment.getInstance(2);
        fragmentList.add(fragment2);
        FetalInquiryListFragment fragment3 = FetalInquiryListFragment.getInstance(3);
        fragmentList.add(fragment3);
        // 配置
        final String[] titleArray = getResources().getStringArray(R.array.fetalArray);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList, titleArray);
        viewPager.setAdapter(adapter);
        // A limit equal to the tab count keeps all three fragments alive, so switching tabs does
        // not recreate them or reload their lists.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.addOnPageChangeListener(this);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles evenly across the full width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title view is wrapped in a badge container. Tapping a tab selects its page
                // and clears that container's badge view.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleArray[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_gray_999999));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_product));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                // MODE_EXACTLY draws a line of fixed width rather than one that matches the title
                // width. All of its sizes pass through ConvertUtils.toPx.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ConvertUtils.toPx(4));
                indicator.setLineWidth(ConvertUtils.toPx(14));
                indicator.setRoundRadius(ConvertUtils.toPx(2));
                // An accelerating start and a decelerating end make the line stretch and then
                // settle as it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color_product));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding passes pager scroll and selection events to the indicator, so the line and the
        // title colors follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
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
    public FetalInquiryPresenter newP() {
        return new FetalInquiryPresenter();
    }

    @Override
    public void showFetalStatics(FetalStaticsBean fetalStaticsBean) {
        // A null bean leaves the counters showing whatever they already held.
        if (fetalStaticsBean != null) {
            tvNotAnswer.setText(String.valueOf(fetalStaticsBean.getAnswer()));
            tvTotalQuestion.setText(String.valueOf(fetalStaticsBean.getCarryOut()));
            tvMonthlyQuestion.setText(String.valueOf(fetalStaticsBean.getThisMonth()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fetal_inquiry;
    }

}
