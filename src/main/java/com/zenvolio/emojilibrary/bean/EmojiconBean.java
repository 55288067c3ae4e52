/*
 * Carries one emoji page's inputs: an Emojicon array, an EmojiCallback, and the useSystemDefault
 * flag. The array and flag are the same kind of values EmojiconAdapter's array constructor takes.
 * The getters hand back the stored references as they are; unset fields are null or false.
 */
package com.zenvolio.emojilibrary.bean;

import com.zenvolio.emojilibrary.EmojiCallback;
import com.zenvolio.emojilibrary.emojis.Emojicon;

public class EmojiconBean {

    private Emojicon[] emojicons;
    private EmojiCallback recents;
    private boolean useSystemDefault;

    public Emojicon[] getEmojicons() {
        return emojicons;
    }

    public EmojiCallback getRecents() {
        return recents;
    }

    public boolean isUseSystemDefault() {
        return useSystemDefault;
    }

    public void setEmojicons(Emojicon[] emojicons) {
        this.emojicons = emojicons;
    }

    public void setRecents(EmojiCallback recents) {
        this.recents = recents;
    }

    public void setUseSystemDefault(boolean useSystemDefault) {
        this.useSystemDefault = useSystemDefault;
    }

}
