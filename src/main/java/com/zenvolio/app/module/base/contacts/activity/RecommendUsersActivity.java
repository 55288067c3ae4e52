/*
 * Screen listing recommended users in a pull-to-refresh list with pulling disabled; it pages in
 * more rows through a loading footer. onCreate builds the views and starts the first request.
 * Reaching the last visible item asks for another page, unless the footer is already loading or at
 * the end. Each request goes to the recommend-users endpoint with the current user and role ids
 * and a page size of 10, and separate response and error listeners handle the result. Tapping a
 * row opens that user's profile.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.contacts.adapter.NearbyFriendAdapter;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.RecommendUsersListResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class RecommendUsersActivity extends TopBarActivity implements AdapterView.OnItemClickListener,
        OnLastItemVisibleListener {
    private PullToRefreshListView listView;
    NearbyFriendAdapter adapter;
    LoadingFooter footer;
    /**
     * Page number sent as pageNumber in each request, starting at 1.
     */
    int pageNumber = 1;
    /**
     * Passed to the adapter at creation, so rows and click lookups read the same list.
     */
    List<UserRole> users = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_friends);
        setTitle("达人推荐");
        initViews();
        refresh();
    }

    private void refresh() {
        // Progress is shown here, and false is passed down to sendRequest as its progress flag.
        showProgress();
        loadUsers(false);
    }

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.lv);
        footer = new LoadingFooter(this);
        // The footer is added before setAdapter, as ListView requires on older platforms.
        listView.getRefreshableView().addFooterView(footer.getView());

        listView.setMode(Mode.DISABLED);
        listView.setOnItemClickListener(this);
        listView.setOnLastItemVisibleListener(this);

        adapter = new NearbyFriendAdapter(this, 0, users);
        listView.setAdapter(adapter);
    }

    // Loads the next page once the last item becomes visible
    @Override
    public void onLastItemVisible() {
        // Stops a duplicate request while one is in flight, and stops any request past the last
        // page.
        if (footer.getState() == FooterState.Loading || footer.getState() == FooterState.TheEnd) {
            return;
        }
        footer.setState(FooterState.Loading);
        loadUsers(false);
    }

    /**
     * Adds the empty view next to the list in its parent once; later calls find it already set and
     * do nothing.
     */
    final void ensureEmptyView() {
        if (listView.getRefreshableView().getEmptyView() == null) {
            View view = EmptyViewFactory.createEmptyViewWithIcon(layoutInflater, R.drawable.empty_ic_find, "你是在火星吗");
            ((ViewGroup) listView.getParent()).addView(view);
            listView.setEmptyView(view);
        }
    }

    private void loadUsers(boolean showProgress) {
        ApiParam apiParam = new ApiParam();
        apiParam.setUrl(ApiUrls.URL_RECOMMEND_USERS);
        apiParam.setResponseClazz(RecommendUsersListResponse.class);
        apiParam.putParam("iid", userId);
        apiParam.putParam("rid", AppApplication.getCurrentUserRole(userId).getId());
        apiParam.putParam("pageSize", 10);
        apiParam.putParam("pageNumber", pageNumber);

        ApiRequest apiRequest = new ApiRequest(apiParam,
                new RecommendUsersResponseListener(this, this),
                new RecommendUsersErrorListener(this, this));
        sendRequest(apiRequest, showProgress);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped and later positions map one back into users, e.g. position 3 opens
        // users.get(2).
        if (position > 0) {
            Intent intent = new Intent(this, PersonalProfileActivity.class);
            intent.putExtra("extra_role_id", users.get(position - 1).getId());
            startActivity(intent);
        }
    }
}
