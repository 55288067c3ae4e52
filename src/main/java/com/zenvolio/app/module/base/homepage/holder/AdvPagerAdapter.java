/*
 * Pager adapter for GridPageHolder that maps an almost endless position range onto the holder's
 * page views. With more than one page it reports Integer.MAX_VALUE positions, and position i uses
 * item i % pageCount from one of two view sets, chosen by (i / pageCount) % 2, so each pass over
 * the items switches set. A single page gives a count of 1 and uses only view 0 of set 0.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class AdvPagerAdapter extends PagerAdapter {
    final GridPageHolder holder;

    AdvPagerAdapter(GridPageHolder holder) {
        this.holder = holder;
    }


    @Override
    public Object instantiateItem(ViewGroup worldArr, int i) {
        // Two sets let nearby positions that map to the same item use different View objects,
        // since a view can sit in only one parent; e.g. with 2 pages, positions 1 and 3 both show
        // item 1 but take it from sets 0 and 1.
        if (holder.pageCount == 1) {
            worldArr.addView(holder.pageViews[i / holder.pageCount % 2].get(0));
            return holder.pageViews[i % 2].get(0);
        } else {
            worldArr.addView(holder.pageViews[i / holder.pageCount % 2].get(i % holder.pageCount));
            return holder.pageViews[i / holder.pageCount % 2].get(i % holder.pageCount);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (holder.pageCount == 1) {
            container.removeView(holder.pageViews[position / holder.pageCount % 2].get(0));
        } else {
            // Removal repeats the same position-to-view mapping, so the view added for that
            // position is the one taken out.
            container.removeView(holder.pageViews[position / holder.pageCount % 2].get(position % holder.pageCount));
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page key is the view itself, because instantiateItem returns the view it added.
        return view == o;
    }

    @Override
    public int getCount() {
        return holder.pageCount == 1 ? 1 : Integer.MAX_VALUE;
    }
}
