/*
 * getCode builds the captcha dialog and then asks the server for a captcha picture, which
 * loadCaptcha puts into the dialog's image view. captchaKey is the shared state: loadCaptcha
 * clears it when it sends a request and sets it from the reply, the confirm button refuses to
 * submit while it is empty, and sendSmsCode sends it with the typed answer. A failed send calls
 * retry, which clears the answer and loads a fresh picture. A successful send closes the dialog
 * and then notifies the listener.
 */
package com.nornevan.perinataldoctor.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.VerifyCodeBean;
import com.nornevan.perinataldoctor.net.Api;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

/**
 * Asks the server to text a verification code. The server wants an image captcha solved first:
 * a dialog shows the captcha (tap it for a new one) and, once the typed answer is accepted, the
 * code is sent and the listener told. A wrong answer keeps the dialog open with a new picture.
 */
public class VerifyCodeHelper {

    /** Which app asks for the code. */
    private static final String CHANNEL = "OG";
    /**
     * These sizes are sent to the server as the picture size and are also the image view's size in
     * dp, so the view keeps the 3:1 ratio of the requested picture.
     */
    private static final int CAPTCHA_WIDTH = 120;
    private static final int CAPTCHA_HEIGHT = 40;

    private final Activity activity;
    /**
     * The dialog and both views are replaced each time showCaptchaDialog runs, and later replies
     * write into whichever views these fields hold when they arrive.
     */
    private AlertDialog dialog;
    private ImageView ivCaptcha;
    private EditText etCaptcha;
    /**
     * Server handle of the picture now shown, which the typed answer is checked against. It is
     * null from the start of each load until a successful reply.
     */
    private String captchaKey;

    private VerifyCodeHelper(Activity activity) {
        this.activity = activity;
    }

    public static VerifyCodeHelper newInstance(Activity activity) {
        return new VerifyCodeHelper(activity);
    }

    /**
     * @param type the server's purpose of the code, e.g. "VALIDATE_TYPE_REGISTER"
     */
    public void getCode(final String phoneNum, final String type, final OnCodeSentListener listener) {
        // The dialog is built first so that ivCaptcha is set before the captcha reply comes back.
        showCaptchaDialog(phoneNum, type, listener);
        loadCaptcha();
    }

    private void showCaptchaDialog(final String phoneNum, final String type, final OnCodeSentListener listener) {
        // A second getCode while a dialog shows closes the old dialog rather than stacking a new
        // one on top.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        int padding = DPToPx.dp2px(activity, 16);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(padding, padding, padding, 0);
        etCaptcha = new EditText(activity);
        etCaptcha.setHint("请输入图形验证码");
        etCaptcha.setInputType(InputType.TYPE_CLASS_TEXT);
        etCaptcha.setSingleLine(true);
        // Width 0 with weight 1 gives the text field all the row width left over by the fixed-size
        // captcha image.
        layout.addView(etCaptcha, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        ivCaptcha = new ImageView(activity);
        ivCaptcha.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivCaptcha.setContentDescription("图形验证码，点击换一张");
        ivCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCaptcha();
            }
        });
        layout.addView(ivCaptcha, new LinearLayout.LayoutParams(DPToPx.dp2px(activity, CAPTCHA_WIDTH),
                DPToPx.dp2px(activity, CAPTCHA_HEIGHT)));

        dialog = new AlertDialog.Builder(activity)
                .setTitle("请输入图形验证码")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        // Set after show so a wrong answer doesn't close the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answer = etCaptcha.getText().toString().trim();
                if (TextUtils.isEmpty(answer)) {
                    ToastUtil.showToast("请输入图形验证码");
                    return;
                }
                // Since each load clears the key, an answer typed while a new picture is loading
                // is never sent against the key of the replaced picture.
                if (TextUtils.isEmpty(captchaKey)) {
                    ToastUtil.showToast("图形验证码加载中，请稍候");
                    return;
                }
                sendSmsCode(phoneNum, type, answer, listener);
            }
        });
    }

    private void loadCaptcha() {
        // Cleared before the request, so a failed or rejected load leaves no key and the confirm
        // button asks the user to wait. Tapping the image tries again.
        captchaKey = null;
        Api.getUserService().getVerifyImage(CAPTCHA_WIDTH, CAPTCHA_HEIGHT)
                .compose(XApi.<BaseModel<VerifyCodeBean>>getApiTransformer())
                .compose(XApi.<BaseModel<VerifyCodeBean>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<VerifyCodeBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showErrorToast(error);
                    }

                    @Override
                    public void onNext(BaseModel<VerifyCodeBean> model) {
                        // A rejected reply or one with no data leaves the key null and the old
                        // picture on screen.
                        if (!model.isSuccess() || model.data == null) {
                            ToastUtil.showModelToast(model);
                            return;
                        }
                        captchaKey = model.data.getCaptchaKey();
                        Bitmap bitmap = ImageUtils.stringToBitmap(model.data.getImage());
                        // The key is stored even when the image string does not decode. In that
                        // case the old picture stays in the view.
                        if (ivCaptcha != null && bitmap != null) {
                            ivCaptcha.setImageBitmap(bitmap);
                        }
                    }
                });
    }

    private void sendSmsCode(String phoneNum, String type, String answer, final OnCodeSentListener listener) {
        // captchaKey is read at the moment of the tap, so it is the key of the picture the answer
        // was typed against.
        Api.getUserService().getVerifyPhoneCode(phoneNum, captchaKey, answer, CHANNEL, type)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showErrorToast(error);
                        // A network failure is treated like a wrong answer: the captcha is taken
                        // as used up and a new one is loaded.
                        retry();
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        if (!model.isSuccess()) {
                            // e.g. a wrong captcha answer
                            ToastUtil.showModelToast(model);
                            retry();
                            return;
                        }
                        // The dialog closes only on success. Every failure path keeps it open
                        // through retry.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (listener != null) {
                            // The listener may be null, in which case the code is still sent and
                            // only the dialog closes.
                            listener.onCodeSent();
                        }
                    }
                });
    }

    /** A captcha is good for one try: clear the answer and show a new picture. */
    private void retry() {
        // The text field is cleared before the new picture loads, so the old answer cannot be
        // submitted against the new key.
        if (etCaptcha != null) {
            etCaptcha.setText("");
        }
        loadCaptcha();
    }

    public interface OnCodeSentListener {
        void onCodeSent();
    }
}
