/*
 * EmojiconTextView that can report only the touches flagged as consumed, rather than whatever
 * TextView returns. Unless asTextView is set, each touch clears touchConsumed, runs the normal
 * TextView handling, and then returns touchConsumed while consumeTouch is true. In that mode
 * hasFocusable also reports false. setTextViewHTML shows HTML as styled text.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenvolio.emojilibrary.view.EmojiconTextView;

public class TextViewFixTouchConsume extends EmojiconTextView {
    //消耗Touch事件的标志
    boolean touchConsumed;

    private boolean asTextView; //默认为false

    private boolean consumeTouch = true;

    public TextViewFixTouchConsume(Context context) {
        this(context,null);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }



    @Override
    public boolean hasFocusable() {
        // In the default mode the view reports no focusable content, whatever the superclass says;
        // asTextView restores the normal answer.
        return asTextView ? super.hasFocusable():false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean res;
        if(asTextView){
            res = super.onTouchEvent(event);
        }else {
            // The flag is reset before the normal handling so that only a mark made during this
            // event counts. For example, a tap on plain text reports false, which leaves the event
            // for the parent.
            touchConsumed = false;

            res = super.onTouchEvent(event);
            if(consumeTouch){
                res = touchConsumed;
            }
        }
        return res;
    }

    public void setAsTextView(boolean flag){
        this.asTextView = flag;
    }

    public void setTextViewHTML(String html){
        // The Spanned result is wrapped in a SpannableStringBuilder, giving setText an editable,
        // spannable copy of the styled text.
        Spanned sp = Html.fromHtml(html);
        setText(new SpannableStringBuilder(sp));
    }
}
