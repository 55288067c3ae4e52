/*
 * Click handler for one contact row's address field. It opens the shared address picker,
 * pre-selects the entry whose text equals the contact's address, and binds a new item listener to
 * this contact.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.module.outdoors.bean.ActivityAddress;
import com.zenvolio.app.module.outdoors.bean.ActivityContact;

class AddressSelectListener implements View.OnClickListener {

    final ActivityContactAdapter host;
    final ActivityContact contact;

    AddressSelectListener(ActivityContactAdapter host, ActivityContact contact) {
        this.host = host;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        host.addressPicker.show();
        for (ActivityAddress address : host.memberAdapter.getItems()) {
            if (address.getAddress().equals(contact.getAddress())) {
                address.setSelect(true);
            } else {
                address.setSelect(false);
            }
        }
        host.memberAdapter.notifyDataSetChanged();
        // The picker is shared by all rows, so its listener is replaced on each open to target the
        // contact just clicked.
        host.addressPicker.setOnItemClickListener(new AddressPickerItemClickListener(this));
    }
}
