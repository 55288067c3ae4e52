/*
 * Bridge handler that reads a JSON string from the web page into the EventInfoActivity it holds,
 * and only acts for page type 2. The parsed ActivityInfo is stored on the activity, where
 * DeleteEventJsHandler and DeleteDialogConfirmClickListener later read it. The edit icon is shown
 * when the info's leader rid equals the id of the current role for userId. The info is also handed
 * to PendingAction slot 3 while logged in.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.text.TextUtils;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import org.json.JSONObject;

/**
 * JS bridge handler for activity info updates.
 *
 * JSON keys: "page_type", "activityInfo". For page type 2 the activity info is
 * parsed and the leader view and attention view are updated from it.
 */
class ActivityInfoJsHandler implements BridgeHandler {
    final EventInfoActivity activity;

    ActivityInfoJsHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            // Null or empty data leaves every field on the activity as it was.
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                // getInt throws JSONException when the key is absent, which the catch below
                // absorbs.
                int pageType = jsonObject.getInt("page_type");
                if (pageType == 2) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("activityInfo");
                    activity.activityInfo = JsonUtils.fromJson(jsonObject1.toString(), ActivityInfo.class);
                    long leaderRid = activity.activityInfo.getLeaderRid();
                    if (activity.activityInfo != null && AppApplication.getCurrentUserRole(activity.userId) != null
                            && leaderRid == AppApplication.getCurrentUserRole(activity.userId).getId()) {
                        activity.showEditIcon();
                    }
                    if (activity.activityInfo != null && activity.userId == 1000 && AppApplication.getCurrentUserRole(activity.activityInfo.getIid()) == null) {
                        activity.attentionView.setVisibility(View.VISIBLE);
                        // The cached iid is what JoinEventJsHandler later passes to
                        // InterestJoiner.join.
                        activity.cachedId = activity.activityInfo.getIid();
                    }
                    if (PendingAction.isLoggedIn()) {
                        PendingAction.getInstance().set(3, activity.activityInfo);
                    }
                }
            }
        } catch (Exception e) {
            // Any parse failure is only printed, and the callback is not answered here.
            e.printStackTrace();
        }
    }
}
