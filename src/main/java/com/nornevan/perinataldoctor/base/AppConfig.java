/*
 * Fixed storage and provider constants: a perinataldoctor folder under the external storage root,
 * a download_file folder inside it, the installer file name and a file-provider authority string.
 */
package com.nornevan.perinataldoctor.base;

import android.os.Environment;

public class AppConfig {
    public static final String BASE_CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/perinataldoctor";
    public static final String DOWNLOAD_FILE_PATH = BASE_CACHE_PATH + "/download_file";
    public static final String APK_FILE_NAME = "ogOnline.apk";
    public static final String FILE_PROVIDER_AUTHORITY = "com.nornevan.perinataldoctor.fileProvider";
}
