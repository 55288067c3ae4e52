/*
 * Handles the server's list of circles for a role on CircleListActivity. onResponse casts the
 * reply to RolesClubListResponse, and handleClubList runs the base handling. It then rebuilds the
 * activity's clubs list by turning each RolesClub into a LocalClub, and refreshes the adapter and
 * the empty view. CircleListLoadTask clears and fills the same list, so if both run, whichever
 * finishes last decides what is shown.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RolesClub;
import com.zenvolio.app.network.restful.api.request.circle.Club;
import com.zenvolio.app.network.restful.api.request.circle.RolesClubListResponse;

/**
 * Shows the circles the server lists for the role: the list is replaced, and the server's
 * create-club message (when any) is kept for the create button.
 */
class CircleListResponseListener extends MyResponseListener {
    final CircleListActivity activity;

    CircleListResponseListener(CircleListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleClubList(RolesClubListResponse response) {
        super.onResponse(response);
        // A failed reply returns before anything changes, so the previous list and createClubUrl
        // stay.
        if (!response.isSuccess()) {
            return;
        }
        // A null message becomes the empty string, so createClubUrl is never null after a
        // successful reply.
        activity.createClubUrl = response.getCreateClubMessage() == null ? "" : response.getCreateClubMessage();
        activity.clubs.clear();
        if (response.getRolesClubs() != null) {
            for (RolesClub rolesClub : response.getRolesClubs()) {
                Club club = rolesClub.getClub();
                LocalClub localClub = new LocalClub();
                localClub.setId(club.getId());
                localClub.setClubName(club.getClubName());
                localClub.setClubDesc(club.getClubDesc());
                localClub.setImgPath(club.getImgPath());
                localClub.setLoc(club.getLoc());
                localClub.setMemberNum(club.getMemberNum());
                // The user's role in the club comes from the RolesClub wrapper, not from the Club
                // itself.
                localClub.setUseRoleClubRole(rolesClub.getClubRole());
                activity.clubs.add(localClub);
            }
        }
        activity.adapter.notifyDataSetChanged();
        activity.ensureEmptyView();
    }

    @Override
    public void onResponse(Object o) {
        handleClubList((RolesClubListResponse) o);
    }
}
