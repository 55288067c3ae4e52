/*
 * Opens PersonalProfileActivity for the tapped member, passing the member's rid under the
 * extra_role_id key and starting it from the tapped view's context, so no activity reference from
 * the adapter is needed.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.module.shopping.bean.BusinessUser;

class TeamMemberClickListener implements View.OnClickListener {

    final TeamMemberAdapter adapter;
    final BusinessUser user;

    TeamMemberClickListener(TeamMemberAdapter adapter, BusinessUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), PersonalProfileActivity.class);
        intent.putExtra("extra_role_id", user.getRid());
        view.getContext().startActivity(intent);
    }
}
