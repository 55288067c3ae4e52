/*
 * Lists a circle's members so the viewer can promote one. Tapping a grid item sends an update
 * request for the current clubId that sets that member's club role to 2. The response and error
 * listeners both receive this activity, and the response listener also gets the tapped member.
 * createIntent stores the channel id and the caller's club role as extras.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;
import com.zenvolio.app.network.restful.api.request.circle.ClubMembersUpdateParam;

public class CircleNormalMembersActivity extends CircleMembersBaseActivity implements
        AdapterView.OnItemClickListener {

    public static Intent createIntent(Activity activtity, long channelId, int clubRole) {
        Intent intent = new Intent(activtity, CircleNormalMembersActivity.class);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("club_role", clubRole);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加管理员");
        circleGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the parent's adapter at the tapped position, so the grid's own
        // adapter decides what is promoted.
        ClubMember clubMember = (ClubMember) parent.getAdapter().getItem(position);
        ClubMembersUpdateParam param = new ClubMembersUpdateParam(AppApplication.getAccessToken());
        param.setApiCid(clubId);
        // The new role is fixed at 2, and the member is identified by its role id.
        param.setApiClubRole(2);
        param.setApiModifyRid(clubMember.getRole().getId());
        sendRequest(new ApiRequest(param, new AddMemberResponseListener(this, this, clubMember),
                new AddMemberErrorListener(this, this)));
    }
}
