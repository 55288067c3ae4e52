/*
 * Long-press handler for the subsampling image view. It turns on the view's drawing cache, stores
 * that cached bitmap on the fragment and opens the image options menu for the source path.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.view.View;

import com.zenvolio.app.module.base.image.subscaleview.SubsamplingScaleImageView;

class ImageLongClickListener implements View.OnLongClickListener {
    final ImagePagerFragment owner;
    final SubsamplingScaleImageView view;
    final String path;

    ImageLongClickListener(ImagePagerFragment owner, SubsamplingScaleImageView view, String path) {
        this.owner = owner;
        this.view = view;
        this.path = path;
    }

    @Override
    public boolean onLongClick(View v) {
        view.setDrawingCacheEnabled(true);
        owner.bitmap = view.getDrawingCache();
        ImagePagerFragment.callShowOptionsDialog(owner, path);
        // Returning false reports the long press as not consumed.
        return false;
    }
}
