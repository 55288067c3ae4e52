/*
 * Broadcast receiver that only sets needsReload on the given ProfileFragment whenever any
 * broadcast arrives; it does no reloading itself.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {

    final ProfileFragment fragment;

    RefreshReceiver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.needsReload = true;
    }
}
