/*
 * Presenter for CourseCatalogFragment with no behavior beyond what XPresent provides.
 */
package com.nornevan.perinataldoctor.ui.online.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.nornevan.perinataldoctor.ui.online.CourseCatalogFragment;

public class MyCourseCatalogPresenter extends XPresent<CourseCatalogFragment> {
}
