/*
 * Shows a fetal monitor chart image full screen, zoomable through a PhotoView, and can save a copy
 * to storage. onCreate hides the title and the system bars, reads the image path and a time value,
 * and then initView wires the buttons. initView also loads the image from the path, shows a hint
 * dialog on first use, and sets the zoom levels once the view has been measured. The save button
 * asks for storage permission, decodes the file into a bitmap and writes it as a JPEG on an io
 * thread, with a loading dialog shown until it finishes. On back, the FhrViewManager is released
 * if initManager created one.
 */
package com.nornevan.perinataldoctor.ui.activity.fetalMonitor;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.github.chrisbanes.photoview.PhotoView;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.view.dialog.LoadingDialog;
import com.nornevan.perinataldoctor.ui.view.dialog.MonitorHintDialog;
import com.nornevan.perinataldoctor.ui.view.fetalMonitor.FhrViewManager;
import com.nornevan.perinataldoctor.ui.view.fetalMonitor.PlayFhrView;
import com.nornevan.perinataldoctor.utils.ImageUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FetalMonitorChartActivity extends BaseActivity {

    private PlayFhrView playFhrView;
    private FhrViewManager fhrViewManager;

    private String filePath;
    private long time;
    private LoadingDialog loadHud;
    private PhotoView play_imageview;
    private Drawable resourseImage;
    Bitmap saveBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // API 17–18 only hides the navigation bar through the decor view. From 19 on, the window
        // uses immersive hide-navigation and a stable full-screen layout, and from 28 on content
        // may also extend into a short-edge display cutout.
        if (Build.VERSION.SDK_INT > 16 && Build.VERSION.SDK_INT < 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            int systemUI = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            layoutParams.systemUiVisibility = systemUI;
            if (Build.VERSION.SDK_INT >= 28) {
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setAttributes(layoutParams);
        }

        setContentView(R.layout.activity_fetalmonitor_chart);

        // When the activity is recreated, the path comes from the saved state. time is always read
        // from the intent and is 0 when the extra is absent.
        if (savedInstanceState == null) {
            filePath = getIntent().getStringExtra("file_path");
        } else {
            filePath = savedInstanceState.getString("file_path");
        }
        time = getIntent().getLongExtra("time", 0);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path is saved only when it is not empty, so a recreated activity with no path reads
        // null again.
        if (!TextUtils.isEmpty(filePath)) {
            outState.putString("file_path", filePath);
        }
    }

    private void initView() {
        playFhrView = findViewById(R.id.play_fhr_view);
        play_imageview = findViewById(R.id.play_imageview);
        play_imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_save_bitmap).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                // requestEach emits one result for the storage permission. Granted starts the
                // save, and a plain denial does nothing. A denial marked never ask again opens the
                // base class's permission dialog for storage.
                new RxPermissions(FetalMonitorChartActivity.this)
                        .requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(permission -> {
                            if (permission.granted) {
                                // 用户已经同意该权限
                                save();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            } else {
                                // 用户拒绝了该权限，并且选中『不再询问』
                                showPermissionManagerDialog("存储");
                            }
                        });
            }
        });
        playFhrView.setPaintSmallWidth();
        playFhrView.setDrawFetalImage(true);
        playFhrView.setVisibility(View.GONE);

        // The drawable is decoded once here and reused for both the zoom calculation and the
        // display.
        resourseImage = Drawable.createFromPath(filePath);
        // The flag defaults to true, so the hint appears on the first open. It is stored as false
        // right after showing, so later opens skip the hint.
        boolean isPlayFetalMonitorChartFirst = SharedPref.getInstance(this).getBoolean("isPlayFetalMonitorChartFirst", true);
        if (isPlayFetalMonitorChartFirst) {
            new MonitorHintDialog(this).show();
            SharedPref.getInstance(this).putBoolean("isPlayFetalMonitorChartFirst", false);
        }
        // post runs after layout, so getWidth and getHeight return measured sizes instead of 0.
        play_imageview.post(() -> {
            // These are the view-to-image ratios of width and height, each rounded half-up to two
            // decimals. For example, a 1080×2000 view and a 3000×1000 image give minScale 0.36 and
            // maxScale 2.00.
            float minScale = BigDecimal.valueOf(play_imageview.getWidth()).divide(BigDecimal.valueOf(resourseImage.getIntrinsicWidth()), 2, RoundingMode.HALF_UP).floatValue();
            float maxScale = BigDecimal.valueOf(play_imageview.getHeight()).divide(BigDecimal.valueOf(resourseImage.getIntrinsicHeight()), 2, RoundingMode.HALF_UP).floatValue();

            // The height ratio is divided by the smaller ratio, capped at 1. In the example,
            // min(1, 0.36) is 0.36, so baseMaxScale is 2.00/0.36 ≈ 5.56. That divided by 0.5
            // exceeds 1, so minScale becomes 1.
            float baseMaxScale = maxScale / (Math.min(1, Math.min(minScale, maxScale)));
            if (baseMaxScale / 0.5 > 1) {
                minScale = 1;
            } else {
                minScale = (float) (baseMaxScale / 0.5);
            }

            // PhotoView needs minimum < medium < maximum. The example gives 1, 5.56 and 11.11.
            play_imageview.setScaleLevels(minScale, baseMaxScale, 2 * baseMaxScale);
            play_imageview.setImageDrawable(resourseImage);

            // The zero-delay post runs after the drawable has been set. It zooms without animation
            // to baseMaxScale, with the focus at the left edge and the vertical middle.
            new Handler().postDelayed(() -> play_imageview.setScale(baseMaxScale, 0, play_imageview.getHeight() / 2f, false), 0);
        });
        // This button goes through onBackPressed, so a created FhrViewManager is released. iv_back
        // calls finish directly.
        findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // This is the dialog save() shows. initManager replaces it with a new instance.
        loadHud = LoadingDialog.newLoadingDialog(this);
    }

    private void save() {
        // The file is decoded only when no bitmap is cached or the cached one was recycled, so
        // repeated saves reuse it.
        if (saveBitmap == null || saveBitmap.isRecycled()) {
            saveBitmap = BitmapFactory.decodeFile(filePath);
        }
        loadHud.show();
        // Writing runs on the io scheduler and the result is shown on the main thread. An
        // exception is printed and passed on to onError.
        Observable.create(emitter -> {
            // Each save gets a new file named from the current milliseconds, written at quality
            // 100.
            File saveDir = ImageUtils.getSaveFile(this, System.currentTimeMillis() + ".jpg");
            try {
                ImageUtils.saveBackgroundImage(this, saveDir.getPath(), saveBitmap, 100);
                emitter.onNext(saveDir);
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
                loadHud.dismiss();
                ToastUtil.showToast("图片保存成功");
            }

            @Override
            public void onError(Throwable e) {
                loadHud.dismiss();
                ToastUtil.showToast("保存失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Creates the manager that reads the monitor data at filePath for the given time into
     * playFhrView. A new loading dialog stays up until the manager reports success or failure, and
     * failure also shows a toast.
     */
    private void initManager() {
        fhrViewManager = new FhrViewManager(this, playFhrView, new FhrViewManager.OnDataReadyCallBack() {
            @Override
            public void success() {
                if (loadHud != null) {
                    loadHud.dismiss();
                }
            }

            @Override
            public void fail() {
                if (loadHud != null) {
                    loadHud.dismiss();
                }
                ToastUtil.showToast("胎心数据获取失败，请稍后再试");
            }
        });
        loadHud = LoadingDialog.newLoadingDialog(this);
        loadHud.show();
        fhrViewManager.readDataFile(filePath, time);
    }

    /**
     * Decodes twice: the first pass reads only the size, and the second decodes with a sample size
     * equal to the smaller of the integer size ratios. For a 4000×3000 image and a 1000×1000
     * target, the ratios are 4 and 3, so the sample size is 3. A result below 1 is treated by
     * BitmapFactory as 1.
     */
    public Bitmap getBitmap(byte[] data, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        int outWidth = opts.outWidth;
        int outHeight = opts.outHeight;
        int widthRatio = outWidth / width;
        int heightRatio = outHeight / height;
        int sampleSize = (widthRatio <= heightRatio) ? widthRatio : heightRatio;
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);

        return bitmap;
    }

    @Override
    public void onBackPressed() {
        // fhrViewManager is non-null only if initManager has run.
        if (fhrViewManager != null) {
            fhrViewManager.release();
        }
        super.onBackPressed();
    }
}
