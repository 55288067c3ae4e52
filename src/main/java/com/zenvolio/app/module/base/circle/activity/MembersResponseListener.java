package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.chat.ClubsMembersResponse;

/**
 * Fills the adapter of a CircleMembersBaseActivity from a ClubsMembersResponse.
 */
class MembersResponseListener extends MyResponseListener {

    final CircleMembersBaseActivity activity;

    MembersResponseListener(CircleMembersBaseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // Any other response type reaching this listener fails here with ClassCastException.
        handleMembers((ClubsMembersResponse) response);
    }

    public void handleMembers(ClubsMembersResponse response) {
        super.onResponse(response);

        // On a failed response the adapter keeps its previous items.
        if (response.isSuccess()){
            activity.adapter.setItems(response.getMembers());
            activity.members = activity.adapter.getItems();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
