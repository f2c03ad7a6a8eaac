/*
 * Downloads a file over HTTP to local storage on a background thread and reports each stage
 * through optional callbacks. A Builder fills one DownloadParam and create() wraps it. start()
 * works out the target path, makes its parent directory and launches a DownloadFileTask on the
 * shared AsyncTask thread pool. The task streams the response to the file in 1 KB chunks and may
 * publish byte counts; it returns 1 on success or 0 on any exception. Back on the main thread,
 * that result selects either the finished callback or the error path: a toast, removal of the
 * partial file and the error callback.
 */
package com.nornevan.perinataldoctor.utils.update;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 功能：下载更新的逻辑操作
 */

public class FileServiceHelper {

    /**
     * start() and every task it launches share this object, and the builder that created this
     * helper still holds it too.
     */
    private DownloadController.DownloadParam downloadParam;

    private FileServiceHelper(DownloadController.DownloadParam downloadParam) {
        this.downloadParam = downloadParam;
    }

    public void start() {
        try {
            // Without a file name, savePath itself is the file to write, and only its parent
            // directory is prepared.
            String localPath = downloadParam.savePath;
            //指定了文件名时，拼接到保存目录之后
            if (!TextUtils.isEmpty(downloadParam.fileName)) {
                    localPath = localPath+ "/" + downloadParam.fileName;
            }
            // Only the directory that holds the file is created here (savePath when a file name is
            // given). The file itself is created when the output stream opens.
            File file = new File(localPath).getParentFile();
            if (!file.exists() && !file.isDirectory()) {
                file.mkdirs();  //新建目录
            }
            // Runs on the thread pool instead of the default serial executor, so this download
            // does not wait behind other AsyncTasks. doInBackground reads the URL at index 0 and
            // the target path at index 1.
            new DownloadFileTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, downloadParam.downloadUrl, localPath);
        } catch (Exception e) {
            e.printStackTrace();
            if (downloadParam.downloadErrorListener != null)
                downloadParam.downloadErrorListener.onError(e);
        }
    }

    private class DownloadFileTask extends AsyncTask<String, Integer, Integer> {
        /**
         * Set only after the connection and length check have passed, so a failure before that
         * leaves it null and there is no file to delete afterwards.
         */
        File attachFilePath = null;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (downloadParam.onPreExecuteListener != null)
                downloadParam.onPreExecuteListener.onPreExecute();
        }

        protected Integer doInBackground(String... stringsOfParams) {
            InputStream is = null;
            FileOutputStream fos = null;
            HttpURLConnection connection = null;
            try {
                String filePath = stringsOfParams[1];
                URL urlObj = new URL(stringsOfParams[0]);
                connection = (HttpURLConnection) urlObj.openConnection();
                // Asks for an uncompressed body so the reported content length matches the bytes
                // counted into progress.
                connection.setRequestProperty("Accept-Encoding", "identity");
                connection.setConnectTimeout(25000);
                connection.connect();
                int contentLength = connection.getContentLength();
                // A length of -1 means the server gave none. Progress needs a total, so this case
                // fails only when progress is shown.
                if (downloadParam.isShowProgress && (contentLength == 0 || contentLength == -1)) {
                    throw new Exception("获取文件信息失败");
                }
                is = connection.getInputStream();
                attachFilePath = new File(filePath);
                fos = new FileOutputStream(attachFilePath);
                byte[] buffer = new byte[1024];
                int len, progress = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    // Running total of bytes written: with a 10000-byte body and three reads that
                    // each fill the buffer, it is 3072 and is published as (3072, 10000).
                    progress += len;
                    if (downloadParam.isShowProgress)
                        publishProgress(progress, contentLength);
                }
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // The finally block still runs before this 0 is returned, closing the streams and
                // dropping the connection.
                return 0;
            } finally {
                try {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                    if (is != null)
                        is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (connection != null)
                    connection.disconnect();
            }
            return 1;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Follows the order given to publishProgress: index 0 is the bytes so far, index 1 the
            // total.
            int totalSize = values[1], downloadSize = values[0];
            if (downloadParam.progressChangeListener != null)
                downloadParam.progressChangeListener.onProgressChange(downloadSize, totalSize);
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if (integer == 1) {
                if (downloadParam.downloadFinishedListener != null) {
                    OnDownloadFinishedListener listener = downloadParam.downloadFinishedListener;
                    // Cleared before the call, so the finished callback fires at most once for
                    // this parameter set, even if start() runs again.
                    downloadParam.downloadFinishedListener = null;
                    listener.onFinished();
                }
            } else {
                ToastUtil.showToast("下载出错，请重试！");
                if (attachFilePath != null && attachFilePath.exists()) {
                    // Removes the partly written file so a failed download leaves no truncated
                    // copy.
                    attachFilePath.delete();
                }
                if (downloadParam.downloadErrorListener != null) {
                    downloadParam.downloadErrorListener.onError(new Exception("下载出错"));
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Cancellation reports through its own listener, and the partial file is deleted just
            // as on error.
            if (attachFilePath != null && attachFilePath.exists()) {
                attachFilePath.delete();
            }
            if (downloadParam.downloadCanceledListener != null) {
                downloadParam.downloadCanceledListener.onCanceled();
            }
        }
    }

    public static class Builder {
        /**
         * create() passes this same object, so setters called afterwards still change the created
         * helper, and two create() calls share one parameter set.
         */
        private final DownloadController.DownloadParam param = new DownloadController.DownloadParam();

        public FileServiceHelper create() {
            return new FileServiceHelper(param);
        }

        public Builder setOnProgressUpdateListener(OnProgressChangeListener progressChangeListener) {
            param.progressChangeListener = progressChangeListener;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            param.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setSavePath(String savePath) {
            param.savePath = savePath;
            return this;
        }

        public Builder setFileName(String fileName) {
            param.fileName = fileName;
            return this;
        }

        public Builder setIsShowProgress(boolean isShowProgress) {
            param.isShowProgress = isShowProgress;
            return this;
        }

        public Builder setOnPreExcute(OnPreExecute onPreExecuteListener) {
            param.onPreExecuteListener = onPreExecuteListener;
            return this;
        }

        public Builder setOnDownloadCanceledListener(OnDownloadCanceledListener downloadCanceledListener) {
            param.downloadCanceledListener = downloadCanceledListener;
            return this;
        }

        public Builder setOnDownloadErrorListener(OnDownloadErrorListener downloadErrorListener) {
            param.downloadErrorListener = downloadErrorListener;
            return this;
        }

        public Builder setOnDownloadFinishedListener(OnDownloadFinishedListener downloadFinishedListener) {
            param.downloadFinishedListener = downloadFinishedListener;
            return this;
        }
    }

    public interface OnProgressChangeListener {
        void onProgressChange(int downloadSize, int totalSize);
    }

    public interface OnDownloadErrorListener {
        void onError(Exception e);
    }

    public interface OnDownloadFinishedListener {
        void onFinished();
    }

    public interface OnDownloadCanceledListener {
        void onCanceled();
    }

    public interface OnPreExecute {
        void onPreExecute();
    }
}
