/*
 * The Emojicon attribute array and each attribute's index in it.
 */
package com.zenvolio.emojilibrary;

public final class R$styleable {
    public static final int[] Emojicon;
    /**
     * Indices follow array order, not declaration order: start is 1, length 2.
     */
    public static final int Emojicon_emojiconSize = 0;
    public static final int Emojicon_emojiconTextLength = 2;
    public static final int Emojicon_emojiconTextStart = 1;
    public static final int Emojicon_emojiconUseSystemDefault = 3;

    static {
        Emojicon = new int[]{2130772146, 2130772147, 2130772148, 2130772149};
    }
}
