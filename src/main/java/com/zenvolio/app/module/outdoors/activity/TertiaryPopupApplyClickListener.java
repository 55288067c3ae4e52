/*
 * Apply button for firstFilterPopup. It closes that popup and, if its adapter exists, searches the
 * fragment with the adapter's filter string.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

class TertiaryPopupApplyClickListener implements View.OnClickListener {
    final OutdoorsActivity activity;

    TertiaryPopupApplyClickListener(OutdoorsActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.firstFilterPopup.dismiss();
        if (activity.firstFilterAdapter != null) {
            activity.personalFragment.search(activity.firstFilterAdapter.getFilterString());
        }
    }
}
