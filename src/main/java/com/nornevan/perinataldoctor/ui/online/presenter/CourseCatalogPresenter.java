/*
 * Serves a CourseCatalogFragment: reads the last local learning record for a lesson, fetches a
 * course's resource catalog, and sends learning-status and resource-click reports to the online
 * service. Each network call goes through XApi's api transformer and scheduler before it
 * subscribes, and results reach the view through getV(). updateLearnStatus ignores both success
 * and failure. clickResource shows only failures. The catalog request shows the list on success
 * and the error text on failure.
 */
package com.nornevan.perinataldoctor.ui.online.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.dao.LearnRecordDao;
import com.nornevan.perinataldoctor.db.LearnRecordModel;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.online.CourseResourceBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.param.ResourceLearnVO;
import com.nornevan.perinataldoctor.net.param.StatisticInfo;
import com.nornevan.perinataldoctor.ui.online.CourseCatalogFragment;

import java.util.List;

public class CourseCatalogPresenter extends XPresent<CourseCatalogFragment> {
    //获取最近一节课记录
    public void getLastLearnCourse(String moduleLessonId) {
        // Reads synchronously from LearnRecordDao on the calling thread and hands whatever it
        // returns straight to the view.
        LearnRecordModel lastLearnRecord = LearnRecordDao.getLastLearnRecord(moduleLessonId);
        getV().showLastLearn(lastLearnRecord);
    }


    //更新学习进度到服务器
    public void updateLearnStatus(String moduleLessonId, String resourceId, int learnStatus) {
        // Packs the lesson id, resource id and status into one request object. Nothing is reported
        // back to the view, so a failed update goes unnoticed on screen.
        ResourceLearnVO resourceLearnVO = new ResourceLearnVO(moduleLessonId, resourceId, learnStatus);
        Api.getOnlineService().updateLearnStatus(resourceLearnVO).compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(BaseModel model) {
                    }
                });
    }

    //获取课程资源目录
    public void getCourseResource(String courseId) {
        Api.getOnlineService().getCourseResource(courseId).compose(XApi.<BaseModel<List<CourseResourceBean>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<CourseResourceBean>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<List<CourseResourceBean>>>() {
                    @Override
                    public void onNext(BaseModel<List<CourseResourceBean>> model) {
                        // A reply that arrives but is not a success shows nothing; only errors
                        // routed to onFail produce a message.
                        if (model.isSuccess()) {
                            getV().showCourseCatalog(model.data);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });
    }

    /**
     * Builds a StatisticInfo from the resource id, its business type and the lesson id, and posts
     * it as a click report; only a failure reaches the view, as a message.
     */
    public void clickResource(String resourceBusinessId, int businessType, String lessonId) {
        StatisticInfo statisticInfo = new StatisticInfo(resourceBusinessId, businessType, lessonId);
        Api.getOnlineService().clickResource(statisticInfo).compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel model) {
                        model.isSuccess();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });
    }
}
