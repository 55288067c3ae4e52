/*
 * Click handler that dismisses DownLoadGoodsImageActivity's alertDialog and then finishes the
 * activity.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class DownLoadGoodsCloseListener implements View.OnClickListener {

    final DownLoadGoodsImageActivity activity;

    DownLoadGoodsCloseListener(DownLoadGoodsImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
        activity.finish();
    }
}
