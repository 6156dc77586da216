package com.obmetra.compet.utils.commonutils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * @ClassName: AESUtils
 * @Description: AES加密、解密工具类（AES/CBC/PKCS5Padding，密文为 Base64）
 *
 * <p>The key and iv are the strings that seclib/global_aes hands out; their bytes in the given
 * charset are the AES key (16, 24 or 32 bytes) and the 16-byte iv.</p>
 */
public class AESUtils {

    private static final String MODE = "AES/CBC/PKCS5Padding";

    /**
     * AES加密
     */
    public static String encrypt(String text, String charset, String key, String iv) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, charset, key, iv);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(charset)), Base64.NO_WRAP);
    }

    /**
     * AES解密
     */
    public static String decrypt(String text, String charset, String key, String iv) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, charset, key, iv);
        return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), charset);
    }

    private static Cipher cipher(int mode, String charset, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(MODE);
        cipher.init(mode, new SecretKeySpec(key.getBytes(charset), "AES"), new IvParameterSpec(iv.getBytes(charset)));
        return cipher;
    }
}
