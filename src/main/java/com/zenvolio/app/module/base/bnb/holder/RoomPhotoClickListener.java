/*
 * Opens the room's images in the multi-image viewer, starting at the first one, when the cover is
 * tapped.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.bnb.bean.BnbRoomBean;
import com.zenvolio.app.module.base.bnb.list.BnbDetailFragment;

class RoomPhotoClickListener implements View.OnClickListener {
  final com.zenvolio.app.module.base.bnb.holder.HouseTypeHolder holder;
  final com.zenvolio.app.module.base.bnb.bean.BnbRoomBean bean;
    final BnbDetailFragment fragment;

    RoomPhotoClickListener(final com.zenvolio.app.module.base.bnb.holder.HouseTypeHolder holder, final com.zenvolio.app.module.base.bnb.bean.BnbRoomBean bean, final BnbDetailFragment fragment) {
        this.holder = holder;
        this.bean = bean;
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        // A null or empty image list makes the tap do nothing. The same list is passed as both
        // list arguments, as PhotoClickListener also does.
        if (this.bean.getImageList() != null && this.bean.getImageList().size() > 0) {
            BaseUtils.viewMultiImageFromLists(this.fragment.getActivity(), this.bean.getImageList(), this.bean.getImageList(), 0, false);
        }
    }
}
