/*
 * Builds the online-education screen: a banner carousel, a two-column live-lesson grid, a
 * recommended-course list and a paged course list filtered by two dropdown menus (sort order and
 * category). Each section is requested through the presenter from getP(), which answers through
 * the matching show* callback. The fields sort and categoryId are written by onSelectionChanged
 * and read by getCourseList. Joining a course goes joinCourse → showJoinStudyResult; the -82 code
 * path opens the payment popup, and a confirmed purchase goes buyCourse → showBuyCourseResult. The
 * dropdown animations are loaded only in showCatalog, so the menus work only after the catalog has
 * arrived.
 */
package com.nornevan.perinataldoctor.ui.online;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.liveVideo.LiveVideoBean;
import com.nornevan.perinataldoctor.model.online.BannerBean;
import com.nornevan.perinataldoctor.model.online.CatalogBean;
import com.nornevan.perinataldoctor.model.online.CourseBean;
import com.nornevan.perinataldoctor.model.payment.CourseInfo;
import com.nornevan.perinataldoctor.net.param.JoinLessonVo;
import com.nornevan.perinataldoctor.net.param.LessonInfo;
import com.nornevan.perinataldoctor.ui.activity.WebActivity;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseRefreshFragment;
import com.nornevan.perinataldoctor.ui.activity.liveVideo.LiveVideoListActivity;
import com.nornevan.perinataldoctor.ui.activity.payment.EChargeActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.ui.online.presenter.OnlineTechPresenter;
import com.nornevan.perinataldoctor.ui.online.view.OnlineTechView;
import com.nornevan.perinataldoctor.ui.view.dropdownMenu.DropdownButton;
import com.nornevan.perinataldoctor.ui.view.dropdownMenu.DropdownItemObject;
import com.nornevan.perinataldoctor.ui.view.dropdownMenu.DropdownListView;
import com.nornevan.perinataldoctor.utils.CountUtils;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.PopWindowHelper;
import com.nornevan.perinataldoctor.utils.SpacesItemDecoration;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements DropdownListView.Container so the two dropdown lists can call back into show, hide
 * and onSelectionChanged.
 */
public class OnlineTechFragment extends BaseRefreshFragment<OnlineTechPresenter> implements OnlineTechView, DropdownListView.Container {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dropdownPopular)
    DropdownListView dropdownPopular;
    @BindView(R.id.dropdownAll)
    DropdownListView dropdownAll;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.ll_tab_bar)
    LinearLayout llTabBar;
    @BindView(R.id.btPopular)
    DropdownButton btPopular;
    @BindView(R.id.btAll)
    DropdownButton btAll;
    @BindView(R.id.tv_recommend_title)
    TextView tvRecommendTitle;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_more_live_video)
    TextView tvMoreLiveVideo;
    @BindView(R.id.rv_live_video)
    RecyclerView rvLiveVideo;
    @BindView(R.id.rl_live_video)
    RelativeLayout rlLiveVideo;
    /**
     * Filled in showCatalog with two options whose value strings ("1", "2") are parsed into sort
     * when one is picked.
     */
    private List<DropdownItemObject> choosePopular = new ArrayList<>(); //最新or人气
    /**
     * Its first entry has an empty value, which onSelectionChanged copies into categoryId to mean
     * no category filter.
     */
    private List<DropdownItemObject> chooseAll = new ArrayList<>();    //所有分类
    /**
     * Adapter for the paged course list; its rows are bound with courseType 1. It is created on
     * the first showCourseList call.
     */
    private CommonAdapter<CourseBean> commonAdapter;
    /**
     * Adapter for the recommended list; its rows are bound with courseType 2. It is created on the
     * first showRecommendCourse call.
     */
    private CommonAdapter<CourseBean> recommendAdapter;
    private CommonAdapter<LiveVideoBean> liveVideoAdapter;
    /**
     * The three animations stay null until showCatalog loads them, and show and hide use them.
     */
    private Animation dropdown_in;
    private Animation dropdown_out;
    private Animation dropdown_mask_out;
    /**
     * The dropdown list that is open now, or null when none is open. show replaces it and hide
     * clears it.
     */
    private DropdownListView currentDropdownList;
    /**
     * Starts at 1, which matches the "1" value of the first sort option, and is passed as the
     * first argument of getCourseList.
     */
    private int sort = 1; // 1：最新 2：人气
    /**
     * An empty string means all categories. It is replaced with the chosen item's value in
     * onSelectionChanged.
     */
    private String categoryId = ""; //分类ID
    private LayoutInflater layoutInflater;
    /**
     * The popup helper and its inflated content view are created once and reused for every payment
     * prompt.
     */
    private PopWindowHelper payPopWindow;
    private View contentView;
    /**
     * Written each time showPaymentPopWindow fills the popup, and read later by the pay button's
     * click listener.
     */
    private boolean enoughPay = false; //是否能够支付

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_tech;
    }

    /**
     * Each time the fragment resumes, banner autoplay restarts and the course list and
     * recommendations are requested again. These two lists are never requested in initData. The
     * null check guards a call made before the views are bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.startAutoPlay();
        }
        getCourseList();
        getRecommendCourse();
    }

    @Override
    public void onPause() {
        // Autoplay stops while the fragment is not visible and restarts in onResume.
        super.onPause();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * One-time setup. The catalog, banner and live lessons are requested here, while the course
     * list and recommendations come from onResume.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(toolbar, "在线教育");
        initSmartRefreshLayout(smartRefreshLayout, false);
        smartRefreshLayout.setEnableOverScrollBounce(false);
        ViewUtils.setTitleBarByTop(toolbar, getActivity());
        layoutInflater = LayoutInflater.from(getActivity());
        initListener();
        getCatalogList(); //获取分类
        getBanner();
        getLiveVideo();
    }

    /**
     * 获取直播课
     */
    private void getLiveVideo() {
        getP().getLiveVideoList();
    }


    /**
     * 获取课程分类列表
     */
    private void getCatalogList() {
        // The catalog result arrives in showCatalog, which builds both dropdown menus.
        getP().getCatalogList(1);
    }

    /**
     * 获取Banner
     */
    private void getBanner() {
        getP().getBannerList("OG_ONLINE_LEARNING_MODULE");
    }

    /**
     * 获取推荐课程
     */
    private void getRecommendCourse() {
        getP().getRecommendCourse(2, 1);
    }

    /**
     * 获取课程列表
     */
    private void getCourseList() {
        // Sends the current sort and categoryId together with the paging values from the base
        // class. The result arrives in showCourseList.
        getP().getCourseList(sort, getPageSize(), getPageNumber(), categoryId);
    }

    private void initListener() {

        // Recolours the tab bar as the app bar scrolls. An offset of 0 means fully expanded: grey
        // bar with a divider. An absolute offset at or past the total scroll range means fully
        // collapsed: white bar without a divider. Anything between stays grey. Example with a
        // range of 300: offset -300 gives white, and -120 gives grey.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {  //完全展开
                    llTabBar.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
                    divider.setVisibility(View.VISIBLE);
                } else {  //折叠或部分展开

                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        llTabBar.setBackgroundColor(getResources().getColor(R.color.white));
                        divider.setVisibility(View.GONE);

                    } else {
                        llTabBar.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
                        divider.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }


    @Override
    public OnlineTechPresenter newP() {
        return new OnlineTechPresenter();
    }


    /**
     * A pull-down refresh reloads the course list, banner, recommendations and live lessons, but
     * not the catalog, so the dropdown items stay as built.
     */
    @Override
    protected void pullToRefresh() {
        getCourseList();
        getBanner();
        getRecommendCourse();
        getLiveVideo();
    }

    /**
     * Loading more asks only for the course list. The page it asks for comes from getPageNumber in
     * the base class.
     */
    @Override
    protected void pullToLoadMore() {
        getCourseList();
    }

    /**
     * The first result creates the adapter and attaches it with a vertical layout manager. Later
     * results only swap the data through setNewData.
     */
    @Override
    public void showRecommendCourse(List<CourseBean> data) {
        if (recommendAdapter == null) {
            recommendAdapter = new CommonAdapter<CourseBean>(R.layout.item_course_online, data) {
                @Override
                protected void convert(BaseViewHolder helper, CourseBean courseBean, int itemPosition) {
                    showItemView(helper, courseBean, itemPosition, 2);
                }
            };
            rvRecommend.setAdapter(recommendAdapter);
            rvRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            recommendAdapter.setNewData(data);
        }
    }

    /**
     * A null or empty list hides the banner and returns before any loader, images or click
     * listener are set.
     */
    @Override
    public void showBannerList(final List<BannerBean> bannerBeans) {

        if (bannerBeans == null || bannerBeans.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        // The URLs are collected in the same order as bannerBeans, so the click position below
        // indexes the matching bean.
        List<String> imageUrls = new ArrayList<>();
        for (BannerBean bean : bannerBeans) {
            imageUrls.add(bean.getBannerPictureUrl());
        }
        //设置图片加载器
        banner.setImageLoader(new ImageLoaderInterface() {
            // Each page is an inflated item_banner layout. Its imageView gets the path, cast to
            // String, loaded with corner radius 8 and a placeholder.
            @Override
            public void displayImage(Context context, Object path, View view) {
                //用Glide加载图片
                ImageView imageView = view.findViewById(R.id.imageView);
                GlideImageLoader.loadRoundImage(getActivity(), (String) path, 8, imageView, R.mipmap.banner_placeholder);
            }

            @Override
            public View createImageView(Context context) {
                //使用自定义布局
                View view = layoutInflater.inflate(R.layout.item_banner, null);
                return view;
            }
        });
        //设置是否允许手动滑动轮播图
        banner.setViewPagerIsScroll(true);
        //设置轮播图片集合
        banner.setImages(imageUrls);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A "PR_WEB" resource is opened as a web page with the banner title. A
                // "PR_OG_MEDICAL_LESSON" resource is read as JSON holding moduleType and lessonId.
                // Other resource types do nothing.
                BannerBean bannerBean = bannerBeans.get(position);
                if ("PR_WEB".equals(bannerBean.getResourceType())) {
                    //跳转网页

                    WebActivity.launch(getActivity(), bannerBean.getResource(), bannerBean.getBannerTitle());

                } else if ("PR_OG_MEDICAL_LESSON".equals(bannerBean.getResourceType())) {
                    //跳转课程详情

                    try {
                        // Invalid JSON, a missing key, or a value of another type (for example,
                        // moduleType arriving as a string) throws. The exception is caught and
                        // only printed, so the click then does nothing.
                        JSONObject jsonObject = new JSONObject(bannerBean.getResource());
                        int moduleType = (int) jsonObject.get("moduleType");
                        String lessonId = (String) jsonObject.get("lessonId");
                        CourseDetailActivity.start(getActivity(), lessonId, moduleType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
        //开始轮播
        banner.start();
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and adding 0.5 so the int cast
     * rounds to the nearest pixel. Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which
     * becomes 28.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    @OnClick(R.id.tv_more_live_video)
    public void moreLiveVideo() {
        // Opens the full live-lesson list. The link is shown only when showLiveVideoList sees more
        // than two lessons in total.
        LiveVideoListActivity.start(getActivity());
    }

    @Override
    public void showLiveVideoList(List<LiveVideoBean> data, int total) {
        // A total of 0 hides both the header and the grid and returns, so no adapter is created.
        if (total == 0) {
            rlLiveVideo.setVisibility(View.GONE);
            rvLiveVideo.setVisibility(View.GONE);
            return;
        } else {
            rlLiveVideo.setVisibility(View.VISIBLE);
            rvLiveVideo.setVisibility(View.VISIBLE);
        }

        // The "more" link depends on total, not on the size of data. Example: total 3 shows it,
        // and total 2 hides it.
        if (total > 2) {
            tvMoreLiveVideo.setVisibility(View.VISIBLE);
        } else {
            tvMoreLiveVideo.setVisibility(View.GONE);
        }

        if (liveVideoAdapter == null) {
            // Created once. The layout manager and the 15-spacing item decoration are added only
            // here, so later calls that go through setNewData do not stack more decorations.
            liveVideoAdapter = new CommonAdapter<LiveVideoBean>(R.layout.item_video_playing, data) {
                @Override
                protected void convert(BaseViewHolder helper, LiveVideoBean liveVideoBean, int position) {

                    GlideImageLoader.loadRoundImage(getActivity(), liveVideoBean.getImageUrl(), 8, (ImageView) helper.getView(R.id.iv_thumbnail), R.mipmap.list_placeholder);
                    helper.setText(R.id.tv_doctor_name, StringUtils.getStringNotNull(liveVideoBean.getDoctorName(), "-"));
                    // getLiveStartTime is passed to the Date constructor, so it is read as
                    // milliseconds since the epoch.
                    helper.setText(R.id.tv_start_time, DateUtil.date2Str(new Date(liveVideoBean.getLiveStartTime()), "yyyy年MM月dd日 HH:mm"));
                    helper.setText(R.id.tv_course_name, StringUtils.getStringNotNull(liveVideoBean.getLiveLessonName(), "-"));
                    ImageView ivStatus = helper.getView(R.id.iv_status);
                    TextView tvStartTime = helper.getView(R.id.tv_start_time);
                    // Status 1 shows the broadcast icon and hides the time. Status 2 hides the
                    // icon and shows the start time, even though an icon image is still set.
                    // Status 3 shows the replay icon. Any other status hides both.
                    if (liveVideoBean.getStatus() == 1) {
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.live_video_broadcast);
                        tvStartTime.setVisibility(View.GONE);
                    } else if (liveVideoBean.getStatus() == 2) {
                        ivStatus.setImageResource(R.mipmap.live_video_notice);
                        ivStatus.setVisibility(View.GONE);
                        tvStartTime.setVisibility(View.VISIBLE);
                    } else if (liveVideoBean.getStatus() == 3) {
                        ivStatus.setImageResource(R.mipmap.live_video_replay);
                        ivStatus.setVisibility(View.VISIBLE);
                        tvStartTime.setVisibility(View.GONE);
                    } else {
                        ivStatus.setVisibility(View.GONE);
                        tvStartTime.setVisibility(View.GONE);
                    }


                    // Tapping a lesson opens its lesson URL in WebActivity, with the lesson name
                    // as the title.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebActivity.launch(getActivity(), liveVideoBean.getLessonUrl(), liveVideoBean.getLiveLessonName());
                        }
                    });
                }
            };
            rvLiveVideo.setAdapter(liveVideoAdapter);
            rvLiveVideo.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            rvLiveVideo.addItemDecoration(new SpacesItemDecoration(15));

        } else {
            liveVideoAdapter.setNewData(data);
        }


    }

    /**
     * Builds both menus from the catalog. The sort values "1" and "2" are parsed later into sort.
     * "全部分类" carries an empty value, and each category carries its categoryId.
     */
    @Override
    public void showCatalog(List<CatalogBean> data) {
        choosePopular.add(new DropdownItemObject("最新排序", 1, "1"));
        choosePopular.add(new DropdownItemObject("人气排序", 2, "2"));
        chooseAll.add(new DropdownItemObject("全部分类", 1, ""));
        for (int i = 0; i < data.size(); i++) {
            CatalogBean bean = data.get(i);
            chooseAll.add(new DropdownItemObject(bean.getCategoryName(), i, bean.getCategoryId()));
        }

        // The animations are loaded here, before the lists are bound, because show and hide play
        // them and would get null before this point.
        dropdown_in = AnimationUtils.loadAnimation(getActivity(), R.anim.dropdown_in);
        dropdown_out = AnimationUtils.loadAnimation(getActivity(), R.anim.dropdown_out);
        dropdown_mask_out = AnimationUtils.loadAnimation(getActivity(), R.anim.dropdown_mask_out);

        // The category button starts unhighlighted because no category is chosen. The sort button
        // starts highlighted.
        dropdownAll.bind(chooseAll, btAll, this, 1);
        btAll.setSelectedColor(false);
        dropdownPopular.bind(choosePopular, btPopular, this, 1);
        btPopular.setSelectedColor(true);


        // Touching the mask closes the open dropdown. Returning false leaves the touch event
        // unconsumed.
        mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hide();
                return false;
            }
        });
    }


    /**
     * loadComplete runs first so that the refresh or load-more state ends even when the list is
     * empty.
     */
    @Override
    public void showCourseList(List<CourseBean> data) {
        //数据加载完成
        loadComplete();

        // The first result creates the adapter, its vertical layout manager and an empty-data
        // view. Later results go through setData, which receives isRefresh from the base class so
        // it can tell a reload from an appended page.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<CourseBean>(R.layout.item_course_online, data) {
                @Override
                protected void convert(BaseViewHolder helper, CourseBean courseBean, int itemPosition) {
                    showItemView(helper, courseBean, itemPosition, 1);
                }
            };
            recyclerView.setAdapter(commonAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            View emptyView = layoutInflater.inflate(R.layout.emptyview_no_data, null);
            commonAdapter.setEmptyView(emptyView);
        } else {
            commonAdapter.setData(isRefresh, data);
        }

    }

    /**
     * 列表ItemView
     *
     * @param helper
     * @param bean
     * @param itemPosition
     * @param courseType   1。代表平台推荐 2代表热门推荐
     */
    private void showItemView(BaseViewHolder helper, CourseBean bean, int itemPosition, int courseType) {

        // Picks a background so the rows read as one rounded card: a single row is fully rounded,
        // the first row has rounded top corners, the last row has rounded bottom corners, and the
        // middle rows are plain white. Example with 3 rows: position 0 is top, 1 is white, 2 is
        // bottom. If the adapter field is still null, the row is left unbound.
        if (courseType == 1) {

            if (commonAdapter == null) {
                return;
            }
            if (commonAdapter.getItemCount() == 1) {
                helper.itemView.setBackgroundResource(R.drawable.shape_white_small_radius_8);
            } else if (itemPosition == 0) {
                helper.itemView.setBackgroundResource(R.drawable.shape_top_small_radius_white);
            } else if (itemPosition == commonAdapter.getItemCount() - 1) {
                helper.itemView.setBackgroundResource(R.drawable.shape_bottom_small_radius_white);
            } else {
                helper.itemView.setBackgroundResource(R.color.white);
            }

        } else {
            if (recommendAdapter == null) {
                return;
            }
            if (recommendAdapter.getItemCount() == 1) {
                helper.itemView.setBackgroundResource(R.drawable.shape_white_small_radius_8);
            } else if (itemPosition == 0) {
                helper.itemView.setBackgroundResource(R.drawable.shape_top_small_radius_white);
            } else if (itemPosition == recommendAdapter.getItemCount() - 1) {
                helper.itemView.setBackgroundResource(R.drawable.shape_bottom_small_radius_white);
            } else {
                helper.itemView.setBackgroundResource(R.color.white);
            }
        }

        ImageView ivPic = helper.getView(R.id.iv_pic);
        // The cover image is loaded with corner radius 8 and falls back to the list placeholder.
        GlideImageLoader.displayRoundImage(getActivity(), bean.getImageUrl(), 8, ivPic, R.mipmap.list_placeholder);
        //课程名称
        helper.setText(R.id.tv_title, StringUtils.getStringNotNull(bean.getLessonName()));
        //讲课医生
        TextView tvDoctor = helper.getView(R.id.tv_doctor);
        // Doctor names are joined with "&". Example: ["A", "B", "C"] gives "A&B&C". With no
        // doctors the view becomes INVISIBLE rather than GONE, so it still takes up its space.
        List<CourseBean.DoctorInfosBean> doctorInfos = bean.getDoctorInfos();
        StringBuilder doctorNameArray = new StringBuilder();
        if (doctorInfos != null && !doctorInfos.isEmpty()) {
            for (int i = 0; i < doctorInfos.size(); i++) {
                doctorNameArray.append(doctorInfos.get(i).getDoctorName());
                if (i != doctorInfos.size() - 1) {
                    doctorNameArray.append("&");
                }
            }
            tvDoctor.setVisibility(View.VISIBLE);
        } else {
            tvDoctor.setVisibility(View.INVISIBLE);
        }
        tvDoctor.setText(doctorNameArray.toString());
        //阅读数
        helper.setText(R.id.tv_read, CountUtils.getFormattedLikeCount(Double.parseDouble(bean.getJoinNum())));
        //赞数
        helper.setText(R.id.tv_like, CountUtils.getFormattedLikeCount(Double.parseDouble(bean.getLikeNum())));

        //是否购买
        TextView tvStudy = helper.getView(R.id.tv_study);
        // Learn status 1 means the course is already joined: the button becomes an outlined "去学习".
        // Otherwise it is a filled "加入学习".
        if (bean.getLessonLearnStatus() == 1) {
            tvStudy.setBackground(getResources().getDrawable(R.drawable.shape_big_radius_orange_border));
            tvStudy.setTextColor(getResources().getColor(R.color.color_orange));
            tvStudy.setText("去学习");
        } else {
            tvStudy.setBackground(getResources().getDrawable(R.drawable.shape_btn_big_radius_orange));
            tvStudy.setTextColor(getResources().getColor(R.color.white));
            tvStudy.setText("加入学习");
        }

        //是否是免费

        if (bean.isFree()) {
            helper.getView(R.id.iv_free).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_free).setVisibility(View.GONE);
        }
        if (bean.isFree()) {
            helper.getView(R.id.iv_free).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_free).setVisibility(View.GONE);
        }

        // For a joined course, the button opens the detail page with this row's courseType.
        // Otherwise it starts the join request, whose answer comes back in showJoinStudyResult.
        tvStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getLessonLearnStatus() == 1) {
                    //去学习
                    CourseDetailActivity.start(getActivity(), bean.getModuleLessonId(), courseType);
                } else {
                    //加入学习

                    joinCourse(bean, courseType);

                }
            }
        });

        // Tapping the row sends a LessonInfo with statistic type 3 through likeCourse. It then
        // opens the detail page at once, without waiting for that request.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞
                LessonInfo info = new LessonInfo();
                info.setStatisticType(3);
                info.setModuleLessonId(bean.getModuleLessonId());
                info.setLessonId(bean.getLessonId());
                getP().likeCourse(info);

                CourseDetailActivity.start(getActivity(), bean.getModuleLessonId(), courseType);

            }
        });

    }


    /**
     * The popup and its view are reused. Each call refills balance, market price and sale price
     * from courseBean before showing.
     */
    private void showPaymentPopWindow(CourseBean courseBean, int courseType) {
        if (payPopWindow == null) {
            payPopWindow = new PopWindowHelper();
        }

        if (contentView == null) {
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_pay_course, null);
        }

        TextView tvBalance = contentView.findViewById(R.id.tv_balance);

        TextView tvMarketPrice = contentView.findViewById(R.id.tv_market_price);
        TextView tvSalePrice = contentView.findViewById(R.id.tv_sale_price);
        TextView tvPay = contentView.findViewById(R.id.tv_pay);
        tvBalance.setText(StringUtils.getStringNotNull(courseBean.getUseableMoney(), "-"));
        tvMarketPrice.setText(courseBean.getMarkedPrice());
        // OR-ing in STRIKE_THRU_TEXT_FLAG adds the strike-through and keeps the paint's other
        // flags.
        tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvSalePrice.setText(courseBean.getSalePrice());

        // enoughPay is true only when both balance and sale price are present and the balance
        // covers the price. Otherwise the pay button leads to recharge.
        if (courseBean.getUseableMoney() != null && courseBean.getSalePrice() != null) {
            // Both strings are parsed as doubles. Example: balance "50" and price "30" give "确认支付"
            // with enoughPay true, while balance "20" and price "30" give the recharge text with
            // enoughPay false.
            if (Double.parseDouble(courseBean.getUseableMoney()) >= Double.parseDouble(courseBean.getSalePrice())) {
                tvPay.setText("确认支付");
                enoughPay = true;
            } else {
                tvPay.setText("默点不足，前往充值");
                enoughPay = false;
            }
        } else {
            tvPay.setText("默点不足，前往充值");
            enoughPay = false;
        }

        // Shown at the bottom of llContainer with a mask. The close icon only dismisses. The pay
        // button dismisses and then either buys through the presenter or opens the recharge
        // screen, depending on the enoughPay value set just above.
        payPopWindow.with(getActivity())
                .setContentView(contentView)
                .setAnimStyle(R.style.bottomShowAnimStyle)
                .setNeedMask(true)
                .showAtLocation(llContainer, Gravity.BOTTOM, 0, 0)
                .setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payPopWindow.dimiss();
                    }
                })
                .setOnClickListener(R.id.tv_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payPopWindow.dimiss();
                        if (enoughPay) {
                            //余额充足--直接支付
                            getP().buyCourse(courseBean, courseType);
                        } else {
                            //余额不足--跳去充值
                            EChargeActivity.start(getActivity(), true);
                        }


                    }
                }).show();
    }

    @Override
    public void showBuyCourseResult(BaseModel model, CourseBean bean, int courseType) {
        // On success the bean is marked joined and only the adapter that matches courseType is
        // notified, so its button changes to "去学习". Then the detail page opens. A failed result
        // does nothing here.
        if (model.isSuccess()) {
            bean.setLessonLearnStatus(1);
            if (courseType == 1) {
                commonAdapter.notifyDataSetChanged();
            } else if (courseType == 2) {
                recommendAdapter.notifyDataSetChanged();
            }
            CourseDetailActivity.start(getActivity(), bean.getModuleLessonId(), courseType);
        }
    }


    /**
     * @param bean
     * @param courseType 1。代表平台推荐 2代表热门推荐
     */
    private void joinCourse(CourseBean bean, int courseType) {
        // The bean itself is handed to the presenter so that the same object comes back in
        // showJoinStudyResult and can be updated in place.
        JoinLessonVo vo = new JoinLessonVo(bean.getModuleLessonId(), bean.getLessonId(), courseType);
        getP().joinLesson(vo, bean);
    }

    @Override
    public void show(DropdownListView list) {
        // A list that is already open is animated out and unchecked before the new one opens, so
        // at most one dropdown shows at a time.
        if (currentDropdownList != null) {
            currentDropdownList.clearAnimation();
            currentDropdownList.startAnimation(dropdown_out);
            currentDropdownList.setVisibility(View.GONE);
            currentDropdownList.button.setChecked(false);
        }
        currentDropdownList = list;
        mask.setVisibility(View.VISIBLE);
        currentDropdownList.clearAnimation();
        currentDropdownList.startAnimation(dropdown_in);
        currentDropdownList.setVisibility(View.VISIBLE);
        currentDropdownList.button.setChecked(true);
        // Opening a menu collapses the app bar with animation. The tab bar is set to white
        // directly to match the collapsed state.
        appBarLayout.setExpanded(false, true);
        llTabBar.setBackgroundColor(getResources().getColor(R.color.white));

    }

    @Override
    public void hide() {
        // The mask is animated out only when a list was open. currentDropdownList ends up null in
        // every case.
        if (currentDropdownList != null) {
            currentDropdownList.clearAnimation();
            currentDropdownList.startAnimation(dropdown_out);
            currentDropdownList.setVisibility(View.GONE);
            currentDropdownList.button.setChecked(false);
            mask.clearAnimation();
            mask.startAnimation(dropdown_mask_out);
            mask.setVisibility(View.GONE);
        }
        currentDropdownList = null;
    }

    @Override
    public void onSelectionChanged(DropdownListView view) {
        // For the category list, the chosen value becomes categoryId, and the button is
        // highlighted only for a non-empty category. For the sort list, "1" or "2" is parsed into
        // sort. Example: picking "人气排序" sets sort to 2.
        DropdownItemObject current = view.current;
        if (view == dropdownAll) {
            categoryId = current.value;
            if (TextUtils.isEmpty(current.value)) {
                btAll.setSelectedColor(false);
            } else {
                btAll.setSelectedColor(true);
            }

        } else if (view == dropdownPopular) {
            sort = Integer.parseInt(current.value);
        }
        // Setting isRefresh before the request marks the coming result as a reload for setData in
        // showCourseList.
        isRefresh = true;
        getCourseList();
    }

    @Override
    public void showJoinStudyResult(BaseModel<CourseInfo> model, CourseBean bean, int courseType) {
        // On success: show a toast, mark the bean as joined, refresh the adapter that matches
        // courseType, and open the detail page.
        if (model.isSuccess()) {
            ToastUtil.showToast("加入学习成功");
            bean.setLessonLearnStatus(1);
            if (courseType == 1) {
                commonAdapter.notifyDataSetChanged();
            } else if (courseType == 2) {
                recommendAdapter.notifyDataSetChanged();
            }
            CourseDetailActivity.start(getActivity(), bean.getModuleLessonId(), courseType);
        } else if (model.code == -82) {

            CourseInfo courseInfo = model.data;
            bean.setUseableMoney(courseInfo.getUseableMoney());
            bean.setMarkedPrice(courseInfo.getMarkedPrice());
            bean.setSalePrice(courseInfo.getSalePrice());
            showPaymentPopWindow(bean, courseType);

        }
    }


}
