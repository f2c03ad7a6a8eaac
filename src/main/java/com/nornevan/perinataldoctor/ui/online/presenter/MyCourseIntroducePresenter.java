/*
 * Presenter for MyCourseIntroduceFragment that adds nothing to what XPresent provides.
 */
package com.nornevan.perinataldoctor.ui.online.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.nornevan.perinataldoctor.ui.online.MyCourseIntroduceFragment;

public class MyCourseIntroducePresenter extends XPresent<MyCourseIntroduceFragment> {
}
