/*
 * Backs the announcement image grid. A cell shows the add-image placeholder when its entry equals
 * the "flag_item_add_image" marker. Otherwise it loads an image with Glide from a remote URL or a
 * local file. A delete-mode flag, set from outside, decides whether each real image shows its
 * delete icon, and a change appears only when cells are next bound.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

class ImageGridAdapter extends BaseAdapter {
    final CircleAnnouncementWriteActivity activity;
    /**
     * The caller's list is stored, not copied, so changes made there appear once the adapter is
     * notified.
     */
    private ArrayList<String> paths;
    private boolean deleteMode;

    public ImageGridAdapter(CircleAnnouncementWriteActivity activity, ArrayList<String> paths) {
        super();
        this.activity = activity;
        this.paths = paths;
    }

    /**
     * Reuses the holder kept in the view's tag, creating and storing one on first use, so the view
     * lookups run once per inflated view.
     */
    private ImageViewHolder getHolder(View view) {
        ImageViewHolder holder = (ImageViewHolder) view.getTag();
        if (holder == null) {
            holder = new ImageViewHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    public String getPath(int position) {
        return paths.get(position);
    }

    public void setDeleteMode(boolean b) {
        this.deleteMode = b;
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the parent supplies no layout params for the item
            // root.
            convertView = activity.layoutInflater.inflate(R.layout.list_item_write_info, null);
        }
        ImageViewHolder holder = getHolder(convertView);
        String path = paths.get(position);
        if (path.equals("flag_item_add_image")) {
            // The add cell shows Glide's placeholder drawable rather than a loaded image.
            Glide.with(activity).load("").placeholder(R.drawable.write_info_add_image_selector).centerCrop().into(holder.imageView);
        } else {
            if (path.startsWith("http://")) {
                path = BaseUtils.transformImageUrl(path, 70f, 70f);
            } else {
                path = "file://" + path;
            }
            Glide.with(activity).load(path).placeholder(R.color.default_img).centerCrop().into(holder.imageView);
        }
        // path may have been rewritten above, but the marker entry never is, so this comparison
        // still finds the add cell.
        if (deleteMode && !path.equals("flag_item_add_image")) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
