/*
 * Click handler that only calls notifyDataSetChanged on the adapter, so every visible row rebinds
 * from its current ActivityInfo.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final ModuleActivityInfoAdapter adapter;

    RefreshClickListener(ModuleActivityInfoAdapter activityInfoAdapter2) {
        this.adapter = activityInfoAdapter2;
    }

    @Override
    public void onClick(View v) {
        adapter.notifyDataSetChanged();
    }
}
