/*
 * Shows the signed-in doctor's invitation card and QR code, and lets the user copy the referral
 * code or share the card as an image to WeChat, Moments, QQ or Qzone. onCreate builds a progress
 * HUD, binds the views and fetches the invitation data once. The response fills the card's text,
 * stores downloadUrl and referralCode, and renders the QR code asynchronously. A share tap
 * captures the card layout as a bitmap and shares it through a UMeng ShareAction. If downloadUrl
 * is still empty, the share is deferred until a new fetch succeeds. UMeng results arrive through
 * onActivityResult, and its resources are released in onDestroy.
 */
package com.nornevan.perinataldoctor.ui.activity.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.github.sumimakito.awesomeqr.AwesomeQRCode;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.ReferralCode;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 我的二维码
 */
public class InvitedCodeActivity extends BaseActivity implements View.OnClickListener {
    private KProgressHUD hud;
    private LinearLayout ll_sharePhoto;
    private ImageView iv_doctorAvator;
    private TextView tv_doctorName;
    private TextView tv_department;
    private TextView tv_hospitalName;
    private TextView tv_title;
    private TextView tv_copy;
    private ImageView iv_qr_code;
    private TextView tv_qr_code;
    /**
     * Set only in renderUI. While it is empty, every share request triggers a new fetch instead of
     * sharing; the shown code uses it only for that check.
     */
    private String downloadUrl;
    /**
     * The code shown under the QR image and copied to the clipboard; null until a fetch succeeds.
     */
    private String referralCode;

    public static void start(Context context) {
        Intent intent = new Intent(context, InvitedCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_code);
        // One HUD is reused for every fetch: getInvitationCode shows it and both subscriber
        // callbacks dismiss it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("正在生成邀请二维码")
                .setDimAmount(0.5f);
        initView();
        // A null platform means render only, with no share after the response.
        getInvitationCode(null);
        setStatusBar(getStatusBarColor());
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar, "我的二维码");

        ll_sharePhoto = findViewById(R.id.ll_sharePhoto);
        iv_doctorAvator = findViewById(R.id.iv_doctorAvator);
        tv_doctorName = findViewById(R.id.tv_doctorName);
        tv_department = findViewById(R.id.tv_department);
        tv_hospitalName = findViewById(R.id.tv_hospitalName);
        tv_title = findViewById(R.id.tv_title);
        tv_copy = findViewById(R.id.tv_copy);
        iv_qr_code = findViewById(R.id.iv_qr_code);
        tv_qr_code = findViewById(R.id.tv_qr_code);

        findViewById(R.id.iv_moments_share).setOnClickListener(this);
        findViewById(R.id.iv_wechat_share).setOnClickListener(this);
        findViewById(R.id.iv_qq_share).setOnClickListener(this);
        findViewById(R.id.iv_qzone_share).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
    }

    /**
     * 获取邀请码信息
     */
    private void getInvitationCode(SHARE_MEDIA shareMedia) {
        // The shareMedia argument, when not null, makes the response handler share to that
        // platform after rendering; checkShareUrl relies on this to finish a deferred share.
        hud.show();
        Api.getUserService().getInvitationCode(UserDao.getInstance().getTicketNo(this), UserDao.getInstance().getTerminalUserId(this))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<ReferralCode>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<ReferralCode> model) {
                        hud.dismiss();
                        // renderUI reads model.data's fields directly, and it runs before any
                        // share so the captured card holds the fetched text.
                        renderUI(model.data);
                        if (shareMedia != null) {
                            shareLink(shareMedia);
                        }
                    }
                });
    }

    /**
     * 渲染UI
     */
    private void renderUI(ReferralCode referralCode) {
        // Stored for checkShareUrl; a non-empty value lets later taps share without fetching
        // again.
        downloadUrl = referralCode.downloadUrl;
        String imageUrl = referralCode.imageUrl;
        String doctorName = referralCode.doctorName;
        String departmentName = referralCode.departmentName;
        String hospitalName = referralCode.hospitalName;
        String title = referralCode.jobTitle;
        // The field and the parameter share a name, so "this." is needed to store the code string
        // rather than read the parameter.
        this.referralCode = referralCode.referralCode;

        GlideImageLoader.displayCircleImage(this, imageUrl, iv_doctorAvator);

        tv_doctorName.setText(doctorName);
        tv_department.setText(departmentName);
        tv_hospitalName.setText(hospitalName);
        tv_title.setText(title);

        // The QR code encodes qrUrl, not downloadUrl.
        createQRCode(referralCode);

        tv_qr_code.setText(this.referralCode);
    }

    /**
     * 生成二维码
     */
    private void createQRCode(ReferralCode referralCode) {
        // Renders an 800-pixel code with a 20-pixel margin and the launcher icon as its centre
        // logo.
        new AwesomeQRCode.Renderer()
                .contents(referralCode.qrUrl)
                .size(800).margin(20)
                .logo(drawableToBitmap(getResources().getDrawable(R.mipmap.ic_launcher)))
                .renderAsync(new AwesomeQRCode.Callback() {
                    @Override
                    public void onRendered(AwesomeQRCode.Renderer renderer, final Bitmap bitmap) {
                        // Posting to the UI thread keeps the ImageView update on the main thread,
                        // whatever thread renderAsync calls back on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iv_qr_code.setImageBitmap(bitmap);
                            }
                        });
                    }

                    @Override
                    public void onError(AwesomeQRCode.Renderer renderer, Exception e) {
                        // A render failure is only printed; iv_qr_code keeps whatever image it
                        // had.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 转换图片成Bitmap
     *
     * @param d drawable
     * @return bitmap
     */
    public static Bitmap drawableToBitmap(Drawable d) {
        // A BitmapDrawable returns its own bitmap as is. Any other drawable is drawn into a new
        // ARGB_8888 bitmap of its intrinsic size, so a 96×96 drawable gets bounds (0, 0, 96, 96)
        // on a 96×96 bitmap.
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        return bitmap;
    }

    @Override
    public void onClick(View view) {
        // Only the copy button and the four share icons are registered with this listener; any
        // other id is ignored.
        switch (view.getId()) {
            case R.id.tv_copy:
                copyInviteCode();
                break;
            case R.id.iv_moments_share:
                checkAndShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_wechat_share:
                checkAndShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_qq_share:
                checkAndShare(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_qzone_share:
                checkAndShare(SHARE_MEDIA.QZONE);
                break;
        }
    }

    /**
     * 复制邀请码
     */
    private void copyInviteCode() {
        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("医生推荐码", referralCode));
        ToastUtil.showToast("邀请码已复制");
    }

    /**
     * 分享
     *
     * @param shareMedia 分享平台
     */
    private void checkAndShare(SHARE_MEDIA shareMedia) {
        // checkShareUrl returns false after starting a fetch, and that fetch's onNext then
        // performs the share.
        if (checkShareUrl(shareMedia)) {
            shareLink(shareMedia);
        }
    }

    /**
     * 检查下载链接，没有时重新获取邀请码后再分享
     */
    private boolean checkShareUrl(SHARE_MEDIA shareMedia) {
        if (TextUtils.isEmpty(downloadUrl)) {
            getInvitationCode(shareMedia);
            return false;
        }
        return true;
    }

    /**
     * 分享
     */
    private void shareLink(SHARE_MEDIA shareMedia) {
        // The copy button is hidden during capture so it does not appear in the shared image, then
        // shown again.
        tv_copy.setVisibility(View.INVISIBLE);
        ll_sharePhoto.setDrawingCacheEnabled(true);
        ll_sharePhoto.buildDrawingCache(true);
        Bitmap cacheBitmap = ll_sharePhoto.getDrawingCache();
        // The copy is taken before the drawing cache is disabled, because disabling it discards
        // the cached bitmap.
        cacheBitmap = Bitmap.createBitmap(cacheBitmap);
        ll_sharePhoto.setDrawingCacheEnabled(false);
        tv_copy.setVisibility(View.VISIBLE);

        UMImage image = new UMImage(this, cacheBitmap);

        // Success, error and cancel are reported to the user by shareListener.
        new ShareAction(this)
                .setPlatform(shareMedia)
                .setCallback(shareListener)
                .withMedia(image)
                .share();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases UMeng's share resources held for this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * 分享监听
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showToast("成功了");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showToast("失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showToast("取消了");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so it can route a platform's reply to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
