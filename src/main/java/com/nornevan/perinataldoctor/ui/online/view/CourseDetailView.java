/*
 * Declares the callbacks a course detail screen receives from CourseDetailPresenter: detail data,
 * like state, and the enrollment and purchase replies.
 */
package com.nornevan.perinataldoctor.ui.online.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.online.CourseDetailBean;
import com.nornevan.perinataldoctor.model.payment.CourseInfo;
import com.nornevan.perinataldoctor.ui.online.presenter.CourseDetailPresenter;

public interface CourseDetailView extends IView<CourseDetailPresenter> {

    void showCourseDetail(CourseDetailBean courseDetailBean);

    void showLikeCourseResult(boolean isLike);

    /**
     * The enrollment reply arrives with a buy type string instead of the course itself.
     */
    void showJoinStudyResult(BaseModel<CourseInfo> baseModel ,String buyType);

    void showBuyCourseResult(BaseModel baseModel, CourseDetailBean courseBean, int moduleType);
}
