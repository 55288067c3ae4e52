/*
 * Hides the search tip on any touch and returns false, so the event still reaches the view's own
 * touch handling.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸隐藏
 */
class HideOnTouchListener implements View.OnTouchListener {

    final ChatAtSomeoneListActivity activity;

    HideOnTouchListener(ChatAtSomeoneListActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.searchTipView.setVisibility(View.GONE);
        return false;
    }
}
