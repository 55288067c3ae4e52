/*
 * Confirm button handler for the delete-friend dialog: it closes the dialog and sends a
 * friends-destroy API request for the chosen contact, authenticated with the current access token.
 * The response and error listeners receive this listener so they can reach its fragment and
 * contact.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.FriendsDestroyParam;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteFriendClickListener implements View.OnClickListener {

    final ContactsListFragment fragment;
    final TextButtonsDialog dialog;
    final Contact contact;

    DeleteFriendClickListener(ContactsListFragment fragment, TextButtonsDialog dialog, Contact contact) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        FriendsDestroyParam param = new FriendsDestroyParam(AppApplication.getAccessToken());
        // The friend id sent is getId, not getUserId.
        param.setApiFriendsId(contact.getId());
        fragment.request(new ApiRequest(param, new DeleteFriendResponseListener(
                this, fragment.getActivity()), new DeleteFriendErrorListener(this, fragment.getActivity())));
    }

}
