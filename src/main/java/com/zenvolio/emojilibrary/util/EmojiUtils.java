package com.zenvolio.emojilibrary.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.zenvolio.emojilibrary.R;

/**
 * Draws emoji with the library's own pictures: the drawable of an emoji is named "emoji_" and
 * its code points in lower-case hex joined by '_' (e.g. emoji_1f603). Emoji without a picture,
 * and all emoji when useSystemDefault is set, stay text for the system font.
 */
public class EmojiUtils {

    /** The drawable resource of emoji, or 0 when the library has none. */
    public static int getIconId(String emoji) {
        StringBuilder name = new StringBuilder("emoji");
        for (int i = 0; i < emoji.length(); ) {
            int cp = emoji.codePointAt(i);
            name.append('_').append(Integer.toHexString(cp));
            i += Character.charCount(cp);
        }
        try {
            return R.drawable.class.getField(name.toString()).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }

    public static void showEmojis(Context context, Spannable text, int emojiSize, int textSize,
                                  boolean useSystemDefault) {
        showEmojis(context, text, emojiSize, textSize, 0, -1, useSystemDefault);
    }

    /**
     * Puts emoji pictures, emojiSize pixels high, over the emoji in text from start for length
     * characters (-1: to the end); earlier pictures in that range are replaced.
     */
    public static void showEmojis(Context context, Spannable text, int emojiSize, int textSize, int start,
                                  int length, boolean useSystemDefault) {
        if (text == null || useSystemDefault) {
            return;
        }
        int end = length < 0 || start + length > text.length() ? text.length() : start + length;
        for (EmojiSpan old : text.getSpans(start, end, EmojiSpan.class)) {
            text.removeSpan(old);
        }
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(text, i);
            int count = Character.charCount(cp);
            int id = cp < 0x80 ? 0 : getIconId(new String(Character.toChars(cp)));
            if (id != 0) {
                Drawable drawable = context.getResources().getDrawable(id);
                drawable.setBounds(0, 0, emojiSize, emojiSize);
                text.setSpan(new EmojiSpan(drawable), i, i + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += count;
        }
    }

    /** The picture of one emoji in a text. */
    static class EmojiSpan extends ImageSpan {
        EmojiSpan(Drawable drawable) {
            super(drawable, ALIGN_BOTTOM);
        }
    }
}
