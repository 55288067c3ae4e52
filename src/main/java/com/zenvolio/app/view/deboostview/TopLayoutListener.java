/*
 * One-shot listener that, after topView's first layout, fixes PullLayout's geometry: the visible
 * height, maxScroll from adjustForArc, and the content's starting side margin. It then starts the
 * view collapsed at maxScroll with topView exactly maxScroll tall. The host context must be a
 * BaseActivity.
 */
package com.zenvolio.app.view.deboostview;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

class TopLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullLayout layout;

    TopLayoutListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.topView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        layout.visibleHeight = layout.getHeight() - layout.getPaddingBottom()
                - layout.getPaddingTop();
        UserRole myRole = AppApplication.getCurrentUserRole(((BaseActivity) layout.context)
                .getInterestId());
        // Reserves the bottom bar height when the current user has a nonzero role and either the
        // host is IndexActivity or the shown role differs from the user's.
        if (myRole != null && myRole.getId() != 0
                && (layout.context instanceof IndexActivity
                || layout.roleId != myRole.getId())) {
            layout.visibleHeight -= layout.getResources().getDimensionPixelOffset(
                    R.dimen.main_bottom_bar_height);
        }
        layout.maxScroll = layout.adjustForArc(layout.visibleHeight);
        layout.contentMarginStart = ((FrameLayout.LayoutParams) layout.contentLayout
                .getLayoutParams()).leftMargin;
        // The margin is zeroed after being read. When the scroll below changes the position,
        // onScrollChanged at maxScroll runs progress 1, which sets contentMarginStart again.
        layout.setContentMargin(0);
        layout.scrollTo(0, layout.maxScroll);
        layout.topView.getLayoutParams().height = layout.maxScroll;

    }
}
