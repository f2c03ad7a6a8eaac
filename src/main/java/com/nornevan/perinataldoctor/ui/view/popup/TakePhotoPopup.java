package com.nornevan.perinataldoctor.ui.view.popup;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.nornevan.perinataldoctor.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet offering "take a photo" or "choose from album". Either choice closes the sheet and
 * then calls the TakePhotoCallback.
 */
public class TakePhotoPopup extends BasePopupWindow implements View.OnClickListener {

    private TakePhotoCallback takePhotoCallback;

    public TakePhotoPopup(Activity context) {
        super(context);
        findViewById(R.id.tv_take_picture).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setTakePhotoCallback(TakePhotoCallback takePhotoCallback) {
        this.takePhotoCallback = takePhotoCallback;
    }

    @Override
    protected Animation initShowAnimation() {
        return slide(1f, 0f);
    }

    @Override
    protected Animation initExitAnimation() {
        return slide(0f, 1f);
    }

    /**
     * Vertical slide measured in heights of the sheet: 1 is just below its resting place.
     */
    static Animation slide(float from, float to) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(250);
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        // A tap on the dimmed area above the sheet closes it.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_take_photo);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (takePhotoCallback == null) {
            return;
        }
        if (v.getId() == R.id.tv_take_picture) {
            takePhotoCallback.camere();
        } else if (v.getId() == R.id.tv_album) {
            takePhotoCallback.album();
        }
    }
}
