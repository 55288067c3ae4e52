/*
 * Renders a ListView of listing entries, each with a title, a description, a price, a circular
 * host avatar and a wide cover image. setItems replaces the list and refreshes it. getView reuses
 * rows through a BnbListViewHolder stored as the view tag and loads both images with Glide, tied
 * to the fragment given to the constructor.
 */
package com.zenvolio.app.module.base.bnb.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.module.base.bnb.bean.BnbListBean;
import com.zenvolio.app.module.base.bnb.list.BnbListFragment;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app3013.R;

import java.util.List;

public class BnbListAdapter extends BaseAdapter {

    private TopBarActivity activity;
    private List<BnbListBean> items;
    private LayoutInflater inflater;
    /**
     * Glide requests are started with this fragment, so they follow its lifecycle.
     */
    private BnbListFragment requestManager;

    public BnbListAdapter(TopBarActivity activity, BnbListFragment fragment) {
        this.activity = activity;
        this.requestManager = fragment;
        inflater = LayoutInflater.from(activity);
    }

    public void setItems(List<BnbListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Only called for positions below getCount, which is zero while items is null.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BnbListViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_bnb, parent, false);
            holder = new BnbListViewHolder(this, convertView);
        } else {
            // Reused rows carry their holder in the tag, which the BnbListViewHolder constructor
            // sets.
            holder = (BnbListViewHolder) convertView.getTag();
        }
        BnbListBean item = (BnbListBean) getItem(position);
        holder.title.setText(item.getName());
        holder.desc.setText(item.getDesc());
        // Appending an empty string builds a String, so setText never receives a bare number.
        holder.price.setText(item.getPrice() + "");
        // The avatar URL is requested at 60 by 60, cached on disk in all forms, center-cropped,
        // then cut to a circle.
        Glide.with(requestManager).load(BaseUtils.transformImageUrl(
                item.getHostImg(), 60.0F, 60.0F)).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder_me_avatar)
                .centerCrop()
                .bitmapTransform(new CircleCrop(activity))
                .into(holder.avatar);
        // The cover is requested at full screen width and half that width, rounded: a 1080-pixel
        // screen asks for 1080 by 540.
        Glide.with(requestManager).load(BaseUtils.transformImageUrlWithSize(item.getImage(),
                ScreenUtil.getScreenWidth(),(int) (ScreenUtil.getScreenWidth() * 0.5+0.5))).centerCrop().placeholder(R.color.default_img).into(holder.image);
        return convertView;
    }
}
