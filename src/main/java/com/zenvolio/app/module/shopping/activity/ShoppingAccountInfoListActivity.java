/*
 * Lists account-info business messages (type 40012) and opens the matching account screen for a
 * tapped message. That screen gets the current user role's interest id and role id.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

public class ShoppingAccountInfoListActivity extends BaseBusinessMessageListActivity implements AdapterView.OnItemClickListener{

    @Override
    public int getType() {
        // Must equal the syscode ShoppingSessionActivity uses to open this list.
        return 40012;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.account_info));
        this.listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        try {
            BusinessMessage message = (BusinessMessage) parent.getAdapter().getItem(position);
            if (message == null) {
                return;
            }
            // Read once per tap, so both targets get the same role.
            UserRole userRole = AppApplication.getCurrentUserRole(userId);
            // Types 1 and 2 both open the shopping account and type 3 opens coupons. Other types
            // open nothing.
            switch (message.getType()) {
                case 1:
                case 2:
                    startActivity(MyShoppingAccountActivity.buildIntent(this, userRole.getInterestId(), userRole.getId()));
                    break;
                case 3:
                    startActivity(CouponsListActivity.createIntent(this, userRole.getInterestId(), userRole.getId()));
                    break;
            }
        } catch (Exception e) {
            // Any failure in the routing, such as a cast or lookup error, is logged instead of
            // crashing the list.
            Log.e(getClass().getSimpleName(), "Could not open the screen for the tapped message", e);
        }
    }
}
