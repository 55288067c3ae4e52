package com.zenvolio.emojilibrary.fragment;

import com.zenvolio.emojilibrary.emojis.Emojicon;

/**
 * The host of an EmojiconsFragment that takes the emoji tapped.
 */
public interface EmojiconGridListener {

    void onEmojiconClicked(Emojicon emojicon);
}
