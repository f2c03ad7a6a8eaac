package com.nornevan.perinataldoctor.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Sharing to one platform (WeChat, moments, QQ, Qzone) without the share board, with a toast for
 * the outcome. Screens that share forward onActivityResult here so platforms answering through an
 * activity result reach the listener.
 */
public class UmengUtil {

    /**
     * Shares a web link with title, description and a thumbnail from the app's resources.
     */
    public static void shareSinglePlatform(Activity activity, SHARE_MEDIA platform, String url, String title, int thumbResId, String desc) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(new UMImage(activity, thumbResId));
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(SHARE_LISTENER)
                .share();
    }

    /**
     * Shares a picture, with a thumbnail from the app's resources; title and desc go with it.
     */
    public static void shareImagePlatform(Activity activity, SHARE_MEDIA platform, Bitmap bitmap, String title, int thumbResId, String desc) {
        if (bitmap == null) {
            ToastUtil.showToast("分享失败");
            return;
        }
        UMImage image = new UMImage(activity, bitmap);
        image.setThumb(new UMImage(activity, thumbResId));
        image.setTitle(title);
        image.setDescription(desc);
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(SHARE_LISTENER)
                .share();
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    private static final UMShareListener SHARE_LISTENER = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToast("分享已取消");
        }
    };
}
