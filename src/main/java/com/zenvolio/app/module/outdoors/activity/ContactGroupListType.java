/*
 * Supplies a Gson TypeToken for ArrayList<ActivityGroupInfo>, so a JSON array can be read back
 * into that generic list type; it also holds the owning ActivityContactActivity.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.module.outdoors.bean.ActivityGroupInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ContactGroupListType extends TypeToken<ArrayList<ActivityGroupInfo>> {

    final ActivityContactActivity activity;

    ContactGroupListType(ActivityContactActivity activitycontactactivity)
    {
        super();
        activity = activitycontactactivity;
    }
}
