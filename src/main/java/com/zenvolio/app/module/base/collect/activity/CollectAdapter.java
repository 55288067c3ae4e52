package com.zenvolio.app.module.base.collect.activity;

import android.text.TextUtils;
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
 * Binds FavoriteActivity.collects to list rows. Each row has an avatar, a name, a time and a
 * content area that is rebuilt for each type.
 */
class CollectAdapter extends BaseAdapter {
    final FavoriteActivity activity;

    CollectAdapter(FavoriteActivity favoriteActivity) {
        this.activity = favoriteActivity;
    }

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
        // The position doubles as the id, so ids shift when items are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The collect type (1, 2, 3, 4, 5, 8 or 12) is used directly as the view type.
        return this.activity.collects.get(position).getType();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View view2;
        CollectBean collectBean = this.activity.collects.get(position);
        if (view == null) {
            // Inflated without a parent, so the item layout's root layout params are not applied.
            view2 = this.activity.layoutInflater.inflate(R.layout.list_item_me_collect, null);
            CollectViewHolder collectViewHolder = new CollectViewHolder();
            collectViewHolder.avatar = (ImageView) view2.findViewById(R.id.collect_avatar);
            collectViewHolder.name = (TextView) view2.findViewById(R.id.collect_name);
            collectViewHolder.content = (LinearLayout) view2.findViewById(R.id.collect_content);
            collectViewHolder.time = (TextView) view2.findViewById(R.id.collect_time);
            view2.setTag(collectViewHolder);
        } else {
            view2 = view;
        }
        CollectViewHolder collectViewHolder2 = (CollectViewHolder) view2.getTag();
        // A recycled row still holds the previous item's content views. Clearing them first keeps
        // them from stacking up.
        collectViewHolder2.content.removeAllViews();
        // The avatar is requested at avatar_size_smallest for both width and height, and cropped
        // to a circle.
        Glide.with(this.activity).load(BaseUtils.transformImageUrlWithSize(collectBean.getCreatorHeadImg(), this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_smallest), this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_smallest))).placeholder(R.drawable.placeholder_avatar96).bitmapTransform(new CircleCrop(this.activity)).into(collectViewHolder2.avatar);
        collectViewHolder2.name.setText(collectBean.getCreatorName());
        collectViewHolder2.time.setText(DateUtil.formatDayLabel(collectBean.getCollectTime()));
        // Types not listed below add no content view, leaving the content area empty.
        switch (getItemViewType(position)) {
            case 1:
                TextView textView = new EmojiconTextView(this.activity.getApplicationContext());
                // Unit 0 is pixels, which matches getDimensionPixelSize.
                textView.setTextSize(0, this.activity.getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
                textView.setTextColor(this.activity.getResources().getColor(R.color.new_black));
                // Links are highlighted, but no movement method is set here, so they are not
                // clickable in the list. The detail view makes them clickable.
                textView.setText(TextFormatter.highlightLinks(collectBean.getText(), R.color.blue_link_color));
                textView.setMaxLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                collectViewHolder2.content.addView(textView, layoutParams);
                break;
            case 2:
                ImageView imageView = new ImageView(this.activity.getApplicationContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // 103 by 58 dp, the same box the image URL is sized for.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(103.0f), ScreenUtil.dpToPx(58.0f));
                collectViewHolder2.content.addView(imageView, layoutParams2);
                // With an empty URL, no image is requested and the ImageView stays blank.
                if (!TextUtils.isEmpty(collectBean.getImageUrl())) {
                    Glide.with(this.activity).load(BaseUtils.transformImageUrl(collectBean.getImageUrl(), 103.0f, 58.0f)).placeholder(R.drawable.placeholder_picture).centerCrop().into(imageView);
                    break;
                }
                break;
            case 3:
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View inflate = this.activity.layoutInflater.inflate(R.layout.layout_collect_voice, null);
                TextView textView2 = (TextView) inflate.findViewById(R.id.tvVoiceLength);
                int voiceLength = collectBean.getVoiceLength();
                // The length is shown as seconds after "00:". For example, 7 gives "00:07" and 42
                // gives "00:42".
                if (voiceLength >= 10) {
                    textView2.setText("00:" + voiceLength);
                } else {
                    textView2.setText("00:0" + voiceLength);
                }
                collectViewHolder2.content.addView(inflate, layoutParams3);
                break;
            case 4:
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(103.0f), ScreenUtil.dpToPx(58.0f));
                View inflate2 = this.activity.layoutInflater.inflate(R.layout.layout_collect_video, null);
                Glide.with(this.activity).load(BaseUtils.transformImageUrl(collectBean.getVideoImageUrl(), 103.0f, 58.0f)).centerCrop().into((ImageView) inflate2.findViewById(R.id.video_iv));
                collectViewHolder2.content.addView(inflate2, layoutParams4);
                break;
            case 5:
                LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Location, article and card rows share the article layout: one icon and one line
                // of text.
                View inflate3 = this.activity.layoutInflater.inflate(R.layout.layout_collect_article, null);
                // Locations show a fixed local icon next to the address.
                Glide.with(this.activity).load(Integer.valueOf(R.drawable.collect_location)).centerCrop().into((ImageView) inflate3.findViewById(R.id.collect_article_iv));
                ((TextView) inflate3.findViewById(R.id.collect_article_tv)).setText(collectBean.getLocation().address);
                collectViewHolder2.content.addView(inflate3, layoutParams5);
                break;
            case 8:
                LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View inflate4 = this.activity.layoutInflater.inflate(R.layout.layout_collect_article, null);
                ImageView imageView2 = (ImageView) inflate4.findViewById(R.id.collect_article_iv);
                // No image is requested when there is no thumbnail.
                if (!TextUtils.isEmpty(collectBean.getArticle_thumbnail())) {
                    Glide.with(this.activity).load(BaseUtils.transformImageUrl(collectBean.getArticle_thumbnail(), 51.0f, 51.0f)).placeholder(R.drawable.placeholder_picture).centerCrop().into(imageView2);
                }
                ((TextView) inflate4.findViewById(R.id.collect_article_tv)).setText(collectBean.getArticle_title());
                collectViewHolder2.content.addView(inflate4, layoutParams6);
                break;
            case 12:
                LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View inflate5 = this.activity.layoutInflater.inflate(R.layout.layout_collect_article, null);
                ImageView imageView3 = (ImageView) inflate5.findViewById(R.id.collect_article_iv);
                CommonCard commonCard = collectBean.getCommonCard();
                // Card rows load the card image sized to 51 by 51 and show the card title.
                Glide.with(this.activity).load(BaseUtils.transformImageUrl(commonCard.getCardImage(), 51.0f, 51.0f)).placeholder(R.drawable.placeholder_picture).centerCrop().into(imageView3);
                ((TextView) inflate5.findViewById(R.id.collect_article_tv)).setText(commonCard.getCardTitle());
                collectViewHolder2.content.addView(inflate5, layoutParams7);
                break;
        }
        return view2;
    }
}
