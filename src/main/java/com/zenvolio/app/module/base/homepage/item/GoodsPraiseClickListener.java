/*
 * Sends a praise request for goods to the section listener, with the row position captured at bind
 * time. Goods already marked as praised are ignored, so a second tap sends nothing.
 */
package com.zenvolio.app.module.base.homepage.item;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.GoodsDetails;

class GoodsPraiseClickListener implements View.OnClickListener {
    final HomeAdapter section;
    final GoodsDetails details;
    final int position;

    GoodsPraiseClickListener(HomeAdapter section,
                           GoodsDetails details, int position) {
        this.section = section;
        this.details = details;
        this.position = position;
    }

    public void onClick(View view) {
        if (this.details.isPraise()) return;
        else section.listener.praiseGoods(this.details, this.position);
    }
}
