/*
 * Scroll listener for the member list. When the user starts dragging the list, it clears focus
 * from the focused view, such as the search box. onScroll does nothing.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * 键盘隐藏列表滚动监听
 */
class KeyboardHideScrollListener implements AbsListView.OnScrollListener{

    final ChatAtSomeoneListActivity activity;

    KeyboardHideScrollListener(ChatAtSomeoneListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only SCROLL_STATE_TOUCH_SCROLL triggers this. Idle and fling states leave focus as it
        // is.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
