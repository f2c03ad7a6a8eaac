/*
 * Lets a doctor choose two authentication images, an ID card or badge image and a professional
 * certificate, each from the album or camera with a square crop, then uploads both in one
 * multipart request. The isClickIdCard flag records which slot was tapped last, and every image
 * that comes back, whether from PhotoPicker or from AuthenticationEditActivity, is routed by
 * handleImage into that slot. Tapping a slot that already holds an image opens
 * AuthenticationEditActivity to view or replace it instead of the picker. Each chosen image is
 * stored as a path and a File, and the File is compressed in the background. After a successful
 * upload the screen saves the under-review status in SharedPref, returns it as its result and
 * finishes.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.view.popup.TakePhotoCallback;
import com.nornevan.perinataldoctor.ui.view.popup.TakePhotoPopup;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.Retrofit2FileUploadUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * describe：身份认证的界面
 */
public class AuthenticationActivity extends BaseActivity {
    private ImageView iv_photo1;
    private ImageView iv_photo2;
    private Disposable disposable;
    /**
     * Original picked path for the ID card slot; it is sent to the edit screen and used for the
     * preview, while the File field below may later point to the compressed copy.
     */
    private String authenticationIdCardPath;
    private String authenticationCertificatePath;
    private File authenticationIdCardFile;
    private File authenticationCertificateFile;
    /**
     * Slot chosen by the last tap: true for the ID card image, false for the certificate. It must
     * be set before any picker or edit screen is launched, because both result paths read it.
     */
    private boolean isClickIdCard;
    /**
     * Request code for AuthenticationEditActivity, kept distinct from PhotoPicker.REQUEST_CODE so
     * onActivityResult can tell the two kinds of returns apart.
     */
    private static final int AUTHENTICATION_REQUEST_CODE = 300;
    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        initLoading();
        initView();
        setStatusBar(getStatusBarColor());
    }

    private void initLoading() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("正在提交")
                .setDimAmount(0.5f);
    }

    private void initView() {
        initToolbar();
        initPhoto1();
        initPhoto2();
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // handleImage is the only place these Files are set, so the user must fill both
                // slots before anything is sent.
                if (authenticationIdCardFile == null || authenticationCertificateFile == null) {
                    ToastUtil.showToast("请先选择您的胸牌或者职业证书图片");
                    return;
                }
                uploadAuthentication();
            }
        });
        // Permissions are requested as soon as the view is built; RxPermissions emits one combined
        // boolean, so denying either permission closes the screen after the toast.
        disposable = getRxPermissions().request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            ToastUtil.showToast(getString(R.string.permission_get_camera));
                            finish();
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        //RxJava退订，防止内存泄漏
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolBar(toolbar, "身份认证");
    }

    private void initPhoto1() {
        iv_photo1 = (ImageView) findViewById(R.id.iv_photo1);
        iv_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set first so the picker or edit result is stored in the ID card slot.
                isClickIdCard = true;
                // A filled slot opens the edit screen with its current path under the extra key
                // that the edit screen reads, and asks for the result with
                // AUTHENTICATION_REQUEST_CODE.
                if (authenticationIdCardFile != null)
                    Router.newIntent(AuthenticationActivity.this)
                            .to(AuthenticationEditActivity.class)
                            .requestCode(AUTHENTICATION_REQUEST_CODE)
                            .putString("authenticationIdCardPath", authenticationIdCardPath)
                            .launch();
                else
                    showTakePhotoPopup();
            }
        });
    }

    private void initPhoto2() {
        iv_photo2 = (ImageView) findViewById(R.id.iv_photo2);
        iv_photo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClickIdCard = false;
                // This slot is treated as filled when its path is set, not its File.
                if (authenticationCertificatePath != null)
                    Router.newIntent(AuthenticationActivity.this)
                            .to(AuthenticationEditActivity.class)
                            .requestCode(AUTHENTICATION_REQUEST_CODE)
                            .putString("authenticationCertificatePath", authenticationCertificatePath)
                            .launch();
                else showTakePhotoPopup();
            }
        });
    }

    private void showTakePhotoPopup() {
        TakePhotoPopup takePhotoPopup = new TakePhotoPopup(this);
        takePhotoPopup.setTakePhotoCallback(new TakePhotoCallback() {
            @Override
            public void album() {
                // Album choice: exactly one photo, no preview, cropped to a 1:1 square. Either way
                // the result comes back under PhotoPicker.REQUEST_CODE.
                PhotoPicker.builder().setPhotoCount(1).setPreviewEnabled(false).setCrop(true).setCropXY(1, 1).start(AuthenticationActivity.this, PhotoPicker.REQUEST_CODE);
            }

            @Override
            public void camere() {
                PhotoPicker.builder().setOpenCamera(true).setCrop(true).setCropXY(1, 1).start(AuthenticationActivity.this, PhotoPicker.REQUEST_CODE);
            }
        });
        takePhotoPopup.showPopupWindow();
    }

    private void uploadAuthentication() {
        hud.show();
        // The ticket number and terminal user id come from UserDao; both images go in one
        // multipart body under the field names authenticationIdCard and authenticationCertificate.
        Api.getUserService().uploadAuthentication(UserDao.getInstance().getTicketNo(this),
                UserDao.getInstance().getTerminalUserId(this),
                Retrofit2FileUploadUtil.fileToMultipartBody(
                        "authenticationIdCard", authenticationIdCardFile,
                        "authenticationCertificate", authenticationCertificateFile))
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The HUD is dismissed on both the failure and success paths so it never
                        // stays on screen after the request ends.
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<Object> model) {
                        hud.dismiss();
                        /**点击提交后，跳转到上一级界面，显示“审核中”**/
                        finishAuthenticationActivity();
                    }
                });
    }

    private void finishAuthenticationActivity() {
        // The status is saved so that ClincSettingActivity sees it the next time it starts, and it
        // is also returned in the result, which ClincSettingActivity handles under
        // REQUEST_CODE_AUTHENTICATION to show the under-review icon.
        SharedPref.getInstance(this).putString("authenticationStatus", "DOCTOR_UNDER_REVIEW");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("authenticationStatus", "DOCTOR_UNDER_REVIEW");
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 处理选择图片和编辑图片界面返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker return: an album pick delivers a list holding one path, and a camera shot
        // delivers its path under the CAMEAR_PATH extra.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            if (photos != null)
                handleImage(photos.get(0));
            else
                handleImage(data.getStringExtra("CAMEAR_PATH"));
        }
        // Edit screen return: that screen sends back both path keys, and only the key for the slot
        // that was opened is read, chosen by isClickIdCard.
        if (resultCode == RESULT_OK && requestCode == AUTHENTICATION_REQUEST_CODE) {
            String path = isClickIdCard ? data.getExtras().getString("authenticationIdCardPath")
                    : data.getExtras().getString("authenticationCertificatePath");
            handleImage(path);
        }
    }

    /**
     * Replaces the tapped slot's path and File, starts compressing the File, and shows the
     * original path as a square preview in that slot's ImageView.
     */
    private void handleImage(String path) {
        if (isClickIdCard) {
            authenticationIdCardPath = path;
            authenticationIdCardFile = new File(path);
            compressIdCardFile();
            GlideImageLoader.displaySquareImage(AuthenticationActivity.this, path, iv_photo1);
        } else {
            authenticationCertificatePath = path;
            authenticationCertificateFile = new File(path);
            compressCertificateFile();
            GlideImageLoader.displaySquareImage(AuthenticationActivity.this, path, iv_photo2);
        }
    }

    /**
     * 压缩图片
     */
    private void compressCertificateFile() {
        // Compression runs asynchronously, so the field keeps the uncompressed File until
        // onSuccess swaps in the compressed one; on error the original File stays and only a toast
        // is shown.
        Luban.compress(baseActivity, authenticationCertificateFile)
                .putGear(Luban.THIRD_GEAR)// 设定压缩档次
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        authenticationCertificateFile = file;
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("未知错误，请重新选择图片");
                    }
                });

    }

    private void compressIdCardFile() {
        // Same flow as the certificate: the compressed File replaces authenticationIdCardFile only
        // on success.
        Luban.compress(baseActivity, authenticationIdCardFile)
                .putGear(Luban.THIRD_GEAR)// 设定压缩档次
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        authenticationIdCardFile = file;
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("未知错误，请重新选择图片");
                    }
                });
    }
}
