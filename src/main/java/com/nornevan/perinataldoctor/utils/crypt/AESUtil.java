package com.nornevan.perinataldoctor.utils.crypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) for passwords and report content sent to the server. The key is the
 * caller's 16-character string (AES-128); the result is Base64 without line breaks.
 */
public class AESUtil {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * @return the cipher text, or null when content or key is null or the key is not 16 bytes
     */
    public static String Encrypt(String content, String key) {
        if (content == null || key == null) {
            return null;
        }
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        if (keyBytes.length != 16) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
