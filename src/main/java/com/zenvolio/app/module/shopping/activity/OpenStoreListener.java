/*
 * Handles the server reply to an open-store request on OpenStoreActivity: success shows a dialog
 * whose button sends the user to ShopKeeperLoginActivity, and the not_mobile_cannot_be_seller
 * sub-code shows a prompt offering to bind a phone.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class OpenStoreListener extends MyResponseListener {
    final OpenStoreActivity activity;

    OpenStoreListener(OpenStoreActivity act, Context context) {
        super(context);
        this.activity = act;
    }

    public void handleResponse(ApiResponse response) {
        // The base listener sees the response before the branches below run.
        super.onResponse(response);
        if (response.isSuccess()) {
            TextButtonsDialog builder = new TextButtonsDialog().show(activity);
            builder.setHead("开店成功");
            builder.setTitle("恭喜你！开店成功！请重新登录卖家版");
            builder.addButton("确定", new ShopKeeperLoginClickListener(this, builder));
        } else if ("not_mobile_cannot_be_seller".equals(response.getSubCode())) {
            TextButtonsDialog builder = new TextButtonsDialog().show(activity);
            builder.setHead("请绑定手机号码");
            builder.setTitle("您的账户未绑定手机号码，请绑定手机号码");
            builder.addButton("取消", new CancelClickListener(this, builder));
            builder.addButton("去绑定", new BindPhoneClickListener(this, builder));
        }
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((ApiResponse) o);
    }
}
