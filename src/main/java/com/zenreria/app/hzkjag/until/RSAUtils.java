/*
 * Decrypts RSA data with a Base64-encoded PKCS#8 private key under RSA/ECB/PKCS1Padding. The data
 * is decrypted in 128-byte blocks, and the plaintext of each block is appended in order to form
 * the result.
 */
package com.zenreria.app.hzkjag.until;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    //1024位密钥每段密文128字节
    private static final int MAX_DECRYPT_BLOCK = 128;

    //私钥(base64的PKCS#8)分段解密
    public static byte[] decryptByPrivateKey2(byte[] data, String privateKey) throws Exception {
        byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each slice is decrypted on its own because RSA works one key-sized block at a time; 256
        // bytes of input, for example, decrypt as two 128-byte blocks. doFinal resets the cipher,
        // so the same instance serves every block.
        for (int offset = 0; offset < data.length; offset += MAX_DECRYPT_BLOCK) {
            out.write(cipher.doFinal(data, offset, Math.min(MAX_DECRYPT_BLOCK, data.length - offset)));
        }
        return out.toByteArray();
    }
}
