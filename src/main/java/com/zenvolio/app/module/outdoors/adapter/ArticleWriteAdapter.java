/*
 * Backs a RecyclerView editor for an article built from typed PlaceInfo rows, with controller rows
 * placed between content rows. The insert methods add a row at a given position, rebind the list
 * and ask the owning activity to refresh its right button. bindItem sets each row's icons, padding
 * and limits from its neighbours, the list size and the image and video counts, and loads
 * thumbnails with Glide. The list is the one the activity passed in and is changed in place, so
 * both sides see every insertion.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.module.outdoors.activity.ArticleWriteActivity;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

// Item kinds: 0 title, 1 words, 2 image, 3 video, 4 controller
public class ArticleWriteAdapter extends RecyclerView.Adapter<ItemViewHolder> {

	private LayoutInflater inflater;
	ArrayList<PlaceInfo> items;
	ArticleWriteActivity activity;

	public ArticleWriteAdapter(ArticleWriteActivity activity, ArrayList<PlaceInfo> items) {
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
	}

	/**
	 * Returns the index of the image whose path equals src, counting image rows only, so it lines
	 * up with getImagePaths. An image's path is its tag, or its city when the tag is null.
	 * Example: for rows [words, image A, controller, image B], src B gives 1, not 3. When nothing
	 * matches it returns 0, which is the same value as a match on the first image.
	 */
	int indexOfImage(String src) {
		int index = 0;
		for (PlaceInfo item : items) {
			if (item.getKind() != 2) {
				continue;
			}
			if (item.getTag() == null) {
				if (item.getCity().equals(src)) {
					return index;
				}
			} else {
				if (item.getTag().equals(src)) {
					return index;
				}
			}
			index++;
		}
		return 0;
	}

	/**
	 * Collects each image row's path in list order, taking the tag or else the city; with no
	 * images the result is an empty array.
	 */
	final String[] getImagePaths() {
		ArrayList<String> imagePaths = new ArrayList<>();
		for (PlaceInfo item : items) {
			if (item.getKind() == 2) {
				imagePaths.add(item.getTag() == null ? item.getCity() : item.getTag());
			}
		}
		return imagePaths.toArray(new String[imagePaths.size()]);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position).getKind();
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		bindItem(holder, position);
	}

	public void bindItem(ItemViewHolder holder, int position) {
		PlaceInfo info = items.get(position);
		// For content rows, the add/close button shows the close icon when a controller row comes
		// directly after, and the add icon otherwise.
		if (getItemViewType(position) != 4) {
			if (hasControllerAfter(position)) {
				holder.addIv.setImageResource(R.drawable.list_write_article_close);
			} else {
				holder.addIv.setImageResource(R.drawable.list_write_article_add);
			}
			// The button is hidden on the second-to-last row, so with 5 rows it is hidden at
			// position 3.
			if (position == items.size() - 2) {
				holder.addIv.setVisibility(View.GONE);
			} else {
				holder.addIv.setVisibility(View.VISIBLE);
			}
		} else {
			// A controller row gets no padding when it is last and 8dp above and below otherwise.
			// Adding stops at 100 images or 2 videos, counted over the whole list on each bind.
			if (position == items.size() - 1) {
				holder.itemView.setPadding(0, 0, 0, 0);
			} else {
				int padding = ScreenUtil.dpToPx(8.0f);
				holder.itemView.setPadding(0, padding, 0, padding);
			}
			if (countImages() >= 100) {
				holder.addImageTv.setEnabled(false);
			} else {
				holder.addImageTv.setEnabled(true);
			}
			if (countVideos() >= 2) {
				holder.addVideoTv.setEnabled(false);
			} else {
				holder.addVideoTv.setEnabled(true);
			}
		}
		if (getItemViewType(position) == 0
				|| getItemViewType(position) == 1) {
			holder.locationIv.setVisibility(View.GONE);
			holder.textView.setText(info.getName());
		}
		if (getItemViewType(position) == 2
				|| getItemViewType(position) == 3) {
			// The district text shows only when the row is not selected and its district is not
			// empty.
			if (info.isSelected()) {
				holder.locationTv.setVisibility(View.GONE);
			} else if (TextUtils.isEmpty(info.getDistrict())) {
				holder.locationTv.setVisibility(View.GONE);
			} else {
				holder.locationTv.setText(info.getDistrict());
				holder.locationTv.setVisibility(View.VISIBLE);
			}
			// Clears any spin left on a recycled view before deciding whether this row spins.
			holder.locationIv.clearAnimation();
			holder.locationIv.setVisibility(View.VISIBLE);
			// Selected rows get a disabled location icon that spins around its centre once per
			// second, at a linear pace and without end.
			if (info.isSelected()) {
				holder.locationIv.setEnabled(false);
				RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
						0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				animation.setDuration(1000);
				animation.setRepeatCount(RotateAnimation.INFINITE);
				animation.setInterpolator(new LinearInterpolator());
				holder.locationIv.startAnimation(animation);
			} else {
				holder.locationIv.setEnabled(true);
			}
			String url = null;
			if (getItemViewType(position) == 2) {
				url = info.getTag() == null ? info.getCity() : info.getTag();
			} else {
				url = info.getTag() == null || info.getTag().startsWith("http://") ? (info.getAddress() == null ? info.getUid() : info.getAddress()) : info.getTag();
			}
			Glide.with(activity).load(url)
				.placeholder(R.color.default_img).centerCrop()
				.into(holder.imageView);
		}
	}

	/**
	 * Every content insert rebinds all rows, because the icons, hidden buttons, padding and limits
	 * of other rows depend on neighbours and list size.
	 */
	public void insertWords(int position, String content) {
		PlaceInfo data = new PlaceInfo();
		data.setKind(1);
		data.setName(content);
		items.add(position, data);
		notifyDataSetChanged();
		activity.refreshRightButton();
	}

	public void insertTitle(int position, String content) {
		PlaceInfo data = new PlaceInfo();
		data.setKind(0);
		data.setName(content);
		items.add(position, data);
		notifyDataSetChanged();
		activity.refreshRightButton();
	}

	public void insertImage(int position, String path, String district, double lat, double lng,
		boolean selected) {
		PlaceInfo data = new PlaceInfo();
		data.setKind(2);
		data.setTag(path);
		data.setDistrict(district);
		data.setLatitude(lat);
		data.setLongitude(lng);
		data.setSelected(selected);
		items.add(position, data);
		notifyDataSetChanged();
		activity.refreshRightButton();
	}

	/**
	 * The duration is stored in the distance field, and the uuid goes in the tag that bindItem
	 * reads as the thumbnail source.
	 */
	public void insertVideo(int position, String uuid, String address, int duration) {
		PlaceInfo data = new PlaceInfo();
		data.setKind(3);
		data.setTag(uuid);
		data.setAddress(address);
		data.setDistance(duration);
		items.add(position, data);
		notifyDataSetChanged();
		activity.refreshRightButton();
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	/**
	 * Any view type outside 1 to 4, including 0, gets the title layout.
	 */
	public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
		ItemViewHolder holder = null;
		switch (viewType) {
			case 1:
				holder = new ItemViewHolder(this, inflater.inflate(R.layout.list_item_write_article_words, parent, false), viewType);
				break;
			case 2:
				holder = new ItemViewHolder(this, inflater.inflate(R.layout.list_item_write_article_image, parent, false), viewType);
				break;
			case 3:
				holder = new ItemViewHolder(this, inflater.inflate(R.layout.list_item_write_article_video, parent, false), viewType);
				break;
			case 4:
				holder = new ItemViewHolder(this, inflater.inflate(R.layout.list_item_write_article_controller, parent, false), viewType);
				break;
			default:
				holder = new ItemViewHolder(this, inflater.inflate(R.layout.list_item_write_article_title, parent, false), viewType);
				break;
		}
		return holder;
	}

	public int countImages() {
		int count = 0;
		for (PlaceInfo data : items) {
			if (data.getKind() == 2) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Returns false for an empty list or for a list made only of controller rows.
	 */
	public boolean hasContent() {
		for (PlaceInfo data : items) {
			if (data.getKind() != 4) {
				return true;
			}
		}
		return false;
	}

	public int countVideos() {
		int count = 0;
		for (PlaceInfo data : items) {
			if (data.getKind() == 3) {
				count++;
			}
		}
		return count;
	}

	/**
	 * The size check runs first so the last position never reads past the end; for example, size 3
	 * at position 2 gives false.
	 */
	public boolean hasControllerAfter(int position) {
		return items.size() > position + 1 && getItemViewType(position + 1) == 4;
	}

	/**
	 * Returns a new list of the non-controller rows in order; the row objects are the same ones
	 * held in items.
	 */
	public ArrayList<PlaceInfo> getContentItems() {
		ArrayList<PlaceInfo> contentItems = new ArrayList<>();
		for (PlaceInfo placeInfo : items) {
			if (placeInfo.getKind() != 4) {
				contentItems.add(placeInfo);
			}
		}
		return contentItems;
	}

	/**
	 * Unlike the content inserts, this notifies only the new position and does not call
	 * refreshRightButton.
	 */
	public void insertController(int position) {
		PlaceInfo data = new PlaceInfo();
		data.setKind(4);
		items.add(position, data);
		notifyItemInserted(position);
	}
}
