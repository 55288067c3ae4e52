/*
 * Fragment showing a paged list of meets, with a banner header that also holds a
 * comment-notification row and a loading footer. On first view creation it inflates the list and
 * wires the listeners in this package. It then either loads the local cache through
 * LoadLocalMeetsTask or, for type 3 arguments, takes a query key. requestMates fetches pages of 10
 * using pageNum. The response, error and cache classes write back into the package-visible fields
 * mates, banners, pageNum, adapter, notifyHeader and emptyView4, so changes to those fields affect
 * the whole package.
 */
package com.zenvolio.app.module.outdoors.activitylist;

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
import com.zenvolio.app.module.outdoors.activity.OutdoorsDetailActivity;
import com.zenvolio.app.module.outdoors.adapter.MateInfoAdapter;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.zenvolio.app.network.restful.api.request.outdoors.MateGetListParam;
import com.zenvolio.app.network.restful.api.request.outdoors.MateInfo;
import com.zenvolio.app.view.common.BannerPagerView;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表
 */
public class OutdoorsMeetFragment extends BaseListFragment {

    /**
     * Created in onCreateView; onKeywordChanged and onKeywordCleared dereference it, so they
     * assume the view was created first.
     */
    MateInfoAdapter adapter;
    /**
     * Next page to request, counted from 1. MeetRefreshListener resets it to 1, and
     * MeetListResponseListener increments it after each successful response.
     */
    int pageNum = 1;
    /**
     * Set once onCustomInit takes its delayed-refresh branch, which then steers later calls into
     * the first branch.
     */
    private boolean dataRequested;
    /**
     * Bound to the looper of the thread that constructs the fragment. It runs the comment-notify
     * and refresh-state runnables that touch views.
     */
    private Handler handler = new Handler();
    BannerPagerView notifyHeader;
    LinearLayout emptyView4;
    /**
     * Backing list for the adapter. Response listeners and the local load task clear and refill it
     * in place.
     */
    List<MateInfo> mates = new ArrayList<>();
    /**
     * Response listeners and the cache task replace it with their own lists, so several readers
     * check it for null first.
     */
    List<ArticleBanner> banners = new ArrayList<>();

    /**
     * 查询标签，多个标签以|分隔
     */
    private String queryTag;

    /**
     * 设置查询关键字 String类型
     */
    private String queryKey;
    /**
     * Root view kept across onCreateView calls, so the list, adapter and listeners survive view
     * re-creation.
     */
    private View rootView4;


    /**
     * Appends incoming mates, skipping any whose nonzero id is already present; an id of 0 never
     * matches, so such items are always added. For example, existing ids [1,2] plus incoming
     * [2,0,3] adds 0 and 3. When the list is empty, every incoming item is added without checks.
     */
    void mergeMates(List<MateInfo> mates2) {
        if (mates.size() == 0 && mates2 != null) {
            mates.addAll(mates2);
        } else if (mates2 != null && mates2.size() > 0) {
            List<MateInfo> tempList = new ArrayList<>();
            for (MateInfo temp : mates2) {
                boolean isContain = false;
                for (MateInfo old : mates) {
                    if (temp.getId() != 0 && old.getId() != 0
                            && temp.getId() == old.getId()) {
                        isContain = true;
                    }
                }
                if (!isContain) {
                    tempList.add(temp);
                }
            }
            mates.addAll(tempList);
        }
    }


    /**
     * Skipped when no article is set, because the task reads the article's module id.
     */
    public void loadLocalMates() {
        if (article != null) {
            BaseUtils.executeAsyncTask(new LoadLocalMeetsTask(this), new Object[0]);
        }
    }


    @Override
    public void setLocation(double lng, double lat) {
    }

    @Override
    public void onCustomInit(Bundle savedInstanceState) {
        super.onCustomInit(savedInstanceState);
        // With no saved state, once data was requested or before the adapter exists, only an empty
        // list calls listView.setRefreshing(true). Any other case marks the data requested and calls
        // listView.setRefreshing after 500 ms.
        if ((dataRequested || adapter == null) && savedInstanceState == null) {
            if (mates == null || mates.size() == 0) {
                listView.setRefreshing(true);
            }
        } else {
            dataRequested = true;
            handler.postDelayed(new RefreshStateRunnable(this), 500L);
        }
    }

    /**
     * The unread count is read on the calling thread, and the view changes are posted through the
     * handler.
     */
    @Override
    public void onCommentNotifyChanged(final ArticleCommentNotify
                                               commentNotify) {
        long unreadCount = ArticleCommentNotifyHandler.getUnreadCount(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        handler.post(new MeetCommentNotifyRunnable(this, unreadCount, commentNotify));
    }


    /**
     * Does nothing without an article. The query is built from the current user role, pageNum and
     * a fixed page size of 10. LoadMoreListener and MeetListResponseListener use that same 10 as
     * the full-page threshold.
     */
    public void requestMates() {
        if (article != null) {
            MateGetListParam param = new MateGetListParam(AppApplication
                    .getAccessToken());
            param.setApiIid(AppApplication.getCurrentUserRole(activity.getInterestId())
                    .getInterestId());
            param.setApiRid(AppApplication.getCurrentUserRole(activity.getInterestId())
                    .getId());
            param.setApiPageNum(pageNum);
            param.setApiPageSize(10);
            param.setApiModuleId((long) article.getModuleId());

            // A tag containing '|' is sent as a multi-tag. Any other tag, including null or empty,
            // is sent as a single tag.
            if (!TextUtils.isEmpty(queryTag) && queryTag.contains("|")) {
                param.setApiMultiTag(queryTag);
            } else {
                param.setApiTag(queryTag);
            }

            if (!TextUtils.isEmpty(queryKey)) {
                param.setApiQueryKey(queryKey);
            }


            ApiRequest request = new ApiRequest(param,
                    new MeetListResponseListener(this, getActivity()), new
                    MeetErrorResponseListener(this, getActivity()));
            requestWithProgress(request, false);
        }
    }

    /**
     * Stores the key for the next request and scrolls to the top. It then re-runs onCustomInit
     * with a non-null Bundle, which takes the delayed branch: 500 ms later the spinner shows if
     * the list is empty.
     */
    @Override
    public void onKeywordChanged(String kw) {
        queryKey = kw;
        adapter.notifyDataSetChanged();

        listView.getRefreshableView().setSelection(0);//选中顶部
        onCustomInit(new Bundle());
    }

    /**
     * Here the argument is stored in queryTag, not queryKey, before the same reset as
     * onKeywordChanged.
     */
    @Override
    public void onKeywordCleared(String key) {
        queryTag = key;
        super.onKeywordCleared(key);
        adapter.notifyDataSetChanged();
        // 选中顶部
        listView.getRefreshableView().setSelection(0);
        onCustomInit(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // A cached root still attached to an old parent is detached and reused. The else branch
        // runs on first creation and also when a cached root has no parent, in which case
        // everything is inflated and wired again.
        if (rootView4 != null && rootView4.getParent() != null) {
            ((ViewGroup) rootView4.getParent()).removeView(rootView4);
        } else {
            // Comment notifications are registered only when selectedPosition is 0.
            if (selectedPosition == 0) {
                registerCommentNotify();
            }
            rootView4 = layoutInflater.inflate(R.layout
                    .fragment_common_list_info, null);
            emptyView4 = (LinearLayout) rootView4.findViewById(R.id.vEmpty);
            listView = (PullToRefreshListView) rootView4.findViewById(R.id
                    .info_list);
            listView.getRefreshableView().setDivider(null);
            listView.getRefreshableView().setBackgroundColor
                    (getResources().getColor(R.color.new_bg_gray));
            notifyHeader = new BannerPagerView(getActivity());
            notifyHeader.setClickListener(new CommentNotifyClickListener(this));

            adapter = new MateInfoAdapter((TopBarActivity) getActivity(), this);
            // Replays a notification that arrived before the view existed; notifyHeader has to be
            // created before this call.
            if (commentNotify != null) {
                onCommentNotifyChanged(commentNotify);
            }
            listView.getRefreshableView().addHeaderView(notifyHeader);
            loadingView = new LoadingFooter(getActivity());
            listView.getRefreshableView().addFooterView(loadingView
                    .getView());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            listView.setOnRefreshListener(new MeetRefreshListener
                    (this));
            listView.setOnLastItemVisibleListener(new LoadMoreListener(this));
            Bundle bundle = getArguments();
            // Without arguments, or with a type other than 3, the cached list is shown. Type 3
            // skips the cache and takes its query key from "key", falling back to the class's
            // simple name.
            if (bundle == null || bundle.getInt("type") != 3) {
                loadLocalMates();
            } else {
                if (bundle.containsKey("key")) {
                    queryKey = bundle.getString("key");
                } else {
                    queryKey = getClass().getSimpleName();
                }
            }

        }

        return rootView4;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long
            id) {
        // Positions include the header and footer rows. Those rows yield null here and are
        // ignored.
        MateInfo info = (MateInfo) parent.getItemAtPosition(position);
        if (info != null) {
            // When nested inside another fragment, the detail screen is started through that
            // parent fragment; otherwise it is started through the activity, with the same 2 and
            // 1092 arguments.
            if (getParentFragment() != null) {
                OutdoorsDetailActivity.startFromFragment(getParentFragment(), 2,
                        String.valueOf(info.getId()),
                        info.getTitle(), 1092);
            } else
            OutdoorsDetailActivity.start(getActivity(), 2, String.valueOf(info.getId
                            ()),
                    info.getTitle(), 1092);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-scroll is stopped while the fragment is paused and restarted in onResume.
        if (notifyHeader != null && notifyHeader.isAutoScrolling()) {
            notifyHeader.stopAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (notifyHeader != null && !notifyHeader.isAutoScrolling()) {
            notifyHeader.startAutoScroll();
        }
        // In debug mode the list is redrawn on every resume.
        if (AppApplication.debugMode && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies the host once the view exists, if a host is set.
        if (host != null) {
            host.onFragmentAttached(this);
        }
    }
}
