/*
 * Holds the two image views of one emojicon cell, plus the adapter that built it.
 */
package com.zenvolio.emojilibrary.adapter;

import android.widget.ImageView;

class EmojiconViewHolder {

    ImageView icon;

    ImageView deleteIcon;

    final EmojiconAdapter adapter;

    EmojiconViewHolder(EmojiconAdapter searchResultListAdapter) {
        adapter = searchResultListAdapter;
    }


}
