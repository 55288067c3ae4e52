/*
 * Lists price-drop business messages (list type 40013) and opens a target screen when one is
 * tapped. A single-item price drop opens the goods detail page, and a cart-item price drop opens
 * the shopping cart.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.database.bean.BusinessMessage;

public class ReducePriceMessageListActivity extends BaseBusinessMessageListActivity implements AdapterView.OnItemClickListener{

    @Override
    public int getType() {
        // Must equal the syscode ShoppingSessionActivity uses to route to this screen.
        return 40013;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("降价信息");
        this.listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The base handling runs first, and the routing below adds to it.
        super.onItemClick(parent, view, position, id);
        try {
            BusinessMessage message = (BusinessMessage) parent.getAdapter().getItem(position);
            if (message == null) {
                return;
            }
            // Type 1 passes the message id as the goods id. Any type other than 1 or 2 opens
            // nothing.
            if (message.getType() == 1) {//商品降价
                startActivity(GoodsDetailActivity.newIntent(this,message.getId()));
            } else if (message.getType() == 2) {//购物车商品降价
                startActivity(new Intent(this, ShoppingCartActivity.class));
            }
        } catch (Exception e) {

        }
    }
}
