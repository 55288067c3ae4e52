/*
 * Drives the order confirmation screen. It covers four kinds of order: a single good with a chosen
 * property and count, a cart list, a mall good, and a deposit on a mall good. onCreate reads the
 * order kind and keys from the intent, builds the header and footer rows, and calls
 * loadSettleInfo. The settle listeners then fill in the prices through updatePriceViews. The OK
 * button runs submitOrder, which creates the order or its payment request. Alipay and WeChat
 * payment paths then lead to setOrderResult, the order detail screen or finish. The orderType and
 * orderId fields steer every step, and the address and coupon fields are filled by child
 * activities through onActivityResult.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.IntCallback;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DecimalPattern;
import com.zenvolio.app.util.NumberFormatter;
import com.zenvolio.app.module.shopping.activity.address.ChooseAddressActivity;
import com.zenvolio.app.module.shopping.adapter.OrderConfirmGoodsAdapter;
import com.zenvolio.app.module.shopping.util.CartNumberHelper;
import com.zenvolio.app.module.shopping.util.GoodsHelper;
import com.zenvolio.app.module.shopping.util.OrderManager;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.business.AlipayOrderCreateParam;
import com.zenvolio.app.network.restful.api.request.business.OrderCreateParam;
import com.zenvolio.app.network.restful.api.request.business.OrderSettleResponse;
import com.zenvolio.app.network.restful.api.request.business.ShopSettleParam;
import com.zenvolio.app.network.restful.api.request.business.UpdateOrderStatusParam;
import com.zenvolio.app.network.restful.api.request.business.WeixinPayOrderCreateParam;
import com.zenvolio.app.network.restful.api.request.business.address.AddressListResponse;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app.third.wechat.WxPayLauncher;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the IntCallback that WeixinShareManager calls once a WeChat payment returns, see
 * startThirdPartyPay and onIndexChanged.
 */
public class CreateOrderActivity extends TopBarActivity implements IntCallback{

    /**
     * Request codes for child activities. They share values with the REQ_ constants below but live
     * in a separate space, since only onActivityResult compares against them.
     */
    private static final int REQUEST_ADDRESS = 1;
    private static final int REQUEST_COUPON = 2;

    /**
     * Order kinds read from the "type" extra. Each value is also the settle type sent by
     * loadSettleInfo (cart 2, good 1, mall 3, deposit 4).
     */
    private static final int REQ_GOOD = 1;
    private static final int REQ_CART = 2;
    private static final int REQ_MALL_GOOD = 3;
    private static final int REQ_DEPOSIT_MALL_GOOD = 4;

    /**
     * Defaults to REQ_GOOD when the intent has no "type" extra.
     */
    private int orderType;
    private String goodId;
    private String goodProperty;
    private int goodNum;
    /**
     * couponId stays null until a coupon is picked, and the coupon-cancel click sets it back to
     * null. requestCreateOrder sends it as it stands.
     */
    private String orderListJson, couponId;
    private long singleId;
    private AsyncTask loadTask;

    OrderConfirmGoodsAdapter orderAdapter;
    /**
     * Holds the payable amount (allPrice) from the last updatePriceViews call, not the goods
     * subtotal. The coupon math in onActivityResult and the coupon-cancel reset both start from
     * it.
     */
    private double totalPrice;

    private Handler handler;
    /**
     * A decimal string. It is parsed with Long.valueOf before opening the order detail screen.
     */
    String orderId;

    /**
     * Zero means no address has been chosen yet. The OK button refuses to submit in that state
     * unless the order is a deposit order.
     */
    private long addressId;
    private String addressName, addressPhone, province,city,county,detail;

    ListView listView;
    private TextView sendToView, nameView, phoneView, addressView, totalView,
            freightView, discountView, priceView, depositLabelView,depositView;
    TextView couponView;
    CheckBox alipayCheck, weixinCheck;
    View couponPanel;
    private TextView couponCancelView;
    Button okButton ;
    ArrayList<OrderSettleResponse.Coupons> coupons;
    EditText messageEdit;
    private TextView goodsLabelView;
    private FrameLayout depositPanel, freightPanel;
    /**
     * Set by startThirdPartyPay so that onResume knows the user is coming back from the WeChat
     * payment app.
     */
    private boolean awaitingPayResult;
    String addressKey = "";
    /**
     * The loading mark shown while the settle request runs, and the order content it reveals.
     */
    private View loadingView;
    View contentPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before setContentView because the type alone decides which settle request runs at
        // the end of onCreate.
        orderType = getIntent().getIntExtra("type", REQ_GOOD);
        orderListJson = getIntent().getStringExtra("list");
        setContentView(R.layout.activity_shopping_confirm_order);

        goodId = getIntent().getStringExtra("good_id");
        goodProperty = getIntent().getStringExtra("property");
        // Missing count and id extras fall back to -1. requestSettle and requestCreateOrder only
        // send num when it is above zero.
        goodNum = getIntent().getIntExtra("num", -1);
        singleId = getIntent().getLongExtra("id", -1);
        orderId = getIntent().getStringExtra("order_id");

        loadingView = findViewById(R.id.loadingView);
        contentPanel = findViewById(R.id.contentPanel);
        // The loading mark starts hidden, and the order content is never toggled here.
        loadingView.setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.listView);

        // Header and footer are inflated apart from the activity layout and added to the ListView,
        // so their views are looked up on header and footer, not with the activity's findViewById.
        View header = inflater.inflate(R.layout.header_confirm_order, null);
        View footer = inflater.inflate(R.layout.footer_confirm_order, null);
        depositPanel = (FrameLayout) footer.findViewById(R.id.fl_deposit);
        freightPanel = (FrameLayout) footer.findViewById(R.id.fl_freight);
        depositLabelView = (TextView) footer.findViewById(R.id.tv_deposit_label);
        depositView = (TextView) footer.findViewById(R.id.tv_deposit);
        goodsLabelView = (TextView) footer.findViewById(R.id.tv_goods_label);
        sendToView = (TextView) header.findViewById(R.id.sendTv);
        nameView = (TextView) header.findViewById(R.id.nameTv);
        phoneView = (TextView) header.findViewById(R.id.phoneTv);
        addressView = (TextView) header.findViewById(R.id.addressTv);
        messageEdit = (EditText) footer.findViewById(R.id.messageEdt);
        alipayCheck = (CheckBox) footer.findViewById(R.id.alipayCb);
        weixinCheck = (CheckBox) footer.findViewById(R.id.weixinPayCb);
        couponView = (TextView) footer.findViewById(R.id.couponTv);
        couponCancelView = (TextView) footer.findViewById(R.id.couponCancelTv);
        totalView = (TextView) footer.findViewById(R.id.totalTv);
        freightView = (TextView) footer.findViewById(R.id.freightTv);
        couponCancelView.setOnClickListener(this);
        couponPanel = footer.findViewById(R.id.couponPanel);
        discountView = (TextView) footer.findViewById(R.id.discountTv);
        priceView = (TextView) footer.findViewById(R.id.priceTv);

        okButton = (Button) findViewById(R.id.okBtn);
        okButton.setOnClickListener(this);
        View headerPanel = header.findViewById(R.id.headerPanel);
        headerPanel.setOnClickListener(this);

        View alipayPanel = footer.findViewById(R.id.alipayPanel);
        alipayPanel.setOnClickListener(this);

        View weixinPayPanel = footer.findViewById(R.id.weixinPayPanel);
        weixinPayPanel.setOnClickListener(this);

        // When coupons are hidden for this interest, both the coupon chooser row and the discount
        // row are removed, so the discount never shows.
        if (CartNumberHelper.isCouponHidden(interestId)) {
            couponPanel.setVisibility(View.GONE);
            footer.findViewById(R.id.discountPanel).setVisibility(View.GONE);
        }
        // The address line stays hidden with a pick-address prompt until setAddress fills it.
        addressView.setVisibility(View.GONE);
        sendToView.setText(getString(R.string.select_picking_address));

        alipayCheck.setOnCheckedChangeListener(new OrderCheckedChangeListener(this));
        weixinCheck.setOnCheckedChangeListener(new CreateOrderCheckedListener(this));

        // Header and footer must be added before an adapter is set on the ListView. No adapter is
        // set in onCreate.
        listView.addHeaderView(header);
        listView.addFooterView(footer);

        loadSettleInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from the payment app
        if (awaitingPayResult) {
            handler = new Handler();
            handler.postDelayed(new CreateOrderRefreshTask(this), 500L);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.okBtn:
                // Address check comes first. A deposit order skips it because such orders never
                // open the address chooser (see the headerPanel case).
                if (addressId == 0 && orderType != REQ_DEPOSIT_MALL_GOOD) {
                    Toast.makeText(this, getString(R.string.picking_address_alert), Toast.LENGTH_SHORT).show();
                } else
                if (alipayCheck.isChecked() || weixinCheck.isChecked()){
                    submitOrder();
                } else {
                    Toast.makeText(this, getString(R.string.payment_alert), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.alipayPanel:
                // The panel only ever ticks its box, never clears it. The checked-change listeners
                // set in onCreate react to the resulting change.
                if (!alipayCheck.isChecked()) {
                    alipayCheck.performClick();
                }
                break;
            case R.id.weixinPayPanel:
                if (!weixinCheck.isChecked()) {
                    weixinCheck.performClick();
                }
                break;
            case R.id.headerPanel:
                // Deposit orders keep their address fixed, so tapping the header does nothing for
                // them.
                if (orderType != REQ_DEPOSIT_MALL_GOOD)
                ChooseAddressActivity.start(this, REQUEST_ADDRESS, addressId, addressKey);
                break;
            case R.id.couponPanel:
                // Passes 2, which equals REQUEST_COUPON, so the chosen coupon comes back through
                // that case of onActivityResult.
                UsableCouponActivity.start(this, 2, coupons);
                break;
            case R.id.couponCancelTv:
                // Dropping the coupon resets the discount to zero and shows the stored payable
                // amount again as the price.
                couponId = null;
                couponCancelView.setVisibility(View.GONE);
                couponView.setText(getString(R.string.apply_coupon));
                discountView.setText("-¥ 0.00");
                priceView.setText("¥ " + NumberFormatter.format(totalPrice, DecimalPattern.ZERO_POINT_ZERO_ZERO));
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ADDRESS:
                if (resultCode == RESULT_OK) {
                    // Only a RESULT_OK reply carries an address. Cancelling the chooser keeps the
                    // previous address and addressId.
                    AddressListResponse.Address address = ChooseAddressActivity.getAddress(data);
                    setAddress(address.getId(), address.getName(),
                            address.getMobile(),
                            address.getAddress());
                }
                break;
            case REQUEST_COUPON:
                if (resultCode == RESULT_OK) {
                    OrderSettleResponse.Coupons coupon = UsableCouponActivity.getCouponFromResult(data);
                    couponId = String.valueOf(coupon.getId());
                    couponCancelView.setVisibility(View.VISIBLE);
                    couponView.setText("("+coupon.getName()+")");
                    // The shown discount is capped at the payable amount and the price is floored
                    // at zero. For example, with totalPrice 30 and a coupon worth 50, the screen
                    // shows "-¥ 30.00" and "¥ 0.00". With a coupon worth 10, it shows "-¥ 10.00"
                    // and "¥ 20.00".
                    discountView.setText("-¥ " + NumberFormatter.format(coupon.getMinusPrice() <= totalPrice ? coupon.getMinusPrice() : totalPrice,
                            DecimalPattern.ZERO_POINT_ZERO_ZERO));
                    priceView.setText("¥ " + NumberFormatter.format(totalPrice -coupon.getMinusPrice() >=0d ? totalPrice -coupon.getMinusPrice():0d,
                            DecimalPattern.ZERO_POINT_ZERO_ZERO));
                }
                break;
        }
    }

    /**
     * Sends status 10 for the current orderId under the current user role. Its outcome is handled
     * by UpdateOrderStatusListener and UpdateOrderErrorListener.
     */
    final void cancelOrder() {
        UpdateOrderStatusParam param = new UpdateOrderStatusParam();
        UserRole role = AppApplication.getCurrentUserRole(interestId);
        param.setIid(role.getInterestId());
        param.setRid(role.getId());
        param.setId(orderId);
        param.setStatus(10);
        sendRequest(new ApiRequest(param, new UpdateOrderStatusListener(this,this), new UpdateOrderErrorListener(this,this)));
    }

    @Override
    protected void onDestroy() {
        // Drops the pending refresh, cancels any running AlipayTask and clears the WeChat callback
        // set in startThirdPartyPay, so none of them call back into a destroyed activity.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (loadTask != null)
            loadTask.cancel(true);
        WeixinShareManager.getInstance().setShareCallback(null);
        super.onDestroy();
    }

    /**
     * Lowers the waiting-payment count before leaving. Deposit orders finish without opening the
     * detail screen. Other orders need orderId to hold a decimal long, or Long.valueOf throws
     * NumberFormatException.
     */
    final void goToOrderDetailAfterPay() {
        OrderManager.decreaseWaitPayCount();
        if (orderType != REQ_DEPOSIT_MALL_GOOD) {
            startActivity(OrderDetailActivity.newIntent(
                    this,
                    AppApplication.getCurrentUserRole(interestId).getInterestId(),
                    AppApplication.getCurrentUserRole(interestId).getId(),
                    Long.valueOf(orderId)));
        }
        finish();
    }

    /**
     * Same exit as goToOrderDetailAfterPay, but the waiting-payment count is left unchanged.
     */
    final void jumpToOrderDetail() {
        if (orderType != REQ_DEPOSIT_MALL_GOOD)
            startActivity(OrderDetailActivity.newIntent(this,
                    AppApplication.getCurrentUserRole(interestId).getInterestId(),
                    AppApplication.getCurrentUserRole(interestId).getId(),
                    Long.valueOf(orderId)));
        finish();
    }

    /**
     * Returns result code 100 with the order id to the caller. The activity is not finished here.
     */
    final void setOrderResult() {
        Intent i = new Intent();
        i.putExtra("order_id", orderId);
        setResult(100, i);
    }

    /**
     * Builds an intent for paying a deposit on an existing order. The id is stored as a string
     * because onCreate reads "order_id" with getStringExtra.
     */
    public static Intent buildOrderIntent(Activity activity, long orderId) {
        Intent intent = new Intent(activity, CreateOrderActivity.class);
        intent.putExtra("type", REQ_DEPOSIT_MALL_GOOD);
        intent.putExtra("order_id", String.valueOf(orderId));
        return intent;
    }

    /**
     * Uses the orderType passed in, not the field. Value 5 has no named constant here: it shows
     * freight and deposit together and prints the deposit with a minus sign. Deposit orders hide
     * freight and print the deposit without a sign. All other kinds hide the deposit row. In every
     * case allPrice becomes the stored totalPrice used by the coupon math.
     */
    final void updatePriceViews(double totalPrice, double freightFee,
                                double discount, double allPrice, double deposit, int orderType) {
        // 如果是线上商场的定金
        if (orderType == REQ_DEPOSIT_MALL_GOOD) {
            freightPanel.setVisibility(View.GONE);
            depositPanel.setVisibility(View.VISIBLE);
            goodsLabelView.setText("当前售价");
            setTitle(getString(R.string.affirm_order));
            okButton.setText("提交订单");
            depositLabelView.setText("定金");
            depositView.setText("¥ " + NumberFormatter.format(deposit, DecimalPattern.ZERO_POINT_ZERO_ZERO));
        } else if (orderType == 5) {
            freightPanel.setVisibility(View.VISIBLE);
            depositPanel.setVisibility(View.VISIBLE);
            goodsLabelView.setText("当前售价");
            setTitle("支付尾款");
            okButton.setText("立即支付");
            depositLabelView.setText("已付定金");
            depositView.setText("-¥ " + NumberFormatter.format(deposit, DecimalPattern.ZERO_POINT_ZERO_ZERO));
        } else {
            freightPanel.setVisibility(View.VISIBLE);
            depositPanel.setVisibility(View.GONE);
            goodsLabelView.setText("商品总价");
            setTitle(getString(R.string.affirm_order));
            okButton.setText("提交订单");
        }
        totalView.setText("¥ " + NumberFormatter.format(totalPrice, DecimalPattern.ZERO_POINT_ZERO_ZERO));
        freightView.setText("+¥ " + NumberFormatter.format(freightFee, DecimalPattern.ZERO_POINT_ZERO_ZERO));
        discountView.setText("-¥ " + NumberFormatter.format(discount, DecimalPattern.ZERO_POINT_ZERO_ZERO));
        this.totalPrice = allPrice;
        priceView.setText("¥ " + NumberFormatter.format(allPrice, DecimalPattern.ZERO_POINT_ZERO_ZERO));
    }

    void setAddress(long id, String name, String mobile, String address) {
        this.addressId = id;
        sendToView.setText(getString(R.string.send_to));
        // With neither name nor phone, the address is shown as plain text in the name line, and it
        // becomes detail with empty province, city and county.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(mobile)) {
            addressName = addressPhone = "";
            addressView.setVisibility(View.GONE);
            nameView.setText(address);
            phoneView.setVisibility(View.GONE);
            this.province = "";
            this.city = "";
            this.county = "";
            this.detail = address;
        } else {
            addressName = name;
            addressPhone = mobile;
            addressView.setVisibility(View.VISIBLE);
            nameView.setText(name);
            phoneView.setVisibility(View.VISIBLE);
            phoneView.setText(mobile);

            StringBuilder sb = new StringBuilder();
            String province = null, city = null, county = null, detail = null;
            try {
                // Otherwise the address is expected as JSON holding province, city, county and
                // detail. For example, province "A", city "B", county "C", detail "D 5" display as
                // "ABCD 5", with no separators.
                JSONObject addressObj = new JSONObject(address);
                province = addressObj.getString("province");
                city = addressObj.getString("city");
                county = addressObj.getString("county");
                detail = addressObj.getString("detail");

                sb.append(province);
                sb.append(city);
                sb.append(county);
                sb.append(detail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.province = province;
            this.city = city;
            this.county = county;
            this.detail = detail;
            addressView.setText(sb);
        }
    }

    /**
     * Opens a mall-good order. The long id is what the settle request uses, and submitOrder sends
     * goodId and id joined by a comma.
     */
    public static void launchSingleGoods(Activity activity, int request, String goodId, long id) {
        Intent intent = new Intent(activity, CreateOrderActivity.class);
        intent.putExtra("type", REQ_MALL_GOOD);
        intent.putExtra("good_id", goodId);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, request);
    }

    /**
     * num is sent to the server only when it is above zero.
     */
    public static void launchWithProperty(Activity activity, int request, String goodId, String property, int num) {
        Intent intent = new Intent(activity, CreateOrderActivity.class);
        intent.putExtra("type", REQ_GOOD);
        intent.putExtra("good_id", goodId);
        intent.putExtra("property", property);
        intent.putExtra("num", num);
        activity.startActivityForResult(intent, request);
    }

    /**
     * The cart's JSON list is passed through unchanged and used as the key for both the settle and
     * create requests.
     */
    public static void launchFromCart(Fragment fragment, int request, String jsonList) {
        Intent intent = new Intent(fragment.getActivity(), CreateOrderActivity.class);
        intent.putExtra("list", jsonList);
        intent.putExtra("type", REQ_CART);
        fragment.startActivityForResult(intent, request);
    }

    /**
     * Fills the settle parameters from the current user role plus the given key and type. Property
     * and num are left unset when empty or not positive.
     */
    private void requestSettle(String goodId, int type, String property, int num) {
        ShopSettleParam param = new ShopSettleParam();
        UserRole role = AppApplication.getCurrentUserRole(interestId);
        param.setIid(role.getInterestId());
        param.setRid(role.getId());
        param.setKey(goodId);
        param.setType(type);
        if (!TextUtils.isEmpty(property))
            param.setProperty(property);
        if (num > 0)
            param.setNum(num);
        sendRequest(new ApiRequest(param, new CreateOrderSettleListener(this, this), new CreateOrderSettleErrorListener(this,this)));
    }

    /**
     * The order id is used as both the gid and the session value. The phone comes from the chosen
     * address, so it is null or empty when no named address was picked.
     */
    final void requestAlipayOrder(String orderId, String message) {
        AlipayOrderCreateParam param = new AlipayOrderCreateParam();
        param.setIid(AppApplication.getCurrentUserRole(interestId).getInterestId());
        param.setRid(AppApplication.getCurrentUserRole(interestId).getId());
        param.setGid(orderId);
        param.setPhone(addressPhone);
        param.setMessage(message);
        param.setSession(orderId);
        sendRequest(new ApiRequest(param, new AlipayOrderCreateListener(this, this, false), new AlipayOrderCreateErrorListener(this,this)));
    }

    /**
     * Each call stamps the rid key with the current time in milliseconds, so two taps on OK
     * produce two different keys. Name and phone are left out when empty. The address parts are
     * sent as setAddress stored them, possibly empty or null.
     */
    private void requestCreateOrder(String goodId, String message, int type, String property, int num) {
        UserRole role = AppApplication.getCurrentUserRole(interestId);
        long currentRid = role.getId();
        OrderCreateParam param = new OrderCreateParam();
        param.setIid(role.getInterestId());
        param.setRid(currentRid);
        param.setKey(goodId);
        if (!TextUtils.isEmpty(addressName))
            param.setName(addressName);
        if (!TextUtils.isEmpty(addressPhone))
            param.setPhone(addressPhone);
        param.setAddress(this.province, this.city, this.county, this.detail);
        param.setRemark(message);
        param.setCouponId(couponId);
        param.setRidKey(currentRid, System.currentTimeMillis());
        param.setType(type);
        if (!TextUtils.isEmpty(property))
            param.setProperty(property);

        if (num > 0)
            param.setNum(num);
        sendRequest(new ApiRequest(param, new CreateOrderCreateListener(this, this, false), new CreateOrderCreateErrorListener(this,this)));
    }
    /**
     * Registers this activity as the WeChat callback before launching payment, so the result
     * reaches onIndexChanged. The flag is raised after the launch call so that onResume schedules
     * a refresh.
     */
    void startThirdPartyPay(String appId, String partnerId, String prepayId, String sign) {
        WxPayLauncher launcher = new WxPayLauncher();
        WeixinShareManager.getInstance().setShareCallback(this);
        launcher.sendPayWithKeys(null, null, appId, partnerId, prepayId, sign);
        awaitingPayResult = true;
    }
    /**
     * 创建微信订单
     * @param gid 订单号
     * @param message 订单留言
     */
    final void requestWeixinOrder(String gid, String message) {
        WeixinPayOrderCreateParam param = new WeixinPayOrderCreateParam();
        UserRole role = AppApplication.getCurrentUserRole(interestId);
        param.setIid(role.getInterestId());
        param.setRid(role.getId());
        param.setGid(gid);
        param.setPhone(addressPhone);
        param.setMessage(message);
        // As with Alipay, the order id doubles as the session value.
        param.setSession(gid);
        sendRequest(new ApiRequest(param, new PayOrderResponseListener(this, this, false), new CreateOrderErrorListener(this,this)));
    }

    final void alipay(String orderStr) {
        // Keeps the task in loadTask so onDestroy can cancel it.
        BaseUtils.executeAsyncTask(loadTask = new AlipayTask(this, orderStr), new Object[0]);
    }

    private void loadSettleInfo() {
        if (orderType == REQ_CART) {
            requestSettle(orderListJson, 2, null, -1);
        } else if (orderType == REQ_GOOD) {
            // Any exception from parseGoodsId is swallowed. No settle request is sent and the
            // prices stay empty.
            try {
                requestSettle(String.valueOf(GoodsHelper.parseGoodsId(goodId)), 1, goodProperty, goodNum);
            } catch (Exception e) {
            }
        } else if (orderType == REQ_MALL_GOOD) {
            // Mall-good and deposit settles also swallow any exception, leaving the price rows
            // unset.
            try {
                requestSettle(String.valueOf(singleId), 3, null, -1);
            } catch (Exception e) {
            }
        } else if (orderType == REQ_DEPOSIT_MALL_GOOD) {
            try {
                requestSettle(orderId, 4, null, -1);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Deposit orders already exist, so they skip creation and go straight to the payment request
     * chosen by the ticked box. The other kinds create the order with the note typed in the
     * message box.
     */
    private void submitOrder() {
        if (orderType == REQ_CART) {
            requestCreateOrder(orderListJson, messageEdit.getText().toString(), 2, null, -1);
        } else if (orderType == REQ_GOOD) {
            requestCreateOrder(goodId, messageEdit.getText().toString(), 1, goodProperty, goodNum);
        } else if (orderType == REQ_MALL_GOOD) {
            // For example, goodId "g7" and singleId 12 give the key "g7,12".
            requestCreateOrder(goodId + "," + singleId, messageEdit.getText().toString(), 3, null, -1);
        } else if (orderType == REQ_DEPOSIT_MALL_GOOD) {
            if (alipayCheck.isChecked())
                requestAlipayOrder(orderId, messageEdit.getText().toString());
            else
                requestWeixinOrder(orderId, messageEdit.getText().toString());
        }
    }

    /**
     * Called with the WeChat payment result. The loading mark is hidden for any value. Only 0
     * marks the order paid and sets the result for the caller, and the activity stays open.
     */
    @Override
    public void onIndexChanged(int intCallback) {
        hideLoading();
        if (intCallback == 0) {
            paid = true;
            setOrderResult();
        }
    }

    /**
     * Raised only in onIndexChanged.
     */
    boolean paid;

}
