/*
 * Declares the single callback of a my-course catalog screen: the resource list of a
 * MyCourseDetailBean, delivered by MyCourseCatalogPresenter.
 */
package com.nornevan.perinataldoctor.ui.online.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.online.MyCourseDetailBean;
import com.nornevan.perinataldoctor.ui.online.presenter.MyCourseCatalogPresenter;

import java.util.List;

public interface MyCourseCatalogView extends IView<MyCourseCatalogPresenter> {

    void showCourseCatalog(List<MyCourseDetailBean.ResourceListBean> courseCatalog);
}
