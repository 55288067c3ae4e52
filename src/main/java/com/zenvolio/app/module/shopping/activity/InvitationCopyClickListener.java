/*
 * Copies the invitation code shown in the activity's invitationCodeView to the clipboard, passing
 * the has_copy string along, and then closes the list dialog the click came from.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app3013.R;

class InvitationCopyClickListener implements View.OnClickListener {

    final ShoppingInvitationFriendActivity activity;
    final ListDialog dialog;

    InvitationCopyClickListener(ShoppingInvitationFriendActivity shoppingInvitationFriendActivity, ListDialog listDialog) {
        this.activity = shoppingInvitationFriendActivity;
        this.dialog = listDialog;
    }

    public void onClick(View view) {
        // The text is read at click time, so whatever the code view holds at that moment is
        // copied.
        BaseUtils.copyToClipboard(this.activity.invitationCodeView.getText().toString(), AppApplication.getAppContext().getString(R.string.has_copy));
        this.dialog.dismiss();
    }
}
