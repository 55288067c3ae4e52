/*
 * On tap, passes the item and its bind-time position to the section's openDetail. If the item is
 * already marked as praised, the tap is ignored. PraisePostClickListener runs the same steps.
 */
package com.zenvolio.app.module.base.homepage.item;

import android.view.View;

import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;

class LeaderItemPraiseClickListener implements View.OnClickListener {
    final HomeAdapter section;
    final HomeItemContent item;
    final int position;

    LeaderItemPraiseClickListener(HomeAdapter section,
                             HomeItemContent item, int position) {
        this.section = section;
        this.item = item;
        this.position = position;
    }

    public void onClick(View view) {
        if (this.item.isPraise()) return;
        else section
                .openDetail(this.item, this.position);
    }
}
