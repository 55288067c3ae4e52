/*
 * Movement method that fires a ClickableSpan on finger-up and selects the span's text on
 * finger-down. Touches outside any span fall through to ordinary scrolling. Each touch point is
 * shifted into layout coordinates and mapped to a character offset, and the span at that offset
 * decides the outcome. On a span hit inside a TextViewFixTouchConsume, that view's touchConsumed
 * flag is set. One shared instance is created lazily.
 */
package com.zenvolio.app.view.common;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickSpanMovementMethod extends LinkMovementMethod {
    static ClickSpanMovementMethod instance;

    public static ClickSpanMovementMethod getInstance() {
        if (instance == null) instance = new ClickSpanMovementMethod();
        return instance;
    }


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        boolean ret;
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN)) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Removing padding and adding scroll puts x and y in the layout's own coordinates. For
            // example, a tap at y = 120 with top padding 20 and scrollY 300 is looked up at layout
            // y = 400.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // The range [off, off] matches any clickable span that covers the offset, and only the
            // first match is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                if (widget instanceof TextViewFixTouchConsume) {
                    ((TextViewFixTouchConsume) widget).touchConsumed = true;
                }
                ret = true;
            } else {
                // Outside a span the selection is cleared and Touch still scrolls, but false is
                // returned, reporting the event as unhandled.
                ret = false;
                Selection.removeSelection(buffer);
                Touch.onTouchEvent(widget, buffer, event);
            }
        } else {
            // Moves and cancels go straight to Touch, and its result is returned.
            ret = Touch.onTouchEvent(widget, buffer, event);
        }
        return ret;
    }
}
