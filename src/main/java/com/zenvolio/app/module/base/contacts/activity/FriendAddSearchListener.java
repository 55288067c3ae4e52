/*
 * Success callback for the nickname search request. It runs the base response handling and clears
 * the activity's searching flag. Then, only when the server reports success and the search UI is
 * still visible, it replaces searchUsers with the returned roles and shows either the result list
 * or a no-match message.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RolesNicknameSearchResponse;
import com.zenvolio.app3013.R;

class FriendAddSearchListener extends MyResponseListener {

    final FriendAddActivity activity;

    FriendAddSearchListener(FriendAddActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleSearchResponse(RolesNicknameSearchResponse response) {
        super.onResponse(response);
        activity.searching = false;
        // A result that arrives after the search UI is hidden is dropped, so it cannot overwrite
        // the screen.
        if (response.isSuccess() && activity.isSearchVisible) {
            activity.searchUsers.clear();
            activity.searchUsers.addAll(response.getRoles());
            if (activity.searchUsers.size() > 0) {
                activity.friendsAdapter.notifyDataSetChanged();
                activity.nextView.setVisibility(View.GONE);
                activity.searchResultText.setVisibility(View.GONE);
                activity.listContainer.setVisibility(View.VISIBLE);
            } else {
                activity.searchResultText.setVisibility(View.VISIBLE);
                activity.searchResultText.setText(activity.getString(R.string.no_match_data));
                activity.listContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast is unchecked, so a response of any other type throws ClassCastException.
        handleSearchResponse((RolesNicknameSearchResponse) response);
    }
}
