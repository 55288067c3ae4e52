/*
 * Caches one emoticon cell's image view and the adapter that created it.
 */
package com.zenvolio.emojilibrary.adapter;

import android.widget.ImageView;

class EmoticonViewHolder {

    ImageView icon;

    final EmoticonAdapter adapter;

    EmoticonViewHolder(EmoticonAdapter searchResultListAdapter) {
        adapter = searchResultListAdapter;
    }


}
