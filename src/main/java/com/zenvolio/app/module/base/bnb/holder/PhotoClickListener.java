/*
 * Opens the multi-image viewer for a feature image. It passes the owning FeatureHolder's
 * imagePaths as both list arguments and starts at the tapped path's position.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.fragment.BaseFragment;

class PhotoClickListener implements View.OnClickListener {
  final com.zenvolio.app.module.base.bnb.holder.FeatureHolder holder;
  final String path;
  final com.zenvolio.app.fragment.BaseFragment fragment;

    PhotoClickListener(final com.zenvolio.app.module.base.bnb.holder.FeatureHolder holder, final String path, final com.zenvolio.app.fragment.BaseFragment fragment) {
        this.holder = holder;
        this.path = path;
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        // The list is read at click time rather than copied. An empty list means there is nothing
        // to show, so the tap is ignored.
        if (this.holder.imagePaths.size() > 0) {
            final int indexOf = this.holder.imagePaths.indexOf(this.path);
            BaseUtils.viewMultiImageFromLists(this.fragment.getActivity(), this.holder.imagePaths, this.holder.imagePaths, indexOf, false);
        }
    }
}
