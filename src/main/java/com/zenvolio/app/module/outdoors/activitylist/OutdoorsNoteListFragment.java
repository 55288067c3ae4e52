/*
 * List fragment for outdoors notes under a banner header, with pull-to-refresh, load-more at the
 * last item, keyword and tag filters, and comment-notification updates. Its root view is inflated
 * once and reused across onCreateView calls. Pages are requested by requestNotes and merged by
 * note id in mergeNotes. Fields such as notes, pageNum and adapter are package-visible for the
 * listener and runnable classes that act on them.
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
import com.zenvolio.app.module.outdoors.adapter.NoteInfoAdapter;
import com.zenvolio.app.network.restful.RestfulClient;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityNoteListAppParam;
import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OutdoorsNoteListFragment extends BaseListFragment {

    LinearLayout emptyView3;

    NoteInfoAdapter adapter;
    com.zenvolio.app.view.common.BannerPagerView header;
    private View rootView3;

    private boolean dataLoaded;

    private String searchKey;//搜索关键词
    private String tag;

    boolean pendingRefresh;
    List<ArticleBanner> banners = new ArrayList<>();
    List<NoteInfo> notes = new ArrayList<>();

    private Handler handler = new Handler();
    /**
     * Page number sent by requestNotes; it starts at 1.
     */
    int pageNum = 1;

    public OutdoorsNoteListFragment() {

    }

    /**
     * Appends new notes, skipping any whose id already occurs in the list; null input does
     * nothing. An empty list takes the whole batch as is. Otherwise each new note is checked
     * against every existing one without breaking early, and notes with a null id never match.
     * Example: existing ids [a, b] plus new [b, c] gives [a, b, c]. The checks run against the
     * list as it was before the call, so two new notes sharing an id are both added.
     */
    void mergeNotes(List<NoteInfo> newNotes) {
        if (notes.size() == 0 && newNotes != null) {
            notes.addAll(newNotes);
        } else if (newNotes != null && newNotes.size() > 0) {
            List<NoteInfo> tempInfos = new ArrayList<>();
            for (NoteInfo newInfo : newNotes) {
                boolean contains = false;
                for (NoteInfo oldInfo : notes) {
                    contains = (newInfo.getNoteId() != null
                            && oldInfo.getNoteId() != null
                            && newInfo.getNoteId().equals(oldInfo.getNoteId())) || contains;
                }
                if (!contains) {
                    tempInfos.add(newInfo);
                }
            }
            notes.addAll(tempInfos);
        }
    }

    /**
     * Starts NoteLoadTask asynchronously only when an article is set.
     */
    public void loadNotes() {
        if (article != null) {
            BaseUtils.executeAsyncTask(new NoteLoadTask(this));
        }
    }

    @Override
    public void onCustomInit(Bundle savedInstanceState) {
        super.onCustomInit(savedInstanceState);

        // The first branch runs when a bundle is given, as the keyword handlers force with an
        // empty Bundle, or on the first call once the adapter exists. It posts EmptyStateRunnable
        // 500 ms later. Otherwise, an empty list with a view just starts the refresh spinner.
        if (savedInstanceState != null || (!dataLoaded && adapter != null)) {
            dataLoaded = true;
            handler.postDelayed(new EmptyStateRunnable(this), 500);
        } else {
            if (notes.size() == 0 && listView != null) {
                listView.setRefreshing(true);
            }
        }
    }

    @Override
    public void onCommentNotifyChanged(ArticleCommentNotify commentNotify) {
        // The unread count is read on the calling thread, and the UI update is then posted through
        // this fragment's handler with that count.
        long count = ArticleCommentNotifyHandler.getUnreadCount(AppApplication.getCurrentUserRole(
                activity.getInterestId()).getId());
        handler.post(new CommentNotifyRunnable(this, count,
                commentNotify));
    }

    @Override
    public void setLocation(double lat, double lon) {

    }

    public void requestNotes() {
        if (article != null) {
            RestfulClient.cancel(this);

            ActivityNoteListAppParam param = new ActivityNoteListAppParam(
                    AppApplication.getAccessToken());
            // The API interest id comes from the current role's getInterestId, while the role is
            // looked up by the activity's interest id. Page size is fixed at 10.
            param.setApiIid(AppApplication.getCurrentUserRole(
                    activity.getInterestId()).getInterestId());
            param.setApiModuleId((long) article.getModuleId());
            param.setApiPageNum(pageNum);
            param.setApiPageSize(10);
            param.setApiRid(AppApplication.getCurrentUserRole(activity.getInterestId())
                    .getId());
            // The query key and tag are sent only when non-empty, so clearing either one drops
            // that filter from the next request.
            if (!TextUtils.isEmpty(searchKey)) {
                param.setApiQueryKey(searchKey);
            }
            if (!TextUtils.isEmpty(tag)) {
                param.setApiTag(tag);
            }

            ApiRequest request = new ApiRequest(param,
                    new NoteListResponseListener(this, getActivity()),
                    new NoteListErrorListener(this, getActivity()));
            requestWithProgress(request, false);
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {
        // Scrolls to the top and reruns onCustomInit with an empty Bundle so it takes the
        // delayed-runnable branch. Notes already in the list are not cleared here.
        searchKey = keyword;
        adapter.notifyDataSetChanged();
        listView.getRefreshableView().setSelection(0);
        onCustomInit(new Bundle());
    }

    @Override
    public void onKeywordCleared(String tag) {
        // The tag passed in becomes the tag filter, and the view is then reset the same way
        // onKeywordChanged does.
        super.onKeywordCleared(tag);
        this.tag = tag;
        adapter.notifyDataSetChanged();
        listView.getRefreshableView().setSelection(0);
        onCustomInit(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // A root from an earlier call is detached from its old parent and returned as is, keeping
        // the list and adapter. A retained root with no parent falls through and is rebuilt.
        if (rootView3 != null) {
            if (rootView3.getParent() != null) {
                ((ViewGroup) rootView3.getParent()).removeView(rootView3);
                return rootView3;
            }
        }

        // Comment notifications are registered only when selectedPosition is 0.
        if (selectedPosition == 0) {
            registerCommentNotify();
        }

        rootView3 = layoutInflater.inflate(R.layout.fragment_common_list_info, null);

        emptyView3 = (LinearLayout) rootView3.findViewById(R.id.vEmpty);
        listView = (PullToRefreshListView) rootView3.findViewById(R.id.info_list);

        listView.getRefreshableView().setDivider(null);
        listView.setBackgroundColor(getResources().getColor(R.color.new_bg_gray));
        listView.getRefreshableView().setBackgroundColor(
                getResources().getColor(R.color.new_bg_gray));

        header = new com.zenvolio.app.view.common.BannerPagerView(getActivity());
        adapter = new NoteInfoAdapter((TopBarActivity) getActivity(), this);
        // A notification already stored is applied now that the adapter exists.
        if (commentNotify != null) {
            onCommentNotifyChanged(commentNotify);
        }
        listView.getRefreshableView().addHeaderView(header);

        loadingView = new LoadingFooter(getActivity());
        listView.getRefreshableView().addFooterView(loadingView.getView());

        // 把数据放入数据适配器中
        listView.setAdapter(adapter);

        // 设置刷新时的动作
        listView.setOnRefreshListener(new NoteRefreshListener(this));

        //底部事件监听
        listView.setOnLastItemVisibleListener(new NoteLoadMoreListener(this));
        listView.setOnItemClickListener(this);

        // Type 3 takes the "key" argument, or the class's simple name, as the keyword and skips
        // the initial load; every other case loads at once.
        Bundle b = getArguments();
        if (b != null && b.getInt("type") == 3) {
            if (b.containsKey("key")) {
                searchKey = b.getString("key");
            } else {
                searchKey = this.getClass().getSimpleName();
            }
        } else {
            // 自动提取最新的游记信息
            loadNotes();
        }
        return rootView3;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (notes == null || notes.size() == 0) {
            // 没有了，不需要往下执行了
            return;
        }
        // Positions begin after two non-note rows, so position 2 maps to notes[0]; e.g. position 5
        // opens notes[3] only if the list holds at least four notes. Taps on those leading rows or
        // on the footer are ignored.
        if (position >= 2 && notes.size() > position - 2) {
            final NoteInfo notesInfo = notes.get((int) position - 2);
            // When nested, the parent fragment is passed as the starter; otherwise the activity is
            // used.
            if (getParentFragment() != null) {
                OutdoorsDetailActivity.startFromFragment(getParentFragment(),
                        1, notesInfo.getNoteId(), notesInfo.getTitle()
                        , 4098);
            } else {
                OutdoorsDetailActivity.start(getActivity(),
                        1, notesInfo.getNoteId(), notesInfo.getTitle()
                        , 4098);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-scroll stops on pause and restarts on resume; each call is guarded by
        // isAutoScrolling so it is not repeated.
        if (header != null && header.isAutoScrolling()) {
            header.stopAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (header != null && !header.isAutoScrolling()) {
            header.startAutoScroll();
        }

        if (AppApplication.debugMode && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tells the host, if one is set, that this fragment's view is ready.
        if (host != null) {
            host.onFragmentAttached(this);
        }
    }
}
