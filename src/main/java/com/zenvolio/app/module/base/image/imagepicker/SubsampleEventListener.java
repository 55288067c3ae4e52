/*
 * Listener that reports the subsampling image view's load results back to the fragment. When the
 * full image loads, it hides the PhotoView and small preview so only the subsampled view shows.
 * Each error callback shows a failure toast. Every callback except onReady clears the loading flag
 * and starts hiding the progress bar.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.view.View;
import android.widget.Toast;

import com.zenvolio.app.module.base.image.subscaleview.OnImageEventListener;

class SubsampleEventListener implements OnImageEventListener {
    final ImagePagerFragment owner;

    SubsampleEventListener(ImagePagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onImageLoaded() {
        owner.loading = false;
        owner.photoView.setVisibility(View.GONE);
        owner.smallImageContainer.setVisibility(View.GONE);
        owner.hideProgress();
    }

    @Override
    public void onPreviewLoadError(Exception e) {
        owner.loading = false;
        Toast.makeText(owner.rootView.getContext(), "加载失败", Toast.LENGTH_SHORT)
                .show();
        owner.hideProgress();
    }

    @Override
    public void onImageLoadError(Exception e) {
        owner.loading = false;
        Toast.makeText(owner.rootView.getContext(), "加载失败", Toast.LENGTH_SHORT)
                .show();
        owner.hideProgress();
    }

    @Override
    public void onTileLoadError(Throwable e) {
        owner.loading = false;
        Toast.makeText(owner.rootView.getContext(), "加载失败", Toast.LENGTH_SHORT)
                .show();
        owner.hideProgress();
    }
}
