/*
 * Wraps one emoji as its string form, with an optional code point and a name, built through three
 * static factories. Only fromCodePoint records the code point; the other two leave it at 0.
 * Equality and hashing use only the string, so the same emoji compares equal however it was built.
 */
package com.zenvolio.emojilibrary.emojis;

import java.io.Serializable;

public class Emojicon implements Serializable{

    public static Emojicon fromChar(char c, String name) {
        Emojicon e = new Emojicon();
        e.emoji = Character.toString(c);
        e.name = name;
        return e;
    }

    public static Emojicon fromCodePoint(int c, String name) {
        Emojicon e = new Emojicon();
        e.emoji = codePointToString(c);
        e.codePoint = c;
        e.name = name;
        return e;
    }

    public static Emojicon fromEmoji(String emoji, String name) {
        Emojicon e = new Emojicon();
        e.emoji = emoji;
        e.name = name;
        return e;
    }

    /**
     * Character.charCount returns 2 only for code points above 0xFFFF. So 0x2615 becomes one char,
     * while 0x1F375 becomes a surrogate pair, a string of length 2.
     */
    public static final String codePointToString(int codePoint) {
        int charCount = Character.charCount(codePoint);
        if (charCount == 1) {
            return String.valueOf((char) codePoint);
        } else {
            return new String(Character.toChars(codePoint));
        }
    }

    private String emoji;
    private int codePoint;

    private String name;

    public String getName() {
        return name;
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof Emojicon)) {
            return false;
        } else {
            Emojicon r = (Emojicon)o;
            // An Emojicon whose emoji string is null throws NullPointerException here and in
            // hashCode.
            return this.emoji.equals(r.emoji);
        }
    }

    public int hashCode() {
        return this.emoji.hashCode();
    }
}
