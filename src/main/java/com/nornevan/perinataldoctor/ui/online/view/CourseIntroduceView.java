/*
 * Declares the callbacks of a course introduction screen bound to CourseIntroducePresenter: a
 * course list, and an enrollment reply paired with the course it concerns.
 */
package com.nornevan.perinataldoctor.ui.online.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.online.CourseBean;
import com.nornevan.perinataldoctor.ui.online.presenter.CourseIntroducePresenter;

import java.util.List;

public interface CourseIntroduceView extends IView<CourseIntroducePresenter> {

    void showCourseList(List<CourseBean> courseBeanList);

    void showJoinStudyResult(BaseModel baseModel, CourseBean courseBean);
}
