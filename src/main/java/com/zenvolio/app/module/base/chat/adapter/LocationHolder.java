/*
 * Location row: map image, location logo and detail text, plus the common views.
 */
package com.zenvolio.app.module.base.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LocationHolder extends BaseHolder {
    public ImageView mapImageView;
    public ImageView locationLogoView;
    public TextView locationDetailText;
}
