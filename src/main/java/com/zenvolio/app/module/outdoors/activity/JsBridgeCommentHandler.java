/*
 * Opens the comment screen when the web page calls this bridge handler. It parses the JSON payload
 * and reads img. It fills an intent whose title and id extras depend on the activity's loadType,
 * and stores img as commentTargetId. It then starts the comment activity for a result with request
 * code 4353. A payload that is not valid JSON only prints the stack trace.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

class JsBridgeCommentHandler implements BridgeHandler {
    final OutdoorsDetailActivity activity;

    JsBridgeCommentHandler(OutdoorsDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String noteId = jsonObject.optString("noteId");
            String img = jsonObject.optString("img");
            Intent intent = new Intent(activity, OutDoorsCommentActivity.class);
            if (activity.loadType == 1) {
                intent.putExtra("extra_title", activity.extraTitle);
                intent.putExtra("id", activity.targetId);
            } else if (activity.loadType == 2) {
                intent.putExtra("extra_title", activity.extraTitle);
                // loadType 2 sends targetId as a string and loadType 1 sends it unconverted; any
                // other loadType adds neither title nor id.
                intent.putExtra("id", String.valueOf(activity.targetId));
            }
            activity.commentTargetId=img;
            intent.putExtra("img_path", img);
            intent.putExtra("load_type", activity.loadType);
            activity.startActivityForResult(intent, 4353);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
