/*
 * Reset button for firstFilterPopup. It closes the popup and, if its adapter exists, clears the
 * selection with true and runs a search with null. The trigger view is disabled either way.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.TextView;

class TertiaryPopupResetClickListener implements View.OnClickListener {
    final OutdoorsActivity activity;
    final TextView triggerView;

    TertiaryPopupResetClickListener(OutdoorsActivity activity,final TextView triggerView) {
        this.activity = activity;
        this.triggerView = triggerView;
    }

    @Override
    public void onClick(View v) {
        activity.firstFilterPopup.dismiss();
        if (activity.firstFilterAdapter != null) {
            activity.firstFilterAdapter.clearSelection(true);
            activity.personalFragment.search(null);
        }
        triggerView.setEnabled(false);
    }
}
