/*
 * Handles the club profile reply. When it succeeds and contains a club, the profile is bound to
 * the activity. The whole response is then stored as JSON under "sp_club_info_key" plus the club
 * id, which is the key CircleInfoCacheTask reads.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.ClubsProfileResponse;

class CircleInfoResponseListener extends MyResponseListener {
    final CircleInfoActivity activity;

    CircleInfoResponseListener(CircleInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleClubProfile(ClubsProfileResponse profileResponse) {
        super.onResponse(profileResponse);
        // A failed reply, or one without a club, leaves both the screen and the cache unchanged.
        if (profileResponse.isSuccess() && profileResponse.getClub() != null) {
            activity.bindProfile(profileResponse);

            // commit writes synchronously on the calling thread and returns only after the
            // preference file is written.
            activity.prefs.edit()
                    .putString("sp_club_info_key" + activity.clubId,
                            JsonUtils.toJson(profileResponse))
                    .commit();
        }
    }

    @Override
    public void onResponse(Object o) {
        handleClubProfile((ClubsProfileResponse) o);
    }
}
