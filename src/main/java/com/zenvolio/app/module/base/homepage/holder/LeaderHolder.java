/*
 * Binds a leader home section of up to three leader cards, one per content item and in list order.
 * Each card gets an avatar with a gender badge, a name, a fan count, an optional label, an
 * optional level icon and its own click listener. bind hides all three cards first, and bindLeader
 * shows only the cards it fills, so a recycled holder never keeps cards from a longer earlier
 * list.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app3013.R;

public class LeaderHolder extends HomeSectionHolder {
    private View itemOne;
    private View itemTwo;
    private View itemThree;


    public LeaderHolder(View itemView) {
        super(itemView);
        itemOne = itemView.findViewById(R.id.item_one);
        itemTwo = itemView.findViewById(R.id.item_two);
        itemThree = itemView.findViewById(R.id.item_three);

    }

    /**
     * The subviews are looked up inside the given card view, because all three cards share the
     * same child ids.
     */
    private void bindLeader(BaseActivity activity, HomeItemContent item, View view) {
        view.setVisibility(View.VISIBLE);
        CircleImageView avatarImage = (CircleImageView) view.findViewById(R.id.avatar);
        // A sex value of 1 shows the male badge, and any other value, including 0, shows the
        // female badge.
        avatarImage.setDrawableRightBottomResource(item.getLeaderSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);
        ImageView levelImg = (ImageView) view.findViewById(R.id.level_img);
        TextView leaderName = (TextView) view.findViewById(R.id.user_name_tv);
        TextView leaderNum = (TextView) view.findViewById(R.id.fans_tv);
        TextView tvUserLabel = (TextView)view.findViewById(R.id.tv_user_label);

        // An empty or null label hides the label view, so a recycled card does not keep an earlier
        // leader's label.
        if (!TextUtils.isEmpty(item.getLeaderLabel())){
            tvUserLabel.setVisibility(View.VISIBLE);
            tvUserLabel.setText(item.getLeaderLabel());
        }else {
            tvUserLabel.setVisibility(View.GONE);
        }

        leaderName.setText(item.getLeaderName());
        leaderNum.setText(item.getFansNum() + "粉丝");
        // The head image URL is transformed for a 33 by 33 request and then cropped to a circle to
        // match the round avatar.
        String url = BaseUtils.transformImageUrl(item.getLeaderHead(), 33f, 33f);
        Glide.with((Activity) activity)
                .load(url)
                .placeholder(R.drawable.placeholder_avatar126)
                .bitmapTransform(new CircleCrop(activity))
                .into(avatarImage);

        // Without a level icon URL the level image is hidden rather than left showing the previous
        // leader's icon.
        if (TextUtils.isEmpty(item.getLevelIcon())) {
            levelImg.setVisibility(View.GONE);
        } else {
            levelImg.setVisibility(View.VISIBLE);
            Glide.with((Activity) activity)
                    .load(item.getLevelIcon())
                    .placeholder(R.color.default_img)
                    .centerCrop()
                    .into(levelImg);
        }
        view.setOnClickListener(new LeaderActionClickListener(this, activity, item));
    }

    /**
     * Every card starts hidden on each bind, and only bindLeader makes a card visible again.
     */
    private void hideItems() {
        itemOne.setVisibility(View.GONE);
        itemTwo.setVisibility(View.GONE);
        itemThree.setVisibility(View.GONE);
    }

    /**
     * With a null or empty content list all three cards stay hidden.
     */
    public void bind(HomeTypeContent content, BaseActivity activity, DisplayMetrics dm) {
        hideItems();
        if (content.getContent() != null && content.getContent().size() > 0) {
            bindLeader(activity, content.getContent().get(0), itemOne);
            // The checks are nested, so cards fill in order, and a list of five items still shows
            // only the first three leaders.
            if (content.getContent().size() > 1) {
                bindLeader(activity, content.getContent().get(1), itemTwo);
                if (content.getContent().size() > 2) {
                    bindLeader(activity, content.getContent().get(2), itemThree);
                }
            }
        }
    }

}
