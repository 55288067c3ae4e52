/*
 * Drives the letter index bar: it shows the fragment's toastView while a single finger is down,
 * hides it on lift or cancel, and scrolls the list to the touched letter on every single-finger
 * event.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.view.MotionEvent;
import android.view.View;

class IndexBarTouchListener implements android.view.View.OnTouchListener {
    final ContactsListFragment fragment;

    IndexBarTouchListener(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(android.view.View view, MotionEvent motionevent) {
        // A second finger hides the toastView and returns false, which leaves the event unconsumed
        // and skips the scroll.
        if (motionevent.getPointerCount() != 1) {
            fragment.toastView.setVisibility(View.GONE);
            return false;
        }
        try {
            switch (motionevent.getAction()) {
                default:
                    break;

                case MotionEvent.ACTION_DOWN:
                    fragment.toastView.setVisibility(View.VISIBLE);
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    fragment.toastView.setVisibility(View.GONE);
                    break;
            }
            fragment.scrollToLetter(motionevent);
        } catch (Exception ignored) {
        }
        return true;
    }
}
