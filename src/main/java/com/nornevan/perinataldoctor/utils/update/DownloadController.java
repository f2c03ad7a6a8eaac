package com.nornevan.perinataldoctor.utils.update;

/**
 * Download settings shared by the update download. FileServiceHelper.Builder fills one
 * DownloadParam and the helper's task reads it.
 */
public class DownloadController {

    /**
     * One download: where from, where to, and who hears about it. All listeners are optional.
     */
    public static class DownloadParam {
        public String downloadUrl;
        /** Directory of the target file; created when missing. */
        public String savePath;
        /** File name inside savePath. */
        public String fileName;
        /** Report progress; then a reply without a content length fails the download. */
        public boolean isShowProgress;
        public FileServiceHelper.OnPreExecute onPreExecuteListener;
        public FileServiceHelper.OnProgressChangeListener progressChangeListener;
        public FileServiceHelper.OnDownloadFinishedListener downloadFinishedListener;
        public FileServiceHelper.OnDownloadErrorListener downloadErrorListener;
        public FileServiceHelper.OnDownloadCanceledListener downloadCanceledListener;
    }
}
