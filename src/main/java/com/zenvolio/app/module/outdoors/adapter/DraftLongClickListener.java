/*
 * On a long press on a draft row, shows a dialog asking whether to delete the draft, with a cancel
 * button and a confirm button wired to the two delete listeners.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DraftLongClickListener implements View.OnLongClickListener {
    final DraftViewHolder holder;
    final NoteDraftAdapter adapter;

    DraftLongClickListener(DraftViewHolder holder, NoteDraftAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = holder.getAdapterPosition();
        // The position is captured now and handed to the confirm listener, which later removes
        // that index.
        if (position != -1) {
            TextButtonsDialog dialog = new TextButtonsDialog().show(holder.adapter.activity);
            dialog.setTitle("删除此草稿？");
            dialog.addButton("取消", new DeleteCancelListener(this, dialog));
            dialog.addButton("确定", new DeleteConfirmListener(this, position, dialog));
        }
        // Returning true consumes the long press even when no dialog was shown, so no click fires
        // afterwards.
        return true;
    }
}
