/*
 * Routes three local broadcast actions to LeftMenuFragment: UPDATE refreshes the menu, CHANGE_ROLE
 * selects a role read from JSON, and JOIN_WORLD reloads the roles and sets the app bar's left
 * icon; any other action is ignored.
 */
package com.zenvolio.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app3013.R;

class LeftMenuReceiver extends BroadcastReceiver {

    final LeftMenuFragment owner;

    LeftMenuReceiver(LeftMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        // A switch on a String throws NullPointerException when the intent carries no action.
        switch (intentAction) {
            case "com.zenvolio.app.LeftMenuFragment.UPDATE":
                // The flag is raised before refreshIfPending() runs, so it can see it.
                owner.pendingRefresh = true;
                owner.refreshIfPending();
                break;
            case "com.zenvolio.app.LeftMenuFragment.CHANGE_ROLE":
                // Gson returns null for a null string, so a missing "obj" extra passes a null role
                // on.
                UserRole role = JsonUtils.gson.fromJson(intent.getStringExtra("obj"), UserRole.class);
                owner.onRoleSelected(role, false);
                break;
            case "com.zenvolio.app.LeftMenuFragment.JOIN_WORLD":
                owner.loadRoles(false);
                ((IndexActivity)owner.activity).setAppBarLeftIcon(R.drawable.appbar_interest_switch_selector);
                break;
        }
    }
}
