/*
 * Signature capture screen. tv_clear wipes the pad. tv_save checks that something was drawn,
 * writes the pad's transparent bitmap to a new PNG in the app cache directory, then passes the
 * file and this activity to SignPresenter for upload. showLoading and dismissLoading are public
 * wrappers around the progress HUD.
 */
package com.nornevan.perinataldoctor.ui.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.mine.presenter.SignPresenter;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draw the e-signature, save it as a PNG and upload it. On success SignPresenter finishes this
 * screen with RESULT_OK and the local file path under "url".
 */
public class SignActivity extends BaseActivity implements View.OnClickListener {

    private SignaturePad signaturePad;
    /**
     * Created directly rather than through an MVP base class; it receives this activity with each
     * upload call instead.
     */
    private final SignPresenter signPresenter = new SignPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        setToolBar((Toolbar) findViewById(R.id.toolbar), "电子签名");
        setStatusBar(getStatusBarColor());
        signaturePad = findViewById(R.id.signature_pad);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                signaturePad.clear();
                break;
            case R.id.tv_save:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        // An untouched or cleared pad gives a toast and nothing is written or uploaded.
        if (signaturePad.isEmpty()) {
            ToastUtil.showToast("请先签名");
            return;
        }
        // The timestamp gives each save its own file name, so repeated saves do not overwrite one
        // another; nothing here deletes the older files.
        File file = new File(getCacheDir(), "sign_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = signaturePad.getTransparentSignatureBitmap();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the transparent background; PNG is lossless, so the quality value 100 has
            // no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure stops here, so no upload starts with a partial file.
            ToastUtil.showToast("签名保存失败");
            return;
        }
        // Runs only after try-with-resources has closed the stream, so the PNG is fully written
        // before the upload reads it.
        signPresenter.upLoadImage(file, this);
    }

    public void showLoading() {
        showKProgressHUD();
    }

    public void dismissLoading() {
        hideKProgressHUD();
    }
}
