/*
 * Dismiss listener that show attaches to each share Dialog; it holds a reference to the
 * FeedShareDialog that created it.
 */
package com.zenvolio.app.module.base.feed.view;

import android.content.DialogInterface;

class ShareDialogDismissListener implements DialogInterface.OnDismissListener {
    final FeedShareDialog shareDialog;

    ShareDialogDismissListener(final FeedShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
    }
}
