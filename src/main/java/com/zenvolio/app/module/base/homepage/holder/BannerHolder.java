/*
 * Section holder for a single-image banner. After the shared title binding, it sets a click
 * listener over the section's content and loads the first item's image into the banner with Glide,
 * centre-cropped over a placeholder colour.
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

public class BannerHolder extends HomeSectionHolder {
    public final ImageView bannerImage;

    public BannerHolder(View itemView) {
        super(itemView);
        bannerImage = (ImageView) itemView.findViewById(R.id.bannar_img);
    }

    public void bindData(HomeTypeContent data, BaseActivity activity) {
        bindTitle(data, activity);
        List<HomeItemContent> content = data.getContent();
        // Setting the listener on every bind replaces any listener left from an earlier binding of
        // this recycled view; with empty content the new listener just ignores clicks.
        bannerImage.setOnClickListener(new BannerClickListener(this, content, activity));
        if (content != null && content.size() > 0) {
            // With no items no load is started, so the image view is left as it was.
            Glide.with((Activity) activity).load(content.get(0).getImage())
                    .placeholder(R.color.default_img)
                    .centerCrop()
                    .into(bannerImage);
        }
    }
}
