/*
 * Click listener that finishes the activity hosting the given ImagePagerFragment, so a tap closes
 * the image viewer.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.view.View;

class CloseOnClickListener implements View.OnClickListener {
    final ImagePagerFragment owner;

    CloseOnClickListener(ImagePagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.getActivity().finish();
    }
}
