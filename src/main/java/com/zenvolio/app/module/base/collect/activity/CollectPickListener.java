/*
 * Click handler for a dialog button offered on a collect item. It hands the chosen collect back to
 * the caller as JSON under the collect_bean extra with RESULT_OK, then finishes the owning
 * listener's activity.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.base.collect.bean.CollectBean;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CollectPickListener implements View.OnClickListener {
    final CollectItemClickListener owner;
    final TextButtonsDialog dialog;
    final CollectBean bean;

    CollectPickListener(CollectItemClickListener collectItemClickListener, TextButtonsDialog textButtonsDialog, CollectBean collectBean) {
        this.owner = collectItemClickListener;
        this.dialog = textButtonsDialog;
        this.bean = collectBean;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent();
        // The bean travels as a JSON string, so the receiver must parse collect_bean back into a
        // CollectBean.
        intent.putExtra("collect_bean", JsonUtils.toJson(this.bean));
        // The dialog is dismissed first so it is not left attached to the
        // finishing activity.
        this.owner.activity.setResult(Activity.RESULT_OK, intent);
        this.owner.activity.finish();
    }
}
