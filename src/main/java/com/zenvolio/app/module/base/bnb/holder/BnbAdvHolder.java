/*
 * Wraps a BnbItemAdvPager as a list row, filling it with image URLs at a 0.6 height ratio on each
 * bind.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.support.v7.widget.RecyclerView.ViewHolder;

import java.util.List;

public class BnbAdvHolder extends ViewHolder {

    public BnbItemAdvPager pager;

    public BnbAdvHolder(BnbItemAdvPager pager) {
        super(pager);
        this.pager = pager;
    }

    public void bind(final List<String> images, int position) {
        pager.setImages(images, 0.6f);
        // Only the row at adapter position 0 starts auto-scrolling; other rows move only when
        // swiped.
        if (position == 0) pager.startAutoScroll();
    }
}
