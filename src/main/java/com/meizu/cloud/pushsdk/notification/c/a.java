/*
 * Static helpers for files on disk: copy a directory tree, delete one file, delete a directory
 * tree, and list the files in a directory filtered by a number in their names. The tree delete
 * uses the single-file delete for each file and calls itself for each subdirectory. It stops at
 * the first failure, so the parent directory is left in place.
 */
package com.meizu.cloud.pushsdk.notification.c;

import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class a {

    // 复制文件夹及其内容
    public static void a(String oldPath, String newPath) {
        try {
            new File(newPath).mkdirs(); //如果文件夹不存在 则建立新文件夹
            // If oldPath is not a directory, list() returns null and the resulting exception is
            // caught below, so nothing is copied.
            String[] file = (new File(oldPath)).list();
            File temp = null;
            for (int i = 0; i < file.length; i++) {
                // Checks for a trailing separator so the joined path does not get a doubled one.
                if(oldPath.endsWith(File.separator)){
                    temp = new File(oldPath + file[i]);
                } else {
                    temp = new File(oldPath + File.separator + file[i]);
                }

                if (temp.isFile()) {
                    FileInputStream input = new FileInputStream(temp);
                    FileOutputStream output = new FileOutputStream(
                            newPath + "/" + temp.getName());
                    byte[] b = new byte[1024 * 5];
                    int len;
                    // Only len bytes are written on each pass, so a 12 KB file is copied as 5120,
                    // 5120 and 2048 bytes.
                    while ((len = input.read(b)) != -1) {
                        output.write(b, 0, len);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } else if(temp.isDirectory()) {//如果是子文件夹
                    a(temp.getPath(), newPath + "/" + file[i]);
                }
            }
        } catch (Exception e) {
            // Any failure ends the whole copy, and files already written stay in newPath.
            e.printStackTrace();
        }
    }

    // 删除单个文件
    public static boolean a(String filePath) {
        // Empty paths and paths containing "../" are refused with false.
        if(!TextUtils.isEmpty(filePath) && !filePath.contains("../")){
            File file = new File(filePath);
            if (file.isFile() && file.exists()) {
                return file.delete();
            }
        }
        return false;
    }

    // 删除文件夹及其内容
    public static boolean b(String filePath) {
        if(!TextUtils.isEmpty(filePath) && !filePath.contains("../")){
            if (!filePath.endsWith(File.separator)) {
                filePath = filePath + File.separator;
            }
            File dirFile = new File(filePath);
            if (!dirFile.exists() || !dirFile.isDirectory()) {
                return false;
            }
            boolean flag = true;
            // 获取文件列表
            File[] files = dirFile.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    flag = a(files[i].getAbsolutePath());
                    if (!flag)
                        break;
                } else {
                    flag = b(files[i].getAbsolutePath());
                    if (!flag)
                        break;
                }
            }
            // File.delete only removes an empty directory, so every child must be gone before this
            // point.
            if (!flag)
                return false;
            if (dirFile.delete()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    // 列出文件名中 "-" 后的时间小于指定时间的文件
    public static File[] b(String dirPath, final String time) {
        File root = new File(dirPath);
        File[] files = new File[]{};
        if (root.isDirectory()) {
            files = root.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    // The second "-" piece of the name is compared as a number. With time "200",
                    // "cache-100" is kept and "cache-300" is dropped. An unparsable piece leaves
                    // result true, so that file is kept.
                    String[] arr = file.getName().split("-");
                    String tmp = arr[1];
                    boolean result = true;
                    try {
                        result = Long.valueOf(time) > Long.valueOf(tmp);
                    } catch (Exception e) {
                        com.meizu.cloud.a.a.c("FileUtil", "filters file error " + e.getMessage());
                    }
                    return result;

                }
            });
        }
        return files;
    }
}
