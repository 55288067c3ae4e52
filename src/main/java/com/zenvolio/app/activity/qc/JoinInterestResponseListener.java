/*
 * Handles the server reply to an interest join. On success, it saves the returned roles and
 * avatars off the main thread through SaveRolesTask, and on failure it does nothing beyond the
 * base handling.
 */
package com.zenvolio.app.activity.qc;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RolesV2CreateResponse;
import com.zenvolio.app.util.BaseUtils;

class JoinInterestResponseListener extends MyResponseListener {
    final ScanInterestInfoActivity activity;
    /**
     * The avatar URL sent with the join request, which SaveRolesTask stores in preferences.
     */
    final String avatarUrl;

    public JoinInterestResponseListener(ScanInterestInfoActivity activity, Context context, boolean isDisplayDialog, String avatarUrl) {
        super(context, isDisplayDialog);
        this.activity = activity;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onResponse(Object response) {
        this.handleResponse((RolesV2CreateResponse) response);
    }

    public void handleResponse(RolesV2CreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // Persisting runs in the background, and this screen gets no follow-up action once it
            // finishes.
            BaseUtils.executeAsyncTask(new SaveRolesTask(this, response));
        }
    }
}
