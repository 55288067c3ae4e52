/*
 * Asks for confirmation before a row is deleted, opening a dialog whose cancel button only closes
 * it and whose confirm button removes the row.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteClickListener implements View.OnClickListener {
    final ItemViewHolder holder;

    ArticleWriteAdapter adapter;

    DeleteClickListener(final ItemViewHolder holder, final ArticleWriteAdapter adapter) {
        this.holder = holder;this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final int pos = holder.getAdapterPosition();
        // A position of -1 means the holder is unbound, so no dialog is shown.
        if (pos == -1) {
            return;
        }
        final TextButtonsDialog d = new TextButtonsDialog().show(holder.adapter.activity);
        d.setTitle("确认删除？");
        d.addButton("取消", new CancelDeleteListener(this, d));
        // The position is captured now and handed to the confirm listener, which removes that
        // index later.
        d.addButton("确定", new ConfirmDeleteListener(this, d, pos));
    }


}
