/*
 * Writes one key/value pair through ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship
 * on the AsyncTask background thread, which keeps the write off the UI thread; it returns no
 * result.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;

class SaveDataTask extends AsyncTask<Object, Object, Object> {
    final OrderCommentActivity activity;
    final String key;
    final String value;

    SaveDataTask(OrderCommentActivity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // key is passed first and value second, matching the constructor's order.
        ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship(key, value);
        return null;
    }
}
