/*
 * Lists the users who liked an item, which is identified by a string key from the intent.
 * Pull-to-refresh always requests page 1, and reaching the last row requests page pageNum, but
 * only while the footer is neither Loading nor TheEnd. The interest and role sent with each
 * request come from the current role of userId. The likers list is the same instance the adapter
 * shows, and item clicks index into it after subtracting header rows.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.module.shopping.adapter.GoodsLikerAdapter;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.business.GoodsLikerParam;
import com.zenvolio.app.network.restful.api.request.business.GoodsLikerResponse;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class GoodsLikerActivity extends TopBarActivity implements
        AdapterView.OnItemClickListener,
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {
    GoodsLikerAdapter adapter;
    PullToRefreshListView listView;
    /**
     * The same list instance is handed to GoodsLikerAdapter, so onItemClick reads exactly the rows
     * on screen.
     */
    ArrayList<GoodsLikerResponse.PraiseInfos> likers;
    /**
     * Read only for load-more requests; a refresh sends page 1 whatever this holds.
     */
    int pageNum;
    LoadingFooter footer;

    private String key;

    /**
     * The key travels under the "id" extra, which onCreate reads back into key.
     */
    public static void start(Activity activity, String key) {
        Intent intent = new Intent(activity, GoodsLikerActivity.class);
        intent.putExtra("id", key);
        activity.startActivity(intent);
    }

    /**
     * Both the interest id and the role id come from the current role for userId; the request runs
     * without a progress indicator.
     */
    private void loadLikers(final boolean refresh) {
        GoodsLikerParam param = new GoodsLikerParam();
        param.setIid(AppApplication.getCurrentUserRole(userId).getInterestId());
        param.setRid(AppApplication.getCurrentUserRole(userId).getId());
        param.setKey(key);
        param.setPageNum(refresh ? 1 : pageNum);

        ApiRequest request = new ApiRequest(param, new LikerResponseListener(this, this, refresh),
                new LikerErrorListener(this, this));
        sendRequest(request, false);
    }

    /**
     * Checks the inner list's empty view first, so repeated calls install the text view only once.
     */
    final void ensureEmptyView() {
        if (listView.getRefreshableView().getEmptyView() == null) {
            View emptyView = EmptyViewFactory.createEmptyViewWithText(layoutInflater, getString(R.string.like_goods_empty_alert));
            listView.setEmptyView(emptyView);
        }
    }



    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        loadLikers(true);
    }

    @Override
    public void onLastItemVisible() {
        // Blocks a second request while one is in flight (Loading) and any request after the last
        // page (TheEnd).
        if (footer.getState() != FooterState.Loading && footer.getState() != FooterState.TheEnd) {
            footer.setState(FooterState.Loading);
            loadLikers(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liker);

        key = getIntent().getStringExtra("id");

        setTitle(getString(R.string.like));

        footer = new LoadingFooter(this);

        listView = (PullToRefreshListView) findViewById(R.id.listView);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.getRefreshableView().addFooterView(footer.getView());
        // The listener is on the inner list, so the positions it reports count its header views;
        // onItemClick subtracts them.
        listView.getRefreshableView().setOnItemClickListener(this);

        likers = new ArrayList<GoodsLikerResponse.PraiseInfos>();
        adapter = new GoodsLikerAdapter(this, likers);

        listView.setAdapter(adapter);

        // The runnable is posted 500 ms after creation rather than run at once.
        listView.postDelayed(new LikerEmptyRunnable(this), 500);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With one header view, position 3 maps to likers index 2; a tap on the footer row gives
        // index likers.size() and returns early.
        int index = position - listView.getRefreshableView().getHeaderViewsCount();
        if (index >= likers.size()) {
            return;
        }
        GoodsLikerResponse.PraiseInfos liker = likers.get(index);
        BaseUtils.startPersonalProfile(this, liker.getRid());
    }
}
