/*
 * Handles the copy entry of a list dialog. It closes the dialog, then copies the formatted text
 * held as the String tag of the view given at construction, passing the has_copy string along. A
 * missing or non-String tag copies an empty string.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.TextFormatter;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app3013.R;

class CopyClickListener implements View.OnClickListener {
    final FeedDetailActivity activity;
    final ListDialog dialog;
    final View view;

    CopyClickListener(FeedDetailActivity activity, ListDialog dialog, View view) {
        this.activity = activity;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The tag is read at click time rather than at construction, so the tag the view holds
        // when tapped is what gets copied.
        BaseUtils.copyToClipboard(
                TextFormatter.format(
                        view.getTag() != null && view.getTag() instanceof String ? (String) view.getTag()
                                : ""),
                AppApplication.getAppContext().getString(R.string.has_copy));
    }
}
