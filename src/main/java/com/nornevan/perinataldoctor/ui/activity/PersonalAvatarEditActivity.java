/*
 * Shows the user's current avatar in a zoomable view and lets them replace it with a square photo
 * from the album or camera. The path arrives in the "avatarPath" extra, and the edit menu action
 * requests storage and camera permissions. If granted, a popup starts PhotoPicker under request
 * code 233, and onActivityResult passes the returned path to handleImage, which updates both the
 * field and the view. Pressing back sets avatarPath as the RESULT_OK extra before the activity
 * finishes.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.view.ZoomImageView;
import com.nornevan.perinataldoctor.ui.view.popup.TakePhotoCallback;
import com.nornevan.perinataldoctor.ui.view.popup.TakePhotoPopup;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.yalantis.ucrop.view.UCropView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

public class PersonalAvatarEditActivity extends BaseActivity {

    private ZoomImageView zoomImageView;

    /**
     * Starts as the caller's path, is replaced by the picked file, and is sent back on back press;
     * null or empty means there is no avatar yet.
     */
    private String avatarPath;

    /**
     * Kept so onDestroy can cancel the permission subscription if the activity ends before the
     * user answers.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_avatar_edit);
        // Read before initView because initZoomImageView chooses the image source from it.
        avatarPath = getIntent().getStringExtra("avatarPath");
        initView();
        setStatusBar(getStatusBarColor());
    }

    private void initView() {
        initToolbar();
        initZoomImageView();
    }

    private void initZoomImageView() {
        zoomImageView = findViewById(R.id.zoomImageView);
        if (TextUtils.isEmpty(avatarPath)) {
            zoomImageView.setImageResource(R.mipmap.icon_avatar_l);
        } else {
            if(avatarPath.contains("http")){
                GlideImageLoader.displaySquareImage(this,avatarPath,zoomImageView);
            }else{
                zoomImageView.setImageURI(Uri.fromFile(new File(avatarPath)));
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity, so the caller always gets the
        // current avatarPath, changed or not.
        FinishPersonalAvatarEditActivity();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.personal_avatar_edit_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_edit) {
            // Both permissions go in one request, and the Consumer gets a single Boolean for them;
            // on false no popup is shown and a toast is shown instead.
            disposable = getRxPermissions().request("android.permission.READ_EXTERNAL_STORAGE","android.permission.CAMERA").subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if(aBoolean){
                        showTakePhotoPopup();
                    }else{
                        ToastUtil.showToast(getString(R.string.permission_get_camera));
                    }
                }
            });
        }
        // Returns true for every item, including those other than action_edit.
        return true;
    }

    @Override
    protected void onDestroy() {
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 初始化头部导航栏
     */
    private void initToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        String title = "个人头像";
        setToolBar(toolbar, title);
    }

    /**
     * 初始化截取框
     */
    private void initCropView() {
        ImageView iv_head = (ImageView) findViewById(R.id.iv_head);
        try {
            UCropView ucropView = (UCropView) findViewById(R.id.ucrop);
            ucropView.getOverlayView().setShowCropFrame(false);
            ucropView.getOverlayView().setShowCropGrid(false);
            ucropView.getOverlayView().setDimmedColor(Color.TRANSPARENT);

            if(avatarPath != null && avatarPath.contains("http")){
                GlideImageLoader.displaySquareImage(this,avatarPath, iv_head);
            }else{
                ucropView.getCropImageView().setImageUri(Uri.fromFile(new File(avatarPath)), null);
            }
        } catch (Exception e) {
            ToastUtil.showToast(e.getMessage());
        }
    }

    /**
     *  设置返回结果
     */
    private void FinishPersonalAvatarEditActivity(){
        // Uses the same "avatarPath" key that onCreate reads, so the caller can pass the value
        // straight back in.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("avatarPath", avatarPath);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }

    /**
     * 弹出提示框
     */
    private void showTakePhotoPopup() {
        final TakePhotoPopup bottomFreYhjhdPopup = new TakePhotoPopup(this);
        bottomFreYhjhdPopup.setTakePhotoCallback(new TakePhotoCallback() {
            @Override
            public void album() {

                // Both choices use request code 233 and a 1:1 crop, so the result is square; the
                // album path allows one photo with preview turned off.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setPreviewEnabled(false)
                        .setCrop(true)
                        .setCropXY(1,1)
                        .start(PersonalAvatarEditActivity.this, 233);
            }

            @Override
            public void camere() {

                PhotoPicker.builder()
                        .setOpenCamera(true)
                        .setCrop(true)
                        .setCropXY(1,1)
                        .start(PersonalAvatarEditActivity.this, 233);
            }
        });
        bottomFreYhjhdPopup.showPopupWindow();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks or other request codes leave avatarPath and the view unchanged.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) {

            // The album returns a list under "SELECTED_PHOTOS", and only its first entry is used
            // because setPhotoCount(1) was set; otherwise the camera path is read under
            // "CAMEAR_PATH".
            ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");

            if(selectedPhotos != null){
                handleImage(selectedPhotos.get(0));
            }else{
                handleImage(data.getStringExtra("CAMEAR_PATH"));
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleImage(String uri) {
        // Picked paths are always treated as local files, and storing the path here means the next
        // back press returns it.
        avatarPath = uri;
        zoomImageView.setImageURI(Uri.fromFile(new File(avatarPath)));
    }
}
