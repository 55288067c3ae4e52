/*
 * Shows a module's articles as a plain list of their content strings. Setup and every keyword
 * change call load. Once the base class has an activity and an article, load asks for the module's
 * article list, with the current keyword sent as tag. ArticlesListener then replaces the adapter's
 * rows with the returned ones. The keyword is kept in a field, so each later load uses the last
 * filter chosen.
 */
package com.zenvolio.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.network.restful.RestfulClient;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app.network.restful.api.request.feed.FeedsTimelineResponse;

/**
 * The page of an article module (type 8) in ModulesFragment: the module's articles, newest first,
 * narrowed by the category chosen in the filter (search's keyword).
 */
public class ArticleListFragment extends BaseListFragment {

    /** Articles of a module: moduleId, iid and an optional tag. */
    static final String ARTICLE_LIST_URL = ApiUrls.baseUrl + "/v1/article/list";

    /**
     * Each row is the raw feedContent string of one article, shown as the row's only text.
     */
    private ArrayAdapter<String> adapter;
    /**
     * Null means no tag parameter is sent, so the whole module is listed.
     */
    private String keyword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built in code without a layout, and the list view itself is returned as the
        // root view.
        listView = new PullToRefreshListView(getActivity(), null);
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        rootView = listView;
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (host != null) {
            host.onFragmentAttached(this);
        }
    }

    @Override
    public void onCustomInit(Bundle savedInstanceState) {
        load();
    }

    @Override
    public void onKeywordCleared(String keyword) {
        // Stores the keyword as passed, possibly null, so this load and later ones send or drop
        // the tag to match.
        this.keyword = keyword;
        load();
    }

    @Override
    public void onKeywordChanged(String keyword) {
        // A changed keyword is handled the same way as a cleared one: it is stored, then the list
        // is loaded.
        onKeywordCleared(keyword);
    }

    /** Articles are not tied to a place. */
    @Override
    public void setLocation(double lon, double lat) {
    }

    /** Leaving the page drops its pending load. */
    public void onPageLeft() {
        RestfulClient.cancel(this);
    }

    private void load() {
        // Without an activity or an article there are no module or interest ids to send, so
        // nothing is requested.
        if (activity == null || article == null) {
            return;
        }
        ApiParam param = new ApiParam();
        param.setUrl(ARTICLE_LIST_URL);
        param.setResponseClazz(FeedsTimelineResponse.class);
        // The module id comes from the article and the interest id from the activity; both are
        // required on every load.
        param.putParam("moduleId", article.getModuleId());
        param.putParam("iid", activity.getInterestId());
        if (keyword != null) {
            param.putParam("tag", keyword);
        }
        requestWithProgress(new ApiRequest(param, new ArticlesListener(), new MyResponseErrorListener(activity)), false);
    }

    /** Shows the answer's articles in place of the old ones. */
    private class ArticlesListener extends MyResponseListener<FeedsTimelineResponse> {

        ArticlesListener() {
            super(activity);
        }

        @Override
        public void onResponse(FeedsTimelineResponse response) {
            super.onResponse(response);
            // A failed answer keeps the rows already shown. The adapter check covers an answer
            // that arrives before onCreateView has built it.
            if (response.isSuccess() && adapter != null) {
                // Clearing first makes a reload replace the rows rather than append to them.
                adapter.clear();
                for (Feed feed : response.getFeeds()) {
                    adapter.add(feed.getFeedContent());
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onCommentNotifyChanged(ArticleCommentNotify commentNotify) {
    }
}
