/*
 * Touch listener for a TextView that fires the ClickableSpan under a tap by mapping the touch
 * point through the text layout to a character offset.
 */
package com.zenvolio.app.chat.callback;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class ClickableSpanTouchListener implements View.OnTouchListener {
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	    // Must be attached to a TextView; the cast throws for any other view.
	    TextView widget = (TextView)v;
	    CharSequence text = widget.getText();
	    if (text instanceof Spanned) {
	        Spanned buffer = (Spanned)text;

	        int action = event.getAction();

	        // Only down and up are examined. A span hit on down is consumed without clicking so
	        // the view keeps getting the gesture, and the click fires on up.
	        if (action == MotionEvent.ACTION_UP ||
	            action == MotionEvent.ACTION_DOWN) {
	            int x = (int)event.getX();
	            int y = (int)event.getY();

	            // Convert view coordinates to layout coordinates: subtract padding, then add
	            // scroll, so a tap 10 px into a 10 px left padding maps to x 0.
	            x -= widget.getTotalPaddingLeft();
	            y -= widget.getTotalPaddingTop();

	            x += widget.getScrollX();
	            y += widget.getScrollY();

	            Layout layout = widget.getLayout();
	            int line = layout.getLineForVertical(y);
	            int off = layout.getOffsetForHorizontal(line, x);
	            // A zero-width query finds any clickable span covering that offset; only the first
	            // found is clicked.
	            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
	            if (link.length != 0) {
	                if (action == MotionEvent.ACTION_UP) {
	                    link[0].onClick(widget);
	                }
	                return true;
	            }
	        }
	    }

	    // Non-Spanned text, other actions, or a point with no span return false so normal touch
	    // handling proceeds.
	    return false;
	}
}
