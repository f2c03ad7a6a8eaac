/*
 * Declares study-list callbacks whose signatures match the calls MyStudyPresenter makes: the
 * course list, the delete success flag and the enrollment reply.
 */
package com.nornevan.perinataldoctor.ui.online.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.online.CourseBean;
import com.nornevan.perinataldoctor.ui.online.presenter.MyStudyPresenter;

import java.util.List;

public interface MyStudyView extends IView<MyStudyPresenter> {

    void showCourseList(List<CourseBean> courseBeanList);

    void showDeleteResult(boolean isSuccess);

    void showJoinStudyResult(BaseModel baseModel, CourseBean courseBean);
}
