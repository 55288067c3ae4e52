/*
 * Handles the first team request for the level-one screen. When it succeeds and carries a
 * distributor, the first page of members is shown. The stats views are then filled from the
 * distributor: the total team count, the first-level count in both the header and the hint view,
 * and the total team bonus.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;
import android.text.Html;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.MyTeamResponse;

class MyTeamLevel1StatsResponseListener extends MyResponseListener {
    final MyTeamLevel1Activity activity;
    MyTeamLevel1StatsResponseListener(MyTeamLevel1Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleStatsResponse(MyTeamResponse response) {
        super.onResponse(response);
        if (response.isSuccess() && response.getDistributor() != null) {
            activity.showFirstPage(response.getDistributors());
            activity.memberCountView.setText(String.valueOf(response.getDistributor().getTeamNum()));
            // The same first-level count label goes to both the header view and the hint view.
            activity.hintMemberCountHeaderView.setText("我的一级成员(" + String.valueOf(response.getDistributor().getTeam1Num()) + ")");
            activity.hintMemberCountView.setText("我的一级成员(" + String.valueOf(response.getDistributor().getTeam1Num()) + ")");
            // wrapRedHtml marks the amount as red, and Html.fromHtml turns that markup into styled
            // text; a bonus of 12.5 shows as a red ￥12.5 after the label.
            activity.totalSalesView.setText(Html.fromHtml("收入团队奖金总计" + activity.wrapRedHtml("￥" + response.getDistributor().getTotalBonus())));
        }
    }

    @Override
    public void onResponse(Object arg0) {
        handleStatsResponse((MyTeamResponse)arg0);
    }
}
