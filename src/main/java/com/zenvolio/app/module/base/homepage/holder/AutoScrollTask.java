/*
 * Runnable that advances GridPageHolder's pager by one page while the holder's autoScrolling flag
 * is set. It then either stops auto-scroll when the hosting activity is finishing, or asks the
 * holder to schedule the next run.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.app.Activity;

/**
 * 自动滚动
 *
 */
class AutoScrollTask implements Runnable {
    final GridPageHolder holder;

    AutoScrollTask(GridPageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.autoScrolling) {
            int n = holder.viewPager.getCurrentItem() + 1;
            holder.viewPager.setCurrentItem(n);
            // The pager's context is cast to Activity, so the pager must be created with an
            // activity context.
            if (((Activity) holder.viewPager.getContext()).isFinishing()) {
                holder.stopAutoScroll();
            } else {
                holder.scheduleAutoScroll();
            }
        }
    }
}
