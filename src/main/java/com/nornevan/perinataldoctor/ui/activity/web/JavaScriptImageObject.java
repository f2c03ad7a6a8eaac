/*
 * Bridges a web page inside an AgentWeb view to native features: it hands the page the access
 * token and API version, forwards page titles over EventBus, logs the user out, saves a base64
 * image to storage, and shows share dialogs. The page calls the @JavascriptInterface methods; the
 * share methods store their arguments in fields that the share board listener and the
 * shareMiniProgram and shareLink helpers read later, so a share call has to come before any
 * platform is picked. The context must be an Activity, and doDownloadImage also needs it to be a
 * BaseActivity, because the code casts it to those types.
 */
package com.nornevan.perinataldoctor.ui.activity.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.PublicParamCache;
import cn.droidlover.xdroidmvp.net.XApi;

import com.just.agentweb.AgentWeb;
import com.nornevan.perinataldoctor.PerinatalApplication;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.eventbus.WebTitleEvent;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.activity.login.SmsLoginActivity;
import com.nornevan.perinataldoctor.utils.IMHelper;
import com.nornevan.perinataldoctor.utils.ImageUtils;
import com.nornevan.perinataldoctor.utils.PopWindowHelper;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.UmengUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class JavaScriptImageObject {
    private final static String TAG = JavaScriptImageObject.class.getName();

    /**
     * Cast to Activity for UI-thread work, sharing and finishing, and to BaseActivity for
     * permission requests.
     */
    Context mContext;
    AgentWeb webView;

    public JavaScriptImageObject(Context context, AgentWeb agentWeb) {
        mContext = context;
        webView = agentWeb;
    }

    @JavascriptInterface
    public void needToken() {
        // Both values are read on each call, so the page always gets the current token and never a
        // copy stored in this object.
        String token = PublicParamCache.getAccessToken();
        String apiVersion = PublicParamCache.getApiVersion();
        // Only whether a token exists is logged, never the token itself.
        Log.i("needToken", "token==" + (token == null ? "null" : "***"));
        Log.i("needToken", "version==" + apiVersion);
        // Calls the page's JavaScript function getToken with the token and the version as its two
        // arguments.
        webView.getJsAccessEntrace().quickCallJs("getToken", token, apiVersion);
    }

    @JavascriptInterface
    public void setTitle(String title, boolean showTitle, boolean showRightImage) {
        Log.i(TAG, "title===" + title);
        // Only the title is put on the event; any subscriber to WebTitleEvent on the default bus
        // can update the screen title from it.
        WebTitleEvent titleEvent = new WebTitleEvent();
        titleEvent.setTitle(title);
        EventBus.getDefault().post(titleEvent);
    }

    @JavascriptInterface
    public void finishApp() {
        // finishApp and logoutSuccess both end in the same logout flow.
        logout();
    }

    @JavascriptInterface
    public void logoutSuccess() {
        logout();
    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void doDownloadImage(String base64) {
        ((BaseActivity) mContext).getRxPermissions()
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // If the storage permissions are granted, the string is decoded to a Bitmap
                    // and written by save; if not, the activity shows its permission dialog
                    // instead.
                    if (granted) {
                        save(ImageUtils.stringToBitmap(base64));
                    }else {
                        ((BaseActivity) mContext).showPermissionManagerDialog("存储");
                    }

                });
    }

    /**
     * Asks the server to end the session with the stored ticket number and terminal user id. The
     * local cleanup is the same whether the call succeeds or fails, so the user always ends up on
     * the SMS login screen.
     */
    public void logout() {
        Api.getUserService().loginOut(
                UserDao.getInstance().getTicketNo(PerinatalApplication.context),
                UserDao.getInstance().getTerminalUserId(PerinatalApplication.context))
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Clears the stored token and the authentication status before opening the
                        // login screen, so the next launch does not find an old session.
                        SharedPrefUtil.removeToken(PerinatalApplication.context);
                        SharedPref.getInstance(PerinatalApplication.context).remove("authenticationStatus");
                        SmsLoginActivity.start(mContext, "");
                        ((Activity) mContext).finish();
                    }

                    @Override
                    public void onNext(BaseModel<Object> listBaseModel) {
                        // Same cleanup as onFail, so a successful server reply also signs the user
                        // out locally.
                        SharedPrefUtil.removeToken(PerinatalApplication.context);
                        SharedPref.getInstance(PerinatalApplication.context).remove("authenticationStatus");
                        SmsLoginActivity.start(mContext, "");
                        ((Activity) mContext).finish();
                    }
                });
        // The IM logout runs right after the request is subscribed, not inside its callbacks, so
        // it does not wait for the server's reply.
        IMHelper.getInstance().logout();

    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    private void openShareboard() {
        new ShareAction((Activity) mContext)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ)
                .setShareboardclickCallback(shareBoardlistener)
                .setCallback(shareListener).open(new ShareBoardConfig().setTitleVisibility(false));
    }

    /**
     * Sends each platform pick to a share helper, using the fields the last share call stored.
     */
    ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            switch (share_media) {
                case WEIXIN: {
                    // For WeChat, isShareMiniProgram decides between a mini-program card and a
                    // plain web link.
                    if (isShareMiniProgram)
                        shareMiniProgram(share_media);
                    else
                        shareLink(share_media);
                }
                break;
                case WEIXIN_CIRCLE: {
                    // For Moments only shareDiscoverType 2 shares a link; with 1, or the default 0
                    // left by the seven-argument share, the click does nothing.
                    if (shareDiscoverType == 1) {
                    } else if (shareDiscoverType == 2) {//分享链接
                        shareLink(share_media);
                    }
                }
                break;
                // QQ and QZone always share a plain link.
                case QQ:
                case QZONE:
                    shareLink(share_media);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds a mini-program card from the stored htmlUrl, title, description and path, with a
     * thumbnail loaded from imageUrl.
     */
    private void shareMiniProgram(SHARE_MEDIA share_media) {
        UMMin umImage = new UMMin(htmlUrl);
        UMImage image = new UMImage(mContext, imageUrl);
        umImage.setThumb(image);
        umImage.setTitle(title);
        umImage.setDescription(desc);
        umImage.setPath(miniProgramPath);
        umImage.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction((Activity) mContext).withMedia(umImage).setPlatform(share_media).share();
    }

    /**
     * Builds a web-link card from the stored htmlUrl, title and description, with a thumbnail from
     * imageUrl.
     */
    private void shareLink(SHARE_MEDIA share_media) {
        UMWeb web = new UMWeb(htmlUrl);
        web.setTitle(title);
        web.setThumb(new UMImage(mContext, imageUrl));
        web.setDescription(desc);
        new ShareAction((Activity) mContext).setPlatform(share_media).withMedia(web).share();
    }

    /**
     * Set only by the eight-argument share; it picks how Moments is shared.
     */
    private int shareDiscoverType;


    /**
     * Created on the first showDialog call and reused after that.
     */
    private PopWindowHelper sharePopWindow;
    /**
     * Updated on every showDialog call, so the popup's click handlers always share the latest
     * image.
     */
    private Bitmap shareBitmap;

    /**
     * WebView calls JavaScript interface methods on a background thread, so the work is posted to
     * the UI thread, where the popup can be built. All fields are stored before the empty check,
     * so the share board still has them when imageUrl is empty and no popup opens.
     */
    @JavascriptInterface
    public void share(String title, String desc, String htmlUrl, String imageUrl, String miniProgramPath, boolean isShareMiniProgram, String qrcodeUrl, int discoverType) {
        ((Activity) mContext).runOnUiThread(() -> {
            JavaScriptImageObject.this.title = title;
            JavaScriptImageObject.this.desc = desc;
            JavaScriptImageObject.this.htmlUrl = htmlUrl;
            JavaScriptImageObject.this.imageUrl = imageUrl;
            JavaScriptImageObject.this.miniProgramPath = miniProgramPath;
            JavaScriptImageObject.this.isShareMiniProgram = isShareMiniProgram;
            JavaScriptImageObject.this.qrcodeUrl = qrcodeUrl;
            JavaScriptImageObject.this.shareDiscoverType = discoverType;
            if (Kits.Empty.check(imageUrl)) return;
            // imageUrl goes through the same decoder doDownloadImage uses for its base64 argument,
            // and the resulting bitmap is what the popup shares.
            Bitmap bitmap = ImageUtils.stringToBitmap(imageUrl);
            showDialog(bitmap);
        });
    }

    /**
     * Same as the eight-argument overload, except it leaves shareDiscoverType at its earlier
     * value.
     */
    @JavascriptInterface
    public void share(String title, String desc, String htmlUrl, String imageUrl, String miniProgramPath, boolean isShareMiniProgram, String qrcodeUrl) {
        ((Activity) mContext).runOnUiThread(() -> {
            JavaScriptImageObject.this.title = title;
            JavaScriptImageObject.this.desc = desc;
            JavaScriptImageObject.this.htmlUrl = htmlUrl;
            JavaScriptImageObject.this.imageUrl = imageUrl;
            JavaScriptImageObject.this.miniProgramPath = miniProgramPath;
            JavaScriptImageObject.this.isShareMiniProgram = isShareMiniProgram;
            JavaScriptImageObject.this.qrcodeUrl = qrcodeUrl;
            if (Kits.Empty.check(imageUrl)) return;
            Bitmap bitmap = ImageUtils.stringToBitmap(imageUrl);
            showDialog(bitmap);
        });
    }

    /**
     * Shows a bottom image-share popup over the web view with only the WeChat and Moments buttons,
     * since the QZone and QQ icons are hidden.
     */
    private void showDialog(Bitmap bitmap) {
        shareBitmap = bitmap;
        // The view is inflated and the listeners are wired only once, and they read shareBitmap
        // rather than the parameter. A second call with a new image reuses the same popup and
        // shares the new image.
        if (sharePopWindow == null) {
            sharePopWindow = new PopWindowHelper();
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_umeng_share, null);
            contentView.findViewById(R.id.iv_qzone).setVisibility(View.GONE);
            contentView.findViewById(R.id.iv_qq).setVisibility(View.GONE);
            sharePopWindow.with(mContext)
                    .setContentView(contentView)
                    .setAnimStyle(R.style.bottomShowAnimStyle)
                    .setNeedMask(true)
                    .showAtLocation(webView.getWebCreator().getWebView(), Gravity.BOTTOM, 0, 0)
                    .setOnClickListener(R.id.tv_cancel, v -> sharePopWindow.dimiss())
                    .setOnClickListener(R.id.iv_moment, v -> {
                        sharePopWindow.dimiss();
                        UmengUtil.shareImagePlatform((Activity) mContext, SHARE_MEDIA.WEIXIN_CIRCLE, shareBitmap, "", R.mipmap.icon_og, "");
                    })
                    .setOnClickListener(R.id.iv_wechat, v -> {
                        sharePopWindow.dimiss();
                        UmengUtil.shareImagePlatform((Activity) mContext, SHARE_MEDIA.WEIXIN, shareBitmap, "", R.mipmap.icon_og, "");
                    });
        }
        sharePopWindow.show();
    }

    private void save(Bitmap bitmap) {
        // A null or recycled bitmap is dropped without any message.
        if (bitmap == null || bitmap.isRecycled()) return;
        Observable.create(emitter -> {
            // The file name is the current time in milliseconds plus ".jpg", so saves made in
            // different milliseconds do not overwrite each other.
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = ImageUtils.getSaveFile(mContext, fileName);
            try {
                // save image to file
                ImageUtils.saveBackgroundImage(mContext, file.getPath(), bitmap, 100);
                emitter.onNext(file);
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object file) {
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

    /**
     * Set by share and read later by shareMiniProgram, shareLink and the share board listener.
     */
    private String imageUrl;
    private String miniProgramPath;
    private boolean isShareMiniProgram;
    private String qrcodeUrl;
    private String title;
    private String desc;
    private String htmlUrl;

}
