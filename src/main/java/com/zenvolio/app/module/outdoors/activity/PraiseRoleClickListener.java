/*
 * Opens the personal profile of a role that praised the item, passing the role's id as
 * extra_role_id.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.network.restful.api.request.account.PraiseRole;

class PraiseRoleClickListener implements View.OnClickListener {

    final OutdoorsDetailActivity activity;
    private PraiseRole role;
    public PraiseRoleClickListener(OutdoorsDetailActivity activity,PraiseRole role) {
        this.activity = activity;
        this.role = role;
    }

    @Override
    public void onClick(View view) {
        if (role != null) {
            // Allowed when the role's iid equals the activity's interest id, or when the company
            // interest id is anything but 1000. Otherwise, and for a null role, the tap does
            // nothing.
            if (activity.getInterestId() == role.getIid() || BaseUtils.getCompanyInterestId(activity) != 1000L) {
                Intent intent = new Intent(activity, PersonalProfileActivity.class);
                intent.putExtra("extra_role_id", role.getId());
                activity.startActivity(intent);
            }
        }
    }
}
