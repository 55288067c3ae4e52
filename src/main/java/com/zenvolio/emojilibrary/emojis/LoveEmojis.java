/*
 * Declares one fixed page of 21 Emojicon entries, indices 0 to 20.
 */
package com.zenvolio.emojilibrary.emojis;

public class LoveEmojis {

    /**
     * One value below 0x10000 goes through fromChar as a single char with code point 0. All the
     * others use fromCodePoint and become surrogate pairs. With showDelete on, index 20 is where
     * EmojiconAdapter shows the delete icon.
     */
    public static final Emojicon[] emojis = new Emojicon[]{
            Emojicon.fromCodePoint(0x1F487,""),
            Emojicon.fromCodePoint(0x1F470,""),
            Emojicon.fromCodePoint(0x1F483,""),
            Emojicon.fromCodePoint(0x1F46F,""),
            Emojicon.fromCodePoint(0x1F485,""),
            Emojicon.fromCodePoint(0x1F48B,""),
            Emojicon.fromCodePoint(0x1F484,""),
            Emojicon.fromCodePoint(0x1F444,""),
            Emojicon.fromCodePoint(0x1F380,""),
            Emojicon.fromCodePoint(0x1F457,""),
            Emojicon.fromCodePoint(0x1F459,""),
            Emojicon.fromCodePoint(0x1F48D,""),
            Emojicon.fromCodePoint(0x1F48E,""),
            Emojicon.fromCodePoint(0x1F460,""),
            Emojicon.fromCodePoint(0x1F45B,""),
            Emojicon.fromCodePoint(0x1F451,""),
            Emojicon.fromCodePoint(0x1F440,""),
            Emojicon.fromCodePoint(0x1F453,""),
            Emojicon.fromChar((char)0x2764,""),
            Emojicon.fromCodePoint(0x1F494,""),
            Emojicon.fromCodePoint(0x1F498,""),


    };
}
