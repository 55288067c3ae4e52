/*
 * Any broadcast it receives makes GoodsDetailActivity send the cart number again; the intent is
 * not read.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {

    final GoodsDetailActivity activity;

    RefreshReceiver(GoodsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        activity.sendCartNum();
    }
}
