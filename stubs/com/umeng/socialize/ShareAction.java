/* Stand-in for Umeng share ShareAction (7.x), not served by Maven: shows a plain share board, and every share answers that the platform client is not installed. */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMShareListener callback;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    /** Nothing is shared here, so the media is not kept. */
    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    /** No share client is installed here: onStart, then onError on the main thread. */
    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onError(target, new Throwable("没有安装应用: " + target));
            }
        });
    }

    public void open() {
        open(new ShareBoardConfig());
    }

    /** The share board: a list of the display platforms; a pick goes to the board listener or shares. */
    public void open(ShareBoardConfig config) {
        final SHARE_MEDIA[] list = displayList;
        String[] names = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            names[i] = list[i].getShowWord();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    SHARE_MEDIA picked = list[which];
                    if (boardListener != null) {
                        boardListener.onclick(new SnsPlatform(), picked);
                    } else {
                        setPlatform(picked).share();
                    }
                });
        if (config == null || config.isTitleVisible()) {
            builder.setTitle("分享到");
        }
        builder.show();
    }
}
