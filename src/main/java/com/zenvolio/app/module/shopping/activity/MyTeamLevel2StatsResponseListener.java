/*
 * Fills the level-two team screen from its first response. When it succeeds and carries a
 * distributor, the first page of members is shown and both the member count and the header are set
 * from the first-level count. A sales summary is also written, with the order count and total
 * sales shown in red.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;
import android.text.Html;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.MyTeamResponse;

class MyTeamLevel2StatsResponseListener extends MyResponseListener {

    final MyTeamLevel2Activity activity;

    MyTeamLevel2StatsResponseListener(MyTeamLevel2Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleStatsResponse(MyTeamResponse response) {
        super.onResponse(response);
        if (response.isSuccess() && response.getDistributor() != null) {
            activity.showFirstPage (response.getDistributors());
            activity.memberCountView.setText(String.valueOf(response.getDistributor().getTeam1Num()));
            activity.hintMemberCountHeaderView.setText("我的一级成员(" + String.valueOf(response.getDistributor().getTeam1Num()) + ")");
            // 14 orders and sales of 3200 produce the label with a red 14 and a red ￥3200,
            // rendered as styled text by Html.fromHtml.
            activity.totalSalesView.setText(Html.fromHtml("团队累计成交" + activity.wrapRedHtml(String.valueOf(response.getDistributor().getTotalSalesNum())) + "单，累计销售额" + activity.wrapRedHtml("￥" + response.getDistributor().getTotalSales())));
        }
    }

    @Override
    public void onResponse(Object arg0) {
        handleStatsResponse((MyTeamResponse)arg0);
    }
}
