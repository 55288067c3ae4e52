package com.zenvolio.emojilibrary.fragment;

import android.view.View;

/**
 * The host of an EmojiconsFragment that deletes before the cursor when backspace is tapped.
 */
public interface EmojiconBackspaceListener {

    void onEmojiconBackspaceClicked(View view);
}
