/*
 * Shows the activity's payDialog on click; that dialog must exist before any click arrives.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
    final OutdoorOrderDetailActivity activity;

    ShowDialogClickListener(OutdoorOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.payDialog.show();
    }
}
