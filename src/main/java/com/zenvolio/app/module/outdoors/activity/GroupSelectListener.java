/*
 * Click handler for one contact row's group field. It shows the shared group picker, flags the
 * group whose name equals the contact's current group, and binds a new item listener to this
 * contact.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.module.outdoors.bean.ActivityContact;
import com.zenvolio.app.module.outdoors.bean.ActivityGroupInfo;

class GroupSelectListener implements View.OnClickListener {

    final ActivityContactAdapter host;
    final ActivityContact contact;

    GroupSelectListener(ActivityContactAdapter host, ActivityContact contact) {
        this.host = host;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        host.groupPicker.show();

        for (ActivityGroupInfo info : host.groupPickerAdapter.getItems()) {
            // The match is by exact name, so a contact whose group matches no entry leaves every
            // entry unflagged.
            if (info.getName().equals(contact.getGroupName())) {
                info.setSelect(true);
            } else {
                info.setSelect(false);
            }
        }
        host.groupPickerAdapter.notifyDataSetChanged();
        host.groupPicker.setOnItemClickListener(new GroupPickerItemClickListener(this));
    }
}
