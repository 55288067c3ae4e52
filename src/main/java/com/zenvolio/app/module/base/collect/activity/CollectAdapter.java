/*
 * Binds FavoriteActivity's collects list to list rows. Each row shows the creator avatar, the name
 * and the formatted collect time. getView rebuilds the content area on every bind from the bean's
 * type: text, image, voice length, video thumbnail, location, article or card. The adapter keeps
 * no data of its own and reads the activity's list on every call. Whoever changes that list must
 * call notifyDataSetChanged afterwards, as the network listeners and the local load task in this
 * package do.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.util.TextFormatter;
import com.zenvolio.app.module.base.collect.bean.CollectBean;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.view.EmojiconTextView;

/**
 * Count, items and view types are read live from activity.collects, so they match the list as it
 * is at each call.
 */
class CollectAdapter extends BaseAdapter {
    final FavoriteActivity activity;

    CollectAdapter(FavoriteActivity favoriteActivity) {
        this.activity = favoriteActivity;
    }

    /**
     * Typed form of getItem; a position outside the list throws from List.get.
     */
    public CollectBean getBean(int position) {
        return this.activity.collects.get(position);
    }

    @Override
    public int getCount() {
        return this.activity.collects.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when a collect ahead of a row is removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's collect type code, which getView switches on. The listeners
        // only admit 1, 2, 3, 4, 5, 8 and 12.
        return this.activity.collects.get(position).getType();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View row;
        CollectBean collectBean = this.activity.collects.get(position);
        // Rows are inflated once and then reused. The holder caches the four child lookups, so a
        // recycled row skips findViewById.
        if (view == null) {
            row = this.activity.layoutInflater.inflate(R.layout.list_item_me_collect, null);
            CollectViewHolder collectViewHolder = new CollectViewHolder();
            collectViewHolder.avatar = (ImageView) row.findViewById(R.id.collect_avatar);
            collectViewHolder.name = (TextView) row.findViewById(R.id.collect_name);
            collectViewHolder.content = (LinearLayout) row.findViewById(R.id.collect_content);
            collectViewHolder.time = (TextView) row.findViewById(R.id.collect_time);
            row.setTag(collectViewHolder);
        } else {
            row = view;
        }
        CollectViewHolder holder = (CollectViewHolder) row.getTag();
        // A recycled row may still hold content built for a different type, so the content area is
        // emptied before the switch adds this row's views.
        holder.content.removeAllViews();
        // The avatar URL is requested at the smallest avatar dimension for both width and height,
        // shown with a placeholder until it loads, and cropped to a circle.
        Glide.with(this.activity).load(BaseUtils.transformImageUrlWithSize(collectBean.getCreatorHeadImg(), this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_smallest), this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_smallest))).placeholder(R.drawable.placeholder_avatar96).bitmapTransform(new CircleCrop(this.activity)).into(holder.avatar);
        holder.name.setText(collectBean.getCreatorName());
        holder.time.setText(DateUtil.formatDayLabel(collectBean.getCollectTime()));
        // A type that matches no case gets only the header, with an empty content area.
        switch (getItemViewType(position)) {
            case 1:
                // Text rows: links are coloured with the link colour, and the text is capped at
                // two lines with a trailing ellipsis.
                TextView textView = new EmojiconTextView(this.activity.getApplicationContext());
                // Pixels, which matches getDimensionPixelSize.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
                textView.setTextColor(this.activity.getResources().getColor(R.color.new_black));
                textView.setText(TextFormatter.highlightLinks(collectBean.getText(), R.color.blue_link_color));
                textView.setMaxLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                holder.content.addView(textView, textParams);
                break;
            case 2:
                // Image rows use a fixed 103 by 58 dp frame, and the server URL is asked for that
                // same size. An empty URL leaves the bare frame with no image.
                ImageView imageView = new ImageView(this.activity.getApplicationContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(103.0f), ScreenUtil.dpToPx(58.0f));
                holder.content.addView(imageView, imageParams);
                if (!TextUtils.isEmpty(collectBean.getImageUrl())) {
                    Glide.with(this.activity).load(BaseUtils.transformImageUrl(collectBean.getImageUrl(), 103.0f, 58.0f)).placeholder(R.drawable.placeholder_picture).centerCrop().into(imageView);
                    break;
                }
                break;
            case 3:
                LinearLayout.LayoutParams voiceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View voiceView = this.activity.layoutInflater.inflate(R.layout.layout_collect_voice, null);
                TextView voiceLengthText = (TextView) voiceView.findViewById(R.id.tvVoiceLength);
                int voiceLength = collectBean.getVoiceLength();
                // Seconds are zero-padded to two digits: 7 gives 00:07, 42 gives 00:42.
                if (voiceLength >= 10) {
                    voiceLengthText.setText("00:" + voiceLength);
                } else {
                    voiceLengthText.setText("00:0" + voiceLength);
                }
                holder.content.addView(voiceView, voiceParams);
                break;
            case 4:
                LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(103.0f), ScreenUtil.dpToPx(58.0f));
                View videoView = this.activity.layoutInflater.inflate(R.layout.layout_collect_video, null);
                // Video rows show only a 103 by 58 dp thumbnail, and no placeholder is set here,
                // unlike image rows.
                Glide.with(this.activity).load(BaseUtils.transformImageUrl(collectBean.getVideoImageUrl(), 103.0f, 58.0f)).centerCrop().into((ImageView) videoView.findViewById(R.id.video_iv));
                holder.content.addView(videoView, videoParams);
                break;
            case 5:
                LinearLayout.LayoutParams locationParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Location rows reuse the article layout, with a bundled location icon and the
                // address as the text.
                View locationView = this.activity.layoutInflater.inflate(R.layout.layout_collect_article, null);
                Glide.with(this.activity).load(Integer.valueOf(R.drawable.collect_location)).centerCrop().into((ImageView) locationView.findViewById(R.id.collect_article_iv));
                ((TextView) locationView.findViewById(R.id.collect_article_tv)).setText(collectBean.getLocation().address);
                holder.content.addView(locationView, locationParams);
                break;
            case 8:
                LinearLayout.LayoutParams articleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View articleView = this.activity.layoutInflater.inflate(R.layout.layout_collect_article, null);
                ImageView articleImage = (ImageView) articleView.findViewById(R.id.collect_article_iv);
                // Article and card rows load a 51 by 51 thumbnail. An empty article thumbnail
                // leaves the image view as it was inflated.
                if (!TextUtils.isEmpty(collectBean.getArticle_thumbnail())) {
                    Glide.with(this.activity).load(BaseUtils.transformImageUrl(collectBean.getArticle_thumbnail(), 51.0f, 51.0f)).placeholder(R.drawable.placeholder_picture).centerCrop().into(articleImage);
                }
                ((TextView) articleView.findViewById(R.id.collect_article_tv)).setText(collectBean.getArticle_title());
                holder.content.addView(articleView, articleParams);
                break;
            case 12:
                LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View cardView = this.activity.layoutInflater.inflate(R.layout.layout_collect_article, null);
                ImageView cardImage = (ImageView) cardView.findViewById(R.id.collect_article_iv);
                CommonCard commonCard = collectBean.getCommonCard();
                Glide.with(this.activity).load(BaseUtils.transformImageUrl(commonCard.getCardImage(), 51.0f, 51.0f)).placeholder(R.drawable.placeholder_picture).centerCrop().into(cardImage);
                ((TextView) cardView.findViewById(R.id.collect_article_tv)).setText(commonCard.getCardTitle());
                holder.content.addView(cardView, cardParams);
                break;
        }
        return row;
    }
}
