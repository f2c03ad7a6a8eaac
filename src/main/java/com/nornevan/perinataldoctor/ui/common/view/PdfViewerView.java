/*
 * View contract typed to PdfViewerPresenter through IView; it declares no methods.
 */
package com.nornevan.perinataldoctor.ui.common.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.ui.common.presenter.PdfViewerPresenter;

public interface PdfViewerView extends IView<PdfViewerPresenter> {
}
