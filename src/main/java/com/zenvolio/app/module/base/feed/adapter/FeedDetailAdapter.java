/*
 * Drives the feed detail list. A flat list of FeedDetail entries, each tagged with one of six view
 * types, becomes liker-avatar panels, comments, full-width images, text blocks, a comment header
 * and an empty-comments placeholder. Callers build the list in display order through the add and
 * insert methods. getView creates a row for the entry's type when none is recycled, attaches a
 * FeedDetailViewHolder as its tag, and bindItem fills it. Clicks go to three listener classes that
 * read ids from view tags, or back to FeedDetailActivity, which also supplies the praise count and
 * long-click handling.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.util.TextFormatter;
import com.zenvolio.app.module.base.feed.activity.FeedDetailActivity;
import com.zenvolio.app.module.base.feed.bean.FeedDetail;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.feed.FeedComment;
import com.zenvolio.app.view.common.CollapsibleTextView;
import com.zenvolio.app.view.foreground.ForegroundImageView;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class FeedDetailAdapter extends BaseAdapter {
    /**
     * Each value is both a FeedDetail view type and the row type reported to the ListView, which
     * accepts only types from 0 to getViewTypeCount() - 1; adding a type means raising
     * VIEW_TYPE_COUNT.
     */
    static final int LIKER_PANEL = 0;
    static final int COMMENT = 1;
    static final int IMAGE = 2;
    static final int TEXT = 3;
    static final int COMMENT_HEADER = 4;
    static final int EMPTY_COMMENT = 5;
    private static final int VIEW_TYPE_COUNT = 6;

    /**
     * Package-private so the click listener classes can start activities from it; it also receives
     * avatar clicks and text long clicks, and supplies the praise count read by bindLikers.
     */
    FeedDetailActivity activity;
    private LayoutInflater inflater;
    private List<FeedDetail> feedDetails;
    private long feedId;
    private int margin;
    /**
     * Screen width minus the horizontal margin on each side; every image row is sized to this
     * width.
     */
    private int contentWidth;
    /**
     * One instance of each listener is shared by all rows, since each reads its target id from the
     * clicked view's tag.
     */
    private View.OnClickListener likerMoreListener = new FeedLikeListClickListener(this);
    private View.OnClickListener roleClickListener = new PersonalProfileClickListener(this);

    public FeedDetailAdapter(FeedDetailActivity activity, long feedId) {
        this.feedDetails = new ArrayList<>();
        Resources resources = activity.getResources();
        this.margin = (int) resources.getDimension(R.dimen.margin_horizontal);
        this.contentWidth = ScreenUtil.getScreenWidth() - margin * 2;
        this.feedId = feedId;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * The holder is created once per row view and kept as its tag. The ListView hands back only
     * recycled views of the same type, so a stored holder matches itemType.
     */
    private FeedDetailViewHolder getViewHolder(View convertView, int itemType) {
        FeedDetailViewHolder holder = (FeedDetailViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new FeedDetailViewHolder(convertView, itemType);
            convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * Header and empty-comment rows have no branch: their text is fixed when getView builds them,
     * so there is nothing to bind.
     */
    private void bindItem(FeedDetailViewHolder holder, FeedDetail feedDetail,
                          int itemType) {
        if (itemType == LIKER_PANEL) {
            bindLikers(holder, feedDetail);
        } else if (itemType == COMMENT) {
            bindComment(holder, feedDetail);
        } else if (itemType == IMAGE) {
            bindImage(holder, feedDetail);
        } else if (itemType == TEXT) {
            bindText(holder, feedDetail);
        }
    }

    private void bindLikers(FeedDetailViewHolder holder, FeedDetail feedDetail) {
        // The panel's first child is not an avatar slot, so the slots are children 1 to n. With 8
        // children there are 7 slots (i = 0 to 6), and slot 6 is the last.
        int size = holder.panel.getChildCount() - 1;
        for (int i = 0; i < size; i++) {
            ImageView imageView = (ImageView) holder.panel
                    .getChildAt(i + 1);
            if (i < feedDetail.getLiker().size()) {
                // Visibility, tag, listener and image are all reset here, because a recycled panel
                // still holds the previous feed's values.
                imageView.setVisibility(View.VISIBLE);
                UserRole role = feedDetail.getLiker().get(i);
                // the last slot opens the full like list when there are more likers than slots
                if (i == holder.panel.getChildCount() - 2
                        && activity.getPraiseCount() > size) {
                    // With 7 slots, 9 likes and at least 7 likers in the list, slot 6 gets the
                    // feed id as a Long tag and the more icon in place of the seventh avatar.
                    imageView.setTag(feedId);
                    imageView.setOnClickListener(likerMoreListener);
                    imageView.setImageResource(R.drawable.shopping_found_details_more_normal);
                } else {
                    imageView.setTag(role.getId());
                    imageView.setOnClickListener(roleClickListener);
                    Glide.with(activity)
                            .load(BaseUtils.transformImageUrl(
                                    role.getImgPath(),
                                    30.34f, 30.34f))
                            .placeholder(R.drawable.placeholder_circle)
                            .bitmapTransform(new CircleCrop(activity)).into(imageView);
                }
            } else {
                // Unused slots become INVISIBLE rather than GONE, so they keep their space and the
                // shown avatars keep their positions.
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Each bind reloads the avatar and resets its tag and listener, since a recycled row may have
     * shown another comment; the tag carries the sender id for the activity's click handler.
     */
    private void bindComment(FeedDetailViewHolder holder, FeedDetail feedDetail) {
        FeedComment comment = feedDetail.getFeedComment();
        int smallSize = activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small);
        Glide.with(activity).load(BaseUtils.transformImageUrlWithSize(comment.getSenderImg(),
                smallSize, smallSize))
                .placeholder(R.drawable.placeholder_circle).centerCrop()
                .bitmapTransform(new CircleCrop(activity)).into(holder.avatarView);
        holder.avatarView.setTag(comment.getSenderId());
        holder.avatarView.setOnClickListener(activity);
        holder.nameView.setText(comment.getSenderName());
        holder.timeView.setText(DateUtil.formatRelativeDayTime(comment.getActionTime()));

        // A reply id of 0 marks a plain comment; any other value shows the text as a reply,
        // formatted with the replied-to name and id.
        if (comment.getReplyId() == 0)
            holder.contentView.setText(comment.getContent());
        else
            holder.contentView.setText(TextFormatter.formatReplyText(comment.getContent(),
                    comment.getReplyName(), comment.getReplyId()));

        // Both views are made visible on every bind, whatever state the inflated layout or a
        // recycled row left them in.
        holder.timeView.setVisibility(View.VISIBLE);
        holder.contentView.setVisibility(View.VISIBLE);
    }

    private void bindImage(FeedDetailViewHolder holder, FeedDetail feedDetail) {
        // Fresh layout parameters on each bind, since the height differs from image to image.
        LayoutParams lps = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lps.leftMargin = margin;
        lps.rightMargin = margin;
        // Integer division runs first: a margin of 16 px gives 16 / 3 = 5, then 10 px.
        lps.bottomMargin = margin / 3 * 2;
        // The height is fixed from the precomputed value, so the row has its final size before the
        // image loads. When addImage could not read a size from the path, the row wraps its content.
        if (feedDetail.getImageHeight() > 0)
            lps.height = feedDetail.getImageHeight();
        holder.avatarView.setLayoutParams(lps);
        // A new listener per bind captures this entry, so a click opens the viewer at the image
        // this row now shows.
        holder.avatarView.setOnClickListener(new FeedImageClickListener(this, feedDetail));
        DrawableRequestBuilder<String> request = Glide.with(activity)
                .load(BaseUtils.transformImageUrlWithSize(feedDetail.getImagePath(),
                        feedDetail.getImageWidth(),
                        feedDetail.getImageHeight()))
                .placeholder(R.color.default_img);
        // When the height is known, Glide decodes at exactly the row size; when it is 0, no
        // override is set and Glide sizes to the view.
        if (feedDetail.getImageHeight() > 0)
            request = request.override(feedDetail.getImageWidth(), feedDetail.getImageHeight());
        // ALL keeps both the downloaded source and the cropped result in the disk cache.
        request.diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(holder.avatarView);
    }

    private void bindText(FeedDetailViewHolder holder, FeedDetail feedDetail) {
        holder.textView.setText(feedDetail.getText());
        holder.textView.setOnLongClickListener(activity);
    }

    /**
     * Linear search using equals. For duplicate paths the first match wins, and a path that is not
     * found gives 0, which opens the viewer on the first image. text must not be null.
     */
    public int indexOf(String[] paths, String text) {
        for (int i = 0; i < paths.length; i++) {
            if (text.equals(paths[i]))
                return i;
        }
        return 0;
    }

    public FeedDetail getDetail(int position) {
        return feedDetails.get(position);
    }

    public List<FeedDetail> getDetails() {
        return feedDetails;
    }

    /**
     * A negative location appends. Otherwise the panel is inserted at that index and later rows
     * shift; an index past the end throws IndexOutOfBoundsException. No method here notifies the
     * list, so the caller must call notifyDataSetChanged after changes.
     */
    public void insertLikers(int location, List<UserRole> likers) {
        FeedDetail feedDetail = new FeedDetail();
        feedDetail.setViewType(LIKER_PANEL);
        feedDetail.setLiker(likers);
        if (location >= 0)
            feedDetails.add(location, feedDetail);
        else
            feedDetails.add(feedDetail);
    }

    public void addComment(FeedComment comment) {
        FeedDetail detail = new FeedDetail();
        detail.setViewType(COMMENT);
        detail.setFeedComment(comment);
        // 删除空评论占位符
        if (feedDetails.size() > 0) {
            // Only the last entry is checked, so the placeholder is removed only while it is still
            // the final row; remove(Object) drops the first entry equal to it.
            FeedDetail detail0 = feedDetails.get(feedDetails.size() - 1);
            if (detail0 != null && detail0.getViewType() == EMPTY_COMMENT)
                feedDetails.remove(detail0);
        }
        feedDetails.add(detail);
    }

    public void addImage(String url) {
        FeedDetail feedDetail = new FeedDetail();
        feedDetail.setViewType(IMAGE);
        feedDetail.setImagePath(url);
        int height = 0;
        // size holds width then height for the image, or null when the path yields none.
        int[] size = BaseUtils
                .getWidthHeightFromPath(feedDetail
                        .getImagePath());
        if (size != null) {
            // Height keeps the aspect ratio at contentWidth: with contentWidth 1000 and an 800 x
            // 600 size, 1000 * 600 / 800 = 750. A 400 x 2000 size gives 5000, which is capped at
            // 2000, twice the width. With no size, height stays 0 and bindImage wraps the content.
            height = contentWidth * size[1] / size[0];
            if (height > contentWidth * 2)
                height = contentWidth * 2;
        }
        feedDetail.setImageWidth(contentWidth);
        feedDetail.setImageHeight(height);
        feedDetails.add(feedDetail);
    }

    public void addLikers(List<UserRole> likers) {
        insertLikers(-1, likers);
    }

    /**
     * Paths keep the order of the given list, so index i matches getImageUrls for the same list.
     */
    public String[] getImagePaths(ArrayList<FeedDetail> feedDetails) {
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < feedDetails.size(); i++)
            imgs.add(feedDetails.get(i).getImagePath());
        return imgs.toArray(new String[imgs.size()]);
    }

    /**
     * Comments in display order; header, placeholder and other rows are skipped.
     */
    public List<FeedComment> getComments() {
        List<FeedComment> comments = new ArrayList<>();
        for (int i = 0; i < feedDetails.size(); i++) {
            FeedDetail detail = feedDetails.get(i);
            if (detail.getViewType() == COMMENT)
                comments.add(detail.getFeedComment());
        }
        return comments;
    }

    /**
     * Appends rows without removing an empty-comment placeholder, unlike addComment.
     */
    public void addComments(List<FeedComment> comments) {
        for (int i = 0; i < comments.size(); i++) {
            FeedDetail detail = new FeedDetail();
            detail.setViewType(COMMENT);
            detail.setFeedComment(comments.get(i));
            feedDetails.add(detail);
        }
    }

    public String[] getImageUrls(ArrayList<FeedDetail> feedDetails) {
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < feedDetails.size(); i++) {
            FeedDetail detail = feedDetails.get(i);
            // Each URL uses the size stored for that row, the same URL bindImage loads for it.
            String url = BaseUtils.transformImageUrlWithSize(detail.getImagePath(), detail.getImageWidth(), detail.getImageHeight());
            imgs.add(url);
        }
        return imgs.toArray(new String[imgs.size()]);
    }

    /**
     * True as soon as one COMMENT row exists; header and placeholder rows do not count.
     */
    public boolean hasComments() {
        boolean b = false;
        for (int i = 0; i < feedDetails.size(); i++)
            if (feedDetails.get(i).getViewType() == COMMENT) {
                b = true;
                break;
            }
        return b;
    }

    public void addCommentHeader() {
        FeedDetail detail = new FeedDetail();
        detail.setViewType(COMMENT_HEADER);
        feedDetails.add(detail);
    }

    /**
     * addComment removes this placeholder only while it is the last entry, so it belongs after the
     * header and before any comment.
     */
    public void addEmptyComments() {
        FeedDetail detail = new FeedDetail();
        detail.setViewType(EMPTY_COMMENT);
        feedDetails.add(detail);
    }

    /**
     * Image rows in display order; the click listener calls this at click time, so it sees the
     * current list.
     */
    public ArrayList<FeedDetail> getImageDetails() {
        ArrayList<FeedDetail> feedDetails0 = new ArrayList<>();
        for (int i = 0; i < feedDetails.size(); i++) {
            FeedDetail detail = feedDetails.get(i);
            if (feedDetails.get(i).getViewType() == IMAGE) {
                feedDetails0.add(detail);
            }
        }
        return feedDetails0;
    }

    @Override
    public int getCount() {
        return feedDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return getDetail(position);
    }

    /**
     * Every row reports id 0; BaseAdapter's default hasStableIds is false, so the ListView does
     * not rely on these ids.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getDetail(position).getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedDetail feedDetail = getDetail(position);
        int viewType = getItemViewType(position);
        View view = convertView;
        // A view is built only when nothing is recycled; a recycled convertView already has the
        // structure for this type, and only its bound data changes.
        switch (viewType) {
            case LIKER_PANEL:
                if (convertView == null) {
                    view = inflater.inflate(
                            R.layout.feed_list_item_liker_panel, parent,
                            false);
                    view.setVisibility(View.VISIBLE);
                }
                break;
            case COMMENT:
                if (convertView == null) {
                    view = inflater.inflate(R.layout.list_item_comment_feed, parent, false);
                }
                break;
            case IMAGE:
                if (convertView == null) {
                    // Image rows are built in code; the ImageView's layout parameters are set in
                    // bindImage because its height varies per image.
                    FrameLayout frameLayout = new FrameLayout(
                            activity);
                    ForegroundImageView iv = new ForegroundImageView(
                            activity);
                    iv.setForeground(activity.getResources()
                            .getDrawable(R.drawable.item_ground));
                    iv.setId(R.id.imageView);
                    frameLayout.addView(iv);
                    view = frameLayout;
                }
                break;
            case TEXT:
                if (convertView == null) {
                    FrameLayout layout = new FrameLayout(
                            activity);
                    CollapsibleTextView textView = new CollapsibleTextView(
                            activity);
                    FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
                    lps.leftMargin = margin;
                    lps.rightMargin = margin;
                    lps.bottomMargin = ScreenUtil
                            .dpToPx(8.67f);
                    textView.setLayoutParams(lps);
                    textView.setId(R.id.tvText);
                    layout.addView(textView);
                    view = layout;
                }
                break;
            case COMMENT_HEADER:
                if (convertView == null) {
                    FrameLayout layout = new FrameLayout(
                            activity);
                    layout.setMinimumHeight(ScreenUtil.dpToPx(33.34f));
                    layout.setBackgroundColor(activity.getResources().getColor(R.color.new_bg_gray));
                    TextView textView = new TextView(
                            activity);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_text_size_micro));
                    textView.setTextColor(activity.getResources().getColor(R.color.new_tag));
                    FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    lps.gravity = Gravity.CENTER;
                    textView.setLayoutParams(lps);
                    textView.setId(R.id.tvText);
                    textView.setText("评论 (ฅ´ω`ฅ)");
                    layout.addView(textView);
                    view = layout;
                }
                break;
            case EMPTY_COMMENT:
                if (convertView == null) {
                    FrameLayout layout = new FrameLayout(
                            activity);
                    layout.setMinimumHeight(ScreenUtil.dpToPx(486f));
                    layout.setBackgroundColor(activity.getResources()
                            .getColor(R.color.new_bg_gray));
                    TextView textView = new TextView(
                            activity);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_text_size_micro));
                    textView.setTextColor(activity.getResources().getColor(R.color.new_tag));
                    FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    lps.gravity = Gravity.CENTER;
                    textView.setLayoutParams(lps);
                    textView.setId(R.id.tvText);
                    textView.setText("暂无评论呢  o(￣ヘ￣o＃)");
                    layout.addView(textView);
                    view = layout;
                }
                break;

            default:
                break;
        }
        // Runs for every type, including header and placeholder rows, whose holder fields stay
        // null.
        FeedDetailViewHolder holder = getViewHolder(view, viewType);
        bindItem(holder, feedDetail, viewType);
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }
}
