/*
 * Shows the list of trade messages and, when one is tapped, opens the detail screen of the order
 * that message refers to. The base list activity does the loading and display; this class supplies
 * the message type, the title, and itself as the item click handler.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.BusinessMessageListener;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

/**
 * 描述: 交易消息列表
 */
public class OrderBusinessMessageListActivity extends BaseBusinessMessageListActivity implements AdapterView.OnItemClickListener, BusinessMessageListener {

    @Override
    public int getType() {
        return 40011;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("交易信息");
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Calls the base handler first, then opens the order; the message's id is passed as the
        // order id together with the current role's interest id and role id.
        super.onItemClick(parent, view,position,id);
        // Any failure here, such as an item that is not a BusinessMessage or no current role, is
        // caught and ignored, so the tap then does nothing.
        try {
            BusinessMessage businessMessage = (BusinessMessage) parent.getAdapter().getItem(position);
            if(businessMessage!=null){
                UserRole role = AppApplication.getCurrentUserRole(userId);
                Intent intent = OrderDetailActivity.newIntent(this, role.getInterestId(), role.getId(), businessMessage.getId());
                startActivity(intent);
            }
        }catch (Exception e){

        }


    }
}
