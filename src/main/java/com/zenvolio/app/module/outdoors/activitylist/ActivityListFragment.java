/*
 * Shows the activities the user has published, ten per page, in a pull-to-refresh list inherited
 * from BaseActivityListFragment. loadData builds the request, and when it returns,
 * ActivityListResponseListener or ActivityListErrorListener updates the shared listView, adapter,
 * loadMoreFooter and pageNum fields. Tapping a row opens a screen chosen by the activity's type,
 * and a result from the detail screen only redraws the list.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.outdoors.activity.EventInfoActivity;
import com.zenvolio.app.module.outdoors.activity.OutdoorsDetailActivity;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityGetMyActV2Response;
import com.zenvolio.app3013.R;

public class ActivityListFragment extends BaseActivityListFragment {

    /**
     * Built in onViewCreated but handed to the list only by the response listener, so it can
     * appear only after the first reply.
     */
    View emptyView;
    private ActivityInfo selectedActivity;
    /**
     * Next page to ask for on load-more. The response listener sets it to 2 after a refresh and
     * adds one after each load-more: after a refresh, a load-more asks for page 2 and its reply
     * leaves it at 3.
     */
    int pageNum = 1;

    public static ActivityListFragment newInstance(long iid, long rid, long uid) {
        ActivityListFragment fragment = new ActivityListFragment();
        Bundle args = new Bundle();

        args.putLong("iid", iid);
        args.putLong("rid", rid);
        args.putLong("uid", uid);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    protected void loadData(boolean needShowProgress, boolean isRefresh) {
        ApiParam param = new ApiParam(AppApplication.getAccessToken());
        param.setUrl(ApiUrls.BASE_URL + "/v1/activity/published");
        param.setResponseClazz(ActivityGetMyActV2Response.class);

        param.putParam("iid", iid);
        param.putParam("rid", rid);
        // The uid sent is the logged-in user's id, read from AppApplication when the request is
        // built.
        param.putParam("uid", AppApplication.getLoginUserId().longValue());
        param.putParam("pageSize", 10);

        // A refresh always asks for page 1 and leaves pageNum alone until the reply arrives.
        if (isRefresh) {
            param.putParam("pageNum", 1);
        } else {
            param.putParam("pageNum", pageNum);
        }

        // The listener keeps isRefresh so the reply replaces the rows instead of appending to
        // them.
        ApiRequest request = new ApiRequest(param, new ActivityListResponseListener(this, getActivity(), isRefresh), new ActivityListErrorListener(this, getActivity()));
        requestWithProgress(request, needShowProgress);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when opening the detail screen for type 3; on success the
        // rows are only redrawn, not reloaded.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header and footer rows carry no item and give null.
        ActivityInfo activityInfo = (ActivityInfo) parent.getItemAtPosition(position);
        if (activityInfo != null) {
            // Types 2 and 4 open the same event screen, with type 4 adding type 1. Types other
            // than 2, 3 and 4 open nothing but are still recorded as selected.
            if (activityInfo.getActivityType() == 2) {
                Intent intent = new Intent(getActivity(), EventInfoActivity.class);
                intent.putExtra("id", activityInfo.getId());
                intent.putExtra("extra_title", activityInfo.getTitle());
                startActivity(intent);
            } else if (activityInfo.getActivityType() == 3) {
                OutdoorsDetailActivity.start(getActivity(), 2, String.valueOf(activityInfo.getId()), activityInfo.getTitle(), 101);
            } else if (activityInfo.getActivityType() == 4) {
                Intent intent = new Intent(getActivity(), EventInfoActivity.class);
                intent.putExtra("id", activityInfo.getId());
                intent.putExtra("extra_title", activityInfo.getTitle());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
            selectedActivity = activityInfo;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView  = EmptyViewFactory.createEmptyViewWithIcon(getActivity().getLayoutInflater(), R.drawable.empty_ic_find, String.format("你还没发布过%s", getString(R.string.company_event_name)));
        // Puts the list into its refreshing state 500 ms after the view is created.
        listView.postDelayed(new DelayedLoadRunnable(this), 500);
    }
}
