/*
 * Tap listener for a PhotoView attacher. Any tap finishes the fragment's hosting activity, and the
 * tap coordinates are ignored.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.view.View;
import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

class ViewTapFinisher implements OnViewTapListener {

    final ImagePagerFragment owner;

    ViewTapFinisher(ImagePagerFragment owner){
        this.owner = owner;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // 点击图片退出
        owner.getActivity().finish();
    }
}
