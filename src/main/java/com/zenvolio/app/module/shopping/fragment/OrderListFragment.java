/*
 * Shows a paged, pull-to-refresh list of orders for one interest id, role id and status filter. It
 * also drives the actions on each order: paying through Alipay or WeChat, confirming receipt,
 * settling, commenting and deleting. The arguments from newInstance are read in onViewCreated,
 * which also builds the footer, adapter, empty view and pay dialog, so loads and clicks depend on
 * it having run. Listener classes in this package call back through the static entry points and
 * the package-level methods. Pages hold 10 orders, and the create time of the last order loaded
 * becomes the query time for the next page. Screens started for a result report changed orders
 * back through onActivityResult, which updates those rows in place or removes them.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.IntCallback;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.fragment.LazyLoadFragment;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.module.shopping.activity.CreateOrderActivity;
import com.zenvolio.app.module.shopping.activity.OrderCommentActivity;
import com.zenvolio.app.module.shopping.activity.OrderDetailActivity;
import com.zenvolio.app.module.shopping.bean.Order;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.business.AlipayOrderCreateParam;
import com.zenvolio.app.network.restful.api.request.business.IndentListParam;
import com.zenvolio.app.network.restful.api.request.business.IndentListResponse;
import com.zenvolio.app.network.restful.api.request.business.IndentUpdateParam;
import com.zenvolio.app.network.restful.api.request.business.ShopSettleParam;
import com.zenvolio.app.network.restful.api.request.business.WeixinPayOrderCreateParam;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app.third.wechat.WxPayLauncher;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OrderListFragment extends LazyLoadFragment implements View.OnClickListener, AdapterView.OnItemClickListener, IntCallback
        , PullToRefreshBase.OnRefreshListener {
    protected PullToRefreshListView listView;
    protected LoadingFooter footer;
    /**
     * A Glide transformation that rounds corners by the good_ru_16px dimension; it is built once
     * in onViewCreated.
     */
    RoundedCornersTransformation imageAdapter;
    /***
     * 订单对象
     */
    Order selectedOrder;
    /**
     * -1 means no status filter: loadIndents then sends no status and updateOrderStatus keeps
     * changed rows. Any other value limits the list to that status.
     */
    int status = -1;
    long interestId;
    long roleId;
    /**
     * The create time of the last order in the latest non-empty page, used as queryTime for
     * load-more. A refresh passes 0 instead and leaves this field alone until its page arrives.
     */
    long lastCreateTime;
    /**
     * Created in onViewCreated; showPayDialog and onClick assume it exists.
     */
    private AlertDialog payDialog;
    private View emptyView;
    private BaseListAdapter<Order> orderAdapter;
    /**
     * Held so that onDestroyView can cancel a pay task that is still running.
     */
    private AsyncTask<Object, Object, String> loadTask;


    /**
     * These argument keys must match the ones read in onViewCreated, including the "intrest_id"
     * spelling.
     */
    public static OrderListFragment newInstance(long intrest_id, long role_id, int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("intrest_id", intrest_id);
        bundle.putLong("role_id", role_id);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void startCreateOrder(long id) {
        Intent intent = CreateOrderActivity.buildOrderIntent(getActivity(), id);
        // Request code 101 sends the result to the branch of onActivityResult that reads order_id.
        startActivityForResult(intent, 101);
    }

    /**
     * The second button hands the order to ConfirmReceiptClickListener; the first only closes the
     * dialog.
     */
    void showDeleteDialog(final Order indent) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
        dialog.setTitle("是否删除订单");
        dialog.addButton("否", new CloseDialogClickListener(this, dialog));
        dialog.addButton("是", new ConfirmReceiptClickListener(this, dialog, indent));
    }

    /**
     * Status 5 always removes the row. A different status removes the row on a filtered tab, where
     * the order no longer matches the filter, and updates it in place on the unfiltered tab (-1).
     * The same status just rewrites the value. For example, on a tab with status 1, moving an
     * order to 4 removes it; with status -1 the order stays and shows 4.
     */
    void updateOrderStatus(Order order, int status) {
        if (status == 5) {
            orderAdapter.removeItem(order);
        } else if (status != order.getStatus()) {
            if (this.status != -1) {
                orderAdapter.removeItem(order);
            } else {
                order.setStatus(status);
            }
        } else {
            order.setStatus(status);
        }
        orderAdapter.notifyDataSetChanged();
    }

    // Static entry points for the listener classes of this fragment.
    static void launchCreateOrder(OrderListFragment fragment, long id) {
        fragment.startCreateOrder(id);
    }

    static void openPayDialog(OrderListFragment fragment, Order order) {
        fragment.showPayDialog(order);
    }

    static void changeOrderStatus(OrderListFragment fragment, Order order, int status) {
        fragment.updateOrderStatus(order, status);
    }

    static void runPayTask(OrderListFragment fragment, String orderStr) {
        fragment.loadIndentsAsync(orderStr);
    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * Wraps orderStr in an AlipayPayTask and keeps it in loadTask, so leaving the view can cancel
     * it.
     */
    private void loadIndentsAsync(String orderStr) {
        loadTask = new AlipayPayTask(this, orderStr);
        // Each call replaces loadTask, so onDestroyView cancels only the most recent task.
        BaseUtils.executeAsyncTask(loadTask, new Object[0]);

    }

    /**
     * Registers this fragment as WeixinShareManager's callback before sending; onDestroyView
     * clears it again.
     */
    final void shareContent(String title, String content, String url, String imageUrl) {
        WxPayLauncher launcher = new WxPayLauncher();
        WeixinShareManager.getInstance().setShareCallback(this);
        launcher.sendPayWithKeys(null, null, title, content, url, imageUrl);
    }

    /**
     * Builds a settle request of type 4 with the order id as its key. The iid and rid come from
     * the current user role for this fragment's interestId, not from the order.
     */
    void requestSettle(long indentId) {
        ShopSettleParam param = new ShopSettleParam();
        UserRole userRole = AppApplication.getCurrentUserRole(interestId);
        param.setIid(userRole.getInterestId());
        param.setRid(userRole.getId());
        param.setKey(String.valueOf(indentId));
        param.setType(4);
        request(new ApiRequest(param, new SettleOrderListener(this, getActivity(), indentId),
                new OrderErrorListener(this, getActivity())));
    }

    /**
     * Request code 100 makes onActivityResult look up the returned "indent" and update the
     * matching row.
     */
    void startComment(Order order) {
        startActivityForResult(OrderCommentActivity.createIntent(getActivity(), order.getIid(),
                order.getRid(), order.getId()), 100);
    }

    static void submitSettle(OrderListFragment fragment, long indentId) {
        fragment.requestSettle(indentId);
    }

    /**
     * Stores the order for later use: onClick and cancelPayDialog both read selectedOrder, so it
     * must be set before either runs.
     */
    void showPayDialog(Order indentItem) {
        selectedOrder = indentItem;
        payDialog.show();
    }

    static void openComment(OrderListFragment fragment, Order order) {
        fragment.startComment(order);
    }

    /**
     * A page of fewer than 10 orders marks the end; 10 or more sets the footer to Idle. For
     * example, 3 orders set TheEnd, after which OrderListLoadMoreListener stops loading.
     */
    private void updateFooterState(IndentListResponse response) {
        if (response.getList().size() < 10) {
            footer.setState(FooterState.TheEnd);
        } else {
            footer.setState(FooterState.Idle);
        }
    }

    final void showIdleFooter() {
        footer.setState(FooterState.Idle);
    }

    /**
     * The order id is sent as both gid and session, and the phone is set only when it is not
     * empty.
     */
    private void payByAli(Order order) {
        final AlipayOrderCreateParam param = new AlipayOrderCreateParam();
        param.setIid(order.getIid());
        param.setRid(order.getRid());
        param.setGid(String.valueOf(order.getId()));
        if (!TextUtils.isEmpty(order.getPhone())) {
            param.setPhone(order.getPhone());
        }
        param.setSession(String.valueOf(order.getId()));
        request(new ApiRequest(param, new AlipayOrderListener(this, getActivity(), false),
                new MyResponseErrorListener(getActivity())));
    }

    static void openDeleteDialog(OrderListFragment fragment, Order order) {
        fragment.showDeleteDialog(order);
    }

    /**
     * Keeps the create time of the last order in the page; a page ending with an order whose
     * create time is 1700 sets lastCreateTime to 1700. An empty page keeps the old value, so the
     * next load-more sends the same queryTime again.
     */
    private void updateLastCreateTime(IndentListResponse response) {
        if (response.getList().size() > 0) {
            lastCreateTime = ((Order) response.getList().get(response.getList().size() - 1)).getCreate_time();
        }
    }

    final void stopRefresh() {
        listView.onRefreshComplete();
    }

    /**
     * Sends the same fields as payByAli, except that the phone is set even when it is empty or
     * null.
     */
    private void payByWeixin(Order order) {
        final WeixinPayOrderCreateParam param = new WeixinPayOrderCreateParam();
        param.setIid(order.getIid());
        param.setRid(order.getRid());
        param.setGid(String.valueOf(order.getId()));
        param.setPhone(order.getPhone());
        param.setSession(String.valueOf(order.getId()));
        request(new ApiRequest(param, new WeixinPayOrderListener(this, getActivity()),
                new MyResponseErrorListener(getActivity())));
    }

    /**
     * Called first in onIndexChanged; the progress is hidden only when the host is a
     * TopBarActivity.
     */
    final void backToHost() {
        if (getActivity() instanceof TopBarActivity) {
            ((TopBarActivity) getActivity()).hideProgress();
        }
    }

    /**
     * Sends status 4 for the given order, using this fragment's interestId and roleId rather than
     * the order's own iid and rid.
     */
    final void confirmReceipt(Order indentItem) {
        IndentUpdateParam param = new IndentUpdateParam();
        param.setId(indentItem.getId());
        param.setIid(interestId);
        param.setRid(roleId);
        param.setStatus(4);
        request(new ApiRequest(param, new ConfirmOrderListener(this, getActivity(), indentItem),
                new MyResponseErrorListener(getActivity())));
    }

    /**
     * Sends status 10 for selectedOrder with the order's own iid and rid. selectedOrder must have
     * been set by showPayDialog first, or this throws NullPointerException.
     */
    final void cancelPayDialog() {
        IndentUpdateParam param = new IndentUpdateParam();
        param.setId(selectedOrder.getId());
        param.setIid(selectedOrder.getIid());
        param.setRid(selectedOrder.getRid());
        param.setStatus(10);
        request(new ApiRequest(param, new OrderCompleteListener(this, getActivity()),
                new MyResponseErrorListener(getActivity())));
    }

    /**
     * Every index first hides the host's progress. Only index 0 then sends the status-10 update
     * for selectedOrder and shows the payment-success toast.
     */
    @Override
    public void onIndexChanged(int index) {
        backToHost();
        if (index == 0) {
            cancelPayDialog();
            BaseUtils.showToastShort(getActivity(), "支付成功");
        }
    }

    /**
     * Requests a page of 10 orders from queryTime: 0 on refresh and lastCreateTime on load-more. A
     * status of -1 sends no status parameter. loadMode is passed to both the success and error
     * listeners so each can tell a refresh from a load-more.
     */
    public void loadIndents(final LoadMode loadMode, long roleId, long interestId, int status, long queryTime) {

        IndentListParam param = new IndentListParam();
        param.setIid(String.valueOf(interestId));
        param.setRid(String.valueOf(roleId));
        param.setNum(String.valueOf(10));
        param.setQueryTime(String.valueOf(queryTime));
        if (status != -1) {
            param.setStatus(String.valueOf(status));
        }
        requestWithProgress(new ApiRequest(param, new IndentListListener(this, getActivity(),
                loadMode), new IndentListErrorListener(this, getActivity(), loadMode)), false);
    }

    /**
     * Replaces every row with this page. The empty view is attached only here, so it is not shown
     * before the first reply arrives.
     */
    protected void handleIndentList(IndentListResponse indents) {
        listView.setEmptyView(emptyView);
        listView.onRefreshComplete();
        orderAdapter.setItems(indents.getList());
        orderAdapter.notifyDataSetChanged();
        updateFooterState(indents);
        updateLastCreateTime(indents);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        loadIndents(LoadMode.Refresh, roleId, interestId, status, 0);
    }

    /**
     * onViewCreated calls this once, and the result becomes orderAdapter.
     */
    protected BaseListAdapter<Order> createAdapter() {
        return new OrderListAdapter(this, getActivity(), null);
    }

    /**
     * Adds the page after the existing rows; the footer and lastCreateTime follow the same rules
     * as a refresh.
     */
    protected void appendIndents(IndentListResponse indents) {
        orderAdapter.addItems(indents.getList());
        orderAdapter.notifyDataSetChanged();
        updateFooterState(indents);
        updateLastCreateTime(indents);
    }

    public void updateEmptyState() {
        listView.setRefreshing(orderAdapter == null || (orderAdapter != null && orderAdapter.getCount() == 0));
    }

    /**
     * Only RESULT_OK results are handled. Codes 100 (comment) and 102 (detail) return the changed
     * order under "indent", while 101 (create) returns its id as the string order_id and moves the
     * matching row to status 10. Each branch updates the first row with that id and stops; if no
     * row matches, nothing changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                if (data != null && data.getSerializableExtra("indent") != null) {
                    Order item = (Order) data.getSerializableExtra("indent");
                    for (Order order1 : orderAdapter.getItems()) {
                        if (order1.getId() == item.getId()) {
                            updateOrderStatus(order1, item.getStatus());
                            return;
                        }
                    }
                }
            } else if (requestCode == 102) {
                if (data != null && data.getSerializableExtra("indent") != null) {
                    Order order2 = (Order) data.getSerializableExtra("indent");
                    if (order2 != null) {
                        for (Order order1 : orderAdapter.getItems()) {
                            if (order1.getId() == order2.getId()) {
                                updateOrderStatus(order1, order2.getStatus());
                                return;
                            }
                        }
                    }
                }
            } else if (requestCode == 101) {
                String orderId = data.getStringExtra("order_id");
                // The id arrives as a string and is parsed; a missing or empty order_id skips the
                // lookup.
                if (!TextUtils.isEmpty(orderId)) {
                    long id = Long.parseLong(orderId);
                    for (Order order1 : orderAdapter.getItems()) {
                        if (order1.getId() == id) {
                            updateOrderStatus(order1, 10);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Both buttons close the pay dialog before starting payment for the selectedOrder that
     * showPayDialog stored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_ali:
                payDialog.dismiss();
                payByAli(selectedOrder);
                break;
            case R.id.pay_weixin:
                payDialog.dismiss();
                payByWeixin(selectedOrder);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the fragment's inflater field rather than the parameter, with no
        // parent; the list view is kept for onViewCreated.
        View rootView = this.inflater.inflate(R.layout.layout_order_list, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.list_view);
        // Turns off dividers next to header and footer views, which also covers the loading footer
        // added in onViewCreated.
        listView.getRefreshableView().setFooterDividersEnabled(false);
        listView.getRefreshableView().setHeaderDividersEnabled(false);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the singleton's share callback stops it from calling into a fragment whose view
        // is gone. Any running pay task is cancelled with interruption.
        WeixinShareManager.getInstance().setShareCallback(null);
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Order item = (Order) parent.getAdapter().getItem(position);
        Intent intent = OrderDetailActivity.newIntent(getActivity(), item.getIid(), item.getRid(),
                item.getId());
        // Request code 102 sends the detail screen's result to onActivityResult, which updates the
        // matching row.
        startActivityForResult(intent, 102);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        roleId = getArguments().getLong("role_id");
        interestId = getArguments().getLong("intrest_id");
        status = getArguments().getInt("status");
        footer = new LoadingFooter(getActivity());
        listView.getRefreshableView().addFooterView(footer.getView());
        listView.setOnLastItemVisibleListener(new OrderListLoadMoreListener(this));
        orderAdapter = createAdapter();
        listView.setAdapter(orderAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        // The empty-view text differs between the unfiltered tab (-1) and a filtered one.
        String text = status == -1 ? "居然没有订单 (\u02d8\u0329\u0329\u0329\u03b5\u02d8\u0329\u01aa)"
                : "什么都没有啊 (\u02d8\u0329\u0329\u0329\u03b5\u02d8\u0329\u01aa)";
        emptyView = EmptyViewFactory.createEmptyViewWithIcon(getActivity().getLayoutInflater(), R.drawable.empty_ic_find, text);
        imageAdapter = new RoundedCornersTransformation(Glide
                .get((Context) getActivity()).getBitmapPool(), (int) getResources().getDimension(R.dimen.good_ru_16px));
        // Both pay buttons go to this fragment's onClick, which tells them apart by view id.
        View contentView = inflater.inflate(R.layout.dialog_pay_order, null);
        contentView.findViewById(R.id.pay_weixin).setOnClickListener(this);
        contentView.findViewById(R.id.pay_ali).setOnClickListener(this);
        payDialog = new AlertDialog.Builder(getActivity()).setView(contentView).create();
    }
}
