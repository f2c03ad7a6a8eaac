/*
 * Asks the server for the latest version through Api and compares its version code with the
 * installed one; when the server's is higher, it offers the update in a dialog that can't be
 * cancelled. start stores the activity and builder in fields that every later step reads: the
 * dialogs, the download and the installer all use that activity, and isAlive skips UI work once it
 * is finishing. Each outcome goes through listener(), which falls back to a listener that does
 * nothing when none was set. Accepting passes the APK to FileServiceHelper, whose finish and error
 * callbacks install, report, or for a forced update show the offer again.
 */
package com.nornevan.perinataldoctor.utils.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.UpdateBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.utils.AppSystemUtil;
import com.nornevan.perinataldoctor.utils.DPToPx;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.io.File;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

/**
 * Checks the server for a newer app version and, if there is one, offers it in a dialog. Accepting
 * downloads the APK with a progress dialog and hands it to the system installer. A forced update
 * can't be put off: cancelling it reports onCancel(true) and the caller keeps the user where they
 * are.
 */
public class AppUpdateHelper {

    private Activity activity;
    private Builder builder;

    public void start(Activity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
        Api.getUserService().updateApp()
                .compose(XApi.<BaseModel<UpdateBean>>getApiTransformer())
                .compose(XApi.<BaseModel<UpdateBean>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<UpdateBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A network failure is reported as onError and no dialog appears.
                        listener().onError();
                    }

                    @Override
                    public void onNext(BaseModel<UpdateBean> model) {
                        if (!model.isSuccess()) {
                            // A reply that the server marks as failed is also reported as onError.
                            listener().onError();
                            return;
                        }
                        UpdateBean bean = model.data;
                        // Example: with version 12 installed, a server version of 12 is no update;
                        // version 13 with an empty download URL is also no update, since there is
                        // nothing to fetch.
                        if (bean == null || bean.getVersionCode() <= AppSystemUtil.getVersionCode()
                                || TextUtils.isEmpty(bean.getDownloadUrl())) {
                            listener().onNoUpdate();
                            return;
                        }
                        // onNewUpdate fires before the activity check, so it is reported even when
                        // the dialog then doesn't show.
                        listener().onNewUpdate();
                        showUpdateDialog(bean);
                    }
                });
    }

    private OnNoUpdateListener listener() {
        if (builder != null && builder.onNoUpdateListener != null) {
            return builder.onNoUpdateListener;
        }
        return NO_LISTENER;
    }

    private boolean isAlive() {
        return activity != null && !activity.isFinishing();
    }

    private void showUpdateDialog(final UpdateBean bean) {
        if (!isAlive()) {
            return;
        }
        // Read once; it picks the negative button's label and the flag passed to onCancel.
        final boolean force = bean.isForceUpdate();
        String title = "发现新版本" + (TextUtils.isEmpty(bean.getVersionName()) ? "" : " V" + bean.getVersionName());
        String content = TextUtils.isEmpty(bean.getUpdateContent()) ? "有新的版本可以更新" : bean.getUpdateContent();
        // Not cancelable, so the back key and taps outside do nothing and only the two buttons end
        // the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No listener call here; the outcome is reported when the download
                        // finishes or fails.
                        download(bean);
                    }
                })
                .setNegativeButton(force ? "退出" : "以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener().onCancel(force);
                    }
                })
                .show();
    }

    private void download(final UpdateBean bean) {
        // The app's external download directory is null when external storage isn't available; the
        // internal apk directory is used then.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "apk");
        }
        // The version code is part of the name, e.g. perinataldoctor_13.apk for version 13, so
        // files of different versions don't share a name.
        final File apk = new File(dir, "perinataldoctor_" + bean.getVersionCode() + ".apk");

        // The horizontal style gives a bar that fills; with a max of 100 the progress is a
        // percentage.
        final ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        LinearLayout layout = new LinearLayout(activity);
        int padding = DPToPx.dp2px(activity, 20);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        final AlertDialog progressDialog = new AlertDialog.Builder(activity)
                .setTitle("正在下载新版本")
                .setView(layout)
                .setCancelable(false)
                .show();

        new FileServiceHelper.Builder()
                .setDownloadUrl(bean.getDownloadUrl())
                .setSavePath(dir.getPath())
                .setFileName(apk.getName())
                .setIsShowProgress(true)
                .setOnProgressUpdateListener(new FileServiceHelper.OnProgressChangeListener() {
                    @Override
                    public void onProgressChange(int downloadSize, int totalSize) {
                        // A total of zero or less is skipped to avoid dividing by zero. The 100L
                        // makes the product a long: 30,000,000 bytes of 60,000,000 gives
                        // 3,000,000,000 / 60,000,000 = 50, where int arithmetic would overflow
                        // past about 21 MB.
                        if (totalSize > 0) {
                            progressBar.setProgress((int) (downloadSize * 100L / totalSize));
                        }
                    }
                })
                .setOnDownloadFinishedListener(new FileServiceHelper.OnDownloadFinishedListener() {
                    @Override
                    public void onFinished() {
                        dismiss(progressDialog);
                        install(apk);
                        if (bean.isForceUpdate()) {
                            // The old version may not go on; show the offer again in case the
                            // install is abandoned.
                            showUpdateDialog(bean);
                        } else {
                            // The installer has it now; if the user backs out, the old version
                            // goes on as after "以后再说".
                            listener().onCancel(false);
                        }
                    }
                })
                .setOnDownloadErrorListener(new FileServiceHelper.OnDownloadErrorListener() {
                    @Override
                    public void onError(Exception e) {
                        dismiss(progressDialog);
                        if (bean.isForceUpdate()) {
                            // Offer the download again rather than letting the old version on.
                            showUpdateDialog(bean);
                        } else {
                            // A failed download of an optional update is reported like a failed
                            // check.
                            listener().onError();
                        }
                    }
                })
                .create()
                .start();
    }

    private void dismiss(AlertDialog dialog) {
        // Skips dialogs of a finishing activity and dialogs already closed.
        if (isAlive() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Opens the system installer through this app's FileProvider ("<package>.fileprovider").
     */
    private void install(File apk) {
        // With the activity gone, the downloaded file is left unopened.
        if (!isAlive()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Throws IllegalArgumentException when the provider's configured paths don't cover
                // the file's directory; this is caught below and answered with the toast.
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast("无法打开安装程序，请到下载目录手动安装");
        }
    }

    /**
     * A listener whose methods do nothing, so every listener() call site can call methods without
     * checking for null.
     */
    private static final OnNoUpdateListener NO_LISTENER = new OnNoUpdateListener() {
        @Override
        public void onNoUpdate() {
        }

        @Override
        public void onNewUpdate() {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onCancel(boolean isForceUpdate) {
        }
    };

    public static class Builder {
        private OnNoUpdateListener onNoUpdateListener;

        /**
         * Returns the builder for chaining; a null listener ends up as NO_LISTENER.
         */
        public Builder setOnNoUpdateListener(OnNoUpdateListener onNoUpdateListener) {
            this.onNoUpdateListener = onNoUpdateListener;
            return this;
        }
    }

    /**
     * Outcome of the check. onNewUpdate comes before the update dialog shows.
     */
    public interface OnNoUpdateListener {
        /**
         * Called when the server sends no data, no higher version code, or no download URL.
         */
        void onNoUpdate();

        void onNewUpdate();

        /**
         * Called for a failed request, a reply marked unsuccessful, or a failed download of an
         * update that isn't forced.
         */
        void onError();

        /**
         * The user turned the update down; isForceUpdate says the old version may not go on.
         */
        void onCancel(boolean isForceUpdate);
    }
}
