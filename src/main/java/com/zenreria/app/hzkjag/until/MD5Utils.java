/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 32-character lowercase hex digest. If the
 * platform offers no MD5, it returns an empty string.
 */
package com.zenreria.app.hzkjag.until;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    //小写十六进制MD5
    public static String getMd5(String str) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0 to 255, so -1 prints "ff", and %02x pads
                // single digits, so 10 prints "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
