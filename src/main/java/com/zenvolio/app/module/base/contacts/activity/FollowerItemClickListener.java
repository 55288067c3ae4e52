/*
 * Opens the profile of a tapped followed role. The row item is read as a LocalRolesFollow and
 * unwrapped to its RolesFollower, and that role's id is passed under "extra_role_id" to
 * PersonalProfileActivity. A null item starts nothing.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.module.base.contacts.bean.LocalRolesFollow;

class FollowerItemClickListener implements AdapterView.OnItemClickListener {

    private final FollowerListActivity activity;

    FollowerItemClickListener(FollowerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocalRolesFollow localRolesFollow = (LocalRolesFollow) parent.getItemAtPosition(position);
        if (localRolesFollow != null) {
            Intent intent = new Intent(activity, PersonalProfileActivity.class);
            intent.putExtra("extra_role_id", localRolesFollow.getRolesFollow().getRole().getId());
            activity.startActivity(intent);
        }
    }
}
