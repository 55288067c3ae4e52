/*
 * Bridge handler that parses the page's JSON payload, takes its activityInfo object and stores it
 * on the owning detail activity as an ActivityInfo.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.text.TextUtils;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ActivityInfoBridgeHandler implements BridgeHandler {

    final OutdoorsDetailActivity activity;

    ActivityInfoBridgeHandler(OutdoorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                // getJSONObject throws when the key is missing or is not an object, and the catch
                // below then leaves activity.activityInfo unchanged.
                JSONObject json = jsonObject.getJSONObject("activityInfo");
                // The nested object is turned back into a string so JsonUtils can map it, while
                // empty or null data skips this and keeps the previous value.
                activity.activityInfo = JsonUtils.fromJson(json.toString(), ActivityInfo.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
