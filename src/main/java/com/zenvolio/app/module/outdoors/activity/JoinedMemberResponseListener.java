/*
 * Fills JoinedActivityContactActivity's adapter from a member list response; onResponse casts the
 * result and delegates to onMemberResponse.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.JoinedActivityMemberResponse;
import com.zenvolio.app3013.R;

/**
 * Response listener for fetching joined member list.
 */
class JoinedMemberResponseListener extends MyResponseListener {
    final JoinedActivityContactActivity activity;

    JoinedMemberResponseListener(JoinedActivityContactActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onMemberResponse(JoinedActivityMemberResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // The content view is shown only on success, so on failure it keeps whatever
            // visibility it had before.
            activity.findViewById(R.id.content).setVisibility(View.VISIBLE);
            // setItems replaces the whole list; CancelJoinResponseListener later removes members
            // from it.
            activity.adapter.setItems(response.getJoinActivityList());
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Object response) {
        onMemberResponse((JoinedActivityMemberResponse) response);
    }
}
