/*
 * Handles a tap in the group picker that GroupSelectListener opens. It clears every group's flag,
 * marks the tapped group, writes its name into the contact, refreshes the picker and row adapters,
 * and dismisses the picker.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.module.outdoors.bean.ActivityGroupInfo;

class GroupPickerItemClickListener implements AdapterView.OnItemClickListener {

    final GroupSelectListener outer;

    GroupPickerItemClickListener(GroupSelectListener outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        for (ActivityGroupInfo info : outer.host.groupPickerAdapter
                .getItems()) {
            info.setSelect(false);
        }
        ActivityGroupInfo info = (ActivityGroupInfo) adapterView
                .getAdapter().getItem(position);
        info.setSelect(true);
        outer.contact.setGroupName(info.getName());
        outer.host.groupPickerAdapter.notifyDataSetChanged();
        // Refreshing the host adapter redraws the contact row so the new group name appears.
        outer.host.notifyDataSetChanged();
        outer.host.groupPicker.dismiss();
    }
}
