/*
 * Handles a room row's booking text. When PendingAction.ensureLoggedIn returns false, it launches
 * the room order confirmation with the room id, the fragment's check-in and check-out times read
 * at click time, the constant 1 and the room's num. A true result skips the launch. Unlike the
 * package variant, it passes the fragment's context instead of its activity.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.view.View;

import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.module.base.bnb.bean.BnbRoomBean;
import com.zenvolio.app.module.base.bnb.list.BnbDetailFragment;
import com.zenvolio.app.module.base.order.activity.BnbOrderConfirmActivity;

class RoomBookClickListener implements View.OnClickListener {

    final com.zenvolio.app.module.base.bnb.holder.HouseTypeHolder holder;

    final BnbDetailFragment fragment;

    final BnbRoomBean bean;
    
    RoomBookClickListener(final com.zenvolio.app.module.base.bnb.holder.HouseTypeHolder holder, final BnbDetailFragment fragment, final BnbRoomBean bean) {
        this.holder = holder;
        this.fragment = fragment;
        this.bean = bean;
    }
    
    @Override
    public void onClick(final View view) {
        if (!PendingAction.ensureLoggedIn(this.fragment.getContext())) {
            BnbOrderConfirmActivity.launchRoomOrder(this.fragment.getContext(), this.bean.getId(), this.fragment.getCheckInTime(), this.fragment.getCheckOutTime(), 1, this.bean.getNum());
        }
    }
}
