/*
 * Sets the spacing around each home list row from its adapter position, the adapter's item count
 * and last event index, and the type of the hosting activity.
 */
package com.zenvolio.app.module.base.homepage.goods;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.util.ScreenUtil;

class HomeItemDecoration extends RecyclerView.ItemDecoration{
    final HomePageFragment fragment;

    private int spacing;

    public HomeItemDecoration(HomePageFragment homepagefragment, int space) {
        super();
        fragment = homepagefragment;
        spacing = space;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerview, RecyclerView.State state) {
        int i = recyclerview.getChildAdapterPosition(view);
        // Position 0 gets no offsets, and the rect keeps whatever values it came in with.
        if(i != 0) {
            if (fragment.adapter.getItemCount() - 1 == i) {
                // The last row's bottom is spacing inside IndexActivity, otherwise an eighth of
                // screen width; for example, 1080 px gives 135.
                if (fragment.activity instanceof IndexActivity)
                    rect.bottom = spacing;
                else
                    rect.bottom = (int) (ScreenUtil.getScreenWidth() * 0.125);
            } else {
                rect.bottom = 0;
            }
            // Rows after the last event index get half spacing on top and a quarter at each side;
            // spacing 20 gives 10 and 5, and integer division drops remainders, so 10 gives 5 and
            // 2.
            if (fragment.adapter.getLastEventIndex() != -1 && fragment.adapter.getLastEventIndex() < i) {
                rect.top = spacing / 2;
                rect.left = spacing / 4;
                rect.right = spacing / 4;
            } else if (i == 1 && recyclerview.getAdapter().getItemViewType(0) == 1) {
                rect.top = 0;
            } else
                rect.top = spacing;
        }
    }
}
