/*
 * Shows a paged list of activities under a banner header, and keeps one content view across view
 * recreations. onCreateView builds the list and, unless the arguments give type 3, starts a
 * background load of local data. loadPage requests the page in pageNum, filtered by queryKey and
 * multiTag, and InfoListResponseListener or InfoListErrorListener handles the reply. Keyword and
 * tag changes scroll back to the top and rerun onCustomInit with an empty Bundle, while the
 * banner's auto-scroll follows onPause and onResume.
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
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.zenvolio.app.network.restful.api.request.outdoors.SimpleActGetListParam;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class InfoListFragment extends BaseListFragment {

    com.zenvolio.app.view.common.BannerPagerView headerView;
    LinearLayout emptyLayout;
    com.zenvolio.app.module.outdoors.adapter.ActivityInfoAdapter adapter;
    private View contentView;
    /**
     * Cancelled with interruption in onDestroy if set.
     */
    AsyncTask loadTask;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed the
     * fragment.
     */
    private Handler handler = new Handler();
    private AsyncTask pendingTask;

    /**
     * Set by the first onCustomInit call that takes the delayed branch.
     */
    private boolean loaded;
    int pageNum = 1;
    /**
     * Grown by mergeActivities; onCustomInit checks whether it is empty before setting the list
     * refreshing.
     */
    List<ActivityInfo> activities = new ArrayList<>();
    List<ArticleBanner> banners = new ArrayList<>();
    private ActivityInfo selectedItem;
    private String queryKey;
    private String multiTag;

    /**
     * Location updates are ignored by this list.
     */
    @Override
    public void setLocation(double lat, double lng) {
    }

    @Override
    public void onCustomInit(Bundle savedInstanceState) {
        // Any non-null saved state takes the first branch, including the empty Bundle passed by
        // the keyword callbacks. It starts a refresh (page 1, with the current keyword and tag)
        // after 500 ms; the header scrolls into view only when the list is empty. The second
        // branch runs only with no saved state and no items.
        if ((!loaded && adapter != null) || savedInstanceState != null) {
            // For example, the first call with the adapter built and no saved state takes this
            // branch; a later call with no saved state and, say, 5 items takes neither branch and
            // does nothing.
            loaded = true;
            handler.postDelayed(new UpdateEmptyStateRunnable(this), 500);
        } else if (activities == null || activities.size() == 0) {
            listView.setRefreshing(true);
        }
    }

    @Override
    public void onCommentNotifyChanged(ArticleCommentNotify commentNotify) {
        // The unread count is read for the current role here, then applied through the handler.
        long unreadCount = ArticleCommentNotifyHandler.getUnreadCount(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        handler.post(new InfoCommentNotifyRunnable(this, unreadCount, commentNotify));
    }

    @Override
    public void onKeywordChanged(String keyword) {
        queryKey = keyword;
        // The keyword only takes effect on the next loadPage; rerunning onCustomInit with a
        // non-null Bundle forces its delayed branch.
        adapter.notifyDataSetChanged();
        listView.getRefreshableView().setSelection(0);
        onCustomInit(new Bundle());
    }

    @Override
    public void onKeywordCleared(String selectedTag) {
        // Unlike a keyword change, a tag change does not redraw the adapter before the list is
        // reset.
        multiTag = selectedTag;
        listView.getRefreshableView().setSelection(0);
        onCustomInit(new Bundle());
    }

    // Appends only the items whose id is not already in the list
    void mergeActivities(List<ActivityInfo> list) {
        // When the current list is empty, the incoming items are taken as they are, without
        // comparing ids; otherwise each incoming item is checked against every existing one, so
        // ids {1, 2} merged with {2, 3} add only 3.
        if (activities.size() == 0 && list != null) {
            activities.addAll(list);
        } else {
            if (list != null && list.size() > 0) {
                // New items are gathered in toAdd first, so they are compared only with items
                // already present, not with each other.
                List<ActivityInfo> toAdd = new ArrayList<>();
                for (ActivityInfo inlist : list) {
                    boolean exists = false;
                    for (ActivityInfo existing : activities) {
                        if (inlist.getId() == existing.getId()) {
                            exists = true;
                        }
                    }
                    if (!exists) {
                        toAdd.add(inlist);
                    }
                }
                activities.addAll(toAdd);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A retained content view still attached to an old parent is detached and returned as it
        // is; a retained view with no parent is rebuilt from scratch.
        if (contentView != null && contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        } else {
            // Comment notifications are registered only when selectedPosition is 0.
            if (selectedPosition == 0) {
                registerCommentNotify();
            }
            contentView = this.inflater.inflate(R.layout.fragment_common_list_info, null);
            emptyLayout = (LinearLayout) contentView.findViewById(R.id.vEmpty);
            listView = (PullToRefreshListView) contentView.findViewById(R.id.info_list);
            listView.getRefreshableView().setDivider(null);
            headerView = new com.zenvolio.app.view.common.BannerPagerView(getActivity());
            headerView.setClickListener(new OutdoorsClickListener(this));
            adapter = new com.zenvolio.app.module.outdoors.adapter.ActivityInfoAdapter((TopBarActivity) activity, this);
            // Replays any stored commentNotify so the new views show its unread count.
            if (commentNotify != null) {
                onCommentNotifyChanged(commentNotify);
            }
            // Header and footer are added before setAdapter, which older ListView versions
            // require.
            listView.getRefreshableView().addHeaderView(headerView);
            loadingView = new com.zenvolio.app.view.common.LoadingFooter(getActivity());
            listView.getRefreshableView().addFooterView(loadingView.getView());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            listView.setOnRefreshListener(new OutdoorsRefreshListener(this));
            listView.setOnLastItemVisibleListener(new OutdoorsLoadMoreListener(this));
            Bundle bundle = getArguments();
            // Type 3 uses the key argument, or else the class's simple name, as the query and
            // skips the local load.
            if (bundle != null && bundle.getInt("type") == 3) {
                if (bundle.containsKey("key")) {
                    queryKey = bundle.getString("key");
                } else {
                    queryKey = this.getClass().getSimpleName();
                }
            } else {
                loadLocalData();
            }
        }
        return contentView;
    }

    public void loadLocalData() {
        // Does nothing until article is set; the task is kept so onDestroy can cancel it.
        if (article != null) {
            pendingTask = new LocalActivityLoadTask(this);
            BaseUtils.executeAsyncTask(pendingTask);
        }
    }


    public void loadPage() {
        if (article != null) {
            SimpleActGetListParam param = new SimpleActGetListParam(AppApplication.getAccessToken());
            param.setApiIid(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId());
            param.setApiRid(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
            param.setApiPageNum(pageNum);
            param.setApiPageSize(10);
            // The tag is always set, even when null, while the query key is sent only when it is
            // non-empty.
            param.setApiMultiTag(multiTag);
            if (!TextUtils.isEmpty(queryKey)) {
                param.setApiQueryKey(queryKey);
            }
            param.setApiModuleId((long) article.getModuleId());

            ApiRequest request = new ApiRequest(param, new InfoListResponseListener(this, getActivity()), new InfoListErrorListener(this, getActivity()));
            // No progress indicator is shown for this request.
            requestWithProgress(request, false);
        }
    }

    @Override
    public void onDestroy() {
        // Both tasks are cancelled with interruption before the base teardown runs.
        if (pendingTask != null) {
            pendingTask.cancel(true);
        }
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityInfo activityInfo = (ActivityInfo) parent.getItemAtPosition(position);
        if (activityInfo != null) {
            selectedItem = activityInfo;
            Intent intent = new Intent(getActivity(), EventInfoActivity.class);
            intent.putExtra("id", activityInfo.getId());
            intent.putExtra("extra_title", activityInfo.getTitle());
            intent.putExtra("type", 1);
            // A nested fragment starts the event screen through its parent, so request code 512
            // comes back to the parent's onActivityResult.
            if (getParentFragment() != null) {
                getParentFragment().startActivityForResult(intent, 512);
            } else {
                getActivity().startActivityForResult(intent, 512);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-scroll stops while paused and restarts in onResume.
        if (headerView != null && headerView.isAutoScrolling()) {
            headerView.stopAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (headerView != null && !headerView.isAutoScrolling()) {
            headerView.startAutoScroll();
        }
        // In debug mode the rows are redrawn on every resume.
        if (AppApplication.debugMode) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports this fragment to its host once the view exists, when a host is set.
        if(host != null){
            host.onFragmentAttached(this);
        }
    }
}
