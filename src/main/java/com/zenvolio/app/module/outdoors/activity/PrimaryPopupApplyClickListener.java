/*
 * Apply button for secondFilterPopup. It closes that popup and, if its adapter exists, searches
 * the fragment with the adapter's filter string.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

class PrimaryPopupApplyClickListener implements View.OnClickListener {
    final OutdoorsActivity activity;

    PrimaryPopupApplyClickListener(OutdoorsActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondFilterPopup.dismiss();
        if (activity.secondFilterAdapter != null) {
            activity.personalFragment.search(activity.secondFilterAdapter.getFilterString());
        }
    }
}
