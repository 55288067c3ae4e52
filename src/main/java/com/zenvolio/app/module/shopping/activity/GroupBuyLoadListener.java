/*
 * Applies a group-buy page response to the activity, but only when it succeeded and carries a
 * goods list. It first takes the server's current time, then either replaces the list on a refresh
 * or appends unseen goods on a load-more. It then sets the footer to TheEnd or Idle from the page
 * size. Any other response just stops the loading state.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.shop.GroupBuyingResponse;
import com.zenvolio.app.view.common.FooterState;

class GroupBuyLoadListener extends MyResponseListener{
    final GroupBuyActivity activity;
    final boolean refresh;
    GroupBuyLoadListener(GroupBuyActivity activity, Context context, boolean refresh){
        super(context);
        this.activity = activity;
        this.refresh = refresh;
    }

    public void handleGroupBuyingResponse(GroupBuyingResponse response) {
        super.onResponse(response);
        if (response.isSuccess() && response.getDiscount() != null) {
            // Takes the server clock so statuses are judged against it; the timer then adds a
            // second per tick.
            activity.currentTime = response.getCurrentTime();
            if (refresh) {
                activity.startCountdown();
                activity.listView.onRefreshComplete();
                // A refresh has loaded page 1, so the next load-more asks for page 2.
                activity.pageNumber = 2;
                activity.adapter.setItems(response.getDiscount());
            } else {
                activity.pageNumber++;
                for (GroupBuyingResponse.Good r : response.getDiscount()) {
                    // Goods already in the adapter are skipped so overlapping pages add no
                    // duplicate rows, while the page number still advances.
                    if (!activity.adapter.contains(r)) {
                        activity.adapter.addItem(r);
                    }
                }
            }
            activity.adapter.notifyDataSetChanged();
            // A page shorter than 20 items counts as the last: 20 items keep the footer Idle for
            // another load, 7 set it to TheEnd.
            activity.footer.setState(response.getDiscount().size() < 20 ? FooterState.TheEnd : FooterState.Idle);
        } else {
            activity.stopLoading (refresh);
        }
    }

    @Override
    public void onResponse(Object arg0) {
        handleGroupBuyingResponse((GroupBuyingResponse)arg0);
    }
}
