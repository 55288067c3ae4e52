/*
 * RecyclerView holder wrapping a HomeAdvPager. Binding passes the section's items and height ratio
 * to the pager, and starts auto-scroll only for the section at adapter position 0.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.support.v7.widget.RecyclerView.ViewHolder;

import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;

public class AdvHolder extends ViewHolder {
    public HomeAdvPager adPager;
    public AdvHolder(HomeAdvPager itemView) {
        super(itemView);
        adPager = itemView;
    }

    public void bindData(HomeTypeContent data, int position){
        // A ratio of 0 makes setData fall back to 0.6 of the screen width.
        adPager.setData(data.getContent(), data.getPercent());
        if (position == 0) {
            adPager.startAutoScroll();
        }
    }
}
