/*
 * Binds a home section to eight picture slots, filling them in list order from the section's
 * items. Each bind hides every slot first, then shows and loads the slots that have an item and
 * gives each one a click listener. A recycled holder therefore shows no pictures left from an
 * earlier section.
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

public class NinePictureHolder extends HomeSectionHolder {
	public final ImageView picture1;
	public final ImageView picture2;
	public final ImageView picture3;
	public final ImageView picture4;
	public final ImageView picture5;
	public final ImageView picture6;
	public final ImageView picture7;
	public final ImageView picture8;


	public NinePictureHolder(View itemView) {
		super(itemView);

		picture1 = (ImageView) itemView.findViewById(R.id.ivPicture);
		picture2 = (ImageView) itemView.findViewById(R.id.ivPicture2);
		picture3 = (ImageView) itemView.findViewById(R.id.ivPicture3);
		picture4 = (ImageView) itemView.findViewById(R.id.ivPicture4);
		picture5 = (ImageView) itemView.findViewById(R.id.ivPicture5);
		picture6 = (ImageView) itemView.findViewById(R.id.ivPicture6);
		picture7 = (ImageView) itemView.findViewById(R.id.ivPicture7);
		picture8 = (ImageView) itemView.findViewById(R.id.ivPicture8);

	}


	/**
	 * Each click listener holds the item bound here, so a tap routes that item's action through
	 * the activity given to bind.
	 */
	private void bindImage(HomeItemContent item, BaseActivity activity, ImageView img) {
		img.setVisibility(View.VISIBLE);

		Glide.with((Activity) activity).load(item.getImage())
				.placeholder(R.color.default_img)
				.centerCrop()
				.into(img);
		img.setOnClickListener(new NinePictureClickListener(this, activity, item));
	}


	/**
	 * Slots are made INVISIBLE, not GONE, so unused ones keep their place in the layout.
	 */
	private void hideAll() {
		picture1.setVisibility(View.INVISIBLE);
		picture2.setVisibility(View.INVISIBLE);
		picture3.setVisibility(View.INVISIBLE);
		picture4.setVisibility(View.INVISIBLE);
		picture5.setVisibility(View.INVISIBLE);
		picture6.setVisibility(View.INVISIBLE);
		picture7.setVisibility(View.INVISIBLE);
		picture8.setVisibility(View.INVISIBLE);
	}

	public void bind(HomeTypeContent data, BaseActivity activity) {
		hideAll();
		// A null or empty list leaves all slots hidden.
		if (data.getContent() != null && data.getContent().size() > 0) {
			for (int i = 0; i < data.getContent().size(); i++) {

				HomeItemContent item = data.getContent().get(i);
				// Index i maps to picture i+1; items from index 8 on have no case and are skipped,
				// so a list of ten shows only its first eight.
				switch (i) {
					case 0:
						bindImage(item, activity, picture1);
						break;
					case 1:
						bindImage(item, activity, picture2);
						break;
					case 2:
						bindImage(item, activity, picture3);
						break;
					case 3:
						bindImage(item, activity, picture4);
						break;
					case 4:
						bindImage(item, activity, picture5);
						break;
					case 5:
						bindImage(item, activity, picture6);
						break;
					case 6:
						bindImage(item, activity, picture7);
						break;
					case 7:
						bindImage(item, activity, picture8);
						break;

				}
			}
		}

	}
}
