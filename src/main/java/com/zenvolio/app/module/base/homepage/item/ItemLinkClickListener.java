/*
 * Opens the comments for the captured item through the section, passing the section's activity;
 * the tapped view itself is not used.
 */
package com.zenvolio.app.module.base.homepage.item;

import android.view.View;

import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;

class ItemLinkClickListener implements View.OnClickListener {
    final HomeAdapter section;
    final HomeItemContent item;

    ItemLinkClickListener(HomeAdapter section,
            HomeItemContent item) {
        this.section = section;
        this.item = item;
    }

    public void onClick(View view) {
        section
                .openComments(this.item, this.section.activity);
    }
}
