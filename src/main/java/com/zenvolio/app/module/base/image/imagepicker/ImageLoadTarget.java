/*
 * Glide target that receives the decoded bitmap for the fragment's PhotoView. On success it stores
 * the bitmap on the fragment, hides the small preview, shows the bitmap and, unless told to skip,
 * fades it in. Both success and failure clear the loading flag and start hiding the progress bar.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class ImageLoadTarget extends SimpleTarget<Bitmap> {
    final ImagePagerFragment owner;
    final boolean skipFade;

    ImageLoadTarget(ImagePagerFragment owner, int w, int h, boolean skipFade) {
        super(w, h);
        this.owner = owner;
        this.skipFade = skipFade;
    }

    @Override
    public void onResourceReady(Bitmap bitmap1, GlideAnimation<? super Bitmap> glideAnimation) {
        owner.loading = false;
        owner.bitmap = bitmap1;
        owner.smallImageContainer.setVisibility(View.GONE);
        if (owner.bitmap != null) {
            owner.photoView.setImageBitmap(owner.bitmap);
            // The fade runs only when the progress bar is already gone and skipFade is false.
            // LoadLargeImageRunnable passes false, while downloaded and directly shown files pass
            // true.
            if (owner.progressBar.getVisibility() == View.GONE && (!skipFade)) {
                AlphaAnimation animation = new AlphaAnimation(0F, 1F);
                animation.setDuration(200);
                owner.photoView.setAnimation(animation);
            }
        }
        owner.hideProgress();
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        owner.loading = false;
        owner.hideProgress();
    }
}
