package com.solvedor.util;

/**
 * Common checks.
 */
public class ComUtils {

    /**
     * An ISO 6346 container number: 4 capital letters (owner code and category), 6 digits and a
     * check digit computed from the first 10 characters (letters valued 10..38 skipping multiples
     * of 11, each character weighted 2^position, sum mod 11, 10 counting as 0).
     */
    public static boolean isValidCntrId(String cntrId) {
        if (cntrId == null || !cntrId.matches("[A-Z]{4}\\d{7}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 10; i++) {
            char c = cntrId.charAt(i);
            int value;
            if (Character.isDigit(c)) {
                value = c - '0';
            } else {
                value = 10 + (c - 'A');
                value += (value - 1) / 10;
            }
            sum += value << i;
        }
        return sum % 11 % 10 == cntrId.charAt(10) - '0';
    }
}
