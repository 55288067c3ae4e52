package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.ActionCallback;

/**
 * Sends an empty response back over the JS bridge callback once the action has finished.
 */
class ActivityDismissCallbackAdapter implements ActionCallback {
    final JsCardCollectHandler owner;
    final ResponseCallback callback;

    ActivityDismissCallbackAdapter(JsCardCollectHandler owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        // A null callback is allowed. The finished action is then just not reported back to the
        // page.
        if (callback != null) {
            callback.onResponse("");
        }
    }
}
