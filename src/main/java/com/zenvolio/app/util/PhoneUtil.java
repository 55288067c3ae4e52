package com.zenvolio.app.util;

/**
 * Mainland China mobile numbers.
 */
public class PhoneUtil {

    /** Eleven digits starting with 1. */
    public static boolean isMobileNumber(String number) {
        return number != null && number.matches("1\\d{10}");
    }

    /** "13812345678" as "138 1234 5678"; anything else is returned as it is. */
    public static String formatPhoneNumber(String number) {
        if (!isMobileNumber(number)) {
            return number;
        }
        return number.substring(0, 3) + " " + number.substring(3, 7) + " " + number.substring(7);
    }
}
