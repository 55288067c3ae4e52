/*
 * Screen for composing and sending a feed post, which can be plain text, images, a video, a repost
 * of another feed or a shared card. onCreate reads the "from" extra to choose publishType and fill
 * the media area. Clicks and activity results then add images, mentioned contacts, a club, a
 * location or a subject tag. On send, publishByType builds a local MyFeed from the shared fields
 * (imagePaths with its "addPhoto" marker, selectedContacts, location, belongClub and clubId) and
 * sends the matching create request. Text, image and video posts return the local feed to the
 * caller before their request goes out; images may be compressed and uploaded first, and video is
 * uploaded on its own thread.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.emoji.EmojiParser;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.util.LocationHelper;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.util.TextFormatter;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.zenvolio.app.module.base.circle.activity.CircleListActivity;
import com.zenvolio.app.module.base.contacts.activity.ContactsChooseActivity;
import com.zenvolio.app.module.base.feed.bean.FeedContentCard;
import com.zenvolio.app.module.base.feed.bean.FeedContentImage;
import com.zenvolio.app.module.base.feed.bean.FeedContentRepost;
import com.zenvolio.app.module.base.feed.bean.FeedContentText;
import com.zenvolio.app.module.base.feed.bean.FeedContentVideo;
import com.zenvolio.app.module.base.feed.bean.MyFeed;
import com.zenvolio.app.module.base.feed.publish.FeedVideoUploadTask;
import com.zenvolio.app.module.base.image.compress.BitmapCompressUtils;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.base.video.thumbnail.VideoThumbnails;
import com.zenvolio.app.network.NetworkUtil;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.RestfulClient;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app.network.restful.api.request.feed.FeedCardCreateParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedImageCreateParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedTextCreateParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedVideoCreateParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedsForwardParam;
import com.zenvolio.app.view.common.MyGridView;
import com.zenvolio.app.view.common.ResizeLayout;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.emojis.Emojicon;
import com.zenvolio.emojilibrary.fragment.EmojiconBackspaceListener;
import com.zenvolio.emojilibrary.fragment.EmojiconGridListener;
import com.zenvolio.emojilibrary.fragment.EmojiconsFragment;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class FeedPublishActivity extends TopBarActivity implements View.OnTouchListener, EmojiconGridListener, EmojiconBackspaceListener {
    /**
     * Contacts to notify. getNotifyRoleIds turns them into the id list at send time, and the at_v
     * click hands them back to the chooser; the chooser's result list replaces this list as a
     * whole.
     */
    List<Contact> selectedContacts = new ArrayList<>();
    TextView positionText;
    ImageView cancelPosition;
    private TextView clubText;
    private ImageView cancelClub;
    private TextView atText;
    private LinearLayout atLayout;
    private ImageView cancelAt;
    private ImageView emotionButton;
    private ImageView clubLogoView;
    private String subject;
    private String from;
    EditText contentEditText;
    View emojiContainer; // 表情面板的容器
    private FrameLayout mediaContainer;
    private ImageView videoPreview;
    /**
     * Y of the last ACTION_DOWN on the content area or the editor. onTouch compares move events
     * against it to decide when a drag is long enough to hide the keyboard; ACTION_UP resets it to
     * 0.
     */
    private float touchStartY;
    /**
     * Local paths or "http" URLs of the chosen images, shared by reference with the grid adapter.
     * While fewer than six images are present, the marker string "addPhoto" sits as the last
     * entry, so code that counts or sends images has to allow for it.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Filled by publishByType with the image entries that start with "http", which are already on
     * the server and need no upload.
     */
    List<String> remoteImages = new ArrayList<>();
    /**
     * 1 text, 2 images, 3 video, 5 repost, 8 card, as set in onCreate. It picks the branch in
     * publishByType, the empty-content checks in onRightClick and whether confirmDiscard asks
     * first.
     */
    int publishType;
    boolean isRepost;
    /**
     * Feed shown in the repost box and forwarded by id. For a repost of a repost,
     * showRepostContent replaces it with the inner feed, so the innermost post is what gets
     * forwarded.
     */
    Feed repostFeed;
    /**
     * The feed as passed in, parsed separately and never unwrapped, so sendForwardRequest can
     * raise its own forward count for the detail page.
     */
    Feed originalFeed;
    private CommonCard card;
    private String cardUrl;
    private MyGridView circleGrid;
    ImageGridAdapter circleAdapter;
    /**
     * Local copy built by publishByType. It is returned to the caller as JSON, and for image pager
     * sends and forwards it is also broadcast as a locally added feed.
     */
    MyFeed feed;
    /**
     * Last location fix, set to null by the cancel button. publishByType only uses it when
     * latitude and longitude are non-zero and a city is present.
     */
    BDLocation location;
    /**
     * Whether the post is also synced to club clubId. A club choice, a club repost or a fixed
     * "club_id" sets it, and the cancel button clears it unless the club is fixed.
     */
    boolean belongClub;
    private long clubId;
    /**
     * Set when a non-zero "club_id" extra locks the club. The club picker is then not opened, and
     * publishByType forces belongClub back on.
     */
    private boolean clubFixed;
    private String clubLogo;
    private boolean fromFeedDetail;
    boolean emotionShown;
    View bottomBar;
    final Gson gson = JsonUtils.gson;
    LocationHelper publishHelper;
    private String videoUrl;
    private String videoImage;
    private int videoDuration;
    /**
     * Main-thread handler for the 100 ms delayed success and failure runnables.
     */
    private Handler handler = new Handler();
    /**
     * -1 means unset. Any other value is used by publishByType as the owner id when no club is
     * chosen.
     */
    private long customBelongId = -1;
    String placeholderText;
    /** The text last formatted by PublishTextWatcher. */
    String lastText;

    /**
     * Fills the editor with the subject wrapped in '#', e.g. "travel" becomes "#travel#",
     * formatted by TextFormatter. The cursor is then moved to the end so typing follows the tag.
     */
    private void setSubjectText() {
        contentEditText.setText(TextFormatter.formatText(String.format("#%s#", subject), this));
        contentEditText.setSelection(contentEditText.getText().length());
    }

    /**
     * Shows the shared card's title, description and resized image in the media area after
     * removing any earlier view. When card is null, the inflated box is added with its views left
     * as inflated.
     */
    private void showCardRepost() {
        mediaContainer.removeAllViews();
        View repostView = layoutInflater.inflate(R.layout.layout_repost_info, null);
        TextView textView = (TextView) repostView.findViewById(R.id.tvText);
        TextView tvContent = (TextView) repostView.findViewById(R.id.tvContent);
        ImageView ivPicture = (ImageView) repostView.findViewById(R.id.ivPicture);
        if(card != null) {
            textView.setText(card.getCardTitle());
            tvContent.setText(card.getCardDescr());
            String url = BaseUtils.transformImageUrl(card.getCardImage(), 96.67f, 96.67f);
            Glide.with(this).load(url).centerCrop().into(ivPicture);
        }
        mediaContainer.addView(repostView);
    }



    /**
     * Fills the media area with a preview of repostFeed chosen by its type: 1 text only, 2 the
     * first image, 3 the video cover, 8 a card box, 5 unwraps to the inner feed. Each preview
     * starts with the sender's name as a tappable link followed by the post text, so
     * LinkMovementMethod is set to make the link respond.
     */
    private void showRepostContent() {
        View repostView = null;
        mediaContainer.removeAllViews();
        switch (repostFeed.getFeedType()) {
            case 1:
                repostView = layoutInflater.inflate(R.layout.layout_repost_text, null);
                TextView textView = (TextView) repostView.findViewById(R.id.tvText);
                FeedContentText content = gson.fromJson(repostFeed.getFeedContent(), FeedContentText.class);
                if (content != null) {
                    textView.setText(TextFormatter.linkSender(TextFormatter.concat(TextFormatter.buildAtPrefix(repostFeed.getSenderName()), content.getText()), repostFeed.getSenderName(), repostFeed.getSenderId(), this));
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setPadding(0, 0, 0, 0);
                }
                break;
            case 2: {
                repostView = layoutInflater.inflate(R.layout.layout_repost_image, null);
                TextView textView1 = (TextView) repostView.findViewById(R.id.tvText);
                ImageView ivPicture = (ImageView) repostView.findViewById(R.id.ivPicture);
                FeedContentImage feedContentImage = gson.fromJson(repostFeed.getFeedContent(), FeedContentImage.class);
                if (feedContentImage != null) {
                    textView1.setText(TextFormatter.linkSender(TextFormatter.concat(TextFormatter.buildAtPrefix(repostFeed.getSenderName()), feedContentImage.getText()), repostFeed.getSenderName(), repostFeed.getSenderId(), this));
                    textView1.setMovementMethod(LinkMovementMethod.getInstance());
                    String repostImgUrl = getIntent().getStringExtra("extra_repost_image_url");
                    // Only the first image is previewed. An "http" entry is loaded resized and
                    // preferably from the URL passed in "extra_repost_image_url", with a click
                    // listener for remote viewing; any other entry is treated as a local file path
                    // with a preview listener.
                    if (feedContentImage.getImages()[0].startsWith("http")) {
                        String imgUrl = BaseUtils.transformImageUrl(feedContentImage.getImages()[0], 99.33f, 78.67f);
                        Glide.with(this).load(repostImgUrl != null ? repostImgUrl : imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(ivPicture);
                        ivPicture.setOnClickListener(new FeedPublishImageClickListener(this,repostImgUrl,imgUrl,feedContentImage));
                    } else {
                        Glide.with(this).load(new File(feedContentImage.getImages()[0])).centerCrop().into(ivPicture);
                        ivPicture.setOnClickListener(new FeedPublishPreviewListener(this,feedContentImage));
                    }
                }
                break;
            }
            case 3:
                repostView = layoutInflater.inflate(R.layout.layout_repost_video, null);
                TextView textView2 = (TextView) repostView.findViewById(R.id.tvText);
                ImageView ivPicture2 = (ImageView) repostView.findViewById(R.id.ivPicture);
                FeedContentVideo feedContentVideo = gson.fromJson(repostFeed.getFeedContent(), FeedContentVideo.class);
                if (feedContentVideo != null) {
                    textView2.setText(TextFormatter.linkSender(TextFormatter.concat(TextFormatter.buildAtPrefix(repostFeed.getSenderName()), feedContentVideo.getText()), repostFeed.getSenderName(), repostFeed.getSenderId(), this));
                    textView2.setMovementMethod(LinkMovementMethod.getInstance());
                    String url = feedContentVideo.getVideoImage();
                    String imgUrl = BaseUtils.transformImageUrl(url, 333, 158);
                    Glide.with(this)
                            .load(imgUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into(ivPicture2);
                    ivPicture2.setOnClickListener(new FeedPublishVideoClickListener(this,feedContentVideo));
                }
                break;
            case 5:
                // A repost of a repost: the inner feed becomes repostFeed and the method runs
                // again on it, so the box shows the original post. The early return skips the
                // addView at the end, which the recursive call has already done.
                FeedContentRepost feedTransit = gson.fromJson(repostFeed.getFeedContent(), FeedContentRepost.class);
                this.repostFeed = feedTransit.getFeed();
                this.isRepost = true;
                showRepostContent();
                return;
            case 8: {
                repostView = layoutInflater.inflate(R.layout.layout_repost_feed_info, null);
                TextView textView1 = (TextView) repostView.findViewById(R.id.tvText);
                TextView tvTitle = (TextView) repostView.findViewById(R.id.tvTitle);
                TextView tvContent = (TextView) repostView.findViewById(R.id.tvContent);
                ImageView ivPicture = (ImageView) repostView.findViewById(R.id.ivPicture);
                FeedContentCard feedContentCard = gson.fromJson(repostFeed.getFeedContent(), FeedContentCard.class);
                if (feedContentCard != null) {
                    textView1.setText(TextFormatter.linkSender(TextFormatter.concat(TextFormatter.buildAtPrefix(repostFeed.getSenderName()), feedContentCard.getText()), repostFeed.getSenderName(), repostFeed.getSenderId(), this));
                    textView1.setMovementMethod(LinkMovementMethod.getInstance());
                    tvTitle.setText(feedContentCard.getTitle());
                    tvContent.setText(feedContentCard.getDescr());
                    String imgUrl = feedContentCard.getImage();
                    imgUrl = BaseUtils.transformImageUrl(imgUrl,96.67f,96.67f);
                    // transformImageUrl can give an empty string, and then the default color is
                    // loaded as the image instead of a URL.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        Glide.with(this)
                                .load(imgUrl)
                                .placeholder(R.color.default_img)
                                .centerCrop()
                                .into(ivPicture);
                    } else {
                        Glide.with(this)
                                .load(Integer.valueOf(R.color.default_img))
                                .centerCrop()
                                .into(ivPicture);
                    }
                }
                break;
            }
            default:
                break;
        }
        mediaContainer.addView(repostView);
    }

    /**
     * Leaves without asking only for a text post whose editor is empty. Every other type, even
     * with nothing typed, gets a confirm dialog whose two buttons dismiss it or cancel the edit
     * through their listeners.
     */
    private void confirmDiscard() {
        if (publishType == 1 && TextUtils.isEmpty(contentEditText.getText())) {
            finish();
        } else {
            TextButtonsDialog dialog = new TextButtonsDialog();
            dialog.show(this).setTitle("放弃此次编辑？").addButton("取消", new FeedPublishDismissListener(this,dialog)
             ).addButton("确定", new FeedPublishCancelListener(this,dialog)
            );
        }
    }

    /**
     * Starts a location request whose result goes to LocationReceiver. publishHelper is created at
     * the end of onCreate, before any click can reach here.
     */
    private void requestLocation() {
        publishHelper.startLocation(new LocationReceiver(this));
    }

    /**
     * Inflates the image grid once and binds it to imagePaths by reference, so later calls only
     * refresh the adapter. addImages uses circleAdapter, which is why onCreate runs this first for
     * image posts.
     */
    private void showCircleGrid() {
        if (circleGrid == null) {
            circleGrid = (MyGridView) layoutInflater.inflate(R.layout.layout_publish_circle_grid, null);
            mediaContainer.addView(circleGrid);
            circleAdapter = new ImageGridAdapter(FeedPublishActivity.this, this, 0, imagePaths);
            circleGrid.setAdapter(circleAdapter);
        } else {
            circleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hands the local feed back to the caller as JSON under "feed_string" and finishes. finish()
     * only schedules the close, so the caller of this method keeps running and sends the request
     * afterwards.
     */
    private void returnFeedResult() {
        Intent result = new Intent();
        result.putExtra("feed_string", JsonUtils.toJson(feed));
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * A failed send: 100 ms later, on the main thread, the local feed is marked failed.
     */
    final void onPublishFailed() {
        handler.postDelayed(new FeedPublishCleanupRunnable(this), 100);
    }

    /**
     * Joins the contact ids with a trailing comma: ids 5 and 9 give "5,9,", and an empty selection
     * gives "".
     */
    private String getNotifyRoleIds() {
        String notifyRoleIds = "";
        for (Contact contact : selectedContacts) {
            notifyRoleIds += contact.getId() + ",";
        }
        return notifyRoleIds;
    }

    /**
     * Shows the club logo as a circle when belongClub is set and hides it otherwise. It is called
     * after every change to the club state.
     */
    private void refreshClubLogo() {
        if (!belongClub) {
            clubLogoView.setVisibility(View.GONE);
        } else {
            clubLogoView.setVisibility(View.VISIBLE);
            String url = BaseUtils.transformImageUrl(clubLogo, 33.33f, 33.33f);
            Glide.with(this).load(url).placeholder(R.drawable.placeholder_circle).bitmapTransform(new CircleCrop(this)).into(clubLogoView);
        }
    }

    /** Hides the keyboard and the emoji panel. */
    final void hideInputPanels() {
        BaseUtils.hideSoftInput(this);
        emojiContainer.setVisibility(View.GONE);
    }

    /** Keeps the uploaded image's URL linked to its local file, so the file is shown for it. */
    final void saveUrlLocalPath(String url, String path) {
        ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship(url, path);
    }

    /**
     * The picker limit counts the "addPhoto" marker as a slot: with two images plus the marker,
     * size 3 allows 4 more, for six in total. The picked images come back in onActivityResult with
     * request code 100.
     */
    final void pickImages() {
        if (imagePaths.size() <= 6) {
            BaseUtils.startMultiImagePicker(FeedPublishActivity.this, (7 - imagePaths.size()), 100);
        }
    }

    /**
     * Any click or touch leaves the grid's edit mode, and the grid is redrawn only when edit mode
     * was on.
     */
    final void resetCircleGridState() {
        if (circleAdapter != null && circleAdapter.editMode) {
            circleAdapter.editMode = false;
            circleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the local MyFeed and the request for the given type from the screen state, then sends
     * it. The editor text goes through EmojiParser.replaceEmojiTags once, and that same string is
     * used in the local feed and in the request.
     */
    private void publishByType(int publishType) {
        boolean locationValid = false;
        float latitude = 0;
        float longitude = 0;
        String loc = "";
        // Location counts only with non-zero latitude and longitude and a non-empty city. loc is
        // the city followed directly by the district, with no separator.
        if (this.location != null && this.location.getLatitude() != 0 && this.location.getLongitude() != 0 && !TextUtils.isEmpty(this.location.getCity())) {
            locationValid = true;
            latitude = (float) this.location.getLatitude();
            longitude = (float) this.location.getLongitude();
            loc = this.location.getCity() + this.location.getDistrict();
        }
        // Owner priority: the chosen club, then customBelongId if it is not -1, then the current
        // role's id.
        Long feedBelongId = belongClub ? clubId : (customBelongId != -1) ? customBelongId : AppApplication.getCurrentUserRole(userId).getId();
        String content = EmojiParser.replaceEmojiTags(contentEditText.getText().toString());
        feed = new MyFeed();
        feed.setPublishTime(System.currentTimeMillis());
        feed.setFeedBelongId(feedBelongId);
        feed.setPhoneType("android");
        // With a club fixed by the caller, the flag is kept set here. That value is what goes
        // into the feed and every request parameter. feedBelongId was computed above, so it is
        // still clubId.
        if (clubFixed) {
            belongClub = true;
        }
        feed.setBelongClub(belongClub);
        if (locationValid) {
            Location locationObj = new Location();
            locationObj.latitude = latitude;
            locationObj.longitude = longitude;
            locationObj.address = this.location.getCity() + this.location.getDistrict();
            feed.setLocation(JsonUtils.toJson(locationObj));
        }
        fillFeedDefaults(feed);
        feed.setSenderLabel(AppApplication.getCurrentUserRole(userId).getLabel());

        switch (publishType) {
            case 1: {
                feed.setFeedType(1);
                FeedContentText feedContent = new FeedContentText();
                feedContent.setText(content);
                String json = gson.toJson(feedContent);
                feed.setFeedContent(json);

                // For text, the feed goes back to the caller before the request is sent. The
                // outcome of the send is handled later by the create and error listeners.
                returnFeedResult();
                FeedTextCreateParam textCreateParam = new FeedTextCreateParam(AppApplication.getAccessToken());
                textCreateParam.setApiPhoneType("android");
                textCreateParam.setApiBelongId(feedBelongId);
                if (locationValid) {
                    textCreateParam.setApiLat(latitude);
                    textCreateParam.setApiLng(longitude);
                    textCreateParam.setLoc(loc);
                }
                textCreateParam.setApiIsBelongClub(belongClub);
                textCreateParam.setApiFeedContent(content);
                textCreateParam.setApiNotifyRoleIds(getNotifyRoleIds());

                sendTextRequest(textCreateParam);
                break;
            }
            case 2: {
                FeedImageCreateParam imageCreateParam = new FeedImageCreateParam(AppApplication.getAccessToken());
                imageCreateParam.setApiPhoneType("android");
                imageCreateParam.setApiBelongId(feedBelongId);
                imageCreateParam.setApiNotifyRoleIds(getNotifyRoleIds());
                if (locationValid) {
                    imageCreateParam.setApiLat(latitude);
                    imageCreateParam.setApiLng(longitude);
                    imageCreateParam.setLoc(loc);
                }
                imageCreateParam.setApiIsBelongClub(belongClub);
                imageCreateParam.setApiFeedContent(content);

                List<String> uploadFiles = new ArrayList<>();
                // The marker is removed from imagePaths here, so the local feed lists only real
                // images. Entries starting with "http" are already uploaded; all others are local
                // files.
                imagePaths.remove("addPhoto");
                for (String uri : imagePaths) {
                    if (uri.startsWith("http")) {
                        remoteImages.add(uri);
                    } else {
                        uploadFiles.add(uri);
                    }
                }

                feed.setFeedType(2);
                FeedContentImage feedContent = new FeedContentImage();
                feedContent.setText(content);
                // The local feed keeps every entry, including local paths, so it can be shown
                // before any upload finishes.
                feedContent.setImages(imagePaths.toArray(new String[imagePaths.size()]));
                feed.setFeedContent(gson.toJson(feedContent));

                returnFeedResult();
                // If any local file is present, the request is sent only after compression and
                // upload. With only remote URLs, they go straight into the request as a JSON array
                // of strings.
                if (uploadFiles.size() > 0) {
                    uploadImagesThenSend(imageCreateParam, uploadFiles);
                } else {
                    JSONArray jsonArray = new JSONArray();
                    for (String img : imagePaths) {
                        jsonArray.put(img);
                    }
                    imageCreateParam.setApiImages(jsonArray.toString());
                    sendImageRequest(imageCreateParam);
                }
                break;
            }
            case 3: {
                feed.setFeedType(3);
                FeedContentVideo feedContentVideo = new FeedContentVideo();
                feedContentVideo.setText(content);
                feedContentVideo.setDuration(videoDuration);
                feedContentVideo.setVideoImage(videoImage);
                feedContentVideo.setVideoUrl(videoUrl);
                feed.setFeedContent(gson.toJson(feedContentVideo));

                // On mobile data the user is asked first. The cancel button only closes the
                // dialog, and the other button hands the prepared values to
                // FeedPublishShareListener. Send is enabled again here because onRightClick
                // disabled it before this branch.
                if (!NetworkUtil.isWifi()) {
                    TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                    dialog.setTitle("当前未连接Wifi网络，建议连接Wifi网络后重新发送，否则将可能导致发送缓慢以及带来额外的流量费用损失");
                    dialog.addButton("取消发送", new FeedPublishDismissListener(this,dialog));
                    dialog.addButton("仍然发送", new FeedPublishShareListener(this,dialog, feedBelongId, locationValid, latitude, longitude, loc, content
                            ));
                    setRightViewsEnabled(true);
                } else {
                    publishVideo("android", feedBelongId, locationValid, latitude, longitude, loc, belongClub, content);
                }
                break;
            }
            case 5: {
                feed.setFeedType(5);
                FeedContentRepost feedContentRepost = new FeedContentRepost();
                feedContentRepost.setText(content);
                feedContentRepost.setFeed(repostFeed);
                String feedContent = gson.toJson(feedContentRepost);
                feed.setFeedContent(feedContent);

                FeedsForwardParam param = new FeedsForwardParam(AppApplication.getAccessToken());
                param.setApiPhoneType("android");
                param.setApiBelongId(feedBelongId);
                param.setApiNotifyRoleIds(getNotifyRoleIds());
                if (locationValid) {
                    param.setApiLat(latitude);
                    param.setApiLng(longitude);
                    param.setLoc(loc);
                }
                param.setApiIsBelongClub(belongClub);
                param.setApiFeedContent(content);
                // The server forwards by id, and after the unwrapping in showRepostContent this is
                // the innermost feed.
                param.setApiForwardFeedId(repostFeed.getFeedId());

                sendForwardRequest(param);
                break;
            }
            case 8: {
                feed.setFeedType(8);
                FeedContentCard feedContentCard = new FeedContentCard();
                feedContentCard.setText(content);
                // Without a card, only the text goes into the content.
                if (card != null) {
                    feedContentCard.setType(card.getCardType());
                    feedContentCard.setTitle(card.getCardTitle());
                    feedContentCard.setDescr(card.getCardDescr());
                    feedContentCard.setImage(card.getCardImage());
                    feedContentCard.setUrl(cardUrl);
                    feedContentCard.setClick(card.getCardClick());
                }
                String feedContent = gson.toJson(feedContentCard);
                feed.setFeedContent(feedContent);

                FeedCardCreateParam param = new FeedCardCreateParam(AppApplication.getAccessToken());
                param.setApiPhoneType("android");
                param.setApiBelongId(feedBelongId);
                param.setApiNotifyRoleIds(getNotifyRoleIds());
                if (locationValid) {
                    param.setApiLat(latitude);
                    param.setApiLng(longitude);
                    param.setLoc(loc);
                }
                param.setApiIsBelongClub(belongClub);
                param.setApiFeedContent(content);
                if (card != null) {
                    param.setApiType(card.getCardType());
                    param.setApiTitle(card.getCardTitle());
                    param.setApiDescr(card.getCardDescr());
                    param.setApiImage(card.getCardImage());
                    param.setApiUrl(cardUrl);
                    param.setApiClick(card.getCardClick());
                }
                sendCardRequest(param);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Broadcasts a profile data update at once, then runs FeedPublishSuccessRunnable with the
     * server id 100 ms later on the main thread.
     */
    final void onPublishSuccess(final long id) {
        LocalBroadcasts.sendProfileDataUpdate();
        handler.postDelayed(new FeedPublishSuccessRunnable(this,id), 100);
    }

    /**
     * Fills the fields a freshly sent feed needs for display: the current time, zero forward,
     * reply and praise counts, not praised by me, and the current role's level, id, image, name
     * and sex. The feed id is taken from its time value, so the local copy has an id before the
     * server assigns one.
     */
    private void fillFeedDefaults(Feed feed) {
        feed.setFeedTime(DateUtil.getNow());
        feed.setFeedId(feed.getFeedTime());
        feed.setForwardNum(0);
        feed.setRelpyNum(0);
        feed.setPraiseNum(0);
        feed.setPraiseByMe(false);
        feed.setSenderLevel(AppApplication.getCurrentUserRole(userId).getLevel());
        feed.setSenderId(AppApplication.getCurrentUserRole(userId).getId());
        feed.setSenderImg(AppApplication.getCurrentUserRole(userId).getImgPath());
        feed.setSenderName(AppApplication.getCurrentUserRole(userId).getNickname());
        feed.setSenderSex(AppApplication.getCurrentUserRole(userId).getSex());
    }

    /**
     * Card shares go through the base class sendRequest instead of RestfulClient, with a finish
     * listener and a repost error listener.
     */
    private void sendCardRequest(FeedCardCreateParam param) {
        ApiRequest apiRequest = new ApiRequest(param, new FeedPublishFinishListener(this,this), new FeedPublishRepostErrorListener(this,this));
        sendRequest(apiRequest,false);
    }

    /**
     * A send started from the image pager broadcasts the local feed before the request. The
     * request runs under the role from getInterestId, and its listeners get this activity for the
     * retry and error paths.
     */
    final void sendImageRequest(FeedImageCreateParam param) {
        if (from.equals("from_image_pager")) {
            LocalBroadcasts.sendLocalFeedAdded(feed);
        }
        ApiRequest apiRequest = new ApiRequest(param, new FeedPublishCreateRetryListener(this,this), new FeedPublishCreateErrorListener(this,this));
        RestfulClient.execute(apiRequest, AppApplication.getCurrentUserRole(getInterestId()).getId());
    }

    /**
     * Records an event, shows progress and compresses every local file.
     * FeedPublishCompressCallback takes param and continues once compression reports back.
     */
    private void uploadImagesThenSend(final FeedImageCreateParam param, List<String> imgs) {
        EventStats.trackEvent("FeedPublishActivity", "uploadImage");
        showProgress();
        String[] images = new String[imgs.size()];
        imgs.toArray(images);
        BitmapCompressUtils.compressImages(images, new FeedPublishCompressCallback(this,param));
    }

    /**
     * Uploads oldImages[index] to OSS under a new request id built from the current role.
     * FeedPublishUploadCallback gets both arrays, the index, the JSON array of URLs collected so
     * far and param.
     */
    final void uploadImageAt(final FeedImageCreateParam param, final String[] images, final String[] oldImages, final int index, final JSONArray newImages) {
        OSSManager.upload(AppApplication.getLoginUserId(), 2, oldImages[index], BaseUtils.generateRequestId(AppApplication.getCurrentUserRole(userId).getId()), new FeedPublishUploadCallback(this,images,index,newImages,oldImages,param));
    }

    /**
     * Text create request run under the role from getInterestId, with the create and error
     * listeners bound to this activity.
     */
    private void sendTextRequest(FeedTextCreateParam param) {
        ApiRequest apiRequest = new ApiRequest(param, new FeedPublishCreateListener(this,this), new FeedPublishErrorListener(this,this));
        RestfulClient.execute(apiRequest, AppApplication.getCurrentUserRole(getInterestId()).getId());
    }

    /**
     * Broadcasts the local feed and finishes before the request. From the detail page, the result
     * carries originalFeed with its forward count one higher, or its inner feed's count when it is
     * itself a repost, plus the typed text as "feed_text".
     */
    private void sendForwardRequest(FeedsForwardParam param) {
        LocalBroadcasts.sendLocalFeedAdded(feed);
        if (fromFeedDetail) {
            if (originalFeed.getFeedType() == 5) {
                FeedContentRepost feedContentRepost = gson.fromJson(originalFeed.getFeedContent(), FeedContentRepost.class);
                Feed innnerFeed = feedContentRepost.getFeed();
                innnerFeed.setForwardNum(innnerFeed.getForwardNum() + 1);
                originalFeed.setFeedContent(JsonUtils.toJson(feedContentRepost));

            } else {
                originalFeed.setForwardNum(originalFeed.getForwardNum() + 1);
            }
            Intent result = new Intent();
            result.putExtra("feed_string", JsonUtils.toJson(originalFeed));
            result.putExtra("feed_text", param.getApiFeedContent());
            setResult(RESULT_OK, result);
        }
        finish();
        ApiRequest apiRequest = new ApiRequest(param, new FeedRepostListener(this,this), new FeedPublishImageErrorListener(this,this));
        RestfulClient.execute(apiRequest, AppApplication.getCurrentUserRole(getInterestId()).getId());
    }

    /**
     * Called directly on Wi-Fi or from the mobile data dialog, and the local feed is returned
     * first. For a local file, a thumbnail is made from the video and saved under a name from the
     * current time; a remote video leaves it null. The upload and create request then run on a new
     * thread that carries the local feed id and the current role id.
     */
    final void publishVideo(String phoneType, Long feedBelongId, boolean loc, float latitude, float longitude, String locText, boolean belongClub, String content) {
        FeedVideoCreateParam param = new FeedVideoCreateParam(AppApplication.getAccessToken());
        param.setApiPhoneType(phoneType);
        param.setApiBelongId(feedBelongId);
        param.setApiNotifyRoleIds(getNotifyRoleIds());
        if (loc) {
            param.setApiLat(latitude);
            param.setApiLng(longitude);
            param.setLoc(locText);
        }
        param.setApiSource("subject");
        param.setApiIsBelongClub(belongClub);
        param.setApiFeedContent(content);

        returnFeedResult();
        String videoFilePath = videoUrl;
        String thumnail = null;
        if (!videoUrl.startsWith("http")) {
            Bitmap bitmap = VideoThumbnails.createThumbnail(videoUrl, 1);
            thumnail =  BitmapUtils.saveBitmap(DateUtil.getNow() + "", bitmap);
        }
        new Thread(new FeedVideoUploadTask(feed.getFeedId(), param, videoFilePath, videoImage, videoDuration,
                thumnail, AppApplication.getCurrentUserRole(getInterestId()).getId())).start();
    }

    /**
     * Shows the video cover in the media area. The tag keeps the video path or URL, which the
     * ivPicture click reads to choose remote or local playback. An "http" cover is loaded as a URL
     * and anything else as a local file.
     */
    private void showVideoPreview(String video, String videoImage) {
        mediaContainer.removeAllViews();
        View view = layoutInflater.inflate(R.layout.layout_publish_feed_video, null);
        mediaContainer.addView(view);
        // Looked up through the activity after addView, so it finds the view just inflated into
        // mediaContainer.
        videoPreview = (ImageView) findViewById(R.id.ivPicture);
        videoPreview.setOnClickListener(this);
        videoPreview.setTag(video);
        if (videoImage.startsWith("http")) {
            Glide.with(this)
                    .load(videoImage)
                    .placeholder(R.color.default_img)
                    .centerCrop()
                    .into(videoPreview);
        } else {
            Glide.with(this).load(new File(videoImage))
                    .placeholder(R.color.default_img)
                    .centerCrop()
                    .into(videoPreview);
        }
    }

    /**
     * Appends the new images and keeps the marker last while there are fewer than six. For
     * example, adding b to [a, addPhoto] gives [a, b, addPhoto], and reaching six leaves no
     * marker. A null or empty list only refreshes the grid.
     */
    private void addImages(List<String> images) {
        if (images != null && images.size() > 0) {
            imagePaths.addAll(images);
            if (imagePaths.contains("addPhoto")) {
                imagePaths.remove("addPhoto");
            }
            if (imagePaths.size() < 6) {
                imagePaths.add("addPhoto");
            }
        }
        circleAdapter.notifyDataSetChanged();
    }

    /**
     * The draft text and images are saved by FeedPublishSaveDraftTask, run through
     * BaseUtils.executeAsyncTask.
     */
    final void saveDraft(String text, String images) {
        BaseUtils.executeAsyncTask(new FeedPublishSaveDraftTask(this,text,images) );
    }

    /**
     * Puts a new EmojiconsFragment, built with the given flag, into the emojicons container in
     * place of any earlier one.
     */
    private void showEmojiPanel(boolean show) {
        getSupportFragmentManager().beginTransaction().replace(R.id.emojicons, EmojiconsFragment.newInstance(show)).commit();
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // 选中了某个表情
        EmojiconsFragment.input(contentEditText, emojicon);
    }

    @Override
    public void onLeftClick() {
        // 退出当前页面
        confirmDiscard();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // 发送动态
        BaseUtils.hideSoftInput(this);
        if (emojiContainer.getVisibility() == View.VISIBLE) {
            emojiContainer.setVisibility(View.GONE);
        }
        // 纯文本的动态内容不能为空，图片动态至少选择一张图片
        if (publishType == 1 && TextUtils.isEmpty(contentEditText.getText().toString().trim())) {
            BaseUtils.showToastShort(this, "动态不能为空");
        } else if(publishType == 2 &&imagePaths.size()<=1){
            BaseUtils.showToastShort(this, "至少选择一张图片");
        } else {
            // Stops any location request and disables send before publishing, so a second tap
            // cannot start another publish while this one runs.
            publishHelper.stopLocation();
            setRightViewsEnabled(false);
            publishByType(publishType);
        }
    }

    /**
     * Binds the views the rest of the class reads, hooks the resize listener and sets the top bar
     * texts. onCreate calls it before setSubjectText and setListeners, which need contentEditText
     * and the buttons. The club and at cancel icons start unclickable and become active only after
     * a choice.
     */
    protected void onLeftLongClick() {
        showEmojiPanel(false);
        bottomBar = findViewById(R.id.llBottom);
        ResizeLayout resizeLayout = (ResizeLayout) findViewById(R.id.rootView);
        resizeLayout.setOnResizeListener(new ScrollVisibilityListener(this));
        atLayout = (LinearLayout) findViewById(R.id.at_layout);
        clubText = (TextView) findViewById(R.id.tvClub);
        positionText = (TextView) findViewById(R.id.tvPosition);
        cancelPosition = (ImageView) findViewById(R.id.ivCancelPosition);

        contentEditText = (EditText) findViewById(R.id.etText);
        // PublishTextWatcher formats the text on each change, and lastText holds its last result.
        contentEditText.addTextChangedListener(new PublishTextWatcher(this));

        emotionButton = (ImageView) findViewById(R.id.ivEmotion);
        clubLogoView = (ImageView) findViewById(R.id.ivClubLogo);
        cancelClub = (ImageView) findViewById(R.id.ivCancelClub);
        cancelClub.setClickable(false);

        cancelAt = (ImageView) findViewById(R.id.atClearIv);
        cancelAt.setClickable(false);
        cancelAt.setOnClickListener(this);
        atText = (TextView) findViewById(R.id.at_tv);

        mediaContainer = (FrameLayout) findViewById(R.id.flMediaContainer);

        emojiContainer = findViewById(R.id.emojicons);

        setRightText("发送");
        setTitle("发布动态");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch is on the result code; inside RESULT_OK the request code picks the
        // case.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // Picked images are merged into the grid, and send is enabled once the list is
                    // not empty.
                    case 100:
                        String[] images = data.getStringArrayExtra("extra_multiple_images_path");
                        addImages(Arrays.asList(images));
                        if (imagePaths.size() > 0) {
                            setRightViewsEnabled(true);
                        }
                        break;
                    case 102:
                        // A club was picked: its id (0 when "apiCid" is missing) and logo are
                        // kept, and the cancel icon becomes active.
                        belongClub = true;
                        clubId = data.getLongExtra("apiCid", 0);
                        clubLogo = data.getStringExtra("club_logo");
                        cancelClub.setImageResource(R.drawable.ic_publish_cancel);
                        cancelClub.setClickable(true);
                        clubText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_icon_publish_club, 0, 0, 0);
                        refreshClubLogo();
                        break;
                    case 103:
                    case 104:
                        String subject = data.getStringExtra("selected_subject");
                        // Code 103 wraps the chosen subject in '#' on both sides, and 104 adds
                        // only the closing '#'. The text is inserted at the cursor, or appended
                        // when the cursor is at the end or missing.
                        if (requestCode == 103) {
                            subject = "#" + subject + "#";
                        } else {
                            subject = subject + "#";
                        }
                        Editable editable = contentEditText.getText();
                        int index = contentEditText.getSelectionStart();
                        if (index >= 0 && index < editable.length()) {
                            editable.insert(index, subject);
                        } else {
                            editable.append(subject);
                        }
                        // setText swaps in the formatted text and resets the cursor, so the
                        // position read just before is set again.
                        int selection = contentEditText.getSelectionStart();
                        contentEditText.setText(TextFormatter.formatText(contentEditText.getText().toString(), this));
                        contentEditText.setSelection(selection);
                        break;
                }
                break;
            case 101:
                ArrayList<Contact> contacts = (ArrayList<Contact>) data.getSerializableExtra("list");
                if (contacts != null) {
                    // The chooser's list replaces the earlier selection, and the avatar row is
                    // rebuilt from it.
                    selectedContacts = contacts;
                    atLayout.removeAllViews();
                    for(int i=0;i<selectedContacts.size();i++){
                        Contact contact=selectedContacts.get(i);
                        ImageView imageView = new ImageView(getApplicationContext());
                        imageView.setOnClickListener(new FeedPublishContactsClickListener(this));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(33.33f),ScreenUtil.dpToPx(33.33f));
                        // Each contact gets a 33.33 dp round avatar, and every avatar but the last
                        // has a 12 dp right margin.
                        if(i!=(selectedContacts.size()-1)){
                            params.rightMargin=ScreenUtil.dpToPx(12f);
                        }
                        atLayout.addView(imageView,params);
                        String url = BaseUtils.transformImageUrl(contact.getImgPath(), 33.33f,33.33f);
                        Glide.with(this).load(url).placeholder(R.drawable.placeholder_circle).bitmapTransform(new CircleCrop(this)).into(imageView);

                    }
                    cancelAt.setImageResource(R.drawable.ic_publish_cancel);
                    cancelAt.setClickable(true);
                    cancelAt.setVisibility(View.VISIBLE);
                    atText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_feed_at_on, 0, 0, 0);
                }
                // A null or empty result hides the clear button and shows the plain at icon again.
                if(contacts==null||contacts.size()==0){
                    cancelAt.setVisibility(View.GONE);
                    atText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.feed_ic_at, 0, 0, 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the left top bar button and may ask before leaving.
        confirmDiscard();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any click first leaves the grid's edit mode.
        resetCircleGridState();
        switch (v.getId()) {
            case R.id.ivEmotion:
                // Toggles between the emoji panel and the keyboard: a shown panel is hidden and
                // the keyboard shown. Otherwise the keyboard is hidden and ShowViewRunnable is
                // posted 200 ms later.
                if (emojiContainer.getVisibility() == View.VISIBLE) {
                    emotionButton.setImageResource(R.drawable.ic_emotion_selector);
                    BaseUtils.showSoftInput(this);
                    emotionShown = false;
                } else {
                    emotionShown = true;
                    emotionButton.setImageResource(R.drawable.ic_keyboard_selector);
                }
                if (emojiContainer.getVisibility() == View.VISIBLE) {
                    emojiContainer.setVisibility(View.GONE);
                } else {
                    BaseUtils.hideSoftInput(this);
                    new Handler().postDelayed(new ShowViewRunnable(this), 200);
                }
                break;
            case R.id.etText:
                if (emojiContainer.getVisibility() == View.VISIBLE) {
                    emotionButton.setImageResource(R.drawable.ic_emotion_selector);
                    emojiContainer.setVisibility(View.GONE);
                }
                break;
            case R.id.rlPosition:
                // The tag marks a request in progress or a shown location, so further taps start
                // no new request until cancel clears it.
                if (positionText.getTag() == null) {
                    positionText.setTag("position");
                    positionText.setText("定位中...");
                    requestLocation();
                }
                break;
            case R.id.ivCancelPosition:
                positionText.setText("我的坐标");
                positionText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_publish_location_n, 0, 0, 0);
                cancelPosition.setVisibility(View.GONE);
                // With location null, publishByType sends no coordinates.
                location = null;
                positionText.setTag(null);
                break;
            case R.id.at_v:
                Intent intent = new Intent(this,ContactsChooseActivity.class);
                intent.putExtra("from",3);
                // The current count and selection go to the chooser, and its result returns with
                // request code 101.
                intent.putExtra("maxCount",selectedContacts.size());
                intent.putExtra("list", (ArrayList)selectedContacts);
                startActivityForResult(intent, 101);
                break;
            case R.id.atClearIv:
                // Clears all mentions at once and makes the clear icon inactive until the next
                // choice.
                selectedContacts.clear();
                atLayout.removeAllViews();
                cancelAt.setImageResource(R.drawable.feed_publish_arrow_right);
                cancelAt.setClickable(false);
                atText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.feed_ic_at, 0, 0, 0);
                break;
            case R.id.rlClub:
                // 进入选圈页面
                if (!clubFixed) {
                    // Opens the club list with type 2 and the current role id, and the choice
                    // returns with request code 102.
                    Intent i = new Intent(this, CircleListActivity.class);
                    i.putExtra("extra_title", "选择圈子");
                    i.putExtra("type", 2);
                    i.putExtra("id", AppApplication.getCurrentUserRole(userId).getId());
                    startActivityForResult(i, 102);
                }
                break;
            case R.id.ivCancelClub:
                // 取消选择同步圈
                clubText.setText("同步到圈子");
                clubText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_publish_club_n, 0, 0, 0);
                cancelClub.setImageResource(R.drawable.feed_publish_arrow_right);
                cancelClub.setClickable(false);
                // Clearing the club also hides its logo through refreshClubLogo.
                belongClub = false;
                refreshClubLogo();
                break;
            case R.id.ivSubject:
                // The chosen subject returns with request code 103 and is wrapped in '#'.
                startActivityForResult(new Intent(this, FeedSubjectListActivity.class), 103);
                break;
            case R.id.ivPicture:
                BaseUtils.hideSoftInput(this);
                // The tag was set by showVideoPreview. A URL is played with its cover, and
                // anything else as a local file.
                String videoUrl = (String) videoPreview.getTag();
                if (videoUrl.startsWith("http")) {
                    BaseUtils.playVideoWithOptions(this, videoUrl, videoImage, true, true);
                } else {
                    BaseUtils.playLocalVideoNoClick(this, new File(videoUrl), true);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Send starts disabled and is enabled at the end only if there is something to send.
        setContentView(R.layout.activity_feed_publish);
        setRightViewsEnabled(false);
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        subject = intent.getStringExtra("extra_subject");
        // Binds the views first, because setSubjectText, setListeners and every branch below use
        // them.
        onLeftLongClick();
        if (!TextUtils.isEmpty(subject)) {
            setSubjectText();
        }

        setListeners();

        // The "from" extra picks the publish type and what the media area shows. An unknown value
        // leaves publishType at 0, and publishByType then sends nothing.
        if ("from_main_activity".equals(from)) {
            publishType = 1;
        } else if ("from_photo_choose".equals(from) || "from_image_pager".equals(from)) {
            publishType = 2;
            String[] images = null;
            if ("from_web_share".equals(from)) {
                String text = intent.getStringExtra("text");
                images = new String[1];
                images[0] = intent.getStringExtra("imageUrl");
                contentEditText.setText(text);
                contentEditText.setSelection(contentEditText.getText().length());
            } else {
                images = intent.getStringArrayExtra("paths");
            }
            // The grid is created before addImages, which refreshes circleAdapter.
            showCircleGrid();
            addImages(Arrays.asList(images));
        } else if ("from_web_share".equals(from)) {
            publishType = 1;
            String text = intent.getStringExtra("text");
            contentEditText.setText(text);
        } else if ("from_video_choose".equals(from) || "from_video_pager".equals(from)) {
            publishType = 3;
            // Video path or URL, cover and duration come from extras, and the duration defaults to
            // 0.
            videoUrl = intent.getStringExtra("url");
            videoImage = intent.getStringExtra("imageUrl");
            videoDuration = intent.getIntExtra("时长", 0);
            showVideoPreview(videoUrl, videoImage);
        } else if ("from_repost".equals(from) || "from_feed_detail_repost".equals(from)) {
            publishType = 5;
            repostFeed = JsonUtils.fromJson(intent.getStringExtra("feed_string"), Feed.class);
            // When the source is itself a repost with text, the editor is prefilled with " //
            // sender:text", formatted, so the earlier comment travels along with the new one.
            if (repostFeed.getFeedType() == 5) {
                FeedContentRepost feedContentRepost = JsonUtils.fromJson(repostFeed.getFeedContent(), FeedContentRepost.class);
                if (!TextUtils.isEmpty(feedContentRepost.getText())) {
                    String atFeed = " // " + repostFeed.getSenderName() + ":" + feedContentRepost.getText();
                    contentEditText.setText(TextFormatter.formatText(atFeed, this));
                }
            }
            // Parsed again from the same JSON, so it stays the outer feed even after
            // showRepostContent unwraps repostFeed.
            originalFeed = JsonUtils.fromJson(intent.getStringExtra("feed_string"), Feed.class);
            if ("from_feed_detail_repost".equals(from)) {
                fromFeedDetail = true;
            }
            showRepostContent();
        } else if ("from_club_repost".equals(from)) {
            publishType = 5;
            // A club repost is synced to the passed club, but the club is not locked unless
            // "club_id" is also given.
            belongClub = true;
            clubId = intent.getLongExtra("apiCid", 0);
            clubLogo = intent.getStringExtra("club_logo");
            repostFeed = JsonUtils.fromJson(intent.getStringExtra("feed_string"), Feed.class);
            clubText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_icon_publish_club, 0, 0, 0);
            refreshClubLogo();
            showRepostContent();
        } else if ("from_card_share".equals(from)){
            publishType = 8;
            card = gson.fromJson(intent.getStringExtra("card_obj"),CommonCard.class);
            cardUrl = intent.getStringExtra("url");
            showCardRepost();
        }

        // A non-zero "club_id" replaces clubId after the branches above; otherwise any "apiCid"
        // value they read is kept. A non-zero id locks the club: clubFixed is set and the cancel
        // button is hidden.
        long fixedClubId = intent.getLongExtra("club_id", 0);
        if (fixedClubId != 0) {
            clubId = fixedClubId;
            clubLogo = intent.getStringExtra("club_logo");
            belongClub = true;
            clubFixed = true;
            cancelClub.setVisibility(View.INVISIBLE);
            clubText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_icon_publish_club, 0, 0, 0);
            refreshClubLogo();
        }
        // Send stays disabled only when nothing could be sent: no images, empty text and a type
        // other than video, repost or card.
        if (imagePaths.size()==0 && publishType!=3 && TextUtils.isEmpty(contentEditText.getText().toString())
                && publishType!=5&&publishType!=6&&publishType!=8) {
            setRightViewsEnabled(false);
        } else {
            setRightViewsEnabled(true);
        }
        // Created last, and used by requestLocation, onRightClick and onDestroy.
        publishHelper = new LocationHelper();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before the activity goes away.
        publishHelper.stopLocation();
        super.onDestroy();
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(contentEditText);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch leaves the grid's edit mode, as clicks do.
        resetCircleGridState();

        boolean handle;
        switch (v.getId()) {
            case R.id.svContent:
                handle = true;
                break;
            case R.id.etText:
                handle = true;
                // While a finger is on the editor, the parent may not intercept, so the editor can
                // scroll its own text. ACTION_UP releases this.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                break;
            default:
                handle = false;
                break;
        }

        if (handle) {
            int height = getResources().getDisplayMetrics().heightPixels;
            // A drag longer than a tenth of the screen height hides the keyboard and the emoji
            // panel. For example, a 1920 px tall screen gives a 192 px threshold.
            int threshold = height / 10;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // 收起表情
                    if (emojiContainer.getVisibility() == View.VISIBLE) {
                        emotionButton.setImageResource(R.drawable.ic_emotion_selector);
                        emojiContainer.setVisibility(View.GONE);
                    }
                    touchStartY = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentY = event.getY();
                    if (Math.abs(touchStartY - currentY) > threshold) {
                        BaseUtils.hideSoftInput(this);
                        // 收起表情
                        if (emojiContainer.getVisibility() == View.VISIBLE) {
                            emotionButton.setImageResource(R.drawable.ic_emotion_selector);
                            emojiContainer.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
        // Always false, so the touched view still handles the event normally.
        return false;
    }

    /**
     * Needs the views bound by onLeftLongClick. The content area, the root and the editor share
     * onTouch, and the clickable rows share onClick.
     */
    protected void setListeners() {
        findViewById(R.id.rlPosition).setOnClickListener(this);
        findViewById(R.id.at_v).setOnClickListener(this);
        emotionButton.setOnClickListener(this);
        findViewById(R.id.ivSubject).setOnClickListener(this);
        findViewById(R.id.rlClub).setOnClickListener(this);
        cancelClub.setOnClickListener(this);
        cancelPosition.setOnClickListener(this);
        contentEditText.setOnClickListener(this);
        contentEditText.setOnTouchListener(this);
        findViewById(R.id.svContent).setOnTouchListener(this);
        findViewById(R.id.rootView).setOnTouchListener(this);
    }
}
