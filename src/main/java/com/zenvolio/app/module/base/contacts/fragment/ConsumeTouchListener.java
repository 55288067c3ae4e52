/*
 * Touch listener that consumes every touch event by returning true, so the attached view's own
 * touch handling never runs.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.view.MotionEvent;

class ConsumeTouchListener implements android.view.View.OnTouchListener {
    final ContactsListFragment fragment;

    ConsumeTouchListener(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(android.view.View view, MotionEvent motionevent) {
        return true;
    }
}
