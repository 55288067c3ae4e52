/*
 * Copies the title the calendar reports into the join screen's year-month label, keeping the
 * header in step with the month shown.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.view.common.TitleSelectCallback;

class TitleSelectListener implements TitleSelectCallback {

    final ActivityJoinActivity activity;

    TitleSelectListener(ActivityJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleSelected(String title) {
        activity.yearMonthText.setText(title);
    }
}
