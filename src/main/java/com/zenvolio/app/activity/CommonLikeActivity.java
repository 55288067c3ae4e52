/*
 * Shows a paged list of PraiseRole entries for the keyPoint passed in the launching Intent,
 * fetched from the praise-list endpoint. Pull-to-refresh always asks for the first page, and
 * reaching the last visible item asks for the page in pageNum. The LoadingFooter state gates
 * paging: load-more only starts from Idle, goes to Loading while a request is out, and ends as
 * Idle or TheEnd depending on how many items came back. onFirstPageLoaded replaces the adapter
 * data and onNextPageLoaded appends to it, and both move pageNum forward. Tapping a row opens that
 * person's profile or shows a toast instead.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.common.anim.FlyAnimator;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.PraiseGetListResponse;
import com.zenvolio.app.network.restful.api.request.account.PraiseRole;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CommonLikeActivity extends TopBarActivity implements
        AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener,
        PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Only compared against the size of a returned page: 10 or more items leave the footer Idle so
     * another page may be requested. It is not sent with the request.
     */
    private static final int PAGE_SIZE = 10;
    private static final int START_PAGE_NUM = 1;

    /**
     * Page number the next load-more request asks for. It becomes 2 after the first page loads and
     * then grows by one per appended page.
     */
    private int pageNum = START_PAGE_NUM;
    private LoadingFooter footer;
    FlyAnimator flyAnimator;
    BaseListAdapter<PraiseRole> adapter;
    PullToRefreshListView listView;
    private String keyPoint;

    /**
     * The extra key written here must match the one onCreate reads back, or keyPoint ends up null.
     */
    public static Intent newIntent(Activity activity, String keyPoint) {
        Intent intent = new Intent(activity, CommonLikeActivity.class);
        intent.putExtra("", keyPoint);
        return intent;
    }

    final void setIdleState() {
        footer.setState(FooterState.Idle);
    }

    /**
     * Reuses the holder stored in the row view's tag, so a LikerViewHolder is built only the first
     * time a given view is bound.
     */
    LikerViewHolder getViewHolder(View v) {
        LikerViewHolder holder = (LikerViewHolder) v.getTag();
        if (holder == null) {
            holder = new LikerViewHolder(this, v);
            v.setTag(holder);
        }
        return holder;
    }

    /**
     * Example: a page of 10 items sets Idle and allows another load. A page of 7 items, or an
     * empty page, sets TheEnd and stops further loading.
     */
    private void updateFooterState(List<PraiseRole> datas) {
        if (datas.size() >= PAGE_SIZE)
            footer.setState(FooterState.Idle);
        else
            footer.setState(FooterState.TheEnd);
    }

    /**
     * A refresh asks for START_PAGE_NUM but leaves pageNum alone until the first page arrives. The
     * refresh flag goes to both listeners so either outcome knows which kind of load it finished.
     * The current user's role id and interest id are sent with every page.
     */
    private void requestList(boolean refresh) {
        ApiParam apiParam = new ApiParam();
        apiParam.setResponseClazz(PraiseGetListResponse.class);
        apiParam.setUrl(ApiUrls.PRAISE_LIST_URL);

        apiParam.putParam("keyPoint", keyPoint);
        if (refresh) {
            apiParam.putParam("pageNum", START_PAGE_NUM);
        } else {
            apiParam.putParam("pageNum", pageNum);
        }
        UserRole user = AppApplication.getCurrentUserRole(userId);
        apiParam.putParam("", user.getId());
        apiParam.putParam("", user.getInterestId());
        sendRequest(new ApiRequest(apiParam, new PraiseListResponseListener(this, this, refresh), new LikeErrorListener(this,
                this, refresh)), false);
    }

    /**
     * The empty view is attached once, on the first loaded page, so the empty text does not appear
     * before any response has arrived.
     */
    private void ensureEmptyView() {
        if (((ListView) listView.getRefreshableView()).getEmptyView() == null) {
            View v = EmptyViewFactory.createEmptyViewWithText(layoutInflater, "");
            listView.setEmptyView(v);
        }
    }

    final void refreshComplete() {
        listView.onRefreshComplete();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        requestList(true);
    }

    /**
     * pageNum is reset to START_PAGE_NUM + 1 whatever its old value, so after a refresh the next
     * load-more asks for page 2.
     */
    protected void onFirstPageLoaded(List<PraiseRole> datas) {
        ensureEmptyView();
        refreshComplete();
        adapter.setData(datas);
        adapter.notifyDataSetChanged();

        updateFooterState(datas);
        pageNum = START_PAGE_NUM + 1;
    }

    /**
     * Example: after page 1 (pageNum 2) and page 2 are loaded, pageNum is 3.
     */
    protected void onNextPageLoaded(List<PraiseRole> datas) {
        adapter.addData(datas);
        adapter.notifyDataSetChanged();

        updateFooterState(datas);
        pageNum++;
    }

    @Override
    public void onLastItemVisible() {
        // Loading means a request is already out and TheEnd means the last page was reached, so
        // both cases ignore the scroll and no duplicate page is requested.
        if (footer.getState() != FooterState.Idle)
            return;
        footer.setState(FooterState.Loading);
        requestList(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        setContentView(R.layout.activity_liker);
        keyPoint = getIntent().getStringExtra("");
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        ((ListView) listView.getRefreshableView()).setOnItemClickListener(this);
        footer = new LoadingFooter(this);
        // The footer starts at TheEnd, so scrolling cannot trigger load-more until the first page
        // has set the real state.
        footer.setState(FooterState.TheEnd);
        ((ListView) listView.getRefreshableView()).addFooterView(footer.getView());
        adapter = new LikerAdapter(this, this, new ArrayList<PraiseRole>());
        listView.setAdapter(adapter);
        listView.postDelayed(new CommonLikeRunnable(this), 500);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is resolved through the parent's wrapping adapter, so header and footer
        // rows line up. The loading footer's item is null, and the null checks below skip it.
        PraiseRole praiseRole = (PraiseRole) parent.getAdapter().getItem(position);
        // Opens the profile when the role's iid equals userId, or when the company interest id is
        // anything other than 1000. Otherwise it shows a toast with the role's iname formatted in.
        if (praiseRole != null && (userId == praiseRole.getIid() || BaseUtils.getCompanyInterestId(this) != 1000L)) {
            BaseUtils.startPersonalProfile(this, praiseRole.getId());
        } else if (praiseRole != null) {
            BaseUtils.showToastShort(this, String.format("请进入%s社团查看", praiseRole.getIname()));
        }
    }
}
