/*
 * Shows one course's details: it reads the course id from the launching intent, asks the presenter
 * for the detail, and fills the title, lecturer rows, labels, counts, cover, like and share
 * controls when showCourseDetail is called back. An introduce page and a catalog page sit in a
 * two-page pager that only the header taps switch. The catalog page receives the resource list and
 * player state changes, while playVideo and stopPlaying swap between the cover image and the
 * player. The held courseDetail is shared state: like and share return early until it is set, and
 * a successful like toggles its flag and count in place rather than reloading.
 */
package com.nornevan.perinataldoctor.ui.online;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.airbnb.lottie.LottieAnimationView;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.online.MyCourseDetailBean;
import com.nornevan.perinataldoctor.net.param.LessonInfo;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.TabAdapter;
import com.nornevan.perinataldoctor.ui.online.presenter.MyCourseDetailPresenter;
import com.nornevan.perinataldoctor.ui.online.view.MyCourseDetailView;
import com.nornevan.perinataldoctor.ui.view.NoScrollViewPager;
import com.nornevan.perinataldoctor.ui.view.videoPlayer.CourseVideoPlayer;
import com.nornevan.perinataldoctor.utils.CountUtils;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.PopWindowHelper;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.UmengUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频课程详情
 */
public class MyCourseDetailActivity extends BaseRefreshActivity<MyCourseDetailPresenter> implements MyCourseDetailView, ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_introduce_title)
    TextView tvIntroduceTitle;
    @BindView(R.id.tv_indicator_introduce)
    TextView tvIndicatorIntroduce;
    @BindView(R.id.fl_introduce)
    FrameLayout flIntroduce;
    @BindView(R.id.tv_catalog_title)
    TextView tvCatalogTitle;
    @BindView(R.id.tv_indicator_catalog)
    TextView tvIndicatorCatalog;
    @BindView(R.id.fl_catalog)
    FrameLayout flCatalog;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_learn_count)
    TextView tvLearnCount;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.videoPlayer)
    CourseVideoPlayer videoPlayer;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_tag)
    ImageView ivFreeTag;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_like)
    LottieAnimationView ivLike;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Created only once, guarded in initViewPager, so the pager keeps a single adapter.
     */
    private TabAdapter fragmentAdapter;
    private MyCourseIntroduceFragment courseIntroduceFragment;
    private MyCourseCatalogFragment courseCatalogFragment;
    private LayoutInflater layoutInflater;
    private String courseId;
    /**
     * Null until the first showCourseDetail and replaced on each refresh; showLikeCourseResult
     * edits its like flag and count in place.
     */
    private MyCourseDetailBean courseDetail;
    /**
     * The share popup and its content view are built on the first share tap and reused on later
     * taps.
     */
    private PopWindowHelper sharePopWindow;
    private View contentView;

    /**
     * Intent extra key written by start and read back by getIntentData.
     */
    public static final String COURSE_ID = "courseId";
    public static final String COURSE_TYPE = "courseType";

    /**
     * Launches this screen for one course; the id travels as the COURSE_ID extra.
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, MyCourseDetailActivity.class);
        intent.putExtra(COURSE_ID, courseId);
        context.startActivity(intent);
    }

    @Override
    public MyCourseDetailPresenter newP() {
        return new MyCourseDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: getIntentData must fill courseId before getCourseDetail sends it.
        // showCourseDetail and the player listener call into the fragments that initViewPager
        // creates, so neither may run before that call.
        setToolBar(toolbar, "课程详情");
        setStatusBar(getStatusBarColor());
        layoutInflater = LayoutInflater.from(this);
        initSmartRefreshLayout(smartRefreshLayout, false);
        // Only pull-to-refresh is used; pullToLoadMore is empty.
        smartRefreshLayout.setEnableLoadMore(false);
        getIntentData();
        getCourseDetail();
        initViewPager();
        initPlayer();
    }

    private void getCourseDetail() {
        getP().getCourseDetail(courseId);
    }

    private void getIntentData() {
        courseId = getIntent().getStringExtra(COURSE_ID);
    }

    private void initPlayer() {
        // These are static fields of the player class, so they apply to every player in the app,
        // not only this one.
        JZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED = false;
        JZVideoPlayerStandard.SAVE_PROGRESS = true;
        videoPlayer.batteryLevel.setVisibility(View.GONE);
        videoPlayer.backButton.setVisibility(View.GONE);
        videoPlayer.replayTextView.setText("重新播放");
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Every player state change is forwarded to the catalog page; initViewPager has already
        // created courseCatalogFragment by the time this runs.
        videoPlayer.setOnPlayerStateChangeListener(new CourseVideoPlayer.OnPlayerStateChangeListener() {
            @Override
            public void onStateChange(int state) {
                courseCatalogFragment.playerStateChange(state);
            }
        });
        videoPlayer.setOnProgressChangeListener(new CourseVideoPlayer.OnProgressChangeListener() {
            @Override
            public void onProgressChangeListener(int progress, long totalDuration, long currentduration) {
            }
        });
    }

    private void initViewPager() {
        // Swiping is turned off, so pages change only through the header taps in onClicked, and
        // onPageSelected then restyles the headers.
        viewPager.setNoScroll(true);
        List<Fragment> fragments = new ArrayList<>();
        courseIntroduceFragment = new MyCourseIntroduceFragment();
        courseCatalogFragment = new MyCourseCatalogFragment();
        fragments.add(courseIntroduceFragment);
        fragments.add(courseCatalogFragment);
        if (fragmentAdapter == null) {
            fragmentAdapter = new TabAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(fragmentAdapter);
            // A limit of 2 covers both pages, so neither page is dropped while the other is shown.
            viewPager.setOffscreenPageLimit(2);
            viewPager.addOnPageChangeListener(this);
        }
    }

    /**
     * Any listed id that matches none of the cases below reaches the default branch and does
     * nothing.
     */
    @OnClick({2131296574, 2131296582, 2131296686, 2131296717, 2131297320})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_catalog:
                // Index 1 is the catalog page because initViewPager adds it second; index 0 is the
                // introduce page.
                viewPager.setCurrentItem(1);
                break;
            case R.id.fl_introduce:
                viewPager.setCurrentItem(0);
                break;
            case R.id.iv_like:
                likeCourse();
                break;
            case R.id.iv_share:
                showShareWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Sends a like (statisticType 1, with the animation) or, for a liked lesson, an unlike (2);
     * the count follows in showLikeCourseResult once the server answers.
     */
    private void likeCourse() {
        // Tapping like before the first detail arrives does nothing.
        if (null == courseDetail) {
            return;
        }
        LessonInfo lessonInfo = new LessonInfo();
        lessonInfo.setLessonId(courseId);
        // Only an isLike of exactly 0 counts as not liked; any other value sends an unlike, and
        // the unliked image is restored later in showLikeCourseResult.
        if (0 == courseDetail.getIsLike()) {
            ivLike.setAnimation("anim_like.json");
            ivLike.playAnimation();
            lessonInfo.setStatisticType(1);
        } else {
            lessonInfo.setStatisticType(2);
        }
        // The presenter reports the outcome through showLikeCourseResult, which is where the flag
        // and count change.
        getP().likeCourse(lessonInfo);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 is the introduce page; every other position is treated as the catalog.
        if (position == 0) {
            tvIntroduceTitle.setTextColor(getResources().getColor(R.color.color_orange));
            tvCatalogTitle.setTextColor(getResources().getColor(R.color.color_gray_999999));
            tvIndicatorIntroduce.setVisibility(View.VISIBLE);
            tvIndicatorCatalog.setVisibility(View.INVISIBLE);
        } else {
            tvCatalogTitle.setTextColor(getResources().getColor(R.color.color_orange));
            tvIntroduceTitle.setTextColor(getResources().getColor(R.color.color_gray_999999));
            tvIndicatorIntroduce.setVisibility(View.GONE);
            tvIndicatorCatalog.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    protected void pullToLoadMore() {
    }

    @Override
    protected void pullToRefresh() {
        // A refresh re-requests the whole detail, and showCourseDetail then rebinds every view
        // from the new bean.
        getCourseDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also handed to UmengUtil after the default
        // handling.
        UmengUtil.onActivityResult(MyCourseDetailActivity.this, requestCode, resultCode, data);
    }

    @Override
    public void showCourseDetail(MyCourseDetailBean detailBean) {
        // Marks loading as finished before the new detail is bound, which also ends a
        // pull-to-refresh.
        loadComplete();
        courseDetail = detailBean;
        // The leading space is a placeholder for the series icon. For example, "Intro" becomes "
        // Intro", and for a series lesson the ImageSpan over index 0 to 1 draws the icon in place
        // of that space. Other lessons keep the plain string, leading space included.
        SpannableString ss = new SpannableString(" " + StringUtils.getStringNotNull(detailBean.getLessonName()));
        if (detailBean.getIsSeriesLesson() == 1) {
            Drawable png = getResources().getDrawable(R.mipmap.series_of_lessons);
            // An ImageSpan draws its drawable at the drawable's bounds, so without setBounds the
            // icon would have zero size.
            png.setBounds(0, 0, png.getIntrinsicWidth(), png.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(png, ImageSpan.ALIGN_BOTTOM);
            ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvCourseTitle.setText(ss);
        } else {
            tvCourseTitle.setText(ss.toString());
        }
        List<MyCourseDetailBean.DoctorInfoListBean> doctorInfoList = detailBean.getDoctorInfoList();
        if (doctorInfoList != null && !doctorInfoList.isEmpty()) {
            // Old rows are cleared first so a refresh does not add duplicate lecturer rows; a null
            // or empty list hides the section instead.
            llTeacher.removeAllViews();
            for (MyCourseDetailBean.DoctorInfoListBean infoListBean : doctorInfoList) {
                View view = layoutInflater.inflate(R.layout.item_teacher_info, null);
                TextView tvName = view.findViewById(R.id.tv_teacher);
                TextView tvDescription = view.findViewById(R.id.tv_major);
                TextView tvHospital = view.findViewById(R.id.tv_hospital);
                tvName.setText(String.format("主讲人:%s", StringUtils.getStringNotNull(infoListBean.getDoctorName())));
                tvDescription.setText(StringUtils.getStringNotNull(infoListBean.getJobTitle()));
                tvHospital.setText(StringUtils.getStringNotNull(infoListBean.getHospitalName()));
                llTeacher.addView(view);
            }
            llTeacher.setVisibility(View.VISIBLE);
        } else {
            llTeacher.setVisibility(View.GONE);
        }

        final List<String> labelList = detailBean.getLabelList();
        if (labelList != null && !labelList.isEmpty()) {
            flowLayout.setVisibility(View.VISIBLE);
            // A new adapter is set on each refresh. Each tag is a wrap-content TextView with a 4dp
            // right margin to keep it apart from the next tag.
            flowLayout.setAdapter(new TagAdapter<String>(labelList) {
                @Override
                public View getView(FlowLayout parent, int position, String labelName) {
                    TextView tagView = (TextView) layoutInflater.inflate(R.layout.item_course_tag,
                            null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                                    .WRAP_CONTENT);
                    params.setMargins(0, 0, TagFlowLayout.dip2px(context, 4), 0);
                    tagView.setLayoutParams(params);
                    tagView.setText(labelName);
                    return tagView;
                }
            });
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        // Both counts go through the same formatter; the learn count comes from the click number.
        tvLearnCount.setText(CountUtils.getFormattedLikeCount(detailBean.getClickNum()));
        tvLikeCount.setText(CountUtils.getFormattedLikeCount(detailBean.getLikeNum()));
        GlideImageLoader.displayNormalImage(this, detailBean.getImageUrl(), ivBg, R.mipmap.banner_placeholder_view_og);
        courseIntroduceFragment.showIntroduceText(detailBean.getLessonIntroduce());
        // The catalog page gets the resource list together with the end status on each load.
        courseCatalogFragment.refreshData(detailBean.getResourceList(), detailBean.getEndStatus());
        // Only an isLike of exactly 1 shows the filled icon.
        if (detailBean.getIsLike() == 1) {
            ivLike.setImageResource(R.mipmap.miniprogram_ic_home_like_clicked);
        } else {
            ivLike.setImageResource(R.mipmap.miniprogram_ic_home_like);
        }
        // ShareUrl为空时不显示分享
        if (TextUtils.isEmpty(detailBean.getShareUrl())) {
            ivShare.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called for one resource of the catalog. It hides the free tag and price, then configures the
     * player for the resource type. Audio keeps the thumbnail visible and hides the fullscreen
     * button, video does the opposite, and any other type keeps the previous settings. With
     * isAutoPlay false the player is set up and shown but not started. Any exception is printed
     * and swallowed, which can leave the views only partly switched.
     */
    public void playVideo(MyCourseDetailBean.ResourceListBean resourceListBean, boolean isAutoPlay) {
        try {
            ivFreeTag.setVisibility(View.GONE);
            rlPrice.setVisibility(View.GONE);
            if ("PR_PS_AUDIO".equals(resourceListBean.getResourceType())) {
                videoPlayer.setKeepShowThumbnail(true);
                videoPlayer.fullscreenButton.setVisibility(View.GONE);
            } else if ("PR_PS_VIDEO".equals(resourceListBean.getResourceType())) {
                videoPlayer.setKeepShowThumbnail(false);
                videoPlayer.fullscreenButton.setVisibility(View.VISIBLE);
            }
            // The title is blank and the mode is 0; a null URL goes through getStringNotNull
            // before it is passed.
            videoPlayer.setUp(StringUtils.getStringNotNull(resourceListBean.getResourceUrl()), 0, "");
            if (courseDetail != null) {
                // The course cover doubles as the player thumbnail, which audio keeps on screen
                // throughout.
                GlideImageLoader.displayNormalImage(this, courseDetail.getImageUrl(), videoPlayer.thumbImageView);
            }
            if (isAutoPlay) {
                videoPlayer.startVideo();
            }
            videoPlayer.setVisibility(View.VISIBLE);
            ivBg.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * releaseAllVideos is static and so stops every player, then the cover image takes the
     * player's place again.
     */
    public void stopPlaying() {
        JZVideoPlayerStandard.releaseAllVideos();
        ivBg.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players after the activity is destroyed so playback does not outlive the
        // screen.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    public void showLikeCourseResult(boolean isSuccess) {
        // On failure nothing changes, although a like animation may already have played. On
        // success the flag flips from its current value. For example, isLike 0 with likeNum 12
        // becomes isLike 1 and 13; the reverse path also clears the animation and restores the
        // unliked image.
        if (isSuccess) {
            if (courseDetail.getIsLike() == 1) {
                courseDetail.setIsLike(0);
                ivLike.clearAnimation();
                ivLike.setImageResource(R.mipmap.miniprogram_ic_home_like);
                courseDetail.setLikeNum(courseDetail.getLikeNum() - 1);
            } else {
                courseDetail.setIsLike(1);
                courseDetail.setLikeNum(courseDetail.getLikeNum() + 1);
            }
            tvLikeCount.setText(CountUtils.getFormattedLikeCount(courseDetail.getLikeNum()));
        }
    }

    /**
     * The popup and its view are created before the courseDetail check, so they exist even when
     * the toast path returns early.
     */
    private void showShareWindow() {
        if (sharePopWindow == null) {
            sharePopWindow = new PopWindowHelper();
        }
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.pop_umeng_share, null);
        }
        if (courseDetail == null) {
            ToastUtil.showToast("数据出错，请退出重试~");
            return;
        }
        // Captured once when the popup opens as finals for the listeners below; all four targets
        // share the same link, title, description and icon.
        final String shareUrl = StringUtils.getStringNotNull(courseDetail.getShareUrl());
        final String desc = StringUtils.getStringNotNull(courseDetail.getLessonLead());
        final String shareTitle = StringUtils.getStringNotNull(courseDetail.getLessonName());
        sharePopWindow.with(this)
                .setContentView(contentView)
                .setAnimStyle(R.style.bottomShowAnimStyle)
                .setNeedMask(true)
                .showAtLocation(llContainer, Gravity.BOTTOM, 0, 0)
                .setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each handler dismisses the popup first, then either stops or starts a
                        // share to its target through UmengUtil.
                        sharePopWindow.dimiss();
                    }
                })
                .setOnClickListener(R.id.iv_moment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sharePopWindow.dimiss();
                        //分享到微信朋友圈
                        UmengUtil.shareSinglePlatform(MyCourseDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareUrl, shareTitle, R.mipmap.icon_og, desc);
                    }
                })
                .setOnClickListener(R.id.iv_qzone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sharePopWindow.dimiss();
                        //分享到QQ空间
                        UmengUtil.shareSinglePlatform(MyCourseDetailActivity.this, SHARE_MEDIA.QZONE, shareUrl, shareTitle, R.mipmap.icon_og, desc);
                    }
                })
                .setOnClickListener(R.id.iv_wechat, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sharePopWindow.dimiss();
                        //分享到微信好友
                        UmengUtil.shareSinglePlatform(MyCourseDetailActivity.this, SHARE_MEDIA.WEIXIN, shareUrl, shareTitle, R.mipmap.icon_og, desc);
                    }
                })
                .setOnClickListener(R.id.iv_qq, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sharePopWindow.dimiss();
                        //分享到QQ
                        UmengUtil.shareSinglePlatform(MyCourseDetailActivity.this, SHARE_MEDIA.QQ, shareUrl, shareTitle, R.mipmap.icon_og, desc);
                    }
                })
                .show();
    }

}
