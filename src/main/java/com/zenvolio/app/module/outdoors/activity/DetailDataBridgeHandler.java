/*
 * Receives the detail data the web page sends and copies it into the activity's state. page_type
 * chooses what is read: 1 fills activityInfo, 3 fills noteInfo, and other values change nothing.
 * When the page type matches the activity's loadType (2 with activityInfo, 1 with noteInfo), it
 * also shows the edit action to the owner and records the item with PendingAction. It may also
 * reveal the attention view and set the targetUid that JoinChatBridgeHandler uses later.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.text.TextUtils;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DetailDataBridgeHandler implements BridgeHandler {

    final OutdoorsDetailActivity activity;

    DetailDataBridgeHandler(OutdoorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObj = new JSONObject(data);
                // getInt throws when page_type is missing, and the catch below then skips the
                // whole update.
                int page_type = jsonObj.getInt("page_type");
                if (page_type == 1) {
                    JSONObject json = jsonObj.getJSONObject("activityInfo");
                    activity.activityInfo = JsonUtils.fromJson(json.toString(), ActivityInfo.class);
                    if (activity.loadType == 2) {
                        // Owner check: the leader rid is compared with the id of the current user
                        // role for activity.userId, and a match shows the edit action.
                        long leaderId = BaseUtils.nonNullNumber(activity.activityInfo.getLeaderRid()).longValue();
                        if (activity.activityInfo != null && leaderId == AppApplication.getCurrentUserRole(activity.userId).getId()) {
                            activity.showEditAction();
                        }

                        // PendingAction gets type 2 with the activity here, or type 1 with the
                        // note below, only while a user is logged in.
                        if (PendingAction.isLoggedIn())
                            PendingAction.getInstance().set(2, activity.activityInfo);

                        // The attention view appears only when userId is 1000 and the user has no
                        // role for the activity's iid, and targetUid then keeps that iid.
                        if (activity.activityInfo != null && activity.userId == 1000L && AppApplication.getCurrentUserRole(activity.activityInfo.getIid()) == null) {
                            activity.attentionView.setVisibility(View.VISIBLE);
                            activity.targetUid = activity.activityInfo.getIid();
                        }
                    }
                } else if (page_type == 3) {
                    JSONObject json = jsonObj.getJSONObject("note");
                    activity.noteInfo = JsonUtils.fromJson(json.toString(), NoteInfo.class);
                    if (activity.loadType == 1) {
                        // Same owner check for notes, using the note's rid.
                        long noteUserId = BaseUtils.nonNullNumber(activity.noteInfo.getRid()).longValue();
                        if (activity.noteInfo != null && noteUserId == AppApplication.getCurrentUserRole(activity.userId).getId()) {
                            activity.showEditAction();
                        }

                        if (PendingAction.isLoggedIn())
                            PendingAction.getInstance().set(1, activity.noteInfo);

                        if (activity.noteInfo != null && activity.userId == 1000L && AppApplication.getCurrentUserRole(activity.noteInfo.getIid()) == null) {
                            activity.attentionView.setVisibility(View.VISIBLE);
                            activity.targetUid = activity.noteInfo.getIid();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
