/*
 * Declares one fixed page of 21 Emojicon entries, indices 0 to 20.
 */
package com.zenvolio.emojilibrary.emojis;

public class SmileyEmojis {
    /**
     * Every value is above 0xFFFF, so each entry is a two-char string built by fromCodePoint with
     * its code point kept. Index 20, the final entry, is the slot EmojiconAdapter fills with the
     * delete icon when showDelete is set.
     */
    public static final Emojicon[] emojis = new Emojicon[]{
            Emojicon.fromCodePoint(0x1F603,""),
            Emojicon.fromCodePoint(0x1F60A,""),
            Emojicon.fromCodePoint(0x1F60E,""),
            Emojicon.fromCodePoint(0x1F60D,""),
            Emojicon.fromCodePoint(0x1F61C,""),
            Emojicon.fromCodePoint(0x1F633,""),
            Emojicon.fromCodePoint(0x1F601,""),
            Emojicon.fromCodePoint(0x1F619,""),
            Emojicon.fromCodePoint(0x1F612,""),
            Emojicon.fromCodePoint(0x1F621,""),
            Emojicon.fromCodePoint(0x1F624,""),
            Emojicon.fromCodePoint(0x1F635,""),
            Emojicon.fromCodePoint(0x1F62B,""),
            Emojicon.fromCodePoint(0x1F637,""),
            Emojicon.fromCodePoint(0x1F613,""),
            Emojicon.fromCodePoint(0x1F62D,""),
            Emojicon.fromCodePoint(0x1F602,""),
            Emojicon.fromCodePoint(0x1F62A,""),
            Emojicon.fromCodePoint(0x1F634,""),
            Emojicon.fromCodePoint(0x1F62E,""),
            Emojicon.fromCodePoint(0x1F47F,""),

    };
}
