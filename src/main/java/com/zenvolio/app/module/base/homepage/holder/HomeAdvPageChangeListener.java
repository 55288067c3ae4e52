package com.zenvolio.app.module.base.homepage.holder;

import android.support.v4.view.du;

class HomeAdvPageChangeListener implements du {
    final HomeAdvPager pager;

    HomeAdvPageChangeListener(HomeAdvPager pager) {
        this.pager = pager;
    }

    @Override
    public void a(int i, float v, int i1) {
    }

    @Override
    public void a(int position) {
        // The size check avoids a modulo by zero. Positions wrap, e.g. position 7 with 3 items
        // selects dot 1.
        if (pager.items.size() > 0) {
            pager.setChooseDot(position % pager.items.size());
        }
    }

    @Override
    public void b(int position) {
    }
}
