/*
 * Lists circles near the user's position. onCreate sets up the list and starts locating with a
 * NearbyLocationListener passed to the locator. loadClubs sends the latitude and longitude fields
 * with the role's interest id, 20 per page, and its reply goes to NearbyCirclesResponseListener
 * with the refresh flag. A RESULT_OK for request 100 locates again, tapping a row opens
 * CircleInfoActivity for the wrapped club, and onDestroy stops location updates.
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
import com.zenvolio.app.util.LocationHelper;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.circle.adapter.LocationClubAdapter;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.circle.LbsNearbyClubsListParam;
import com.zenvolio.app.network.restful.api.request.circle.LocationClub;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近圈子
 */
public class NearbyCirclesActivity extends TopBarActivity implements AdapterView.OnItemClickListener {
    PullToRefreshListView listView;
    LocationClubAdapter adapter;
    LoadingFooter loadingFooter;

    /**
     * The locator is created in onCreate before any locating starts, and it is stopped in
     * onDestroy.
     */
    LocationHelper locator;

    /**
     * The page counter is 0-based here, and a refresh always asks for page 0.
     */
    int pageNumber = 0;

    /**
     * latitude and longitude are read when loadClubs builds the request, so they must hold the
     * position before it runs; until assigned they are 0.0.
     */
    double latitude;
    double longitude;

    List<LocationClub> clubs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_circles);
        setTitle("周边圈子");
        // The bar's search icon opens the search by name (加入圈子).
        setRightIconResource(R.drawable.shopping_home_search);

        locator = new LocationHelper();
        initViews();

        startLocating();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the base teardown runs.
        locator.stopLocation();
        super.onDestroy();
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
                    // A result for request 100 repeats the whole sequence: progress, a new
                    // location request, then loading.
                    startLocating();
                }
                break;
        }
    }

    private void startLocating() {
        // Progress is shown before the location request starts, so it also covers the wait for a
        // position.
        showProgress();
        locator.startLocation(new NearbyLocationListener(this));
    }

    /**
     * Static bridge that only forwards to loadClubs.
     */
    static void access$900(NearbyCirclesActivity activity, boolean showProgress, boolean refresh) {
        activity.loadClubs(showProgress, refresh);
    }

    void loadClubs(boolean showProgress, boolean refresh) {
        LbsNearbyClubsListParam param = new LbsNearbyClubsListParam(AppApplication.getAccessToken());
        // For example, pageNumber 2 with page size 20 requests the third page of twenty.
        if (refresh) {
            param.setApiPageNo(0);
        } else {
            param.setApiPageNo(pageNumber);
        }
        param.setApiLat(latitude);
        param.setApiLng(longitude);
        param.setApiPageSize(20);
        // The current role's interest id is sent along with the position.
        param.setApiInterestId(AppApplication.getCurrentUserRole(userId).getInterestId());
        ApiRequest request = new ApiRequest(
                param,
                new NearbyCirclesResponseListener(this, this,refresh),
                new NearbyCirclesErrorListener(this, this));
        sendRequest(request, showProgress);
    }

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.lv);
        adapter = new LocationClubAdapter(this,0,clubs);
        listView.setAdapter(adapter);

        loadingFooter = new LoadingFooter(this);
        listView.getRefreshableView().addFooterView(loadingFooter.getView());
        listView.setOnLastItemVisibleListener(new NearbyCirclesRefreshListener(this));
        listView.setOnRefreshListener(new NearbyCirclesPullRefreshListener(this));
        listView.setOnItemClickListener(this);
    }

    final void showEmptyView() {
        // The empty view is created only once; after setEmptyView, later calls do nothing.
        if (listView.getRefreshableView().getEmptyView() == null) {
            View emptyView = EmptyViewFactory.createEmptyView(
                    layoutInflater,
                    R.drawable.empty_ic_club,
                    "你附近还没有圈子",
                    new NearbyCirclesCreateListener(this),
                    "创建圈子");
            ViewGroup parent = (ViewGroup) listView.getParent();
            parent.addView(emptyView);
            listView.setEmptyView(emptyView);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item, as for the loading footer row, is ignored. Otherwise the circle id is read
        // from the club wrapped inside the LocationClub.
        final LocationClub locationClub = (LocationClub) parent.getAdapter().getItem(position);
        if (locationClub == null) {
            return;
        }
        Intent showClubIntent = new Intent(this, CircleInfoActivity.class);
        showClubIntent.putExtra("apiCid", locationClub.getClub().getId());
        showClubIntent.putExtra("channel_id", ChatActivity.clubChannelId(locationClub.getClub().getId()));
        startActivity(showClubIntent);
    }
}
