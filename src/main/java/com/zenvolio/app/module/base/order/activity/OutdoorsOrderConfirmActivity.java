/*
 * Shows the confirmation and payment screen for an outdoors order. onCreate reads type, keys and
 * remark from the intent, builds the views and requests confirmation data, which the listener
 * hands to bindOrderConfirm to fill the header, price rows and totals. The user may choose a
 * coupon through UsableCouponActivity and a pay type. The confirm button posts a pay-order request
 * whose success reaches handleOrderCreated, which launches WeChat pay or an OutdoorsAlipayTask.
 * Success and failure from either route call onPayFinished, which opens the order detail screen.
 * For WeChat, onResume also posts an OutdoorsPayCheckRunnable that reports failure while paid is
 * false.
 */
package com.zenvolio.app.module.base.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.IntCallback;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DecimalPattern;
import com.zenvolio.app.util.NumberFormatter;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.order.bean.OrderConfirm;
import com.zenvolio.app.module.base.order.bean.OrderDisplay;
import com.zenvolio.app.module.outdoors.activity.OutdoorOrderDetailActivity;
import com.zenvolio.app.module.shopping.activity.UsableCouponActivity;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.business.OrderSettleResponse;
import com.zenvolio.app.network.restful.api.request.order.OrderConfirmResponse;
import com.zenvolio.app.network.restful.api.request.order.PayOrderCreateResponse;
import com.zenvolio.app.third.wechat.WxPayLauncher;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class OutdoorsOrderConfirmActivity extends TopBarActivity implements IntCallback {

    private TextView couponDescView;
    private TextView discountView;
    private TextView needToPayView, totalPriceView;
    private int payType = 1;   // 1-支付宝  2-微信支付
    private String remark;  //订单备注
    /**
     * Zero until handleOrderCreated stores the server's id; onPayFinished does nothing while it is
     * zero.
     */
    private long orderId;
    /**
     * Set only by onIndexChanged on a success callback; OutdoorsPayCheckRunnable reads it to
     * decide whether to report failure.
     */
    boolean paid;
    /**
     * Kept so onDestroy can cancel a payment that is still running.
     */
    private AsyncTask alipayTask;
    private OrderDisplayAdapter listAdapter;
    /**
     * Package-visible for OrderDisplayAdapter; null until a confirmation response carries disp2.
     */
    List<OrderDisplay> displayItems;
    private ImageView imageView;
    private TextView titleView;              //头部标题
    private TextView startTimeView;           //头部时间
    private TextView couponCancelView;
    private View wechatLayout;
    private View alipayLayout;
    private RadioButton alipayRadio;
    private RadioButton wechatRadio;
    private Button confirmButton;
    private String keys;
    /**
     * Null means no coupon; submitOrder sends couponId only when this is set.
     */
    private OrderSettleResponse.Coupons selectedCoupon;
    private int orderType;
    /**
     * Coupon list from the confirmation response, handed to UsableCouponActivity; null before that
     * response arrives.
     */
    private ArrayList<OrderSettleResponse.Coupons> coupons;
    /**
     * Base amount from the confirmation response; a coupon is subtracted from it only for display,
     * e.g. 50.00 minus 8 shows ¥ 42.00.
     */
    private double needPay;
    /**
     * Created lazily on the first resume that needs it.
     */
    private Handler handler;
    private boolean awaitingPayResult; // 等待微信支付result

    /**
     * Both starters put the same three extras, and onCreate reads them back with type defaulting
     * to 0. Because finish always sets RESULT_OK, the caller of this variant receives RESULT_OK
     * however the screen closes through finish.
     */
    public static void startForResult(Activity activity, int type, String keys, String remark, int requestCode) {
        Intent intent = new Intent(activity, OutdoorsOrderConfirmActivity.class);
        intent.putExtra("keys", keys);
        intent.putExtra("type", type);
        intent.putExtra("remark", remark);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Context ctx, int type, String keys, String remark) {
        Intent intent = new Intent(ctx, OutdoorsOrderConfirmActivity.class);
        intent.putExtra("keys", keys);
        intent.putExtra("type", type);
        intent.putExtra("remark", remark);
        ctx.startActivity(intent);
    }

    /**
     * Creates the pay order with the same user, role, time zone and keys as the confirmation
     * request. It adds remark (empty when null), payType and, if a coupon is chosen, couponId. A
     * successful response continues in handleOrderCreated.
     */
    private void submitOrder() {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.PAY_ORDER_CREATE_URL);
        param.setResponseClazz(PayOrderCreateResponse.class);
        param.putParam("iid", userId);
        param.putParam("orderType", orderType);
        param.putParam("rid", AppApplication.getCurrentUserRole(userId).getId());
        // Raw offset in milliseconds, ignoring daylight saving; UTC+8 sends 28800000.
        param.putParam("timeZone", TimeZone.getDefault().getRawOffset());
        param.putParam("keys", keys);
        param.putParam("remark", remark == null ? "" : remark);
        param.putParam("payType", payType);
        if (selectedCoupon != null) {
            param.putParam("couponId", selectedCoupon.getId());
        }
        sendRequest(new ApiRequest(param, new OutdoorsPayCreateListener(this, this), new OutdoorsPayErrorListener(this, this)));
    }

    /**
     * Called once from onCreate; the listener passes a successful response to bindOrderConfirm.
     */
    private void loadOrderConfirm() {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.ORDER_CONFIRM_URL);
        param.setResponseClazz(OrderConfirmResponse.class);
        param.putParam("iid", userId);
        param.putParam("orderType", orderType);
        param.putParam("rid", AppApplication.getCurrentUserRole(userId).getId());
        param.putParam("timeZone", TimeZone.getDefault().getRawOffset());
        param.putParam("keys", keys);
        sendRequest(new ApiRequest(param, new OutdoorsOrderConfirmListener(this, this), new OutdoorsOrderErrorListener(this, this)));
    }

    /**
     * A fresh row view gets a new holder stored in its tag; a recycled row returns that same
     * holder.
     */
    OrderItemHolder getViewHolder(View convertView) {
        OrderItemHolder holder = (OrderItemHolder) convertView.getTag();
        if (holder == null) {
            holder = new OrderItemHolder(this, convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * A null body is ignored. The header is filled from the first disp1 entry only if the list is
     * non-empty and that entry is non-null. displayItems is replaced only when disp2 is present;
     * otherwise the earlier rows stay.
     */
    void bindOrderConfirm(OrderConfirmResponse response) {
        OrderConfirm confirm = response.getT();
        if (confirm != null) {
            needPay = confirm.getNeedPay();   // 最初应该支付金额
            // The cast throws ClassCastException if getCoupons returns a List that is not an
            // ArrayList.
            coupons = (ArrayList<OrderSettleResponse.Coupons>) confirm.getCoupons();
            if (confirm.getDisp1() != null && !confirm.getDisp1().isEmpty() && confirm.getDisp1().get(0) != null) {
                titleView.setText(confirm.getDisp1().get(0).getTitle());
                startTimeView.setText(confirm.getDisp1().get(0).getDesc1());
                Glide.with(this).load(BaseUtils.transformImageUrl(confirm.getDisp1().get(0).getImage(), 101.33f, 67.33f)).placeholder(R.color.default_img).centerCrop().into(imageView);
            }
            if (confirm.getDisp2() != null) {
                displayItems = confirm.getDisp2();
                if (listAdapter != null) {
                    // The adapter reads displayItems directly, so this notification is all the
                    // list needs to refresh.
                    listAdapter.notifyDataSetChanged();
                }
            }
            totalPriceView.setText("￥" + confirm.getTotalPrice());  // 总价格
            discountView.setText("- ￥0.00"); // Discount
            needToPayView.setText("￥" + confirm.getNeedPay()); // 需要支付的金额
            // 重新加载后默认不使用优惠券
            selectedCoupon = null;
            couponDescView.setText(getString(R.string.apply_coupon));
            couponCancelView.setVisibility(View.GONE);
        }
    }

    /**
     * orderId is stored before payment starts so that onPayFinished, reached from either route,
     * can act. payType 2 sends ret1, ret, timestamp and sign to WeChat; payType 1 passes ret to
     * Alipay; any other value starts nothing.
     */
    void handleOrderCreated(PayOrderCreateResponse response) {
        orderId = response.getOrderId();
        if (payType == 2) {
            launchWechatPay(response.getRet1(), response.getRet(), response.getTimestamp(), response.getSign());
        } else if (payType == 1) {
            payWithAlipay(response.getRet());
        }
    }

    /**
     * The activity registers as the singleton's callback before sending, so the result arrives in
     * onIndexChanged. Setting awaitingPayResult makes the next onResume post a fallback check.
     */
    private void launchWechatPay(String partnerId, String prepayId, String timestamp, String sign) {
        WxPayLauncher payRequest = new WxPayLauncher();
        WeixinShareManager.getInstance().setShareCallback(this);
        payRequest.sendPayWithKeys(null, null, partnerId, prepayId, timestamp, sign);
        // Once set, this flag is not cleared here, so each later resume posts another check.
        awaitingPayResult = true;
    }

    private void payWithAlipay(String ret) {
        // The reference is kept for cancellation in onDestroy.
        alipayTask = new OutdoorsAlipayTask(this, ret);
        BaseUtils.executeAsyncTask(alipayTask, new Object[0]);
    }

    /**
     * Progress is hidden for any index. Only 0 counts as success, marking paid before finishing;
     * any other value leaves paid false for the delayed check to report as failure.
     */
    @Override
    public void onIndexChanged(int lastIndex) {
        hideProgress();
        if (lastIndex == 0) {
            paid = true;
            onPayFinished(true);
        }
    }

    /**
     * While orderId is 0 nothing happens. Otherwise it toasts the outcome, opens the order detail
     * screen for the current role, this user and orderId, and closes with RESULT_OK.
     */
    void onPayFinished(boolean result) {
        if (orderId != 0) {
            if (result) {
                BaseUtils.showToastShort(this, "支付成功");
            } else {
                BaseUtils.showToastShort(this, "支付失败");
            }
            Intent intent = OutdoorOrderDetailActivity.createIntent(this, AppApplication.getCurrentUserRole(getInterestId()).getId(), userId, orderId);
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Must run after setContentView and before any confirmation response arrives, since
     * bindOrderConfirm writes to these views and the list adapter is created here.
     */
    private void initViews() {
        imageView = (ImageView) findViewById(R.id.ivImage);
        titleView = (TextView) findViewById(R.id.tvTitle);
        startTimeView = (TextView) findViewById(R.id.tvStartTime);
        totalPriceView = (TextView) findViewById(R.id.tvTotalPrice);
        couponDescView = (TextView) findViewById(R.id.tvCouponDesc);
        discountView = (TextView) findViewById(R.id.tvDiscount);

        needToPayView = (TextView) findViewById(R.id.tvNeedToPay);
        couponCancelView = (TextView) findViewById(R.id.couponCancelTv);

        wechatLayout = findViewById(R.id.llWxPay);
        alipayLayout = findViewById(R.id.llAliPay);
        alipayRadio = (RadioButton) findViewById(R.id.alipayRdt);
        wechatRadio = (RadioButton) findViewById(R.id.wechatRdt);

        confirmButton = (Button) findViewById(R.id.btnOrderConfirm);

        ListView listView = (ListView) findViewById(R.id.listView);
        listAdapter = new OrderDisplayAdapter(this);
        listView.setAdapter(listAdapter);
    }

    /**
     * Routes the confirm button, both pay-type rows, the coupon row and the cancel link to
     * onClick; initViews must have set these fields first.
     */
    private void bindListeners() {
        confirmButton.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        couponCancelView.setOnClickListener(this);
        findViewById(R.id.rlCoupon).setOnClickListener(this);
    }

    /**
     * Every close through finish, including the one after payment, reports RESULT_OK.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * The request code is not checked, so any RESULT_OK result is read as a coupon choice. Amounts
     * are clamped at zero: with needPay 50 and a minus price of 60, the discount reads - ￥60.00
     * and the amount due reads ¥ 0.00.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            selectedCoupon = UsableCouponActivity.getCouponFromResult(data);
            if (selectedCoupon != null) {
                couponCancelView.setVisibility(View.VISIBLE);
                couponDescView.setText(selectedCoupon.getDesc());
                discountView.setText(new StringBuilder().append("- ￥").append(NumberFormatter.format(selectedCoupon.getMinusPrice() >= 0 ? selectedCoupon.getMinusPrice() : 0, DecimalPattern.ZERO_POINT_ZERO_ZERO)).toString());
                needToPayView.setText(new StringBuilder().append("¥ ").append(NumberFormatter.format(needPay - selectedCoupon.getMinusPrice() >= 0 ? needPay - selectedCoupon.getMinusPrice() : 0, DecimalPattern.ZERO_POINT_ZERO_ZERO)).toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Request code 100 comes back through onActivityResult.
            case R.id.rlCoupon:
                UsableCouponActivity.start(this, 100, coupons);
                break;

            case R.id.couponCancelTv:
                // Clearing the coupon restores the full needPay without sending a new request.
                selectedCoupon = null;
                couponCancelView.setVisibility(View.GONE);
                couponDescView.setText(getString(R.string.apply_coupon));
                discountView.setText("- ¥ 0.00");
                needToPayView.setText("¥ " + NumberFormatter.format(needPay, DecimalPattern.ZERO_POINT_ZERO_ZERO));
                break;

            case R.id.btnOrderConfirm:
                submitOrder();
                break;

            // The pay-type rows set payType and keep the two radio buttons mutually exclusive by
            // hand.
            case R.id.llAliPay:
                payType = 1;
                alipayRadio.setChecked(true);
                wechatRadio.setChecked(false);
                break;

            case R.id.llWxPay:
                payType = 2;
                alipayRadio.setChecked(false);
                wechatRadio.setChecked(true);
                break;
        }
    }

    /**
     * Extras are read before loading, and initViews runs before loadOrderConfirm so the response
     * finds its views; listeners are attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("缴纳报名费用");

        Intent intent = getIntent();
        orderType = intent.getIntExtra("type", 0);
        remark = intent.getStringExtra("remark");
        keys = intent.getStringExtra("keys");
        setContentView(R.layout.activity_outdoors_order_confirm);
        initViews();
        loadOrderConfirm();
        bindListeners();

    }

    @Override
    protected void onDestroy() {
        // cancel(true) interrupts the payment thread, and a cancelled AsyncTask skips
        // onPostExecute, so no result reaches this destroyed activity.
        if (alipayTask != null) {
            alipayTask.cancel(true);
        }
        // Clears the callback so the WeixinShareManager singleton stops calling back into this
        // activity.
        WeixinShareManager.getInstance().setShareCallback((IntCallback) null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (awaitingPayResult) {
            if (handler == null) {
                handler = new Handler();
            }
            // After 500 ms the runnable reports failure unless onIndexChanged has marked the order
            // paid.
            handler.postDelayed(new OutdoorsPayCheckRunnable(this), 500);
        }
    }

}
