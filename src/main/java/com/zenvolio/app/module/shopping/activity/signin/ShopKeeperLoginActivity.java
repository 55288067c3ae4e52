package com.zenvolio.app.module.shopping.activity.signin;

public class ShopKeeperLoginActivity {
}
