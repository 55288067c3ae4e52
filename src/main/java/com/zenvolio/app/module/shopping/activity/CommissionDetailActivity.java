/*
 * Lists commission bills for one interest id and role id, ten per page, in a pull-to-refresh list
 * whose pull gesture is disabled. Further pages are requested only through
 * CommissionRefreshListener, which fires when the last item becomes visible. loadBills sends a
 * request carrying a clear flag that both the success listener and the error listener receive.
 * showBills replaces the adapter's items and appendBills adds a page to them; both update the
 * footer and loadState. The right top-bar button opens an H5 explanation page for the same ids.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.H5Activity;
import com.zenvolio.app.activity.PullToRefreshListActivity;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.module.shopping.bean.CommissionBill;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.business.CommissionBillGetParam;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class CommissionDetailActivity extends PullToRefreshListActivity{
    LoadingFooter footerView;
    /**
     * Only showBills and appendBills write this value. After a first page and two appended pages
     * it is 2 + 1 + 1 = 4.
     */
    int loadState;
    private TextView emptyView;
    RoundedCornersTransformation imageTransformation;
    long interestId,roleId;
    private BaseListAdapter<CommissionBill> billAdapter;

    public static Intent createIntent(Activity activity, long interestId, long roleId ){
        Intent intent = new Intent(activity, CommissionDetailActivity.class);
        intent.putExtra("intrest_id", interestId);
        intent.putExtra("role_id", roleId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.commission_info));
        interestId = getIntent().getLongExtra("intrest_id", -1);
        roleId = getIntent().getLongExtra("role_id", -1);
        setRightText(getString(R.string.explain));
        emptyView = new TextView(this);
        emptyView.setText(getString(R.string.team_empty_alert));
        emptyView.setTextColor(getResources().getColor(R.color.new_tag));
        emptyView.setLineSpacing(0, 1.5f);
        emptyView.setTextSize(16);
        emptyView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        footerView = new LoadingFooter(this);
        // The footer starts as TheEnd and stays that way until updateFooter sees a full page.
        footerView.setState(FooterState.TheEnd);
        listView.getRefreshableView().addFooterView(footerView.getView());
        // With pulling disabled, paging comes only from the last-item-visible listener.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.gray1));
        listView.setOnLastItemVisibleListener(new CommissionRefreshListener(this));
        billAdapter = new CommissionBillAdapter(this,this,new ArrayList<>());
        listView.setAdapter(billAdapter);
        imageTransformation = new RoundedCornersTransformation(Glide.get(this).getBitmapPool()
                ,(int)getResources().getDimension(R.dimen.good_ru_16px));
        // Page 1 is requested, with clear set to true, only when both ids were present.
        if(interestId!=-1&&roleId!=-1){
            loadBills(true,interestId,roleId,1);
        }else{
            BaseUtils.showToastShort(this,getString(R.string.load_error_data));
        }
    }

    void appendBills(List<CommissionBill> bills) {
        billAdapter.addAll(bills);
        billAdapter.notifyDataSetChanged();
        updateFooter(bills);
        loadState++;
    }

    void loadBills(boolean clear,long interestId,long roleId, int pageNumber) {
        CommissionBillGetParam param = new CommissionBillGetParam();
        param.setRid(String.valueOf(roleId));
        param.setIid(String.valueOf(interestId));
        param.setPageNumber(pageNumber);
        // The page size must stay in step with the threshold of 10 in updateFooter.
        param.setPageSize(10);
        sendRequest(new ApiRequest<>(param,new CommissionBillListListener(this,this,clear),
                new CommissionBillErrorListener(this,this,clear)));
    }

    void showBills(List<CommissionBill> bills) {
        // An empty first page installs the text view as the list's empty view; the adapter still
        // receives the empty list.
        if(bills.size()==0){
            listView.setEmptyView(emptyView);
        }
        billAdapter.setItems(bills);
        billAdapter.notifyDataSetChanged();
        updateFooter(bills);
        loadState = 2;
    }

    private void updateFooter(List<CommissionBill> bills) {
        // For example, a page of 7 bills sets TheEnd after 300 ms, while a page of 10 sets Idle. A
        // final page of exactly 10 therefore needs one more request before the list can end.
        if(bills.size()< 10){
            footerView.setStateDelayed(FooterState.TheEnd, 300);

        }else{
            footerView.setState(FooterState.Idle);
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The page URL carries the same iid and rid the bills were loaded with.
        String url = ApiUrls.baseUrl+"/app/page?pid=commission&iid="+interestId+"&rid="+roleId;
        Intent intent = new Intent(this,H5Activity.class);
        intent.putExtra("url",url);
        startActivity(intent);
    }
}
