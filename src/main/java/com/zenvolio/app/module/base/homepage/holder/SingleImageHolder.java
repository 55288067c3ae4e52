/*
 * Binds a single-image home section: it shows the header through bindTitle, loads the first
 * content item's image, and makes the whole row route that item's action through
 * SingleImageClickListener.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app3013.R;

import java.util.List;

public class SingleImageHolder extends HomeSectionHolder {

    public final ImageView image;

    public SingleImageHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.imageView);
    }

    public void bind(HomeTypeContent content, BaseActivity baseActivity) {
        bindTitle(content, baseActivity);
        final List<HomeItemContent> items = content.getContent();
        // The listener is attached before the emptiness check, and it guards against a null or
        // empty list itself when tapped.
        itemRootView.setOnClickListener(new SingleImageClickListener(this, items, baseActivity));
        // With no items the image is not reloaded, so a recycled holder keeps its previous
        // picture.
        if (items != null && items.size() > 0) {
            Glide.with((Activity) baseActivity).load(items.get(0).getImage())
                    .placeholder(R.color.default_img)
                    .centerCrop()
                    .into(image);
        }
    }
}
