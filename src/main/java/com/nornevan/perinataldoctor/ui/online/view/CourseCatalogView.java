/*
 * Declares the callbacks a course catalog screen receives from CourseCatalogPresenter: the last
 * learning record and the list of course resources.
 */
package com.nornevan.perinataldoctor.ui.online.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.db.LearnRecordModel;
import com.nornevan.perinataldoctor.model.online.CourseResourceBean;
import com.nornevan.perinataldoctor.ui.online.presenter.CourseCatalogPresenter;

import java.util.List;

public interface CourseCatalogView extends IView<CourseCatalogPresenter> {

    void showLastLearn(LearnRecordModel studyRec);

    void showCourseCatalog(List<CourseResourceBean> courseCatalog);
}
