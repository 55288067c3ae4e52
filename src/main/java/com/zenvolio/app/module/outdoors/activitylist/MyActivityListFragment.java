/*
 * Lists the activities a given user has taken part in, for the iid, rid and uid values passed to
 * newInstance. loadData sends one page of 10 through ActivityGetMyActV2Param and passes the reply
 * to MyActivitiesResponseListener, which is told whether the page replaces the list. A click opens
 * a detail screen chosen by activity type, and an OK result from the type-3 screen removes that
 * item from the adapter. The empty message depends on whether the listed role is the viewer's own.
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
import com.zenvolio.app.module.outdoors.activity.EventInfoActivity;
import com.zenvolio.app.module.outdoors.activity.OutdoorsDetailActivity;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityGetMyActV2Param;
import com.zenvolio.app3013.R;

public class MyActivityListFragment extends BaseActivityListFragment {

    /**
     * Item opened last; onActivityResult removes it when the type-3 screen returns RESULT_OK.
     */
    private ActivityInfo lastClicked;

    /**
     * Empty-state view built in onViewCreated, with text that depends on whose list is shown.
     */
    View emptyView;

    /**
     * Page requested when loadData is not clearing; with isClear set, page 1 is requested instead.
     */
    int pageNum = 1;

    /**
     * Stores the values under the keys iid, rid, uid and user_sex; onViewCreated then picks the
     * pronoun from userSex == 1.
     */
    public static MyActivityListFragment newInstance(long iid, long rid, long uid, int sex) {
        MyActivityListFragment fragment = new MyActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("iid", iid);
        bundle.putLong("rid", rid);
        bundle.putLong("uid", uid);
        bundle.putInt("user_sex", sex);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * isClear asks for page 1 whatever pageNum holds and is also handed to the response listener;
     * isShowDialog goes to requestWithProgress.
     */
    @Override
    protected void loadData(boolean isShowDialog, boolean isClear) {
        ActivityGetMyActV2Param param = new ActivityGetMyActV2Param(AppApplication.getAccessToken());
        param.setApiIid(iid);
        param.setApiRid(rid);
        if (isClear) {
            param.setApiPageNum(1);
        } else {
            param.setApiPageNum(pageNum);
        }
        param.setApiPageSize(10);
        param.setApiUid(uid);

        ApiRequest request = new ApiRequest(param, new MyActivitiesResponseListener(this, getActivity(), isClear), new MyActivitiesErrorListener(this, getActivity()));
        requestWithProgress(request, isShowDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 101 is the request code given to OutdoorsDetailActivity for type 3. A result of
            // Activity.RESULT_OK removes the last clicked item.
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    // lastClicked was set in onItemClick just before the detail screen started.
                    adapter.removeActivity(lastClicked);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header and footer rows carry no item and give null.
        ActivityInfo info = (ActivityInfo) parent.getItemAtPosition(position);
        if (info != null) {
            // Types 2 and 4 both open EventInfoActivity, and type 4 also sets the extra "type" to
            // 1. Type 3 opens OutdoorsDetailActivity for a result with code 101, and any other
            // type opens nothing.
            if(info.getActivityType() == 2) {
                Intent intent = new Intent(getActivity(), EventInfoActivity.class);
                intent.putExtra("id", info.getId());
                intent.putExtra("extra_title", info.getTitle());
                startActivity(intent);
            }
            else if(info.getActivityType() == 3) {
                OutdoorsDetailActivity.start(getActivity(), 2, String.valueOf(info.getId()), info.getTitle(), 101);
            }
            else if(info.getActivityType() == 4) {
                Intent intent = new Intent(getActivity(), EventInfoActivity.class);
                intent.putExtra("id", info.getId());
                intent.putExtra("extra_title", info.getTitle());
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            // Set for every non-null item, including types that open nothing; only a type-3 result
            // reads it afterwards.
            lastClicked = info;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The current role for this interest decides the text: the viewer's own list gets the
        // "you" message, and another user's list uses 他 when userSex is 1 and 她 otherwise.
        UserRole currentUserRole = AppApplication.getCurrentUserRole(activity.getInterestId());
        String pronoun = userSex == 1 ? "他" : "她";
        if (rid == currentUserRole.getId()) {
            emptyView = EmptyViewFactory.createEmptyViewWithIcon(getActivity().getLayoutInflater(), R.drawable.empty_ic_find,
                    String.format("你还没参加过%s", getString(R.string.company_event_name)));
        } else {
            emptyView = EmptyViewFactory.createEmptyViewWithIcon(getActivity().getLayoutInflater(), R.drawable.empty_ic_find,
                    String.format("%s还没参加过%s", pronoun, getString(R.string.company_event_name)));
        }

        // The first load starts 500 ms later through DelayedRefreshRunnable, posted on the list
        // view so it runs on the UI thread.
        listView.postDelayed(new DelayedRefreshRunnable(this), 500);
    }
}
