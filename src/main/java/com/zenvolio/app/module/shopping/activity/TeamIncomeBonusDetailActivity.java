/*
 * Paged list of team bonus bills for one interest and role. onCreate reads the two ids from the
 * launching intent, sets up the list with a loading footer and an adapter, and requests page 1. A
 * TeamIncomeRefreshListener is installed for the last-item-visible event, and loadPage fetches
 * later pages. showFirstPage replaces the rows and appendPage adds to them. Pages hold 15 bills,
 * and a shorter page marks the footer as at the end. The right top-bar action opens an explanation
 * page in H5Activity.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvolio.app.activity.H5Activity;
import com.zenvolio.app.activity.PullToRefreshListActivity;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.shopping.bean.BonusBill;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.business.BonusBillGetParam;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;
import java.util.List;

public class TeamIncomeBonusDetailActivity extends PullToRefreshListActivity {

    LoadingFooter footerLoader;
    /**
     * The next page number to request. It is set to 2 after the first page and increased by one
     * after each appended page.
     */
    int pageNumber;

    private BonusBillAdapter bonusAdapter;

    long interestId;
    long roleId;
    private TextView emptyView;


    /**
     * Builds the launch intent. The ids go under "intrest_id" and "role_id", the same keys
     * onCreate reads back.
     */
    public static Intent newIntent(Activity activity, long interestId, long roleId) {
        Intent intent = new Intent(activity, TeamIncomeBonusDetailActivity.class);
        intent.putExtra("intrest_id", interestId);
        intent.putExtra("role_id", roleId);
        return intent;
    }

    /**
     * Page 1 uses plain MyResponseErrorListener and the default sendRequest. Later pages use
     * BonusBillErrorListener and sendRequest(request, false).
     */
    private void loadFirstPage(long interestId, long roleId) {
        BonusBillGetParam param = new BonusBillGetParam();
        param.setRid(String.valueOf(roleId));
        param.setIid(String.valueOf(interestId));
        param.setPageNumber(1);
        param.setPageSize(15);
        ApiRequest request = new ApiRequest(param, new BonusBillListListener(this, this), new MyResponseErrorListener(this));
        sendRequest(request);
    }

    void loadPage(long interestId, long roleId, int pageNumber) {
        BonusBillGetParam param = new BonusBillGetParam();
        param.setRid(String.valueOf(roleId));
        param.setIid(String.valueOf(interestId));
        param.setPageNumber(pageNumber);
        param.setPageSize(15);
        ApiRequest request = new ApiRequest(param, new BonusBillMoreListener(this, this), new BonusBillErrorListener(this, this));
        sendRequest(request, false);
    }

    void showFirstPage(List<BonusBill> orders) {
        // The empty view is attached only when the first page has no bills.
        if (orders.size()==0){
            listView.setEmptyView(emptyView);
        }
        // setData replaces any rows already shown, unlike addData in appendPage.
        bonusAdapter.setData(orders);
        bonusAdapter.notifyDataSetChanged();
        updateFooterState(orders);
        pageNumber = 2;
    }

    void appendPage(List<BonusBill> orders) {
        bonusAdapter.addData(orders);
        bonusAdapter.notifyDataSetChanged();
        updateFooterState(orders);
        // The counter advances only after a page has arrived, so it still names the page that was
        // asked for if that request fails.
        ++pageNumber;
    }

    private void updateFooterState(List<BonusBill> bills) {
        // 15 matches the page size sent with each request. A full page of 15 leaves the footer
        // Idle, while 14 or fewer sets TheEnd. A last page of exactly 15 therefore stays Idle
        // until an empty page follows.
        if (bills.size() < 15) {
            footerLoader.setState(FooterState.TheEnd);
        } else {
            footerLoader.setState(FooterState.Idle);
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
       // The explanation URL carries the ids as query parameters, for example BASE_URL +
       // "/app/page?pid=reward&iid=5&rid=9" for interest 5 and role 9.
       String url= ApiUrls.BASE_URL+"/app/page?pid=reward&iid="+interestId + "&rid="+roleId;
        Intent intent = new Intent(TeamIncomeBonusDetailActivity.this, H5Activity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.team_bonus_details));
        setRightText(getString(R.string.explain));
        // -1 marks a missing extra, and the setup below skips loading when either id is -1.
        interestId = getIntent().getLongExtra("intrest_id", -1);
        roleId = getIntent().getLongExtra("role_id", -1);
        // This must run after both ids are read, because it uses them to decide whether to request
        // page 1.
        onLeftLongClick();
    }

    private void onLeftLongClick() {

        listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.gray1));
        footerLoader = new LoadingFooter(this);
        // The footer starts at TheEnd, so no loading state shows before the first page arrives.
        footerLoader.setState(FooterState.TheEnd);
        listView.getRefreshableView().addFooterView(footerLoader.getView());
        // Pull-to-refresh gestures are off, and more rows come through the last-item-visible
        // listener.
        listView.setMode(Mode.DISABLED);
        listView.setOnLastItemVisibleListener(new TeamIncomeRefreshListener(this));

        bonusAdapter = new BonusBillAdapter(TeamIncomeBonusDetailActivity.this, TeamIncomeBonusDetailActivity.this, new ArrayList<BonusBill>());
        listView.setAdapter(bonusAdapter);
        // When either id is missing, no request is sent and only an error toast is shown.
        if (interestId != -1 && roleId != -1) {
            loadFirstPage(interestId, roleId);
        } else {
            BaseUtils.showToastShort(TeamIncomeBonusDetailActivity.this, getString(R.string.load_error_data));
        }
        // emptyView is built after the first request is sent. showFirstPage attaches it only when
        // page 1 turns out empty.
        emptyView=new TextView(this);
        emptyView.setText(getString(R.string.team_empty_alert));
        emptyView.setTextColor(getResources().getColor(R.color.new_tag));
        emptyView.setLineSpacing(0,1.5f);
        emptyView.setTextSize(16);
        emptyView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
    }

}
