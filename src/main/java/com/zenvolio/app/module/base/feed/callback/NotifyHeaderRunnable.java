/*
 * Updates the notification header when one new notification arrives. It shows the tip layout,
 * loads the sender's image as a 27 by 27 circle into the header icon, and raises the unread count
 * by one. It also hides the empty view and clears the list's empty view, so the header stays on
 * screen.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.view.View;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app3013.R;

class NotifyHeaderRunnable implements Runnable {

    final FeedNotifyBean notifyBean;
    final FeedListFragment fragment;

    NotifyHeaderRunnable(FeedListFragment feedListFragment, FeedNotifyBean feedNotifyBean) {
        this.fragment = feedListFragment;
        this.notifyBean = feedNotifyBean;
    }

    @Override
    public void run() {
        if (this.fragment.topTipView != null) {
            this.fragment.topTipView.setVisibility(View.VISIBLE);
        }
        Glide.with(this.fragment).load(BaseUtils.transformImageUrl(this.notifyBean.getSenderImg(), 27.0f, 27.0f)).placeholder(R.drawable.placeholder_circle_head_image_small).centerCrop().bitmapTransform(new Transformation[]{new CircleCrop(this.fragment.getActivity())}).into(this.fragment.emptyImage);
        FeedListFragment feedListFragment = this.fragment;
        // The count is raised before it is formatted: from 98 it becomes 99 and reads 99条新消息; from
        // 99 it becomes 100 and reads 99+条新消息.
        feedListFragment.lastTipTime = feedListFragment.lastTipTime + 1;
        if (this.fragment.lastTipTime >= 100) {
            this.fragment.titleView.setText("99+条新消息");
        } else {
            this.fragment.titleView.setText(this.fragment.lastTipTime + "条新消息");
        }
        if (this.fragment.emptyView != null) {
            this.fragment.emptyView.setVisibility(View.GONE);
        }
        ((ListView) this.fragment.listView.getRefreshableView()).setEmptyView(null);
    }
}
