/*
 * Shows one feed post as a list header above its likers, images and comments, and lets the user
 * like, comment, reply, delete, report, copy and share. The post arrives as JSON in the
 * "feed_string" extra; when that is absent, it is fetched by its "id" through loadFeedProfile.
 * setupHeader does all binding and listener wiring, and only once feed is set. Likes change the
 * local feed and likers list before the request goes out, and unmarkPraisedLocally undoes those
 * changes. Leaving returns the updated feed JSON to the caller, and onDestroy saves the unsent
 * comment as a draft that setupHeader restores.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.CardActionHandler;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.TextFormatter;
import com.zenvolio.app.database.bean.CommentCache;
import com.zenvolio.app.database.handler.CommentCacheHandler;
import com.zenvolio.app.module.base.feed.adapter.FeedDetailAdapter;
import com.zenvolio.app.module.base.feed.bean.FeedContentCard;
import com.zenvolio.app.module.base.feed.bean.FeedContentImage;
import com.zenvolio.app.module.base.feed.bean.FeedContentText;
import com.zenvolio.app.module.base.feed.bean.FeedContentVideo;
import com.zenvolio.app.module.base.feed.bean.FeedDetail;
import com.zenvolio.app.module.base.feed.view.FeedShareDialog;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.RestfulClient;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app.network.restful.api.request.feed.FeedComment;
import com.zenvolio.app.network.restful.api.request.feed.FeedsCheerParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedsCommentParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedsCommentsDestroyParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedsCommentsListParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedsProfileParam;
import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app.view.common.ClickSpanMovementMethod;
import com.zenvolio.app.view.common.KeyboardLayout;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app.view.common.TextViewFixTouchConsume;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.emojis.Emojicon;
import com.zenvolio.emojilibrary.fragment.EmojiconBackspaceListener;
import com.zenvolio.emojilibrary.fragment.EmojiconGridListener;
import com.zenvolio.emojilibrary.fragment.EmojiconsFragment;
import com.zenvolio.emojilibrary.view.EmojiconEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Desc：动态详情
 */
public class FeedDetailActivity extends TopBarActivity implements View.OnLongClickListener,
        AdapterView.OnItemClickListener, EmojiconGridListener, EmojiconBackspaceListener {
    /**
     * Built in setupHeader only after the header has been added, so it stays null while the feed
     * is still being fetched.
     */
    FeedDetailAdapter adapter;
    /**
     * Guard for loadComments. It is set there and not cleared by it, so no second comment request
     * starts until something resets it.
     */
    boolean loadingComments;
    LoadingFooter footerLoader;
    /**
     * Null until parsed from the intent or fetched by loadFeedProfile. Most methods read it
     * without a null check and need it set.
     */
    Feed feed;
    ListView commentList;
    /**
     * Used only when no feed JSON was passed in, as the id for loadFeedProfile.
     */
    private Long feedId;
    /**
     * One-shot flag from the "is_show_keyboard" extra, cleared in initViews once acted on.
     */
    private boolean showKeyboardOnStart;
    Button sendButton;
    boolean emotionShown;
    EmojiconEditText commentInput;
    private KeyboardLayout keyboardLayout;
    private ViewGroup headerView;
    /**
     * Roles that liked the post, with the current role put first when it likes. Never null after
     * setupHeader or updateRoles has run.
     */
    private List<UserRole> roles;
    boolean pendingFlag;
    /**
     * Reply state set by tapping someone else's comment and cleared by resetCommentHint.
     * sendComment attaches replyUserId only when replyMode is true and the id is non-null and
     * non-zero.
     */
    boolean replyMode;
    Long replyUserId;
    String replyName;
    ImageView emotionButton;
    View emojiPanel;
    /**
     * Set while a cheer request is in flight so repeated taps send nothing more; sendCheer itself
     * never resets it.
     */
    boolean praising;
    private TextView likeText;
    TextView commentText;
    /**
     * Page number sent with each comment list request.
     */
    int pageNo;
    boolean firstLoad = true;
    Handler handler = new Handler();

    /**
     * Reads the count from the loaded feed, so it must not be called before feed is set.
     */
    public int getPraiseCount() {
        return feed.getPraiseNum();
    }

    /**
     * Back goes through the same path as the top bar's left button, so both return the updated
     * feed.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * Requests comments for the current feed, returning at once if a load is already running; feed
     * must be set.
     */
    final void loadComments() {
        if (loadingComments) {
            return;
        }
        loadingComments = true;
        FeedsCommentsListParam param = new FeedsCommentsListParam(AppApplication.getAccessToken());
        param.setApiFeedId(feed.getFeedId());
        param.setApiPageNo(pageNo);
        // A page size of 10000 asks for up to that many comments in one response.
        param.setPageSize(10000);
        sendRequest(new ApiRequest(param, new CommentsListListener(this, this), new CommentsListErrorListener(this, this)), false);
    }

    /**
     * With a null feed this only starts loadFeedProfile. Otherwise the layout is picked by feed
     * type: 1 is text, 2 images, 3 video and 8 a card. Each hides the share icon and bottom bar,
     * because like, comment and share sit in the activity's own action panel.
     */
    final void setupHeader() {
        if (feed != null) {
            switch (feed.getFeedType()) {
                case 1: // text
                    headerView = (ViewGroup) layoutInflater.inflate(R.layout.feed_list_item_text, null);
                    headerView.findViewById(R.id.ivShare).setVisibility(View.GONE);
                    headerView.findViewById(R.id.layoutBottom).setVisibility(View.GONE);
                    break;
                case 2: // images
                    headerView = (ViewGroup) layoutInflater.inflate(R.layout.feed_list_item_picture1, null);
                    headerView.findViewById(R.id.ivShare).setVisibility(View.GONE);
                    // The single picture slot is hidden because bindContent adds each image as its
                    // own adapter row.
                    headerView.findViewById(R.id.ivPicture).setVisibility(View.GONE);
                    headerView.findViewById(R.id.layoutBottom).setVisibility(View.GONE);
                    break;
                case 3: // video
                    headerView = (ViewGroup) layoutInflater.inflate(R.layout.feed_list_item_video, null);
                    headerView.findViewById(R.id.ivShare).setVisibility(View.GONE);
                    headerView.findViewById(R.id.layoutBottom).setVisibility(View.GONE);
                    break;
                case 8: // card
                    headerView = (ViewGroup) layoutInflater.inflate(R.layout.feed_list_item_cards, null);
                    headerView.findViewById(R.id.ivShare).setVisibility(View.GONE);
                    headerView.findViewById(R.id.layoutBottom).setVisibility(View.GONE);
                    break;
            }
            final CircleImageView avatar = (CircleImageView) headerView.findViewById(R.id.ivAvatar);
            final TextView timeText = (TextView) headerView.findViewById(R.id.tvTime);
            final TextView nameText = (TextView) headerView.findViewById(R.id.tvName);
            final TextView levelText = (TextView) headerView.findViewById(R.id.tvLevel);
            final TextView locationText = (TextView) headerView.findViewById(R.id.tvLocation);
            TextViewFixTouchConsume textText = (TextViewFixTouchConsume) headerView.findViewById(R.id.tvText);

            // The post text is shown in full, with clickable spans and a long-press copy menu
            // handled by onLongClick.
            textText.setAsTextView(true);
            textText.setMovementMethod(ClickSpanMovementMethod.getInstance());
            textText.setMaxLines(Integer.MAX_VALUE);
            textText.setOnLongClickListener(this);
            // Added as non-selectable before setAdapter, which older Android versions require.
            // Being non-selectable also keeps taps on it from reaching onItemClick.
            commentList.addHeaderView(headerView, null, false);
            adapter = new FeedDetailAdapter(this, feed.getFeedId());
            commentList.setAdapter(adapter);
            roles = feed.getRoles();
            if (roles == null) {
                roles = new ArrayList<UserRole>();
            }

            // Draft lookup keyed by current role id, feed id and type 1, the same key onDestroy
            // saves under.
            String comment = CommentCacheHandler.getCommentContent(AppApplication.getCurrentUserRole(userId).getId(),
                    feed.getFeedId(), 1);
            if (!TextUtils.isEmpty(comment)) {
                commentInput.setText(comment);
            }

            // Sex 1 gets the male badge; any other value gets the female one.
            avatar.setDrawableRightBottomResource(feed.getSenderSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);
            Glide.with(this).load(BaseUtils.transformImageUrlWithSize(feed.getSenderImg(),
                    getResources().getDimensionPixelSize(R.dimen.avatar_size_medium),
                    getResources().getDimensionPixelSize(R.dimen.avatar_size_medium)))
                    .placeholder(R.drawable.placeholder_circle).centerCrop()
                    .bitmapTransform(new CircleCrop(this))
                    .into(avatar);
            // The ivAvatar case of onClick opens a profile for the sender id kept in this tag.
            avatar.setTag(feed.getSenderId());
            nameText.setText(feed.getSenderName());
            if (TextUtils.isEmpty(feed.getSenderLabel())) {
                levelText.setVisibility(View.GONE);
            } else {
                levelText.setVisibility(View.VISIBLE);
                levelText.setText(feed.getSenderLabel());
            }
            timeText.setText(DateUtil.formatTimeAgo(feed.getFeedTime()));
            // The location is stored as a JSON string and parsed here; when there is none, the
            // location line is hidden.
            Location feedLocation = feed.getLocation() != null ? JsonUtils.gson.fromJson
                    (feed.getLocation(), Location.class) : null;
            if (feedLocation != null) {
                locationText.setText(feedLocation.address);
            } else {
                locationText.setVisibility(View.GONE);
            }
            // Shows the reply count, or the label "评论" when there are no replies.
            if (feed.getRelpyNum() > 0) {
                commentText.setText(feed.getRelpyNum() + "");
            } else {
                commentText.setText("评论");
            }
            bindContent(textText);
            // The likers row is only added when someone has liked the post; updateRoles inserts it
            // later if the current role becomes the first liker.
            if (roles.size() > 0) {
                adapter.addLikers(roles);
            }
            refreshPraiseView();
            loadComments();
            // Input and list listeners are only registered here, once a feed exists, and the input
            // bar becomes visible at the same point.
            emotionButton.setOnClickListener(this);
            sendButton.setOnClickListener(this);
            commentInput.setOnClickListener(this);
            avatar.setOnClickListener(this);
            keyboardLayout.setOnkbdStateListener(new ActionPanelListener(this));
            commentList.setOnItemClickListener(this);
            keyboardLayout.setVisibility(View.VISIBLE);
            // The more icon leads to onRightClick's delete or report menu.
            setRightIconResource(R.drawable.appbar_more_selector);
        } else {
            loadFeedProfile();
        }
    }

    /**
     * Posts ScrollToBottomRunnable on a new handler to run 300 ms later. The commentTv case of
     * onClick calls it right after showing the soft keyboard.
     */
    final void showKeyboardDelayed() {
        new Handler().postDelayed(new ScrollToBottomRunnable(this), 300L);
    }

    /**
     * Hides the keyboard, then, if the feed is loaded, returns it as JSON under "feed_string" with
     * RESULT_OK, carrying any changed like and comment state. With no feed, no result is set
     * before finishing.
     */
    private void finishWithResult() {
        BaseUtils.hideSoftInput(this);
        if (feed != null) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("feed_string", JsonUtils.toJson(feed));
            setResult(RESULT_OK, resultIntent);
        }
        finish();
    }

    /**
     * Shown by onRightClick for posts by other users; FeedDetailReportListener handles its single
     * item.
     */
    private void showReportDialog() {
        ListDialog listDialog = new ListDialog();
        listDialog.show(this);
        listDialog.addItem("举报",
                new FeedDetailReportListener(this, listDialog));
    }

    /**
     * Shown for the current role's own post; OptionClickListener handles its single item.
     */
    private void showDeleteDialog() {
        ListDialog listDialog = new ListDialog();
        listDialog.show(this);
        listDialog.addItem("删除",
                new OptionClickListener(this, listDialog));
    }


    /**
     * Fetches the post by feedId when no JSON was passed in; called from setupHeader's null
     * branch.
     */
    private void loadFeedProfile() {
        FeedsProfileParam param = new FeedsProfileParam(AppApplication.getAccessToken());
        param.setApiFid(feedId);
        sendRequest(new ApiRequest(param, new FeedProfileResponseListener(this, this), new
                FeedProfileErrorListener(this, this)), true);
    }

    /**
     * Acts only when the post is loaded, not yet liked by this user and no cheer is pending. The
     * local count and likers change before the request is sent, so the screen updates at once. The
     * request goes through RestfulClient.execute with the current role id rather than sendRequest.
     */
    private void sendCheer() {
        if (feed != null && !feed.isPraiseByMe() && !praising) {
            praising = true;
            markPraisedLocally();
            FeedsCheerParam param = new FeedsCheerParam(AppApplication.getAccessToken());
            param.setApiFeedId(feed.getFeedId());
            RestfulClient.execute(new ApiRequest(param, new CheerResponseListener(this, this),
                    new CheerErrorListener(this, this)),
                    AppApplication.getCurrentUserRole(userId).getId());
        }
    }

    /**
     * Example: praiseNum 4 becomes 5, the current role joins the front of the likers, and the like
     * label shows "5" in its selected state.
     */
    private void markPraisedLocally() {
        feed.setPraiseByMe(true);
        feed.setPraiseNum(feed.getPraiseNum() + 1);
        updateRoles(true);
        refreshPraiseView();
    }

    /**
     * Reverses markPraisedLocally. For example, praiseNum 1 becomes 0, the role is removed and the
     * label falls back to "喜欢".
     */
    final void unmarkPraisedLocally() {
        feed.setPraiseByMe(false);
        feed.setPraiseNum(feed.getPraiseNum() - 1);
        updateRoles(false);
        refreshPraiseView();
    }

    /**
     * The selected state follows isPraiseByMe. A count of zero or less shows the word "喜欢" instead
     * of a number.
     */
    final void refreshPraiseView() {
        likeText.setSelected(feed.isPraiseByMe());
        if (feed.getPraiseNum() > 0) {
            likeText.setText(feed.getPraiseNum() + "");
        } else {
            likeText.setText("喜欢");
        }
    }

    /**
     * Parses feedContent JSON into the class for the feed type and fills the header. TextFormatter
     * turns the text into spans, while the raw text is kept in the view's tag. Types other than 1,
     * 2, 3 and 8 leave the content unset.
     */
    private void bindContent(TextView textText) {
        switch (feed.getFeedType()) {
            case 1: {
                FeedContentText feedContent = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentText
                        .class);
                Spanned spantext = TextFormatter.formatText(feedContent.getText(), this);
                textText.setVisibility(View.VISIBLE);
                textText.setText(spantext);
                textText.setTag(feedContent.getText());
                break;
            }
            case 2: {
                FeedContentImage image = JsonUtils.gson.fromJson(feed.getFeedContent(),
                        FeedContentImage.class);
                if (!TextUtils.isEmpty(image.getText())) {
                    Spanned spantext = TextFormatter.formatText(image.getText(), this);
                    textText.setVisibility(View.VISIBLE);
                    textText.setText(spantext);
                    textText.setTag(image.getText());
                }
                // Each image string becomes one row in the adapter, below the header.
                if (image.getImages() != null && image.getImages().length > 0) {
                    for (String imgInfo : image.getImages()) {
                        adapter.addImage(imgInfo);
                    }
                }
                break;
            }
            case 3: {
                FeedContentVideo video = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentVideo.class);
                if (!TextUtils.isEmpty(video.getText())) {
                    Spanned spantext = TextFormatter.formatText(video.getText(), this);
                    textText.setVisibility(View.VISIBLE);
                    textText.setText(spantext);
                    textText.setTag(video.getText());
                }
                ImageView videoImage = (ImageView) headerView.findViewById(R.id.ivPicture);
                // A cover path starting with "http" is loaded as a resized remote URL; any other
                // path is loaded as a local file.
                if (video.getVideoImage().startsWith("http")) {
                    String url = BaseUtils.transformImageUrl(video.getVideoImage(), 333.0F, 158.0F);
                    Glide.with(this).load(url).placeholder(R.color.default_img).centerCrop().into(videoImage);
                } else {
                    Glide.with(this).load(new File(video.getVideoImage())).placeholder(R.color.default_img).centerCrop()
                            .into(videoImage);
                }
                videoImage.setOnClickListener(new VideoClickListener(this, video));
                break;
            }
            case 8: {
                ImageView ivPicture = (ImageView) headerView.findViewById(R.id.ivPicture);
                TextView tvTitle = (TextView) headerView.findViewById(R.id.tvTitle);
                TextView tvContent = (TextView) headerView.findViewById(R.id.tvContent);

                FeedContentCard content = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentCard.class);
                headerView.findViewById(R.id.llNewsContent).setOnClickListener(new CardClickListener(this, content));

                // The card image is requested at 96.67 by 96.67 through transformImageUrl.
                String url = BaseUtils.transformImageUrl(content.getImage(), 96.67F, 96.67F);
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(this).load(url).placeholder(R.color.default_img).centerCrop().into(ivPicture);
                } else {
                    Glide.with(this).load(url).placeholder(R.color.default_img).centerCrop().into(ivPicture);
                }

                tvTitle.setText(content.getTitle());
                tvContent.setText(content.getDescr());

                if (!TextUtils.isEmpty(content.getText())) {
                    Spanned spantext = TextFormatter.formatText(content.getText(), this);
                    textText.setVisibility(View.VISIBLE);
                    textText.setText(spantext);
                    textText.setTag(content.getText());
                }
                break;
            }
        }
    }

    /**
     * Copies the card fields into a CommonCard so the shared CardActionHandler performs the card's
     * click action.
     */
    void openCard(FeedContentCard content) {
        CommonCard card = new CommonCard();
        card.setCardType(content.getType());
        card.setCardTitle(content.getTitle());
        card.setCardDescr(content.getDescr());
        card.setCardImage(content.getImage());
        card.setCardClick(content.getClick());
        CardActionHandler.handleCardClick(this, card);
    }

    /**
     * The parameters shadow the fields of the same names, and onClick passes those fields in. A
     * null feed, or input that is empty after trimming, shows a toast and sends nothing.
     */
    private void sendComment(boolean replyMode, Long replyUserId) {
        if (feed == null) {
            BaseUtils.showToastShort(this, "动态不存在");
            return;
        } else if (!TextUtils.isEmpty(commentInput.getText()) && commentInput.getText()
                .toString().trim().length() > 0) {
            String comment = commentInput.getText().toString().trim();
            FeedsCommentParam param = new FeedsCommentParam(AppApplication.getAccessToken());
            param.setApiFeedId(feed.getFeedId());
            param.setApiComment(comment);
            // A reply target is attached only in reply mode with a non-null, non-zero user id;
            // otherwise the comment goes to the post itself.
            if (replyMode && replyUserId != null && replyUserId != 0) {
                param.setApiReplayUserId(replyUserId);
            }
            // The response listener receives the trimmed text together with the reply mode and
            // target.
            sendRequest(new ApiRequest(param,
                            new CommentResponseListener(this, this, comment, replyMode, replyUserId),
                            new CommentErrorListener(this, this)),
                    false);
            // Disabled once the request is queued, blocking repeat sends; nothing in this method
            // enables it again.
            sendButton.setEnabled(false);
        } else {
            BaseUtils.showToastShort(this, "评论内容不能为空");
            return;
        }
    }

    /**
     * Replaces whatever is in the emojicons container with a new EmojiconsFragment built with the
     * given flag.
     */
    private void showEmojiFragment(boolean add) {
        getSupportFragmentManager().beginTransaction().replace(R.id.emojicons, EmojiconsFragment.newInstance(add)).commit();
    }

    /**
     * Adds or removes the current role in the likers list, matched by id. On add, a role already
     * present is left alone; on remove, only the first match is dropped.
     */
    private void updateRoles(boolean add) {
        if (roles == null) {
            roles = new ArrayList<UserRole>();
        }
        boolean found = false;
        Iterator<UserRole> iterator = roles.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == AppApplication.getCurrentUserRole(userId).getId()) {
                if (!add) {
                    iterator.remove();
                }
                found = true;
                break;
            }
        }
        if ((!found) && add) {
            roles.add(0, AppApplication.getCurrentUserRole(userId));
            // When the current role is the first liker, the adapter has no likers row yet, so one
            // is inserted. The loop finds the first row of view type 4 and inserts there; for
            // example, types [2, 2, 4, 1] insert at 2. With no type-4 row, position ends as the
            // last index, such as 1 for two image rows, and stays 0 for an empty list.
            if (roles.size() == 1) {
                List<FeedDetail> details = adapter.getDetails();
                int position = 0;
                int size = details.size();
                for (int i = 0; i < size; i++) {
                    if (details.get(i).getViewType() == 4) {
                        adapter.insertLikers(i, roles);
                        position = -1;
                        break;
                    } else {
                        position = i;
                    }
                }
                if (position >= 0) {
                    adapter.insertLikers(position, roles);
                }
            }
        }
    }

    /**
     * Looks up the views that setupHeader needs before calling it, so the order here matters. The
     * footer is added before setupHeader adds the header and sets the adapter.
     */
    private void initViews() {
        commentList = (ListView) findViewById(R.id.pull_refresh_list_comments);
        commentList.setOnItemLongClickListener(new CommentLongClickListener(this));
        footerLoader = new LoadingFooter(this);
        commentList.addFooterView(footerLoader.getView(), null, false);
        commentList.setOnScrollListener(new FeedScrollListener(this));

        likeText = (TextView) findViewById(R.id.likeTv);
        likeText.setOnClickListener(this);
        commentText = (TextView) findViewById(R.id.commentTv);
        commentText.setOnClickListener(this);
        findViewById(R.id.shareTv).setOnClickListener(this);


        // Attaches the emoji grid to its container before the other views are looked up.
        showEmojiFragment(false);

        keyboardLayout = (KeyboardLayout) findViewById(R.id.rlRootView);
        commentInput = (EmojiconEditText) findViewById(R.id.etComment);
        emotionButton = (ImageView) findViewById(R.id.ivEmotion);
        sendButton = (Button) findViewById(R.id.btnSend);
        emojiPanel = findViewById(R.id.emojicons);
        setupHeader();

        // Runs once: the flag is cleared, the input is focused and ShowForwardPanelRunnable is
        // posted 300 ms later.
        if (showKeyboardOnStart) {
            showKeyboardOnStart = false;
            commentInput.requestFocus();
            new Handler().postDelayed(new ShowForwardPanelRunnable(this),
                    300L);
        }
    }


    /**
     * With cacheContent false, the reply state and hint are always reset. With true, they are
     * reset only when the input is empty, so typed reply text keeps its target.
     */
    final void resetCommentHint(boolean cacheContent) {
        if (!cacheContent || TextUtils.isEmpty(commentInput.getText())) {
            replyMode = false;
            replyUserId = null;
            replyName = "";
            commentInput.setHint("添加评论...");
        }
    }

    /**
     * Two-button confirmation: cancel goes to DialogCancelListener, and confirm hands the given
     * feed to DeleteFeedClickListener.
     */
    public void confirmDelete(Feed feed) {
        TextButtonsDialog tbDialog = new TextButtonsDialog();
        tbDialog.show(this).setTitle("确定删除？")
                .addButton("取消",
                        new DialogCancelListener(this, tbDialog))
                .addButton("确定",
                        new DeleteFeedClickListener(this, tbDialog, feed));
    }


    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(commentInput, emojicon);

    }

    /**
     * Sends the comment id with the current feed id, so feed must be loaded. CommentDeleteListener
     * receives commentId, and FeedDetailErrorListener handles failure.
     */
    public void deleteComment(Long commentId) {
        FeedsCommentsDestroyParam feedsCommentsDestroyParam = new FeedsCommentsDestroyParam(AppApplication
                .getAccessToken());
        feedsCommentsDestroyParam.setApiCommentId(commentId);
        feedsCommentsDestroyParam.setApiFeedId(feed.getFeedId());
        sendRequest(new ApiRequest(feedsCommentsDestroyParam, new CommentDeleteListener(this, this, commentId),
                new FeedDetailErrorListener(this, this)));
    }

    @Override
    public void onLeftClick() {
        finishWithResult();
    }

    /**
     * Compares the sender id with the current role id: the author gets the delete menu and anyone
     * else the report menu. Reads feed without a null check.
     */
    @Override
    public void onRightClick() {
        if (feed.getSenderId() == AppApplication.getCurrentUserRole(userId).getId()) {
            showDeleteDialog();
        } else {
            showReportDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first; the switch then covers this screen's
        // controls.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnSend:
                sendComment(replyMode, replyUserId);
                break;
            // Visible panel: hide it and show the keyboard. Hidden panel: hide the keyboard, then
            // show the panel 200 ms later through ShowEmojiPanelRunnable.
            case R.id.ivEmotion:
                if (emojiPanel.getVisibility() == View.VISIBLE) {
                    emotionShown = false;
                    emotionButton.setImageResource(R.drawable.ic_emotion_selector);
                    BaseUtils.showSoftInput(FeedDetailActivity.this);
                } else {
                    emotionShown = true;
                    emotionButton.setImageResource(R.drawable.ic_keyboard_selector);
                }
                if (emojiPanel.getVisibility() == View.VISIBLE) {
                    emojiPanel.setVisibility(View.GONE);
                } else {
                    BaseUtils.hideSoftInput(FeedDetailActivity.this);
                    new Handler().postDelayed(
                            new ShowEmojiPanelRunnable(this), 200L);
                }
                break;
            // Tapping the input closes an open emoji panel and restores the emotion icon before
            // scheduling the scroll.
            case R.id.etComment:
                if (emojiPanel.getVisibility() == View.VISIBLE) {
                    emotionButton.setImageResource(R.drawable.ic_emotion_selector);
                    emojiPanel.setVisibility(View.GONE);
                }
                showKeyboardDelayed();
                break;
            case R.id.ivAvatar:
                BaseUtils.startPersonalProfile(FeedDetailActivity.this, (Long) v.getTag());
                break;
            // The adapter is refreshed because a first like may have inserted a likers row through
            // updateRoles.
            case R.id.likeTv:
                sendCheer();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            // Swaps the action panel for the input bar, shows the keyboard and focuses the input.
            case R.id.commentTv:
                findViewById(R.id.llForwardCheck).setVisibility(View.VISIBLE);
                findViewById(R.id.actionPanel).setVisibility(View.GONE);
                BaseUtils.showSoftInput(this);
                commentInput.requestFocus();
                showKeyboardDelayed();
                break;
            case R.id.shareTv:
                FeedShareDialog.getInstance().show(null, this, feed, 0, false);
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_detail);
        setAppBarTitle("动态详情");
        // Both feed_string and id are read, but setupHeader uses feedId only when feed_string was
        // absent.
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("feed_string")) {
            feed = JsonUtils.fromJson(extras.getString("feed_string"), Feed.class);
        }
        if (extras.containsKey("id")) {
            feedId = extras.getLong("id");
        }
        if (extras.containsKey("is_show_keyboard")) {
            showKeyboardOnStart = extras.getBoolean("is_show_keyboard", false);
        }

        initViews();
    }


    @Override
    protected void onDestroy() {
        // Saves the input as a draft keyed by role, feed and type 1, even when it is empty.
        // Nothing is saved if the feed never loaded.
        if (commentInput != null && feed != null) {
            CommentCache cc = new CommentCache();
            cc.setContent(commentInput.getText().toString());
            cc.setRoleId(AppApplication.getCurrentUserRole(userId).getId());
            cc.setTargetId(feed.getFeedId());
            cc.setType(1);
            CommentCacheHandler.saveOrUpdate(cc);
        }
        super.onDestroy();
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(commentInput);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition goes through the list's wrapping adapter, so positions that count the
        // header still map to the right row.
        FeedDetail detail = (FeedDetail) parent.getItemAtPosition(position);
        // only comment items react to clicks
        if (detail.getViewType() == 1) {
            final FeedComment comment = detail.getFeedComment();
            // Another user's comment switches to reply mode with a "回复name:" hint and opens the
            // input bar. The user's own comment asks for delete confirmation instead.
            if (AppApplication.getCurrentUserRole(userId).getId() != comment.getSenderId()) {
                FeedDetailActivity.this.replyMode = true;
                FeedDetailActivity.this.replyUserId = comment.getSenderId();
                replyName = comment.getSenderName();
                commentInput.requestFocus();
                commentInput.setHint("回复" + comment.getSenderName() + ":");
                findViewById(R.id.llForwardCheck).setVisibility(View.VISIBLE);
                findViewById(R.id.actionPanel).setVisibility(View.GONE);
                BaseUtils.showSoftInput(FeedDetailActivity.this);
            } else {
                TextButtonsDialog tbDialog = new TextButtonsDialog();
                tbDialog.show(this).setTitle("确定删除此条评论？")
                        .addButton("取消",
                                new DialogDismissListener(this,
                                        tbDialog))
                        .addButton("确定",
                                new CommentDeleteClickListener(this,
                                        tbDialog, comment));
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Offers a copy menu for any TextView except the top bar's left icon, marking it with a
        // long_click tag. Returning true consumes the long press so no click follows; other views
        // return false.
        if (v instanceof TextView && v.getId() != R.id.leftIcon) {
            v.setTag(R.id.long_click, "long_click");

            ListDialog listDialog = new ListDialog();
            listDialog.show(this);
            listDialog.addItem("复制",
                    new CopyClickListener(
                            this, listDialog, v));
            return true;
        } else {
            return false;
        }
    }
}
