/*
 * Single-choice handler for the group dialog. It clears every item's select flag, marks the tapped
 * group, redraws the list, shows the group name on the screen and closes the dialog.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.module.outdoors.bean.ActivityGroupInfo;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final AddActivityContactActivity activity;
    GroupItemClickListener(AddActivityContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing all items first keeps at most one group marked.
        for (ActivityGroupInfo activityGroupInfo : activity.groupAdapter.getItems()) {
            activityGroupInfo.setSelect(false);
        }
        ActivityGroupInfo info = (ActivityGroupInfo) parent.getAdapter().getItem(position);
        info.setSelect(true);
        activity.groupAdapter.notifyDataSetChanged();
        activity.groupText.setText(info.getName());
        activity.groupDialog.dismiss();
    }
}
