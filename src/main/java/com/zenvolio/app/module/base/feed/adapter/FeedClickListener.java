/*
 * Click handler bound to one MyFeed at construction; a click hands that feed to the adapter's
 * openCard, so each row needs its own instance.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.view.View;

import com.zenvolio.app.module.base.feed.bean.MyFeed;

class FeedClickListener implements View.OnClickListener {
    final FeedListAdapter adapter;
    final MyFeed feed;

    FeedClickListener(FeedListAdapter feedListAdapter, MyFeed myFeed) {
        this.adapter = feedListAdapter;
        this.feed = myFeed;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openCard(this.feed);
    }
}
