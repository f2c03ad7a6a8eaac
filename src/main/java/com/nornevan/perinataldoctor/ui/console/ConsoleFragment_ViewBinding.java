/*
 * Wires a ConsoleFragment to its layout. The constructor looks up each required view by id, casts
 * it into a fragment field, and gives seven clickable views a debouncing listener that forwards to
 * the fragment's single onViewClicked. Those seven views are also kept in this object's own
 * fields, so unbind can detach their listeners later. The fragment reference is the shared state:
 * construction sets it and unbind clears it first. Construction belongs on the UI thread, and
 * unbind may run only once, because a second call throws.
 */
package com.nornevan.perinataldoctor.ui.console;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.why168.LoopViewPagerLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.view.CircleImageView;
import com.nornevan.perinataldoctor.ui.view.tab.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsoleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. Unbind nulls it, and a null value is what marks the binding
   * as cleared.
   */
  private ConsoleFragment target;

  /**
   * Each ...ClickView field holds the same View instance that was cast into the fragment, kept
   * here only so unbind can remove its click listener.
   */
  private View tvFetalClickView;

  private View tvInquiryClickView;

  private View tvCourseClickView;

  private View rlDoctorInfoClickView;

  private View tvHealthInquiryClickView;

  private View tvFollowInquiryClickView;

  private View tvMultipleClickView;

  @UiThread
  public ConsoleFragment_ViewBinding(final ConsoleFragment target, View source) {
    this.target = target;

    // Reused for each clickable view between lookup and cast, because that view needs a typed
    // field reference, a stored reference and a listener.
    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has another type, so every id bound here must exist in the inflated layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cvLogo = Utils.findRequiredViewAsType(source, R.id.cv_logo, "field 'cvLogo'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    // Clickable views are found untyped first, so one instance can be cast for the field, stored
    // for unbind and given a listener. The description names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.tv_fetal, "field 'tvFetal' and method 'onViewClicked'");
    target.tvFetal = Utils.castView(view, R.id.tv_fetal, "field 'tvFetal'", TextView.class);
    tvFetalClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks. All seven listeners call the same
    // onViewClicked, which has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inquiry, "field 'tvInquiry' and method 'onViewClicked'");
    target.tvInquiry = Utils.castView(view, R.id.tv_inquiry, "field 'tvInquiry'", TextView.class);
    tvInquiryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    tvCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.ivVerifyStatus = Utils.findRequiredViewAsType(source, R.id.iv_verify_status, "field 'ivVerifyStatus'", ImageView.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", LoopViewPagerLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvEmptyWork = Utils.findRequiredViewAsType(source, R.id.tv_empty_work, "field 'tvEmptyWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_doctorInfo, "field 'rlDoctorInfo' and method 'onViewClicked'");
    target.rlDoctorInfo = Utils.castView(view, R.id.rl_doctorInfo, "field 'rlDoctorInfo'", RelativeLayout.class);
    rlDoctorInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_health_inquiry, "field 'tvHealthInquiry' and method 'onViewClicked'");
    target.tvHealthInquiry = Utils.castView(view, R.id.tv_health_inquiry, "field 'tvHealthInquiry'", TextView.class);
    tvHealthInquiryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHealthInquiry = Utils.findRequiredViewAsType(source, R.id.rl_health_inquiry, "field 'rlHealthInquiry'", RelativeLayout.class);
    target.tvHealthInquiryRad = Utils.findRequiredViewAsType(source, R.id.tv_health_inquiry_rad, "field 'tvHealthInquiryRad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow_inquiry, "field 'tvFollowInquiry' and method 'onViewClicked'");
    target.tvFollowInquiry = Utils.castView(view, R.id.tv_follow_inquiry, "field 'tvFollowInquiry'", TextView.class);
    tvFollowInquiryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple, "field 'tvMultiple' and method 'onViewClicked'");
    target.tvMultiple = Utils.castView(view, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
    tvMultipleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvUtil binds to R.id.rv_unit, whose id does not match the field name, so a layout change
    // must follow the id.
    target.rvUtil = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'rvUtil'", RecyclerView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_top, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsoleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the fragment's references to the old view hierarchy. After
    // unbind the fragment must not use these fields until a new binding is made.
    target.tvTitle = null;
    target.toolbar = null;
    target.cvLogo = null;
    target.tvUsername = null;
    target.tvHospital = null;
    target.tvFetal = null;
    target.tvInquiry = null;
    target.tvCourse = null;
    target.viewPager = null;
    target.tvDepartment = null;
    target.tvJob = null;
    target.ivVerifyStatus = null;
    target.vpBanner = null;
    target.appBarLayout = null;
    target.tvEmptyWork = null;
    target.rlDoctorInfo = null;
    target.coordinatorLayout = null;
    target.smartRefreshLayout = null;
    target.llCard = null;
    target.tvHealthInquiry = null;
    target.rlHealthInquiry = null;
    target.tvHealthInquiryRad = null;
    target.tvFollowInquiry = null;
    target.tvMultiple = null;
    target.rvUtil = null;
    target.slidingTabLayout = null;

    // Each anonymous listener captures the fragment. Clearing the listeners and the stored views
    // removes that reference from the views.
    tvFetalClickView.setOnClickListener(null);
    tvFetalClickView = null;
    tvInquiryClickView.setOnClickListener(null);
    tvInquiryClickView = null;
    tvCourseClickView.setOnClickListener(null);
    tvCourseClickView = null;
    rlDoctorInfoClickView.setOnClickListener(null);
    rlDoctorInfoClickView = null;
    tvHealthInquiryClickView.setOnClickListener(null);
    tvHealthInquiryClickView = null;
    tvFollowInquiryClickView.setOnClickListener(null);
    tvFollowInquiryClickView = null;
    tvMultipleClickView.setOnClickListener(null);
    tvMultipleClickView = null;
  }
}
