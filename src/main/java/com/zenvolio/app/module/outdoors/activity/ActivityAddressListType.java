/*
 * Supplies a Gson TypeToken for ArrayList<ActivityAddress>, so a JSON array can be read back into
 * that generic list type; it also holds the owning ActivityContactActivity.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.module.outdoors.bean.ActivityAddress;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ActivityAddressListType extends TypeToken<ArrayList<ActivityAddress>> {

    final ActivityContactActivity activity;

    ActivityAddressListType(ActivityContactActivity activitycontactactivity)
    {
        super();
        activity = activitycontactactivity;
    }
}
