/*
 * Opens PersonalProfileActivity for the bound item's leader, passing getLeaderRid() under the
 * extra key extra_role_id.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.util.BaseUtils;

class LeaderAvatarClickListener implements View.OnClickListener {
    final HomeLeaderItemHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;

    LeaderAvatarClickListener(HomeLeaderItemHolder homeleaderitemholder, BaseActivity baseactivity, HomeItemContent homeitemcontent) {
        this.holder = homeleaderitemholder;
        this.activity = baseactivity;
        this.content = homeitemcontent;
    }

    @Override
    public void onClick(View view) {
        // The profile opens when the item belongs to the activity's current interest, or when the
        // company interest id is not 1000. When the company id is 1000 and the item belongs to
        // another interest, the click does nothing.
        if (activity.getInterestId() == content.getIid() || BaseUtils.getCompanyInterestId(activity) != 1000L) {
            Intent intent = new Intent(activity, PersonalProfileActivity.class);
            intent.putExtra("extra_role_id", content.getLeaderRid());
            activity.startActivity(intent);
        }
    }
}
