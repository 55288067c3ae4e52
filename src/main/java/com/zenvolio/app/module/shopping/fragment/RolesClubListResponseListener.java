/*
 * Shows a ProfileFragment's club list from a server reply. A failed reply, a null list or an empty
 * list each reveal tvCircleEmptyText. Only a non-empty list makes mClubLayout visible and hands
 * the clubs to showClubs.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RolesClub;
import com.zenvolio.app.network.restful.api.request.circle.RolesClubListResponse;
import com.zenvolio.app3013.R;

import java.util.List;

class RolesClubListResponseListener extends MyResponseListener {

    final ProfileFragment fragment;

    RolesClubListResponseListener(ProfileFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void handleRolesClubList(RolesClubListResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            fragment.rootView.findViewById(R.id.tvCircleEmptyText).setVisibility(View.VISIBLE);
        } else {
            List<RolesClub> rolesClubs = response.getRolesClubs();
            // The null check comes first so that size() is never called on a null list from
            // getRolesClubs.
            if (rolesClubs != null && rolesClubs.size() > 0) {
                // The layout is made visible before showClubs fills it. Nothing here hides the
                // empty text again.
                fragment.mClubLayout.setVisibility(View.VISIBLE);
                fragment.showClubs(rolesClubs);
            } else {
                fragment.rootView.findViewById(R.id.tvCircleEmptyText).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        handleRolesClubList((RolesClubListResponse) o);
    }
}
