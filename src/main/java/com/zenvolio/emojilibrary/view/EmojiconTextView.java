/*
 * A text view that runs every non-empty text it is given through EmojiUtils.showEmojis on a
 * SpannableStringBuilder copy, drawing emoji at a chosen size. Attributes give the emoji size, the
 * start and length of the range to convert, and the system-default flag. readAttributes then sets
 * the current text again so it gets converted. The size setters update their fields and set the
 * text again.
 */
package com.zenvolio.emojilibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zenvolio.emojilibrary.R;
import com.zenvolio.emojilibrary.util.EmojiUtils;
import com.v7lin.android.env.widget.CompatTextView;

public class EmojiconTextView extends CompatTextView {
    private int emojiconSize;
    private int textStart = 0;
    /**
     * Passed to showEmojis as the range length; -1 is the value used when the attribute is absent.
     */
    private int textLength = -1;
    private int textSize;
    private boolean useSystemDefault = false;

    public EmojiconTextView(Context context) {
        super(context);
        readAttributes(null);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }



    public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }




    private void readAttributes(AttributeSet attrs) {
        textSize = (int) getTextSize();
        if (attrs == null) {
            emojiconSize = (int) getTextSize();
        } else {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
            emojiconSize = (int) a.getDimension(R.styleable.Emojicon_emojiconSize, getTextSize());
            textStart = a.getInteger(R.styleable.Emojicon_emojiconTextStart, 0);
            textLength = a.getInteger(R.styleable.Emojicon_emojiconTextLength, -1);
            useSystemDefault = a.getBoolean(R.styleable.Emojicon_emojiconUseSystemDefault, false);
            a.recycle();
        }
        // Setting the text again converts text given during inflation, before these fields were
        // read, with the final sizes.
        setText(getText());
    }


    public void setEmojiconSize(int emojiconSize) {
        this.emojiconSize = emojiconSize;
        // super.setText(CharSequence) dispatches to the override below, so the text is converted
        // again with the new size.
        super.setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text skips conversion and goes straight to the superclass.
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder sb = new SpannableStringBuilder(text);
            // Equal sizes are raised by 8, so 32 and 32 become 40, and the field keeps the raised
            // value.
            if (emojiconSize == textSize) {
                emojiconSize += 8;
            }
            EmojiUtils.showEmojis(getContext(), sb, emojiconSize, textSize, textStart, textLength, useSystemDefault);
            text = sb;
        }
        super.setText(text, type);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        this.textSize = (int) getTextSize();
        // Making the sizes equal means the setText just after raises the emoji size by 8, so 28
        // becomes 36.
        this.emojiconSize = textSize;
        setText(getText());
    }

    /**
     * Only stored here; it takes effect on the next setText.
     */
    public void setUseSystemDefault(boolean useSystemDefault) {
        this.useSystemDefault = useSystemDefault;
    }
}
