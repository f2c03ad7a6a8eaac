/*
 * Backs a CourseIntroduceFragment with three network calls: a page of recommended courses, a like,
 * and joining a course. Each request passes through XApi's api transformer and scheduler. Each
 * callback that touches the view first checks getV() for null, so a reply that arrives after the
 * view is gone is dropped. Failures of the recommendation load are ignored, and a successful like
 * shows nothing.
 */
package com.nornevan.perinataldoctor.ui.online.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.online.CourseBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.param.JoinLessonVo;
import com.nornevan.perinataldoctor.net.param.LessonInfo;
import com.nornevan.perinataldoctor.ui.online.CourseIntroduceFragment;

public class CourseIntroducePresenter extends XPresent<CourseIntroduceFragment>{

    public void getRecommendCourse(int pageNum,int pageSize,String keyword){
        // Arguments go in the order pageSize, pageNum, the fixed value 2, then keyword, which is
        // not the pageNum-first order of this method's own parameters.
        Api.getOnlineService().getPopularCourse(pageSize,pageNum,2,keyword)
                .compose(XApi.<BaseModel<PageBean<CourseBean>>>getApiTransformer())
                .compose(XApi.<BaseModel<PageBean<CourseBean>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<PageBean<CourseBean>>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BaseModel<PageBean<CourseBean>>pageBean) {
                        // The view may be detached by the time the reply arrives; returning here
                        // avoids calling methods on null.
                        if(getV() == null){
                            return;
                        }
                        if(pageBean.isSuccess()){
                            // Only the page's list field is passed on; a non-success reply shows
                            // nothing.
                            getV().showCourseList(pageBean.data.list);
                        }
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

                    }

                    @Override
                    protected void onFail(NetError error) {
                        if(getV() == null){
                            return;
                        }
                        getV().showMsg(error.getMessage());
                    }
                });
    }

    //加入课程
    public void joinLesson(JoinLessonVo joinLessonVo,final CourseBean bean){
        // The bean is captured so the view can tell which course the join result belongs to.
        Api.getOnlineService().joinLearning(joinLessonVo)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {

                    @Override
                    public void onNext(BaseModel model) {
                        if(getV() == null){
                            return;
                        }
                        // Passes the whole reply, so the view decides what a non-success join
                        // means.
                        getV().showJoinStudyResult(model,bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        if(getV() == null){
                            return;
                        }
                        getV().showMsg(error.getMessage());
                    }
                });
    }

}
