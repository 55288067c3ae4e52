/*
 * Applies the join-info reply to OrderDetailActivity. On success it stores the registrations and
 * the activity info, builds a comma-separated id list in joinIds, adds each price into the
 * activity's scale total, refreshes the pay list, and writes the total and the title. On failure
 * it closes the activity with RESULT_OK.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityGetJoinInfoResponse;
import com.zenvolio.app.network.restful.api.request.outdoors.JoinActivity;
import com.zenvolio.app3013.R;

import java.text.NumberFormat;

class JoinInfoResponseListener extends MyResponseListener {

    final OrderDetailActivity activity;
    JoinInfoResponseListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleJoinInfo(ActivityGetJoinInfoResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.joinActivities = response.getJoinActivityList();
            activity.activityInfo = response.getActivityInfo();
            StringBuilder builder = new StringBuilder();
            // Ids and prices are gathered only for a non-empty list, so joinIds keeps its earlier
            // value when the list is null or empty.
            if ((activity.joinActivities != null) && (activity.joinActivities.size() > 0)) {
                activity.showActivityInfo();
                for (JoinActivity joinActivity : activity.joinActivities) {
                    Long id=BaseUtils.nonNullNumber(Long.valueOf(joinActivity.getId())).longValue();
                    builder.append(id.longValue());
                    builder.append(",");
                    try {
                        // A price that does not parse as a float is skipped after its stack trace
                        // is printed. Each price is added onto whatever scale already holds.
                        float price = Float.valueOf(joinActivity.getPrice());
                        activity.scale = price + activity.scale;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Drops the trailing comma, so ids 5 and 9 give "5,9". The list is non-empty here,
                // so a comma is always there to remove.
                builder.setLength(builder.length() - 1);
                activity.joinIds = builder.toString();
            }
            if (activity.payListAdapter != null)
                activity.payListAdapter.notifyDataSetChanged();
            NumberFormat nf = NumberFormat.getNumberInstance();
            // Shows at most two decimals, so 10.333 displays as 10.33.
            nf.setMaximumFractionDigits(2);
            activity.payAllText.setText("￥" + nf.format(activity.scale));

            activity.titleText.setText(String.format("%s名称:%s", activity.getString(R.string.company_event_name), activity.activityInfo.getTitle()));

        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object o) {
        handleJoinInfo((ActivityGetJoinInfoResponse) o);
    }
}
