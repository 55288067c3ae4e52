package com.zenvolio.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app3013.R;

/**
 * Routes the three LeftMenuFragment broadcast actions to the fragment; any other action is
 * ignored.
 */
class LeftMenuReceiver extends BroadcastReceiver {

    final LeftMenuFragment owner;

    LeftMenuReceiver(LeftMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        // A switch on a String throws NullPointerException for an intent without an action.
        switch (intentAction) {
            case "com.zenvolio.app.LeftMenuFragment.UPDATE":
                // The flag is raised before refresh() runs, so refresh() can see it.
                owner.needsRefresh = true;
                owner.refresh();
                break;
            case "com.zenvolio.app.LeftMenuFragment.CHANGE_ROLE":
                // The "obj" extra must hold a UserRole as JSON.
                UserRole role = JsonUtils.gson.fromJson(intent.getStringExtra("obj"), UserRole.class);
                owner.changeRole(role, false);
                break;
            case "com.zenvolio.app.LeftMenuFragment.JOIN_WORLD":
                // The host activity is cast to IndexActivity.
                owner.changeToWorld(false);
                ((IndexActivity)owner.activity).setAppBarLeftIcon(R.drawable.appbar_interest_switch_selector);
                break;
        }
    }
}
