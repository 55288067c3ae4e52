/*
 * Completion callback for joining an interest before chatting, and it answers the page through
 * sendRoleInfo on both outcomes.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.util.RoleLoadCallback;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import java.util.List;

class JoinChatPermissionCallback implements RoleLoadCallback {

    final JoinChatBridgeHandler chatHandler;
    final ResponseCallback bridgeCallback;
    final long targetId;

    JoinChatPermissionCallback(JoinChatBridgeHandler chatHandler, ResponseCallback bridgeCallback, long targetId) {
        this.chatHandler = chatHandler;
        this.bridgeCallback = bridgeCallback;
        this.targetId = targetId;
    }

    @Override
    public void onRolesResult(int result, List<UserRole> userRoles) {
        // Result 0 means success: the callback refreshes the other-world icon, broadcasts the
        // join, sends role info for targetId and hides the attention view.
        if (0 == result) {
            chatHandler.activity.refreshOtherWorldIcon();
            LocalBroadcasts.sendJoinWorld();
            chatHandler.activity.sendRoleInfo(bridgeCallback, targetId);
            chatHandler.activity.attentionView.setVisibility(View.GONE);
        } else {
            // Any nonzero result replies with id 0, so the page still gets an answer.
            chatHandler.activity.sendRoleInfo(bridgeCallback, 0);
        }
    }
}
