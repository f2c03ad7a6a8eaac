/*
 * Builds the multipart form body for adding or editing antenatal-care records: image files plus
 * one JSON text part.
 */
package com.nornevan.perinataldoctor.net;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestUtils {


    /**
     * 新增、编辑产检记录
     */
    public static MultipartBody createMonitorHistory(List<File> fileList, String json){
        MultipartBody.Builder builder=new MultipartBody.Builder();

        // Each file becomes an imageBase part typed image/jpg. An empty list leaves only the JSON
        // part, and a null list throws here.
        for(File file:fileList){
            RequestBody body=RequestBody.create(MediaType.parse("image/jpg"),file);
            builder.addFormDataPart("imageBase",file.getName(),body);
        }
        builder.addFormDataPart("antenatalCareInfo",json);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }
}
