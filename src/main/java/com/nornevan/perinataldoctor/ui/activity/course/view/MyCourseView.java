/*
 * Defines the view side of the course list screen. On top of the IView methods, the presenter
 * delivers each fetched page through showCourseList.
 */
package com.nornevan.perinataldoctor.ui.activity.course.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.course.MyCourseBean;
import com.nornevan.perinataldoctor.ui.activity.course.presenter.MyCoursePresenter;

import java.util.List;

public interface MyCourseView extends IView<MyCoursePresenter> {
    void showCourseList(List<MyCourseBean> lessonList);
}
