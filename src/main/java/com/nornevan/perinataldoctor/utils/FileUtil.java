package com.nornevan.perinataldoctor.utils;

import java.io.File;
import java.math.BigDecimal;

public class FileUtil {

    /**
     * Total size in bytes of all files below dir. A missing directory counts as 0.
     */
    public static long getDirLength(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long length = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                length += file.isDirectory() ? getDirLength(file) : file.length();
            }
        }
        return length;
    }

    /**
     * Size in readable units with two decimals: B, KB, MB or GB (1024 steps), e.g. 1536 gives
     * "1.50KB".
     */
    public static String getFormatSize(Long size) {
        double value = size == null ? 0 : size;
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) {
            return (long) value + units[0];
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    /**
     * Deletes everything inside the directory at dirPath and keeps the directory itself.
     *
     * @return false when some file could not be deleted
     */
    public static boolean deleteAllInDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return true;
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    ok &= deleteAllInDir(file.getPath());
                }
                ok &= file.delete();
            }
        }
        return ok;
    }
}
