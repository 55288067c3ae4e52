/*
 * Opens the likers screen for one goods id from the section's activity. It does so only when
 * PendingAction.ensureLoggedIn returns false for that activity; otherwise the tap ends there.
 */
package com.zenvolio.app.module.base.homepage.item;

import android.view.View;

import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.module.shopping.activity.GoodsLikerActivity;

class GoodsLikersClickListener implements View.OnClickListener {
    final HomeAdapter section;
    String goodsId;

    public GoodsLikersClickListener(HomeAdapter section, String goodsId) {
        this.section = section;
        this.goodsId = goodsId;
    }

    @Override
    public void onClick(View v) {
        if (!PendingAction.ensureLoggedIn(section.activity)) {
            GoodsLikerActivity.start(section.activity, goodsId);
        }
    }
}
