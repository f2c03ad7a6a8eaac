/*
 * Requests one page of the user's courses from the online service and sends the outcome to
 * MyCourseActivity. A successful response hands the page's list to showCourseList and then the
 * whole page object to setPagerParams. Both a response that is not a success and a network failure
 * end in showMsg, which on the activity also stops the refresh indicator.
 */
package com.nornevan.perinataldoctor.ui.activity.course.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.course.MyCourseBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.course.MyCourseActivity;

public class MyCoursePresenter extends XPresent<MyCourseActivity> {
    public void getCourseList(int pageNumber, int pageSize) {
        addRequest(Api.getOnlineService().getCourseList(pageNumber,pageSize), new ApiSubscriber<BaseModel<PageBean<MyCourseBean>>>() {
            @Override
            public void onNext(BaseModel<PageBean<MyCourseBean>> t) {
                // When getV() returns null, the response is dropped and no view method is called.
                if (getV() == null) return;
                // A response that is not a success shows its message instead of a list.
                if (t.isSuccess()) {
                    getV().showCourseList(t.data.list);
                    // The list is shown first, and only after that is the paging information
                    // passed to the view.
                    getV().setPagerParams(t.data);
                } else {
                    getV().showMsg(t.getMessage());
                }
            }

            @Override
            protected void onFail(NetError error) {
                if (getV() == null) return;
                getV().showMsg(error.getMessage());
            }
        });
    }
}
