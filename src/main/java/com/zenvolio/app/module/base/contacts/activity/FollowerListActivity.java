/*
 * Shows the roles followed by the role from "role_id", 20 per request, with pull refresh, cursor
 * paging on the last row and a nickname search header. loadFollowers serves both cases: with a
 * nickname it searches by name, otherwise it pages that role's follow list by add time. Both
 * listeners receive the nickname, which is null for the plain list. The empty view is added 500 ms
 * after creation. setFollowedState changes one entry's follow flag in place, and back first clears
 * a non-empty search.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.module.base.contacts.adapter.FollowerAdapter;
import com.zenvolio.app.module.base.contacts.bean.LocalRolesFollow;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsFollowListParam;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 关注列表
 *
 */
public class FollowerListActivity extends TopBarActivity implements PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView refreshList;
    /** 加载更多的提示栏 */
    LoadingFooter footerLoader;
    ArrayList<LocalRolesFollow> followers;
    /**
     * A separate list created alongside followers; the adapter is built over followers.
     */
    ArrayList<LocalRolesFollow> searchResults;
    FollowerAdapter followerAdapter;
    /**
     * Set true on create and on pull refresh, before a first-page request of the plain list.
     * needReload below is set instead for nickname searches.
     */
    boolean needRefresh = true;
    private Handler handler = new Handler();
    EditText searchEdit;
    LinearLayout headerView;
    boolean pendingRefresh = false;
    boolean needReload = false;
    boolean isOtherRole;
    private long roleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_followers);
        setTitle("关注");
        Intent intent = getIntent();
        // -1 when the extra is missing. Any id other than the current role's sets isOtherRole.
        roleId = intent.getLongExtra("role_id", -1);
        refreshList = (PullToRefreshListView) findViewById(R.id.listView);
        refreshList.setOnRefreshListener(this);
        refreshList.setOnLastItemVisibleListener(this);
        footerLoader = new LoadingFooter(this);
        refreshList.getRefreshableView().addFooterView(footerLoader.getView());
        followers = new ArrayList<>();
        searchResults = new ArrayList<>();
        // The adapter wraps followers itself, so in-place changes such as setFollowedState show
        // once the adapter is notified.
        followerAdapter = new FollowerAdapter(this, followers);
        needRefresh = true;
        refreshList.setOnItemClickListener(new FollowerItemClickListener(this));
        if (roleId != AppApplication.getCurrentUserRole(userId).getId()) {
            isOtherRole = true;
        }
        // The empty view is attached 500 ms later through FollowerEmptyStateRunnable.
        handler.postDelayed(new FollowerEmptyStateRunnable(this), 500);
    }

    /**
     * 初始化搜索的listHeader
     */
    final void initHeader() {
        // The search box becomes a list header; its editor action and text watcher drive the
        // nickname search.
        headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.header_follower_search, null);
        searchEdit = (EditText) headerView.findViewById(R.id.editText);
        searchEdit.setOnEditorActionListener(new FollowerSearchEditorListener(this));
        searchEdit.addTextChangedListener(new FollowerSearchTextWatcher(this));
        refreshList.getRefreshableView().addHeaderView(headerView);
    }

    /**
     * 给关注列表添加空状态
     */
    final void addEmptyView() {
        // This guard keeps repeated calls from adding a second empty view.
        if (refreshList.getRefreshableView().getEmptyView() == null) {
            View view = EmptyViewFactory.createEmptyViewWithIcon(layoutInflater, R.drawable.empty_ic_find, "木有关注 =\u035f\u035f\u035e\u035e(\u25cf\u2070\ua20a\u2070\u25cf |||)");
            ((ViewGroup) refreshList.getParent()).addView(view);
            refreshList.setEmptyView(view);
        }
    }

    private void loadFollowers(String nickName, long queryTimestamp) {
        FriendshipsFollowListParam requestParam = new FriendshipsFollowListParam(AppApplication.getAccessToken());
        requestParam.setApiNumber(20);
        // "Now" is the default timestamp and is kept for nickname searches. The plain list
        // replaces it with the cursor, 0 for the first page.
        requestParam.setApiQueryTimestamp(System.currentTimeMillis());

        if (nickName != null) {
            // A search sets only the nickname, with no role id.
            requestParam.setApiNickname(nickName);
        } else {
            requestParam.setApiRid(roleId);
            requestParam.setApiQueryTimestamp(queryTimestamp);
        }

        ApiRequest httpRequest = new ApiRequest(requestParam,
                new FollowListResponseListener(this, this, nickName),
                new FollowListErrorListener(this, this, nickName));
        sendRequest(httpRequest, false);
    }

    /**
     * Always starts a fresh search from the first result.
     */
    void searchNickname(String nickName) {
        needReload = true;
        loadFollowers(nickName, 0);
    }

    /**
     * Updates only the first entry whose role id matches; nothing happens when the list is null or
     * empty or has no match. The adapter is not notified here.
     */
    public void setFollowedState(long rid, boolean isFollowed) {
        if (followers != null && followers.size() > 0) {
            for (LocalRolesFollow localRolesFollow : followers) {
                if (localRolesFollow.getRolesFollow().getRole().getId() == rid) {
                    localRolesFollow.setFollowed(isFollowed);
                    break;
                }
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        needRefresh = true;
        // Refresh reloads the plain list from timestamp 0, not the search.
        loadFollowers(null, 0);
    }

    @Override
    public void onLastItemVisible() {
        if (footerLoader.getState() == FooterState.Loading || footerLoader.getState() == FooterState.TheEnd
                || followers.isEmpty()) {
            return;
        }
        footerLoader.setState(FooterState.Loading);
        // The cursor is the addTime of the last loaded follow; with nothing loaded there is no
        // cursor to page from.
        loadFollowers(null, followers.get(followers.size() - 1).getRolesFollow().getAddTime());
    }

    @Override
    public void onBackPressed() {
        // Back first clears an active search; the screen closes only when the search box is empty.
        if (searchEdit != null && !searchEdit.getText().toString().equals("")) {
            searchEdit.setText("");
        } else {
            super.onBackPressed();
        }
    }

    public boolean isOtherRole() {
        return isOtherRole;
    }
}
