/*
 * PhotoView tap listener that finishes the hosting activity, so a tap anywhere on the image closes
 * the viewer; the tap coordinates are ignored.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapFinisher implements PhotoViewAttacher.OnViewTapListener {
    final ImagePagerFragment owner;

    PhotoTapFinisher(ImagePagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onViewTap(View view, float v, float v2) {
        owner.getActivity().finish();
    }
}
