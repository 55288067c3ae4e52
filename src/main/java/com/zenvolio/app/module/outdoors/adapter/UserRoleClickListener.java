/*
 * Opens the personal profile of the stored role on click, and does nothing for a null role. The
 * profile opens when the role's interest matches the host activity's interest, or when the company
 * interest id is anything other than 1000.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

class UserRoleClickListener implements View.OnClickListener{
    final NoteInfoAdapter owner;
    private UserRole role;

    public UserRoleClickListener(NoteInfoAdapter owner, UserRole role) {
        this.owner = owner;
        this.role = role;
    }

    @Override
    public void onClick(View view) {
        if(role == null) return;
        if(owner.activity.getInterestId() == role.getInterestId()
                ||   BaseUtils.getCompanyInterestId(owner.activity) != 1000L){
            Intent intent = new Intent(owner.activity, PersonalProfileActivity.class);
            intent.putExtra("extra_role_id", role.getId());
            owner.activity.startActivity(intent);
        }
    }
}
