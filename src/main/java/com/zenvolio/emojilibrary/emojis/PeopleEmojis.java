/*
 * Declares one fixed page of 21 Emojicon entries, indices 0 to 20.
 */
package com.zenvolio.emojilibrary.emojis;

public class PeopleEmojis {

    /**
     * Every value is above 0xFFFF, so each entry uses fromCodePoint, keeps its code point and
     * becomes a two-char surrogate pair. With showDelete on, EmojiconAdapter draws the delete icon
     * at index 20, the last entry.
     */
    public static final Emojicon[] emojis = new Emojicon[]{

            Emojicon.fromCodePoint(0x1F476,""),
            Emojicon.fromCodePoint(0x1F466,""),
            Emojicon.fromCodePoint(0x1F467,""),
            Emojicon.fromCodePoint(0x1F474,""),
            Emojicon.fromCodePoint(0x1F471,""),
            Emojicon.fromCodePoint(0x1F478,""),
            Emojicon.fromCodePoint(0x1F47C,""),
            Emojicon.fromCodePoint(0x1F638,""),
            Emojicon.fromCodePoint(0x1F63B,""),
            Emojicon.fromCodePoint(0x1F639,""),
            Emojicon.fromCodePoint(0x1F63E,""),
            Emojicon.fromCodePoint(0x1F47B,""),
            Emojicon.fromCodePoint(0x1F47A,""),
            Emojicon.fromCodePoint(0x1F480,""),
            Emojicon.fromCodePoint(0x1F385,""),
            Emojicon.fromCodePoint(0x1F384,""),
            Emojicon.fromCodePoint(0x1F52E,""),
            Emojicon.fromCodePoint(0x1F4B0,""),
            Emojicon.fromCodePoint(0x1F49D,""),
            Emojicon.fromCodePoint(0x1F38F,""),
            Emojicon.fromCodePoint(0x1F381,""),

    };
}
