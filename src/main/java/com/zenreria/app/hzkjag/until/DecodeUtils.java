/*
 * Returns the input string unchanged, mapping null to an empty string.
 */
package com.zenreria.app.hzkjag.until;

public class DecodeUtils {

    //题库为明文，原样返回
    public static String getDecodeStr(String str) {
        return str == null ? "" : str;
    }
}
