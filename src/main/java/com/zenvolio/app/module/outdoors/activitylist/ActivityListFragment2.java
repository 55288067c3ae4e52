/*
 * Shows one module's activities as a pull-to-refresh list under a banner header, first from the
 * local cache and then page by page from the server. onCreateView builds the list, adapter, banner
 * header and loading footer, and then either starts ModuleLocalActivityLoadTask or, for argument
 * type 3, only sets queryKey. requestActivities sends the page held in pageNum. RefreshListener
 * resets pageNum to 1, LastItemListener asks for the next page, and
 * ModuleActivityListResponseListener merges each reply into activities and advances pageNum. The
 * listeners, runnables and tasks in this package read and write the fragment's package-visible
 * fields directly, so they all act on the same activities, banners and views.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.database.handler.ArticleCommentNotifyHandler;
import com.zenvolio.app.fragment.BaseListFragment;
import com.zenvolio.app.module.outdoors.activity.EventInfoActivity;
import com.zenvolio.app.module.outdoors.adapter.ModuleActivityInfoAdapter;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityGetGfActListParam;
import com.zenvolio.app.view.common.BannerPagerView;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ActivityListFragment2 extends BaseListFragment {

    /**
     * Request code used when onItemClick starts EventInfoActivity, through the parent fragment
     * when there is one.
     */
    private static final int REQUEST_ACTIVITY_INFO = 512;
    LinearLayout emptyView5;
    /**
     * Item opened last from the list. updateJoinNumber and updatePraise change this object in
     * place, and it is the same object the adapter shows, so its row redraws with the new values.
     */
    private ActivityInfo selectedActivity;
    /**
     * Bound to the looper of the thread that constructs the fragment. It carries the delayed
     * refresh and the comment-notify updates.
     */
    private Handler handler = new Handler();
    /**
     * Cache read started by loadLocalData; onDestroy cancels it.
     */
    private AsyncTask loadTask;
    /**
     * Latest save task, from saveActivitiesToCache or from the response listener's SaveCacheTask;
     * onDestroy cancels it.
     */
    AsyncTask saveTask;
    ModuleActivityInfoAdapter adapter;
    BannerPagerView bannerView;
    /**
     * Set once onCustomInit has posted RefreshModeRunnable. After that, a call with no saved state
     * goes to the immediate branch instead.
     */
    private boolean delayedRefreshPosted;

    private int multiTagId;
    private String multiTag;
    private String queryKey;
    private View rootView5;
    /**
     * Next page to request, starting at 1. The response listener increments it after each
     * successful reply and RefreshListener resets it to 1.
     */
    int pageNum = 1;
    /**
     * Items the adapter shows. The list is replaced from the cache, cleared on a successful first
     * page and extended by mergeActivities.
     */
    List<ActivityInfo> activities = new ArrayList<>();
    /**
     * ModuleLocalActivityLoadTask and the response listener both assign a new list to this field
     * rather than filling the old one, so read the field each time instead of keeping a copy.
     */
    List<ArticleBanner> banners = new ArrayList<>();

    // Appends only the activities whose id is not in the list yet
    void mergeActivities(List<ActivityInfo> activities) {
        // When the current list is empty, the whole page is taken as it is, so duplicates inside
        // that one page are kept.
        if (this.activities.size() == 0 && activities != null) {
            this.activities.addAll(activities);
        } else if (activities != null && activities.size() > 0) {
            // Otherwise each incoming item is compared by getId() with every current item. For
            // example, current ids 1,2 and incoming 2,3 append only 3. New items are gathered in
            // temp so that each is checked only against the list as it was before this call.
            List<ActivityInfo> temp = new ArrayList<>();
            for (ActivityInfo a : activities) {
                boolean exist = false;
                for (ActivityInfo t : this.activities) {
                    if (a.getId() == t.getId()) {
                        exist = true;
                    }
                }
                if (!exist) {
                    temp.add(a);
                }
            }
            this.activities.addAll(temp);
        }
    }

    /**
     * Starts the cache read only when article is set, since the task reads its module id; the
     * result is shown in ModuleLocalActivityLoadTask.onPostExecute.
     */
    public void loadLocalData() {
        if (article != null) {
            loadTask = new ModuleLocalActivityLoadTask(this);
            BaseUtils.executeAsyncTask(loadTask);
        }
    }

    @Override
    public void setLocation(double lng, double lat) {

    }

    /**
     * With a saved state, or on the first call once the adapter exists, the refresh is posted 500
     * ms later to RefreshModeRunnable, which starts it only if the list is still empty. A later
     * call without state starts it at once, and only for an empty list.
     */
    @Override
    public void onCustomInit(Bundle savedInstanceState) {
        if ((!delayedRefreshPosted && adapter != null) || savedInstanceState != null) {
            delayedRefreshPosted = true;
            handler.postDelayed(new RefreshModeRunnable(this), 500);
        } else if (activities == null || activities.size() == 0) {
            listView.setRefreshing(true);
        }
    }

    @Override
    public void onCommentNotifyChanged(final ArticleCommentNotify notify) {
        // The unread count is read for the current role of this interest. The view work is then
        // posted to handler, so ModuleCommentNotifyRunnable changes bannerView on the handler's
        // thread and not inside this call.
        final long unreadCount = ArticleCommentNotifyHandler.getUnreadCount(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());

        handler.post(new ModuleCommentNotifyRunnable(this, unreadCount, notify));
    }

    /**
     * Sends one page of 10 for pageNum, with the current role's interest, multiTag, an optional
     * queryKey and the article's module id; nothing is sent when article is null. Replies go to
     * ModuleActivityListResponseListener and failures to ModuleActivityListErrorListener, and both
     * end the pull-to-refresh animation.
     */
    public void requestActivities() {
        if (article != null) {
            ActivityGetGfActListParam param = new ActivityGetGfActListParam(AppApplication.getAccessToken());
            param.setApiIid(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId());
            param.setApiPageNum(pageNum);
            param.setApiPageSize(10);
            param.setApiMultiTag(String.valueOf(multiTagId));
            param.setApiMultiTag(multiTag);
            // A null or empty queryKey is left off the request.
            if(!TextUtils.isEmpty(queryKey)) {
                param.setApiQueryKey(queryKey);
            }
            param.setApiModuleId(Long.valueOf(article.getModuleId()));
            ApiRequest request = new ApiRequest(param, new ModuleActivityListResponseListener(this, getActivity()),
                    new ModuleActivityListErrorListener(this, getActivity()));
            requestWithProgress(request, false);
        }
    }

    /**
     * Does nothing until an item has been opened through onItemClick.
     */
    public void updateJoinNumber(int joinNumber) {
        if (selectedActivity != null) {
            selectedActivity.setJoinNumber(joinNumber);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Needs adapter and listView, so it can only run after onCreateView. Passing a new Bundle
     * makes onCustomInit always take the delayed branch, where RefreshModeRunnable refreshes only
     * if activities is empty.
     */
    @Override
    public void onKeywordChanged(String query) {
        queryKey = query;
        adapter.notifyDataSetChanged();
        listView.getRefreshableView().setSelection(0);
        onCustomInit(new Bundle());
    }

    /**
     * Acts only when the flag changes, so a repeated call is not counted twice. A null count is
     * read as 0 through nonNullNumber, and removing a praise stops at 0: for example, 3 becomes 2
     * and 0 stays 0.
     */
    public void updatePraise(boolean isPraise) {
        if (selectedActivity != null && isPraise != selectedActivity.isPraise()) {
            if (isPraise) {
                selectedActivity.setPraise(true);
                selectedActivity.setPraiseNum(BaseUtils.nonNullNumber(selectedActivity.getPraiseNum()).intValue() + 1);
            } else {
                selectedActivity.setPraise(false);
                selectedActivity.setPraiseNum(BaseUtils.nonNullNumber(selectedActivity.getPraiseNum()).intValue() - 1 < 0 ? 0 : BaseUtils.nonNullNumber(selectedActivity.getPraiseNum()).intValue() - 1);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The argument is stored as multiTag, not queryKey, so queryKey keeps its last value. It then
     * scrolls to the top and takes the delayed refresh path, as onKeywordChanged does.
     */
    @Override
    public void onKeywordCleared(String query) {
        multiTag = query;
        listView.getRefreshableView().setSelection(0);
        onCustomInit(new Bundle());
    }

    /**
     * Writes the adapter's current items back to the cache in the background; SaveListTask writes
     * nothing when the adapter is empty.
     */
    public void saveActivitiesToCache() {
        saveTask = new SaveListTask(this);
        BaseUtils.executeAsyncTask(saveTask);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier call is detached from its old parent and returned as is, so
        // the list, adapter and data carry over and neither registration nor the cache load runs
        // again. A kept view with no parent falls through and is inflated anew.
        if (rootView5 != null && rootView5.getParent() != null) {
            ((ViewGroup) rootView5.getParent()).removeView(rootView5);
            return rootView5;
        }
        // Only the fragment at selectedPosition 0 registers for comment notifications.
        if (selectedPosition == 0) {
            registerCommentNotify();
        }
        rootView5 = layoutInflater.inflate(R.layout.fragment_common_list_info, null);
        emptyView5 = (LinearLayout) rootView5.findViewById(R.id.vEmpty);
        listView = (PullToRefreshListView) (rootView5.findViewById(R.id.info_list));
        listView.getRefreshableView().setDivider(null);
        bannerView = new BannerPagerView(getActivity());
        bannerView.setClickListener(new HeaderClickListener(this));

        adapter = new ModuleActivityInfoAdapter((TopBarActivity) activity, this);
        // A notification that arrived before the view existed is applied now that bannerView is
        // set; it is posted to handler, so it runs later rather than inside this method.
        if (commentNotify != null) {
            onCommentNotifyChanged(commentNotify);
        }
        // The header and footer are added before setAdapter, which ListView requires on older
        // Android versions.
        listView.getRefreshableView().addHeaderView(bannerView);
        loadingView = new LoadingFooter(getActivity());
        listView.getRefreshableView().addFooterView(loadingView.getView());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(new RefreshListener(this));
        listView.setOnLastItemVisibleListener(new LastItemListener(this));

        Bundle args = getArguments();
        // For type 3 the cache is not loaded. queryKey comes from "key", or is the class's simple
        // name when that argument is absent; the server gets that name, so the class keeps it.
        if(args != null && args.getInt("type") == 3) {
            if(args.containsKey("key")) {
                queryKey = args.getString("key");
            }
            else {
                queryKey = getClass().getSimpleName();
            }
        }
        else {
            // Any other type, or no arguments at all, shows the cached list first.
            loadLocalData();
        }

        return rootView5;
    }

    /**
     * AsyncTask.cancel keeps onPostExecute from running on a destroyed fragment; a database write
     * that is already under way may still finish.
     */
    @Override
    public void onDestroy() {
        if(loadTask != null) {
            loadTask.cancel(true);
        }
        if(saveTask != null) {
            saveTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Header and footer rows give null and are ignored. Starting through the parent fragment, when
     * there is one, delivers the result to that fragment's onActivityResult rather than the
     * activity's.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityInfo itemAtPosition = (ActivityInfo) parent.getItemAtPosition(position);
        if (itemAtPosition != null) {
            selectedActivity = itemAtPosition;
            Intent intent = new Intent(getActivity(), EventInfoActivity.class);
            intent.putExtra("id", itemAtPosition.getId());
            intent.putExtra("extra_title", itemAtPosition.getTitle());
            if (getParentFragment() != null) {
                getParentFragment().startActivityForResult(intent, REQUEST_ACTIVITY_INFO);
            } else {
                getActivity().startActivityForResult(intent, REQUEST_ACTIVITY_INFO);
            }
        }
    }

    /**
     * Banner auto-scroll runs only while the fragment is resumed: onPause stops it and onResume
     * restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (bannerView != null && bannerView.isAutoScrolling()) {
            bannerView.stopAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null && !bannerView.isAutoScrolling()) {
            bannerView.startAutoScroll();
        }
        if (AppApplication.debugMode && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports this fragment to host once its view exists; host may be null.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (host != null) {
            host.onFragmentAttached(this);
        }
    }
}
