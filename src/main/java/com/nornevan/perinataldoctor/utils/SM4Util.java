/*
 * Encrypts and decrypts UTF-8 text with the SM4 block cipher in ECB mode with PKCS5 padding,
 * through the Bouncy Castle provider, taking the key as a hex string and giving ciphertext as hex.
 * The string methods turn hex and text into bytes and hand them to the byte-array methods, which
 * each build a new Cipher through generateEcbCipher. When the cipher fails, encryptEcb and
 * decryptEcb log or print the error and return an empty string, while verifyEcb lets exceptions
 * reach the caller.
 */
package com.nornevan.perinataldoctor.utils;

import android.text.TextUtils;
import android.util.Log;

import java.security.Key;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.pqc.math.linearalgebra.ByteUtils;

public class SM4Util {
    public static final String ALGORITHM_NAME = "SM4";
    public static final String ALGORITHM_NAME_ECB_PADDING = "SM4/ECB/PKCS5Padding";
    private static final String ENCODING = "UTF-8";

    static {
        // Registers the provider once, when the class loads, so that the lookup by provider name
        // can find it.
        Security.addProvider(new BouncyCastleProvider());
    }


    /**
     * The provider is removed and added again on each call, so the named lookup below finds a
     * registered instance even if it was removed elsewhere; without it, getInstance throws
     * NoSuchProviderException.
     */
    private static Cipher generateEcbCipher(String algorithmName, int mode, byte[] key) throws Exception {
        //先移除
        Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
        //重新添加Bouncy Castle provider进去
        Security.addProvider(new BouncyCastleProvider());

        Cipher cipher = Cipher.getInstance(algorithmName, BouncyCastleProvider.PROVIDER_NAME);
        // SM4 takes a 128-bit key, so the key must be 16 bytes (32 hex characters); init throws
        // for any other length.
        Key sm4Key = new SecretKeySpec(key, ALGORITHM_NAME);
        cipher.init(mode, sm4Key);
        return cipher;
    }

    public static String encryptEcb(String hexKey, String paramStr) {
        // An empty string is the failure result, and the catch sets it again.
        String cipherText = "";

        try {
            byte[] keyData = ByteUtils.fromHexString(hexKey);
            byte[] srcData = paramStr.getBytes(ENCODING);
            byte[] cipherArray = encrypt_Ecb_Padding(keyData, srcData);
            cipherText = ByteUtils.toHexString(cipherArray);
        } catch (Exception e) {
            Log.e("info", "数据加密失败" + e.getMessage());
            e.printStackTrace();
            cipherText = "";
        }

        return cipherText;
    }

    public static byte[] encrypt_Ecb_Padding(byte[] key, byte[] data) throws Exception {
        Cipher cipher = generateEcbCipher(ALGORITHM_NAME_ECB_PADDING, Cipher.ENCRYPT_MODE, key);
        // PKCS5 padding rounds the output up to the next 16-byte block: 5 input bytes give 16
        // bytes (32 hex characters), and 16 input bytes give 32 bytes, because a full block of
        // padding is added.
        byte[] bs = cipher.doFinal(data);
        return bs;
    }

    public static String decryptEcb(String hexKey, String cipherText) {
        String decryStr = "";
        // A null or empty key returns an empty string without trying to decrypt.
        if (TextUtils.isEmpty(hexKey)) {
            return decryStr;
        }
        byte[] keyData = ByteUtils.fromHexString(hexKey);
        byte[] cipherData = ByteUtils.fromHexString(cipherText);
        try {
            byte[] srcData = decrypt_Ecb_Padding(keyData, cipherData);
            // Decodes as UTF-8, the same charset that encryptEcb used to encode.
            decryStr = new String(srcData, ENCODING);
        } catch (Exception e) {
            e.printStackTrace();
            decryStr = "";
        }
        return decryStr;
    }

    public static byte[] decrypt_Ecb_Padding(byte[] key, byte[] cipherText) throws Exception {
        Cipher cipher = generateEcbCipher(ALGORITHM_NAME_ECB_PADDING, Cipher.DECRYPT_MODE, key);
        byte[] bs = cipher.doFinal(cipherText);
        return bs;
    }

    /**
     * Decrypts and compares the bytes with the UTF-8 bytes of paramStr; a wrong key usually fails
     * the padding check and throws rather than returning false.
     */
    public static boolean verifyEcb(String hexKey, String cipherText, String paramStr) throws Exception {
        // 用于接收校验结果
        boolean bool = false;

        // hexString——>byte[]
        byte[] keyData = ByteUtils.fromHexString(hexKey);
        byte[] cipherData = ByteUtils.fromHexString(cipherText);

        // 解密
        byte[] srcData = decrypt_Ecb_Padding(keyData, cipherData);
        // 判断是否相同
        bool = Arrays.equals(srcData, paramStr.getBytes(ENCODING));

        return bool;
    }
}
