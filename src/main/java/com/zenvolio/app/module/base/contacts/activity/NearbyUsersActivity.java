/*
 * Shows a paged list of users near the device's location, with a sex filter and an option to
 * remove the user's own location from the server. onCreate builds the list and starts locating,
 * and NearbyLocationListener receives the fix. loadUsers then sends the stored latitude,
 * longitude, sexFilter and pageNo, and NearbyUsersResponseListener handles the reply. The users
 * list is shared with the adapter, so clearing it and reloading refreshes what is shown. Scrolling
 * to the last item requests another page, guarded by the footer state.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.LocationHelper;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.module.base.contacts.adapter.NearbyFriendsAdapter;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.LbsNearbyUsersDestroyParam;
import com.zenvolio.app.network.restful.api.request.account.LbsNearbyUsersListParam;
import com.zenvolio.app.network.restful.api.request.account.LocationRoles;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class NearbyUsersActivity extends TopBarActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnLastItemVisibleListener {
    /**
     * Page index sent to the server; it is reset to 0 whenever the filter changes.
     */
    int pageNo;
    NearbyFriendsAdapter adapter;
    List<LocationRoles> users = new ArrayList<>();
    LocationHelper locationHelper;
    double longitude;
    double latitude;
    PullToRefreshListView listView;
    LoadingFooter footerView;
    private Dialog filterDialog;
    /**
     * Set to 0, 1 or 2 by the see_all, see_man and see_wm buttons in the filter dialog.
     */
    private int sexFilter;

    /**
     * Shows the progress indicator before the location request, which NearbyLocationListener then
     * answers.
     */
    private void startLocating() {
        showProgress();
        locationHelper.startLocation(new NearbyLocationListener(this));
    }

    final void showEmptyView() {
        ListView listView_ = listView.getRefreshableView();
        // The empty view is added to the list's parent only once, so repeated calls do not stack
        // views.
        if (listView_.getEmptyView() == null) {
            View vEmpty = EmptyViewFactory.createEmptyViewWithIcon(layoutInflater, R.drawable.empty_ic_find, "你是在火星吗");
            ((ViewGroup) (listView.getParent())).addView(vEmpty);
            listView.setEmptyView(vEmpty);
        }
    }

    private void clearNearbyLocation() {
        LbsNearbyUsersDestroyParam param = new LbsNearbyUsersDestroyParam(AppApplication.getAccessToken());
        sendRequest(new ApiRequest(param, new ClearLocationResponseListener(this, this), new ClearLocationErrorListener(this, this)));
    }

    void loadUsers(boolean progress) {
        LbsNearbyUsersListParam param = new LbsNearbyUsersListParam(AppApplication.getAccessToken());
        param.setApiSex(sexFilter);
        param.setApiLat(latitude);
        param.setApiLng(longitude);
        param.setApiPageNo(pageNo);
        // Fixed page size of 20 users.
        param.setApiPageSize(20);
        sendRequest(new ApiRequest(param, new NearbyUsersResponseListener(this, this), new NearbyUsersErrorListener(this, this)),
                progress);
    }

    private void initList() {
        listView = (PullToRefreshListView) findViewById(R.id.lv);
        footerView = new LoadingFooter(this);
        listView.getRefreshableView().addFooterView(footerView.getView());
        // Pull-to-refresh gestures are turned off, so further pages load only through
        // onLastItemVisible.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnItemClickListener(this);
        listView.setOnLastItemVisibleListener(this);
        adapter = new NearbyFriendsAdapter(this, 0, users);
        listView.setAdapter(adapter);
    }

    @Override
    public void onRightClick() {
        filterDialog = new Dialog(this, R.style.MyDialog);
        View v = layoutInflater.inflate(R.layout.dialog_nearby_friend, null);
        filterDialog.setContentView(v);
        filterDialog.findViewById(R.id.see_all_tv).setOnClickListener(this);
        filterDialog.findViewById(R.id.see_man_tv).setOnClickListener(this);
        filterDialog.findViewById(R.id.see_wm_tv).setOnClickListener(this);
        filterDialog.findViewById(R.id.clear_tv).setOnClickListener(this);
        filterDialog.getWindow().setLayout(BaseUtils.getDisplayMetrics(this).widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        filterDialog.setCanceledOnTouchOutside(true);
        filterDialog.show();
    }

    @Override
    public void onLastItemVisible() {
        // Skips the request while a page is loading or after the end is reached. The footer is set
        // to Loading before the request, so a second scroll event is ignored.
        if (footerView.getState() == FooterState.Loading || footerView.getState() == FooterState.TheEnd)
            return;
        footerView.setState(FooterState.Loading);
        loadUsers(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.see_all_tv:
                filterDialog.dismiss();
                // Choosing the filter already active only closes the dialog. A new filter resets
                // paging and clears the shared list, then reloads with a progress indicator.
                if (sexFilter != 0) {
                    sexFilter = 0;
                    pageNo = 0;
                    users.clear();
                    loadUsers(true);
                }
                break;
            case R.id.see_man_tv:
                filterDialog.dismiss();
                if (sexFilter != 1) {
                    sexFilter = 1;
                    pageNo = 0;
                    users.clear();
                    loadUsers(true);
                }
                break;
            case R.id.see_wm_tv:
                filterDialog.dismiss();
                if (sexFilter != 2) {
                    sexFilter = 2;
                    pageNo = 0;
                    users.clear();
                    loadUsers(true);
                }
                break;
            case R.id.clear_tv:
                filterDialog.dismiss();
                // Asks the server to drop this user's nearby location;
                // ClearLocationResponseListener handles the reply.
                clearNearbyLocation();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_friends);
        setTitle("周边的人");
        setRightIconResource(R.drawable.appbar_more_selector);

        locationHelper = new LocationHelper();
        // Sets a per-role "foot_print" flag keyed by the current role id. RESULT_OK is set right
        // away, so the caller gets OK whatever happens on this screen.
        PreferenceUtil.putBoolean("foot_print" + AppApplication.getCurrentUserRole(userId).getId(), true);
        setResult(RESULT_OK, getIntent());

        initList();
        startLocating();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before teardown so the listener is not called any more.
        locationHelper.stopLocation();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped and position - 1 indexes users, so the list is treated as having
        // one leading row before the data.
        if (position > 0) {
            startActivity(new Intent(this, PersonalProfileActivity.class).putExtra("extra_role_id", users.get(position - 1).getRoles().getId()));
        }
    }
}
