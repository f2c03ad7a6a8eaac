/*
 * Loads a lesson's detail for MyCourseDetailActivity and sends likes, passing results to the view
 * through getV(). The detail call uses RxUtil's helper, while the like call uses XApi's
 * transformer and scheduler. Neither checks whether the view is still attached before calling it.
 */
package com.nornevan.perinataldoctor.ui.online.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.online.MyCourseDetailBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.param.LessonInfo;
import com.nornevan.perinataldoctor.ui.online.MyCourseDetailActivity;
import com.nornevan.perinataldoctor.utils.RxUtil;

public class MyCourseDetailPresenter extends XPresent<MyCourseDetailActivity> {
    //获取我的课程详情
    public void getCourseDetail(String lessonId) {
        // Uses the single-argument getCourseDetail with only the lesson id. A non-success reply
        // shows nothing, and errors routed to onFail show the error's message.
        Api.getOnlineService().getCourseDetail(lessonId).compose(RxUtil.<BaseModel<MyCourseDetailBean>>rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel<MyCourseDetailBean>>() {
                    @Override
                    public void onNext(BaseModel<MyCourseDetailBean> model) {
                        if (model.isSuccess()) {
                            getV().showCourseDetail(model.data);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });

    }

    //点赞课程
    public void likeCourse(LessonInfo lessonInfo) {
        Api.getOnlineService().likeCourse(lessonInfo).compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel model) {
                        // The view receives only the success flag; network errors show the error
                        // message instead.
                        getV().showLikeCourseResult(model.isSuccess());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });
    }
}
