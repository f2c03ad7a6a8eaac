/*
 * Drives a CourseDetailActivity: loads course details and sends likes, joins and purchases to the
 * online and payment services. It also uploads locally stored learning records as status updates.
 * Detail, like and purchase replies go to their own view callbacks. joinLesson uses RxUtil's
 * helper with two plain consumers and reports any error as a fixed message. uploadLearnStatus
 * reads the pending records for a lesson, turns each record's played fraction into a status level
 * from 1 to 4, and sends one update per record through updateServerStatus, whose replies are only
 * logged.
 */
package com.nornevan.perinataldoctor.ui.online.presenter;

import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.dao.LearnRecordDao;
import com.nornevan.perinataldoctor.db.LearnRecordModel;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.online.CourseDetailBean;
import com.nornevan.perinataldoctor.model.payment.CourseInfo;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.param.JoinLessonVo;
import com.nornevan.perinataldoctor.net.param.LessonInfo;
import com.nornevan.perinataldoctor.net.param.ResourceLearnVO;
import com.nornevan.perinataldoctor.ui.online.CourseDetailActivity;
import com.nornevan.perinataldoctor.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CourseDetailPresenter extends XPresent<CourseDetailActivity> {
    //获取课程详情
    public void getCourseDetail(String lessonId, final int moduleType) {
        Api.getOnlineService().getCourseDetail(lessonId, moduleType)
                .compose(XApi.<BaseModel<CourseDetailBean>>getApiTransformer())
                .compose(XApi.<BaseModel<CourseDetailBean>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<CourseDetailBean>>() {
                    @Override
                    public void onNext(BaseModel<CourseDetailBean> model) {
                        // Non-success replies are dropped without telling the view; only errors
                        // routed to onFail show a message.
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
                        // The view gets only the success flag, so a rejected like and an accepted
                        // one differ only by that boolean; network errors go to onFail instead.
                        getV().showLikeCourseResult(model.isSuccess());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });
    }

    //加入学习
    public void joinLesson(final JoinLessonVo joinLessonVo) {
        // Uses RxUtil's helper instead of XApi's transformer, and any Throwable shows a fixed
        // message instead of the error's own text.
        Api.getOnlineService().joinLearning(joinLessonVo).compose(RxUtil.<BaseModel<CourseInfo>>rxFlowableHelper())
                .subscribe(new Consumer<BaseModel<CourseInfo>>() {
                    @Override
                    public void accept(BaseModel<CourseInfo> model) throws Exception {
                        // Passes the whole reply so the view can judge the outcome; the lesson id
                        // is read from the captured request object.
                        getV().showJoinStudyResult(model, joinLessonVo.getLessonId());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getV().showMsg("加入学习失败~");
                    }
                });
    }

    //更新没有提交到服务器的学习记录
    public void uploadLearnStatus(String moduleLessonId) {
        // Records for this lesson come from LearnRecordDao on the calling thread.
        List<LearnRecordModel> learnRecords = LearnRecordDao.getTryLearnRecord(moduleLessonId);
        ResourceLearnVO resourceLearnVO;
        // A null or empty record list returns before any request is sent.
        if (null != learnRecords && !learnRecords.isEmpty()) {
            resourceLearnVO = new ResourceLearnVO();
            resourceLearnVO.setLessonId(moduleLessonId);
        } else {
            return;
        }
        for (LearnRecordModel model : learnRecords) {
            resourceLearnVO = new ResourceLearnVO();
            resourceLearnVO.setLessonId(moduleLessonId);
            resourceLearnVO.setResourceBusinessId(model.getResourceBusinessId());
            // Multiplying by 1.0 forces floating-point division. For example, position 45000 and
            // duration 60000 gives 0.75. A duration of 0 gives Infinity, which maps to 4, or, when
            // position is also 0, NaN, which fails every comparison and maps to 1.
            double progress = model.getPosition() / (1.0 * model.getDuration());
            Log.e("info", "学习进度：" + progress);
            // The thresholds are strict: 0.85 gives 4, exactly 0.8 gives 3, 0.75 gives 3, exactly
            // 0.5 gives 2, 0.3 gives 2, and 0.1 or less gives 1.
            if (progress > 0.8) {
                resourceLearnVO.setResourceLearnStatus(4);
            } else if (progress > 0.5) {
                resourceLearnVO.setResourceLearnStatus(3);
            } else if (progress > 0.1) {
                resourceLearnVO.setResourceLearnStatus(2);
            } else {
                resourceLearnVO.setResourceLearnStatus(1);
            }
            // Sends one request per record without waiting for the previous one, so the updates
            // may finish in any order.
            updateServerStatus(resourceLearnVO);
        }
    }

    //更新课件学习状态
    private void updateServerStatus(ResourceLearnVO resourceLearnVO) {
        // The reply is only logged and failures are ignored. Nothing here touches the local
        // records or the view.
        Api.getOnlineService().updateLearnStatus(resourceLearnVO).compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel model) {
                        Log.e("info", "更新状态:" + model.isSuccess());
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    //购买课程
    public void buyCourse(final CourseDetailBean courseBean, final int courseType) {
        // Fills a JoinLessonVo with the course's module lesson id and lesson id plus the type
        // chosen by the caller.
        JoinLessonVo joinLessonVo = new JoinLessonVo();
        joinLessonVo.setModuleType(courseType);
        joinLessonVo.setModuleLessonId(courseBean.getModuleLessonId());
        joinLessonVo.setLessonId(courseBean.getLessonId());
        // Sent to the payment service through RxUtil's helper. The view receives the whole reply
        // together with the course and type, so it can act on the outcome.
        Api.getPaymentService().buyCourse(joinLessonVo).compose(RxUtil.<BaseModel>rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel model) {
                        getV().showBuyCourseResult(model, courseBean, courseType);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });
    }
}
