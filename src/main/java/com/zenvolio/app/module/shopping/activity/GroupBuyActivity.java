/*
 * Lists group-buy goods for one interest and discount in pages of 20, with pull-to-refresh,
 * load-more from the footer, and a share card in the top bar. A header above the list shows a
 * countdown for the first visible item. onScroll passes the currentTime field into
 * updateCountdown, which chooses among before-start, running and ended texts. A Timer runs
 * GroupBuyTimerTask every second; startCountdown always cancels the previous timer before
 * scheduling, and onDestroy cancels it for good. The header is hidden on any touch and shown again
 * by updateHeaderVisibility only while the adapter holds items.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.shop.GroupBuyingResponse;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 团购
 */
public class GroupBuyActivity extends TopBarActivity implements
        View.OnTouchListener,
        AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {

    PullToRefreshListView listView;
    GroupBuyAdapter adapter;
    TextView runningTimeView;
    TextView headHintView;
    LoadingFooter footer;
    /**
     * Created in onCreate on the main thread; it posts the delayed first load.
     */
    Handler handler;
    /**
     * True from onStop until the next onStart.
     */
    boolean stopped;
    /**
     * Index of the first visible row, refreshed on every scroll callback.
     */
    int scrollPosition;
    /**
     * The time onScroll compares with each good's start and end times, so it must use the same
     * units as those times.
     */
    long currentTime;
    private long interestId;
    private long discountId;
    private View headerLayout;
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Starts at 1, matching the 1-based pageNumber request parameter.
     */
    int pageNumber = 1;

    /**
     * Null checks let this run before any countdown has started, for example from onDestroy. A
     * cancelled java.util.Timer cannot schedule again, which is why startCountdown builds a new
     * one.
     */
    private void cancelCountdown() {
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    public static Intent createIntent(Activity activity, long iid, long discountId) {
        Intent intent = new Intent(activity, GroupBuyActivity.class);
        intent.putExtra("intrest_id", iid);
        intent.putExtra("discount_id", discountId);
        return intent;
    }

    /**
     * With start 1000, end 5000 and current 3000, the running branch shows 2000 left in red.
     * Current 500 shows 500 until the start in the goods-name colour. When current equals the end
     * time, no branch matches and the views keep their old text.
     */
    void updateCountdown(GroupBuyingResponse.Good good,
                                 long currentTime, TextView titleView, TextView timeView) {

        if (good != null) {
            timeView.getPaint().setFakeBoldText(true);
            if (currentTime >= good.getStartTime() && currentTime < good.getEndTime()) {
                timeView.setText(DateUtil.formatDurationFull(good
                        .getEndTime() - currentTime));
                titleView.setText("距离团购结束：");
                timeView.setTextColor(getResources().getColor(R.color.shopping_red));
                titleView.setTextColor(getResources().getColor(R.color.shopping_red));
            } else if (currentTime < good.getStartTime()) {
                titleView.setText("距离团购开始：");
                timeView.setText(DateUtil.formatDurationFull(good
                        .getStartTime() - currentTime));
                timeView.setTextColor(getResources().getColor(R.color.shopping_goods_name));
                titleView.setTextColor(getResources().getColor(R.color.shopping_goods_name));
            } else if(currentTime>good.getEndTime()){
                titleView.setText("已结束");
                timeView.setText("团购已结束");
                timeView.setTextColor(getResources().getColor(R.color.shopping_goods_name));
                titleView.setTextColor(getResources().getColor(R.color.shopping_goods_name));
            }
        }

    }

    /**
     * The page size is fixed at 20. The role id comes from the current role for interestId, and
     * every value is sent as a string.
     */
    void loadGoods(final boolean refresh, final int pageNum) {
        ApiParam param = new ApiParam();
        param.putParam("iid", String.valueOf(interestId));

        param.putParam("pageSize",String.valueOf(20));

        param.putParam("pageNumber",String.valueOf(pageNum));
        param.putParam("rid",String.valueOf(AppApplication.getCurrentUserRole(interestId).getId()));
        param.putParam("discountId",String.valueOf(discountId));
        param.setUrl(ApiUrls.GROUP_BUYING_URL);
        param.setResponseClazz(GroupBuyingResponse.class);

        ApiRequest request = new ApiRequest(param, new GroupBuyLoadListener(this, this, refresh),
                new GroupBuyErrorListener(this, this, refresh));
        sendRequest(request, false);
    }

    /**
     * A refresh ends the pull indicator, while a load-more returns the footer to Idle so the next
     * scroll can load again.
     */
    void stopLoading(final boolean refresh) {
        if (refresh) {
            listView.onRefreshComplete();
        } else {
            footer.setState(FooterState.Idle);
        }
    }

    /**
     * Shows the countdown header only while the adapter has at least one item; a null adapter
     * counts as empty.
     */
    final void updateHeaderVisibility() {
        if (adapter != null && adapter.getCount() != 0) {
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            headerLayout.setVisibility(View.GONE);
        }
    }

    final void startCountdown() {
        cancelCountdown();

        // A fresh Timer each time, because the old one may already be cancelled.
        countdownTimer = new Timer();
        countdownTask = new GroupBuyTimerTask(this);
        // The first run is immediate and later runs follow every 1000 ms.
        countdownTimer.schedule(countdownTask, 0, 1000);
    }



    @Override
    public void onRightClick() {
        super.onRightClick();

        // Share card of type 2003 with a fixed image, title and description; only the click
        // payload depends on the interest.
        CommonCard card = new CommonCard();
        card.setCardType(2003);
        card.setCardImage("http://images.example/default/tuangou.png.300x300");
        card.setCardDescr("多种心水爆款一起团");
        card.setCardTitle("多人成团享优惠");
        JSONObject jo = new JSONObject();
        final String iname = AppApplication.getCurrentUserRole(interestId).getInterestName();
        // The interest name is URL-encoded with the platform default charset, and the result is
        // wrapped as {"url": ...} in the click payload.
        String url = ApiUrls.GROUP_BUY_SHARE_URL + "&iid="+interestId+"&iname="+ URLEncoder.encode(iname);
        try {
            jo.put("url",url);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        card.setCardClick(jo.toString());
        CardShareDialog.getInstance().show(this, card);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interestId = getIntent().getLongExtra("intrest_id", -1);
        discountId = getIntent().getLongExtra("discount_id",-1);
        handler = new Handler();


        setContentView(R.layout.activity_group_buy);

        setTitleImage(R.drawable.appbar_group_buy);

        headerLayout = findViewById(R.id.ll_group_head);
        headHintView = (TextView) findViewById(R.id.tv_head_hint);
        // Hidden until there is data to count down for.
        headerLayout.setVisibility(View.GONE);
        runningTimeView = (TextView) findViewById(R.id.tv_running_time);
        listView = (PullToRefreshListView) findViewById(R.id.ptl_list_view);

        setRightIcon(R.drawable.ic_share_white);
        footer = new LoadingFooter(this);
        // The footer starts at the end state.
        footer.setState(FooterState.TheEnd);

        adapter = new GroupBuyAdapter(this,this);
        listView.setAdapter(adapter);

        listView.setOnScrollListener(this);


        listView.setOnPullEventListener(new GroupBuyRefreshListener(this));

        listView.setOnTouchListener(this);

        listView.setOnRefreshListener(new GroupBuyPullDownListener(this));
        listView.getRefreshableView().addFooterView(footer.getView());
        listView.setOnLastItemVisibleListener(new GroupBuyPullUpListener(this));

        listView.setOnItemClickListener(this);

        // The first load is posted 500 ms after creation rather than run at once.
        handler.postDelayed(new GroupBuyLoadRunnable(this), 500);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the one-second task so it does not keep firing after the activity is gone.
        cancelCountdown();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch on the list hides the countdown header; returning false lets the list still
        // receive the touch.
        if (v instanceof PullToRefreshListView) {
            headerLayout.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Any exception while reading the first visible item or updating the header is logged as
        // an EventStats event and the scroll goes on.
        try {
            scrollPosition = firstVisibleItem;
            GroupBuyingResponse.Good good = adapter.getItem(firstVisibleItem);
            if (good != null) {
                updateCountdown(good, currentTime, headHintView, runningTimeView);
            }
        } catch (Exception e) {
            EventStats.trackEventValue("GroupBuyActivity", "error");
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read through the list's own adapter, so the null check covers positions that hold no
        // good.
        GroupBuyingResponse.Good good = (GroupBuyingResponse.Good) parent.getAdapter().getItem(position);
        if (good != null) {
            // Passes both the goods id and the group-buy entry id to the detail page.
            startActivity(GoodsDetailActivity.newIntentWithId(this, good.getGoodsId(), good.getId()));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }
}
