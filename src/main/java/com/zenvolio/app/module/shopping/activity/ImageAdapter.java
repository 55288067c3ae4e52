/*
 * Backs the image grid of one comment row: it holds up to four picked image paths or URLs, adds a
 * trailing add-image cell while fewer than four are held, and wires each cell to
 * AddImageClickListener, DeleteImageClickListener or PreviewImageClickListener.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.List;

class ImageAdapter extends BaseListAdapter<String> {
    /**
     * The owning activity, used for its layoutInflater, as the Glide context and as the picker's
     * host.
     */
    final OrderCommentActivity activity;

    public ImageAdapter(OrderCommentActivity activity, Context context, List<String> data) {
        super(context, data);
        this.activity = activity;
    }

    // Number of images, without the trailing "add image" slot
    int getImageCount() {
        return super.getCount();
    }

    // One extra slot for the "add image" button while fewer than 4 images are chosen
    @Override
    public int getCount() {
        // Example: two images give three cells, while four images give exactly four cells and no
        // add cell.
        return super.getCount() >= 4 ? super.getCount() : super.getCount() + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = activity.layoutInflater.inflate(R.layout.list_item_write_info, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
        ImageView deleteImg = (ImageView) v.findViewById(R.id.deleteImg);
        // The add cell is the last position only while fewer than four images are held; with two
        // images, position 2 is the add cell.
        if (position == getCount() - 1 && super.getCount() < 4) {
            Glide.with(activity).load("").placeholder(R.drawable.write_info_add_image_selector).centerCrop().into(imageView);
            deleteImg.setVisibility(View.GONE);
            imageView.setOnClickListener(new AddImageClickListener(this));
        } else {
            String imageUrl = getItem(position);
            Glide.with(activity)
                    .load(imageUrl.startsWith("http://") ? BaseUtils.transformImageUrl(imageUrl, 70.0F, 70.0F) : "file://" + imageUrl)
                    .placeholder(R.color.default_img).centerCrop().into(imageView);
            deleteImg.setOnClickListener(new DeleteImageClickListener(this, imageUrl));
            imageView.setOnClickListener(new PreviewImageClickListener(this, imageUrl));
        }
        return v;
    }
}
