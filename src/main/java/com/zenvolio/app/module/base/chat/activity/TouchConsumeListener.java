/*
 * Consumes every touch on the view it is attached to by returning true, so the event is marked
 * handled and goes no further.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumeListener implements View.OnTouchListener {
    final ChatHistorySearchActivity activity;

    TouchConsumeListener(ChatHistorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
