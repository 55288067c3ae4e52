/*
 * Shows a paged flash-sale list for one interest and one discount, with pull-to-refresh and a
 * loading footer. onCreate wires the list and its helper listeners and posts the first refresh 500
 * ms later. loadPanicGoods asks for 20 goods per page and passes the refresh flag to both
 * listeners, so setLoadingState can end either the pull-to-refresh or the footer. While scrolling,
 * the header shows the time window and status of the first visible goods. A touch hides the time
 * bar, and updateRunningTimeVisibility shows it only when the adapter has items.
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
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.shop.PanicBuyingParam;
import com.zenvolio.app.network.restful.api.request.shop.PanicBuyingResponse;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 描述: 抢购
 */
public class PanicBuyActivity extends TopBarActivity
        implements View.OnTouchListener , AbsListView.OnScrollListener , AdapterView.OnItemClickListener{


    /* 头部状态 */
    private TextView statusText;
    /* 时间部分 */

    private View runningTimeLayout;
    /**
     * Shows the start and end time of the first visible goods, joined by "～".
     */
    private TextView runningTimeText;
    PullToRefreshListView listView;
    PanicBuyAdapter adapter;
    private long interestId;
    /**
     * Page number, starting at 1.
     */
    int page = 1;
    LoadingFooter footerLoader;
    /**
     * Created in onCreate on the main thread, so tasks posted to it run on the UI thread.
     */
    Handler handler;
    /**
     * -1 when the intent has no discount_id.
     */
    private long discountId;




    public static Intent createIntent(Activity activity, long interestId,long discountId) {
        Intent intent = new Intent(activity, PanicBuyActivity.class);
        intent.putExtra("intrest_id", interestId);
        intent.putExtra("discount_id", discountId);
        return intent;
    }

    /**
     * The role is looked up with interestId, and its id is sent as rid next to the discount id.
     */
    void loadPanicGoods(boolean refresh,int page) {
        PanicBuyingParam param = new PanicBuyingParam();
        param.putParam("iid",String.valueOf(interestId));
        param.putParam("pageSize", String.valueOf(20));
        param.putParam("pageNumber",String.valueOf(page));
        UserRole userRole = AppApplication.getCurrentUserRole(interestId);
        param.putParam("rid",String.valueOf(userRole.getId()));
        param.putParam("discountId",String.valueOf(discountId));
        ApiRequest request = new ApiRequest(param,new PanicBuyPageResponseListener(this,this,refresh),new PanicBuyPageErrorListener(this,this,refresh));
        sendRequest(request,false);

    }

    /**
     * A refresh ends the pull-to-refresh animation, and a load-more sets the footer back to Idle.
     */
    void setLoadingState(boolean refresh) {
        if(refresh){
            listView.onRefreshComplete();
        }else {
            footerLoader.setState(FooterState.Idle);
        }
    }



    /**
     * Shows the time bar only when the adapter exists and has at least one item.
     */
    final void updateRunningTimeVisibility() {
        if(adapter == null || adapter.getCount() == 0){
            runningTimeLayout.setVisibility(View.GONE);
        }else{
            runningTimeLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interestId = getIntent().getLongExtra("intrest_id",-1);
        discountId = getIntent().getLongExtra("discount_id", -1);
        handler = new Handler();
        setContentView(R.layout.activity_panic_buy);

        setCenterIconResource(R.drawable.panic_buying_title);
        runningTimeLayout = findViewById(R.id.ll_running_time);
        statusText = (TextView) findViewById(R.id.tv_head_status);
        // Hidden until the list has data, since the header has nothing to show yet.
        runningTimeLayout.setVisibility(View.GONE);
        runningTimeText = (TextView) findViewById(R.id.tv_running_time);
        listView = (PullToRefreshListView) findViewById(R.id.ptl_list_view);
        footerLoader = new LoadingFooter(this);
        // The footer starts in TheEnd state.
        footerLoader.setState(FooterState.TheEnd);
        adapter = new PanicBuyAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnPullEventListener(new PanicBuyRefreshListener(this));
        listView.setOnTouchListener(this);
        listView.setOnRefreshListener( new PanicBuyLoadMoreListener(this));
        listView.getRefreshableView().addFooterView(footerLoader.getView());
        listView.setOnLastItemVisibleListener(new PanicBuyLastItemListener(this));
        // The first load is posted 500 ms after setup rather than run at once.
        handler.postDelayed(new PanicBuyRefreshTask(this), 500);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position counts the list's header and footer rows, and a footer added without data
        // gives a null item, which the check below skips.
        PanicBuyingResponse.SecKillGoodsBean item = (PanicBuyingResponse.SecKillGoodsBean) parent.getAdapter().getItem(position);
        if(item != null){
            Intent intent = GoodsDetailActivity.newIntentWithId(this, item.getGoodsId(), item.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        try{
            // Any failure, such as an index out of range, is caught and only logged as an event.
            // Status 1 and 3 use the red colour and status 4 uses the goods-name colour; any other
            // status leaves the header unchanged.
            PanicBuyingResponse.SecKillGoodsBean bean = adapter.getItem(firstVisibleItem);
            if(bean!=null){
                runningTimeText.setText(bean.getStrStartTime()+"～"+bean.getStrEndTime());
                if(bean.getStatus() == 1){
                    statusText.setText("抢购中");
                    runningTimeText.setTextColor(getResources().getColor(R.color.shopping_red));
                    statusText.setTextColor(getResources().getColor(R.color.shopping_red));
                }else if(bean.getStatus() == 3){
                    statusText.setText("即将开抢");
                    runningTimeText.setTextColor(getResources().getColor(R.color.shopping_red));
                    statusText.setTextColor(getResources().getColor(R.color.shopping_red));
                }else if(bean.getStatus() == 4){
                    statusText.setText("已结束");
                    runningTimeText.setTextColor(getResources().getColor(R.color.shopping_goods_name));
                    statusText.setTextColor(getResources().getColor(R.color.shopping_goods_name));
                }
            }

        }catch (Exception e){
            EventStats.trackEventValue("PanicBuyActivity","error");
        }
    }

    /**
     * Returns false so the list still handles the touch and scrolls normally.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(v instanceof PullToRefreshListView){
            runningTimeLayout.setVisibility(View.GONE);
        }
        return false;
    }
}
