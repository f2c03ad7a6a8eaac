/*
 * Connects CourseDetailActivity to its layout. The constructor looks up each view by id in the
 * source view, casts it to the field's type and stores it on the activity. It also puts click
 * listeners on five views, and all five forward to the activity's single onClicked(View) handler.
 * Those five clicked views are also kept here so unbind can detach their listeners. The
 * constructor must run after the activity's layout is set, and unbind may run only once; it clears
 * both the activity's view fields and this object's references.
 */
package com.nornevan.perinataldoctor.ui.online;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.view.videoPlayer.CourseVideoPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private CourseDetailActivity target;

  /**
   * Views that got a click listener, kept only so unbind can remove it; tvAttendView has no
   * matching activity field.
   */
  private View ivShareView;
  private View flIntroduceView;
  private View flCatalogView;
  private View ivLikeView;
  private View tvAttendView;

  /**
   * Binds against the window's decor view, so every id below must be found somewhere in the
   * activity's content.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each view that also gets a click listener, so one instance can be cast
    // into a field and also stored for unbind.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.tvInstitutions = Utils.findRequiredViewAsType(source, R.id.tv_institutions, "field 'tvInstitutions'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvLearnCount = Utils.findRequiredViewAsType(source, R.id.tv_learn_count, "field 'tvLearnCount'", TextView.class);
    // Looked up once as a plain View and then cast, because the same instance serves the field,
    // the listener and ivShareView.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks. The handler receives the
    // clicked view, so onClicked can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvIntroduceTitle = Utils.findRequiredViewAsType(source, R.id.tv_introduce_title, "field 'tvIntroduceTitle'", TextView.class);
    target.tvIndicatorIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_indicator_introduce, "field 'tvIndicatorIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_introduce, "field 'flIntroduce' and method 'onClicked'");
    target.flIntroduce = Utils.castView(view, R.id.fl_introduce, "field 'flIntroduce'", FrameLayout.class);
    flIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvCatalogTitle = Utils.findRequiredViewAsType(source, R.id.tv_catalog_title, "field 'tvCatalogTitle'", TextView.class);
    target.tvIndicatorCatalog = Utils.findRequiredViewAsType(source, R.id.tv_indicator_catalog, "field 'tvIndicatorCatalog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_catalog, "field 'flCatalog' and method 'onClicked'");
    target.flCatalog = Utils.castView(view, R.id.fl_catalog, "field 'flCatalog'", FrameLayout.class);
    flCatalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClicked'");
    // The like control is typed as LottieAnimationView, so the activity's field exposes animation
    // calls, not only image calls.
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", LottieAnimationView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", CourseVideoPlayer.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivFreeTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivFreeTag'", ImageView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    // The attend button gets only a listener and no activity field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.tv_attend, "method 'onClicked'");
    tvAttendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  /**
   * May be called at most once. Afterwards the activity's bound fields are null, so any later use
   * of them must check for null first.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second call fails here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so the guard above holds for any later call.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.llContainer = null;
    target.tvCourseTitle = null;
    target.tvDoctor = null;
    target.tvInstitutions = null;
    target.divider = null;
    target.tvLearnCount = null;
    target.ivShare = null;
    target.viewPager = null;
    target.smartRefreshLayout = null;
    target.tvIntroduceTitle = null;
    target.tvIndicatorIntroduce = null;
    target.flIntroduce = null;
    target.tvCatalogTitle = null;
    target.tvIndicatorCatalog = null;
    target.flCatalog = null;
    target.llTab = null;
    target.ivLike = null;
    target.videoPlayer = null;
    target.tvLikeCount = null;
    target.ivBg = null;
    target.llBottom = null;
    target.ivFreeTag = null;
    target.rlPrice = null;
    target.tvSalePrice = null;
    target.tvMarketPrice = null;

    // Listeners are removed as well as references, because each anonymous listener holds the
    // activity and would otherwise keep it reachable through these views.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    flIntroduceView.setOnClickListener(null);
    flIntroduceView = null;
    flCatalogView.setOnClickListener(null);
    flCatalogView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    tvAttendView.setOnClickListener(null);
    tvAttendView = null;
  }
}
