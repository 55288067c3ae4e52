/*
 * Shows a paged list of coupons for one role, interest and status in a pull-to-refresh list. A
 * pull goes through RefreshListener to reloadFirstPage, whose success listener calls showFirstPage
 * to replace the items. Reaching the last row goes through LoadMoreListener to loadPage, whose
 * success listener calls appendCoupons. The helper listener classes read and write this fragment's
 * package-private fields directly, so the footer state and pageNumber are shared between them. The
 * footer state decides whether another page may be fetched.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.fragment.LazyLoadFragment;
import com.zenvolio.app.module.shopping.adapter.CouponAdapter;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.business.CouponListParam;
import com.zenvolio.app.network.restful.api.request.business.OrderSettleResponse;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponListFragment extends LazyLoadFragment {

    private View emptyView;
    PullToRefreshListView listView;

    LoadingFooter loadMoreFooter;
    BaseListAdapter<OrderSettleResponse.Coupons> adapter;

    /**
     * Maps the status argument to the text used in the empty-list message. Status is expected to
     * be 1, 2 or 3, because any other key makes get return null, which fails when unboxed for
     * getString.
     */
    static final Map<Integer, Integer> statusTexts = new HashMap<>();

    static {
        statusTexts.put(1, R.string.coupons_un_used);
        statusTexts.put(2, R.string.coupons_overdue);
        statusTexts.put(3, R.string.coupons_used);
    }

    long interestId;
    long roleId;
    int status;

    /**
     * The keys stored here are read back in onViewCreated and must match exactly, including their
     * spelling.
     */
    public static CouponListFragment newInstance(long roleId, long interestId, int status) {
        CouponListFragment fragment = new CouponListFragment();

        Bundle args = new Bundle();
        args.putLong("role_id", roleId);
        args.putLong("intrest_id", interestId);
        args.putInt("status", status);

        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_list_coupons, null);

        listView = (PullToRefreshListView) view.findViewById(R.id.list_view);
        listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.gray1));
        listView.setBackgroundColor(getResources().getColor(R.color.gray1));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments are read here, so a fragment not created through newInstance has no Bundle
        // to read; these values feed every request the listeners send.
        interestId = getArguments().getLong("intrest_id");
        roleId = getArguments().getLong("role_id");
        status = getArguments().getInt("status");

        listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.gray1));
        listView.getRefreshableView().setPadding((int) getResources().getDimension(R.dimen.margin_horizontal),
                0,
                (int) getResources().getDimension(R.dimen.margin_horizontal),
                0);
        listView.setBackgroundColor(getResources().getColor(R.color.gray1));
        listView.getRefreshableView().setDividerHeight(ScreenUtil.dpToPx(11.33f));
        listView.getRefreshableView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        adapter = new CouponAdapter(getActivity(), new ArrayList<OrderSettleResponse.Coupons>());

        // The empty view is built once but attached only in showFirstPage, so no empty message
        // shows before the first page has arrived.
        emptyView = EmptyViewFactory.createEmptyViewWithIcon(getActivity().getLayoutInflater(),
                R.drawable.empty_ic_find, "暂无"
                        + getString(statusTexts.get(status))
                        + "滴优惠券 (°\u0f40°)");

        listView.setAdapter(adapter);

        listView.setOnRefreshListener(new RefreshListener(this));

        loadMoreFooter = new LoadingFooter(getActivity());
        // The footer starts in TheEnd, so LoadMoreListener ignores the last row until
        // showFirstPage has set pageNumber and found a full page.
        loadMoreFooter.setState(FooterState.TheEnd);
        listView.getRefreshableView().addFooterView(loadMoreFooter.getView());
        listView.setOnLastItemVisibleListener(new LoadMoreListener(this));
    }

    /**
     * Page to request on the next load-more. showFirstPage sets it to 2 and each appended page
     * adds 1, so after the first page and one more page it is 3. It is 0 before any first page,
     * but the footer blocks load-more then.
     */
    int pageNumber;

    final void loadPage(long roleId, long intrestId, int status, int pageNumber) {
        CouponListParam param = new CouponListParam();
        param.setIid(intrestId);
        param.setRid(roleId);
        param.setStatus(status);

        param.setPageNumber(pageNumber);
        // The page size of 20 here and in reloadFirstPage is the same number updateFooter compares
        // against.
        param.setPageSize(20);

        requestWithProgress(new ApiRequest(param, new LoadMoreSuccessListener(this, getActivity()),
                new LoadMoreErrorListener(this, getActivity())), false);
    }

    final void reloadFirstPage(long roleId, long intrestId, int status) {
        CouponListParam param = new CouponListParam();
        param.setIid(intrestId);
        param.setRid(roleId);
        param.setStatus(status);

        param.setPageNumber(1);
        param.setPageSize(20);
        requestWithProgress(new ApiRequest(param, new RefreshSuccessListener(this, getActivity()),
                new RefreshErrorListener(this, getActivity())), false);
    }

    private void updateFooter(List<OrderSettleResponse.Coupons> list) {
        // A full page of 20 means more may exist, so the footer returns to Idle. 19 items, an
        // empty list or null mark the end. A last page of exactly 20 leads to one more request
        // that returns fewer and then sets TheEnd.
        if (list != null && list.size() >= 20) {
            loadMoreFooter.setStateDelayed(FooterState.Idle, 300L);
        } else {
            loadMoreFooter.setStateDelayed(FooterState.TheEnd, 300L);
        }
    }

    @Override
    protected void onLazyLoad() {
        listView.setRefreshing(true);
    }

    @Override
    public void onCustomInit(Bundle savedInstanceState) {
        // With no adapter and no saved state the list refreshes at once. Otherwise the refresh is
        // deferred 500 ms to DelayedRefreshTask, which shows it only if the adapter is still
        // empty.
        if (adapter == null && savedInstanceState == null) {
            listView.setRefreshing(true);
        } else {
            new Handler().postDelayed(new DelayedRefreshTask(this), 500);
        }
    }

    protected void appendCoupons(List<OrderSettleResponse.Coupons> coupons) {
        // pageNumber advances only here, on a successful page, so a failed load-more retries the
        // same page.
        pageNumber++;
        adapter.addItems(coupons);
        adapter.notifyDataSetChanged();
        updateFooter(coupons);
    }

    protected void showFirstPage(List<OrderSettleResponse.Coupons> list) {
        listView.setEmptyView(emptyView);
        listView.onRefreshComplete();

        // Replaces all items instead of appending, so a refresh drops pages loaded earlier.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();

        updateFooter(list);

        pageNumber = 2; // next load-more request fetches page 2
    }

}
