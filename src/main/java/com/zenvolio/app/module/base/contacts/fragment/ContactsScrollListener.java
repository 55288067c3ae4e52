/*
 * Tracks the contact list's scroll direction in the fragment's lastFirstVisibleItem and
 * isScrollingDown. When a drag ends with row 0 still the first visible row, it posts a
 * ScrollSnapRunnable that uses that direction to snap the row.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.widget.AbsListView;

class ContactsScrollListener implements AbsListView.OnScrollListener {
    ContactsScrollListener(ContactsListFragment listFragment) {
        fragment = listFragment;
        isDragging = false;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An equal position leaves the direction unchanged; moving from 3 to 3 keeps the last
        // value.
        if (firstVisibleItem > fragment.lastFirstVisibleItem) {
            fragment.isScrollingDown = true;
        } else if (firstVisibleItem < fragment.lastFirstVisibleItem) {
            fragment.isScrollingDown = false;
        }
        fragment.lastFirstVisibleItem = firstVisibleItem;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            isDragging = true;
        }
        if (scrollState == SCROLL_STATE_IDLE) {
            if (view.getFirstVisiblePosition() == 0 && isDragging) {
                // A fling that follows a drag also snaps, since isDragging stays true until the
                // idle state arrives.
                view.post(new ScrollSnapRunnable(this, view));
            }
            isDragging = false;
        }
    }

    final ContactsListFragment fragment;
    boolean isDragging;
}
