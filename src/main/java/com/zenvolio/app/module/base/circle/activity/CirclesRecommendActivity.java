/*
 * Shows a pull-to-refresh, paged list of recommended circles. onCreate sets up the list with a
 * loading footer and starts a full reload. Each request's reply goes to a
 * CirclesRecommendResponseListener built with the same refresh flag that chose its page. Tapping a
 * circle opens CircleInfoActivity, the top-bar icon opens circle search, and a RESULT_OK for
 * request 100 reloads the list.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.circle.adapter.ClubAdapter;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.circle.Club;
import com.zenvolio.app.network.restful.api.request.circle.ClubsListResponse;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子推荐
 */
public class CirclesRecommendActivity extends TopBarActivity implements AdapterView.OnItemClickListener {
    PullToRefreshListView listView;
    ClubAdapter adapter;
    LoadingFooter loadingFooter;
    /**
     * The page counter starts at 1, and it is sent only for non-refresh loads; nothing in this
     * class advances it.
     */
    int pageNumber = 1;

    /**
     * The adapter is built on this same list, so changes to it appear once the adapter is
     * notified.
     */
    List<Club> clubs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_circles);
        setTitle("圈子推荐");
        // The bar's search icon opens the search by name (加入圈子).
        setRightIconResource(R.drawable.shopping_home_search);
        initViews();
        reloadClubs();
    }

    @Override
    public void onRightClick() {
        startActivity(new Intent(this, CircleSearchActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    reloadClubs();
                }
                break;
        }
    }

    final void showEmptyView() {
        // The empty view is created only once: after setEmptyView, later calls find it set and do
        // nothing. It is added to the list's parent so it is part of the layout when shown.
        if (listView.getRefreshableView().getEmptyView() == null) {
            View emptyView = EmptyViewFactory.createEmptyView(
                    layoutInflater,
                    R.drawable.empty_ic_club,
                    "还没有圈子",
                    new CirclesRecommendCreateListener(this),
                    "创建圈子");
            ViewGroup parent = (ViewGroup) listView.getParent();
            parent.addView(emptyView);
            listView.setEmptyView(emptyView);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the parent's adapter, which accounts for the added footer row. A row
        // with no club, such as the loading footer, gives null, and that tap is ignored.
        final Club club = (Club) parent.getAdapter().getItem(position);
        if (club == null) {
            return;
        }
        Intent showClubIntent = new Intent(this, CircleInfoActivity.class);
        showClubIntent.putExtra("apiCid", club.getId());
        showClubIntent.putExtra("channel_id", ChatActivity.clubChannelId(club.getId()));
        startActivity(showClubIntent);
    }

    /**
     * Static bridge that only forwards to loadClubs.
     */
    static void access$800(CirclesRecommendActivity activity, boolean showProgress, boolean refresh) {
        activity.loadClubs(showProgress, refresh);
    }

    void loadClubs(boolean showProgress, boolean refresh) {
        ApiParam param = new ApiParam();
        // A refresh always asks for page 1; otherwise the current pageNumber is sent. For example,
        // pageNumber 3 with pageSize 10 asks for the third page of ten.
        if (refresh) {
            param.putParam("pageNumber", 1);
        } else {
            param.putParam("pageNumber", pageNumber);
        }
        param.setResponseClazz(ClubsListResponse.class);
        param.setUrl(ApiUrls.RECOMMEND_CLUBS_URL);
        param.putParam("pageSize", 10);
        // Both the user id and the current role's id go with the request.
        param.putParam("iid", userId);
        param.putParam("rid", AppApplication.getCurrentUserRole(userId).getId());
        ApiRequest request = new ApiRequest(
                param,
                new CirclesRecommendResponseListener(this, this,refresh),
                new CirclesRecommendErrorListener(this, this));
        sendRequest(request, showProgress);
    }

    private void reloadClubs() {
        // Progress is shown here directly, so loadClubs is called with showProgress false.
        showProgress();
        loadClubs(false, true);
    }

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.lv);
        adapter = new ClubAdapter(this, 0, clubs);
        listView.setAdapter(adapter);

        loadingFooter = new LoadingFooter(this);
        // The loading footer is added to the inner ListView, so it sits after the rows.
        listView.getRefreshableView().addFooterView(loadingFooter.getView());
        listView.setOnLastItemVisibleListener(new RecommendRefreshListener(this));
        listView.setOnRefreshListener(new CirclesRecommendRefreshListener(this));
        listView.setOnItemClickListener(this);
    }
}
