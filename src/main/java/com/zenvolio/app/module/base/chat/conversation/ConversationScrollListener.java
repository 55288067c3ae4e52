/*
 * Records the conversation list's first visible row in the fragment, but stores 0 whenever the
 * last row is on screen.
 */
package com.zenvolio.app.module.base.chat.conversation;

import android.widget.AbsListView;

class ConversationScrollListener implements AbsListView.OnScrollListener {

    final ConversationListFragment fragment;

    ConversationScrollListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.fragment.firstVisiblePosition = firstVisibleItem;
        // For example, first 5, visible 10 and total 15 store 0; an empty list, where 0 + 0 == 0,
        // also stores 0.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            this.fragment.firstVisiblePosition = 0;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
