/*
 * Gson type token for ArrayList<ActivityAddress>, so a JSON array of addresses deserializes with
 * its element type kept; the activity is only stored.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.module.outdoors.bean.ActivityAddress;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AddressListTypeToken extends TypeToken<ArrayList<ActivityAddress>> {

    final AddActivityContactActivity activity;

    AddressListTypeToken(AddActivityContactActivity activity) {
        super();
        this.activity = activity;
    }
}
