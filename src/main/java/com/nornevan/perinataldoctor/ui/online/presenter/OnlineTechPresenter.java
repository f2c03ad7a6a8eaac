/*
 * Feeds OnlineTechFragment with banners, catalog entries, paged and recommended courses and live
 * videos, and forwards enrollment, like and purchase requests, each through one call to the online
 * or payment service. Banner, catalog, course and recommendation loads ignore both failures and
 * non-success replies, so the screen keeps whatever it showed before. Enrollment, purchase and the
 * live-video load apply the project's RxUtil helper before the API transformer, in place of the
 * library scheduler. Results reach the screen only through view callbacks, and no state is kept
 * between calls.
 */
package com.nornevan.perinataldoctor.ui.online.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.liveVideo.LiveVideoBean;
import com.nornevan.perinataldoctor.model.online.BannerBean;
import com.nornevan.perinataldoctor.model.online.CatalogBean;
import com.nornevan.perinataldoctor.model.online.CourseBean;
import com.nornevan.perinataldoctor.model.payment.CourseInfo;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.param.JoinLessonVo;
import com.nornevan.perinataldoctor.net.param.LessonInfo;
import com.nornevan.perinataldoctor.ui.online.OnlineTechFragment;
import com.nornevan.perinataldoctor.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class OnlineTechPresenter extends XPresent<OnlineTechFragment> {

    /**
     * Only a successful reply reaches showBannerList, and onFail is empty, so a network error
     * shows no message.
     */
    public void getBannerList(String cid) {
        Api.getOnlineService().getBannerList(cid)
                .compose(XApi.<BaseModel<List<BannerBean>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<BannerBean>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<List<BannerBean>>>() {
                    @Override
                    public void onNext(BaseModel<List<BannerBean>> res) {
                        if (res.isSuccess()) {
                            getV().showBannerList(res.data);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * This follows the same pattern as getBannerList: a successful reply passes the raw list to
     * showCatalog, and anything else is silent.
     */
    public void getCatalogList(int cid) {
        Api.getOnlineService().getCatalogList(cid)
                .compose(XApi.<BaseModel<List<CatalogBean>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<CatalogBean>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<List<CatalogBean>>>() {
                    @Override
                    public void onNext(BaseModel<List<CatalogBean>> catalogList) {
                        if (catalogList.isSuccess()) {
                            getV().showCatalog(catalogList.data);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }


    /**
     * The service receives page size, page number, category id, then the keyword or teacher id, in
     * that order; e.g. getCourseList(3, 1, 20, "x") sends 20, 1, 3, "x".
     */
    public void getCourseList(int cid, int pageNum, int pageSize, String keyWordOrTeacherID) {
        Api.getOnlineService().getCourseList(pageSize, pageNum, cid, keyWordOrTeacherID)
                .compose(XApi.<BaseModel<PageBean<CourseBean>>>getApiTransformer())
                .compose(XApi.<BaseModel<PageBean<CourseBean>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<PageBean<CourseBean>>>() {
                    @Override
                    public void onNext(BaseModel<PageBean<CourseBean>> res) {
                        if (res.isSuccess()) {
                            // Pager data is set before the list is shown, the reverse of the order
                            // in MyStudyPresenter, so setPagerParams sees the page before
                            // showCourseList runs.
                            getV().setPagerParams(res.data);
                            getV().showCourseList(res.data.list);
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Page size goes first, and only the list reaches the view, so recommendations carry no paging
     * state.
     */
    public void getRecommendCourse(int recommendCId, int pageSize) {
        Api.getOnlineService().getRecommendCourse(pageSize, recommendCId)
                .compose(XApi.<BaseModel<PageBean<CourseBean>>>getApiTransformer())
                .compose(XApi.<BaseModel<PageBean<CourseBean>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<PageBean<CourseBean>>>() {
                    @Override
                    public void onNext(BaseModel<PageBean<CourseBean>> res) {
                        if (res.isSuccess()) {
                            getV().showRecommendCourse(res.data.list);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Unlike the other loads, this one subscribes with two plain Consumers. The reply is handed
     * over whatever its isSuccess() says, together with the course and the module type read back
     * from joinLessonVo.
     */
    public void joinLesson(JoinLessonVo joinLessonVo, final CourseBean courseBean) {
        Api.getOnlineService().joinLearning(joinLessonVo)
                .compose(RxUtil.<BaseModel<CourseInfo>>rxFlowableHelper())
                .compose(XApi.<BaseModel<CourseInfo>>getApiTransformer())
                .subscribe(new Consumer<BaseModel<CourseInfo>>() {
                    @Override
                    public void accept(BaseModel<CourseInfo> baseModel) throws Exception {
                        getV().showJoinStudyResult(baseModel, courseBean, joinLessonVo.getModuleType());
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every error, whatever its cause, is reduced to this fixed message, so
                        // the real cause is not shown.
                        getV().showMsg("加入学习失败~");
                    }
                });
    }

    /**
     * A successful like produces no callback; only a failure reaches the screen, as its error
     * message.
     */
    public void likeCourse(LessonInfo lessonInfo) {
        Api.getOnlineService().likeCourse(lessonInfo)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {

                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });
    }

    public void getLiveVideoList() {
        // The arguments are fixed at 1 and 2, so every call sends the same request; the view
        // receives the list together with the total from the page data.
        Api.getPaymentService().getLiveVideoList(1, 2)
                .compose(RxUtil.<BaseModel<PageBean<LiveVideoBean>>>rxFlowableHelper())
                .compose(XApi.<BaseModel<PageBean<LiveVideoBean>>>getApiTransformer())
                .subscribe(new ApiSubscriber<BaseModel<PageBean<LiveVideoBean>>>() {
                    @Override
                    public void onNext(BaseModel<PageBean<LiveVideoBean>> liveVideoBeanBaseModel) {
                        if (liveVideoBeanBaseModel.isSuccess()) {
                            getV().showLiveVideoList(liveVideoBeanBaseModel.data.list, liveVideoBeanBaseModel.data.getTotal());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });
    }

    /**
     * The request body is built here from the course's module lesson id and lesson id plus the
     * given moduleType, so callers pass a course instead of a JoinLessonVo.
     */
    public void buyCourse(final CourseBean courseBean, final int moduleType) {
        JoinLessonVo joinLessonVo = new JoinLessonVo();
        joinLessonVo.setModuleType(moduleType);
        joinLessonVo.setModuleLessonId(courseBean.getModuleLessonId());
        joinLessonVo.setLessonId(courseBean.getLessonId());

        Api.getPaymentService().buyCourse(joinLessonVo)
                .compose(RxUtil.<BaseModel>rxFlowableHelper())
                .compose(XApi.<BaseModel>getApiTransformer())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModelBaseModel) {
                        // The reply is passed on regardless of isSuccess(), and courseBean and
                        // moduleType come back with it so the screen knows what was bought.
                        getV().showBuyCourseResult(baseModelBaseModel, courseBean, moduleType);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });
    }
}
