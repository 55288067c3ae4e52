/*
 * Confirm action of the right filter popup: it closes the popup and, if the right filter adapter
 * exists, searches with that adapter's filter string.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

class SearchHotWordClickListener implements View.OnClickListener {

    final OutdoorsSearchActivity activity;

    SearchHotWordClickListener(OutdoorsSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.rightPopup.dismiss();
        if (activity.rightFilterAdapter != null) {
            activity.modulesFragment.search(activity.rightFilterAdapter.getFilterString());
        }
    }
}
