/*
 * Shows the tracking history for one shipment in a list with pull-to-refresh turned off. The
 * carrier name, tracking number and order id come from the intent and are shown in a header row.
 * The carrier and tracking number, together with the interest id, go into a logistics detail
 * request handled by LogisticsResponseListener.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.activity.PullToRefreshListActivity;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.business.LogisticsDetailParam;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ShoppingLogisticsActivity extends PullToRefreshListActivity {
    private long interestId;
    private String trackingNumber;//查询单号
    private String companyName;//物流公司名
    LogisticsAdapter logisticsAdapter;

    /**
     * The extra keys must match the keys read in onCreate. The order id is only displayed and is
     * never sent.
     */
    public static Intent newIntent(Activity activity, long iid, String trackingNumber, String companyName,
                                   String orderId) {
        Intent intent = new Intent(activity, ShoppingLogisticsActivity.class);
        intent.putExtra("intrest_id", iid);
        intent.putExtra("logistics_id", trackingNumber);
        intent.putExtra("logistics_name", companyName);
        intent.putExtra("indent_id", orderId);
        return intent;
    }

    /**
     * Reads the fields set in onCreate, so it must run after them. The interest id goes as a
     * string.
     */
    private void requestLogistics() {
        LogisticsDetailParam param = new LogisticsDetailParam();
        param.setIid(String.valueOf(interestId));
        param.setCompany(companyName);
        param.setTransportNumber(trackingNumber);
        this.sendRequest(new ApiRequest(param, new LogisticsResponseListener(this,this), new MyResponseErrorListener(this)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.logistics_info_title));
        // With pull-to-refresh off, the request at the end of onCreate is the only fetch this
        // screen starts.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.gray1));
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_logistics, null);
        TextView logisticsComName = (TextView) headerView.findViewById(R.id.tv_logistics_com);
        TextView logisticsId = (TextView) headerView.findViewById(R.id.tv_logistics_id);
        TextView orderId = (TextView) headerView.findViewById(R.id.tv_order_id);
        // The header is added before setAdapter, which is the order older ListView versions
        // require for header views.
        listView.getRefreshableView().addHeaderView(headerView);
        // Created with null data, so the list shows only the header until items are supplied.
        logisticsAdapter = new LogisticsAdapter(this,this,null);
        listView.setAdapter(logisticsAdapter);
        interestId = getIntent().getLongExtra("intrest_id", -1);
        trackingNumber = getIntent().getStringExtra("logistics_id");
        companyName = getIntent().getStringExtra("logistics_name");
        String indentId = getIntent().getStringExtra("indent_id");
        // A missing extra is concatenated as the text "null".
        logisticsComName.setText("承运方：" + companyName);
        logisticsId.setText("快递单号：" + trackingNumber);
        orderId.setText("订单号：" + indentId);
        requestLogistics();
    }
}
