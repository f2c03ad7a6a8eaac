/*
 * View contract for the template edit screen: the presenter reports delete and save outcomes as
 * booleans.
 */
package com.nornevan.perinataldoctor.ui.template.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.ui.template.presenter.EditTemplatePresenter;

public interface EditTemplateView extends IView<EditTemplatePresenter> {

    void showDeleteTemplateResult(boolean result);

    void showAddTemplateResult(boolean result);
}
