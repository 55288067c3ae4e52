/*
 * Shows a paged, pull-to-refresh list of outdoor orders for one role and interest, filtered by a
 * status value from the fragment arguments, and lets the user pay for an order or open its
 * details. Orders are requested in pages of 20; showOrders applies a first page and appendOrders
 * applies later ones. Paying goes through a dialog whose two buttons carry the chosen item as
 * their tag. The chosen channel first creates a payment order on the server, and its response
 * listener then launches the Alipay task or the WeChat pay request. A confirmed payment is
 * recorded by posting status 2 for the order.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.chat.callback.IntCallback;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.fragment.LazyLoadFragment;
import com.zenvolio.app.module.outdoors.activity.OutdoorOrderDetailActivity;
import com.zenvolio.app.module.outdoors.bean.OrderItem;
import com.zenvolio.app.module.outdoors.bean.OutdoorOrder;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.business.AlipayOrderCreateParam;
import com.zenvolio.app.network.restful.api.request.business.WeixinPayOrderCreateParam;
import com.zenvolio.app.network.restful.api.request.outdoors.OutdoorListOrderResponse;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app.third.wechat.WxPayLauncher;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class OutdoorOrderListFragment extends LazyLoadFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, IntCallback, PullToRefreshBase.OnRefreshListener {
    protected PullToRefreshListView listView;
    long interestId;
    /**
     * Next page number for load-more; showOrders resets it to 2 and appendOrders increments it.
     */
    int page = 1;
    long roleId;
    /**
     * Status filter taken from the arguments and sent with every list request; a value of 0 makes
     * updateStatus keep rows in place.
     */
    int status = 0;
    /**
     * The footer state gates load-more: Loading or TheEnd makes OrderLoadMoreListener skip.
     */
    protected LoadingFooter footer;
    private BaseListAdapter<OrderItem> adapter;
    private View emptyView;
    private AlertDialog payDialog;
    private View aliButton;
    private View weixinButton;
    /**
     * Kept so that onDestroyView can cancel a running Alipay payment.
     */
    private AsyncTask<Object, Object, String> payTask;

    /**
     * These argument keys must match the ones read back in onViewCreated.
     */
    public static OutdoorOrderListFragment newInstance(long interestId, long roleId, int status) {
        OutdoorOrderListFragment fragment = new OutdoorOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("intrest_id", interestId);
        bundle.putLong("role_id", roleId);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Asks the server to create an Alipay payment order for the item. The item's id is sent as
     * both gid and session, with a channel derived from its order type, and no progress is shown.
     * The response listener then starts the SDK payment.
     */
    private void payAlipay(OrderItem item) {
        AlipayOrderCreateParam param = new AlipayOrderCreateParam();
        param.setIid(this.interestId);
        param.setRid(this.roleId);
        param.setGid(String.valueOf(item.getId()));
        param.setChannel(OutdoorOrder.getPayChannel(item.getOrderType()));
        param.setSession(String.valueOf(item.getId()));
        request(new ApiRequest(param, new AlipayOrderResponseListener(this, getActivity(), false, item), new MyResponseErrorListener(getActivity())));
    }

    /**
     * Applies a new status to a row and does nothing when the status is unchanged. With
     * this.status of 0 the item is updated in place; otherwise it is removed from the adapter. For
     * example, in a fragment created with status 1, an order moving to 2 disappears from the list.
     */
    void updateStatus(OrderItem item, int status) {
        if (item.getStatus() != status) {
            if (status == item.getStatus() || this.status == 0) {
                item.setStatus(status);
            } else {
                this.adapter.removeItem(item);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The task is stored before it runs so that it can be cancelled when the view is destroyed.
     */
    void runAlipayTask(String orderInfo, OrderItem item) {
        this.payTask = new AlipayPayTask(this, orderInfo, item);
        BaseUtils.executeAsyncTask(this.payTask, new Object[0]);
    }

    /**
     * Registers this fragment as the WeChat callback before sending, so the result arrives in
     * onIndexChanged. That method takes the order from the WeChat button's tag set by
     * showPayDialog.
     */
    void launchWeixinPay(String appId, String partnerId, String timestamp, String sign, OrderItem item) {
        WxPayLauncher launcher = new WxPayLauncher();
        WeixinShareManager.getInstance().setShareCallback(this);
        launcher.sendPayWithKeys(null, null, appId, partnerId, timestamp, sign);
    }

    /**
     * Both buttons get the item as their tag; onClick and onIndexChanged read it back from there,
     * so the tags must be set before the dialog is shown.
     */
    void showPayDialog(OrderItem item) {
        this.aliButton.setTag(item);
        this.weixinButton.setTag(item);
        this.payDialog.show();
    }

    /**
     * WeChat counterpart of payAlipay, sending the same ids and channel; its response listener
     * launches the WeChat pay request.
     */
    private void payWeixin(OrderItem item) {
        WeixinPayOrderCreateParam param = new WeixinPayOrderCreateParam();
        param.setIid(this.interestId);
        param.setRid(this.roleId);
        param.setGid(String.valueOf(item.getId()));
        param.setSession(String.valueOf(item.getId()));
        param.setChannel(OutdoorOrder.getPayChannel(item.getOrderType()));
        request(new ApiRequest(param, new WeixinOrderResponseListener(this, getActivity(), false, item), new MyResponseErrorListener(getActivity())));
    }

    /**
     * Posts a new status for one order and hands the item and status to OrderItemResponseListener.
     * It is called with 2 after a confirmed payment and with 3 for a cancellation.
     */
    final void updateOrderStatus(OrderItem item, int status) {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.ORDER_BASE_URL + "/v1/order/update/status");
        param.setResponseClazz(ApiResponse.class);
        param.putParam("iid", this.interestId);
        param.putParam("rid", this.roleId);
        param.putParam("orderId", item.getId());
        param.putParam("status", status);
        request(new ApiRequest(param, new OrderItemResponseListener(this, getActivity(), item, status), new MyResponseErrorListener(getActivity())));
    }

    /**
     * A full page of 20, the requested pageSize, means more may follow; anything fewer ends
     * paging. For example, 20 orders leaves the footer Idle, while 13 sets it to TheEnd.
     */
    private void updateFooter(OutdoorListOrderResponse response) {
        if (response.getT().size() >= 20) {
            this.footer.setState(FooterState.Idle);
        } else {
            this.footer.setState(FooterState.TheEnd);
        }
    }

    final void setFooterIdle() {
        this.footer.setState(FooterState.Idle);
    }

    final void cancelOrder(OrderItem item) {
        updateOrderStatus(item, 3);
    }

    final void stopRefresh() {
        this.listView.onRefreshComplete();
    }

    /**
     * Hides the host activity's progress indicator, but only when the host is a BaseActivity.
     */
    final void notifyActivityRefreshed() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public void onLazyLoad() {
    }

    /**
     * WeChat pay callback. Progress is hidden for every index, and index 0 also records the order
     * from the WeChat button's tag as status 2.
     */
    @Override
    public void onIndexChanged(int index) {
        notifyActivityRefreshed();
        if (index == 0) {
            updateOrderStatus((OrderItem) this.weixinButton.getTag(), 2);
        }
    }

    /**
     * Builds a request for one page of 20 orders with the given filter and page number. The load
     * type is passed to both listeners, and the progress flag is false.
     */
    public void loadOrders(LoadType load, long roleId, long interestId, int status, int page) {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.ORDER_BASE_URL + "/v1/order/list");
        param.setResponseClazz(OutdoorListOrderResponse.class);
        param.putParam("iid", interestId);
        param.putParam("rid", roleId);
        param.putParam("status", status);
        param.putParam("pageSize", 20);
        param.putParam("pageNumber", page);
        requestWithProgress(new ApiRequest(param, new OrderListResponseListener(this, getActivity(), load), new OrderListErrorListener(this, getActivity(), load)), false);
    }

    /**
     * Replaces all rows with a first page and sets page to 2, so the next load-more asks for the
     * second page. The empty view is attached only here, once data has arrived.
     */
    protected void showOrders(OutdoorListOrderResponse response) {
        this.listView.setEmptyView(this.emptyView);
        this.listView.onRefreshComplete();
        this.adapter.setItems(response.getT());
        this.adapter.notifyDataSetChanged();
        updateFooter(response);
        this.page = 2;
    }

    /**
     * Pull-to-refresh always requests page 1; the page field itself is not changed here.
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        loadOrders(LoadType.Refresh, this.roleId, this.interestId, this.status, 1);
    }

    protected BaseListAdapter<OrderItem> createAdapter() {
        return new OrderItemAdapter(this, getActivity(), null);
    }

    /**
     * Appends a further page and advances page by one; for example, 2 becomes 3 after the second
     * page is added.
     */
    protected void appendOrders(OutdoorListOrderResponse response) {
        this.adapter.addItems(response.getT());
        this.adapter.notifyDataSetChanged();
        updateFooter(response);
        this.page++;
    }

    public void updateEmptyState() {
        // Passes true when there is no adapter or the adapter holds no rows.
        this.listView.setRefreshing(this.adapter == null || (this.adapter != null && this.adapter.getCount() == 0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the detail screen, request code 102 as used in onItemClick, that carry
        // an OutdoorOrder extra are handled. The first row with the same id gets the returned
        // status; if no row matches, the list is unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 102 && data != null && data.getSerializableExtra("obj") != null) {
            OutdoorOrder order = (OutdoorOrder) data.getSerializableExtra("obj");
            for (OrderItem orderItem : this.adapter.getItems()) {
                if (orderItem.getId() == order.getId()) {
                    updateStatus(orderItem, order.getStatus());
                    return;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each pay button closes the dialog and starts its own channel for the item stored in its
        // tag.
        switch (v.getId()) {
            case R.id.pay_ali:
                this.payDialog.dismiss();
                payAlipay((OrderItem) v.getTag());
                break;
            case R.id.pay_weixin:
                this.payDialog.dismiss();
                payWeixin((OrderItem) v.getTag());
                break;
            default:
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.layout_order_list, null);
        this.listView = (PullToRefreshListView) view.findViewById(R.id.list_view);
        this.listView.getRefreshableView().setFooterDividersEnabled(false);
        this.listView.getRefreshableView().setHeaderDividersEnabled(false);
        this.listView.getRefreshableView().setPadding(0, 0, 0, ScreenUtil.dpToPx(8.0f));
        this.listView.getRefreshableView().setClipToPadding(true);
        this.listView.setBackgroundColor(getResources().getColor(R.color.gray1));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the WeChat callback and cancels any running Alipay task. A cancelled
        // AsyncTask runs onCancelled instead of onPostExecute, so AlipayPayTask's result handling
        // is skipped.
        WeixinShareManager.getInstance().setShareCallback((IntCallback) null);
        if (this.payTask != null) {
            this.payTask.cancel(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        OrderItem item = (OrderItem) adapterView.getAdapter().getItem(position);
        // Uses request code 102 so that onActivityResult can apply any status change made on the
        // detail screen.
        startActivityForResult(OutdoorOrderDetailActivity.createIntent(getActivity(), this.roleId, this.interestId, item.getId()), 102);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read here, so the fragment must be created through newInstance or there is
        // no bundle to read.
        this.roleId = getArguments().getLong("role_id");
        this.interestId = getArguments().getLong("intrest_id");
        this.status = getArguments().getInt("status");
        this.footer = new LoadingFooter(getActivity());
        // The footer view is added before the adapter is set, which older ListView implementations
        // require.
        this.listView.getRefreshableView().addFooterView(this.footer.getView());
        this.listView.setOnLastItemVisibleListener(new OrderLoadMoreListener(this));
        this.adapter = createAdapter();
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
        this.listView.setOnRefreshListener(this);
        // Status -1 selects a different tip for the empty view.
        String tips = this.status == -1 ? "居然没有订单 (˘̩̩̩ε˘̩ƪ)" : "什么都没有啊 (˘̩̩̩ε˘̩ƪ)";
        this.emptyView = EmptyViewFactory.createEmptyViewWithIcon(getActivity().getLayoutInflater(), R.drawable.empty_ic_find, tips);
        View dialogView = layoutInflater.inflate(R.layout.dialog_pay_order, null);
        this.weixinButton = dialogView.findViewById(R.id.pay_weixin);
        this.weixinButton.setOnClickListener(this);
        this.aliButton = dialogView.findViewById(R.id.pay_ali);
        this.aliButton.setOnClickListener(this);
        // The pay dialog is built once per view and reused; showPayDialog only retags its buttons
        // before showing it.
        this.payDialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
    }
}
