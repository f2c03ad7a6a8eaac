/*
 * Each method wraps one or two files in a single form-type body, using the file's own name as the
 * part's filename and a media type fixed by the method, so the caller picks JPEG or PNG by which
 * method it calls.
 */
package com.nornevan.perinataldoctor.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds multipart/form-data bodies for image uploads, one file part per field name.
 */
public class Retrofit2FileUploadUtil {

    /**
     * The media type is only a label and is not checked against the file's bytes.
     */
    private static final MediaType JPEG = MediaType.parse("image/jpeg");
    private static final MediaType PNG = MediaType.parse("image/png");

    public static MultipartBody fileToMultipartBody(String name, File file) {
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(name, file.getName(), RequestBody.create(JPEG, file))
                .build();
    }

    /**
     * Parts go in argument order, and equal names give two parts under the same field.
     */
    public static MultipartBody fileToMultipartBody(String name1, File file1, String name2, File file2) {
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(name1, file1.getName(), RequestBody.create(JPEG, file1))
                .addFormDataPart(name2, file2.getName(), RequestBody.create(JPEG, file2))
                .build();
    }

    public static MultipartBody fileToMultipartBodyOfPng(String name, File file) {
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(name, file.getName(), RequestBody.create(PNG, file))
                .build();
    }
}
