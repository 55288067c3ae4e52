/*
 * Click handler that opens FeedPublishActivity with the path wrapped in a one-element "paths"
 * array and a "from" tag naming the image pager. It then dismisses the dialog and returns the
 * pager activity to immersive mode.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;
import com.zenvolio.app.view.dialog.ListDialog;

class ShareImageClick implements View.OnClickListener {

    final ImagePagerFragment owner;
    final ListDialog dialog;
    final String path;

    ShareImageClick(ImagePagerFragment owner, String path, ListDialog dialog) {
        this.owner = owner;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String[] images = new String[1];
        images[0] = path;
        Intent intent = new Intent(owner.getActivity(), FeedPublishActivity.class);
        intent.putExtra("paths", images);
        intent.putExtra("from", "from_image_pager");
        owner.startActivity(intent);
        dialog.dismiss();
        owner.activity.setImmersiveMode();
    }
}
