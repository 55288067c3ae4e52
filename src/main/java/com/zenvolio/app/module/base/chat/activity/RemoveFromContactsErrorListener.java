/*
 * Restores the settings screen's save-to-contacts switch to on when the remove-from-contacts
 * request fails at the network level. The base listener handles the error first.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class RemoveFromContactsErrorListener extends MyResponseErrorListener {
    final ChatGroupSettingActivity activity;

    RemoveFromContactsErrorListener(ChatGroupSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.activity.saveContactSwitch.setEnabled(true);
        // Detaching the activity's handler first keeps the forced re-check from reaching it.
        this.activity.saveContactSwitch.setOnCheckedChangeListener(null);
        this.activity.saveContactSwitch.setCheckedImmediately(true);
        this.activity.saveContactSwitch.setOnCheckedChangeListener(this.activity);
    }
}
