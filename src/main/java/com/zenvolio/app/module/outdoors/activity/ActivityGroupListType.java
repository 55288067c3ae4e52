/*
 * Gson type token for an ArrayList of ActivityGroupInfo, so element types survive deserialization;
 * it also keeps the given AddActivityContactActivity.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.module.outdoors.bean.ActivityGroupInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ActivityGroupListType extends TypeToken<ArrayList<ActivityGroupInfo>> {
    final AddActivityContactActivity activity;
    ActivityGroupListType(AddActivityContactActivity activity) {
        this.activity = activity;
    }
}
