/*
 * Opens the profile of a tapped follower. The clicked row's item is read as a RolesFollower, and
 * its role id is passed under "extra_role_id" to PersonalProfileActivity.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.network.restful.api.request.account.RolesFollower;

class FansItemClickListener implements AdapterView.OnItemClickListener {

    private final FansListActivity activity;

    FansItemClickListener(FansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RolesFollower rolesFollower = (RolesFollower) parent.getItemAtPosition(position);
        // A null item at the clicked position starts nothing.
        if (rolesFollower != null) {
            Intent intent = new Intent(activity, PersonalProfileActivity.class);
            intent.putExtra("extra_role_id", rolesFollower.getRole().getId());
            activity.startActivity(intent);
        }
    }
}
