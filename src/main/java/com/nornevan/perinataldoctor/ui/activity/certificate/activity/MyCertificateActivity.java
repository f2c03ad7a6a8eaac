/*
 * Displays one certificate image, whose URL arrives as an intent extra, and lets the user save it
 * to the device or share a capture of the screen content. downloadImage checks the URL and storage
 * permissions. showShare then fetches the image as a bitmap with Glide and either opens the share
 * popup (type 0) or passes the bitmap to save, which writes a JPEG on an IO thread and reports the
 * result with a toast on the main thread. Every step reads the url field set in initData, so
 * initData must run first.
 */
package com.nornevan.perinataldoctor.ui.activity.certificate.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.databinding.CertificateActivityDetailBinding;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseDBActivity;
import com.nornevan.perinataldoctor.ui.activity.certificate.presenter.MyCertificatePresenter;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.ImageUtils;
import com.nornevan.perinataldoctor.utils.PopWindowHelper;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.UmengUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 我的证书页
 */
public class MyCertificateActivity extends BaseDBActivity<MyCertificatePresenter, CertificateActivityDetailBinding> {

    /**
     * Puts both id and url into the intent, but this class reads back only url.
     */
    public static void start(Context context, String id, String url) {
        Intent intent = new Intent(context, MyCertificateActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(binding.title.toolbar, "我的证书");
        // setFlags replaces all paint flags, which drops anti-aliasing, so the next line turns it
        // back on.
        binding.tvDownload.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvDownload.getPaint().setAntiAlias(true);
        // Exposes the presenter to the layout's data-binding expressions under the name viewModel.
        binding.setViewModel(getP());
        // Kept in a field because downloadImage and showShare read it later; a missing extra
        // leaves it null, which downloadImage rejects with a toast.
        url = getIntent().getStringExtra("url");
        GlideImageLoader.displayNormalImage(context, url, binding.ivCertificate);
    }

    private String url;

    /**
     * 下载图片
     * 先判断权限
     * 弹窗提示分享到朋友圈或者微信
     */
    @SuppressLint("CheckResult")
    public void downloadImage(int type) {
        // Stops before any permission prompt when the URL is null or empty, so no download is
        // attempted.
        if (Kits.Empty.check(url)) {
            ToastUtil.showToast("证书链接为空");
            return;
        }
        // Both storage permissions are requested together, and granted is true only when every
        // requested permission was granted; otherwise a dialog names the storage permission.
        getRxPermissions().request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                showShare(type);
            } else {
                showPermissionManagerDialog("存储");
            }
        });
    }

    /**
     * 显示分享到朋友圈或者微信
     * type 0:分享
     * 其他:保存
     */
    public void showShare(int type) {
        // The loading indicator is dismissed in both listener callbacks, so it closes whether the
        // download succeeds or fails; a failure shows no message.
        showLoading();
        Glide.with(this)
                .asBitmap()
                .load(url)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        runOnUiThread(() -> dismissLoading());
                        // Returning false lets Glide finish its own handling of the failure after
                        // this listener.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The UI work is posted with runOnUiThread so the dialog, toast and popup
                        // calls run on the main thread.
                        runOnUiThread(() -> {
                            dismissLoading();
                            // Only type 0 shares. Note that showDialog shares a capture of the
                            // on-screen layout, not the downloaded bitmap; any other type saves
                            // the downloaded bitmap.
                            if (type == 0) {
                                showDialog();
                            } else {
                                save(resource);
                            }
                        });
                        return false;
                    }
                }).submit();
    }

    /**
     * 保存到手机
     */
    private void save(Bitmap resource) {
        // 监听图片是否成功保存，更改UI，保存成功或失败
        if (resource != null && !resource.isRecycled()) {
            // A null or recycled bitmap skips the whole save silently, with no toast.
            Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                // The file name is the current millisecond count, e.g. 1234 gives "1234.jpg", so
                // quick repeated saves could reuse a name only within the same millisecond.
                String pictureName = System.currentTimeMillis() + ".jpg";
                File saveFile = ImageUtils.getSaveFile(context, pictureName);
                try {
                    // Saved at quality 100. On success the File is emitted and onNext shows the
                    // success toast; any exception goes to onError, which shows the failure toast.
                    ImageUtils.saveBackgroundImage(context, saveFile.getPath(), resource, 100);
                    emitter.onNext(saveFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Object o) {
                    ToastUtil.showToast("图片保存成功");
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showToast("保存失败");
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * 显示分享弹窗
     * 调用友盟的分享
     */
    private void showDialog() {
        // Captures the current view into shareBitmap on every call, before the popup is built or
        // shown.
        shareBitmap = ImageUtils.saveBitmapFileForView(this, binding.rlShareContent);
        // Built once and reused. Its click handlers read the latest capture, so each share sends
        // the bitmap from the most recent call.
        if (sharePopWindow == null) {
            sharePopWindow = new PopWindowHelper();
            View inflate = LayoutInflater.from(this).inflate(R.layout.pop_umeng_share, null);
            // The layout offers four targets; the QQ Zone and QQ icons are hidden, leaving WeChat
            // Moments and WeChat chat.
            inflate.findViewById(R.id.iv_qzone).setVisibility(View.GONE);
            inflate.findViewById(R.id.iv_qq).setVisibility(View.GONE);
            sharePopWindow.with(this)
                    .setContentView(inflate)
                    .setAnimStyle(R.style.bottomShowAnimStyle)
                    .setNeedMask(true)
                    .showAtLocation(binding.tvDownload, Gravity.BOTTOM, 0, 0)
                    .setOnClickListener(R.id.tv_cancel, v -> {
                        sharePopWindow.dimiss();
                    }).setOnClickListener(R.id.iv_moment, v -> {
                sharePopWindow.dimiss();
                // Each share button closes the popup first and then shares the field shareBitmap,
                // read at click time.
                UmengUtil.shareImagePlatform(context, SHARE_MEDIA.WEIXIN_CIRCLE, shareBitmap, "", R.mipmap.icon_og, "");
            }).setOnClickListener(R.id.iv_wechat, v -> {
                sharePopWindow.dimiss();
                UmengUtil.shareImagePlatform(context, SHARE_MEDIA.WEIXIN, shareBitmap, "", R.mipmap.icon_og, "");
            });
        }
        sharePopWindow.show();
    }

    private PopWindowHelper sharePopWindow;

    private Bitmap shareBitmap;

    @Override
    public MyCertificatePresenter newP() {
        return new MyCertificatePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.certificate_activity_detail;
    }
}
