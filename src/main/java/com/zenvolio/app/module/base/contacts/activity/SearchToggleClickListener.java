/*
 * Enters search mode when tapped: hides the tip and shows the clear control and the cursor. The
 * list itself stays as it is until the text changes.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;

class SearchToggleClickListener implements View.OnClickListener {
    final PhoneContactsAddActivity activity;

    SearchToggleClickListener(PhoneContactsAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchTipView.setVisibility(View.GONE);
        activity.clearView.setVisibility(View.VISIBLE);
        activity.searchInput.setCursorVisible(true);
    }
}
