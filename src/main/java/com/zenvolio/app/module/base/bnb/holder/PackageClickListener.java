/*
 * Opens the package detail screen when a package row is tapped. It passes the bean's id and the
 * fragment's check-in time, read at click time, so a date changed after binding is still used.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.view.View;

import com.zenvolio.app.module.base.bnb.activity.BnbPackageDetailActivity;
import com.zenvolio.app.module.base.bnb.bean.BnbPackBean;
import com.zenvolio.app.module.base.bnb.list.BnbDetailFragment;

class PackageClickListener implements View.OnClickListener {
  final com.zenvolio.app.module.base.bnb.holder.PackageHolder holder;
  final BnbDetailFragment fragment;
  final BnbPackBean bean;
    
    PackageClickListener(final com.zenvolio.app.module.base.bnb.holder.PackageHolder holder, final BnbDetailFragment fragment, final BnbPackBean bean) {
        this.holder = holder;
        this.fragment = fragment;
        this.bean = bean;
    }
    
    @Override
    public void onClick(final View view) {
        BnbPackageDetailActivity.start(this.fragment.getActivity(), this.bean.getId(), this.fragment.getCheckInTime());
    }
}
