/*
 * Is the tab 3 version of the filter tab listeners and differs from the other three only in the
 * index passed to selectTab. Paging restarts at 1 before any tag-driven loadGoods call.
 */
package com.zenvolio.app.module.base.homepage.item;

import android.view.View;

import com.zenvolio.app.module.base.homepage.holder.StatsCountHolder;

class HomeFilterTabListener3 implements View.OnClickListener {
    final HomeAdapter section;
    final StatsCountHolder holder;

    HomeFilterTabListener3(HomeAdapter section, StatsCountHolder holder) {
        this.section = section;
        this.holder = holder;
    }

    public void onClick(View v) {
        this.section.selectTab(3, holder);
        section.setGoodsHidden(true);
        this.section.listener.setPageNumber(1);
        if (v.getTag() != null)
            this.section.listener.loadGoods(v.getTag().toString(), true);
    }
}
