/*
 * Declares one fixed page of 21 Emojicon entries, indices 0 to 20.
 */
package com.zenvolio.emojilibrary.emojis;

public class FoodEmojis {

    /**
     * Values below 0x10000 are cast to char and go through fromChar, so their code point stays 0.
     * The rest use fromCodePoint and become surrogate pairs. Index 20 is the last cell, the one
     * EmojiconAdapter replaces with the delete icon.
     */
    public static final Emojicon[] emojis = new Emojicon[]{
            Emojicon.fromChar((char) 0x2615,""),
            Emojicon.fromCodePoint(0x1F375,""),
            Emojicon.fromCodePoint(0x1F37A,""),
            Emojicon.fromCodePoint(0x1F377,""),
            Emojicon.fromCodePoint(0x1F36B,""),
            Emojicon.fromCodePoint(0x1F36D,""),
            Emojicon.fromCodePoint(0x1F366,""),
            Emojicon.fromCodePoint(0x1F367,""),
            Emojicon.fromCodePoint(0x1F35E,""),
            Emojicon.fromCodePoint(0x1F355,""),
            Emojicon.fromCodePoint(0x1F35F,""),
            Emojicon.fromCodePoint(0x1F35D,""),
            Emojicon.fromCodePoint(0x1F371,""),
            Emojicon.fromCodePoint(0x1F359,""),
            Emojicon.fromCodePoint(0x1F35A,""),
            Emojicon.fromCodePoint(0x1F34E,""),
            Emojicon.fromCodePoint(0x1F349,""),
            Emojicon.fromCodePoint(0x1F347,""),
            Emojicon.fromCodePoint(0x1F34D,""),
            Emojicon.fromCodePoint(0x1F353,""),
            Emojicon.fromCodePoint(0x1F351,""),

    };
}
