/*
 * Handles a delete click on a managed address row by showing a confirmation dialog with cancel and
 * confirm buttons. Only the confirm button goes on to delete.
 */
package com.zenvolio.app.module.shopping.address;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.business.address.AddressListResponse;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteAddressClickListener implements View.OnClickListener {
    final AddressManageAdapter adapter;
    final AddressListResponse.Address address;
    /**
     * Row index captured when the row was bound. ConfirmDeleteAddressListener reads it through
     * this listener.
     */
    final int position;

    DeleteAddressClickListener(AddressManageAdapter adapter, AddressListResponse.Address address, int position) {
        this.adapter = adapter;
        this.address = address;
        this.position = position;
    }

    public void onClick(View v) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(adapter.activity);
        dialog.setTitle("删除后不可恢复，确认删除？");
        dialog.addButton("取消", new CancelDeleteAddressListener(this, dialog));
        dialog.addButton("确定", new ConfirmDeleteAddressListener(this, dialog));
    }
}
