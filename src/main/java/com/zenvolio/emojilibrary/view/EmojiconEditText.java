/*
 * An edit text that draws emoji in its text and hint through EmojiUtils.showEmojis, passing an
 * emoji size and the current text size. Constructors read the emoji size and the system-default
 * flag from the Emojicon attributes. Each text change runs showEmojis again on the editable text,
 * and setChildHint does the same for the hint. A text size change resets the emoji size to ten
 * pixels above the new text size.
 */
package com.zenvolio.emojilibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;

import com.zenvolio.emojilibrary.R;
import com.zenvolio.emojilibrary.util.EmojiUtils;
import com.v7lin.android.env.widget.CompatEditText;

public class EmojiconEditText extends CompatEditText {
    private int emojiconSize;
    private int textSize;
    private boolean useSystemDefault = false;

    public EmojiconEditText(Context context) {
        super(context);
        // With no attributes, both sizes start at the text size, so the first refresh raises the
        // emoji size by 8.
        emojiconSize = (int) getTextSize();
        textSize = (int) getTextSize();
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }


    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }


    private void refreshEmojicons() {


        // Equal sizes are raised once, so 40 and 40 become 48 and 40. After that they differ, and
        // later refreshes keep 48.
        if (emojiconSize == textSize) {
            emojiconSize += 8;
        }
        EmojiUtils.showEmojis(getContext(), getText(), emojiconSize, textSize, useSystemDefault);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
        emojiconSize = (int) a.getDimension(R.styleable.Emojicon_emojiconSize, getTextSize());
        useSystemDefault = a.getBoolean(R.styleable.Emojicon_emojiconUseSystemDefault, false);
        a.recycle();
        textSize = (int) getTextSize();
        // Setting the current text again calls onTextChanged, so text that was there before the
        // attributes were read gets drawn with the final sizes.
        setText(getText());
    }

    private void refreshHint() {
        // The stored hint is a plain String or SpannedString: the emoji go on a copy that is set back.
        Spannable hint = getHint() == null ? null : new SpannableString(getHint());
        EmojiUtils.showEmojis(getContext(), hint, emojiconSize, textSize, useSystemDefault);
        super.setHint(hint);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        refreshEmojicons();
    }



    /**
     * The hint must go through this method for its emoji to be drawn, because plain setHint is not
     * overridden.
     */
    public void setChildHint(CharSequence hint) {
        super.setHint(hint);
        refreshHint();
    }


    /**
     * A value equal to the text size is still raised by 8 on the refresh.
     */
    public void setEmojiconSize(int emojiconSize) {
        this.emojiconSize = emojiconSize;
        refreshEmojicons();
    }


    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        textSize = (int) getTextSize();
        // getTextSize returns pixels, so setTextSize(14) at scaled density 2 gives a textSize of
        // 28 and an emojiconSize of 38.
        emojiconSize = (int) getTextSize() + 10;
        refreshEmojicons();
    }

    /**
     * Only stored here; it takes effect at the next text change or size change.
     */
    public void setUseSystemDefault(boolean useSystemDefault) {
        this.useSystemDefault = useSystemDefault;
    }
}
