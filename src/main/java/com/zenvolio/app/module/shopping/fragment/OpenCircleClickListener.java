/*
 * Opens CircleInfoActivity for the club wrapped by the RolesClub bound at construction. The club
 * id is passed as apiCid, and also as channel_id after conversion through
 * ChatActivity.clubChannelId. The activity is started from the fragment.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.circle.activity.CircleInfoActivity;
import com.zenvolio.app.network.restful.api.request.account.RolesClub;

class OpenCircleClickListener implements View.OnClickListener {

    final ProfileFragment fragment;
    final RolesClub club;

    OpenCircleClickListener(ProfileFragment fragment, RolesClub club) {
        this.fragment = fragment;
        this.club = club;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.activity, CircleInfoActivity.class);
        intent.putExtra("apiCid", club.getClub().getId());
        intent.putExtra("channel_id", ChatActivity.clubChannelId(club.getClub().getId()));
        fragment.startActivity(intent);
    }
}
