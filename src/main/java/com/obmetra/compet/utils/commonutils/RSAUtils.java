/*
 * Encrypts and decrypts short strings with RSA keys given as Base64 text. encrypt parses an X.509
 * public key, encrypts the UTF-8 bytes and returns Base64. decrypt parses a PKCS#8 private key,
 * Base64-decodes the ciphertext through Base64Utils, and rebuilds the UTF-8 text.
 */
package com.obmetra.compet.utils.commonutils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.apache.commons.mycodec.binary.Base64;

/**
 * @ClassName: RSAUtils
 * @Description: RSA加密、解密工具类
 */
public class RSAUtils {

    private static String PrivateKey; //私钥
    private static String PublicKey;  //公钥

    /**
     * RSA加密
     */
    public static String encrypt(String str, String publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA");
        KeyFactory factory = KeyFactory.getInstance("RSA");
        PublicKey pubKey = factory.generatePublic(new X509EncodedKeySpec(Base64.decodeBase64(publicKey)));
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        // One doFinal call handles the whole input, so the UTF-8 bytes must fit in a single RSA
        // block; longer input makes doFinal throw.
        return Base64.encodeBase64String(cipher.doFinal(str.getBytes("UTF-8")));
    }

    /**
     * RSA解密
     */
    public static String decrypt(String str, String privateKey) throws Exception {
        byte[] key = Base64.decodeBase64(privateKey);
        PKCS8EncodedKeySpec priKey = new PKCS8EncodedKeySpec(key);
        // Base64 text that does not hold a valid PKCS#8 RSA key makes generatePrivate throw, and
        // the exception reaches the caller.
        RSAPrivateKey privates = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(priKey);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privates);
        return new String(cipher.doFinal(Base64Utils.decode(str)), "UTF-8");
    }


}
