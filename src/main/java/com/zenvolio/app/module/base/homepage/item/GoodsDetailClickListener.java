/*
 * Forwards a tap to the section's listener as a share request for the captured goods details. When
 * no listener is attached, the tap does nothing.
 */
package com.zenvolio.app.module.base.homepage.item;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.GoodsDetails;

class GoodsDetailClickListener implements View.OnClickListener {
    final HomeAdapter section;
    private GoodsDetails details;

    public GoodsDetailClickListener(HomeAdapter section, GoodsDetails details) {
        this.section = section;
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        if (section.listener != null)
            section.listener.shareGoods(details);
    }
}
