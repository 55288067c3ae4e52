/*
 * Marks the profile fragment as needing a reload on any broadcast it receives, without inspecting
 * the intent's action or extras.
 */
package com.zenvolio.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FlagBroadcastReceiver extends BroadcastReceiver {
    FlagBroadcastReceiver(final ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        fragment.needsReload = true;
    }
    final ProfileFragment fragment;
}
