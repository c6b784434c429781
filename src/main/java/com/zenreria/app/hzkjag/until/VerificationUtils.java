/*
 * Validates a phone number: a 1, then 3 to 9, then nine more digits.
 */
package com.zenreria.app.hzkjag.until;

import java.util.regex.Pattern;

public class VerificationUtils {

    //大陆11位手机号
    public static boolean matcherAccount(String account) {
        return Pattern.matches("^1[3-9]\\d{9}$", account);
    }
}
