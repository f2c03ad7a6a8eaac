/*
 * Lets a popup report whether the user chose the camera or the album.
 */
package com.nornevan.perinataldoctor.ui.view.popup;

/**
 * 拍照或者相册的回调
 */
public interface TakePhotoCallback
{
    void camere();
    void album();
}
