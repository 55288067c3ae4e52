/*
 * Receives the outcome of a member-removal batch on the handler's thread.
 * RemoveMemberResponseHandler sends what 1 for success and what 2 for failure; other values are
 * ignored.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zenvolio.app.util.BaseUtils;

class ChatGroupMembersDelHandler extends Handler {
    final ChatGroupMembersDelActivity activity;

    ChatGroupMembersDelHandler(ChatGroupMembersDelActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            default:
                return;
            // Returns RESULT_OK to the caller and closes the screen.
            case 1:
                BaseUtils.showToastShort(activity, "删除成功");
                activity.hideProgress();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            // Case 2 falls through to the failure toast below, which also hides the progress
            // indicator and leaves the screen open.
            case 2:
        }
        BaseUtils.showToastShort(activity, "删除失败");
        activity.hideProgress();
    }
}
