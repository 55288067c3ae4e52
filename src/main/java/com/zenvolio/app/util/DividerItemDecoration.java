/*
 * Draws a drawable between RecyclerView items and, when asked, above the first item and below the
 * last. getItemOffsets reserves the space for each item and onDraw paints into that space. Both
 * decide per child with isFirstItem and isLastItem, which compare the layout position against 0
 * and against the adapter's item count. A height of 0 means the drawable's intrinsic height is
 * used.
 */
package com.zenvolio.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView的分隔线，可选在首项上方和末项下方绘制
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Header and footer reuse this same drawable object when enabled; a null field means that part
     * is neither reserved nor drawn.
     */
    private Drawable dividerDrawable;
    private int dividerHeight;
    private Drawable headerDrawable;
    private Drawable footerDrawable;
    private int headerHeight;
    private int footerHeight;


    /**
     * Delegates first, then uses one height for the divider, the header and the footer.
     */
    public DividerItemDecoration(@NonNull Context context, @DrawableRes int resId, int height,
                                 boolean hasHeader, boolean hasFooter) {
        this(context, resId, hasHeader, hasFooter);
        dividerHeight = height;
        if (hasHeader)
            headerHeight = height;
        if (hasFooter)
            footerHeight = height;
    }

    public DividerItemDecoration(@NonNull Context context, @DrawableRes int resId,
                                 boolean hasHeader, boolean hasFooter) {
        dividerDrawable = ContextCompat.getDrawable(context, resId);
        if (hasHeader) {
            headerDrawable = dividerDrawable;
        }
        if (hasFooter) {
            footerDrawable = dividerDrawable;
        }
    }

    private boolean isFirstItem(View child, RecyclerView parent) {
        int itemPosition = parent.getChildLayoutPosition(child);
        return itemPosition == 0;
    }

    private boolean isLastItem(View child, RecyclerView parent) {
        int itemPosition = parent.getChildLayoutPosition(child);
        // Needs an adapter set on the parent.
        int childCount = parent.getAdapter().getItemCount();
        return itemPosition == childCount - 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawings span the parent's width minus its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i <= childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            boolean isFirstItem = isFirstItem(child, parent);

            boolean isLastItem = isLastItem(child, parent);

            if (isLastItem) {
                if (footerDrawable != null) {
                    // The footer sits just below the last item's bottom margin, in the bottom
                    // offset reserved by getItemOffsets.
                    final int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + (footerHeight != 0 ? footerHeight : footerDrawable.getIntrinsicHeight());
                    footerDrawable.setBounds(left, top, right, bottom);
                    footerDrawable.draw(c);
                }

                // With more than one item, onDraw returns at the last item, so that item never
                // gets a regular divider below it.
                if (!isFirstItem) return;
            }
            // Every other item gets the divider directly below its bottom margin.
            if (!isLastItem && dividerDrawable != null) {

                final int top = child.getBottom() + params.bottomMargin;
                int bottom = top + (dividerHeight != 0 ? dividerHeight : dividerDrawable.getIntrinsicHeight());
                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(c);
            }


            if (headerDrawable != null && isFirstItem) {
                // The header is drawn upward from the first item's top margin into the reserved
                // top offset.
                int bottom = child.getTop() - params.topMargin;
                int top = bottom - (headerHeight != 0 ? headerHeight : headerDrawable.getIntrinsicHeight());
                headerDrawable.setBounds(left, top, right, bottom);
                headerDrawable.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {

        boolean isFirstItem = isFirstItem(view, parent);

        boolean isLastItem = isLastItem(view, parent);


        // For a last item that is not also the first, only the footer height is reserved.
        if (isLastItem) {
            if (footerDrawable != null) {
                outRect.bottom = footerHeight != 0 ? footerHeight : footerDrawable.getIntrinsicHeight();
            }

            if (!isFirstItem) return;
        }

        if (headerDrawable != null && isFirstItem) {
            outRect.top = headerHeight != 0 ? headerHeight : headerDrawable.getIntrinsicHeight();
        }

        // Non-last items, and a single item that is both first and last, get the divider height as
        // the bottom offset; for the single item it replaces the footer height set above.
        if (dividerDrawable != null) {
            outRect.bottom = dividerHeight != 0 ? dividerHeight : dividerDrawable.getIntrinsicHeight();
        }
    }
}
