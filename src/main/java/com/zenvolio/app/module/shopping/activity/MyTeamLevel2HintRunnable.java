/*
 * Places and shows the no-team hint for a level-two member below both headers. Their summed
 * measured heights plus 64 dp become its top margin.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

class MyTeamLevel2HintRunnable implements Runnable {
    final MyTeamLevel2Activity activity;
    MyTeamLevel2HintRunnable(MyTeamLevel2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Heights read as 0 before layout, so the hint lands in the right place only after both
        // headers are measured.
        int headerViewHeight = activity.headerView.getHeight();
        int headerViewHeight2 = activity.headerView1.getHeight();
        int height = headerViewHeight + headerViewHeight2;
        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams)activity.emptyView.getLayoutParams());
        // Headers of 150 px and 90 px give 240 px plus 64 dp in pixels.
        params.topMargin = height + ScreenUtil.dpToPx(64);
        activity.emptyView.setLayoutParams(params);
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.emptyView.setTextColor(activity.getResources().getColor(R.color.new_tag));
        // A 1.5 multiplier with zero extra pixels spaces lines at one and a half times their
        // normal height.
        activity.emptyView.setLineSpacing(0, 1.5f);
        activity.emptyView.setText("TA的魅力值不足，还没有团队");
    }
}
