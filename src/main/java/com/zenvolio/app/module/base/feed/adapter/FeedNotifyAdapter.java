/*
 * Fills a list with feed notifications, one FeedNotifyBean per row. getView reuses recycled row
 * views through a FeedNotifyViewHolder stored as the view tag, then binds the sender avatar, a
 * content line chosen by the notification type, a side area chosen by the notification
 * description, and a formatted time. The list passed to the constructor is held as given, so
 * changes to it show once the adapter is told to refresh.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.TextFormatter;
import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class FeedNotifyAdapter extends BaseAdapter {
    private BaseActivity context;
    private LayoutInflater inflater;
    private List<FeedNotifyBean> notifyList = new ArrayList<>();

    public FeedNotifyAdapter(List<FeedNotifyBean> list, BaseActivity baseActivity) {
        this.notifyList = list;
        this.context = baseActivity;
        this.inflater = LayoutInflater.from(baseActivity);
    }

    @Override
    public int getCount() {
        return this.notifyList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not the FeedNotifyBean at that position.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        FeedNotifyViewHolder feedNotifyViewHolder;
        FeedNotifyBean feedNotifyBean = this.notifyList.get(i);
        // A new row is inflated and its child views looked up once; a recycled row gets the same
        // holder back from its tag, which skips repeated findViewById calls.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.list_item_feed_message, null);
            feedNotifyViewHolder = new FeedNotifyViewHolder();
            feedNotifyViewHolder.iconImage = (ImageView) convertView.findViewById(R.id.notify_icon);
            feedNotifyViewHolder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
            feedNotifyViewHolder.contentText = (TextView) convertView.findViewById(R.id.content_tv);
            feedNotifyViewHolder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
            feedNotifyViewHolder.notifyImage = (ImageView) convertView.findViewById(R.id.img);
            feedNotifyViewHolder.videoIconView = convertView.findViewById(R.id.video_icon);
            feedNotifyViewHolder.descText = (TextView) convertView.findViewById(R.id.des_tv);
            convertView.setTag(feedNotifyViewHolder);
        } else {
            feedNotifyViewHolder = (FeedNotifyViewHolder) convertView.getTag();
        }
        // A recycled row may still carry the like icon or the text of an earlier notification
        // type, so both are cleared before the switch sets only what the current type needs.
        feedNotifyViewHolder.contentText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        feedNotifyViewHolder.contentText.setText("");
        // The avatar URL is resized to the normal avatar dimension in pixels for both width and
        // height, then shown circle-cropped over a small round placeholder.
        Glide.with(this.context)
                .load(BaseUtils.transformImageUrlWithSize(feedNotifyBean.getSenderImg(),
                        this.context.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                        this.context.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                .placeholder(R.drawable.placeholder_circle_head_image_small).centerCrop().bitmapTransform(new Transformation[]{new CircleCrop(this.context)}).into(feedNotifyViewHolder.iconImage);
        // Types 1 and 5 prefix the content with a bracketed tag colored as a link, type 2 shows
        // the content as is, type 3 adds a reply prefix, type 4 shows only a like icon with no
        // text, and any other type leaves the content view empty.
        switch (feedNotifyBean.getType()) {
            case 1:
                SpannableString spannableString = new SpannableString("[提醒你看]" + feedNotifyBean.getContent());
                // The color span runs from index 0 to the prefix length, so only the prefix is
                // colored and the appended content keeps the default color.
                spannableString.setSpan(new ForegroundColorSpan(AppApplication.getAppContext().getResources().getColor(R.color.blue_link_color)), 0, "[提醒你看]".length(), 33);
                feedNotifyViewHolder.contentText.setText(spannableString);
                break;
            case 2:
                feedNotifyViewHolder.contentText.setText(feedNotifyBean.getContent());
                break;
            case 3:
                feedNotifyViewHolder.contentText.setText("回复你：" + feedNotifyBean.getContent());
                break;
            case 4:
                feedNotifyViewHolder.contentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_like_pressed, 0, 0, 0);
                break;
            case 5:
                SpannableString spannableString2 = new SpannableString("[转发]" + feedNotifyBean.getContent());
                spannableString2.setSpan(new ForegroundColorSpan(AppApplication.getAppContext().getResources().getColor(R.color.blue_link_color)), 0, "[转发]".length(), 33);
                feedNotifyViewHolder.contentText.setText(spannableString2);
                break;
        }
        feedNotifyViewHolder.nameText.setText(feedNotifyBean.getSenderName());
        // All three side views are hidden here, then at most one group is shown below.
        feedNotifyViewHolder.notifyImage.setVisibility(View.GONE);
        feedNotifyViewHolder.videoIconView.setVisibility(View.GONE);
        feedNotifyViewHolder.descText.setVisibility(View.GONE);
        EventStats.trackEvent("mm", "notifyDesc = " + feedNotifyBean.getNotifyDesc());
        // The description picks the side area: text starting with http loads a 56 by 56 thumbnail,
        // an empty description shows the placeholder image, and any other text is formatted into
        // descText. The description must be non-null, since startsWith runs before the emptiness
        // check.
        if (feedNotifyBean.getNotifyDesc().startsWith("http")) {
            Glide.with(this.context).load(BaseUtils.transformImageUrl(feedNotifyBean.getNotifyDesc(), 56.0f, 56.0f)).placeholder(R.drawable.placeholder_feed_notify).centerCrop().into(feedNotifyViewHolder.notifyImage);
            feedNotifyViewHolder.notifyImage.setVisibility(View.VISIBLE);
            // Feed type 3 also shows the video icon over the thumbnail; other feed types leave it
            // hidden from the reset above.
            if (feedNotifyBean.getFeedType() == 3) {
                feedNotifyViewHolder.videoIconView.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.isEmpty(feedNotifyBean.getNotifyDesc())) {
            feedNotifyViewHolder.notifyImage.setImageResource(R.drawable.placeholder_feed_notify);
            feedNotifyViewHolder.notifyImage.setVisibility(View.VISIBLE);
        } else {
            feedNotifyViewHolder.descText.setText(TextFormatter.format(feedNotifyBean.getNotifyDesc()));
            feedNotifyViewHolder.descText.setVisibility(View.VISIBLE);
        }
        feedNotifyViewHolder.timeText.setText(DateUtil.formatAmPmDateTime(feedNotifyBean.getTime()));
        return convertView;
    }
}
