/*
 * Caches the child views of one notification row so FeedNotifyAdapter.getView can rebind a
 * recycled row without looking them up again.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class FeedNotifyViewHolder {
    TextView contentText;
    TextView descText;
    ImageView iconImage;
    TextView nameText;
    ImageView notifyImage;
    TextView timeText;
    View videoIconView;

    FeedNotifyViewHolder() {
    }
}
