/*
 * Shows the followers of the role passed as "role_id", loading 20 at a time from the server. A
 * pull refresh requests from timestamp 0 and sets needReload. Reaching the last row requests the
 * page after the add time of the last loaded fan; the footer state stops overlapping or pointless
 * requests. The empty view is attached 500 ms after creation through FansEmptyStateRunnable.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.module.base.contacts.adapter.FansAdapter;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsFollowersListParam;
import com.zenvolio.app.network.restful.api.request.account.RolesFollower;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 粉丝列表
 *
 */
public class FansListActivity extends TopBarActivity implements PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView refreshList;
    LoadingFooter loadingFooter;
    FansAdapter fansAdapter;
    ArrayList<RolesFollower> fans;
    /**
     * Set true whenever a request starts from the first page.
     */
    boolean needReload = true;
    private Handler handler = new Handler();
    private boolean isOtherRole;
    private long roleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        setTitle("粉丝");
        fans = new ArrayList<>();
        fansAdapter = new FansAdapter(this, fans);
        refreshList = (PullToRefreshListView) findViewById(R.id.fans_listView);
        loadingFooter = new LoadingFooter(this);
        refreshList.getRefreshableView().addFooterView(loadingFooter.getView());
        refreshList.setOnRefreshListener(this);
        refreshList.setOnLastItemVisibleListener(this);
        refreshList.setAdapter(fansAdapter);
        needReload = true;
        refreshList.setOnItemClickListener(new FansItemClickListener(this));
        Intent intent = getIntent();
        // -1 when the extra is missing. Any id other than the current role's marks the list as
        // another role's.
        roleId = intent.getLongExtra("role_id", -1);
        if (roleId != AppApplication.getCurrentUserRole(userId).getId()) {
            isOtherRole = true;
        }
        // The empty view is added later, 500 ms after onCreate, rather than here.
        handler.postDelayed(new FansEmptyStateRunnable(this), 500);
    }

    /**
     * 给粉丝列表添加空状态
     */
    final void addEmptyView() {
        // This guard keeps repeated calls from adding a second empty view.
        if (refreshList.getRefreshableView().getEmptyView() == null) {
            View view = EmptyViewFactory.createEmptyViewWithIcon(layoutInflater, R.drawable.empty_ic_find, "木有粉丝 =\u035f\u035f\u035e\u035e(\u25cf\u2070\ua20a\u2070\u25cf |||)");
            ((ViewGroup) refreshList.getParent()).addView(view);
            refreshList.setEmptyView(view);
        }
    }

    private void loadFans(long rid, long addTime) {
        FriendshipsFollowersListParam requestParam = new FriendshipsFollowersListParam(AppApplication.getAccessToken());
        // 20 fans per page. The timestamp is the paging cursor, 0 for the first page.
        requestParam.setApiNumber(20);
        requestParam.setApiRid(rid);
        requestParam.setApiQueryTimestamp(addTime);

        ApiRequest httpRequest = new ApiRequest(requestParam, new FansListResponseListener(this, this),
                new FansListErrorListener(this, this));
        sendRequest(httpRequest, false);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        needReload = true;
        loadFans(roleId, 0);
    }

    @Override
    public void onLastItemVisible() {
        // No request is sent while one is loading or after the footer reports the end.
        if (loadingFooter.getState() == FooterState.Loading || loadingFooter.getState() == FooterState.TheEnd) {
            return;
        }
        loadingFooter.setState(FooterState.Loading);
        // Needs at least one loaded fan, since the cursor is the add time of the last one.
        loadFans(roleId, fans.get(fans.size() - 1).getAddTime());
    }

    /**
     * True when the list belongs to a role other than the current user's.
     */
    public boolean isOtherRole() {
        return isOtherRole;
    }
}
