/*
 * Applies one page of rooms to BnbDetailFragment. It always closes the dialog and clears loading.
 * The data is used only on success and while the rooms tab is still open, so a late reply after a
 * tab switch is dropped.
 */
package com.zenvolio.app.module.base.bnb.list;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.bnb.BnbRoomResponse;

class BnbRoomListener extends MyResponseListener<BnbRoomResponse> {
    final int page;
    final BnbDetailFragment fragment;

    public BnbRoomListener(BnbDetailFragment fragment, Context context, boolean showDialog, int page) {
        super(context, showDialog);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(BnbRoomResponse response) {
        super.onResponse(response);
        fragment.activity.dismissProgressDialog();
        fragment.loading = false;
        if (response.isSuccess() && fragment.adapter != null && fragment.adapter.getMode() == 2) {
            // roomPage advances only here, so a failed page is requested again. Page 1 replaces
            // the list and later pages append. Fewer than 10 items, the page size, passes false as
            // the has-more flag; for example, 4 rooms end paging.
            fragment.roomPage = page;
            if (page > 1) {
                fragment.adapter.appendRooms(response.getRooms(), response.getRooms().size() < 10 ? false : true);
            } else {
                fragment.adapter.setRooms(response.getRooms(), response.getRooms().size() < 10 ? false : true);
            }
        }
    }
}
