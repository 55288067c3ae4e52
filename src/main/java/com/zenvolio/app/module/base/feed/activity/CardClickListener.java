/*
 * Click handler bound to one feed content card. It keeps the detail activity and that card, and on
 * click it asks the activity to open the card.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.module.base.feed.bean.FeedContentCard;

class CardClickListener implements View.OnClickListener {

    final FeedDetailActivity feedActivity;
    final FeedContentCard card;

    CardClickListener(FeedDetailActivity feedActivity, FeedContentCard card) {
        this.feedActivity = feedActivity;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        feedActivity.openCard(card);
    }
}
