package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.ClubNameSearchResponse;

class SearchResponseListener extends MyResponseListener {

    final CircleSearchActivity activity;

    SearchResponseListener(CircleSearchActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object event) {
        ClubNameSearchResponse response = (ClubNameSearchResponse) event;
        handleSearch(response);
    }

    public void handleSearch(ClubNameSearchResponse response) {
        super.onResponse(response);

        // Reset before the success check, so any response, even a failed one, lets the next
        // keystroke search at once.
        activity.initialized = false;
        // A false canSearch means the box was emptied meanwhile, so these results are dropped.
        if (activity.canSearch && response.isSuccess()) {
            activity.clubs.clear();
            activity.clubs.addAll(response.getClubs());
            activity.adapter.notifyDataSetChanged();
        }
    }
}
