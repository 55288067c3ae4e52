/*
 * Toggles one goods row's comment panel accordion-style: opening it first collapses every other
 * visible panel in goodsListLayout and clears their expand state, while closing affects only this
 * row.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class CommentToggleClickListener implements View.OnClickListener {
    final OrderCommentActivity activity;
    final LinearLayout layout;
    final TextView toggleView;

    CommentToggleClickListener(OrderCommentActivity activity, LinearLayout layout, TextView toggleView) {
        this.activity = activity;
        this.layout = layout;
        this.toggleView = toggleView;
    }

    @Override
    public void onClick(View v) {
        if (layout.getVisibility() == View.GONE) {
            // Scans all rows; this row's own panel is GONE in this branch, so the loop collapses
            // only other open panels.
            for (int i = 0; i < activity.goodsListLayout.getChildCount(); i++) {
                View comment = activity.goodsListLayout.getChildAt(i).findViewById(R.id.ll_comment);
                TextView commentText = (TextView) activity.goodsListLayout.getChildAt(i).findViewById(R.id.tv_comment);
                // Rows without an ll_comment view fail the null check and are skipped.
                if (comment != null && comment.getVisibility() == View.VISIBLE) {
                    activity.hidePanel(comment);
                    activity.setExpandState(commentText, false);
                }
            }
            activity.showPanel(layout);
            activity.setExpandState(toggleView, true);
        } else {
            activity.setExpandState(toggleView, false);
            activity.hidePanel(layout);
        }
    }
}
