/*
 * Web bridge handler that opens ActivityJoinActivity for the loaded activity. It passes the
 * activity info as JSON and the activity type, and starts the screen for a result under request
 * code 110.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

class JsActivityJoinHandler implements BridgeHandler {
    final EventInfoActivity activity;

    JsActivityJoinHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        // If activityInfo is not loaded yet, the call is ignored.
        if (this.activity.activityInfo != null) {
            Intent intent = ActivityJoinActivity.createIntent(this.activity, JsonUtils.toJson(this.activity.activityInfo));
            intent.putExtra("type", this.activity.activityType);
            this.activity.startActivityForResult(intent, 110);
        }
    }

}
