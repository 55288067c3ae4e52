/*
 * Web bridge handler that opens JoinedActivityContactActivity with the current activity info and
 * activity type, started for a result under request code 111. The page data and the callback are
 * not read.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;

import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

class JsJoinedListHandler implements BridgeHandler {
    final EventInfoActivity activity;

    JsJoinedListHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
            Intent intent = JoinedActivityContactActivity.createIntent(this.activity, this.activity.activityInfo);
            intent.putExtra("type", this.activity.activityType);
            this.activity.startActivityForResult(intent, 111);
    }

}
