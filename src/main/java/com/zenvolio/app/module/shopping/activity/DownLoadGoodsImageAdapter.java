/*
 * List adapter for the goods image download screen. Each row shows one DownLoadGoodsImageItem with
 * a selection overlay and a select button. The picture is loaded with Glide, either from a local
 * file or from a remote path resized through BaseUtils.transformImageUrl. Rows are recycled
 * through a DownLoadGoodsImageHolder stored as the view tag. Each bind installs a new
 * DownLoadGoodsSelectListener, which toggles the item and refreshes the activity's select-all
 * label.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app3013.R;

import java.io.File;
import java.util.List;

class DownLoadGoodsImageAdapter extends BaseListAdapter<DownLoadGoodsImageItem> {

    final DownLoadGoodsImageActivity activity;

    public DownLoadGoodsImageAdapter(DownLoadGoodsImageActivity activity, Context context, List<DownLoadGoodsImageItem> items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered. The holder is attached as the
        // tag so later binds reuse its looked-up views.
        if (convertView == null) {
            convertView = activity.layoutInflater.inflate(R.layout.list_item_me_photo,
                    null);
            convertView.setTag(new DownLoadGoodsImageHolder(activity, convertView));
        }
        final DownLoadGoodsImageHolder holder = (DownLoadGoodsImageHolder)convertView.getTag();
        final DownLoadGoodsImageItem item = getItem(position);
        // Overlay visibility and button state are set on every bind because a recycled view still
        // carries the previous item's state.
        if (item.selected) {
            holder.overlayView.setVisibility(View.VISIBLE);
        } else {
            holder.overlayView.setVisibility(View.GONE);
        }

        holder.selectBtn.setSelected(item.selected);
        // A new listener is bound per call, so a recycled row always acts on the item it currently
        // shows.
        holder.selectBtn.setOnClickListener(new DownLoadGoodsSelectListener(this, item, holder));

        if (item.local) {
            EventStats.trackEventValue("image.image", item.path);
            // A local item with an empty path skips the Glide load entirely.
            if (!TextUtils.isEmpty(item.path)) {
                Glide.with(context).load(new File(item.path))
                        .into( holder.imageView);
            }
        } else {
            Glide.with(context).load(BaseUtils.transformImageUrl(item.path,
                    91.64f, 91.64f))
                    .into(holder.imageView);
        }
        return convertView;
    }
}
