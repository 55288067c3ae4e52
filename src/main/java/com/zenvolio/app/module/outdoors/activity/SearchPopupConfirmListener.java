package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

class SearchPopupConfirmListener implements View.OnClickListener {
    final OutdoorsSearchActivity activity;

    SearchPopupConfirmListener(OutdoorsSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.historyPopup.dismiss();
        if (activity.selectedHistory != null) {
            activity.searchController.search(activity.selectedHistory.getText());
        }
    }
}
