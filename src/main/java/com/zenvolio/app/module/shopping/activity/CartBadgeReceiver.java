/*
 * Refreshes the unread-message dot on GoodsDetailActivity whenever its broadcast arrives, by
 * asking the conversation store whether the current user role has any unread conversation.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.BusinessMessageConversationHandler;

public class CartBadgeReceiver extends BroadcastReceiver {

    final GoodsDetailActivity activity;

    public CartBadgeReceiver(GoodsDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The intent is not read; every broadcast recomputes the state from the store alone and
        // shows or hides the dot to match.
        if (BusinessMessageConversationHandler.hasUnreadConversation(AppApplication.getCurrentUserRole(activity.userId).getId())) {

            activity.newMessageDot.setVisibility(View.VISIBLE);
        } else {
            activity.newMessageDot.setVisibility(View.GONE);
        }
    }
}
