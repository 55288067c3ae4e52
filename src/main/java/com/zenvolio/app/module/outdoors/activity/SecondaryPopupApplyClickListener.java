/*
 * Apply button for thirdFilterPopup. It closes that popup and, if its adapter exists, searches the
 * fragment with the adapter's filter string.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

class SecondaryPopupApplyClickListener implements View.OnClickListener {
    final OutdoorsActivity activity;

    SecondaryPopupApplyClickListener(OutdoorsActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.thirdFilterPopup.dismiss();
        if (activity.thirdFilterAdapter != null) {
            activity.personalFragment.search(activity.thirdFilterAdapter.getFilterString());
        }
    }
}
