/*
 * Shows hot items in a RecyclerView on the search screen, each with a poster, a round author
 * avatar, read and praise counts, a title and the author's name. All rows share one layout, so the
 * view type is ignored and onBindViewHolder casts to HotObjHolder. Each bind attaches a fresh
 * HotObjClickListener holding that row's item. setHotList replaces the data and redraws, and until
 * it is called the count is zero.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.fragment.SearchFragment;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.outdoors.HotObj;
import com.zenvolio.app3013.R;

import java.util.List;

public class HotObjAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<HotObj> hotList;
    /**
     * HotObjClickListener starts activities from this fragment, and Glide loads are tied to it.
     */
    SearchFragment fragment;

    public HotObjAdapter(LayoutInflater inflater, SearchFragment fragment) {
        this.inflater = inflater;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return hotList != null ? hotList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns holders built by createHolder.
        bindHolder((HotObjHolder) holder, position);

    }

    public void bindHolder(HotObjHolder holder, int position) {

        HotObj hotObj = hotList.get(position);
        // The poster size comes from dimension resources. The avatar is requested at 23.3 dp
        // square and circle-cropped.
        Glide.with(fragment).load(BaseUtils.transformImageUrl(hotObj.getImg(),
                fragment.getResources().getDimensionPixelOffset(R.dimen.search_recommend_width),
                fragment.getResources().getDimensionPixelOffset(R.dimen.search_recommend_height))).placeholder(R.color.default_img)
                .centerCrop().into(holder.image);

        Glide.with(fragment).load(BaseUtils.transformImageUrl(hotObj.getImgPath(),
                ScreenUtil.dpToPx(23.3f),
                ScreenUtil.dpToPx(23.3f))).placeholder(R.drawable.placeholder_avatar108).bitmapTransform(new CircleCrop
                (fragment.getActivity())).into(holder.avatar);

        // A new listener on each bind means a recycled holder opens its current item, not the one
        // it first showed.
        holder.image.setOnClickListener(new HotObjClickListener(this, hotObj));
        holder.lookNum.setGravity(Gravity.CENTER);
        holder.lookNum.setText(String.valueOf(hotObj.getReadNum()));
        holder.titleText.setText(hotObj.getTitle());
        holder.contentText.setText("By " + hotObj.getNickName());
        holder.likeNum.setText(String.valueOf(hotObj.getPraiseNum()));

    }

    public void setHotList(List<HotObj> hotList) {
        this.hotList = hotList;
        notifyDataSetChanged();
    }

    public HotObjHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_recommend_info, parent, false);
        return new HotObjHolder(this, view);
    }

}
