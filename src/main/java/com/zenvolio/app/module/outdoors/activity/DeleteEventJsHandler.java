/*
 * Bridge handler that asks for confirmation before a delete, showing a TextButtonsDialog whose two
 * buttons use the delete dialog listeners; data and callback are not read.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

class DeleteEventJsHandler implements BridgeHandler {
    final EventInfoActivity activity;

    DeleteEventJsHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        // Only activityType 1 gets a title, built from the company_event_name string; other types
        // get an empty title.
        String title = activity.activityType == 1
                ? String.format("删除此%s?", new Object[]{activity.getString(R.string.company_event_name)})
                : "";

        TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
        dialog.setTitle(title);
        dialog.addButton("取消", new DeleteDialogCancelClickListener(this, dialog));
        // Buttons are added cancel first, then confirm.
        dialog.addButton("确定", new DeleteDialogConfirmClickListener(this, dialog));
    }
}
