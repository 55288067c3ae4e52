/*
 * Closes the owning CalendarDialogActivity when the attached view is clicked.
 */
package com.zenvolio.app.module.base.bnb.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final CalendarDialogActivity activity;

    FinishClickListener(CalendarDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
