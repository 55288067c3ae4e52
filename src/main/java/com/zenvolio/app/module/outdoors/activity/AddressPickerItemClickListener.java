/*
 * Handles a tap in the address picker that AddressSelectListener opens. It marks only the tapped
 * address as selected, copies its text into the contact being edited, refreshes the picker and row
 * adapters, and closes the picker.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.module.outdoors.bean.ActivityAddress;

class AddressPickerItemClickListener implements AdapterView.OnItemClickListener {

    final AddressSelectListener outer;

    AddressPickerItemClickListener(AddressSelectListener outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Every flag is cleared first, so at most one address shows as selected after the tap.
        for (ActivityAddress address : outer.host.memberAdapter
                .getItems()) {
            address.setSelect(false);
        }
        ActivityAddress conn = (ActivityAddress) adapterView
                .getAdapter().getItem(position);
        conn.setSelect(true);
        outer.contact.setAddress(conn.getAddress());
        outer.host.memberAdapter.notifyDataSetChanged();
        outer.host.notifyDataSetChanged();
        outer.host.addressPicker.dismiss();
    }
}
