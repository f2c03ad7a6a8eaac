/*
 * Shows one authentication image full-screen in a UCropView with the crop frame, grid and dimming
 * hidden, so it works as a viewer rather than a cropper. The image shown is picked by which intent
 * extra is non-empty, and the ID card path wins over the certificate path. The toolbar edit action
 * opens PhotoPicker, and a new image replaces the path of the same slot and reloads the view. On
 * back, both paths are put in a RESULT_OK result whether or not the image was changed.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.view.popup.TakePhotoCallback;
import com.nornevan.perinataldoctor.ui.view.popup.TakePhotoPopup;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

/**
 * desc:编辑图片的界面的设置
 */
public class AuthenticationEditActivity extends BaseActivity {

    private String authenticationIdCardPath;
    private UCropView uCropView;
    private String authenticationCertificatePath;
    private boolean isUpdatePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_edit);
        // AuthenticationActivity sends only one of these two extras, so the other field stays
        // null.
        authenticationIdCardPath = getIntent().getStringExtra("authenticationIdCardPath");
        authenticationCertificatePath = getIntent().getStringExtra("authenticationCertificatePath");
        initView();
        setStatusBar(getStatusBarColor());
    }

    private void initView() {
        initToolbar();
        initCropView();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed() finishes the activity, so the caller
        // always gets RESULT_OK with the current path, changed or not.
        FinishAuthenticationEditActivity();
        super.onBackPressed();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolBar(toolbar, "身份认证");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.authentication_edit_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            showTakePhotoPopup();
        }
        // Returns true for every item, so all menu selections are treated as handled here.
        return true;
    }

    /**
     * 取照片的弹窗
     */
    private void showTakePhotoPopup() {
        TakePhotoPopup takePhotoPopup = new TakePhotoPopup(this);
        takePhotoPopup.setTakePhotoCallback(new TakePhotoCallback() {
            @Override
            public void album() {
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setPreviewEnabled(false)
                        .setCrop(true)
                        .setCropXY(1, 1)
                        .start(AuthenticationEditActivity.this, PhotoPicker.REQUEST_CODE);
            }

            @Override
            public void camere() {
                PhotoPicker.builder()
                        .setOpenCamera(true)
                        .setCrop(true)
                        .setCropXY(1, 1)
                        .start(AuthenticationEditActivity.this, PhotoPicker.REQUEST_CODE);
            }
        });
        takePhotoPopup.showPopupWindow();
    }

    private void initCropView() {
        try {
            uCropView = (UCropView) findViewById(R.id.ucrop);
            // Empty or null ID card path falls through to the certificate path; any exception
            // while loading the image is shown as a toast.
            if (!TextUtils.isEmpty(authenticationIdCardPath))
                uCropView.getCropImageView().setImageUri(Uri.fromFile(new File(authenticationIdCardPath)), null);
            else
                uCropView.getCropImageView().setImageUri(Uri.fromFile(new File(authenticationCertificatePath)), null);
            uCropView.getOverlayView().setShowCropFrame(false);//隐藏裁剪框
            uCropView.getOverlayView().setShowCropGrid(false);//隐藏裁剪格子
            // A transparent dim color leaves the area around the image undarkened, so the image
            // shows as plain content.
            uCropView.getOverlayView().setDimmedColor(Color.TRANSPARENT);
        } catch (Exception e) {
            ToastUtil.showToast(e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only picker returns are handled here; this screen launches nothing else for a result.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            if (photos != null)
                handleImage(photos.get(0));
            else
                handleImage(data.getStringExtra("CAMEAR_PATH"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleImage(String path) {
        isUpdatePhoto = true;
        // Slot choice mirrors initCropView: an ID card path given on entry is still non-empty
        // here, so a new image keeps replacing the same slot the screen was opened for.
        if (!TextUtils.isEmpty(authenticationIdCardPath)) {
            authenticationIdCardPath = path;
        } else {
            authenticationCertificatePath = path;
        }
        try {
            // A failure to load the new image is only printed, and the new path is still returned
            // on back.
            uCropView.getCropImageView().setImageUri(Uri.fromFile(new File(path)), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 把当前的图片路径作为结果返回给上一级界面
     */
    private void FinishAuthenticationEditActivity() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("authenticationIdCardPath", authenticationIdCardPath);
        bundle.putString("authenticationCertificatePath", authenticationCertificatePath);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }
}
