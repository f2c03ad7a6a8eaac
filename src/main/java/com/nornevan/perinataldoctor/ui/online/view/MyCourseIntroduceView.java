/*
 * Binds IView to MyCourseIntroducePresenter without declaring any callbacks of its own.
 */
package com.nornevan.perinataldoctor.ui.online.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.ui.online.presenter.MyCourseIntroducePresenter;

public interface MyCourseIntroduceView extends IView<MyCourseIntroducePresenter> {
}
