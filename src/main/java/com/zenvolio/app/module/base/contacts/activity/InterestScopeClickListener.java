/*
 * Picker item click handler. The clicked position indexes both scopeNames and scopeList, so the
 * two lists must stay in the same order. It stores the chosen name and its scope level, shows the
 * name, then closes the picker.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;
import android.widget.AdapterView;

class InterestScopeClickListener implements AdapterView.OnItemClickListener {
    final InvitingByPhoneActivity activity;

    InterestScopeClickListener(InvitingByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.limitScope = activity.scopeNames.get(position);
        activity.limitPicker.setSelected(activity.limitScope);
        activity.invitePower = activity.scopeList.get(position).getScopeLevel();
        activity.limitText.setText(activity.limitScope);
        activity.limitPicker.dismiss();
    }
}
