/*
 * Handles the reply to a join sent while trying to befriend a scanned role. On success, it saves
 * the new roles in the background through SaveRolesAndFriendTask, which then sends the friend
 * request using the fields held here. On failure, it shows a toast.
 */
package com.zenvolio.app.activity.qc;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RolesV2CreateResponse;
import com.zenvolio.app.util.BaseUtils;

class JoinRoleResponseListener extends MyResponseListener {
    final ScanRoleInfoActivity activity;
    /**
     * These four values are captured when the join starts. They carry the scanned role id, the
     * current user's nickname and the interest id through to the friend request.
     */
    String avatarUrl;
    long roleId;
    String nickname;
    long interestId;

    public JoinRoleResponseListener(ScanRoleInfoActivity activity, Context context, boolean isDisplayDialog,
                                    String avatarUrl, long roleId, String nickname, long interestId) {
        super(context, isDisplayDialog);
        this.activity = activity;
        this.avatarUrl = avatarUrl;
        this.roleId = roleId;
        this.nickname = nickname;
        this.interestId = interestId;
    }

    @Override
    public void onResponse(Object response) {
        this.handleResponse((RolesV2CreateResponse) response);
    }

    public void handleResponse(RolesV2CreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, "加入成功，正在添加好友");
            // The friend request must wait until the new roles are stored, because applyFriend
            // looks up the user's role in this interest.
            BaseUtils.executeAsyncTask(new SaveRolesAndFriendTask(this, response));
        } else
            BaseUtils.showToastShort(activity, "加入失败");
    }
}
