/*
 * Runs the doctor's home screen. initData() sets up the switches, the banner, the tools grid and
 * the work tabs, then requests the IM token. Home data is fetched on every resume and on pull to
 * refresh, and showHomeData() fills the doctor card, the entries, the pending badge and the
 * banners. The banners field links the banner view's click index back to its bean. The three tab
 * fragments are kept so that refresh() can reload each one.
 */
package com.nornevan.perinataldoctor.ui.console;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.why168.LoopViewPagerLayout;
import com.github.why168.listener.OnBannerItemClickListener;
import com.github.why168.loader.OnDefaultImageViewLoader;
import com.github.why168.modle.BannerInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.base.SwitchStatusConfig;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.UtilBean;
import com.nornevan.perinataldoctor.model.home.HomeDataBean;
import com.nornevan.perinataldoctor.ui.activity.PersonalInfoActivity;
import com.nornevan.perinataldoctor.ui.activity.WebActivity;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseFragmentPagerAdapter;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpFragment;
import com.nornevan.perinataldoctor.ui.activity.inquiry.MyInquiryActivity;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.PlanListActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.console.presenter.ConsolePresenter;
import com.nornevan.perinataldoctor.ui.console.view.ConsoleView;
import com.nornevan.perinataldoctor.ui.inquiry.FetalInquiryActivity;
import com.nornevan.perinataldoctor.ui.inquiry.HealthInquiryActivity;
import com.nornevan.perinataldoctor.ui.online.CourseDetailActivity;
import com.nornevan.perinataldoctor.ui.online.MyStudyActivity;
import com.nornevan.perinataldoctor.ui.view.CircleImageView;
import com.nornevan.perinataldoctor.ui.view.tab.tablayout.SlidingTabLayout;
import com.nornevan.perinataldoctor.ui.xicoo.XicooConsultActivity;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Home workbench: doctor card, banners, entries to the consult inboxes with pending counts, the
 * tools grid and tabs with the newest pending work (fetal monitor, VIP and online consults).
 * Views are bound by ConsoleFragment_ViewBinding.
 */
public class ConsoleFragment extends BaseMvpFragment<ConsolePresenter> implements ConsoleView {

    /**
     * These view fields are filled by the view binding before initData() runs; they are not
     * private so that the binding can write them.
     */
    TextView tvTitle;
    Toolbar toolbar;
    CircleImageView cvLogo;
    TextView tvUsername;
    TextView tvHospital;
    TextView tvFetal;
    TextView tvInquiry;
    TextView tvCourse;
    ViewPager viewPager;
    TextView tvDepartment;
    TextView tvJob;
    ImageView ivVerifyStatus;
    LoopViewPagerLayout vpBanner;
    AppBarLayout appBarLayout;
    TextView tvEmptyWork;
    RelativeLayout rlDoctorInfo;
    CoordinatorLayout coordinatorLayout;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout llCard;
    TextView tvHealthInquiry;
    RelativeLayout rlHealthInquiry;
    TextView tvHealthInquiryRad;
    TextView tvFollowInquiry;
    TextView tvMultiple;
    RecyclerView rvUtil;
    SlidingTabLayout slidingTabLayout;

    /**
     * Kept for refresh(). inquiryQuestionFragment stays null when the diagnosis consult switch is
     * off.
     */
    private FetalQuestionFragment fetalQuestionFragment;
    private InquiryQuestionFragment inquiryQuestionFragment;
    private InquiryServiceFragment inquiryServiceFragment;
    private CommonAdapter<UtilBean> utilAdapter;
    /**
     * The bean list behind the banner loop, kept so that a click index can be mapped back to its
     * bean.
     */
    private List<HomeDataBean.BusinessBannersBean> banners;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_console;
    }

    @Override
    public ConsolePresenter newP() {
        return new ConsolePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(toolbar, "工作台");
        ViewUtils.setTitleBarByTop(toolbar, getActivity());
        // The setup order matters: the badge, banner and tools grid start hidden and appear only
        // when data arrives.
        initSwitches();
        initBanner();
        initUtil();
        initWorkTabs();
        // The page has no paging, so only pull to refresh is enabled.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        // The IM token is requested once per view creation, not on every resume.
        getP().getIMToken();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the doctor card, counts and banners every time the page returns to the front.
        getP().getHomePageData();
    }

    @Override
    public void onDestroyView() {
        // Stops the banner timer before the view goes away, so it does not keep scrolling a
        // detached view.
        if (vpBanner != null) {
            vpBanner.stopLoop();
        }
        super.onDestroyView();
    }

    /**
     * Pull to refresh: the home data and the newest work of every tab.
     */
    private void refresh() {
        getP().getHomePageData();
        // Each tab is reloaded only once it is attached to this fragment, since its own reload
        // needs its views.
        if (fetalQuestionFragment != null && fetalQuestionFragment.isAdded()) {
            fetalQuestionFragment.refreshData();
        }
        if (inquiryQuestionFragment != null && inquiryQuestionFragment.isAdded()) {
            inquiryQuestionFragment.getQuestionList();
        }
        if (inquiryServiceFragment != null && inquiryServiceFragment.isAdded()) {
            inquiryServiceFragment.getInquiryList();
        }
    }

    /**
     * The health consult and follow-up entries exist only when their switches are on.
     */
    private void initSwitches() {
        // A switch value of exactly 1 shows the entry; any other value removes it from the layout.
        rlHealthInquiry.setVisibility(SwitchStatusConfig.getAndroidOgHealthConsultSwitch() == 1 ? View.VISIBLE : View.GONE);
        tvFollowInquiry.setVisibility(SwitchStatusConfig.getAndroidOgFollowUpSwitch() == 1 ? View.VISIBLE : View.GONE);
        // The pending badge stays hidden until showHomeData() reports a positive count.
        tvHealthInquiryRad.setVisibility(View.GONE);
    }

    private void initBanner() {
        vpBanner.setOnLoadImageViewListener(new OnDefaultImageViewLoader() {
            @Override
            public void onLoadImageView(ImageView imageView, Object parameter) {
                // The parameter is the picture address that showBanners() stores in each
                // BannerInfo, hence the cast to String; 8 is the corner radius passed to the
                // loader.
                GlideImageLoader.loadRoundImage(getActivity(), (String) parameter, 8, imageView, R.mipmap.banner_placeholder);
            }
        });
        vpBanner.setOnBannerItemClickListener(new OnBannerItemClickListener() {
            @Override
            public void onBannerClick(int index, ArrayList<BannerInfo> banner) {
                // Guards against a click index that no longer matches the stored list after a
                // reload.
                if (banners != null && index >= 0 && index < banners.size()) {
                    onBannerClicked(banners.get(index));
                }
            }
        });
        vpBanner.initializeData(getActivity());
        // The banner stays hidden until showBanners() has at least one item.
        vpBanner.setVisibility(View.GONE);
    }

    /**
     * A web banner opens the page, a lesson banner the course; every click is counted.
     */
    private void onBannerClicked(HomeDataBean.BusinessBannersBean bannerBean) {
        // The click is counted for every banner, including those whose resource type matches
        // neither branch and so open nothing.
        getP().bannerClick(bannerBean.getBannerId());
        if ("PR_WEB".equals(bannerBean.getResourceType())) {
            WebActivity.launch(getActivity(), bannerBean.getResource(), bannerBean.getBannerTitle());
        } else if ("PR_OG_MEDICAL_LESSON".equals(bannerBean.getResourceType())) {
            try {
                // A lesson banner's resource must be a JSON object with lessonId and moduleType. A
                // parse error or a missing key is printed and nothing opens.
                JSONObject jsonObject = new JSONObject(bannerBean.getResource());
                CourseDetailActivity.start(getActivity(), jsonObject.getString("lessonId"), jsonObject.getInt("moduleType"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initUtil() {
        utilAdapter = new CommonAdapter<UtilBean>(R.layout.item_util) {
            @Override
            protected void convert(BaseViewHolder holder, UtilBean utilBean, int position) {
                holder.setText(R.id.tv_name, StringUtils.getStringNotNull(utilBean.getToolBarName()));
                GlideImageLoader.displayNormalImage(getActivity(), utilBean.getImageUrl(), (ImageView) holder.getView(R.id.iv_icon));
                holder.itemView.setOnClickListener(v -> openUtil(utilBean));
            }
        };
        rvUtil.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvUtil.setAdapter(utilAdapter);
        rvUtil.setVisibility(View.GONE);
    }

    /**
     * A tool with a web address opens it; the case-plan tool opens the plan list.
     */
    private void openUtil(UtilBean utilBean) {
        UtilBean.LinkBean linkBean;
        try {
            // If getLinkBean() throws, an empty LinkBean with no url is used instead, so the tool
            // falls through to the key match below.
            linkBean = utilBean.getLinkBean();
        } catch (Exception e) {
            linkBean = new UtilBean.LinkBean();
        }
        // The "http" prefix test covers https addresses too.
        if (!TextUtils.isEmpty(linkBean.url) && linkBean.url.startsWith("http")) {
            WebActivity.launch(getActivity(), linkBean.url, utilBean.getToolBarName());
        } else {
            // The key and the link are joined and upper-cased so that the match ignores case. For
            // example, a key "myCase" with an empty link gives "MYCASE", which contains "CASE" and
            // opens the plan list. A tool that matches neither branch does nothing.
            String key = (StringUtils.getStringNotNull(utilBean.getToolBarKey()) + StringUtils.getStringNotNull(linkBean.url)).toUpperCase();
            if (key.contains("PLAN") || key.contains("CASE")) {
                startActivity(new Intent(getActivity(), PlanListActivity.class));
            }
        }
    }

    private void initWorkTabs() {
        final List<Fragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        fetalQuestionFragment = new FetalQuestionFragment();
        fragments.add(fetalQuestionFragment);
        titles.add("胎监咨询");
        // The VIP tab is added only when the switch is 1. When it is added, the online tab moves
        // from page 1 to page 2.
        if (SwitchStatusConfig.getDiagnosisConsultSwitch() == 1) {
            inquiryQuestionFragment = new InquiryQuestionFragment();
            fragments.add(inquiryQuestionFragment);
            titles.add("VIP咨询");
        }
        inquiryServiceFragment = new InquiryServiceFragment();
        fragments.add(inquiryServiceFragment);
        titles.add("图文咨询");

        viewPager.setAdapter(new BaseFragmentPagerAdapter(getActivity(), getChildFragmentManager()) {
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
                return titles.get(position);
            }
        });
        // All tabs stay alive, so refresh() can reach each of them without their being reattached.
        viewPager.setOffscreenPageLimit(fragments.size());
        slidingTabLayout.setViewPager(viewPager);
        tvEmptyWork.setVisibility(fragments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * This handler is wired to these ids by the view binding, and it ignores any other id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_doctorInfo:
                Router.newIntent(getActivity()).to(PersonalInfoActivity.class).launch();
                break;
            case R.id.tv_fetal:
                FetalInquiryActivity.start(getActivity());
                break;
            case R.id.tv_inquiry:
                HealthInquiryActivity.start(getActivity());
                break;
            case R.id.tv_health_inquiry:
                // These entries open MyInquiryActivity on a chosen page through its tab constants.
                MyInquiryActivity.start(getActivity(), MyInquiryActivity.TAB_HEALTH);
                break;
            case R.id.tv_follow_inquiry:
                MyInquiryActivity.start(getActivity(), MyInquiryActivity.TAB_VISIT);
                break;
            case R.id.tv_multiple:
                XicooConsultActivity.start(getActivity());
                break;
            case R.id.tv_course:
                MyStudyActivity.start(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void showHomeData(HomeDataBean data) {
        if (data == null) {
            return;
        }
        showDoctorInfo(data.getDoctorInfo());
        // These entries are shown or hidden from server flags on every load of the home data.
        tvFetal.setVisibility(data.isFetalMonitorSwitch() ? View.VISIBLE : View.GONE);
        tvMultiple.setVisibility(data.getXicooAnswerAuth() == 1 ? View.VISIBLE : View.GONE);
        // The badge shows positive counts capped at "99+". For example, 150 shows "99+", 7 shows
        // "7", and 0 hides the badge.
        int pending = data.getDiagnosisConsultPending();
        if (pending > 0) {
            tvHealthInquiryRad.setVisibility(View.VISIBLE);
            tvHealthInquiryRad.setText(pending >= 99 ? "99+" : String.valueOf(pending));
        } else {
            tvHealthInquiryRad.setVisibility(View.GONE);
        }
        showBanners(data.getBusinessBanners());
    }

    private void showDoctorInfo(HomeDataBean.DoctorInfoBean doctorInfo) {
        if (doctorInfo == null) {
            return;
        }
        tvUsername.setText(StringUtils.getStringNotNull(doctorInfo.getDoctorName()));
        tvHospital.setText(StringUtils.getStringNotNull(doctorInfo.getHospital()));
        tvDepartment.setText(StringUtils.getStringNotNull(doctorInfo.getDepartment()));
        tvJob.setText(StringUtils.getStringNotNull(doctorInfo.getJobTitle()));
        GlideImageLoader.displayCircleImageWithDefault(getActivity(), doctorInfo.getImageUrl(), cvLogo, R.mipmap.default_ico);
        // An unknown or null status shows the not-certified icon.
        if ("DOCTOR_UNDER_REVIEW".equals(doctorInfo.getStatus())) {
            ivVerifyStatus.setImageResource(R.mipmap.icon_under_review);
        } else if ("DOCTOR_AUTHENTICATION_FAILED".equals(doctorInfo.getStatus())) {
            ivVerifyStatus.setImageResource(R.mipmap.icon_not_pass);
        } else if ("DOCTOR_AUTHENTICATED".equals(doctorInfo.getStatus())) {
            ivVerifyStatus.setImageResource(R.mipmap.icon_verified);
        } else {
            ivVerifyStatus.setImageResource(R.mipmap.icon_not_certified);
        }
    }

    private void showBanners(List<HomeDataBean.BusinessBannersBean> bannerBeans) {
        // The list is stored before the empty check, so an empty answer also replaces the old
        // beans that clicks would read.
        banners = bannerBeans;
        if (bannerBeans == null || bannerBeans.isEmpty()) {
            vpBanner.stopLoop();
            vpBanner.setVisibility(View.GONE);
            return;
        }
        ArrayList<BannerInfo> bannerInfos = new ArrayList<>();
        for (HomeDataBean.BusinessBannersBean bean : bannerBeans) {
            // The picture address becomes the BannerInfo data that the loader in initBanner()
            // casts back to String.
            bannerInfos.add(new BannerInfo<String>(bean.getBannerPictureUrl(), bean.getBannerTitle()));
        }
        vpBanner.setVisibility(View.VISIBLE);
        // New data is set before the loop starts, so the loop runs over the current list.
        vpBanner.setLoopData(bannerInfos);
        vpBanner.startLoop();
    }

    /**
     * The tools grid; null (failed or empty) hides it.
     */
    @SuppressWarnings("unchecked")
    public void showUtil(BaseModel model) {
        if (model == null || model.data == null) {
            rvUtil.setVisibility(View.GONE);
            return;
        }
        // model.data must be a PageBean of UtilBean; any other type throws ClassCastException
        // here.
        List<UtilBean> utils = ((PageBean<UtilBean>) model.data).list;
        // A null or empty list keeps the grid hidden, but it is still given to the adapter.
        rvUtil.setVisibility(utils == null || utils.isEmpty() ? View.GONE : View.VISIBLE);
        utilAdapter.setNewData(utils);
    }

    /**
     * Ends the pull-to-refresh once the home data has answered.
     */
    public void loadFinish() {
        // Skips the call when the refresh layout field has not been set.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }
}
