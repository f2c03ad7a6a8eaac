/*
 * Reads a file at a path and returns its bytes as a single-line Base64 string. It returns null
 * when the path is empty or reading fails.
 */
package com.nornevan.perinataldoctor.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64Utils {


    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            // 创建一个字符流大小的数组。
            data = new byte[is.available()];
            // 读入数组
            is.read(data);
            // 不换行编码
            result = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any read error is printed and swallowed, so result stays null and the caller gets
            // null instead of an exception.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream whether encoding succeeded or failed; a close
            // error is only printed.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
