/*
 * Shows one shop order: its status, consignee, price breakdown and goods list, plus up to three
 * bottom action buttons whose labels and click handlers depend on the order's status code. The
 * order either arrives as a Serializable "indent" extra or is fetched from the server by interest,
 * role and indent id. showOrderDetail redraws the whole screen from an Order, and onActivityResult
 * calls it again when a result changes the order. Status changes (expire, confirm receipt, delete,
 * mark paid) are sent as IndentUpdateParam requests built from the field order. Payment goes
 * through a two-button dialog to Alipay or WeChat, and every finish hands the current order back
 * to the caller as the activity result.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.IntCallback;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.module.shopping.bean.Address;
import com.zenvolio.app.module.shopping.bean.GoodsSerial;
import com.zenvolio.app.module.shopping.bean.Order;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.business.AlipayOrderCreateParam;
import com.zenvolio.app.network.restful.api.request.business.CustomerServiceParam;
import com.zenvolio.app.network.restful.api.request.business.CustomerServiceResponse;
import com.zenvolio.app.network.restful.api.request.business.IndentDetailParam;
import com.zenvolio.app.network.restful.api.request.business.IndentUpdateParam;
import com.zenvolio.app.network.restful.api.request.business.ShopSettleParam;
import com.zenvolio.app.network.restful.api.request.business.WeixinPayOrderCreateParam;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app.third.wechat.WxPayLauncher;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

import java.util.Date;
import java.util.HashMap;

/**
 * Also acts as the IntCallback that WeixinShareManager reports back to after shareOrder launches
 * WeChat payment (see onIndexChanged), and as the click listener for the pay dialog's buttons (see
 * onClick).
 */
public class OrderDetailActivity extends TopBarActivity implements
        AdapterView.OnItemClickListener,IntCallback {

    private ListView listView;
    private View  reducePriceLayout, noteLayout;
    private TextView statusText, phoneText, nameText, addressText, orderIdText,
            timeText, reduceText, noteText,depositText,
            allPriceText,payMoneyText,freightText,goodsLabelText;
    private TextView firstActionButton, secondActionButton, thirdActionButton;
    /**
     * Holds only the most recent task started by fetchOrderAsync, so onDestroy can cancel it; an
     * earlier task is no longer referenced once a new one is started.
     */
    private AsyncTask<Object,Object,String> loadTask;
    /**
     * The order currently on screen. Every request method below reads its id, iid and rid, so it
     * must be non-null before any action button or payment path runs.
     */
    Order order;
    /**
     * Read from the intent extras in onCreate, defaulting to -1 when absent, and used only to
     * build the detail request when no order object was passed in.
     */
    private long interestId, roleId, indentId;
    private RelativeLayout bottomLayout,freightLayout,depositLayout;
    RoundedCornersTransformation imageLoader;

    /**
     * Built once in initViews and reused. Its WeChat and Alipay buttons are routed to this
     * activity's onClick.
     */
    Dialog payDialog;

    /**
     * 创建一个intent
     */
    public static Intent newIntent(Activity context, long interestId,
                                   long roleId, long indentId) {
        // The extra keys written here must match the ones read in onCreate exactly. No "indent"
        // extra is added, so an intent built here always makes onCreate fetch the order from the
        // server.
        Intent i = new Intent(context, OrderDetailActivity.class);
        i.putExtra("intrest_id", interestId);
        i.putExtra("role_id", roleId);
        i.putExtra("indent_id", indentId);
        return i;
    }

    /**
     * initViews must run before the order is shown, because showOrderDetail writes into the
     * header, footer and button views it looks up. If the caller passed a full Order as the
     * "indent" extra, it is drawn at once with no network request. Otherwise the three ids are
     * used to load it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单详情");
        setContentView(R.layout.activity_shopping_order_detail);
        initViews();
        imageLoader = new RoundedCornersTransformation(Glide.get((Context) this).getBitmapPool(), (int)getResources().getDimension(R.dimen.good_ru_16px));
        interestId = getIntent().getLongExtra("intrest_id", -1);
        roleId = getIntent().getLongExtra("role_id", -1);
        indentId = getIntent().getLongExtra("indent_id", -1);
        order = (Order) getIntent().getSerializableExtra("indent");
        if (order == null) {
            loadIndentDetail();
        } else {
            showOrderDetail(order);
        }
    }

    /**
     * 加载订单信息
     */
    private void loadIndentDetail() {
        // The ids are sent as strings. When an extra was missing they are "-1". The response goes
        // to OrderDetailListener, and failures go to the shared MyResponseErrorListener.
        IndentDetailParam param = new IndentDetailParam();
        param.setIid(String.valueOf(interestId));
        param.setRid(String.valueOf(roleId));
        param.setId(String.valueOf(indentId));
        ApiRequest request = new ApiRequest(param,
                new OrderDetailListener(this, this),
                new MyResponseErrorListener(this));
        sendRequest(request);
    }

    /**
     * 显示订单信息
     */
    final void showOrderDetail(Order order) {
        // The group-buy hint is checked first, so its dialog can appear over the freshly drawn
        // screen. The buttons are then reset for the current status before the text fields are
        // filled.
        checkGroupBuyHint(order);
        orderIdText.setText("订单号：" + order.getIndent_uid());
        updateActionButtons(order);
        timeText.setText(DateUtil.secondFormat.format(new Date(order
                .getCreate_time())));
        // With no consignee name and no phone, the phone and address rows are hidden and the whole
        // address goes into the name row. The address is tried as JSON for Address, and the raw
        // string is shown if parsing throws. The hidden rows are not made visible again in this
        // method.
        if (TextUtils.isEmpty(order.getName()) && TextUtils.isEmpty(order.getPhone())) {  // address
            phoneText.setVisibility(View.GONE);
            addressText.setVisibility(View.GONE);
            try {
                Address add = JsonUtils.fromJson(order.getAddress(),
                        Address.class);
                nameText.setText(add.toString());
            } catch (Exception e) {
                nameText.setText(order.getAddress());
            }
        } else {
            nameText.setText(order.getName());
            phoneText.setText(order.getPhone());
            try {
                Address add = JsonUtils.fromJson(order.getAddress(),
                        Address.class);
                addressText.setText(add.toString());
            } catch (Exception e) {
                addressText.setText(order.getAddress());
            }
        }
        //折扣/优惠金额
        double bestPrice=0;
        // Finds the discount amount. Each entry's "type" is read by its first character only, and
        // the first entry whose type starts with 1 supplies "minusPrice". Example: the entries
        // [{type:"2…"}, {type:"1…", minusPrice:"5.0"}] give bestPrice 5.0, which is shown below as
        // "- ￥5.0". A null list, a missing key or a non-numeric type throws, the exception is
        // swallowed, and whatever was found before it is kept (0 if nothing).
        try {
            for (HashMap<String,Object> map : order.getDiscountDesc()){
                if (Integer.parseInt(map.get("type").toString().substring(0,1))==1){
                    bestPrice = Double.parseDouble(map.get("minusPrice").toString());
                    break;
                }
            }
        } catch (Exception e){
        }
        // Scans the same list for an entry whose type starts with 4, which marks a deposit order.
        // On any exception the order is treated as not a deposit order. updateActionButtons
        // repeats the same test.
        boolean isDeposit = false;
        try {
            for (HashMap<String,Object> map : order.getDiscountDesc()){
                if (Integer.parseInt(map.get("type").toString().substring(0,1))==4){
                    isDeposit = true;
                    break;
                }
            }
        } catch (Exception e){
        }

        // A deposit order that is still unpaid (status 1) or awaiting its final payment (status
        // 12) shows the "current price" label, hides the freight row and shows the total price in
        // the deposit row. Every other order shows the goods total label and the freight row.
        if (isDeposit && (order.getStatus() == 1 || order.getStatus() == 12)){
            goodsLabelText.setText("当前售价");
            freightLayout.setVisibility(View.GONE);
            depositLayout.setVisibility(View.VISIBLE);
            depositText.setText("￥"+String.valueOf(order.getTotal_price()));
        } else {
            goodsLabelText.setText("商品总价");
            freightLayout.setVisibility(View.VISIBLE);
            depositLayout.setVisibility(View.GONE);
        }
        allPriceText.setText("￥"+String.valueOf(order.getGoodsTotalPrice()));
        freightText.setText("+ ￥"+String.valueOf(order.getCarriage()));

        // The exact comparison with 0 works because bestPrice stays at its initial 0 unless a
        // type-1 entry was parsed. A parsed value of 0.0 also hides the row.
        if (0 == bestPrice) {
            reducePriceLayout.setVisibility(View.GONE);
        } else {
            reducePriceLayout.setVisibility(View.VISIBLE);
            reduceText.setText("- ￥"+(String.valueOf(bestPrice)));
        }

        payMoneyText.setText("￥"+String.valueOf(order.getTotal_price()));
        if (TextUtils.isEmpty(order.getRemark())) {
            noteLayout.setVisibility(View.GONE);
        } else {
            noteLayout.setVisibility(View.VISIBLE);
            noteText.setText(order.getRemark());
        }
        // The adapter is set after the header and footer views were added in initViews. Each call
        // replaces the adapter with a fresh one built from the order's property list.
        listView.setAdapter(new OrderGoodsAdapter(this, this, order
                .getProperty()));
    }

    /**
     * Maps the status code to the status label and the three bottom buttons. The same button views
     * are reused across calls, so each branch sets the visibility, text, background, text colour
     * and listener of every button it shows. INVISIBLE, unlike GONE, keeps the hidden buttons'
     * space so the visible one stays in place. Statuses 5 and any unknown code hide the whole bar.
     */
    final void updateActionButtons(Order order) {
        int status = order.getStatus();
        // Status 1 (awaiting payment): contact service, cancel, and a red pay button that opens
        // the pay dialog through ShowDialogClickListener. The status label and the pay button's
        // text depend on the deposit test below.
        if (status == 1) {        //待付款
            bottomLayout.setVisibility(View.VISIBLE);
            firstActionButton.setText("联系客服");
            firstActionButton.setVisibility(View.VISIBLE);
            firstActionButton
                    .setBackgroundResource(R.drawable.shopping_order_gray_selector);
            firstActionButton.setTextColor(getResources().getColor(R.color.black));
            firstActionButton
                    .setOnClickListener(new OrderDetailRefreshListener(this));
            secondActionButton.setText("取消订单");
            secondActionButton.setVisibility(View.VISIBLE);
            secondActionButton
                    .setBackgroundResource(R.drawable.shopping_order_gray_selector);
            secondActionButton.setTextColor(getResources().getColor(R.color.black));
            secondActionButton.setOnClickListener(new CancelUnpaidOrderClickListener(
                    this));

            thirdActionButton.setVisibility(View.VISIBLE);
            thirdActionButton
                    .setBackgroundResource(R.drawable.shopping_order_detail_red_selector);
            thirdActionButton.setTextColor(getResources().getColor(R.color.white));
            thirdActionButton.setOnClickListener(new ShowDialogClickListener(this));

            // Uses the same first-character type-4 test as showOrderDetail. A parse failure falls
            // back to the plain payment wording.
            boolean isDeposit = false;
            try {
                for (HashMap<String,Object> map : order.getDiscountDesc()){
                    if (Integer.parseInt(map.get("type").toString().substring(0,1))==4){
                        isDeposit = true;
                        break;
                    }
                }
            } catch (Exception e){
            }
            if (isDeposit){
                statusText.setText("待支付定金");
                thirdActionButton.setText("支付定金");
            } else {
                statusText.setText("待付款");
                thirdActionButton.setText("支付");
            }

        } else if (status == 2) {   // 待发货
            statusText.setText("待发货");
            bottomLayout.setVisibility(View.VISIBLE);
            firstActionButton.setVisibility(View.INVISIBLE);
            secondActionButton.setVisibility(View.INVISIBLE);
            thirdActionButton.setText("联系客服");
            thirdActionButton.setVisibility(View.VISIBLE);
            thirdActionButton.setTextColor(getResources().getColor(R.color.black));
            thirdActionButton.setBackgroundResource(R.drawable.shopping_order_gray_selector);
            thirdActionButton
                    .setOnClickListener(new OrderDetailLoadListener(this));
        } else if (status == 3) {  // 待收货
            statusText.setText("待收货");
            bottomLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(order.getName()) && TextUtils.isEmpty(order.getPhone())){
                firstActionButton.setVisibility(View.INVISIBLE);
                secondActionButton.setText("联系客服");
                secondActionButton.setVisibility(View.VISIBLE);
                secondActionButton.setTextColor(getResources().getColor(R.color.black));
                secondActionButton.setBackgroundResource(R.drawable.shopping_order_gray_selector);
                secondActionButton.setTextColor(getResources().getColor(R.color.black));
                secondActionButton
                        .setOnClickListener(new OrderDetailBackListener(this));

                thirdActionButton.setText("确认收货");
                thirdActionButton.setVisibility(View.VISIBLE);
                thirdActionButton
                        .setBackgroundResource(R.drawable.shopping_order_detail_red_selector);
                thirdActionButton.setTextColor(getResources().getColor(R.color.white));
                thirdActionButton.setOnClickListener(new ReceiveGoodsClickListener(this));
            } else {
                firstActionButton.setText("联系客服");
                firstActionButton.setVisibility(View.VISIBLE);
                firstActionButton
                        .setBackgroundResource(R.drawable.shopping_order_gray_selector);
                firstActionButton.setTextColor(getResources().getColor(R.color.black));
                firstActionButton.setTextColor(getResources().getColor(R.color.black));
                firstActionButton
                        .setOnClickListener(new PendingReceiptContactServiceListener(this));
                secondActionButton.setText("查看物流");
                secondActionButton.setVisibility(View.VISIBLE);
                secondActionButton.setTextColor(getResources().getColor(R.color.black));
                secondActionButton
                        .setBackgroundResource(R.drawable.shopping_order_gray_selector);
                secondActionButton.setOnClickListener(new LogisticsClickListener(this,order));

                thirdActionButton.setText("确认收货");
                thirdActionButton.setVisibility(View.VISIBLE);
                thirdActionButton
                        .setBackgroundResource(R.drawable.shopping_order_detail_red_selector);
                thirdActionButton.setTextColor(getResources().getColor(R.color.white));
                thirdActionButton.setOnClickListener(new ConfirmReceiptClickListener(this));
            }
        } else if (status == 4) {  // 待评价
            statusText.setText("待评价");
            bottomLayout.setVisibility(View.VISIBLE);
            firstActionButton.setVisibility(View.INVISIBLE);
            secondActionButton.setText("联系客服");
            secondActionButton.setVisibility(View.VISIBLE);
            secondActionButton
                    .setBackgroundResource(R.drawable.shopping_order_gray_selector);
            secondActionButton.setTextColor(getResources().getColor(R.color.black));
            secondActionButton
                    .setOnClickListener(new RefreshClickListener(this));

            thirdActionButton.setText("评价");
            thirdActionButton.setVisibility(View.VISIBLE);
            thirdActionButton
                    .setBackgroundResource(R.drawable.shopping_order_detail_red_selector);
            thirdActionButton.setTextColor(getResources().getColor(R.color.white));
            thirdActionButton
                    .setOnClickListener(new CommentClickListener(this,order));
        } else if (status == 6) {  // 订单已失效
            bottomLayout.setVisibility(View.VISIBLE);
            statusText.setText("订单已失效");

            firstActionButton.setVisibility(View.INVISIBLE);
            secondActionButton.setVisibility(View.INVISIBLE);

            thirdActionButton.setText("删除订单");
            thirdActionButton.setVisibility(View.VISIBLE);
            thirdActionButton
                    .setBackgroundResource(R.drawable.shopping_order_gray_selector);
            thirdActionButton.setTextColor(getResources().getColor(R.color.black));
            thirdActionButton.setOnClickListener(new DeleteOrderClickListener(
                    this));
        } else if (status == 7) {  // 交易完成
            statusText.setText("交易完成");
            bottomLayout.setVisibility(View.VISIBLE);
            firstActionButton.setVisibility(View.INVISIBLE);
            secondActionButton.setVisibility(View.INVISIBLE);
            thirdActionButton.setText("删除订单");
            thirdActionButton.setVisibility(View.VISIBLE);
            thirdActionButton
                    .setBackgroundResource(R.drawable.shopping_order_gray_selector);
            thirdActionButton.setTextColor(getResources().getColor(R.color.black));
            thirdActionButton
                    .setOnClickListener(new CompletedOrderDeleteClickListener(this));
        } else if (status == 5){
            bottomLayout.setVisibility(View.GONE);
            statusText.setText("订单已删除");
        } else if (status == 8){
            statusText.setText("退款中");
            bottomLayout.setVisibility(View.VISIBLE);
            firstActionButton.setVisibility(View.INVISIBLE);
            secondActionButton.setVisibility(View.INVISIBLE);
            thirdActionButton.setText("联系客服");
            thirdActionButton.setVisibility(View.VISIBLE);
            thirdActionButton
                    .setBackgroundResource(R.drawable.shopping_order_gray_selector);
            thirdActionButton.setTextColor(getResources().getColor(R.color.black));
            thirdActionButton
                    .setOnClickListener(new OrderRefreshClickListener(this));
        } else if (status == 9){
            statusText.setText("退款完成");
            bottomLayout.setVisibility(View.VISIBLE);
            firstActionButton.setVisibility(View.INVISIBLE);
            secondActionButton.setVisibility(View.INVISIBLE);
            thirdActionButton.setText("删除订单");
            thirdActionButton.setVisibility(View.VISIBLE);
            thirdActionButton
                    .setBackgroundResource(R.drawable.shopping_order_gray_selector);
            thirdActionButton.setTextColor(getResources().getColor(R.color.black));
            thirdActionButton
                    .setOnClickListener(new RemoveOrderClickListener(this));
        } else if (status == 10){
            statusText.setText("待发货");
            bottomLayout.setVisibility(View.VISIBLE);
            firstActionButton.setVisibility(View.INVISIBLE);
            secondActionButton.setVisibility(View.INVISIBLE);
            thirdActionButton.setText("联系客服");
            thirdActionButton.setVisibility(View.VISIBLE);
            thirdActionButton
                    .setBackgroundResource(R.drawable.shopping_order_gray_selector);
            thirdActionButton.setTextColor(getResources().getColor(R.color.black));
            thirdActionButton
                    .setOnClickListener(new PendingShipContactServiceListener(this));
        } else if (status == 11){
            statusText.setText("订单已失效");
            bottomLayout.setVisibility(View.VISIBLE);
            firstActionButton.setVisibility(View.INVISIBLE);
            secondActionButton.setVisibility(View.INVISIBLE);
            thirdActionButton.setText("删除订单");
            thirdActionButton.setVisibility(View.VISIBLE);
            thirdActionButton
                    .setBackgroundResource(R.drawable.shopping_order_gray_selector);
            thirdActionButton.setTextColor(getResources().getColor(R.color.black));
            thirdActionButton
                    .setOnClickListener(new DeleteOrderListener(this));
        } else if (status == 12){
            statusText.setText("待支付尾款");
            bottomLayout.setVisibility(View.VISIBLE);
            firstActionButton.setVisibility(View.INVISIBLE);
            secondActionButton.setText("联系客服");
            secondActionButton.setVisibility(View.VISIBLE);
            secondActionButton
                    .setBackgroundResource(R.drawable.shopping_order_gray_selector);
            secondActionButton.setTextColor(getResources().getColor(R.color.black));
            secondActionButton.setOnClickListener(new OrderDetailReloadListener(this));
            thirdActionButton.setText("支付尾款");
            thirdActionButton.setVisibility(View.VISIBLE);
            if (order.isEnd()){
                thirdActionButton.setBackgroundResource(R.drawable.shopping_order_detail_red_selector);
                thirdActionButton.setTextColor(getResources().getColor(R.color.white));
                thirdActionButton
                        .setOnClickListener(new OrderActionListener(this, order));
            } else {
                thirdActionButton
                        .setBackgroundResource(R.drawable.shopping_order_detail_red_selector);
                thirdActionButton.setTextColor(getResources().getColor(R.color.white));
                thirdActionButton.setOnClickListener(new OrderOperationListener(this, order));
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
            statusText.setText("未知状态");
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // The content view starts hidden. The header and footer are inflated without a parent and
        // attached to the list here, before showOrderDetail sets any adapter, and the views inside
        // them are kept in fields. The three action buttons and the bottom bar live in the
        // activity layout, not in the list.
        findViewById(R.id.content).setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.listview);
        View headerView = getLayoutInflater().inflate(
                R.layout.header_order_detial, null);
        addressText = (TextView) headerView
                .findViewById(R.id.tv_consignee_address);
        timeText = (TextView) headerView.findViewById(R.id.tv_order_time);
        nameText = (TextView) headerView.findViewById(R.id.tv_consignee_name);
        orderIdText = (TextView) headerView.findViewById(R.id.tv_order_id);
        statusText = (TextView) headerView.findViewById(R.id.tv_order_status);
        phoneText = (TextView) headerView.findViewById(R.id.tv_consignee_tel);
        View footerView = getLayoutInflater().inflate(
                R.layout.footer_order_detail, null);
        goodsLabelText = (TextView) footerView.findViewById(R.id.tv_goods_label);
        reducePriceLayout = (View) footerView
                .findViewById(R.id.rl_reduce_price);
        payMoneyText = (TextView) footerView.findViewById(R.id.tv_pay_money);
        reduceText = (TextView) footerView.findViewById(R.id.tv_reduce);
        noteText = (TextView) footerView.findViewById(R.id.tv_note);
        allPriceText = (TextView) footerView.findViewById(R.id.tv_all_price);
        freightText = (TextView) footerView.findViewById(R.id.tv_freight);
        noteLayout = (View) footerView.findViewById(R.id.ll_note);
        freightLayout = (RelativeLayout) footerView.findViewById(R.id.rl_freight);
        depositLayout = (RelativeLayout) footerView.findViewById(R.id.rl_deposit);
        depositText = (TextView) footerView.findViewById(R.id.tv_deposit);
        firstActionButton = (TextView) findViewById(R.id.tv_order_button1);
        secondActionButton = (TextView) findViewById(R.id.tv_order_button2);
        thirdActionButton = (TextView) findViewById(R.id.tv_order_button3);
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        listView.setOnItemClickListener(this);



        bottomLayout = (RelativeLayout) findViewById(R.id.ll_bottom_status);


        // The pay dialog is created once here. Its two buttons call this activity's onClick, which
        // dismisses the dialog before starting the chosen payment.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_pay_order, null);
        contentView.findViewById(R.id.pay_weixin).setOnClickListener(this);
        contentView.findViewById(R.id.pay_ali).setOnClickListener(this);

        payDialog = new AlertDialog.Builder(this).setView(contentView).create();
    }

    /**
     * Reached through the IntCallback that shareOrder registers with WeixinShareManager. The
     * progress indicator is hidden for any value, and only 0 goes on to markAsPaid, which sends
     * status 10.
     */
    @Override
    public void onIndexChanged(int position) {
        hideProgress();

        if (position == 0){
            markAsPaid();
        }
    }

    /**
     * 显示团购提示
     */
    private void showGroupBuyHint(){
        // Uses the field order, not a parameter, so the field must hold the order being shown.
        // Saving the per-order preference flag right away means the hint appears at most once per
        // order id on this device.
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.addButton("我知道了",new OrderDetailDismissListener(this,dialog));
        dialog.setTitle("请注意支付尾款的通知信息，团购结束超过30分钟，未完成支付，订单将失效！");
        PreferenceUtil.putBoolean("type_group_buy_hint" + order.getId(),true);
    }

    /**
     * 检查团购提示
     */
    private void checkGroupBuyHint(Order order){
        // Example: order 42 in status 12, not yet ended, with "type_group_buy_hint42" unset, shows
        // the hint. Once the flag is saved, or once isEnd is true, it never shows again.
        if (order.getStatus() == 12) {
            if (!order.isEnd() && !PreferenceUtil.getBoolean("type_group_buy_hint" + order.getId(),false)) {
                showGroupBuyHint();
            }
        }
    }

    /**
     * 使订单失效
     */
    final void expireOrder() {
        // Sends status 6, the code updateActionButtons labels as expired. The response goes to
        // CancelOrderResponseListener.
        IndentUpdateParam param = new IndentUpdateParam();
        param.setId(order.getId());
        param.setIid(order.getIid());
        param.setRid(order.getRid());
        param.setStatus(6);
        ApiRequest request = new ApiRequest(param, new CancelOrderResponseListener(this, this),
                new MyResponseErrorListener(this));
        sendRequest(request);
    }

    /**
     * 确认收货
     */
    final void confirmReceipt() {
        // Sends status 4, which updateActionButtons shows as awaiting review.
        IndentUpdateParam param = new IndentUpdateParam();
        param.setId(order.getId());
        param.setIid(order.getIid());
        param.setRid(order.getRid());
        param.setStatus(4);
        ApiRequest request = new ApiRequest(param, new ConfirmOrderResponseListener(this, this),
                new MyResponseErrorListener(this));
        sendRequest(request);
    }

    /**
     * 删除订单
     */
    final void deleteOrder() {
        // Sends status 5, which updateActionButtons shows as deleted, with the bottom bar hidden.
        IndentUpdateParam param = new IndentUpdateParam();
        param.setId(order.getId());
        param.setIid(order.getIid());
        param.setRid(order.getRid());
        param.setStatus(5);
        ApiRequest request = new ApiRequest(param, new DeleteOrderResponseListener(this, this),
                new MyResponseErrorListener(this));
        sendRequest(request);
    }

    /**
     * 标记为已支付
     */
    final void markAsPaid() {
        // Sends status 10, which updateActionButtons shows as awaiting shipment. It is called from
        // onIndexChanged when the WeChat callback reports 0.
        IndentUpdateParam param = new IndentUpdateParam();
        param.setId(order.getId());
        param.setIid(order.getIid());
        param.setRid(order.getRid());
        param.setStatus(10);
        ApiRequest request = new ApiRequest(param, new ConfirmPayResponseListener(this, this),
                new MyResponseErrorListener(this));
        sendRequest(request);
    }

    /**
     * 使用支付宝支付
     */
    private void payByAlipay(){
        // The order id is sent both as gid and as session. The phone is added only when it is
        // non-empty. The response listener is given false as its third argument.
        AlipayOrderCreateParam param = new AlipayOrderCreateParam();
        param.setIid(order.getIid());
        param.setRid(order.getRid());
        param.setGid(String.valueOf(order.getId()));
        if (!TextUtils.isEmpty(order.getPhone())) {
            param.setPhone(order.getPhone());
        }
        param.setSession(String.valueOf(order.getId()));
        ApiRequest request = new ApiRequest(param,
                new AlipayOrderResponseListener(this, this, false),
                new MyResponseErrorListener(this));
        sendRequest(request);
    }


    /**
     * 使用微信支付
     */
    private void payByWeixin(){
        // Same request shape as payByAlipay, except that the phone is set even when empty or null.
        WeixinPayOrderCreateParam param = new WeixinPayOrderCreateParam();
        param.setIid(order.getIid());
        param.setRid(order.getRid());
        param.setGid(String.valueOf(order.getId()));
        param.setPhone(order.getPhone());
        param.setSession(String.valueOf(order.getId()));
        ApiRequest request = new ApiRequest(param,
                new WeixinPayResponseListener(this, this),
                new MyResponseErrorListener(this));
        sendRequest(request);
    }

    /**
     * 联系客服
     */
    final void contactCustomerService(){
        // Only the role and interest ids of the order are sent. The returned service account is
        // expected to reach openChatWithService through CustomerServiceResponseListener.
        CustomerServiceParam param = new CustomerServiceParam();
        param.setRid(order.getRid());
        param.setIid(order.getIid());
        ApiRequest request = new ApiRequest(param, new CustomerServiceResponseListener(this, this),
                new MyResponseErrorListener(this));
        sendRequest(request);
    }
    /**
     * Every way of closing the activity, including Back, goes through here. Setting the result
     * before super.finish ensures the caller receives the latest order.
     */
    @Override
    public void finish() {
        onLeftLongClick();
        super.finish();
    }

    /**
     * Returns the current order, which may have been replaced or had its status changed here, as
     * the "indent" extra with RESULT_OK. If loading failed and order is still null, the extra is
     * null.
     */
    public void onLeftLongClick() {
        Intent intent = new Intent();
        intent.putExtra("indent", order);
        setResult(RESULT_OK, intent);
    }

    /**
     * Request 100 with RESULT_OK replaces the whole order with the returned "indent" and redraws
     * it. A missing intent or extra leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        Order indent = (Order) data.getSerializableExtra("indent");
                        if (indent != null) {
                            order = indent;
                            showOrderDetail(order);
                        }
                    }
                    break;
            }

        }
        // Request 101 comes from startCreateOrder and uses the custom result code 100, which
        // differs from RESULT_OK, so only one of the two blocks can match. A non-empty "order_id"
        // sets the local status to 10 and redraws; no request is sent here.
        if (resultCode==100&&requestCode==101){
            if (!TextUtils.isEmpty(data.getStringExtra("order_id"))) {
                if (order != null) {

                    order.setStatus(10);
                    showOrderDetail(order);
                }
            }
        }
    }

    /**
     * The superclass handles its own views first. Both payment buttons dismiss the dialog before
     * sending their order-creation request.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.pay_weixin:
                payDialog.dismiss();
                payByWeixin();
                break;
            case R.id.pay_ali:
                payDialog.dismiss();
                payByAlipay();
                break;
            case R.id.tv_pay_order:
                payDialog.show();
                break;
        }
    }

    /**
     * 调用阿里支付宝
     */
    final void fetchOrderAsync(String orderInfo) {
        // Stores the task before running it so that onDestroy can cancel it if the activity goes
        // away while it is still running.
        loadTask = new AlipayPayTask(this, orderInfo);
        BaseUtils.executeAsyncTask(loadTask, new Object[0]);
    }

    /**
     * Cancelling with true allows a running task to be interrupted. Clearing the WeChat callback
     * stops the shared manager from keeping this destroyed activity as its listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        WeixinShareManager.getInstance().setShareCallback((IntCallback) null);
    }

    /**
     * parent.getAdapter() is the list's wrapped adapter, which also counts the header and footer,
     * so positions come in unadjusted. Taps that yield no GoodsSerial are ignored; a goods row
     * opens that product's detail page.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position,
                            long id) {
        GoodsSerial goods = (GoodsSerial) parent.getAdapter().getItem(position);
        if (goods != null) {
            Intent intent = GoodsDetailActivity.newIntentWithName(this, goods.getGoodsId(), goods.getGoodsName());
            startActivity(intent);
        }
    }

    /**
     * 请求商家结算信息
     */
    final void requestShopSettle(long order_id) {
        // Ids come from the logged-in user's current role (via the inherited userId), not from the
        // order. The order id is sent as the key with type 4, and errors go to
        // OrderDetailErrorListener rather than the shared error listener.
        ShopSettleParam param = new ShopSettleParam();
        UserRole ur = AppApplication.getCurrentUserRole(userId);
        param.setIid(ur.getInterestId());
        param.setRid(ur.getId());
        param.setKey(String.valueOf(order_id));
        param.setType(4);
        ApiRequest request = new ApiRequest(param, new SettleOrderResponseListener(this, this, order_id),
                new OrderDetailErrorListener(this, this));
        sendRequest(request);
    }

    /**
     * 调起微信支付
     */
    final void shareOrder(String appid,String partnerid,String prepayid,String sign){
        // The callback must be registered before payment is launched, so the outcome can reach
        // onIndexChanged. onDestroy clears it again.
        WxPayLauncher pay = new WxPayLauncher();
        WeixinShareManager manager = WeixinShareManager.getInstance();
        manager.setShareCallback(this);
        pay.sendPayWithKeys(null,null,appid,partnerid,prepayid,sign);
    }

    /**
     * 开启订单创建
     */
    final void startCreateOrder(long goodsId) {
        // Request code 101 is the one onActivityResult checks to mark the order as awaiting
        // shipment.
        Intent intent = CreateOrderActivity.buildOrderIntent(this, goodsId);
        startActivityForResult(intent, 101);
    }

    /**
     * 开启对话界面
     */
    final void openChatWithService(CustomerServiceResponse.UserRole userRole){
        // The peer-to-peer channel id combines the service account's uid and rid with the
        // logged-in user id and the current role id. An existing conversation for that channel
        // under the current role is reused. Otherwise a type-1 conversation is created from the
        // service account's avatar, nickname and label and saved before the chat opens, so the
        // chat screen receives a stored conversation as JSON.
        String channelId = ChatActivity.buildP2pChannelId(userRole.getUid(),
                userRole.getRid(), AppApplication.getLoginUserId(),
                AppApplication.getCurrentUserRole(userId).getId());
        MessageConversation conversation = ConversationHandler
                .getConversationByChannelId(AppApplication.getCurrentUserRole(userId).getId(), channelId);
        if (conversation == null) {
            conversation = new MessageConversation();
            conversation.setChannelId(channelId);
            conversation.setRoleId(AppApplication.getCurrentUserRole(userId).getId());
            conversation.setReceiveRoleId(AppApplication.getCurrentUserRole(userId).getId());
            conversation.setAvatar(userRole.getImg_path());
            conversation.setName(userRole.getNickname());
            conversation.setType(1);
            conversation.setLatestMsgTime(System.currentTimeMillis());
            conversation.setLabel(userRole.getLabel());
            ConversationHandler.saveConversation(conversation);
        }
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", conversation.getType());
        intent.putExtra("obj", JsonUtils.toJson(conversation));
        startActivity(intent);
    }

}
