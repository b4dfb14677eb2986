/*
 * Checks that a string is a mainland mobile number: "1", a digit 3 to 9, then nine more digits.
 */
package com.solvedor.util;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValiDateUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 11位大陆手机号 */
    public static boolean isPhoneNum(String phone) {
        // Null gives false rather than throwing.
        return phone != null && PHONE.matcher(phone).matches();
    }
}
