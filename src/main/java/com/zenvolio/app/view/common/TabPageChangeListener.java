/*
 * Keeps a PagerSlidingTabStrip in step with its ViewPager, and forwards every event to the strip's
 * own pageChangeListener when one is set. On page selection it recolours each tab title as
 * selected or unselected. While scrolling it records the position and offset, scrolls the tab row
 * in proportion and invalidates the strip. When scrolling settles, it snaps the row to the current
 * item.
 */
package com.zenvolio.app.view.common;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zenvolio.app.app.AppApplication;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final PagerSlidingTabStrip strip;

    TabPageChangeListener(PagerSlidingTabStrip pagerSlidingTabStrip) {
        this.strip = pagerSlidingTabStrip;
    }

    @Override
    public void onPageSelected(int position) {
        if (strip.pageChangeListener != null) {
            strip.pageChangeListener.onPageSelected(position);
        }

        // Recolours every tab up to tabCount by comparing with the pager's current item. Each
        // child must be a TabTitleView, or the cast throws.
        for(int i = 0;i < strip.tabCount;i++){
            TabTitleView ttv = (TabTitleView) strip.tabsContainer.getChildAt(i);
            TextView tv = ttv.getTitleTv();
            if(i == strip.pager.getCurrentItem()){
                tv.setTextColor(strip.selectedTextColor);
            }else{
                tv.setTextColor(strip.unselectedTextColor);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // indexCallback receives the left page position on every scroll callback, not only on
        // selection, and a local broadcast is sent on each of these calls too.
        if (strip.indexCallback != null) {
            //回调
            strip.indexCallback.onIndexSelected(position);
        }
        //发送广播
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(new Intent("com.zenvolio.app.toast"));

        strip.currentPosition = position;
        strip.currentPositionOffset = positionOffset;

        // Keeps getChildAt from being called for a position past the last tab.
        if (strip.tabsContainer.getChildCount() > position) {
            // The row offset is the tab's width times the page offset; a 200 px tab at offset 0.25
            // gives 50 px.
            strip.scrollToChild(position, (int) (strip.tabsContainer.getChildAt(position).getWidth() * positionOffset));
        }

        strip.invalidate();
        if (strip.pageChangeListener != null) {
            strip.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager.SCROLL_STATE_IDLE. Once the pager settles, the row snaps to the
        // current tab with no offset.
        if (state == 0) {
            strip.scrollToChild(strip.pager.getCurrentItem(), 0);
        }
        if (strip.pageChangeListener != null) {
            strip.pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
