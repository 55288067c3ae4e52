/*
 * Holds the child views of one row of a FeedListAdapter, looked up once when the row is created.
 * Which views are looked up depends on the row's view type: the adapter's shouldBindContent
 * decides whether the shared header and footer views exist, and the switch on the type adds the
 * body views. Fields not looked up for a type stay null, so binding code must touch only the
 * fields that match the row's type.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app.view.common.ClickSpanMovementMethod;
import com.zenvolio.app3013.R;

class FeedViewHolder {
    final FeedListAdapter adapter;
    public CircleImageView avatarImage;
    public TextView nameText;
    public TextView levelText;
    public TextView timeText;
    public TextView locationText;
    public TextView diggText;
    public TextView commentText;
    public TextView repostText;
    public ImageView shareImage;
    public LinearLayout bottomLayout;
    public TextView resendText;
    public TextView deleteText;
    public View sendFailView;
    public View dividerView;
    public LinearLayout diggListLayout;
    public View emptyView;
    public TextView titleText;
    public TextView contentText;
    public LinearLayout newsContentLayout;
    public ImageView pictureImage;
    public TextView textView;
    public ImageView picture6Image;
    public ImageView picture5Image;
    public ImageView picture4Image;
    public ImageView picture3Image;
    public ImageView picture2Image;
    public TextView diggNumberText;

    public FeedViewHolder(FeedListAdapter feedListAdapter, int i, View view) {
        this.adapter = feedListAdapter;
        // Only view types for which the adapter reports shouldBindContent get the avatar, name,
        // counters, send-failure, delete and like-list views; for other types these fields remain
        // null.
        if (feedListAdapter.shouldBindContent(i)) {
            this.avatarImage = (CircleImageView) view.findViewById(R.id.ivAvatar);
            this.nameText = (TextView) view.findViewById(R.id.tvName);
            this.levelText = (TextView) view.findViewById(R.id.tvLevel);
            this.timeText = (TextView) view.findViewById(R.id.tvTime);
            this.locationText = (TextView) view.findViewById(R.id.tvLocation);
            this.diggText = (TextView) view.findViewById(R.id.tvDigg);
            this.commentText = (TextView) view.findViewById(R.id.tvComment);
            this.repostText = (TextView) view.findViewById(R.id.tvRepost);
            this.shareImage = (ImageView) view.findViewById(R.id.ivShare);
            this.bottomLayout = (LinearLayout) view.findViewById(R.id.layoutBottom);
            this.resendText = (TextView) view.findViewById(R.id.tvReSend);
            this.deleteText = (TextView) view.findViewById(R.id.tvDelete);
            this.sendFailView = view.findViewById(R.id.feed_send_fail_v);
            this.dividerView = view.findViewById(R.id.itemDivider);
            this.diggListLayout = (LinearLayout) view.findViewById(R.id.llDiggList);
        }
        // The number of image views grows with the type: type 1 has text only, 2 and 3 have one
        // image, 4 and 5 two, 6 and 7 three, 8 to 10 four, 11 and 12 five, and 13 six, each adding
        // ivPictureN to the views of the smaller layout. Type 14 is a news layout, 15 and 16 use
        // ivAdImage, and any other type looks up nothing here.
        switch (i) {
            // Type 0 gets a fresh View that is not part of the inflated row, so nothing from the
            // layout is looked up for it.
            case 0:
                this.emptyView = new View(feedListAdapter.activity);
                return;
            case 1:
                this.textView = (TextView) view.findViewById(R.id.tvText);
                // The movement method is set once at creation, so code that rebinds this row need
                // not set it again; every text-bearing type below does the same.
                this.textView.setMovementMethod(ClickSpanMovementMethod.getInstance());
                return;
            case 2:
                this.pictureImage = (ImageView) view.findViewById(R.id.ivPicture);
                this.textView = (TextView) view.findViewById(R.id.tvText);
                this.textView.setMovementMethod(ClickSpanMovementMethod.getInstance());
                return;
            case 3:
                this.pictureImage = (ImageView) view.findViewById(R.id.ivPicture);
                this.textView = (TextView) view.findViewById(R.id.tvText);
                this.textView.setMovementMethod(ClickSpanMovementMethod.getInstance());
                return;
            case 4:
            case 5:
                this.picture2Image = (ImageView) view.findViewById(R.id.ivPicture2);
                this.pictureImage = (ImageView) view.findViewById(R.id.ivPicture);
                this.textView = (TextView) view.findViewById(R.id.tvText);
                this.textView.setMovementMethod(ClickSpanMovementMethod.getInstance());
                return;
            case 6:
            case 7:
                this.picture3Image = (ImageView) view.findViewById(R.id.ivPicture3);
                this.picture2Image = (ImageView) view.findViewById(R.id.ivPicture2);
                this.pictureImage = (ImageView) view.findViewById(R.id.ivPicture);
                this.textView = (TextView) view.findViewById(R.id.tvText);
                this.textView.setMovementMethod(ClickSpanMovementMethod.getInstance());
                return;
            case 8:
            case 9:
            case 10:
                this.picture4Image = (ImageView) view.findViewById(R.id.ivPicture4);
                this.picture3Image = (ImageView) view.findViewById(R.id.ivPicture3);
                this.picture2Image = (ImageView) view.findViewById(R.id.ivPicture2);
                this.pictureImage = (ImageView) view.findViewById(R.id.ivPicture);
                this.textView = (TextView) view.findViewById(R.id.tvText);
                this.textView.setMovementMethod(ClickSpanMovementMethod.getInstance());
                return;
            case 11:
            case 12:
                this.picture5Image = (ImageView) view.findViewById(R.id.ivPicture5);
                this.picture4Image = (ImageView) view.findViewById(R.id.ivPicture4);
                this.picture3Image = (ImageView) view.findViewById(R.id.ivPicture3);
                this.picture2Image = (ImageView) view.findViewById(R.id.ivPicture2);
                this.pictureImage = (ImageView) view.findViewById(R.id.ivPicture);
                this.textView = (TextView) view.findViewById(R.id.tvText);
                this.textView.setMovementMethod(ClickSpanMovementMethod.getInstance());
                return;
            case 13:
                this.picture6Image = (ImageView) view.findViewById(R.id.ivPicture6);
                this.picture5Image = (ImageView) view.findViewById(R.id.ivPicture5);
                this.picture4Image = (ImageView) view.findViewById(R.id.ivPicture4);
                this.picture3Image = (ImageView) view.findViewById(R.id.ivPicture3);
                this.picture2Image = (ImageView) view.findViewById(R.id.ivPicture2);
                this.pictureImage = (ImageView) view.findViewById(R.id.ivPicture);
                this.textView = (TextView) view.findViewById(R.id.tvText);
                this.textView.setMovementMethod(ClickSpanMovementMethod.getInstance());
                return;
            case 14:
                // Type 14 adds a title, a content line and the news block to one image and the
                // shared text view.
                this.titleText = (TextView) view.findViewById(R.id.tvTitle);
                this.contentText = (TextView) view.findViewById(R.id.tvContent);
                this.newsContentLayout = (LinearLayout) view.findViewById(R.id.llNewsContent);
                this.pictureImage = (ImageView) view.findViewById(R.id.ivPicture);
                this.textView = (TextView) view.findViewById(R.id.tvText);
                this.textView.setMovementMethod(ClickSpanMovementMethod.getInstance());
                return;
            case 15:
                // Type 15 reads its image from ivAdImage into pictureImage and has no text view,
                // so textView stays null for it.
                this.pictureImage = (ImageView) view.findViewById(R.id.ivAdImage);
                // dividerView is looked up again here so ad rows have it even when
                // shouldBindContent is false for their type and the shared lookup above was
                // skipped.
                this.dividerView = view.findViewById(R.id.itemDivider);
                return;
            case 16:
                this.pictureImage = (ImageView) view.findViewById(R.id.ivAdImage);
                // Type 16 reuses textView for tvGoodName and adds diggNumberText, which no other
                // type sets.
                this.textView = (TextView) view.findViewById(R.id.tvGoodName);
                this.diggNumberText = (TextView) view.findViewById(R.id.tvDiggNumber);
                this.dividerView = view.findViewById(R.id.itemDivider);
                return;
            // Unknown types return with only the shared views, if any, set.
            default:
                return;
        }
    }
}
