/*
 * Handles the contact-list reply for ActivityContactActivity. After the base listener's handling,
 * a successful response makes the content view visible, has the activity mark which contacts are
 * selected, and then loads that same list into contactAdapter and refreshes it. An unsuccessful
 * response changes nothing here.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityContactResponse;
import com.zenvolio.app3013.R;

class ActivityContactResponseListener extends MyResponseListener {

    final ActivityContactActivity activity;

    ActivityContactResponseListener(ActivityContactActivity activitycontactactivity, Context context)
    {
        super(context);
        activity = activitycontactactivity;
    }

    public void onContactsLoaded(ActivityContactResponse activitycontactresponse)
    {
        super.onResponse(activitycontactresponse);
        if(activitycontactresponse.isSuccess())
        {
            activity.findViewById(R.id.content).setVisibility(View.VISIBLE);
            // Marking runs before setItems, so the adapter sees the selection flags on its first
            // bind.
            activity.markSelected(activitycontactresponse.getContacts());
            activity.contactAdapter.setItems(activitycontactresponse.getContacts());
            activity.contactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Object response)
    {
        onContactsLoaded((ActivityContactResponse)response);
    }
}
