/*
 * Opens the leader's profile by leader role id. This happens only when the item is non-null and
 * either the current interest id equals the item's interest or the company interest id is not
 * 1000L. Otherwise the click does nothing.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.network.restful.api.request.outdoors.MateInfo;

class LeaderClickListener implements View.OnClickListener{

    final MateInfoAdapter adapter;
    final MateInfo info;

    LeaderClickListener(MateInfoAdapter adapter, MateInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (info != null&&(adapter.activity.getInterestId()==info.getIid()||(BaseUtils.getCompanyInterestId(adapter.activity)!= 1000L))) {
            Intent i = new Intent(adapter.activity, PersonalProfileActivity.class);
            i.putExtra("extra_role_id", info.getLeaderRid());
            adapter.activity.startActivity(i);
        }
    }
}
