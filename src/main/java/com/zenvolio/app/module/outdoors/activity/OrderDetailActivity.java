/*
 * Lets the user pay the sign-up fee for an activity. onCreate reads the activity and role ids,
 * builds the views, then requests join info. The OK button asks the server for an Alipay or WeChat
 * order using joinIds, and the Alipay path runs its payment runnable on a worker thread. When the
 * payment callback reports index 0 through IntCallback, submitPaySuccess sends the confirmation,
 * with retryCount counting attempts since the last button press. The back key and the left icon
 * both go through a cancel-confirmation dialog. openActivityChat opens the activity's chat channel
 * when it has one, and the activity's detail page when it does not.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.IntCallback;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.CalendarUtil;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityGetJoinInfoParam;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityPaySuccessParam;
import com.zenvolio.app.network.restful.api.request.outdoors.JoinActivity;
import com.zenvolio.app.network.restful.api.request.pay.AliPayOrderParam;
import com.zenvolio.app.network.restful.api.request.pay.WeChatPayOrderParam;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app.third.wechat.WxPayLauncher;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缴纳报名费
 */
public class OrderDetailActivity extends BaseActivity implements IntCallback {

    /**
     * Poster image; filled only once activityInfo is available.
     */
    private ImageView posterView;
    TextView payAllText;
    private RadioButton alipayRadio;
    private RadioButton wechatRadio;
    TextView titleText;
    private TextView startTimeText;
    JoinActivityAdapter payListAdapter;


    /**
     * Activity shown and paid for; the payment, confirmation and chat paths check it or read it
     * directly.
     */
    ActivityInfo activityInfo;
    List<JoinActivity> joinActivities;

    /**
     * Role id from the "uids" extra, sent as rid in the join-info request; -1 when absent.
     */
    private long userIds;
    /**
     * Activity id from the "gid" extra; used in the join-info request, the order requests and the
     * payment confirmation.
     */
    private long groupId;
    /**
     * When 1, the opened chat auto-sends a random greeting.
     */
    int sayHi;
    String channelId;

    /**
     * Confirmation attempts since the last OK press; submitPaySuccess adds one and the OK button
     * resets it to 0.
     */
    int retryCount;


    /**
     * Passed as the session in both order requests and as the join ids in the payment
     * confirmation.
     */
    String joinIds;

    float scale;

    WxPayLauncher payCallback;

    /**
     * Created with the activity itself, so it exists from construction onward.
     */
    PayResultHandler resultListener = new PayResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userIds = getIntent().getLongExtra("uids", -1);
        groupId = getIntent().getLongExtra("gid", -1);
        channelId = getIntent().getStringExtra("cid");
        sayHi = getIntent().getIntExtra("sayhi", 0);
        setContentView(R.layout.activity_order_deail);
        setTitle("缴纳报名费用");
        initViews();
        // The views must exist before the join-info response can fill them.
        loadJoinInfo();
    }

    private void loadJoinInfo() {
        ActivityGetJoinInfoParam param = new ActivityGetJoinInfoParam(AppApplication.getAccessToken());
        param.setApiActivityId(groupId);
        param.setApiRid(userIds);
        sendRequest(new ApiRequest(param, new JoinInfoResponseListener(this, this), new OrderErrorListener(this, this)));
    }

    final void showActivityInfo() {
        // Nothing is drawn until activityInfo is set; the placeholder colour shows while the
        // resized poster loads.
        if (activityInfo != null) {
            Glide.with(this).load(BaseUtils
                .transformImageUrl(activityInfo.getPoster(), 101.33f, 67.33f)).placeholder(R.color
                .default_img).centerCrop().into(posterView);
            startTimeText.setText(String.format("开始时间：%s", CalendarUtil.formatDate(BaseUtils
                    .nonNullNumber(activityInfo.getStartTime()).longValue())));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any progress indicator left by fetchOrderInBackground when the user comes back to
        // this screen.
        hideProgress();
    }

    final void submitPaySuccess() {
        retryCount++;
        ActivityPaySuccessParam param = new ActivityPaySuccessParam(AppApplication
                .getAccessToken());
        param.setApiActivityId(groupId);
        // The iid and rid set here are replaced a few lines down, so the request carries
        // activityInfo's iid and the role for that interest id. activityInfo must be non-null.
        param.setApiIid(AppApplication.getCurrentUserRole(userId).getInterestId());
        param.setApiRid(AppApplication.getCurrentUserRole(userId).getId());
        param.setApiUid(AppApplication.getCurrentUserRole(userId).getUid());
        param.setApiIid(activityInfo.getIid());
        param.setApiRid(AppApplication.getCurrentUserRole(activityInfo.getIid()).getId());
        param.setApiJoinIds(joinIds);
        sendRequest(new ApiRequest(param, new OrderRegisterResponseListener(this, this),
            new OrderRegisterErrorListener(this, this)));
    }


    /**
     * Reuses the holder stored in the row view's tag; on first use it creates one and attaches it.
     */
    JoinActivityViewHolder getViewHolder(View convertView) {
        JoinActivityViewHolder viewHolder = (JoinActivityViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new JoinActivityViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        }
        return viewHolder;
    }

    /**
     * The chat receives the conversation as JSON plus its type, with "from" set to 2.
     */
    void openChat(MessageConversation conversation, int sayhi) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", conversation.getType());
        intent.putExtra("obj", JsonUtils.toJson(conversation));
        // The greeting is picked at random from EventInfoActivity.randomTips.
        if (sayhi == 1) {
            intent.putExtra("send_text_auto", EventInfoActivity.randomTips[randomIndex
                    (EventInfoActivity
                            .randomTips.length)]);

        }
        startActivity(intent);
    }

    void openActivityChat(String cid, final int sayhi) throws JSONException {
        // With no channel id, this falls back to the activity page: type 2 opens
        // EventInfoActivity, type 3 opens OutdoorsDetailActivity, and any other type opens
        // nothing.
        if (TextUtils.isEmpty(cid)) {
            if (activityInfo == null) {
                return;
            }
            switch (BaseUtils.nonNullNumber(activityInfo.getActivityType()).intValue()) {
                case 2: {
                    Intent intent = new Intent(this, EventInfoActivity.class);
                    intent.putExtra("id", activityInfo.getId());
                    intent.putExtra("extra_title", activityInfo.getTitle());
                    startActivity(intent);
                }
                break;
                case 3: {
                    OutdoorsDetailActivity.start(this, 2, String.valueOf(activityInfo.getId()),
                            activityInfo.getTitle(), 0);
                }
                break;
            }
            return;
        } else {
            // Looks up the local conversation by the current role id and channel id.
            MessageConversation messageConversation = ConversationHandler
                    .getConversationByChannelId(AppApplication.getCurrentUserRole(userId).getId
                            (), cid);
            // No local conversation yet: one of type 2 is built with the current unread count, the
            // activity poster and the title. activityInfo must be non-null here.
            // OrderGroupCreateHandler carries on once the channel info returns.
            if (messageConversation == null) {
                final MessageConversation conversation = new MessageConversation();
                conversation.setRoleId(AppApplication.getCurrentUserRole(userId).getId());
                conversation.setType(2);
                conversation.setChannelId(cid);
                conversation.setIsNotify(true);
                conversation.setUnreadNumber(MessageHandler.getUnReadMessageCount(AppApplication
                        .getCurrentUserRole(userId).getId(), cid));
                conversation.setReceiveRoleId(AppApplication.getCurrentUserRole(userId).getId());
                conversation.setLatestMsgTime(System.currentTimeMillis());
                conversation.setAvatar(activityInfo.getPoster());
                conversation.setName(activityInfo.getTitle());

                // JSONObject.put can throw JSONException, which is why this method declares it.
                ChatHelper.getChannelInfo(new JSONObject().put("cid", cid),
                        new OrderGroupCreateHandler(this, conversation, sayhi));

            } else {
                openChat(messageConversation, sayhi);
            }
        }
    }

    /**
     * Random.nextInt(total) gives 0..total-1 and throws when total is not positive; the result is
     * kept in that range, so total 5 yields 0 to 4.
     */
    private int randomIndex(int total) {
        int r = new Random().nextInt(total);
        if (r < 0) {
            r = 0;
        }
        if (r >= total) {
            r = total - 1;
        }
        return r;
    }

    void fetchOrderInBackground(String payInfo) {
        // Progress stays visible until onResume or onIndexChanged hides it. The payment runnable
        // gets the order string and runs on a new thread, off the UI thread.
        showProgress();
        final AlipayPayRunnable payRunnable = new AlipayPayRunnable(
                this, payInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void payWithAlipay(long gid, String mobile, String rids, String channel) {
        // Without activityInfo there is no iid to order against, so nothing is sent.
        if (activityInfo == null) {
            return;
        }

        AliPayOrderParam param = new AliPayOrderParam();
        param.setIid(String.valueOf(activityInfo.getIid()));
        param.setChannel(channel);
        param.setRoleId(String.valueOf(AppApplication.getCurrentUserRole(activityInfo.getIid())
                .getId()));
        // mobile is set only when non-empty, whereas the WeChat request always sets it.
        if (!TextUtils.isEmpty(mobile)) {
            param.setMobile(mobile);
        }
        param.setSession(rids);
        param.setGid(String.valueOf(gid));
        sendRequest(new ApiRequest(param, new AliPayResponseListener(this, this), new
                OrderNoopErrorListener(this, this)));

    }

    public void payWithWeChat(long gid, String mobile, String rids, String channel) {

        if (activityInfo == null) {
            return;
        }

        WeChatPayOrderParam param = new WeChatPayOrderParam();
        param.setIid(String.valueOf(activityInfo.getIid()));
        param.setChannel(channel);
        param.setRoleId(String.valueOf(AppApplication.getCurrentUserRole(activityInfo.getIid())
                .getId()));
        param.setMobile(mobile);
        param.setSession(rids);
        param.setGid(String.valueOf(gid));
        // Each payment path has its own response and error listener pair.
        sendRequest(new ApiRequest(param, new WeChatResponseListener(this, this), new
                OrderSilentErrorListener(this, this)));

    }

    @Override
    public void onBackPressed() {
        // The back key asks for confirmation instead of leaving straight away.
        confirmCancel();
    }



    private void initViews() {

        posterView = (ImageView) findViewById(R.id.img);
        payAllText = (TextView) findViewById(R.id.pay_all);
        alipayRadio = (RadioButton) findViewById(R.id.alipayRdt);
        wechatRadio = (RadioButton) findViewById(R.id.wechatRdt);
        titleText = (TextView) findViewById(R.id.event_title);
        startTimeText = (TextView) findViewById(R.id.event_start_time);

        // The WeChat option is hidden unless the role's interest id matches the company one and
        // the weixin_mch_key resource is non-empty.
        if (BaseUtils.getCompanyInterestId(this) != AppApplication.getCurrentUserRole(userId)
                .getInterestId() || TextUtils.isEmpty(getString(R.string.weixin_mch_key))) {
            findViewById(R.id.pay_weixin).setVisibility(View.GONE);
        }
        // All three controls are handled by onClick below.
        findViewById(R.id.pay_ali).setOnClickListener(this);
        findViewById(R.id.pay_weixin).setOnClickListener(this);
        findViewById(R.id.okBtn).setOnClickListener(this);
        ListView listView = (ListView) findViewById(R.id.listView);
        payListAdapter = new JoinActivityAdapter(this);
        listView.setAdapter(payListAdapter);
    }

    private void confirmCancel() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitle("你确定取消订单支付列表?");
        dialog.addButton("取消", new OrderDismissListener(this,dialog));
        dialog.addButton("确定", new OrderCloseListener(this,dialog));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.okBtn:
                // A new payment attempt resets the confirmation counter. If the Alipay radio is
                // not checked, WeChat is used, so WeChat is also the choice when neither radio is
                // checked.
                retryCount = 0;
                if (alipayRadio.isChecked()) {
                    payWithAlipay(groupId, "", joinIds,"activity");
                } else {
                    payWithWeChat(groupId, "", joinIds,"activity");
                }
                break;
            case R.id.pay_ali:
                // The two radios are toggled by hand so that exactly one ends up checked.
                alipayRadio.setChecked(true);
                wechatRadio.setChecked(false);
                break;
            case R.id.pay_weixin:
                alipayRadio.setChecked(false);
                wechatRadio.setChecked(true);
                break;
            // The left icon behaves like the back key.
            case R.id.leftIcon:
                confirmCancel();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the WeChat callback so the manager no longer points at this destroyed activity.
        WeixinShareManager.getInstance().setShareCallback((IntCallback) null);
        super.onDestroy();
    }

    @Override
    public void onIndexChanged(int index) {
        // Any index hides the progress indicator, but only 0 sends the payment confirmation to the
        // server.
        hideProgress();
        if (index == 0) {
            submitPaySuccess();
        }
    }


}
