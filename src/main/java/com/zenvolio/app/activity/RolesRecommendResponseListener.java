/*
 * Response listener for the role recommendation request. On success it appends the returned roles
 * to activity.roles and replaces activity.clubs. If either has entries, it opens the interest
 * switch dialog.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RolesRecommendListResponse;

class RolesRecommendResponseListener extends MyResponseListener
{
    final IndexActivity activity;

    RolesRecommendResponseListener(IndexActivity indexactivity, Context context)
    {
        super(context);
        activity = indexactivity;
    }

    public void handleRecommendList(RolesRecommendListResponse rolesrecommendlistresponse)
    {
        super.onResponse(rolesrecommendlistresponse);
        if(rolesrecommendlistresponse.isSuccess())
        {
            // addAll appends, so a second successful reply adds its roles after the first ones.
            // activity.roles must be non-null here.
            activity.roles.addAll(rolesrecommendlistresponse.getRoles());
            activity.clubs = rolesrecommendlistresponse.getClubs();
            // Example: no roles and two clubs still open the dialog; no roles and an empty or null
            // club list do not.
            if(activity.roles != null && activity.roles.size() != 0 || activity.clubs != null && activity.clubs.size() > 0)
                activity.showInterestSwitchDialog();
        }
    }

    @Override
    public void onResponse(Object response)
    {
        handleRecommendList((RolesRecommendListResponse)response);
    }
}
