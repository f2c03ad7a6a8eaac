package com.nornevan.perinataldoctor.ui.activity.certificate.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.nornevan.perinataldoctor.ui.activity.certificate.activity.MyCertificateActivity;

/**
 * Forwards a share request, along with its type, straight to the activity's downloadImage.
 */
public class MyCertificatePresenter extends XPresent<MyCertificateActivity> {
    public void showShare(int type) {
        getV().downloadImage(type);
    }
}
