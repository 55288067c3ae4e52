/*
 * Long-press listener that opens the fragment's image menu for the stored path. It returns true,
 * so the long press counts as consumed.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.view.View;

class ImageSaveLongClickHandler implements View.OnLongClickListener {

    final ImagePagerFragment owner;
    final String path;

    ImageSaveLongClickHandler(ImagePagerFragment owner,String path){
        this.owner = owner;
        this.path = path;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.showImageMenu(path);
        return true;
    }
}
