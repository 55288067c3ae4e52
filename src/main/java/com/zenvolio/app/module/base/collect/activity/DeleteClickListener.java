/*
 * Runs the delete choice from the long-press dialog: it closes the dialog, maps the saved list
 * position to a collects index and asks FavoriteActivity to delete that favorite.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

class DeleteClickListener implements View.OnClickListener {
    final CollectLongClickListener longClickListener;
    final Dialog dialog;
    final int position;

    DeleteClickListener(CollectLongClickListener longClickListener, Dialog dialog, int position) {
        this.longClickListener = longClickListener;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        int index = position - ((ListView) longClickListener.activity.listView.getRefreshableView()).getHeaderViewsCount();
        // Header and footer rows give indexes outside collects and are skipped, so only a real
        // item is deleted.
        if (index >= 0 && index < longClickListener.activity.collects.size()) {
            longClickListener.activity.deleteCollect(longClickListener.activity.collects.get(index));
        }
    }
}
