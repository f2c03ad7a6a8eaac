/*
 * Looks up every view MyCourseDetailActivity needs from a root view, stores each in the activity's
 * matching field with the type that field declares, and routes taps on five of them to the
 * activity's single onClicked handler. The constructor must run after the activity's layout is in
 * place, since each lookup throws when its id is absent. The five clickable views are also kept
 * here so unbind can detach their listeners. unbind then clears every field it set and may be
 * called only once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.view.NoScrollViewPager;
import com.nornevan.perinataldoctor.ui.view.videoPlayer.CourseVideoPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared, which is how a second unbind
   * call is detected.
   */
  private MyCourseDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the other four *View fields follow the
   * same pattern.
   */
  private View ivShareView;

  private View flIntroduceView;

  private View flCatalogView;

  private View ivLikeView;

  private View tvAttendView;

  @UiThread
  public MyCourseDetailActivity_ViewBinding(MyCourseDetailActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity window are
    // found, not only those inside a content child.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseDetailActivity_ViewBinding(final MyCourseDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast for its field, saved for
    // unbind, then given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvLearnCount = Utils.findRequiredViewAsType(source, R.id.tv_learn_count, "field 'tvLearnCount'", TextView.class);
    // The description string is what appears in the exception message if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClicked'");
    // castView throws with a message naming the field if the found view is not an ImageView,
    // instead of leaving a ClassCastException for later use.
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // The debounced listener keeps rapid repeated taps from each reaching onClicked. onClicked
    // receives the tapped view, so it can branch on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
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
    // ivLike is bound as a LottieAnimationView, so the activity can play an animation on it as
    // well as take taps.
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
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", TagFlowLayout.class);
    // tv_attend has a click handler but no activity field, so the view is kept only here for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.tv_attend, "method 'onClicked'");
    tvAttendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseDetailActivity target = this.target;
    // Reading target into a local and then nulling the field makes any later unbind call fail here
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views of a layout that is being
    // torn down.
    target.tvTitle = null;
    target.toolbar = null;
    target.llContainer = null;
    target.tvCourseTitle = null;
    target.llTeacher = null;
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
    target.flowLayout = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity
    // through the captured target.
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
