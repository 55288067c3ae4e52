package com.zenvolio.emojilibrary;

import android.content.Context;

import com.zenvolio.emojilibrary.bean.EmoticonBean;
import com.zenvolio.emojilibrary.emojis.Emojicon;

public interface EmojiCallback {
    /**
     * Called with the chosen emoji and the context to apply it in.
     */
    void apply(Context context, Emojicon emoji);

    /**
     * Called with the emoticon (sticker) chosen on a pack's page.
     */
    void onEmoticonSelected(EmoticonBean.Emoticon emoticon);
}
