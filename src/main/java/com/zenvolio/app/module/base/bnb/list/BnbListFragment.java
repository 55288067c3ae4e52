/*
 * Shows a pull-to-refresh list of bnbs, with a banner and a stay-date row as headers and a loading
 * footer below. Requests go through requestList, which sends the current page, price range, dates
 * and optional keyword. Pull-to-refresh resets page to 1, reaching the last row requests
 * fragment.page as it stands through LoadMoreListener, and tapping a row opens that bnb's detail
 * screen. Keyword, price and date changes all end in onCustomInit with a non-null Bundle, which
 * posts a BnbListRefresher after 500 ms. bnbList, hasMore, dataLoaded and page are package-visible
 * so the listeners and tasks in this package can update them.
 */
package com.zenvolio.app.module.base.bnb.list;

import android.app.Activity;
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
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.fragment.BaseListFragment;
import com.zenvolio.app.module.base.bnb.activity.BNBDetailActivity;
import com.zenvolio.app.module.base.bnb.adapter.BnbListAdapter;
import com.zenvolio.app.module.base.bnb.banner.BnbBannerView;
import com.zenvolio.app.module.base.bnb.bean.BnbListBean;
import com.zenvolio.app.module.base.bnb.holder.StayTimeHolder;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.bnb.BnbListResponse;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BnbListFragment extends BaseListFragment {

    /**
     * Main-thread handler used to delay the refresh scheduled in onCustomInit.
     */
    private Handler handler = new Handler();

    /**
     * Set once onCustomInit has scheduled a refresh; a later call with no saved state then only
     * shows the refreshing spinner if the list is empty.
     */
    private boolean initialized;
    private View rootView;
    BnbListAdapter adapter;

    LinearLayout emptyView;
    BnbBannerView bannerView;
    View stayTimeView;
    private TextView checkInTv;
    private TextView checkOutTv;

    List<ArticleBanner> banners = new ArrayList<>();
    List<BnbListBean> bnbList = new ArrayList<>();
    boolean hasMore;
    /**
     * Set once a page from the server is shown, so the cached page read in the background does
     * not replace it.
     */
    boolean dataLoaded;
    /**
     * 1-based page number sent as pageNumber; RefreshListener sets it back to 1.
     */
    int page = 1;
    /**
     * Price bounds set by onKeywordCleared; both are 0 until then.
     */
    private int maxPrice;
    private int minPrice;
    /**
     * Sent as queryKey when non-empty; for type 3 lists it defaults to the "key" argument or the
     * class's simple name.
     */
    private String filterKey;
    long checkOutTime;
    long checkInTime;

    // appends only the items whose id is not in the list yet
    void addBeans(List<BnbListBean> data) {
        // An empty list takes the whole page as it is, duplicates inside the page included; null
        // is ignored.
        if (bnbList.size() == 0 && data != null) {
            bnbList.addAll(data);
        } else if (data != null && data.size() > 0) {
            List<BnbListBean> beanList = new ArrayList<>();
            // Each incoming id is compared with every stored one. Example: with stored ids 1 and 2
            // and incoming ids 2 and 3, only 3 is appended. Two equal ids within one incoming page
            // are both kept, since each is checked only against bnbList.
            for (BnbListBean bean : data) {
                boolean has = false;
                for (BnbListBean ib : bnbList) {
                    if (bean.getId() == ib.getId()) {
                        has = true;
                    }
                }
                if (!has) {
                    beanList.add(bean);
                }
            }
            bnbList.addAll(beanList);
        }
    }

    /**
     * Writes the two times into the header labels through StayTimeHolder.formatDate; the labels
     * exist only after onCreateView has built the header.
     */
    private void refreshDates() {
        String inTime = StayTimeHolder.formatDate(checkInTime);
        String outTime = StayTimeHolder.formatDate(checkOutTime);
        checkInTv.setText(inTime);
        checkOutTv.setText(outTime);
    }

    /**
     * Starts the banner load task only when article is set; type 3 lists never call this.
     */
    public void loadBanners() {
        if (article != null) {
            BaseUtils.executeAsyncTask(new BnbListLoadTask(this), new Object[0]);
        }
    }

    @Override
    public void setLocation(double latitude, double longitude) {

    }

    @Override
    public void onCustomInit(Bundle savedInstanceState) {
        super.onCustomInit(savedInstanceState);
        // With no saved state, a refresh is scheduled only the first time, once the adapter
        // exists; later calls, or calls before the adapter exists, just show the spinner when the
        // list is empty. A non-null Bundle, as passed by the keyword, price and date handlers,
        // always schedules a refresh.
        if ((savedInstanceState == null && (initialized || adapter == null))) {
            if (bnbList.size() == 0 && listView != null) {
                listView.setRefreshing(true);
            }
        } else {
            initialized = true;
            // The refresh runs 500 ms later on the main thread, through BnbListRefresher.
            handler.postDelayed(new BnbListRefresher(this), 500);
        }
    }

    @Override
    public void onCommentNotifyChanged(ArticleCommentNotify commentNotify) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view is built unless the old one is still attached to a parent; an attached view
        // is detached and returned so it can be added again. A view without a parent is rebuilt
        // too, along with a new header, adapter and listeners.
        if (rootView == null || rootView.getParent() == null) {
            // Only the fragment at selectedPosition 0 registers for comment notifications.
            if (selectedPosition == 0) {
                registerCommentNotify();
            }

            rootView = layoutInflater.inflate(R.layout.fragment_common_list_info, null);
            emptyView = (LinearLayout) rootView.findViewById(R.id.vEmpty);

            listView = (PullToRefreshListView) rootView.findViewById(R.id.info_list);
            ListView realListView = listView.getRefreshableView();
            realListView.setDivider(getResources().getDrawable(R.drawable.divider));
            listView.setBackgroundColor(getResources().getColor(R.color.new_bg_gray));
            realListView.setBackgroundColor(getResources().getColor(R.color.new_bg_gray));

            bannerView = new BnbBannerView(getActivity());
            stayTimeView = layoutInflater.inflate(R.layout.holder_bnb_stay_time, null);
            stayTimeView.setVisibility(View.GONE);
            checkInTv = (TextView) stayTimeView.findViewById(R.id.checkInTv);
            checkOutTv = (TextView) stayTimeView.findViewById(R.id.checkOutTv);
            // Default stay is now to one day (86 400 000 ms) later, shown in the header at once.
            checkInTime = System.currentTimeMillis();
            checkOutTime = checkInTime + 86400000;
            refreshDates();

            // The date row opens the calendar, and the result comes back in onActivityResult under
            // request code 100.
            stayTimeView.findViewById(R.id.checkInLL).setOnClickListener(new StayTimeClickListener(this));

            adapter = new BnbListAdapter((TopBarActivity) getActivity(), this);
            if (commentNotify != null) {
                onCommentNotifyChanged(commentNotify);
            }
            // The banner comes first, then the stay-date row; both take list positions ahead of
            // the bnb rows.
            realListView.addHeaderView(bannerView);
            realListView.addHeaderView(stayTimeView);

            // The footer state gates LoadMoreListener: while it reads Loading or TheEnd, no
            // further page is requested.
            loadingView = new LoadingFooter(getActivity());
            realListView.addFooterView(loadingView.getView());

            listView.setAdapter(adapter);
            listView.setOnRefreshListener(new RefreshListener(this));
            listView.setOnLastItemVisibleListener(new LoadMoreListener(this));
            listView.setOnItemClickListener(this);

            Bundle args = getArguments();
            // Type 3 lists are keyword lists: they get a filterKey and load no banners.
            if (args != null && args.getInt("type") == 3) {
                if (args.containsKey("key")) {
                    filterKey = args.getString("key");
                } else {
                    filterKey = getClass().getSimpleName();
                }
            } else {
                loadBanners();
            }
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent's adapter wraps the header and footer views, whose rows return null here and
        // are ignored.
        BnbListBean bean = (BnbListBean) parent.getAdapter().getItem(position);
        if (bean == null) {
            return;
        }
        BNBDetailActivity.start(bean.getId(), activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-scroll runs only while the fragment is resumed.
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
        // In debug mode, each resume redraws the rows.
        if (AppApplication.debugMode && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one page request with 10 items per page at the current page number; the reply goes to
     * BnbListResponseListener and failures go to BnbListErrorListener.
     */
    public void requestList() {
        ApiParam apiParam = new ApiParam();
        apiParam.setUrl(ApiUrls.BNB_LIST_URL);
        apiParam.setResponseClazz(BnbListResponse.class);
        apiParam.putParam("moduleId", article.getModuleId());
        apiParam.putParam("iid", activity.getIid());
        apiParam.putParam("rid", AppApplication.getCurrentUserRole(activity.getIid()).getId());
        apiParam.putParam("maxPrice", maxPrice);
        apiParam.putParam("minPrice", minPrice);
        apiParam.putParam("checkIn", checkInTime);
        apiParam.putParam("checkOut", checkOutTime);
        apiParam.putParam("pageSize", 10);
        apiParam.putParam("pageNumber", page);
        // queryKey is left out entirely when there is no keyword.
        if (!TextUtils.isEmpty(filterKey)) {
            apiParam.putParam("queryKey", filterKey);
        }
        ApiRequest request = new ApiRequest<>(apiParam,
                new BnbListResponseListener(this, activity),
                new BnbListErrorListener(this, activity));
        activity.executeRequest(request, false);
    }

    @Override
    public void onKeywordChanged(String nv) {
        // The new keyword is stored, the list jumps to the top, and the non-null Bundle makes
        // onCustomInit schedule a refresh.
        filterKey = nv;
        adapter.notifyDataSetChanged();
        ((ListView) listView.getRefreshableView()).setSelection(0);
        onCustomInit(new Bundle());
    }

    @Override
    public void onKeywordCleared(String nv) {
        super.onKeywordCleared(nv);
        // "min,max" price range
        String[] range = nv.split(",");
        // Example: "100,500" gives minPrice 100 and maxPrice 500. A value without a comma, or with
        // non-digit parts, throws an exception instead of filtering.
        minPrice = Integer.parseInt(range[0]);
        maxPrice = Integer.parseInt(range[1]);
        adapter.notifyDataSetChanged();
        ((ListView) listView.getRefreshableView()).setSelection(0);
        onCustomInit(new Bundle());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports itself to host once the view exists.
        if (host != null) {
            host.onFragmentAttached(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code StayTimeClickListener uses. The new dates update the header, the
        // list jumps to the top and a refresh is scheduled; a missing extra reads as 0.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            checkInTime = data.getLongExtra("start_time", 0);
            checkOutTime = data.getLongExtra("end_time", 0);
            refreshDates();
            adapter.notifyDataSetChanged();
            ((ListView) listView.getRefreshableView()).setSelection(0);
            onCustomInit(new Bundle());
        }
    }
}
