/*
 * A JavaScript bridge response callback whose onResponse ignores the reply; the activity passed in
 * is stored but not read.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.third.jsbridge.ResponseCallback;

class EmptyJsCallback implements ResponseCallback {

    final H5Activity activity;

    EmptyJsCallback(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String data) {

    }
}
