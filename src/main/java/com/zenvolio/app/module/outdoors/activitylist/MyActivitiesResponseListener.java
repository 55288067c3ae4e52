/*
 * Applies one page of the user's activity list to MyActivityListFragment. A refresh replaces the
 * adapter's contents and resets pageNum to 2. A load-more increments pageNum and appends only
 * entries whose id is not already shown. Afterwards the load-more footer becomes TheEnd after 500
 * ms when fewer than 10 items arrived, or Idle otherwise.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;

import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityGetMyActV2Response;
import com.zenvolio.app.view.common.FooterState;

import java.util.ArrayList;
import java.util.List;

class MyActivitiesResponseListener extends MyResponseListener<ActivityGetMyActV2Response> {

    final MyActivityListFragment owner;

    final boolean refresh;

    MyActivitiesResponseListener(MyActivityListFragment owner, Context context, boolean refresh) {
        super(context);
        this.owner = owner;
        this.refresh = refresh;
    }

    public void handleResponse(ActivityGetMyActV2Response response) {
        super.onResponse(response);
        // Ends the pull-to-refresh state whether or not the reply carries a list.
        owner.listView.setEmptyView(owner.emptyView);
        owner.listView.onRefreshComplete();
        int loaded = 0;
        // A failed response is still applied when it carries a list. A reply with no list stops
        // here, and that leaves the adapter untouched.
        if (response.getActivityList() == null) {
            owner.loadMoreFooter.setState(FooterState.Idle);
            return;
        }
        List<ActivityInfo> activityInfos = response.getActivityList();
        if (refresh) {
            owner.pageNum = 2;
            owner.adapter.setActivities(activityInfos);
            loaded = activityInfos.size();
        } else {
            owner.pageNum++;
            // loaded is taken before duplicates are removed, so a page of 10 with 3 already-shown
            // ids still counts as 10 and leaves the footer Idle.
            loaded = activityInfos.size();
            // drop entries that are already shown in the adapter
            List<ActivityInfo> copy = new ArrayList<>();
            // For example, with shown ids 1,2,3 and new ids 3,4, copy collects the new 3,
            // removeAll drops it, and only 4 is appended.
            for (ActivityInfo news : activityInfos)
                for (ActivityInfo old : owner.adapter.getActivities()) {
                    if (news.getId() == old.getId()) {
                        copy.add(news);
                        break;
                    }
                }
            activityInfos.removeAll(copy);
            owner.adapter.addActivities(activityInfos);
        }

        if (loaded < 10)
            owner.loadMoreFooter.setStateDelayed(FooterState.TheEnd, 500L);
        else
            owner.loadMoreFooter.setState(FooterState.Idle);

        owner.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(ActivityGetMyActV2Response response) {
        handleResponse(response);
    }

}
