/*
 * Opens a gallery of every image in a BnbFeatureHolder, starting at the tapped one, by reading the
 * holder's imageUrls when the click happens.
 */
package com.zenvolio.app.module.outdoors.holder;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.fragment.BaseFragment;

class ImageClickListener implements View.OnClickListener {
    final BnbFeatureHolder holder;
    final String imageUrl;
    final BaseFragment fragment;

    ImageClickListener(BnbFeatureHolder holder, String imageUrl, BaseFragment fragment) {
        this.holder = holder;
        this.imageUrl = imageUrl;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (holder.imageUrls.size() > 0) {
            // indexOf finds the first match, so if the same URL appears twice, both images open
            // the gallery at the first position.
            int position = holder.imageUrls.indexOf(imageUrl);
            BaseUtils.viewMultiImageFromLists(fragment.getActivity(), holder.imageUrls, holder.imageUrls, position, false);
        }
    }
}
