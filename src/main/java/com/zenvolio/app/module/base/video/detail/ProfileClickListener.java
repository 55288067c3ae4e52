/*
 * Opens the personal profile screen for a given role when clicked, passing the role id as the
 * "extra_role_id" extra and starting the activity through the owner fragment.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

class ProfileClickListener implements View.OnClickListener {

    private UserRole role;
    final LiveVideoListFragment owner;

    public ProfileClickListener(LiveVideoListFragment owner, UserRole role) {
        this.owner = owner;
        this.role = role;
    }

    @Override
    public void onClick(View v) {
        // A null role makes the click do nothing.
        if (role != null) {
            // The click is dropped when the activity's interest id differs from the role's and the
            // company interest id for the activity is 1000L.
            if (owner.activity.getInterestId() != role.getInterestId() && BaseUtils.getCompanyInterestId(owner.getActivity()) == 1000L) {
                return;
            }
            Intent intent = new Intent(owner.getActivity(), PersonalProfileActivity.class);
            intent.putExtra("extra_role_id", role.getId());
            owner.startActivity(intent);
        }
    }
}
