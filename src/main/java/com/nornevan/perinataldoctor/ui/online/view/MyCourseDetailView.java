/*
 * Declares what a my-course detail screen receives from MyCourseDetailPresenter: the course detail
 * and whether the course is liked.
 */
package com.nornevan.perinataldoctor.ui.online.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.online.MyCourseDetailBean;
import com.nornevan.perinataldoctor.ui.online.presenter.MyCourseDetailPresenter;

public interface MyCourseDetailView extends IView<MyCourseDetailPresenter> {

    void showCourseDetail(MyCourseDetailBean courseDetailBean);

    void showLikeCourseResult(boolean isLike);
}
