/*
 * Success callback for the published-activity list request: it ends the refresh animation,
 * attaches the empty view, then replaces or extends the adapter's rows and advances the owner's
 * pageNum.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;

import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityGetMyActV2Response;
import com.zenvolio.app.view.common.FooterState;

import java.util.List;

class ActivityListResponseListener extends MyResponseListener {

        final ActivityListFragment owner;
        final boolean refresh;

        ActivityListResponseListener(ActivityListFragment owner, Context context, boolean refresh) {
            super(context);
            this.owner = owner;
            this.refresh = refresh;
        }

        @Override
        public void onResponse(Object response) {
            handleResponse((ActivityGetMyActV2Response) response);

        }

        public void handleResponse(ActivityGetMyActV2Response response) {
            super.onResponse(response);
            owner.listView.onRefreshComplete();
            owner.listView.setEmptyView(owner.emptyView);
            // Entered when the reply carries a list, even one that does not report success.
            if (response.getActivityList() != null) {
                List<ActivityInfo> activityList = response.getActivityList();
                int size = 0;
                // A refresh replaces all rows, so the next load-more must ask for page 2.
                if (refresh) {
                    owner.pageNum = 2;
                    size = activityList.size();
                    owner.adapter.setActivities(activityList);

                } else {
                    owner.pageNum++;
                    size = activityList.size();
                    owner.adapter.addActivities(activityList);
                }
                // A page shorter than the page size of 10 marks the end: 10 rows leave the footer
                // Idle for more, while 4 rows switch it to TheEnd after 500 ms.
                if (size < 10) {
                    owner.loadMoreFooter.setStateDelayed(FooterState.TheEnd, 500);
                } else {
                    owner.loadMoreFooter.setState(FooterState.Idle);
                }
                owner.adapter.notifyDataSetChanged();
            } else {
                // With no list, pageNum stays unchanged and the footer is made Idle so loading can
                // be tried again.
                owner.loadMoreFooter.setState(FooterState.Idle);
            }
        }

    }
