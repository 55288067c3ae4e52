/*
 * A text view that consumes a touch only when it lands on a ClickableSpan, so taps on plain text
 * are not handled here. The span fires when the finger lifts.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenvolio.emojilibrary.view.EmojiconTextView;

public class CommentTextViewFixTouchConsume extends EmojiconTextView {
    public CommentTextViewFixTouchConsume(Context context) {
        this(context,null);
    }

    public CommentTextViewFixTouchConsume(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CommentTextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean hasFocusable() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handlerEvent=false;

        CharSequence text = getText();
        Spannable spannable = Spannable.Factory.getInstance()
                .newSpannable(text);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_DOWN:
                // Maps the touch to a character: padding is removed and scroll is added to get
                // layout coordinates, then the code finds the line at that height and the offset
                // nearest x on that line. getLayout must not return null, so the view has to be
                // laid out first.
                int x = (int)event.getX();
                int y = (int)event.getY();
                x -= getTotalPaddingLeft();
                y -= getTotalPaddingTop();
                x += getScrollX();
                y += getScrollY();
                Layout layout = getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                //只有点中可点击的span时才消费事件
                ClickableSpan[] links = spannable.getSpans(off, off,
                        ClickableSpan.class);
                // Down and up on a span both return true so the view keeps the gesture, but only
                // up calls onClick, on the first span found. On plain text both return false.
                if (links.length != 0) {
                    if(action == MotionEvent.ACTION_UP){
                        links[0].onClick(this);
                    }
                    handlerEvent=true;
                }
                break;
            default:
                // Moves, cancels and other actions go to the superclass.
                handlerEvent = super.onTouchEvent(event);
                break;
        }
        return  handlerEvent;
    }
}
