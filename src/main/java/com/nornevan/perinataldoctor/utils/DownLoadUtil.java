/*
 * Downloads a URL asynchronously with OkHttp and caches the response body in a fixed folder under
 * external storage, then reports the result through OnDownloadListener. downLoadFile copies the
 * raw bytes into the voice cache folder and reports the saved file path. downLoadStr reads the
 * body as text lines into the data cache folder and reports the joined text. Before downloading,
 * both call dataIsExist, which treats a cached file as reusable when its size equals the
 * response's Content-Length; downLoadStr then reads the cached file back through getDataFromLocal.
 * The listener is called on OkHttp's background callback thread, not the main thread.
 */
package com.nornevan.perinataldoctor.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownLoadUtil {

    /**
     * Shared instance created on the first getInstance call; the class keeps no other instance
     * state, so each download call is independent of the others.
     */
    private static DownLoadUtil downloadUtil;

    /**
     * 数据保存路径
     */
    private static final String FETALMONITOR_DATA_PATH = Environment.getExternalStorageDirectory() + "/fetalmonitor/datacache/";

    /**
     * 语音保存路径
     */
    private static final String FETALMONITOR_VOICE_PATH = Environment.getExternalStorageDirectory() + "/fetalmonitor/voicecache/";

    public static DownLoadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownLoadUtil();
        }
        return downloadUtil;
    }

    public void downLoadFile(final String url, final OnDownloadListener onDownloadListener) {
        Request request = new Request.Builder().url(url).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (onDownloadListener != null) {
                    onDownloadListener.onDownloadFailed();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                FileOutputStream fos = null;
                String filePath = null;
                // A non-2xx response closes the body to release the connection and reports failure
                // without touching the disk.
                if (!response.isSuccessful()) {
                    response.body().close();
                    if (onDownloadListener != null) {
                        onDownloadListener.onDownloadFailed();
                    }
                    return;
                }
                try {
                    //文件总长度
                    long total = response.body().contentLength();
                    //需要保存的文件名称
                    String[] strArr = url.split("/");
                    String fileName = strArr[strArr.length - 1];
                    // contentLength is -1 when the server sends no length; no existing file has
                    // that size, so the body is then downloaded again.
                    if (dataIsExist(fileName, total, FETALMONITOR_VOICE_PATH)) {
                        response.body().close();
                        filePath = FETALMONITOR_VOICE_PATH + fileName;
                    } else {
                        File file = new File(FETALMONITOR_VOICE_PATH);
                        // mkdirs creates the whole folder chain and its result is ignored; if the
                        // folder is still missing, FileOutputStream throws and the catch below
                        // reports failure.
                        file.mkdirs();
                        is = response.body().byteStream();

                        filePath = FETALMONITOR_VOICE_PATH + fileName;
                        fos = new FileOutputStream(new File(filePath));
                        byte[] buf = new byte[4096];
                        int len = 0;
                        // Copies in 4096-byte chunks until read returns -1 at the end of the
                        // stream, replacing any older file of a different size with the same name.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                    }
                } catch (Exception e) {
                    // Any exception, such as a write error, reports failure and returns before
                    // onDownloadSuccess; the finally block still closes the streams.
                    e.printStackTrace();
                    if (onDownloadListener != null) {
                        onDownloadListener.onDownloadFailed();
                    }
                    return;
                } finally {
                    // Streams are closed on both success and failure; a close error is only logged
                    // and does not change the reported outcome.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                //获取本地保存的文件路径
                if (onDownloadListener != null) {
                    // filePath is the same cache path on a cache hit and after a fresh download.
                    onDownloadListener.onDownloadSuccess(filePath);
                }
            }
        });
    }

    /**
     * 将读取的数据保存在磁盘
     *
     * @param url
     * @param onDownloadListener
     */
    public void downLoadStr(final String url, final OnDownloadListener onDownloadListener) {
        // Follows the same request and cache-check flow as downLoadFile, but uses the data cache
        // folder and passes the text content, not a path, to the listener.
        Request request = new Request.Builder().url(url).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (onDownloadListener != null) {
                    onDownloadListener.onDownloadFailed();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                FileOutputStream fos = null;
                BufferedWriter bw = null;
                BufferedReader br = null;
                StringBuilder sb = new StringBuilder();
                if (!response.isSuccessful()) {
                    response.body().close();
                    if (onDownloadListener != null) {
                        onDownloadListener.onDownloadFailed();
                    }
                    return;
                }
                try {
                    //文件总长度
                    long total = response.body().contentLength();
                    //需要保存的文件名称
                    String[] strArr = url.split("/");
                    String fileName = strArr[strArr.length - 1];
                    // On a cache hit the body is closed unread, and the content is read from the
                    // local file instead.
                    if (dataIsExist(fileName, total, FETALMONITOR_DATA_PATH)) {
                        response.body().close();
                        sb.append(getDataFromLocal(FETALMONITOR_DATA_PATH + fileName));
                    } else {
                        File file = new File(FETALMONITOR_DATA_PATH);
                        file.mkdirs();
                        is = response.body().byteStream();
                        // The bytes are decoded with the platform default charset. Reading by
                        // lines drops the line breaks, so the StringBuilder and the written file
                        // both get the lines joined with no separator, e.g. a body "a\nb" gives
                        // "ab".
                        br = new BufferedReader(new InputStreamReader(is));
                        fos = new FileOutputStream(new File(file, fileName));
                        bw = new BufferedWriter(new OutputStreamWriter(fos));
                        String lineStr;
                        while ((lineStr = br.readLine()) != null) {
                            sb.append(lineStr);
                            bw.write(lineStr);
                        }
                        bw.flush();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (onDownloadListener != null) {
                        onDownloadListener.onDownloadFailed();
                    }
                    return;
                } finally {
                    // Closes the raw streams and their reader and writer wrappers; errors here are
                    // only logged.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                        if (br != null) {
                            br.close();
                        }
                        if (bw != null) {
                            bw.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (onDownloadListener != null) {
                    // sb holds the full text, whether it came from the cache or the network; this
                    // point is reached only when no exception occurred.
                    onDownloadListener.onDownloadSuccess(sb.toString());
                }
            }
        });
    }

    /**
     * 判断数据是否已经存在本地
     *
     * @param fileName
     * @param length
     * @return
     */
    private boolean dataIsExist(String fileName, long length, String fileRoad) {
        // Returns true only when the file exists and its byte size equals length; a missing file,
        // or a length of -1, gives false.
        File file = new File(fileRoad, fileName);
        if (file.exists() && file.length() == length) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取本地的数据
     *
     * @param filePath
     * @return
     */
    public String getDataFromLocal(String filePath) {
        // Concatenates the lines without separators. On a read error, including a missing file,
        // the error is logged and the text read so far is returned, which may be empty.
        File file = new File(filePath);
        StringBuilder sb = new StringBuilder();
        FileInputStream fis = null;
        BufferedReader br = null;
        try {
            fis = new FileInputStream(file);
            br = new BufferedReader(new InputStreamReader(fis));
            String lineStr;
            while ((lineStr = br.readLine()) != null) {
                sb.append(lineStr);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * onDownloadSuccess receives a file path from downLoadFile and text content from downLoadStr;
     * both calls come from OkHttp's callback thread.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(String returnData);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
