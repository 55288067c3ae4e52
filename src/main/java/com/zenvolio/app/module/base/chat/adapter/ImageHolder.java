package com.zenvolio.app.module.base.chat.adapter;

import android.widget.ImageView;

/**
 * Holder for emoticon rows: one image view added to the common views.
 */
class ImageHolder extends BaseHolder {
    public ImageView emoticonView;
}
