/*
 * Handles the booking button of a package row. When PendingAction.ensureLoggedIn returns false, it
 * launches the package order confirmation with the bean's id, the fragment's check-in time read at
 * click time, the constant 1 and the bean's num. When it returns true, the click ends without a
 * launch. The fragment supplies both the activity and the date.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.view.View;

import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.module.base.bnb.bean.BnbPackBean;
import com.zenvolio.app.module.base.bnb.list.BnbDetailFragment;
import com.zenvolio.app.module.base.order.activity.BnbOrderConfirmActivity;

class PackageBookClickListener implements View.OnClickListener {
  final com.zenvolio.app.module.base.bnb.holder.PackageHolder holder;
  final BnbDetailFragment fragment;
  final BnbPackBean bean;
    
    PackageBookClickListener(final com.zenvolio.app.module.base.bnb.holder.PackageHolder holder, final BnbDetailFragment fragment, final BnbPackBean bean) {
        this.holder = holder;
        this.fragment = fragment;
        this.bean = bean;
    }
    
    @Override
    public void onClick(final View view) {
        if (!PendingAction.ensureLoggedIn(this.fragment.getContext())) {
            BnbOrderConfirmActivity.launchPackageOrder(this.fragment.getActivity(), this.bean.getId(), this.fragment.getCheckInTime(), 1, this.bean.getNum());
        }
    }
}
