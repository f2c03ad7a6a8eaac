/*
 * Shows the detail page of one online course and lets the user like, share, join or pay for it.
 * start passes the course id and type as extras, and initData reads them, asks the presenter for
 * the course, builds a two-page ViewPager (introduction at index 0, catalog at index 1) and sets
 * up the video player. The presenter answers through showCourseDetail, which fills the header,
 * passes data to both fragments and picks the free tag, price or bottom bar. The cached
 * courseDetailBean is shared by every action, and the like and payment callbacks change it in
 * place. The share and pay popups reuse one PopWindowHelper, each with its own content view.
 */
package com.nornevan.perinataldoctor.ui.online;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.online.CourseDetailBean;
import com.nornevan.perinataldoctor.model.online.CourseResourceBean;
import com.nornevan.perinataldoctor.model.payment.CourseInfo;
import com.nornevan.perinataldoctor.net.param.JoinLessonVo;
import com.nornevan.perinataldoctor.net.param.LessonInfo;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshActivity;
import com.nornevan.perinataldoctor.ui.activity.payment.EChargeActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.TabAdapter;
import com.nornevan.perinataldoctor.ui.online.presenter.CourseDetailPresenter;
import com.nornevan.perinataldoctor.ui.online.view.CourseDetailView;
import com.nornevan.perinataldoctor.ui.view.videoPlayer.CourseVideoPlayer;
import com.nornevan.perinataldoctor.utils.CountUtils;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.PopWindowHelper;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.UmengUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 课程详情界面
 */
public class CourseDetailActivity extends BaseRefreshActivity<CourseDetailPresenter> implements CourseDetailView,
        ViewPager.OnPageChangeListener {

    // 传递数据的key
    public static final String COURSE_ID = "courseId";
    /**
     * Key for the course type extra. getIntentData falls back to 1 when the extra is missing.
     */
    public static final String COURSE_TYPE = "courseType";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Hidden until playVideo shows it. stopPlaying swaps it back out for the ivBg cover image.
     */
    @BindView(R.id.videoPlayer)
    CourseVideoPlayer videoPlayer;

    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_institutions)
    TextView tvInstitutions;
    @BindView(R.id.tv_learn_count)
    TextView tvLearnCount;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.iv_like)
    LottieAnimationView ivLike;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.fl_introduce)
    FrameLayout flIntroduce;
    @BindView(R.id.tv_introduce_title)
    TextView tvIntroduceTitle;
    @BindView(R.id.tv_indicator_introduce)
    TextView tvIndicatorIntroduce;
    @BindView(R.id.fl_catalog)
    FrameLayout flCatalog;
    @BindView(R.id.tv_catalog_title)
    TextView tvCatalogTitle;
    @BindView(R.id.tv_indicator_catalog)
    TextView tvIndicatorCatalog;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Shown only for free courses, and hidden by playVideo once playback starts.
     */
    @BindView(R.id.iv_tag)
    ImageView ivFreeTag;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;

    private CourseIntroduceFragment courseIntroduceFragment;
    private CourseCatalogFragment courseCatalogFragment;
    private TabAdapter fragmentAdapter;
    /**
     * Null until the first showCourseDetail. Join, like and share return early while it is null.
     * showLikeCourseResult and showJoinStudyResult change its fields in place, so later actions
     * see those updated values.
     */
    private CourseDetailBean courseDetailBean;

    private String courseId;
    /**
     * Sent with the detail request, as the module type when joining, and to buyCourse.
     */
    private int courseType;

    /**
     * Created lazily by whichever popup opens first. Each show call sets its own content view, so
     * the share and pay popups can share this helper.
     */
    private PopWindowHelper popWindow;
    /**
     * Share layout, inflated once on first use and then reused.
     */
    private View contentView;
    // 支付弹窗的布局，与分享弹窗分开保存
    private View payContentView;

    /**
     * Set only by showPaymentPopWindow and read when the pay button is clicked. It decides between
     * buying directly and opening the recharge page.
     */
    private boolean enoughPay;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The JZ player keeps its state in static fields, so every video is released when the page
        // is destroyed. Without this, playback could continue after the user leaves.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * 启动页面
     *
     * @param context    上下文对象
     * @param courseId   课程id
     * @param courseType 课程类型
     */
    public static void start(Context context, String courseId, int courseType) {
        // Both extras are read back in getIntentData under the same keys.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(COURSE_ID, courseId);
        intent.putExtra(COURSE_TYPE, courseType);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(toolbar, "课程详情");
        setStatusBar(getStatusBarColor());
        // Only pull-to-refresh is used here. Load-more is turned off, and pullToLoadMore is empty.
        initSmartRefreshLayout(smartRefreshLayout, false);
        smartRefreshLayout.setEnableLoadMore(false);

        // Must run before getCourseDetail, because the request sends courseId and courseType.
        getIntentData();
        getCourseDetail();

        // Creates the two fragments. showCourseDetail and the player state listener call them
        // without null checks, so both must exist before the presenter answers.
        initViewPager();
        initPlayer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    /**
     * 播放目录中的视频
     */
    public void playVideo(CourseResourceBean resourcesBean, boolean autoPlay) {
        try {
            // Once something plays, the free tag and price badge over the cover are hidden.
            ivFreeTag.setVisibility(View.GONE);
            rlPrice.setVisibility(View.GONE);
            String resourceType = resourcesBean.getResourceType();
            // Audio keeps the thumbnail on screen and hides fullscreen, while video does the
            // opposite. Any other resource type leaves whatever settings the previous resource
            // left.
            if ("PR_PS_AUDIO".equals(resourceType)) {
                videoPlayer.setKeepShowThumbnail(true);
                videoPlayer.fullscreenButton.setVisibility(View.GONE);

            } else if ("PR_PS_VIDEO".equals(resourceType)) {
                videoPlayer.setKeepShowThumbnail(false);
                videoPlayer.fullscreenButton.setVisibility(View.VISIBLE);
            }
            // A null resource URL becomes an empty string before it reaches the player.
            videoPlayer.setUp(StringUtils.getStringNotNull(resourcesBean.getResourceUrl()), 0, "");

            if (courseDetailBean != null) {
                // Uses the course cover as the player thumbnail, which audio resources keep
                // showing. It is skipped if the detail has not loaded yet.
                GlideImageLoader.displayNormalImage(CourseDetailActivity.this, courseDetailBean.getImageUrl(), videoPlayer.thumbImageView);
            }
            // With autoPlay false the player is only prepared, and the user must press play.
            if (autoPlay) {
                videoPlayer.startVideo();
            }

            videoPlayer.setVisibility(View.VISIBLE);
            ivBg.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void pullToLoadMore() {

    }

    /**
     * 获取课程详情
     */
    private void getCourseDetail() {
        getP().getCourseDetail(courseId, courseType);
    }

    /**
     * 接收上个页面的课程id和课程类型
     */
    private void getIntentData() {
        courseId = getIntent().getStringExtra(COURSE_ID);
        courseType = getIntent().getIntExtra(COURSE_TYPE, 1);
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // These are static library flags, so they apply to every JZ player in the process, not
        // only this one.
        JZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED = false;
        // 进度保存
        JZVideoPlayerStandard.SAVE_PROGRESS = true;
        // 不显示电池电量
        videoPlayer.batteryLevel.setVisibility(View.GONE);
        // 不显示返回按钮
        videoPlayer.backButton.setVisibility(View.GONE);
        // 重播按钮文字
        videoPlayer.replayTextView.setText("重新播放");
        // 适应布局
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);


        // 监听视频播放状态
        videoPlayer.setOnPlayerStateChangeListener(new CourseVideoPlayer.OnPlayerStateChangeListener() {
            @Override
            public void onStateChange(int state) {
                // Forwards each playback state change so the catalog can mark the playing item.
                // This relies on initViewPager having already created the fragment.
                courseCatalogFragment.playerStateChange(state);
            }
        });
        // 监听播放进度
        videoPlayer.setOnProgressChangeListener(new CourseVideoPlayer.OnProgressChangeListener() {
            @Override
            public void onProgressChangeListener(int secondProgress, long curPosition, long duration) {
                // Progress updates are forwarded only when the catalog fragment exists.
                if (null != courseCatalogFragment) {
                    courseCatalogFragment.onProgressChange(secondProgress, curPosition, duration);
                }
            }
        });
    }

    /**
     * The order of the list fixes the page indices: 0 is the introduction and 1 is the catalog.
     * onClicked, onPageSelected and showCourseDetail all rely on these indices.
     */
    private void initViewPager() {
        //存放子页面的List
        List<Fragment> list = new ArrayList<>();

        courseIntroduceFragment = new CourseIntroduceFragment();
        courseCatalogFragment = new CourseCatalogFragment();

        list.add(courseIntroduceFragment);
        list.add(courseCatalogFragment);

        // The adapter is built only once. A second call would create fragments that never get
        // attached.
        if (fragmentAdapter == null) {
            fragmentAdapter = new TabAdapter(getSupportFragmentManager(), list);
            viewPager.setAdapter(fragmentAdapter);
            // A limit of 2 keeps both fragments attached, so refresh and showCourseDetail can
            // update the page the user is not viewing.
            viewPager.setOffscreenPageLimit(2);
            viewPager.addOnPageChangeListener(this);
        }
    }

    private void showShareWindow() {
        if (popWindow == null) {
            popWindow = new PopWindowHelper();
        }
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.pop_umeng_share, null);
        }

        // The helper and layout are prepared before this check, so they stay allocated even when
        // the popup is not shown.
        if (null == courseDetailBean) {
            ToastUtil.showToast("数据出错，请退出重试~");
            return;
        }

        // Null fields become empty strings, so the share call always gets non-null text.
        final String shareUrl = StringUtils.getStringNotNull(courseDetailBean.getShareUrl());
        final String desc = StringUtils.getStringNotNull(courseDetailBean.getLessonLead());
        final String shareTitle = StringUtils.getStringNotNull(courseDetailBean.getLessonName());

        // Each share target first closes the popup, then shares the same URL, title, icon and
        // description. Only the SHARE_MEDIA platform differs between them.
        popWindow.with(this)
                .setContentView(contentView)
                .setAnimStyle(R.style.bottomShowAnimStyle)
                .setNeedMask(true)
                .showAtLocation(llContainer, Gravity.BOTTOM, 0, 0)
                .setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWindow.dimiss();
                    }
                }).setOnClickListener(R.id.iv_moment, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dimiss();
                UmengUtil.shareSinglePlatform(CourseDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                        shareUrl, shareTitle, R.mipmap.icon_og, desc);
            }
        }).setOnClickListener(R.id.iv_qzone, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dimiss();
                UmengUtil.shareSinglePlatform(CourseDetailActivity.this, SHARE_MEDIA.QZONE,
                        shareUrl, shareTitle, R.mipmap.icon_og, desc);
            }
        }).setOnClickListener(R.id.iv_wechat, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dimiss();
                UmengUtil.shareSinglePlatform(CourseDetailActivity.this, SHARE_MEDIA.WEIXIN,
                        shareUrl, shareTitle, R.mipmap.icon_og, desc);
            }
        }).setOnClickListener(R.id.iv_qq, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dimiss();
                UmengUtil.shareSinglePlatform(CourseDetailActivity.this, SHARE_MEDIA.QQ,
                        shareUrl, shareTitle, R.mipmap.icon_og, desc);
            }
        })
                .show();
    }

    @Override
    public CourseDetailPresenter newP() {
        return new CourseDetailPresenter();
    }

    @OnClick({R.id.fl_introduce, R.id.fl_catalog, R.id.iv_like, R.id.iv_share, R.id.tv_attend})
    public void onClicked(View view) {
        // The tab headers switch pages by index, and the other buttons start the like, share and
        // join flows.
        switch (view.getId()) {
            case R.id.fl_introduce:
                viewPager.setCurrentItem(0);
                break;
            case R.id.fl_catalog:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_like:
                likeCourse();
                break;
            case R.id.iv_share:
                showShareWindow();
                break;
            case R.id.tv_attend:
                joinCourse();
                break;
            default:
        }
    }

    /**
     * 加入学习
     */
    public void joinCourse() {
        // Nothing happens until the detail has loaded, because the request needs its lesson ids.
        if (null == courseDetailBean) {
            return;
        }
        JoinLessonVo joinLessonVo = new JoinLessonVo();
        joinLessonVo.setLessonId(courseDetailBean.getLessonId());
        joinLessonVo.setModuleLessonId(courseDetailBean.getModuleLessonId());
        // The course type passed in at launch is sent as the module type.
        joinLessonVo.setModuleType(courseType);
        getP().joinLesson(joinLessonVo);
    }

    private void likeCourse() {
        if (null == courseDetailBean) {
            return;
        }
        LessonInfo lessonInfo = new LessonInfo();
        lessonInfo.setLessonId(courseDetailBean.getLessonId());
        lessonInfo.setModuleLessonId(courseDetailBean.getModuleLessonId());

        // An isLike of 0 means not yet liked: the like animation plays and statistic type 1 is
        // sent. Otherwise type 2 is sent with no animation. The stored like flag and count change
        // only in showLikeCourseResult.
        if (0 == courseDetailBean.getIsLike()) {
            ivLike.setAnimation("anim_like.json");
            ivLike.playAnimation();
            lessonInfo.setStatisticType(1);
        } else {
            lessonInfo.setStatisticType(2);
        }

        getP().likeCourse(lessonInfo);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 highlights the introduction header and its indicator. Any other position
        // highlights the catalog.
        if (0 == position) {
            // 详情
            tvIntroduceTitle.setTextColor(getResources().getColor(R.color.color_orange));
            tvCatalogTitle.setTextColor(getResources().getColor(R.color.color_gray_999999));
            tvIndicatorIntroduce.setVisibility(View.VISIBLE);
            tvIndicatorCatalog.setVisibility(View.INVISIBLE);
        } else {
            // 目录
            tvCatalogTitle.setTextColor(getResources().getColor(R.color.color_orange));
            tvIntroduceTitle.setTextColor(getResources().getColor(R.color.color_gray_999999));
            tvIndicatorIntroduce.setVisibility(View.GONE);
            tvIndicatorCatalog.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void pullToRefresh() {
        // Refreshes both fragments from the cached detail, then requests the detail again. On the
        // first load the cache is null, so the catalog refresh is skipped.
        if (null != courseIntroduceFragment) {
            courseIntroduceFragment.refreshData();
        }
        if (null != courseCatalogFragment && courseDetailBean != null) {
            courseCatalogFragment.refreshData(courseDetailBean.getLessonId(), courseDetailBean.getModuleKey(), courseDetailBean.getLessonLearnStatus());
        }
        getCourseDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so share callbacks can finish.
        UmengUtil.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * 展示课程信息
     */
    @Override
    public void showCourseDetail(CourseDetailBean courseDetailBean) {
        // Ends the refresh animation started by a pull or by the first load.
        loadComplete();
        // Caches the bean so the like, share, join and refresh flows can use it.
        this.courseDetailBean = courseDetailBean;

        tvCourseTitle.setText(StringUtils.getStringNotNull(courseDetailBean.getLessonName()));
        List<CourseDetailBean.DoctorInfosBean> doctorInfos = courseDetailBean.getDoctorInfos();
        StringBuilder sb = new StringBuilder();
        // Each doctor becomes "name | title", with two spaces between doctors. For example,
        // doctors A (Chief) and B (Attending) give "A | Chief  B | Attending".
        if (doctorInfos != null && !doctorInfos.isEmpty()) {
            for (int i = 0; i < doctorInfos.size(); i++) {
                CourseDetailBean.DoctorInfosBean infosBean = doctorInfos.get(i);
                sb.append(infosBean.getDoctorName()).append(" | ").append(infosBean.getJobTitle());
                if (i != doctorInfos.size() - 1) {
                    sb.append("  ");
                }
            }
            tvDoctor.setVisibility(View.VISIBLE);
        } else {
            tvDoctor.setVisibility(View.GONE);
        }
        // Text is set even when the list is empty. In that case it is an empty string on a hidden
        // view.
        tvDoctor.setText(sb.toString());

        String hospital = StringUtils.getStringNotNull(courseDetailBean.getHospitalName());
        if (TextUtils.isEmpty(hospital)) {
            tvInstitutions.setVisibility(View.GONE);
        } else {
            tvInstitutions.setVisibility(View.VISIBLE);
            tvInstitutions.setText(String.format("合作机构：%s", hospital));
        }
        // The join and like counts arrive as strings and are parsed to double before formatting.
        tvLearnCount.setText(String.format("%s人学习", CountUtils.getFormattedLikeCount(Double.parseDouble(courseDetailBean.getJoinNum()))));
        tvLikeCount.setText(CountUtils.getFormattedLikeCount(Double.parseDouble(courseDetailBean.getLikeNum())));

        GlideImageLoader.displayNormalImage(CourseDetailActivity.this, courseDetailBean.getImageUrl(),
                ivBg, R.mipmap.details_placeholder);

        // 课程简介
        courseIntroduceFragment.showIntroduceText(courseDetailBean.getRichTextContent(), courseDetailBean.getModuleLessonId());
        // 课程列表
        courseCatalogFragment.refreshData(courseDetailBean.getLessonId(), courseDetailBean.getModuleKey(),
                courseDetailBean.getLessonLearnStatus());
        // A learn status of 1 means already joined: the page jumps to the catalog and the join bar
        // is hidden. Nothing here shows the bar again for other statuses.
        if (1 == courseDetailBean.getLessonLearnStatus()) {
            // 已加入学习
            viewPager.setCurrentItem(1);
            llBottom.setVisibility(View.GONE);
        }
        // 是否点赞了
        if (1 == courseDetailBean.getIsLike()) {
            ivLike.setImageResource(R.mipmap.miniprogram_ic_home_like_clicked);
        } else {
            ivLike.setImageResource(R.mipmap.miniprogram_ic_home_like);
        }

        // The share button is shown only when there is a URL to share.
        if (TextUtils.isEmpty(courseDetailBean.getShareUrl())) {
            ivShare.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.VISIBLE);
        }

        // Free courses show the tag and no price. Paid courses not yet joined show both prices.
        // Paid courses already joined show neither.
        if (courseDetailBean.isFree()) {
            ivFreeTag.setVisibility(View.VISIBLE);
            rlPrice.setVisibility(View.GONE);
        } else {
            ivFreeTag.setVisibility(View.GONE);
            if (1 != courseDetailBean.getLessonLearnStatus()) {
                rlPrice.setVisibility(View.VISIBLE);
                tvSalePrice.setText(courseDetailBean.getSalePrice());
                tvMarketPrice.setText(courseDetailBean.getMarkedPrice());
                // ORs the strike-through flag into the existing paint flags so the other flags are
                // kept.
                tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                rlPrice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 停止播放
     */
    public void stopPlaying() {
        // Releases every player, then puts the static cover back in place of the player.
        JZVideoPlayerStandard.releaseAllVideos();
        ivBg.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.GONE);
    }

    @Override
    public void showLikeCourseResult(boolean isSuccess) {
        // Local state changes only after the server confirms. The count is parsed as an int here:
        // with likeNum "12" and isLike 1, it becomes 0 and "11".
        if (isSuccess) {
            int likeCount;
            if (1 == courseDetailBean.getIsLike()) {
                courseDetailBean.setIsLike(0);
                ivLike.clearAnimation();
                ivLike.setImageResource(R.mipmap.miniprogram_ic_home_like);
                likeCount = Integer.parseInt(courseDetailBean.getLikeNum()) - 1;
            } else {
                courseDetailBean.setIsLike(1);
                likeCount = Integer.parseInt(courseDetailBean.getLikeNum()) + 1;
            }

            // Writes the count back as a string so the next toggle and the formatter both read it.
            courseDetailBean.setLikeNum(String.valueOf(likeCount));
            tvLikeCount.setText(CountUtils.getFormattedLikeCount(Double.parseDouble(courseDetailBean.getLikeNum())));
        }
    }

    /**
     * 加入学习的结果
     */
    @Override
    public void showJoinStudyResult(BaseModel<CourseInfo> model, String lessonId) {
        // On success the detail is requested again, which hides the join bar once the status is 1,
        // and the learn status is reported. Code -82 opens payment. Other failures get no handling
        // here.
        if (model.isSuccess()) {
            ToastUtil.showToast("加入学习成功");
            getCourseDetail();
            uploadLearnStatus(lessonId);
        } else if (model.code == -82) {
            // 需要付费，弹出支付窗口
            CourseInfo courseInfo = model.data;
            // Copies the response prices and balance into the cached bean, so both the popup and
            // buyCourse use them.
            courseDetailBean.setSalePrice(courseInfo.getSalePrice());
            courseDetailBean.setMarkedPrice(courseInfo.getMarkedPrice());
            courseDetailBean.setUseableMoney(courseInfo.getUseableMoney());
            showPaymentPopWindow(courseDetailBean);
        }
    }

    /**
     * 显示支付的弹窗
     */
    private void showPaymentPopWindow(CourseDetailBean courseBean) {
        if (popWindow == null) {
            popWindow = new PopWindowHelper();
        }
        if (payContentView == null) {
            payContentView = LayoutInflater.from(this).inflate(R.layout.pop_pay_course, null);
        }
        // The views are looked up on every call because the same inflated layout is reused with
        // new values.
        TextView tvBalance = (TextView) payContentView.findViewById(R.id.tv_balance);
        TextView tvPayMarketPrice = (TextView) payContentView.findViewById(R.id.tv_market_price);
        TextView tvPaySalePrice = (TextView) payContentView.findViewById(R.id.tv_sale_price);
        TextView tvPay = (TextView) payContentView.findViewById(R.id.tv_pay);

        // Shows "-" when no balance is known.
        tvBalance.setText(StringUtils.getStringNotNull(courseBean.getUseableMoney(), "-"));
        tvPayMarketPrice.setText(courseBean.getMarkedPrice());
        tvPayMarketPrice.getPaint().setFlags(tvPayMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPaySalePrice.setText(courseBean.getSalePrice());

        // enoughPay changes only when both balance and sale price are present. Otherwise it keeps
        // its last value, which starts as false.
        if (courseBean.getUseableMoney() != null && courseBean.getSalePrice() != null) {
            // For example, a balance of "30" against a sale price of "25.5" gives 30 ≥ 25.5, so
            // the button shows "confirm pay". A balance of "20" sends the user to recharge
            // instead.
            if (Double.parseDouble(courseBean.getUseableMoney()) >= Double.parseDouble(courseBean.getSalePrice())) {
                tvPay.setText("确认支付");
                enoughPay = true;
            } else {
                tvPay.setText("默点不足，前往充值");
                enoughPay = false;
            }
        }

        // The layout has its own close and pay buttons, and the popup is anchored at the bottom
        // over a mask, like the share popup.
        popWindow.with(this)
                .setContentView(payContentView)
                .setAnimStyle(R.style.bottomShowAnimStyle)
                .setNeedMask(true)
                .showAtLocation(llContainer, Gravity.BOTTOM, 0, 0)
                .setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWindow.dimiss();
                    }
                }).setOnClickListener(R.id.tv_pay, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dimiss();
                // enoughPay is read when the button is clicked, so it reflects the last time this
                // popup was filled.
                if (enoughPay) {
                    getP().buyCourse(courseBean, courseType);
                } else {
                    EChargeActivity.start(CourseDetailActivity.this, true);
                }
            }
        })
                .show();
    }

    @Override
    public void showBuyCourseResult(BaseModel model, CourseDetailBean courseBean, int from) {
        // A successful purchase reuses the pull-to-refresh path to reload the fragments and the
        // detail. Failures get no handling here.
        if (model.isSuccess()) {
            // 购买课程成功，刷新页面
            ToastUtil.showToast("加入学习成功");
            pullToRefresh();

        }
    }

    /**
     * Passes the lesson id from the join result straight to the presenter.
     */
    private void uploadLearnStatus(String lessonId) {
        getP().uploadLearnStatus(lessonId);
    }
}
