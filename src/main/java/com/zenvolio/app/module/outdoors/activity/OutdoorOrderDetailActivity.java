/*
 * Shows one order's detail and lets the user cancel or pay it while it is pending. onCreate hides
 * the content, builds the header, footer and pay dialog in initViews, then calls loadOrderDetail
 * with the ids from the launching intent. The detail response goes to showOrder, which stores the
 * order in the shared `order` field; the pay and status-update paths read that field. A Weixin
 * payment fetches prepay keys, hands them to WxPayLauncher through share, and waits for
 * onIndexChanged. An Alipay payment fetches order info and checks it on a background task in
 * runTask. A status change posts to the update endpoint and redraws through showOrder, and finish
 * always returns the current order to the caller.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.chat.callback.IntCallback;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.common.util.DialogUtil;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.config.InterestConstants;
import com.zenvolio.app.module.outdoors.bean.OutdoorOrder;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.ResponseError;
import com.zenvolio.app.network.restful.api.ResponseErrorListener;
import com.zenvolio.app.network.restful.api.WindowResponseListener;
import com.zenvolio.app.network.restful.api.request.business.AlipayOrderCreateParam;
import com.zenvolio.app.network.restful.api.request.business.WeixinPayOrderCreateParam;
import com.zenvolio.app.network.restful.api.request.outdoors.OrderDetailResponse;
import com.zenvolio.app.third.alipay.CheckPayResultTask;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app.third.wechat.WxPayLauncher;
import com.zenvolio.app3013.R;

import java.util.Date;
import java.util.Map;

public class OutdoorOrderDetailActivity extends TopBarActivity implements IntCallback {
    /**
     * Read in onCreate from the intent extras written by createIntent, with -1 when an extra is
     * missing. These ids are sent as orderId, rid and iid on the detail request.
     */
    private long orderId;
    private long roleId;
    private long interestId;
    private TextView statusView;
    private TextView loseTimeView;
    private View bottomBar;
    private TextView orderButton1;
    private TextView orderButton2;
    private ListView listView;
    private TextView priceView;
    private TextView createTimeView;
    private TextView payTimeView;
    private TextView orderIdView;
    private TextView titleView;
    private TextView contactNameView;
    private TextView phoneView;
    private TextView markView;
    /**
     * Assigned only by showOrder, so it stays null until the first detail response arrives.
     * payWithWeixin, payWithAlipay, updateOrderStatus and the title click all dereference it.
     */
    OutdoorOrder order;
    /**
     * Kept in a field so onDestroy can cancel a pay check that is still running.
     */
    private AsyncTask<Object, Object, String> asyncTask;

    /**
     * Built once in initViews and shown from the second bottom button, which showOrder wires only
     * for status 1. Its Weixin and Alipay views route their clicks to onClick.
     */
    AlertDialog payDialog;
    /**
     * Both gid and session carry the order id as a string, and the channel comes from
     * OutdoorOrder.getPayChannel. The phone is set even when it is empty, unlike in payWithAlipay.
     */
    private void payWithWeixin() {
        WeixinPayOrderCreateParam param = new WeixinPayOrderCreateParam();
        param.setIid(interestId);
        param.setRid(roleId);
        param.setGid(String.valueOf(order.getId()));
        param.setPhone(order.getPhone());
        param.setSession(String.valueOf(order.getId()));
        param.setChannel(OutdoorOrder.getPayChannel(order));
        ApiRequest request = new ApiRequest<>(param,
                new WindowResponseListener<Map<String, String>>(
                        OutdoorOrderDetailActivity.this) {
                    @Override
                    public void onResponse(Map<String, String> stringStringMap) {
                        hideProgress();
                        // Only appid, partnerid and prepayid are read from the server map. The
                        // package value on the next line is a fixed string that is not taken from
                        // the response.
                        String appId = stringStringMap.get("appid");
                        String partnerId = stringStringMap.get("partnerid");
                        String prepayId = stringStringMap.get("prepayid");
                        String packageValue = "Sign=WXPay";
                        share(appId,packageValue,partnerId,prepayId);
                    }
                }, new MyResponseErrorListener(this));
        sendRequest(request);
    }

    // Pay result callback: code 0 moves the order to status 2
    @Override
    public void onIndexChanged(int index) {
        // The progress is hidden for every result code. A non-zero code leaves the order untouched
        // and shows no message.
        hideProgress();
        if (index == 0) {
            updateOrderStatus(2);
        }
    }

    /**
     * Sends status 3 for the loaded order. On success, updateOrderStatus sets the order closed
     * locally and shows the closed toast.
     */
    final void confirmStatusThree() {
        updateOrderStatus(3);
    }


    /**
     * The extra keys must match the ones onCreate reads back ("id", "role_id", "intrest_id"), or
     * those fields fall back to -1.
     */
    public static Intent createIntent(Context context,long roleId, long interestId, long orderId) {
        Intent intent = new Intent(context, OutdoorOrderDetailActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("role_id", roleId);
        intent.putExtra("intrest_id", interestId);
        return intent;
    }

    /**
     * The order returned by getT() is drawn first, and only then is the content container made
     * visible. onCreate hid it, so no empty views appear while the request is pending.
     */
    private void loadOrderDetail(long id, long roleId, long interestId) {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.BASE_URL + "/v1/order/detail");
        param.setResponseClazz(OrderDetailResponse.class);
        param.putParam("iid", interestId);
        param.putParam("rid", roleId);
        param.putParam("orderId",id);
        ApiRequest<OrderDetailResponse> request = new ApiRequest<>(
                param,
                new WindowResponseListener<OrderDetailResponse>(
                        OutdoorOrderDetailActivity.this) {
                    @Override
                    public void onResponse(OrderDetailResponse response) {
                        hideProgress();
                        OutdoorOrder order = response.getT();
                        showOrder(order);
                        findViewById(R.id.content).setVisibility(View.VISIBLE);
                    }
                },
                new ResponseErrorListener(OutdoorOrderDetailActivity.this) {
                    @Override
                    public void onErrorResponse(ResponseError error) {
                        // The base listener handles the error first. Status 420 then closes the
                        // screen, and finish returns the order field, which is still null at that
                        // point.
                        super.onErrorResponse(error);
                        if(error.getStatus()==420){
                            finish();
                        }
                    }
                }
        );
        sendRequest(request);
    }

    /**
     * Redraws every view from the given order and keeps it as the current order. Status 1 is the
     * only state that shows the countdown and the bottom bar with its cancel and pay buttons.
     * Statuses 4, 5, 11, 12, 13, 21 and 22 show the pay time. Statuses 2, 3, -1, 31, 41 and any
     * unlisted value hide both. The price row is visible in every branch.
     */
    void showOrder(OutdoorOrder order) {
        this.order = order;
        if (order.getStatus() == 1) {
            loseTimeView.setVisibility(View.VISIBLE);
            // The remaining time is invalidTime minus the current clock, formatted by
            // DateUtil.formatDurationDhm. For example, an order expiring 90 minutes from now
            // passes 5,400,000 ms to the formatter.
            loseTimeView.setText(DateUtil.formatDurationDhm(order
                    .getInvalidTime() - System.currentTimeMillis()) + "分钟后失效");
            priceView.setVisibility(View.VISIBLE);
            payTimeView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);

            // The listeners are reattached on every redraw of a status-1 order, replacing any
            // earlier ones.
            orderButton1.setOnClickListener(new CancelOrderClickListener(this));
            orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payDialog.show();
                }
            });
        } else if (order.getStatus() == 2) {
            loseTimeView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            payTimeView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else if (order.getStatus() == 3) {
            loseTimeView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            payTimeView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else if (order.getStatus() == 4) {
            loseTimeView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            payTimeView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
        } else if (order.getStatus() == 5) {
            loseTimeView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            payTimeView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
        } else if (order.getStatus() == 11) {
            loseTimeView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            payTimeView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
        } else if (order.getStatus() == 12) {
            loseTimeView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            payTimeView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
        } else if (order.getStatus() == 13) {
            loseTimeView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            payTimeView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
        } else if (order.getStatus() == 21) {
            loseTimeView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            payTimeView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
        } else if (order.getStatus() == 22) {
            loseTimeView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            payTimeView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
        } else if (order.getStatus() == -1) {
            loseTimeView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            payTimeView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else if (order.getStatus() == 31) {
            loseTimeView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            payTimeView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else if (order.getStatus() == 41) {
            loseTimeView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            payTimeView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else {
            loseTimeView.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            payTimeView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }
        statusView.setText(order.getStatusName());
        // The adapter is rebuilt on each call, so the list always reflects the pay items of the
        // order just passed in.
        OrderPayItemAdapter adapter = new OrderPayItemAdapter(this, this,
                order.getPayItemList());
        listView.setAdapter(adapter);

        // Only a positive pay price shows the number and the mark view. Zero or a negative value
        // shows the free label instead, with the mark hidden.
        if (order.getPayPrice() > 0) {
            markView.setVisibility(View.VISIBLE);
            priceView.setText(String.valueOf(order.getPayPrice()));
        } else {
            priceView.setText("免费");
            markView.setVisibility(View.GONE);
        }
        createTimeView.setText("下单时间："
                + DateUtil.minuteFormat.format(new Date(order.getCreateTime())));
        // The pay-time text is set for every status, but it is only visible in the branches above
        // that show payTimeView.
        payTimeView.setText("支付时间："
                + DateUtil.minuteFormat.format(new Date(order.getPayTime())));
        orderIdView.setText("订单编号：" + order.getTradeNo());

        // TextUtils.isEmpty treats null as empty, so a missing phone hides the row rather than
        // printing a label with no value.
        if(TextUtils.isEmpty(order.getPhone())){
            phoneView.setVisibility(View.GONE);
        } else {
            phoneView.setVisibility(View.VISIBLE);
            phoneView.setText("联系方式：" + order.getPhone());
        }
        contactNameView.setText("联系人：" + order.getName());

        titleView.setText(order.getTitle());
    }

    /**
     * The final status is captured for the response callback. Only statuses 2 and 3 are mirrored
     * into the local order with a toast. Any other value redraws the order unchanged after the
     * server accepts it. The request uses order.getId(), not the orderId field, so an order must
     * already be loaded.
     */
    void updateOrderStatus(final int status) {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.BASE_URL + "/v1/order/update/status");
        param.setResponseClazz(ApiResponse.class);
        param.putParam("iid", interestId);
        param.putParam("rid", roleId);
        param.putParam("orderId", order.getId());
        param.putParam("status", status);
        sendRequest(new ApiRequest<ApiResponse>(param,
                new WindowResponseListener<ApiResponse>(
                        OutdoorOrderDetailActivity.this) {
                    @Override
                    public void onResponse(ApiResponse response) {
                        hideProgress();
                        if (status == 3) {
                            order.setStatus(3);
                            Toast.makeText(OutdoorOrderDetailActivity.this,
                                    "订单已关闭", Toast.LENGTH_SHORT).show();
                        } else if (status == 2) {
                            order.setStatus(2);
                            Toast.makeText(OutdoorOrderDetailActivity.this,
                                    "订单已完成", Toast.LENGTH_SHORT).show();
                        }
                        showOrder(order);
                        // This result is replaced when finish runs, because finish sets its own
                        // result together with the order extra.
                        setResult(RESULT_OK);
                    }
                }, new MyResponseErrorListener(this)));
    }

    /**
     * CheckPayResultTask runs inside doInBackground, off the main thread. Its string result is
     * compared with the InterestConstants.PageResult values in onPostExecute, on the main thread.
     */
    void runTask(final String result) {
        asyncTask = new AsyncTask<Object, Object, String>() {
            @Override
            protected String doInBackground(Object... objects) {
                CheckPayResultTask task = new CheckPayResultTask(
                        OutdoorOrderDetailActivity.this, result);
                return task.run();
            }

            @Override
            protected void onPostExecute(String s) {
                if (InterestConstants.PageResult.SUCCESS.equals(s)) {
                    // A successful check reloads the order from the server instead of setting a
                    // status locally. The screen therefore shows whatever status the server now
                    // reports.
                    loadOrderDetail(orderId, roleId, interestId);
                    setResult(RESULT_OK);
                } else if (InterestConstants.PageResult.FAIL.equals(s)) {
                    Toast.makeText(OutdoorOrderDetailActivity.this, "支付失败",
                            Toast.LENGTH_SHORT).show();
                } else if (InterestConstants.PageResult.ALIPAY_DONE.equals(s)) {
                    // This dialog asks the user to refresh the order list to see the payment
                    // state. Pressing OK closes this screen. A result matching none of the three
                    // constants does nothing.
                    DialogUtil.showDialogMsgWithOk(
                            OutdoorOrderDetailActivity.this,
                            "请在订单列表刷新支付状态",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    finish();
                                }
                            });
                }
            }
        };
        BaseUtils.executeAsyncTask(asyncTask, new Object[0]);
    }

    /**
     * Every exit path, including the 420 error and the dialog above, goes through here. It returns
     * RESULT_OK with the current order under "obj", which may be null if the detail never loaded.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("obj",this.order);
        setResult(Activity.RESULT_OK,intent);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first. The switch then handles only the two pay choices
        // and the title.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pay_ali:
                // The dialog is dismissed before the payment request starts, so it is not left
                // open behind the progress window.
                payDialog.dismiss();
                payWithAlipay();
                break;
            case R.id.pay_weixin:
                payDialog.dismiss();
                payWithWeixin();
                break;
            case R.id.tv_title:
                OutdoorOrder.toDetail(this, order);
                break;
        }
    }

    private void payWithAlipay() {
        AlipayOrderCreateParam param = new AlipayOrderCreateParam();
        param.setIid(interestId);
        param.setRid(roleId);
        param.setGid(String.valueOf(order.getId()));
        param.setChannel(OutdoorOrder.getPayChannel(order));
        // The phone is sent only when it is non-empty. The server's "orderinfo" value goes
        // straight to runTask for the check.
        if(!TextUtils.isEmpty(order.getPhone())){
            param.setPhone(order.getPhone());
        }
        param.setSession(String.valueOf(order.getId()));
        ApiRequest request = new ApiRequest<>(param,
                new WindowResponseListener<Map<String, String>>(
                        OutdoorOrderDetailActivity.this, false) {
                    @Override
                    public void onResponse(Map<String, String> stringStringMap) {
                        hideProgress();
                        String orderInfo = stringStringMap.get("orderinfo");
                        runTask(orderInfo);
                    }
                }, new MyResponseErrorListener(this));
        sendRequest(request);
    }

    /**
     * The header, holding status, countdown and title, and the footer, holding price, times, order
     * number and contact, scroll with the pay-item list. The title is underlined and clickable,
     * and leads to the order's detail.
     */
    private void initViews() {
        listView = (ListView) findViewById(R.id.listview);

        View header = getLayoutInflater().inflate(R.layout.order_detail_head,
                listView, false);
        statusView = (TextView) header.findViewById(R.id.tv_status);
        loseTimeView = (TextView) header.findViewById(R.id.tv_lose_time);
        titleView = (TextView) header.findViewById(R.id.tv_title);
        titleView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        titleView.getPaint().setAntiAlias(true);
        titleView.setOnClickListener(this);

        View footer = getLayoutInflater().inflate(R.layout.order_detail_footer,
                listView, false);
        priceView = (TextView) footer.findViewById(R.id.tv_price);
        createTimeView = (TextView) footer.findViewById(R.id.tv_create_time);
        payTimeView = (TextView) footer.findViewById(R.id.tv_pay_time);
        orderIdView = (TextView) footer.findViewById(R.id.tv_order_id);
        contactNameView = (TextView) footer.findViewById(R.id.tv_contact_name);
        phoneView = (TextView) footer.findViewById(R.id.tv_phone_num);
        markView = (TextView) footer.findViewById(R.id.tv_mark);

        listView.addHeaderView(header);
        listView.addFooterView(footer);

        orderButton1 = (TextView) findViewById(R.id.tv_order_button1);
        orderButton2 = (TextView) findViewById(R.id.tv_order_button2);
        bottomBar = findViewById(R.id.rl_bottom);



        View root = getLayoutInflater().inflate(R.layout.dialog_pay_order,null);
        root.findViewById(R.id.pay_weixin).setOnClickListener(this);
        root.findViewById(R.id.pay_ali).setOnClickListener(this);
        // The dialog is created once and reused for every pay attempt.
        payDialog = new AlertDialog.Builder(this).setView(root).create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单详情");
        setContentView(R.layout.activity_outdoor_order_detail);
        // The content stays hidden until the detail response makes it visible. initViews runs
        // before the request so that showOrder finds every view already bound.
        findViewById(R.id.content).setVisibility(View.GONE);
        initViews();
        this.orderId = getIntent().getLongExtra("id", -1);
        this.roleId = getIntent().getLongExtra("role_id", -1);
        this.interestId = getIntent().getLongExtra("intrest_id", -1);
        loadOrderDetail(orderId, roleId, interestId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the check means onPostExecute will not run, so it cannot reload or open a
        // dialog on a destroyed activity.
        if (asyncTask != null && !asyncTask.isCancelled()) {
            asyncTask.cancel(true);
        }
        // Clearing the callback stops WeixinShareManager from holding this activity after it is
        // gone.
        WeixinShareManager.getInstance().setShareCallback(null);
    }

    void share(String appId,String packageValue,String partnerId,String prepayId){

        WxPayLauncher launcher = new WxPayLauncher();
        // The activity registers as the callback before the launch, so the pay result reaches
        // onIndexChanged. The first two launcher arguments are passed as null.
        WeixinShareManager.getInstance().setShareCallback(this);
        launcher.sendPayWithKeys(null,null,appId,packageValue,partnerId,prepayId);
    }
}
