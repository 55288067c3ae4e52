/*
 * Bridge handler that opens ActivityJoinActivity for the current activity, passing activityInfo as
 * JSON along with a type extra of 2.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

class JoinActivityLaunchBridgeHandler implements BridgeHandler {

    final OutdoorsDetailActivity activity;

    JoinActivityLaunchBridgeHandler(OutdoorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        Intent intent = ActivityJoinActivity.createIntent(activity, JsonUtils.toJson(activity.activityInfo));
        intent.putExtra("type", 2);
        // The result comes back under request code 1000, and the page itself receives no bridge
        // reply.
        activity.startActivityForResult(intent, 1000);
    }
}
