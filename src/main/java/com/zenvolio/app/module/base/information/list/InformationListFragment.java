/*
 * A news list screen with a banner header, pull-to-refresh and a load-more footer, filled from a
 * local cache and then from paged server requests of 10 items. The package's helper classes read
 * and write this fragment's package-private fields directly: page, newsList, banners, fromServer,
 * bannerView, loadingView and listView. loadNews builds the request, ListResponseListener or
 * ListErrorListener applies the result, and SaveNewsTask caches first pages. A query key and a
 * tag, set by the keyword callbacks or the fragment arguments, narrow the request.
 */
package com.zenvolio.app.module.base.information.list;

import android.content.Intent;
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
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.fragment.BaseListFragment;
import com.zenvolio.app.module.base.information.activity.InformationDetailActivity;
import com.zenvolio.app.module.base.information.adapter.InformationAdapter;
import com.zenvolio.app.module.base.information.bean.Information;
import com.zenvolio.app.module.base.information.bean.InformationObj;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.zenvolio.app.network.restful.api.request.information.InformationListResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.common.BannerPagerView;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class InformationListFragment extends BaseListFragment {

    /**
     * Without an article there is no module id to look up, so no cache read is started.
     */
    public void loadLocalData() {
        if (article != null) BaseUtils.executeAsyncTask(new LoadLocalDataTask(this));
    }

    private String queryKey;
    private String tag;

    @Override
    public void onKeywordChanged(String queryKey) {
        // Only the stored key and the scroll position change here; page and newsList are left as
        // they are, and the next loadNews sends the new key.
        this.queryKey = queryKey;
        adapter.notifyDataSetChanged();
        listView.getRefreshableView().setSelection(0);
        onCustomInit(new Bundle());
    }

    @Override
    public void setLocation(double latitude, double longitude) {
    }

    @Override
    public void onKeywordCleared(String keyword) {
        super.onKeywordCleared(keyword);

        // The cleared keyword is kept as the tag and sent as the "tag" request parameter from then
        // on.
        this.tag = keyword;
        adapter.notifyDataSetChanged();
        listView.getRefreshableView().setSelection(0);
        onCustomInit(new Bundle());
    }

    @Override public void onCustomInit(Bundle savedInstanceState) {
        super.onCustomInit(savedInstanceState);
        // A null bundle together with loaded (or no adapter yet) turns on the refresh indicator at
        // once when the list is empty. Any non-null bundle, including the empty ones from the
        // keyword callbacks, takes the else path.
        if (savedInstanceState == null && (loaded || adapter == null)) {
            if (newsList.size() == 0) {
                if (listView != null) listView.setRefreshing(true);
            }
        } else {
            loaded = true;

            // Deferred by 500 ms, so the indicator follows whatever the list holds at that moment,
            // for example after the cache read has filled it.
            handler.postDelayed(new DelayedLoadTask(this), 500);
        }

    }

    @Override
    public void onCommentNotifyChanged(ArticleCommentNotify articleCommentNotify) {
    }

    public void loadNews() {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.INFORMATION_LIST_URL);
        param.setResponseClazz(InformationListResponse.class);
        param.putParam("iid", activity.getInterestId());
        param.putParam("rid", AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        param.putParam("moduleId", article.getModuleId());
        // The listeners compare the returned count with this same 10 to decide between Idle and
        // TheEnd.
        param.putParam("pageSize", 10);
        param.putParam("pageNumber", page);

        if (!TextUtils.isEmpty(queryKey)) {
            param.putParam("queryKey", queryKey);
        }
        if (!TextUtils.isEmpty(tag)) {
            param.putParam("tag", tag);
        }
        requestWithProgress(
                new ApiRequest(param, new ListResponseListener(this, activity),
                        new ListErrorListener(this, activity)), false);
    }

    LinearLayout emptyView2;
    boolean fromServer;
    /**
     * Appends only items whose newsId is not already in newsList. Example: the list holds ids a
     * and b, and the incoming list has b and c, so only c is added. Items with a null id are
     * always added, and an empty list takes the whole input without checking it for duplicates.
     */
    void mergeNews(List<Information> list) {
        if (newsList.size() == 0 && list != null) {
            newsList.addAll(list);
        } else if (list != null && list.size() > 0) {
            List<Information> removeDuplicateNews = new ArrayList<Information>();
            for (Information information : list) {
                boolean exist = false;
                for (Information information2 : newsList) {
                    if (information.getNewsId() != null && information2.getNewsId() != null && information
                            .getNewsId().equals(information2.getNewsId())) {
                        exist = true;
                    }
                }
                if (!exist) {
                    removeDuplicateNews.add(information);
                }
            }
            newsList.addAll(removeDuplicateNews);
        }
    }
    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // When the view built earlier is still attached to a parent, it is detached and reused, so
        // listeners, adapter and data survive without inflating again.
        if (rootView2 != null && rootView2.getParent() != null) {
            ViewGroup parent = (ViewGroup) rootView2.getParent();
            parent.removeView(rootView2);
            return rootView2;
        }

        if (selectedPosition == 0) {
            registerCommentNotify();
        }
        rootView2 = layoutInflater.inflate(R.layout.fragment_common_list_info, null);
        emptyView2 = (LinearLayout) rootView2.findViewById(R.id.vEmpty);
        listView = (PullToRefreshListView) rootView2.findViewById(R.id.info_list);
        listView.getRefreshableView().setDivider(null);
        listView.setBackgroundColor(getResources().getColor(R.color.new_bg_gray));
        listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.new_bg_gray));

         bannerView = new BannerPagerView(getActivity());
        adapter = new InformationAdapter((TopBarActivity) getActivity(), this);
        if (commentNotify != null) {
            onCommentNotifyChanged(commentNotify);
        }
        // Header and footer are added before setAdapter, and their rows return null from the
        // wrapped adapter's getItem.
        listView.getRefreshableView().addHeaderView(bannerView);
        loadingView = new LoadingFooter(getActivity());
        listView.getRefreshableView().addFooterView(loadingView.getView());
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new InfoRefreshListener(this));

        listView.setOnLastItemVisibleListener(new InfoLoadMoreListener(this));
        listView.setOnItemClickListener(this);

        Bundle args = getArguments();
        // Type 3 arguments set the query key, from "key" or else the class's simple name, and skip
        // the cache read.
        if (args != null && args.getInt("type") == 3) {
            if (args.containsKey("key")) {
                queryKey = args.getString("key");
            } else queryKey = getClass().getSimpleName();
        } else {
            loadLocalData();
        }

        return rootView2;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Information information = (Information) parent.getAdapter()
                .getItem(position);
        // Also covers taps on the banner header and the loading footer, whose item is null.
        if (information == null) return;
        // Type 1 opens the detail screen by news id, and type 2 plays the video described by the
        // first jsonData entry. These are the only types ListResponseListener keeps.
        if (information.getType() == 1) {
            Intent intent = new Intent(activity, InformationDetailActivity.class);
            intent.putExtra("information_id", information.getNewsId());
            startActivity(intent);
        }else if (information.getType() == 2) {
            BaseUtils.playVideoWithLength(activity, ((InformationObj) information.getJsonData().get(0)).getUrl(), ((InformationObj) information.getJsonData().get(0)).getThumbnail(), ((InformationObj) information.getJsonData().get(0)).getDurTime(), true);
        }

    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (host != null) {
            host.onFragmentAttached(this);
        }
    }

    @Override public void onPause() {
        super.onPause();
        // Auto-scroll stops while the fragment is paused and restarts in onResume if it is not
        // already running.
        if (bannerView != null && bannerView.isAutoScrolling()) {
            bannerView.stopAutoScroll();
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (bannerView != null && !bannerView.isAutoScrolling()) {
            bannerView.startAutoScroll();
        }

        if (AppApplication.debugMode) {
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    BannerPagerView bannerView;
    private boolean loaded;

    /**
     * The next page to request: InfoRefreshListener resets it to 1 and each successful response
     * increments it, so the first answer moves it to 2 for the next load-more.
     */
    int page = 1;
    List<ArticleBanner> banners = new ArrayList<>();
    /**
     * The merged, deduplicated items behind the adapter. Its size also drives the empty view, the
     * refresh indicator and load-more.
     */
    List<Information> newsList = new ArrayList<Information>();
    InformationAdapter adapter;
    private View rootView2;
    private Handler handler = new Handler();

}
