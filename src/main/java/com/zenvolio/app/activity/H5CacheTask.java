package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps which local file an uploaded image came from (so it is shown from disk later), then answers
 * the page's uploadImage call with the image's address as "serverId".
 */
class H5CacheTask extends AsyncTask<Object, Void, Object> {

    final H5Activity activity;
    final String localId;
    final String serverUrl;

    H5CacheTask(H5Activity activity, String localId, String serverUrl) {
        this.activity = activity;
        this.localId = localId;
        this.serverUrl = serverUrl;
    }

    @Override
    protected Object doInBackground(Object... params) {
        ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship(serverUrl, localId);
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("success", 1);
            obj.put("localId", localId);
            obj.put("serverId", serverUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (activity.pageCallback != null) {
            activity.pageCallback.onResponse(obj.toString());
        }
    }
}
