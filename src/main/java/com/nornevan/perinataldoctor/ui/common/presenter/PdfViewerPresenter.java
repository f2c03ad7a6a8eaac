/*
 * Empty presenter typed to PdfViewerActivity through XPresent; it adds no logic.
 */
package com.nornevan.perinataldoctor.ui.common.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.nornevan.perinataldoctor.ui.common.PdfViewerActivity;

public class PdfViewerPresenter extends XPresent<PdfViewerActivity> {
}
