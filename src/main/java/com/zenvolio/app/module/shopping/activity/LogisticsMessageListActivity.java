/*
 * Lists business messages of type 40010, titled as logistics information. A tap first runs the
 * base class click handling, then opens ShoppingLogisticsActivity with the message's transport
 * number, transport company and extra data. The interest id comes from the current role for
 * userId.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app3013.R;

/**
 * 物流信息消息列表
 */

public class LogisticsMessageListActivity extends BaseBusinessMessageListActivity implements AdapterView.OnItemClickListener {

    @Override
    public int getType() {
        // The message type code this subclass reports to BaseBusinessMessageListActivity.
        return 40010;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.logistics_info_title));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The base class handling runs before the logistics page is opened.
        super.onItemClick(parent, view, position, id);
        try {
            BusinessMessage message = (BusinessMessage) parent.getAdapter().getItem(position);
            // A null message, such as a position with no message behind it, opens nothing.
            if (message != null) {
                startActivity(ShoppingLogisticsActivity.newIntent(
                        this, AppApplication.getCurrentUserRole(userId).getInterestId()
                        , message.getTransportNumber(), message.getTransportCompany(), message.getExtra()));
            }
        } catch (Exception e) {

        }
    }
}
