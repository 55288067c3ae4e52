/*
 * Fills a home section with up to four image slots, taken from the section's item list in order.
 * Each bind first makes every slot invisible, then shows and loads only the slots that have an
 * item. Each shown slot gets a click listener holding its own item, so a recycled holder routes
 * clicks for the data it shows now.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.view.common.ThumbnailImageView;
import com.zenvolio.app3013.R;

public class FourImageHolder extends HomeSectionHolder {

	private ThumbnailImageView leftImage;
	private ThumbnailImageView rightTopImage;
	private ThumbnailImageView rightBottomLeftImage;
	private ThumbnailImageView rightBottomRightImage;

	public FourImageHolder(View itemView) {
		super(itemView);
		leftImage = (ThumbnailImageView) itemView.findViewById(R.id.left_img);

		rightTopImage = (ThumbnailImageView) itemView.findViewById(R.id.right_top_img);

		rightBottomLeftImage = (ThumbnailImageView) itemView.findViewById(R.id.right_b_l_img);
		rightBottomRightImage = (ThumbnailImageView) itemView.findViewById(R.id.right_b_r_img);

	}

	private void bindImage(HomeItemContent item, BaseActivity activity, ThumbnailImageView img) {
		img.setVisibility(View.VISIBLE);

		Glide.with((Activity) activity).load(item.getImage())
				.placeholder(R.color.default_img)
				.centerCrop()
				.into(img);
		img.setOnClickListener(new ThumbnailClickListener(this, activity, item));
	}


	/**
	 * INVISIBLE rather than GONE keeps each empty slot's space, so the grid keeps its shape when
	 * fewer than four items arrive.
	 */
	private void hideAll() {
		leftImage.setVisibility(View.INVISIBLE);
		rightTopImage.setVisibility(View.INVISIBLE);
		rightBottomLeftImage.setVisibility(View.INVISIBLE);
		rightBottomRightImage.setVisibility(View.INVISIBLE);

	}

	public void bind(HomeTypeContent data, BaseActivity activity, DisplayMetrics displayMetrics) {
		hideAll();
		// A null or empty list leaves all four slots hidden, and items after the fourth are never
		// shown: six items fill the four slots and drop the last two.
		if (data.getContent() != null && data.getContent().size() > 0) {
			bindImage(data.getContent().get(0), activity, leftImage);
			if (data.getContent().size() > 1) {
				bindImage(data.getContent().get(1), activity, rightTopImage);
				if (data.getContent().size() > 2) {
					bindImage(data.getContent().get(2), activity, rightBottomLeftImage);
					if (data.getContent().size() > 3) {
						bindImage(data.getContent().get(3), activity, rightBottomRightImage);
					}
				}
			}
		}
	}
}
