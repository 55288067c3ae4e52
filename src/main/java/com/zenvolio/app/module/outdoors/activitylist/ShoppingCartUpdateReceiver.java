/*
 * Broadcast receiver that refreshes the shopping-cart count shown by an OutdoorsAccountFragment.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ShoppingCartUpdateReceiver  extends BroadcastReceiver {
    final OutdoorsAccountFragment activity;

    public ShoppingCartUpdateReceiver(OutdoorsAccountFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action=intent.getAction();
        // Other actions are ignored. Calling equals on the constant also copes with a null action.
        if("action_shopping_cart_number_update".equals(action)){
            activity.updateCartNumber();
        }
    }
};
