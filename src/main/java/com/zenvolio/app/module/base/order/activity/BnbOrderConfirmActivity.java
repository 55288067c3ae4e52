/*
 * Runs the booking confirmation screen for either a room (type 1) or a package (type 2). onCreate
 * reads the extras put by launchRoomOrder or launchPackageOrder, builds the quantity options,
 * wires the views and requests a quote from the order-confirm endpoint. showOrderInfo fills prices
 * and the coupon list from a quote, while the wheel, the coupon picker and the pay-method rows
 * change selectedNumber, selectedCoupon and payType. submitOrder sends these to the pay-order
 * endpoint, and handlePayOrderCreated keeps orderId and starts WeChat or Alipay payment.
 * showPayResult reports the outcome, opens the order detail and closes this screen, but only once
 * orderId is non-zero.
 */
package com.zenvolio.app.module.base.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.IntCallback;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.order.bean.OrderConfirm;
import com.zenvolio.app.module.outdoors.activity.OutdoorOrderDetailActivity;
import com.zenvolio.app.module.shopping.activity.UsableCouponActivity;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.business.OrderSettleResponse.Coupons;
import com.zenvolio.app.network.restful.api.request.order.OrderConfirmResponse;
import com.zenvolio.app.network.restful.api.request.order.PayOrderCreateResponse;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app.third.wechat.WxPayLauncher;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DecimalPattern;
import com.zenvolio.app.util.NumberFormatter;
import com.zenvolio.app.view.wheels.adapter.WheelTextAdapter;
import com.zenvolio.app.view.wheels.wheel.WheelView;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

import org.json.JSONObject;

/** 
 * 民宿订单确认界面（房间或套餐），支持微信支付和支付宝支付
 * 
 * Sample:
 * launchRoomOrder(Context context, long roomId, long checkIn, long checkOut, int selectedNumber, int availableNumber)
 * launchPackageOrder(Context context, long packageId, long checkIn, int selectedNumber, int availableNumber)
 */
public class BnbOrderConfirmActivity extends TopBarActivity implements IntCallback {
	// common
	private int orderType;
	/**
	 * These values come from the launch intent and default to 0 when absent, so checkOutDate stays
	 * 0 for packages.
	 */
	private long checkInDate, checkOutDate, roomId, packageId;
	private TextView dateInfoText, numberText, totalPriceText, couponDescText, discountText, needToPayText, couponCancelText, payMentionText;
	private EditText phoneEdit, nameEdit;
	// 2: 微信支付, 1: 支付宝
	private int payType = 2;
	private Button numberConfirmButton, numberCancelButton, orderConfirmButton;
	private View wxPayLayout, aliPayLayout;
	private View aliPayArrow, wxPayArrow;

	/**
	 * Panel holding the quantity wheel; taps on the root layout and on most other controls hide
	 * it.
	 */
	View numberSelectLayout;  
    private WheelView numberWheel;
    private int selectedNumber;
    private String[] numberOptions;
    /**
     * Appended to each quantity label, for example " 间" for rooms; it stays empty when the type
     * extra is neither 1 nor 2.
     */
    private String unitSuffix = "";

    /**
     * Replaced by each quote that showOrderInfo applies, and handed to the coupon picker.
     */
    private ArrayList<Coupons> coupons;
    private Coupons selectedCoupon;
    /**
     * Amount due before any coupon, taken from the latest quote; coupon discounts are subtracted
     * only for display and never stored here.
     */
    private double needToPay;

    // select coupon
    private static final int SELECT_COUPON = 100;
    
    // pay
    private long orderId;
	/**
	 * Kept so that onDestroy can cancel a running Alipay task.
	 */
	private AsyncTask payTask;
	/**
	 * Set once the WeChat pay request has been sent; from then on, every return to the screen
	 * schedules a status check in onResume.
	 */
	private boolean paymentStarted;
	private Handler handler;

	/**
	 * Set only when the WeChat callback reports status 0.
	 */
	boolean paySucceeded;

	/**
	 * Receives the result through the callback registered in payByThirdParty. Status 0 counts as
	 * paid and leads to showPayResult(true); any other value only hides the progress indicator.
	 */
	@Override
	public void onIndexChanged(int status) {
		hideProgress();
		if (status == 0) {
			paySucceeded = true;
			showPayResult(true);
		}
	}

	/**
	 * Any RESULT_OK is read as a coupon pick. The due amount is recomputed from the stored
	 * needToPay, so picking a second coupon replaces the first discount instead of stacking on it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(resultCode) {
		case Activity.RESULT_OK:
			selectedCoupon = UsableCouponActivity.getCouponFromResult(data);
			if (selectedCoupon != null) {
				couponCancelText.setVisibility(View.VISIBLE);
				couponDescText.setText(selectedCoupon.getDesc());
				// A negative discount is displayed as 0.
				double minusPrice = selectedCoupon.getMinusPrice() >= 0 ? selectedCoupon.getMinusPrice() : 0 ;
				discountText.setText("- ￥" + NumberFormatter.format(minusPrice, DecimalPattern.ZERO_POINT_ZERO_ZERO));

				// The due amount is clamped at 0: with needToPay 100, a discount of 30 shows 70.00
				// and a discount of 120 shows 0.00.
				double m = needToPay - selectedCoupon.getMinusPrice() >= 0 ? needToPay - selectedCoupon.getMinusPrice() : 0;
				needToPayText.setText("¥ " + NumberFormatter.format(m, DecimalPattern.ZERO_POINT_ZERO_ZERO));

			}
			break;
		default:
			break;
		}
	}

	/**
	 * Handles every click registered in bindClickListeners; most branches also hide the quantity
	 * panel.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.layout:
			numberSelectLayout.setVisibility(View.GONE);
			break;
		case R.id.rlNumberSelect:
			if (numberSelectLayout.getVisibility()==View.VISIBLE) {
				numberSelectLayout.setVisibility(View.GONE);
			}else {
				numberSelectLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.rlCoupon:
			UsableCouponActivity.start(this, SELECT_COUPON, coupons);
			break;
		// Removing the coupon shows the undiscounted needToPay again.
		case R.id.couponCancelTv:
			selectedCoupon = null;
			couponCancelText.setVisibility(View.GONE);
			couponDescText.setText(getString(R.string.apply_coupon));
			discountText.setText("- ¥ 0.00");
			needToPayText.setText("¥ " + NumberFormatter.format(needToPay, DecimalPattern.ZERO_POINT_ZERO_ZERO));
			break;
		case R.id.rlWxPay:
			numberSelectLayout.setVisibility(View.GONE);
			payType = 2;
			aliPayArrow.setVisibility(View.GONE);
			wxPayArrow.setVisibility(View.VISIBLE);
			break;
		case R.id.rlAlyPay:
			numberSelectLayout.setVisibility(View.GONE);
			payType = 1;
			aliPayArrow.setVisibility(View.VISIBLE);
			wxPayArrow.setVisibility(View.GONE);
			break;
		case R.id.btnOrderConfirm:
			numberSelectLayout.setVisibility(View.GONE);
			submitOrder();
			break;
		case R.id.btnNumberCancel:
			numberSelectLayout.setVisibility(View.GONE);
			break;
		// Wheel items are 0-based and quantities 1-based, so item 2 means 3 and shows
		// numberOptions[2], such as "3 间". A new quote is requested only when the quantity
		// actually changes, and applying that quote through showOrderInfo clears any chosen
		// coupon.
		case R.id.btnNumberConfirm:
			if (selectedNumber != numberWheel.getCurrentItem() + 1) {
				selectedNumber = numberWheel.getCurrentItem() + 1;
				loadOrderConfirm();
				numberText.setText(numberOptions[numberWheel.getCurrentItem()]);
			}
			numberSelectLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * The order of steps matters: numberOptions must exist before initViews, whose
	 * setupNumberWheel builds the wheel from it, and the views must exist before
	 * bindClickListeners attaches to them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bnb_order_confirm);
		setTopBarTitle("确认订单");
		Intent intent = getIntent();
		orderType = intent.getIntExtra("type", 0);

		checkInDate = intent.getLongExtra("checkIn", 0);
		checkOutDate = intent.getLongExtra("checkOut", 0);

		// 1: 房间, 2: 套餐
		if (orderType == 1) {
			unitSuffix = " 间";
			roomId = intent.getLongExtra("roomId", 0);
		} else if (orderType == 2) {
			unitSuffix = " 份";
			packageId = intent.getLongExtra("packageId", 0);
		}
		selectedNumber = intent.getIntExtra("selectedNumber", 1);
		int availableNumber = intent.getIntExtra("availableNumber", 1);
		// There is one option per available unit: availableNumber 3 for a room yields "1 间", "2
		// 间", "3 间".
		int numberOptionLength = availableNumber;
		numberOptions = new String[numberOptionLength];
		for (int i = 0; i < numberOptions.length; i++) {
			numberOptions[i] = i + 1 + unitSuffix;
		}
		initViews();
		bindClickListeners();
		loadOrderConfirm();
	}

	/**
	 * Cancels the Alipay task and clears the WeChat callback, so the manager no longer refers to
	 * this activity after it is destroyed.
	 */
	@Override
	protected void onDestroy() {
		if (payTask != null) {
			payTask.cancel(true);
		}
		WeixinShareManager.getInstance().setShareCallback(null);
		super.onDestroy();
	}

	/**
	 * Once WeChat payment has started, each return to the screen posts BnbOrderCheckRunnable 500
	 * ms later; the Handler is created on first use and reused afterwards.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(paymentStarted){
			if(handler==null){
				handler = new Handler();
			}
			handler.postDelayed(new BnbOrderCheckRunnable(this), 500);
		}
	}
	
	/**
	 * The two edit fields get touch listeners rather than click handling. The coupon row, the
	 * quantity row and the root layout are looked up here because no field holds them.
	 */
	private void bindClickListeners() {
		numberCancelButton.setOnClickListener(this);
		numberConfirmButton.setOnClickListener(this);
		orderConfirmButton.setOnClickListener(this);
		wxPayLayout.setOnClickListener(this);
		aliPayLayout.setOnClickListener(this);
		couponCancelText.setOnClickListener(this);
		findViewById(R.id.rlCoupon).setOnClickListener(this);
		findViewById(R.id.rlNumberSelect).setOnClickListener(this);
		findViewById(R.id.layout).setOnClickListener(this);
		phoneEdit.setOnTouchListener(new BnbTouchHideListener(this));
		nameEdit.setOnTouchListener(new BnbTouchHideOtherListener(this));
	}

	/**
	 * numberText shows selectedNumber with its suffix even when it is larger than the number of
	 * wheel options.
	 */
	private void initViews() {
		dateInfoText = (TextView) findViewById(R.id.tvDateInfo);
		numberText = (TextView) findViewById(R.id.tvNumber);
		phoneEdit = (EditText) findViewById(R.id.etPhoneNumber);
		nameEdit = (EditText) findViewById(R.id.etUserName);
		totalPriceText = (TextView) findViewById(R.id.tvTotalPrice);
		couponDescText = (TextView) findViewById(R.id.tvCouponDesc);
		discountText = (TextView) findViewById(R.id.tvDiscount);
		needToPayText = (TextView) findViewById(R.id.tvNeedToPay);
		couponCancelText = (TextView) findViewById(R.id.couponCancelTv);
		wxPayLayout = findViewById(R.id.rlWxPay);
		aliPayLayout = findViewById(R.id.rlAlyPay);
		aliPayArrow = findViewById(R.id.ivArrowAliPay);
		wxPayArrow = findViewById(R.id.ivArrowWxPay);
		payMentionText = (TextView) findViewById(R.id.tvPayMention);
		orderConfirmButton = (Button) findViewById(R.id.btnOrderConfirm);
		
		numberSelectLayout = findViewById(R.id.llNumberSelect);

        numberConfirmButton = (Button) findViewById(R.id.btnNumberConfirm);
        numberCancelButton = (Button) findViewById(R.id.btnNumberCancel);
        numberWheel = (WheelView) findViewById(R.id.wheelView);
        
        setupNumberWheel();

		numberText.setText(selectedNumber + unitSuffix);
	}

	/**
	 * Shows numberOptions with transparent divider lines and starts at selectedNumber minus one,
	 * clamped to the option range; for example, selectedNumber 5 with 3 options starts at item 2.
	 */
	private void setupNumberWheel() {
        WheelTextAdapter numberAdapter = new WheelTextAdapter(this, numberOptions);

        numberWheel.setViewAdapter(numberAdapter);
        numberWheel.setDrawShadows(false);
        float alpha = 1f;
        int color = getResources().getColor(R.color.transparent);
        numberWheel.setLineStyle(0, color, alpha);

        numberAdapter.setTextSize((float) getResources().getDimensionPixelSize(R.dimen.new_text_size_medium_plus));
        numberAdapter.setItemHeight(getResources().getDimensionPixelSize(R.dimen.number_selector_line_height));
        numberAdapter.setTextColor(getResources().getColor(R.color.new_black));

        numberWheel.setWheelBackground(R.color.gray_bg_98);
        int index = selectedNumber - 1;
        if (index < 0) {
        	index = 0;
        }
        if (index > numberOptions.length - 1) {
        	index = numberOptions.length - 1;
        } 

        numberWheel.setCurrentItem(index);
    }

	/**
	 * Puts no checkOut extra, so onCreate reads 0 for it.
	 */
	public static void launchPackageOrder(Context context, long packageId, long checkIn, int selectedNumber, int availableNumber) {
		Intent intent = new Intent(context, BnbOrderConfirmActivity.class);
		intent.putExtra("packageId", packageId);
		intent.putExtra("checkIn", checkIn);
		intent.putExtra("type", 2);
		intent.putExtra("selectedNumber", selectedNumber);
		intent.putExtra("availableNumber", availableNumber);
        context.startActivity(intent);
	}

	public static void launchRoomOrder(Context context, long roomId, long checkIn, long checkOut, int selectedNumber, int availableNumber) {
		Intent intent = new Intent(context, BnbOrderConfirmActivity.class);
		intent.putExtra("roomId", roomId);
		intent.putExtra("checkIn", checkIn);
		intent.putExtra("checkOut", checkOut);
		intent.putExtra("type", 1);
		intent.putExtra("selectedNumber", selectedNumber);
		intent.putExtra("availableNumber", availableNumber);
        context.startActivity(intent);
	}

	/**
	 * Applies a quote: stores needToPay and coupons, shows the first disp1 title when one is
	 * present, and resets any chosen coupon and its discount so the display matches the new
	 * amount. A null quote body changes nothing.
	 */
	void showOrderInfo(OrderConfirmResponse response) {
		OrderConfirm confirm = response.getT();
		if (confirm != null) {
			needToPay = confirm.getNeedPay();
			coupons = (ArrayList<Coupons>) confirm.getCoupons();
			if(confirm.getDisp1() != null && !confirm.getDisp1().isEmpty() && confirm.getDisp1().get(0) != null) {
				dateInfoText.setText(confirm.getDisp1().get(0).getTitle());
			}
			totalPriceText.setText("￥"+confirm.getTotalPrice());
			discountText.setText("- ￥0.00");
			needToPayText.setText("￥"+confirm.getNeedPay());
			payMentionText.setText(confirm.getRemark());
			selectedCoupon = null;
			couponDescText.setText(getString(R.string.apply_coupon));
			couponCancelText.setVisibility(View.GONE);
		}
	}
	
	/**
	 * orderId is stored before branching so that showPayResult can use it. payType 2 sends ret1
	 * and ret to WeChat as partner and prepay ids; payType 1 hands ret to the Alipay task as its
	 * order string.
	 */
	void handlePayOrderCreated(PayOrderCreateResponse response) {
		orderId = response.getOrderId();
		if (payType == 2) {
			payByThirdParty(response.getRet1(), response.getRet(), response.getTimestamp(), response.getSign());
		} else if (payType == 1) {
			startPayTask(response.getRet());
		}
	}

	/**
	 * Registers this activity as the callback before sending the request, then sets paymentStarted
	 * so that onResume starts checking.
	 */
	private void payByThirdParty(String partnerId, String prepayId, String timestamp, String sign) {
        WxPayLauncher launcher = new WxPayLauncher();
        WeixinShareManager.getInstance().setShareCallback(this);
        launcher.sendPayWithKeys(null, null, partnerId, prepayId, timestamp, sign);
        paymentStarted = true;
	}
	
	private void startPayTask(String orderString) {
		payTask = new BnbAlipayTask(this, orderString);
		BaseUtils.executeAsyncTask(payTask, new Object[0]);
	}

	/**
	 * Shows a success or failure toast; in both cases it then opens the order detail for orderId
	 * and finishes this screen.
	 */
	void showPayResult(boolean paySuccess) {
		if (orderId != 0) {
			if (paySuccess) {
				BaseUtils.showToastShort(this, "支付成功");
			} else {
				BaseUtils.showToastShort(this, "支付失败");
			}
			startActivity(OutdoorOrderDetailActivity.createIntent(this, AppApplication.getCurrentUserRole(getInterestId()).getId(), userId, orderId));
			finish();
		}
	}

	/**
	 * Requests a quote for the current type, quantity and dates. property is a JSON string with
	 * checkInDate and, for rooms only, checkOutDate; keys carries roomId or packageId, and for any
	 * other type no keys value is sent.
	 */
	private void loadOrderConfirm() {
		ApiParam param = new ApiParam();
		param.setUrl(ApiUrls.orderConfirmUrl);
		param.setResponseClazz(OrderConfirmResponse.class);
		param.putParam("iid", userId);
		param.putParam("orderType", orderType);
		param.putParam("rid", AppApplication.getCurrentUserRole(userId).getId());
		try {
			JSONObject property = new JSONObject();
			property.put("checkInDate", checkInDate);
			if (orderType == 1) {
				property.put("checkOutDate", checkOutDate);
			}
			param.putParam("property", property.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		param.putParam("num", selectedNumber);
		switch (orderType) {
			case 1:
				param.putParam("keys", roomId);
				break;
			case 2:
				param.putParam("keys", packageId);
				break;
		}
		sendRequest(new ApiRequest(param, new BnbOrderConfirmListener(this, this), new BnbOrderErrorListener(this, this)));
	}

	/**
	 * Requires a non-empty phone and name. It then sends the same order fields as the quote plus
	 * the contact details, payType and the chosen coupon's id if there is one. Unlike in the
	 * quote, property always includes checkOutDate, which is 0 for packages.
	 */
	private void submitOrder() {
		if (TextUtils.isEmpty(phoneEdit.getText())) {
			BaseUtils.showToastShort(this, "请填写手机号码");
			return;
		}
		if (TextUtils.isEmpty(nameEdit.getText())) {
			BaseUtils.showToastShort(this, "请填写联系人号码");
			return;
		}
		
		ApiParam param = new ApiParam();
		param.setUrl(ApiUrls.payOrderCreateUrl);
		param.setResponseClazz(PayOrderCreateResponse.class);
		param.putParam("iid", userId);
		param.putParam("orderType", orderType);
		param.putParam("rid", AppApplication.getCurrentUserRole(userId).getId());
		
		try {
			JSONObject property = new JSONObject();
			property.put("checkInDate", checkInDate);
			property.put("checkOutDate", checkOutDate);
			param.putParam("property", property.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		switch (orderType) {
			case 1:
				param.putParam("keys", roomId);
				break;
			case 2:
				param.putParam("keys", packageId);
				break;
		}
		
		param.putParam("num", selectedNumber);
		param.putParam("name", nameEdit.getText().toString());
		param.putParam("phone", phoneEdit.getText().toString());
		param.putParam("remark", "");
		param.putParam("payType", payType);

		if (selectedCoupon != null) {
			param.putParam("couponId", selectedCoupon.getId());
		}

		sendRequest(new ApiRequest(param, new BnbPayOrderCreateListener(this, this), new BnbPayOrderErrorListener(this, this)));
	}
}
