/*
 * Bridge handler that asks the user to confirm a delete. It picks the title from the activity's
 * loadType and shows a two-button dialog whose buttons go to the cancel and confirm listeners.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

class DeleteConfirmBridgeHandler implements BridgeHandler {

    final OutdoorsDetailActivity activity;

    DeleteConfirmBridgeHandler(OutdoorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        // Any loadType other than 1 or 2 leaves the title empty, but the dialog is still shown.
        String title = "";
        if (activity.loadType == 2) {
            title = String.format("删除此%s?", activity.getString(R.string.company_meet_name));
        } else if (activity.loadType == 1) {
            title = String.format("删除此%s?", activity.getString(R.string.company_note_name));
        }

        // The same dialog instance goes to both listeners so that either button can dismiss it.
        TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
        dialog.setTitle(title);
        dialog.addButton("取消", new DeleteCancelClickListener(this, dialog));
        dialog.addButton("确定", new DeleteConfirmClickListener(this, dialog));
    }
}
