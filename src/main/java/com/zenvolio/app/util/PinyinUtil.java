package com.zenvolio.app.util;

import java.nio.charset.Charset;

/**
 * Pinyin initials of Chinese text, for the letter index of contact lists: "张三" gives "zs".
 * Common (GB2312 level 1) characters are looked up by their place in GB2312, which is sorted by
 * pinyin; other characters are kept as they are.
 */
public class PinyinUtil {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /** The first GB2312 code of each initial, in the order of INITIALS. */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1};
    private static final char[] INITIALS = "abcdefghjklmnopqrstwxyz".toCharArray();
    /** The code after the last level-1 character. */
    private static final int END = 0xD7FA;

    /** One character per character of text; null gives "". */
    public static String toPinyinInitials(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            sb.append(c < 0x80 ? c : initialOf(c));
        }
        return sb.toString();
    }

    private static char initialOf(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < STARTS[0] || code >= END) {
            return c;
        }
        int i = STARTS.length - 1;
        while (code < STARTS[i]) {
            i--;
        }
        return INITIALS[i];
    }
}
