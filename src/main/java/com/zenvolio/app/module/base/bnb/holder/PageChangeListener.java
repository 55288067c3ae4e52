package com.zenvolio.app.module.base.bnb.holder;

import android.support.v4.view.du;

class PageChangeListener implements du {

    final BnbItemAdvPager pager;

    PageChangeListener(BnbItemAdvPager pager) {
        this.pager = pager;
    }

    @Override
    public void a(int position) {
        // Guards the modulo against an empty list; e.g. position 7 with 3 images lights dot 1.
        if (pager.images.size() > 0)
            pager.setChooseDot(position % pager.images.size());
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int state) {

    }
}
