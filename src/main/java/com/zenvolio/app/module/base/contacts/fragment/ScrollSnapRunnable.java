/*
 * Snaps the list's first row to fully hidden or fully shown once scrolling stops, choosing by
 * scroll direction and by how far the row is already hidden.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.view.View;
import android.widget.AbsListView;

class ScrollSnapRunnable implements Runnable {
    ScrollSnapRunnable(ContactsScrollListener contactsScrollListener, AbsListView absListView) {
        parent = contactsScrollListener;
        view = absListView;
    }

    public void run() {
        View firstChild = view.getChildAt(0);
        if (firstChild != null) {
            int top = firstChild.getTop();
            int height = firstChild.getMeasuredHeight();
            // A top of 0 means the row is already fully shown, so nothing moves.
            if (top != 0) {
                // Snap the first row either fully hidden or fully shown
                if (parent.fragment.isScrollingDown || top < (-height * 2) / 3) {
                    // Example: with height 90 the threshold is -180/3 = -60, so top -70 hides the
                    // row, while top -30 shows it again unless the list was scrolling down.
                    view.smoothScrollToPositionFromTop(0, -height, 200);
                } else {
                    view.smoothScrollToPositionFromTop(0, 0, 200);
                }
            }
        }
    }

    final ContactsScrollListener parent;
    final AbsListView view;
}
