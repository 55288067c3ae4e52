/*
 * Single-choice handler for the address dialog. It clears every item's select flag, marks the
 * tapped item, redraws the list, copies its address into the screen's address field and closes the
 * dialog.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.module.outdoors.bean.ActivityAddress;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final AddActivityContactActivity activity;
    AddressItemClickListener(AddActivityContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing all items first keeps at most one address marked.
        for (ActivityAddress activityAddress : activity.addressAdapter.getItems()) {
            activityAddress.setSelect(false);
        }
        ActivityAddress address = (ActivityAddress) parent.getAdapter().getItem(position);
        address.setSelect(true);
        activity.addressAdapter.notifyDataSetChanged();
        activity.addressText.setText(address.getAddress());
        activity.addressDialog.dismiss();
    }
}
