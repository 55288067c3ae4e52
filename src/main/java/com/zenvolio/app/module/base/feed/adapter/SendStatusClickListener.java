/*
 * Click handler for a feed row's status control: a local feed only gets a toast, which differs for
 * a failed send and a send still in progress, while a server feed becomes the adapter's
 * currentFeed and opens the feed menu.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.feed.bean.MyFeed;

class SendStatusClickListener implements View.OnClickListener {
    final FeedListAdapter adapter;
    final MyFeed feed;

    SendStatusClickListener(FeedListAdapter feedListAdapter, MyFeed myFeed) {
        this.adapter = feedListAdapter;
        this.feed = myFeed;
    }

    @Override
    public void onClick(View view) {
        if (this.feed.isLocalFeed()) {
            if (this.feed.isSendingFailure()) {
                BaseUtils.showToastShort(this.adapter.activity, "请重发");
            } else {
                BaseUtils.showToastShort(this.adapter.activity, "动态发送中");
            }
        } else {
            // The row position comes from the view's tag, which must be an Integer.
            int intValue = ((Integer) view.getTag()).intValue();
            this.adapter.currentFeed = this.adapter.getItem(intValue);
            this.adapter.showFeedMenu();
        }
    }
}
