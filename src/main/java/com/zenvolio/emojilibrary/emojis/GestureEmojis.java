/*
 * Declares one fixed page of 21 Emojicon entries, indices 0 to 20.
 */
package com.zenvolio.emojilibrary.emojis;

public class GestureEmojis {

    /**
     * The two values below 0x10000 go through fromChar as single chars, leaving their code point
     * 0. The others use fromCodePoint and become surrogate pairs. With showDelete on,
     * EmojiconAdapter draws the delete icon at index 20.
     */
    public static final Emojicon[] emojis = new Emojicon[]{
            Emojicon.fromCodePoint(0x1F44D,""),
            Emojicon.fromCodePoint(0x1F44E,""),
            Emojicon.fromCodePoint(0x1F44C,""),
            Emojicon.fromCodePoint(0x1F44A,""),
            Emojicon.fromChar((char) 0x270C,""),
            Emojicon.fromCodePoint(0x1F450,""),
            Emojicon.fromCodePoint(0x1F44F,""),
            Emojicon.fromCodePoint(0x1F4AA,""),
            Emojicon.fromCodePoint(0x1F64F,""),
            Emojicon.fromCodePoint(0x1F6B5,""),
            Emojicon.fromCodePoint(0x1F3A3,""),
            Emojicon.fromCodePoint(0x1F3C2,""),
            Emojicon.fromCodePoint(0x1F3CA,""),
            Emojicon.fromCodePoint(0x1F3C4,""),
            Emojicon.fromCodePoint(0x1F3C7,""),
            Emojicon.fromCodePoint(0x1F3C6,""),
            Emojicon.fromCodePoint(0x1F525,""),
            Emojicon.fromCodePoint(0x1F4A3,""),
            Emojicon.fromChar((char) 0x2728,""),
            Emojicon.fromCodePoint(0x1F4A8,""),
            Emojicon.fromCodePoint(0x1F4A9,""),

    };
}
