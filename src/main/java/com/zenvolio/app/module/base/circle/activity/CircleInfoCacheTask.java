/*
 * Shows cached circle profile data and then refreshes it from the network. doInBackground reads
 * the JSON stored under "sp_club_info_key" plus the club id and parses it. onPostExecute, on the
 * UI thread, binds the parsed profile when there is one and then always requests a fresh profile.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.network.restful.api.request.circle.ClubsProfileResponse;

class CircleInfoCacheTask extends AsyncTask {
    final CircleInfoActivity activity;

    CircleInfoCacheTask(CircleInfoActivity activity) {
        this.activity = activity;
    }

    protected ClubsProfileResponse loadCachedClub(Object... params) {
        String json = activity.prefs.getString("sp_club_info_key"
                + activity.clubId, "");
        // A missing or empty cache entry returns null, which skips binding.
        if (!TextUtils.isEmpty(json)) {
            return JsonUtils.fromJson(json, ClubsProfileResponse.class);
        }
        return null;
    }

    protected void handleCachedClub(ClubsProfileResponse response) {
        super.onPostExecute(response);
        if (response != null) {
            activity.bindProfile(response);
        }
        // This runs even without a cached entry, so the first visit still loads from the network.
        // The key matches the one CircleInfoResponseListener writes.
        activity.fetchProfile(true);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadCachedClub(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleCachedClub((ClubsProfileResponse) o);
    }
}
