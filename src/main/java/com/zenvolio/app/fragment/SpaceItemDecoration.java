/*
 * Gives every RecyclerView item the same right offset of spacing pixels and no bottom offset,
 * leaving the left and top offsets unchanged.
 */
package com.zenvolio.app.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    final SearchFragment fragment;
    private int spacing;

    public SpaceItemDecoration(SearchFragment fragment, int spacing) {
        this.fragment = fragment;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spacing 16, each item is followed by a 16 px gap on its right.
        outRect.right=spacing;
        outRect.bottom=0;
    }
}
