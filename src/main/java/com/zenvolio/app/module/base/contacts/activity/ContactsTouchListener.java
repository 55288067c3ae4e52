/*
 * Switches the search box into editing mode when it is touched: clearButton and clubSearchText are
 * hidden and the cursor is shown.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.MotionEvent;
import android.view.View;

class ContactsTouchListener implements android.view.View.OnTouchListener
{

    ContactsTouchListener(ContactsChooseActivity activity)
    {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.clearButton.setVisibility(View.GONE);
        activity.clubSearchText.setVisibility(View.GONE);
        activity.searchInput.setCursorVisible(true);
        // Returning false leaves the touch unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }

    final ContactsChooseActivity activity;
}
