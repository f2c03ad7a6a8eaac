/*
 * Creates or edits one monitoring record of a case and uploads it, with any images, as a multipart
 * request. loadData copies an existing record and its images into the bound fields and the view.
 * It then registers a callback so that any change to the three text fields re-runs
 * checkSaveEnable. saveData turns the view's images into request items via getImageRequest and
 * chooses the add or edit call by whether the record has an id. On success it posts
 * PlanRefreshEvent and finishes the view. Both bean and id are set by the caller, and a null bean
 * means a new record.
 */
package com.nornevan.perinataldoctor.ui.activity.plan.presenter;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.google.gson.Gson;
import com.nornevan.perinataldoctor.databinding.StringObservableField;
import com.nornevan.perinataldoctor.eventbus.PlanRefreshEvent;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.ImageBean;
import com.nornevan.perinataldoctor.model.PlanDetailBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.request.MonitorHistoryParam;
import com.nornevan.perinataldoctor.ui.activity.plan.activity.EditMonitorHistoryActivity;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class EditMonitorHistoryPresenter extends XPresent<EditMonitorHistoryActivity> {
    public StringObservableField timeText = new StringObservableField();
    public StringObservableField exceptionType = new StringObservableField();
    public StringObservableField resultText = new StringObservableField();
    /**
     * Record being edited. When it is null or has no caseMonitoringRecordId, saveData sends an add
     * request instead of an edit.
     */
    public  PlanDetailBean.CaseMonitoringRecordListDTO bean;
    /**
     * Case id, sent as doctorCaseId in every save request.
     */
    public String id;

    public void loadData() {
        if (bean != null) {
            timeText.set(bean.getRecordTime());
            exceptionType.set(bean.getAbnormalType());
            resultText.set(bean.getRecordResult());
            // Images are pushed to the view only when the record has some. Each ImageBean keeps
            // its server image id, so that getImageRequest can later tell kept server images from
            // newly picked local files.
            if (!Kits.Empty.check(bean.getImageList())) {
                List<ImageBean> imageBeans = new ArrayList<>();
                PlanDetailBean.CaseMonitoringRecordListDTO.ImageListDTO dto;
                for (int i = 0, n = bean.getImageList().size(); i < n; i++) {
                    dto = bean.getImageList().get(i);
                    ImageBean imageBean = new ImageBean(dto.getImageUrl());
                    imageBean.setId(dto.getCaseMonitoringRecordImageId());
                    imageBeans.add(imageBean);
                }
                getV().loadImageData(imageBeans);
            }
        }
        // 任一输入变化时重新判断保存按钮是否可用
        ObservableField<String> field = new ObservableField<>(timeText, exceptionType, resultText);
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                checkSaveEnable();
            }
        });
    }

    /**
     * Saving is allowed when at least one of time, abnormal type or result is non-empty, or the
     * view holds at least one image. For example, with no text and one picked image the button is
     * enabled. Image changes are not among the observed fields.
     */
    public void checkSaveEnable() {
        getV().setSaveEnable(!TextUtils.isEmpty(timeText.get()) ||
                !TextUtils.isEmpty(exceptionType.get()) ||
                !TextUtils.isEmpty(resultText.get()) ||
                !Kits.Empty.check(getV().getImages())
        );
    }

    public void saveData() {
        getV().showLoading();
        Flowable<BaseModel<Object>> flowable;
        // Add path: used when there is no existing record id.
        if (bean == null || bean.getCaseMonitoringRecordId() == null) {
            // The view's image list is read when this line runs, while the conversion and the
            // multipart body are built later, when addRequest subscribes.
            flowable = Flowable.just(getV().getImages())
                    .map(this::getImageRequest)
                    .flatMap(imageRequests -> {
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        MonitorHistoryParam param = new MonitorHistoryParam();
                        param.setDoctorCaseId(id);
                        param.setAbnormalType(StringUtils.getStringOrNull(exceptionType.get()));
                        param.setRecordTime(StringUtils.getStringOrNull(timeText.get()));
                        param.setRecordResult(StringUtils.getStringOrNull(resultText.get()));
                        for (int i = 0; i < imageRequests.size(); i++) {
                            MonitorHistoryParam.ImageBaseStrDTO dto = imageRequests.get(i);
                            File file = new File(dto.getImageBase());
                            RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
                            // Each image goes as its own file part, all named imageFiles and typed
                            // image/jpg, using the file's own name.
                            builder.addFormDataPart("imageFiles", file.getName(), body);
                        }
                        // All record fields travel as one JSON string part named
                        // caseMonitoringRecordStr next to the file parts.
                        builder.addFormDataPart("caseMonitoringRecordStr", new Gson().toJson(param));
                        return Api.getPlanService().addMonitorHistory(builder.build());
                    });
        } else {
            flowable = Flowable.just(getV().getImages())
                    .map(this::getImageRequest)
                    .flatMap(imageRequests -> {
                        MonitorHistoryParam param = new MonitorHistoryParam();
                        param.setDoctorCaseId(id);
                        // Edit path: the existing record id tells the server which record to
                        // update.
                        param.setCaseMonitoringRecordId(bean.getCaseMonitoringRecordId());
                        param.setAbnormalType(StringUtils.getStringOrNull(exceptionType.get()));
                        param.setRecordTime(StringUtils.getStringOrNull(timeText.get()));
                        param.setRecordResult(StringUtils.getStringOrNull(resultText.get()));
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        MonitorHistoryParam.ImageBaseStrDTO dto;
                        ArrayList<String> ids = new ArrayList<>();
                        for (int i = 0; i < imageRequests.size(); i++) {
                            dto = imageRequests.get(i);
                            // Images that already have a server id are not uploaded again; their
                            // ids are collected into imageBaseStr instead. For example, two kept
                            // images and one new one give an id list of size 2 and a single
                            // imageFiles part.
                            if (!Kits.Empty.check(dto.getCaseMonitoringRecordImageId())) {
                                ids.add(dto.getCaseMonitoringRecordImageId());
                                continue;
                            }
                            File file = new File(dto.getImageBase());
                            RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
                            builder.addFormDataPart("imageFiles", file.getName(), body);
                        }
                        param.setImageBaseStr(ids);
                        builder.addFormDataPart("caseMonitoringRecordStr", new Gson().toJson(param));
                        return Api.getPlanService().editMonitorHistory(builder.build());
                    });
        }
        // addRequest subscribes to the chosen flowable, and onFinish hides the loading indicator
        // shown at the start of saveData.
        addRequest(flowable, new OnResultListener<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> result) {
                // On success, PlanRefreshEvent is broadcast so that subscribers reload, and then
                // the screen closes. Otherwise the server's message is shown and the form stays
                // open.
                if (result.isSuccess()) {
                    EventBus.getDefault().post(new PlanRefreshEvent());
                    ToastUtil.showToast("保存成功");
                    getV().finish();
                } else {
                    ToastUtil.showModelToast(result);
                }
            }

            @Override
            public void onError(Throwable error) {
                ToastUtil.showErrorToast(error);
            }

            @Override
            public void onFinish() {
                getV().dismissLoading();
            }
        });
    }


    /**
     * Converts view images into request items. An image without an id keeps only its local path in
     * imageBase, and one with an id keeps only caseMonitoringRecordImageId. A null or empty list
     * gives an empty result, so no image parts are sent.
     */
    private ArrayList<MonitorHistoryParam.ImageBaseStrDTO> getImageRequest(List<ImageBean> list) {
        ArrayList<MonitorHistoryParam.ImageBaseStrDTO> imageRequests = new ArrayList<>();
        if (Kits.Empty.check(list)) {
            return imageRequests;
        }
        for (ImageBean bean : list) {
            MonitorHistoryParam.ImageBaseStrDTO dto = new MonitorHistoryParam.ImageBaseStrDTO();
            if (Kits.Empty.check(bean.getId())) {
                dto.setImageBase(bean.getImagePath());
            } else {
                dto.setCaseMonitoringRecordImageId(bean.getId());
            }
            imageRequests.add(dto);
        }
        return imageRequests;
    }
}
