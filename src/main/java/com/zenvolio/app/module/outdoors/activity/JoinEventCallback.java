package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.util.RoleLoadCallback;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import java.util.List;

/**
 * Callback for JoinEventJsHandler.
 * Implements RoleLoadCallback: if result == 0, refresh join state,
 * send the broadcast, send role info back and hide attentionView.
 * Otherwise send role info for id 0.
 */
class JoinEventCallback implements RoleLoadCallback {
    final JoinEventJsHandler outer;
    final ResponseCallback callback;
    final long eventId;

    JoinEventCallback(JoinEventJsHandler outer, ResponseCallback callback, long eventId) {
        this.outer = outer;
        this.callback = callback;
        this.eventId = eventId;
    }

    @Override
    public void onRolesResult(int result, List<UserRole> roles) {
        // Every result sends role info back, so the page's callback is always answered. A nonzero
        // result reports id 0 instead of the event id.
        if (result == 0) {
            outer.activity.refreshOtherWorldIcon();
            LocalBroadcasts.sendJoinWorld();
            outer.activity.sendRoleInfo(callback, eventId);
            // The join prompt is hidden only after a successful join, so a failed join leaves it
            // visible.
            outer.activity.attentionView.setVisibility(View.GONE);
        } else {
            outer.activity.sendRoleInfo(callback, 0L);
        }
    }
}
