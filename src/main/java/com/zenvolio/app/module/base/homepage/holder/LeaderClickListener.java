/*
 * Avatar click handler on a trip card. It opens PersonalProfileActivity for the item's leader role
 * id, but only when the activity's interest id equals the item's, or when
 * BaseUtils.getCompanyInterestId returns a value other than 1000; otherwise the tap does nothing.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;

class LeaderClickListener implements View.OnClickListener {
    final TripCardHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;

    LeaderClickListener(TripCardHolder holder, BaseActivity activity, HomeItemContent content) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // e.g. activity interest 1000, item interest 5 and a company interest id of 1000 fail both
        // tests, so no screen opens.
        if (activity.getInterestId() == content.getIid() || BaseUtils.getCompanyInterestId(activity) != 1000) {
            Intent intent = new Intent(activity, PersonalProfileActivity.class);
            // The leader role id is passed under the extra key extra_role_id.
            intent.putExtra("extra_role_id", content.getLeaderRid());
            activity.startActivity(intent);
        }
    }
}
