package com.zenvolio.app.module.shopping.activity;

import android.widget.ListView;

class FootprintsPullUpListener implements com.handmark.pulltorefresh.library.o<ListView> {

    final GoodsFootprintsActivity activity;

    FootprintsPullUpListener(GoodsFootprintsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.handmark.pulltorefresh.library.g<ListView> refreshView) {
        // Always reloads from page 1 with refresh set, whatever the current page.
        activity.loadFootprints(false, true, 1);
    }
}
