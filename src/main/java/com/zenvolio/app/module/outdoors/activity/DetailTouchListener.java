/*
 * Touch listener that, on finger lift, asks the activity to hide its bottom panel and consumes the
 * event only when hideBottomPanel returns true.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements View.OnTouchListener {

    final OutdoorsDetailActivity activity;

    DetailTouchListener(OutdoorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every other action, including ACTION_DOWN, returns false so the view handles it as
        // usual.
        boolean consumed = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                consumed = activity.hideBottomPanel();
                break;
        }
        return consumed;
    }
}
