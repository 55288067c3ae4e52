/*
 * Shows recommendations in a list. Each row gets a nickname, relative date, content, a gender
 * badge on the avatar, a praise count and a circle-cropped avatar image. Taps go to
 * RecommendPraiseListener and RecommendAvatarListener, which call back into the activity held
 * here. The list passed in is stored, not copied, so the caller's changes appear once the list is
 * redrawn.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.shopping.activity.RecommendWordsActivity;
import com.zenvolio.app.network.restful.api.request.business.RecommendWordsResponse;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

public class RecommendWordsAdapter extends BaseAdapter {

    private ArrayList<RecommendWordsResponse.Recommends> recommends;
    private LayoutInflater inflater;
    /**
     * Package-visible so that the row listeners can reach the activity.
     */
    RecommendWordsActivity activity;

    public RecommendWordsAdapter(RecommendWordsActivity activity, ArrayList<RecommendWordsResponse.Recommends> recommends) {
        this.recommends = recommends;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    private RecommendViewHolder getHolder(View convertView) {
        RecommendViewHolder holder = (RecommendViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new RecommendViewHolder(this, convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public RecommendWordsResponse.Recommends getRecommend(int position) {
        return recommends.get(position);
    }

    @Override
    public int getCount() {
        return recommends.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecommend(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_search_recommend_words, null);
        }
        RecommendViewHolder holder = getHolder(convertView);
        RecommendWordsResponse.Recommends recommend = recommends.get(position);
        holder.nicknameView.setText(recommend.getNickname());
        holder.timeView.setText(DateUtil.formatRelativeDate(recommend.getCreateTime()));
        holder.contentView.setText(recommend.getContent());
        // Sex 1 gets the male badge; every other value, including 0, gets the female one.
        holder.avatarView.setDrawableRightBottomResource(recommend.getSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);
        // A count of 0 clears the text so that only the icon shows.
        if (recommend.getCheerCount() == 0) {
            holder.praiseView.setText("");
        } else {
            holder.praiseView.setText(String.valueOf(recommend.getCheerCount()));
        }
        // Once praised, the view is disabled and shows a fixed icon, so it takes no more taps;
        // otherwise the selector icon and taps come back, which matters for reused rows.
        if (recommend.isPraise()) {
            holder.praiseView.setEnabled(false);
            holder.praiseView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list_recommend_words_praise_already, 0, 0, 0);
        } else {
            holder.praiseView.setEnabled(true);
            holder.praiseView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.recommend_words_list_praise_selector, 0, 0, 0);
        }
        // Listeners are replaced on each bind so that a reused row acts on its current
        // recommendation.
        holder.praiseView.setOnClickListener(new RecommendPraiseListener(this, recommend));
        holder.avatarView.setOnClickListener(new RecommendAvatarListener(this, recommend));

        Glide.with(activity).load(BaseUtils.transformImageUrl(recommend.getImg_path(), 36.67f, 36.67f)).placeholder(R.drawable.placeholder_circle).bitmapTransform(new CircleCrop(activity)).into(holder.avatarView);
        return convertView;
    }
}
