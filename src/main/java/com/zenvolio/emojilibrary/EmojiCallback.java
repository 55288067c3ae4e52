package com.zenvolio.emojilibrary;

import android.content.Context;

import com.zenvolio.emojilibrary.emojis.Emojicon;

public interface EmojiCallback {
    /**
     * Called with the chosen emoji and the context to apply it in.
     */
    void apply(Context context, Emojicon emoji);
}
