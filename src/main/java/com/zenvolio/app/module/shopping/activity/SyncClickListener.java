package com.zenvolio.app.module.shopping.activity;

import android.view.View;

/**
 * The "sync" mark of a comment card. Each tap flips it; SubmitCommentClickListener sends flag 1
 * while it is selected.
 */
class SyncClickListener implements View.OnClickListener {

    final OrderCommentActivity activity;

    SyncClickListener(OrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
    }
}
