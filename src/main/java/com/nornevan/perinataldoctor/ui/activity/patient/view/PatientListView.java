/*
 * Declares the single callback through which a loaded page of patients is shown.
 */
package com.nornevan.perinataldoctor.ui.activity.patient.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.patient.PatientListBean;
import com.nornevan.perinataldoctor.ui.activity.patient.presenter.PatientListPresenter;

import java.util.List;

public interface PatientListView extends IView<PatientListPresenter> {

    /**
     * 显示患者列表
     */
    void showPatientList(List<PatientListBean> list);
}
