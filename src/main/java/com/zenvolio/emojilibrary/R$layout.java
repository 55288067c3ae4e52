/*
 * Integer identifiers for the layout resources of dialogs, emoji and emoticon items, the emoji,
 * emotion and grid fragments, and a tab item; each constant is inlined wherever it is used.
 */
package com.zenvolio.emojilibrary;

public final class R$layout {
    public static final int dialog_emoji_item = 2130903263;
    public static final int dialog_emoticon_item = 2130903264;
    public static final int emojicon_item = 2130903280;
    public static final int emoticon_item = 2130903281;
    public static final int fragment_emojiconpage = 2130903325;
    public static final int fragment_emojicons = 2130903326;
    public static final int fragment_emotion = 2130903327;
    public static final int fragment_grid = 2130903335;
    public static final int item_tab = 2130903384;
}
