/*
 * Declares callbacks whose signatures match the ones OnlineTechPresenter invokes on its view:
 * banners, catalog, courses, recommendations, live videos, and the enrollment and purchase
 * replies.
 */
package com.nornevan.perinataldoctor.ui.online.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.liveVideo.LiveVideoBean;
import com.nornevan.perinataldoctor.model.online.BannerBean;
import com.nornevan.perinataldoctor.model.online.CatalogBean;
import com.nornevan.perinataldoctor.model.online.CourseBean;
import com.nornevan.perinataldoctor.model.payment.CourseInfo;
import com.nornevan.perinataldoctor.ui.online.presenter.OnlineTechPresenter;

import java.util.List;

public interface OnlineTechView extends IView<OnlineTechPresenter> {

    void showBannerList(List<BannerBean> bannerBeanList);

    void showCatalog(List<CatalogBean> catalogBeanList);

    void showCourseList(List<CourseBean> courseBeanList);

    /**
     * moduleType is the value read back from the enrollment request, so the screen can tell which
     * module the reply belongs to.
     */
    void showJoinStudyResult(BaseModel<CourseInfo> baseModel, CourseBean courseBean,int moduleType);

    void showRecommendCourse(List<CourseBean> recommendCourseList);

    /**
     * total is taken from the page data, separately from the size of the list passed alongside it.
     */
    void showLiveVideoList(List<LiveVideoBean> liveVideoBeanList, int total);

    void showBuyCourseResult(BaseModel baseModelBaseModel, CourseBean courseBean, int ModuleType);
}
