/*
 * Shows the users who liked a goods item, one row each with nickname, signature, relative creation
 * time and a round avatar carrying a sex badge. Rows are recycled. getViewHolder creates a
 * GoodsLikerHolder the first time a view is bound and caches it in the view's tag. The list given
 * to the constructor is kept as the same object, so changes to it appear after
 * notifyDataSetChanged.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.business.GoodsLikerResponse;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

public class GoodsLikerAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private BaseActivity activity;
    private ArrayList<GoodsLikerResponse.PraiseInfos> praiseInfos;

    public GoodsLikerAdapter(BaseActivity activity,
                             ArrayList<GoodsLikerResponse.PraiseInfos> praiseInfos) {
        this.activity = activity;
        this.praiseInfos = praiseInfos;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Creates the holder only on the first bind of a newly inflated view; later binds of that view
     * reuse the tag.
     */
    private GoodsLikerHolder getViewHolder(View view) {
        GoodsLikerHolder holder = (GoodsLikerHolder) view.getTag();
        if (holder == null) {
            holder = new GoodsLikerHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    public GoodsLikerResponse.PraiseInfos getPraiseInfo(int position) {
        return praiseInfos.get(position);
    }

    @Override
    public int getCount() {
        // Requires the constructor's list to be non-null, because there is no null check here.
        return praiseInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return getPraiseInfo(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null root, so the layout's root layout_ attributes are not applied
            // and the ListView supplies default parameters.
            convertView = inflater.inflate(R.layout.list_item_goods_liker, null);
        }

        GoodsLikerHolder holder = getViewHolder(convertView);

        GoodsLikerResponse.PraiseInfos info = praiseInfos.get(position);
        holder.nicknameView.setText(info.getNickname());
        holder.signatureView.setText(info.getSignature());
        holder.timeView.setText(DateUtil.formatRelativeDate(info.getCreateTime()));
        // Sex 1 gets the user_man badge; any other value gets user_woman.
        holder.avatarView.setDrawableRightBottomResource(info.getSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);

        // The avatar URL is sized to 36.67 by 36.67 through transformImageUrl and cropped to a
        // circle, with a circular placeholder shown while it loads.
        Glide.with(activity)
                .load(BaseUtils.transformImageUrl(info.getImg_path(), 36.67f, 36.67f))
                .placeholder(R.drawable.placeholder_circle)
                .bitmapTransform(new Transformation[]{new CircleCrop(activity)})
                .into(holder.avatarView);

        // The tag view is hidden on every row of this list.
        holder.worldTagView.setVisibility(View.GONE);
        return convertView;
    }

}
