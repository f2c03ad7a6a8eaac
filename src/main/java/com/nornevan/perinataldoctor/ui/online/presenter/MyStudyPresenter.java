/*
 * Loads the user's paged course list, enrolls the user in a course and deletes study entries, each
 * through one call to the online service, with the reply handed to MyStudyActivity. Every call
 * runs through the library's API transformer and scheduler and then lands in onNext or onFail.
 * getCourseList drops replies whose isSuccess() is false, while the other two methods pass the
 * reply or its flag on to the screen.
 */
package com.nornevan.perinataldoctor.ui.online.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.dao.LearnRecordDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.online.CourseBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.param.JoinLessonVo;
import com.nornevan.perinataldoctor.ui.online.MyStudyActivity;

import java.util.List;

public class MyStudyPresenter extends XPresent<MyStudyActivity> {

    /**
     * The service takes the page size before the page number, so the two arguments are swapped on
     * the way in; e.g. getCourseList(2, 10) sends 10, then 2.
     */
    public void getCourseList(int pageNum, int pageSize) {
        Api.getOnlineService().getMyCourse(pageSize, pageNum)
                .compose(XApi.<BaseModel<PageBean<CourseBean>>>getApiTransformer())
                .compose(XApi.<BaseModel<PageBean<CourseBean>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<PageBean<CourseBean>>>() {
                    @Override
                    public void onNext(BaseModel<PageBean<CourseBean>> res) {
                        if (res.isSuccess()) {
                            // The list is shown before the pager data is set, and a reply whose
                            // isSuccess() is false updates neither.
                            getV().showCourseList(res.data.list);
                            getV().setPagerParams(res.data);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });
    }

    /**
     * courseBean is not sent to the server; it is only carried through to the result callback so
     * the screen knows which course the reply belongs to.
     */
    public void joinLesson(JoinLessonVo joinLessonVo, final CourseBean courseBean) {
        Api.getOnlineService().joinLearning(joinLessonVo)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        // If the screen has been detached, the reply is ignored rather than
                        // calling into a null view.
                        if (getV() == null)
                            return;

                        // The whole reply goes to the screen whether or not it succeeded, so the
                        // screen decides how to treat a refused enrollment.
                        getV().showJoinStudyResult(baseModel, courseBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        if (getV() == null)
                            return;

                        getV().showMsg(error.getMessage());
                    }
                });
    }

    public void deleteMyStudy(List<String> ids) {
        Api.getOnlineService().deleteMyStudy(ids)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        // The screen receives only the success flag. Local learning records for
                        // every id are removed only when isSuccess() is true.
                        getV().showDeleteResult(baseModel.isSuccess());

                        //清空本地学习记录记录
                        if (baseModel.isSuccess()) {
                            for (String id : ids) {
                                LearnRecordDao.deleteLearnRecord(id);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request only shows the error message and leaves the local
                        // learning records as they are.
                        getV().showMsg(error.getMessage());
                    }
                });
    }

}
