/*
 * Builds the notification header for a type 3 list. It registers the fragment with
 * FeedNotifyHandler, reads the unread count into lastTipTime, inflates the header and adds it to
 * the list. It stores the header's tip layout, icon and count views on the fragment so
 * NotifyHeaderRunnable can update them later. A click on the header opens the notification center.
 * When an unread notification exists, its sender image and the count show at once; otherwise the
 * header views keep their layout state.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.handler.FeedNotifyHandler;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app3013.R;

class SetupHeaderRunnable implements Runnable {
    final FeedListFragment fragment;

    SetupHeaderRunnable(FeedListFragment feedListFragment) {
        this.fragment = feedListFragment;
    }

    @Override
    public void run() {
        // Only type 3 shows the notification header
        if (this.fragment.type == 3) {
            FeedNotifyHandler.getInstance().addListener(this.fragment);
            // The count and the last unread notification are both looked up by the current user
            // role of the activity's interest, so they refer to the same role.
            this.fragment.lastTipTime = FeedNotifyHandler.getInstance().getUnReadCount(AppApplication.getCurrentUserRole(this.fragment.activity.getInterestId()).getId());
            this.fragment.headerView = this.fragment.inflater.inflate(R.layout.header_feed_msg, null);
            this.fragment.topTipView = this.fragment.headerView.findViewById(R.id.feedNotifyLayout);
            ((ListView) this.fragment.listView.getRefreshableView()).addHeaderView(this.fragment.headerView);
            this.fragment.headerView.setOnClickListener(new OpenNotifyCenterClickListener(this));
            this.fragment.emptyImage = (ImageView) this.fragment.headerView.findViewById(R.id.feed_msg_icon);
            this.fragment.titleView = (TextView) this.fragment.headerView.findViewById(R.id.feed_msg_count_tv);
            this.fragment.notifyBean = FeedNotifyHandler.getInstance().getLastUnReadFeedNotify(AppApplication.getCurrentUserRole(this.fragment.activity.getInterestId()).getId());
            if (this.fragment.notifyBean != null) {
                Glide.with(this.fragment.getActivity()).load(BaseUtils.transformImageUrl(this.fragment.notifyBean.getSenderImg(), 27.0f, 27.0f)).placeholder(R.drawable.placeholder_circle_head_image_small).centerCrop().bitmapTransform(new Transformation[]{new CircleCrop(this.fragment.getActivity())}).into(this.fragment.emptyImage);
                // Same cap as NotifyHeaderRunnable, but without raising the count: 100 or more
                // shows 99+条新消息, and 7 shows 7条新消息.
                if (this.fragment.lastTipTime >= 100) {
                    this.fragment.titleView.setText("99+条新消息");
                } else {
                    this.fragment.titleView.setText(this.fragment.lastTipTime + "条新消息");
                }
                this.fragment.topTipView.setVisibility(View.VISIBLE);
            }
        }
    }
}
