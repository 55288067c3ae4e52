/*
 * Confirm action of the left filter popup: it closes the popup and, if the left filter adapter
 * exists, searches with that adapter's filter string.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

class SearchPopupConfirmListener implements View.OnClickListener {
    final OutdoorsSearchActivity activity;

    SearchPopupConfirmListener(OutdoorsSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.leftPopup.dismiss();
        if (activity.leftFilterAdapter != null) {
            activity.modulesFragment.search(activity.leftFilterAdapter.getFilterString());
        }
    }
}
