/*
 * Dismiss listener attached to the chat text size dialog in CommonSettingActivity; its onDismiss
 * body is empty, so closing the dialog runs nothing here.
 */
package com.zenvolio.app.activity.setting;

import android.content.DialogInterface;

class TextSizeDismissListener implements DialogInterface.OnDismissListener {
    final CommonSettingActivity activity;

    TextSizeDismissListener(CommonSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
