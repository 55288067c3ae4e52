package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Intent;
import android.os.Bundle;

/**
 * 卖家登录: the login of the seller version. The account logs in as a buyer does; a new seller
 * registers through ShopKeeperRegisterActivity.
 */
public class ShopKeeperLoginActivity extends BuyerLoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("卖家登录");
        setRightText("注册");
    }

    @Override
    public void onRightClick() {
        startActivity(new Intent(this, ShopKeeperRegisterActivity.class));
    }
}
