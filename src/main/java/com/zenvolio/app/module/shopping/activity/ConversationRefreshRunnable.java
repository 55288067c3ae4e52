/*
 * Runnable that redraws ShoppingSessionActivity's conversation list and hides its empty view.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class ConversationRefreshRunnable implements Runnable {
    final ShoppingSessionActivity activity;

    ConversationRefreshRunnable(ShoppingSessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.conversationAdapter.notifyDataSetChanged();
        activity.emptyView.setVisibility(View.GONE);
    }
}
