/*
 * Asks the section to share the captured item as a card from the section's activity;
 * TripCardShareClickListener makes the identical call.
 */
package com.zenvolio.app.module.base.homepage.item;

import android.view.View;

import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;

class LeaderItemShareClickListener implements View.OnClickListener {
    final HomeAdapter section;
    final HomeItemContent item;

    LeaderItemShareClickListener(HomeAdapter section,
                          HomeItemContent item) {
        this.section = section;
        this.item = item;
    }

    public void onClick(View view) {
        this.section
                .shareCard(this.item, this.section.activity);
    }
}
