/*
 * Backs a chat ListView by turning each MessageObj in the caller's list into a row. The row layout
 * depends on the message's body type and on whether the logged-in user sent it. getItemViewType
 * maps a message to one of 29 view types. getView inflates a left or right layout once per row
 * view, keeps its child views in a holder stored as the row's tag, and then binds the fields for
 * that type. After the per-type step, one shared step fills sender name, avatar, send time,
 * send-status icons and the select-mode check box.
 */
package com.zenvolio.app.module.base.chat.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.News;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.bean.OperateCard;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.chat.util.MsgTypeValidator;
import com.zenvolio.app.module.base.feed.bean.FeedContentCard;
import com.zenvolio.app.module.base.feed.bean.FeedContentImage;
import com.zenvolio.app.module.base.feed.bean.FeedContentNews;
import com.zenvolio.app.module.base.feed.bean.FeedContentRepost;
import com.zenvolio.app.module.base.feed.bean.FeedContentText;
import com.zenvolio.app.module.base.feed.bean.FeedContentVideo;
import com.zenvolio.app.module.base.feed.publish.FeedSummaryUtil;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.base.image.glide.direction.MaskGlideTransform;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.util.TextFormatter;
import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app.view.common.ClickSpanMovementMethod;
import com.zenvolio.app.view.common.VoiceImageView;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.util.EmoticonFileUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own OnTouchListener: in select mode getView installs this adapter on each row, and
 * onTouch toggles the row's check state from tags that getView set on that row.
 */
public class ChatListAdapter extends BaseAdapter implements View.OnTouchListener {
    /**
     * The caller's list is kept by reference, so removeChecked and setChecked change the caller's
     * data in place, and getCount, getItem and getView always read its current contents.
     */
    private List<MessageObj> messages;
    private LayoutInflater inflater;
    private BaseActivity activity;

    /**
     * Static, so it is shared by every adapter instance. getView reads it on each bind to show
     * check boxes, to route link-text clicks to the activity and to skip avatar click listeners.
     * Rows already on screen only change after they are bound again.
     */
    public static boolean selectMode = false;
    /**
     * Running count of checked messages, moved up and down by setChecked and onTouch; nothing in
     * this class resets it, so its starting value is up to whoever enters or leaves select mode.
     */
    public int checkedCount;
    /**
     * Screen density read once at construction; only the emoticon sizing in getView uses it.
     */
    private float density;

    /**
     * The activity is kept for the whole adapter lifetime: it supplies resources, is the target
     * for click listeners and gives the interest id used for role and database lookups.
     */
    public ChatListAdapter(BaseActivity activity, List<MessageObj> contents) {
        this.inflater = LayoutInflater.from(activity);
        this.messages = contents;
        this.activity = activity;
        this.density = ScreenUtil.getDisplayMetrics().density;
    }

    /**
     * Draws up to four circular avatars into frameLayout, each overlapping the previous one. Old
     * children are removed first because the layout belongs to a recycled row. With a null or
     * empty array the frame is left empty.
     */
    private void loadAvatars(FrameLayout frameLayout, JSONArray avatars) {
        frameLayout.removeAllViews();
        if (avatars != null && avatars.length() > 0) {
            int count = avatars.length();
            if (count > 4) {
                count = 4;
            }
            int mAvatarSize = ScreenUtil.dpToPx(25f);
            int mAvatarCroverSpacing = activity.getResources().getDimensionPixelOffset(R.dimen.homeHeadCoverSpacing);
            // frameWidth is the total overlap of count avatars, (count - 1) spacings. It is
            // subtracted from each left margin below so that the first avatar starts at zero.
            int frameWidth = (count - 1) * mAvatarCroverSpacing;
            int extraOffset = 0;

            // Children are added from the last index down, so index 0 is added last and the
            // FrameLayout draws it on top.
            for (int i = count - 1; i >= 0; i--) {
                JSONObject avatar = avatars.optJSONObject(i);
                int leftMargin = mAvatarSize * i;
                CircleImageView circleImageView = new CircleImageView(activity);
                circleImageView.setBorderColor(activity.getResources().getColor(R.color.white));
                circleImageView.setBorderWidth(ScreenUtil.dpToPx(2.33f));
                frameLayout.addView(circleImageView);
                FrameLayout.LayoutParams

                        para = (FrameLayout.LayoutParams) circleImageView
                        .getLayoutParams();

                para.width = mAvatarSize;
                para.height = mAvatarSize;
                para.gravity = Gravity.CENTER_VERTICAL;

                // Each avatar after the first one processed adds one more spacing. With size 75
                // px, spacing 20 px and three avatars, frameWidth is 40. Then i = 2 gives 150 - 40
                // = 110, i = 1 gives 75 + 20 - 40 = 55, and i = 0 gives 0 + 40 - 40 = 0. Each
                // avatar therefore sits size minus spacing to the right of the previous one.
                if (i != count - 1) {
                    extraOffset += mAvatarCroverSpacing;
                    leftMargin += extraOffset;
                }
                para.leftMargin = leftMargin - frameWidth;

                circleImageView.setLayoutParams(para);
                String url = BaseUtils.transformImageUrl(avatar.optString("img_path"), 22.67f, 22.67f);
                Glide.with(activity).load(url).placeholder(R.drawable.placeholder_avatar96).
                        bitmapTransform(new CircleCrop(activity)).into(circleImageView);
            }
        }
    }

    /**
     * Looks up the views shared by every message row and stores them in the holder. It is called
     * only when a row is first inflated; later binds reuse the holder kept in the row's tag, so
     * these lookups happen once per row view.
     */
    private void bindBaseViews(BaseHolder baseHolder, View convertView, long tempId) {
        baseHolder.successIcon = convertView.findViewById(R.id.ivIsSuccessSend);
        // The status icon is tagged "progress" + tempID here when the row is first inflated, and
        // again on every bind.
        baseHolder.successIcon.setTag("progress" + tempId);
        // The shared step in getView null-checks avatarView, nickNameView, senderLabelView and
        // checkView, so a row layout may lack them. sendTimeView, failureIconView and successIcon
        // are used without checks, so every layout bound here must contain them.
        baseHolder.avatarView = (ImageView) convertView.findViewById(R.id.ivAvatar);
        baseHolder.nickNameView = (TextView) convertView.findViewById(R.id.tvNickName);
        baseHolder.sendTimeView = (TextView) convertView.findViewById(R.id.tvSendTime);
        baseHolder.senderLabelView = (TextView) convertView.findViewById(R.id.tvSenderLable);
        baseHolder.checkView = (ImageView) convertView.findViewById(R.id.ivCheck);
        baseHolder.failureIconView = convertView.findViewById(R.id.ivShowFailureIcon);
    }

    /**
     * Scales an image's pixel size to a bubble size. The width is clamped between 80 dp and two
     * fifths of screenSize[0] while keeping the aspect ratio, then the height is kept between 50
     * dp and 4000. Width and height must be positive for the ratio to mean anything.
     */
    private static int[] calcImageSize(Activity activity, int width, int height) {

        int[] reSize = new int[2];
        int[] screenSize = ScreenUtil.getScreenSize(activity);
        int max = screenSize[0] * 2 / 5;
        int min = ScreenUtil.dpToPx(80f);

        float ratio = (float) width / height;
        // Example: with screenSize[0] = 1080, max is 432. A 1000 x 500 image has ratio 2.0 and
        // becomes 432 x 216. A width already inside the range keeps both original values
        // unchanged.
        if (width > max) {
            reSize[0] = max;
            reSize[1] = (int) (max / ratio);
        } else if (width < min) {
            reSize[0] = min;
            reSize[1] = (int) (min / ratio);
        } else {
            reSize[0] = width;
            reSize[1] = height;
        }
        // min is reused as the lowest allowed height, so very wide images keep a visible bubble. A
        // height above 4000 is cut to 4000 without changing the width.
        min = ScreenUtil.dpToPx(50f);
        if (reSize[1] < min) {
            reSize[1] = min;
        }
        if (reSize[1] > 4000) {
            reSize[1] = 4000;
        }

        return reSize;

    }

    /**
     * Returns the bubble size for the image at imgPath. It returns null when the path is null or
     * getWidthHeightFromPath gives no size; getView then falls back to a 100 dp square.
     */
    public static int[] getImageSize(Activity activity, String imgPath) {
        if (imgPath == null)
            return null;

        int[] reSize = BaseUtils.getWidthHeightFromPath(imgPath);
        if (reSize != null)
            reSize = calcImageSize(activity, reSize[0], reSize[1]);
        return reSize;
    }

    // 对方的消息用type，自己发送的消息用type + 14
    private int computeViewType(MessageObj messageObj) {
        // The order of checks matters. Unsupported types go to 0 whatever the sender, and system
        // tip type 9 never gets the +14 offset. A type-12 card with cardType 0 whose click action
        // has aid 26 becomes a goods card (13 or 27) instead of a normal card. Every other message
        // keeps its plain type or type + 14.
        int viewType = -1;
        if (MsgTypeValidator.isUnsupportedType(messageObj.content.body.type)) {
            viewType = 0;
        } else if (messageObj.content.body.type == 9) {
            return 9;
        } else {
            if (messageObj.content.body.type == 12
                    && messageObj.content.body.cardString.getCardType() == 0) {
                OperateAction operateAction = JsonUtils.gson.fromJson(messageObj.content.body.cardString.getCardClick(), OperateAction.class);
                // Only aid 26 selects a separate layout. Any other aid leaves viewType at -1, so
                // the generic offset rule below runs.
                switch (operateAction.getAid()) {
                    case 26:
                        /////是否是本人
                        if (isFromOthers(messageObj))
                            viewType = 13;
                        else
                            viewType = 27;
                        break;
                    default:
                        viewType = -1;
                        break;
                }
            }
            // -1 marks that no special case applied. For example, a text message of type 1 is view
            // type 1 from another user and 15 from oneself.
            if (viewType == -1) {
                if (isFromOthers(messageObj))
                    viewType = messageObj.content.body.type;
                else
                    viewType = messageObj.content.body.type + 14;
            }
        }
        return viewType;
    }

    /**
     * A message is the user's own exactly when its sender uid equals
     * AppApplication.getLoginUserId(). Every other sender counts as another user and gets the
     * left-hand layouts.
     */
    private boolean isFromOthers(MessageObj messageObj){
        if ((AppApplication.getLoginUserId()) == (messageObj.content.sender.uid)) {
            return false;
        }
        else
            return true;
    }

    /**
     * Removes every message whose isChecked is true, going through the iterator so the list can
     * change during the loop, and deletes the same message from the local database. A null
     * isChecked counts as unchecked. The ListView only shows the change after the adapter is
     * notified.
     */
    public void removeChecked() {
        Iterator<MessageObj> iterator = messages.iterator();
        while (iterator.hasNext()) {
            MessageObj messageObj = iterator.next();
            if (messageObj.content.body.isChecked != null
                    && messageObj.content.body.isChecked) {
                iterator.remove();
                // The database row is found by the message's role id, its conversation cid and its
                // tempID, plus the id of the user's current role for the activity's interest.
                MessageHandler.deleteMessageObjById(messageObj.myRoleId,
                        messageObj.content.cid, messageObj.content.tempID,
                        AppApplication.getCurrentUserRole(
                                activity.getInterestId()).getId());
            }
        }
    }

    /**
     * Marks as checked every message whose tempID equals checkedMsg's and unchecks all others,
     * adding one to checkedCount per match. checkedCount is increased, not recomputed, so counts
     * from earlier toggles stay in it.
     */
    public void setChecked(MessageObj checkedMsg) {

        for (MessageObj messageObj : messages) {
            if (messageObj.content.tempID == checkedMsg.content.tempID) {
                checkedCount++;
                messageObj.content.body.isChecked = true;
            } else {
                messageObj.content.body.isChecked = false;
            }
        }
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    /**
     * The id is just the position, so ids shift when messages are inserted or removed above a row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Computed fresh from the message on each call. getView calls this several times for the same
     * position, and the result must stay below getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        return computeViewType(messages.get(position));
    }

    /**
     * 29 slots cover view types 0 to 28: others' types up to 14, and the user's own at type + 14.
     * The largest is 28, for one's own emoticon. The ListView recycles a row only into a position
     * with the same view type.
     */
    @Override
    public int getViewTypeCount() {
        return 22 + 6 + 1;
    }

    /**
     * Binds one row in two stages. First, the switch inflates or reuses the layout for the view
     * type, fills the type-specific views and leaves the holder in holder. Then, except for system
     * tips, the shared step fills sender, avatar, time, status and check box. Setting holder to
     * null inside the switch skips that shared step.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MessageObj current = (MessageObj) getItem(position);
        BaseHolder holder = null;
        switch (getItemViewType(position)) {
            case 0: // 不支持的消息类型
            case 1: // text
            case 10:
            case 15:
            case 24:
                // A new row is inflated only when nothing is recycled. The ListView reuses rows
                // only within one view type, so a reused row already carries this case's holder
                // class, which comes back from getTag. The same pattern repeats in each case
                // below.
                if (convertView == null) {
                    if (isFromOthers(current)) {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_left_text, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_right_text, null);
                    }
                    TextHolder textHolder = new TextHolder();
                    bindBaseViews(textHolder, convertView, current.content.tempID);
                    textHolder.contentText = (TextView) convertView
                            .findViewById(R.id.tv_chatcontent);
                    holder = textHolder;
                    convertView.setTag(textHolder);
                } else {
                    TextHolder textHolder = (TextHolder) convertView.getTag();
                    holder = textHolder;
                }
                TextHolder textHolder = (TextHolder) holder;
                // The text size preference, defaulting to 1, picks one of three dimension
                // resources. Any other stored value leaves the size the recycled view already had.
                switch (PreferenceUtil.getInt("textsize", 1)) {
                    case 1:
                        textHolder.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.new_text_size_medium));
                        break;
                    case 2:
                        textHolder.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.new_text_size_large));
                        break;

                    case 3:
                        textHolder.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.new_text_size_larger));
                        break;
                    default:
                        break;
                }
                final int viewType = getItemViewType(position);

                // 设置文本
                textHolder.contentText.setOnClickListener(null);
                // This line, together with the cleared click listener above it, resets a row that
                // may have been recycled from a link message or from select mode. Only the branch
                // below that needs a listener or movement method sets one again.
                textHolder.contentText.setMovementMethod(null);
                // The message in the tag is what ChatActivity's long-click handler gets from the
                // view.
                textHolder.contentText.setTag(current);

                if (activity instanceof ChatActivity) {
                    textHolder.contentText.setOnLongClickListener((ChatActivity) activity);
                }
                // Only types 1 and 10, and their own-side 15 and 24, show the body text. View type
                // 0 for unsupported messages falls to the else branch and shows a fixed notice
                // instead.
                if (viewType == 1 || viewType == 15 || viewType == 10 || viewType == 24) {
                    CharSequence text;
                    // Types 10 and 24 use the highlightLinks overload that also takes the
                    // activity; 1 and 15 use the one without it. In both cases the link colour
                    // depends on which side sent the message.
                    if (viewType == 10 || viewType == 24) {
                        text = TextFormatter.highlightLinks(
                                current.content.body.text, activity,
                                isFromOthers(current) ? R.color.blue_link_color
                                        : R.color.color_bg_link);
                        // In select mode the whole text view sends
                        // clicks to the activity instead of letting link spans be tapped.
                        if (activity instanceof ChatActivity && ChatListAdapter.selectMode) {
                            textHolder.contentText.setTag(current);
                            textHolder.contentText.setOnClickListener(activity);
                        } else
                            textHolder.contentText.setMovementMethod(ClickSpanMovementMethod
                                    .getInstance());
                    } else {
                        // Plain text rows always get the click-span movement method, whatever
                        // selectMode is.
                        text = TextFormatter.highlightLinks(current.content.body.text,
                                isFromOthers(current) ? R.color.blue_link_color
                                        : R.color.color_bg_link);
                        textHolder.contentText.setMovementMethod(ClickSpanMovementMethod
                                .getInstance());
                    }
                    textHolder.contentText.setText(text);
                } else {
                    textHolder.contentText.setText("您的版本不支持此消息类型，请尽快更新版本。");
                }

                break;
            // Image rows: an upload progress bar, a progress text and an overlay image sit over
            // the picture until the message counts as uploaded, failed or sent.
            case 2: // 图片
            case 16:
                if (convertView == null) {
                    if (isFromOthers(current)) {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_left_picture, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_right_picture, null);
                    }

                    ProgressImageHolder progressImageHolder = new ProgressImageHolder();
                    bindBaseViews(progressImageHolder, convertView, current.content.tempID);

                    progressImageHolder.imageView = (ImageView) convertView
                            .findViewById(R.id.ivImg);
                    progressImageHolder.overlayImageView = (ImageView) convertView
                            .findViewById(R.id.ivImg2);
                    progressImageHolder.uploadProgressBar = (ProgressBar) convertView
                            .findViewById(R.id.upload_ivImg);
                    progressImageHolder.progressText = (TextView) convertView
                            .findViewById(R.id.progress_tv);

                    convertView.setTag(progressImageHolder);
                    holder = progressImageHolder;
                } else {
                    ProgressImageHolder progressImageHolder = (ProgressImageHolder) convertView
                            .getTag();
                    holder = progressImageHolder;
                }
                ProgressImageHolder progressImageHolder = (ProgressImageHolder) holder;
                // 图片消息
                progressImageHolder.uploadProgressBar.setTag("upload" + current.content.tempID);
                progressImageHolder.progressText.setTag("progress_tv" + current.content.tempID);
                // && binds tighter than ||, so the progress views hide when the upload succeeded,
                // when the failure icon is to show, or when sending succeeded. A still-uploading
                // own image keeps them visible.
                if (current.content.body.isFileUploadSuccess != null
                        && current.content.body.isFileUploadSuccess
                        || current.content.body.isShowFailureIcon
                        || current.content.body.isSendingSuccess != null
                        && current.content.body.isSendingSuccess) {
                    progressImageHolder.uploadProgressBar.setVisibility(View.GONE);
                    progressImageHolder.progressText.setVisibility(View.GONE);
                    progressImageHolder.overlayImageView.setVisibility(View.GONE);
                } else {
                    progressImageHolder.uploadProgressBar.setVisibility(View.VISIBLE);
                    progressImageHolder.progressText.setVisibility(View.VISIBLE);
                    progressImageHolder.overlayImageView.setVisibility(View.VISIBLE);
                }
                int[] reSize = new int[2];
                int height;
                int width;
                // Inside ChatActivity the size comes from the activity as a string keyed by
                // tempID; elsewhere it is worked out from the image URL. Both paths fall back to a
                // 100 dp square.
                if (activity instanceof ChatActivity) {
                    String hw = ((ChatActivity) activity).getImageSize(current.content.tempID);
                    if (TextUtils.isEmpty(hw)) {
                        int widht = ScreenUtil.dpToPx(100f);
                        int height2 = widht;
                        reSize[0] = widht;
                        reSize[1] = height2;
                    } else {
                        // The part before the last 'x' goes to reSize[0], which becomes the width,
                        // and the part after goes to reSize[1], the height. For example, '320x240'
                        // gives 320 x 240. Both parts must be integers, or parseInt throws.
                        int h = Integer.parseInt(hw.substring(0, hw.lastIndexOf("x")));
                        int w = Integer.parseInt(hw.substring(hw.lastIndexOf("x") + 1));

                        reSize[0] = h;
                        reSize[1] = w;
                    }
                } else {
                    reSize = getImageSize(activity, current.content.body.imageUrl);
                    if (reSize == null) {
                        int widht = ScreenUtil.dpToPx(100f);
                        reSize = new int[2];
                        reSize[0] = widht;
                        reSize[1] = widht;
                    }
                }
                height = reSize[1];
                width = reSize[0];
                // The ImageView's own layout params get the computed size, so the bubble is sized
                // before the bitmap arrives. override asks Glide to decode at that same size.
                FrameLayout.LayoutParams

                        layoutParams1 = (FrameLayout.LayoutParams) progressImageHolder.imageView
                        .getLayoutParams();
                layoutParams1.width = width;

                layoutParams1.height = height;
                progressImageHolder.imageView.setLayoutParams(layoutParams1);
                // Others' images always load from the server URL sized to the bubble, with every
                // variant disk-cached, the left placeholder and the left mask.
                if (isFromOthers(current)) {
                    Glide.with(activity).load(
                            BaseUtils.transformImageUrlWithSize(
                                    current.content.body.imageUrl,
                                    width, height))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(ContextCompat.getDrawable(activity, R.drawable.chat_list_left)).override(width, height)
                            .bitmapTransform(new MaskGlideTransform(activity, R.drawable.chat_list_left_mask)).into(progressImageHolder.imageView);

                } else {
                    // The overlay shares the same layout params object, so it takes exactly the
                    // picture's size.
                    progressImageHolder.overlayImageView.setLayoutParams(layoutParams1);
                    String path = current.content.body.imageUrl;
                    // A null URL becomes an empty path so that the startsWith checks below do not
                    // fail.
                    if (path == null) path = "";
                    // For the user's own image, a server URL is swapped for the local path
                    // recorded for it by ServerUrlLocalPathHandler; when none is recorded, the URL
                    // is kept.
                    if (path.startsWith("http")) {
                        path = ServerUrlLocalPathHandler.getLocalPathByServerUrl(current.content.body.imageUrl);
                        if (TextUtils.isEmpty(path)) {
                            path = current.content.body.imageUrl;
                        }
                    }
                    // If the path is still a URL, it loads remotely like others' images but with
                    // the right-side placeholder and mask. Otherwise it is a local file, loaded
                    // from disk and center-cropped before the mask is applied.
                    if (path.startsWith("http")) {
                        Glide.with(activity).load(
                                BaseUtils.transformImageUrlWithSize(
                                        current.content.body.imageUrl, width, height))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(ContextCompat.getDrawable(activity, R.drawable.skin_chat_to_n)).override(width, height)
                                .bitmapTransform(new MaskGlideTransform(activity, R.drawable.chat_list_right_mask)).into(progressImageHolder.imageView);

                    } else {
                        Glide.with(activity).load(new File(path)).placeholder(ContextCompat.getDrawable(activity, R.drawable.skin_chat_to_n)).override(width, height)
                                .bitmapTransform(new CenterCrop(Glide.get(activity).getBitmapPool()), new MaskGlideTransform(activity, R.drawable.chat_list_right_mask)).into(progressImageHolder.imageView);

                    }

                }

                // Both the picture and the overlay carry the message, so the activity's handlers
                // receive it from either. The overlay gets only a long-click listener.
                progressImageHolder.imageView.setTag(current);
                progressImageHolder.overlayImageView.setTag(current);

                if (activity instanceof ChatActivity) {
                    progressImageHolder.imageView.setOnClickListener(activity);
                    progressImageHolder.imageView.setOnLongClickListener((ChatActivity) activity);
                    progressImageHolder.overlayImageView.setOnLongClickListener((ChatActivity) activity);
                }

                break;
            // Voice rows: VoiceImageView gets type 0 for others and 1 for the user's own, and the
            // length shows as a seconds label.
            case 3: // voice
            case 17:
                if (convertView == null) {
                    AudioHolder viewHolder_dar_image = new AudioHolder();
                    if (isFromOthers(current)) {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_left_voice, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_right_voice, null);
                    }
                    bindBaseViews(viewHolder_dar_image, convertView, current.content.tempID);
                    viewHolder_dar_image.voiceLengthText = (TextView) convertView
                            .findViewById(R.id.tvVoiceLength);
                    viewHolder_dar_image.voiceImageView = (VoiceImageView) convertView
                            .findViewById(R.id.voice_ivImg);
                    viewHolder_dar_image.messageView = convertView.findViewById(R.id.msg_view);
                    viewHolder_dar_image.unreadView = (ImageView) convertView
                            .findViewById(R.id.unread_iv);
                    convertView.setTag(viewHolder_dar_image);
                    holder = viewHolder_dar_image;
                } else {
                    AudioHolder viewHolder_dar_image = (AudioHolder) convertView
                            .getTag();
                    holder = viewHolder_dar_image;
                }
                {
                    AudioHolder viewHolder_dar_image = (AudioHolder) holder;

                    if (isFromOthers(current)) {
                        viewHolder_dar_image.voiceImageView.setType(0);
                    } else {
                        viewHolder_dar_image.voiceImageView.setType(1);
                    }
                    // unreadView is null-checked, so a voice layout may lack it. It is hidden
                    // first and shown again only for an unread message, because the row may be
                    // recycled from an unread one.
                    if (viewHolder_dar_image.unreadView != null) {
                        viewHolder_dar_image.unreadView
                                .setVisibility(View.GONE);
                        if (current.isUnRead) {
                            viewHolder_dar_image
                                    .unreadView.setVisibility(View.VISIBLE);
                        }

                        viewHolder_dar_image.unreadView
                                .setTag("unread" + current.content.tempID);
                    }
                    // Unlike most views here, the voice image is tagged with the tempID alone
                    // rather than the message.
                    viewHolder_dar_image.voiceImageView
                            .setTag(current.content.tempID);
                    // Seconds are shown after '00:', and a length below 10 gets a leading zero: 7
                    // becomes 00:07 and 42 becomes 00:42.
                    int length = current.content.body.voiceLength;
                    if (length >= 10) {
                        viewHolder_dar_image.voiceLengthText
                                .setText("00:" + length);
                    } else {
                        viewHolder_dar_image.voiceLengthText
                                .setText("00:0" + length);
                    }
                    // Clicks and long clicks go through msg_view, which carries the message, not
                    // through the voice image.
                    viewHolder_dar_image.messageView.setTag(current);

                    if (activity instanceof ChatActivity) {
                        viewHolder_dar_image.messageView.setOnClickListener(activity);
                        viewHolder_dar_image.messageView
                                .setOnLongClickListener((ChatActivity) activity);
                    }
                }

                break;
            // Video rows: a thumbnail, a length label, a progress bar and a cancel-upload button
            // that carries the message for its click handler.
            case 4: // video
            case 18:

                if (convertView == null) {
                    if (isFromOthers(current)) {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_left_video, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_right_video, null);
                    }
                    FileHolder viewHolderDarVod = new FileHolder();
                    bindBaseViews(viewHolderDarVod, convertView, current.content.tempID);
                    viewHolderDarVod.thumbnailView = (ImageView) convertView
                            .findViewById(R.id.ivImg);
                    viewHolderDarVod.videoLengthText = (TextView) convertView
                            .findViewById(R.id.tvVideoLength);
                    viewHolderDarVod.progressBar = (ProgressBar) convertView.findViewById(R.id.video_progress_bar);
                    viewHolderDarVod.cancelUploadView = (ImageView) convertView
                            .findViewById(R.id.cancel_upload);
                    convertView.setTag(viewHolderDarVod);
                    holder = viewHolderDarVod;
                } else {
                    FileHolder viewHolderDarVod = (FileHolder) convertView
                            .getTag();
                    holder = viewHolderDarVod;
                }
                {

                    FileHolder viewHolderDarVod = (FileHolder) holder;

                    viewHolderDarVod.progressBar.setTag("video_progress" + current.content.tempID);
                    viewHolderDarVod.cancelUploadView.setTag(current);
                    // This uses the same precedence as for images. Once the video is uploaded,
                    // failed or sent, the progress bar and cancel button hide and the length
                    // appears; while it is uploading, the reverse holds.
                    if (current.content.body.isFileUploadSuccess != null
                            && current.content.body.isFileUploadSuccess
                            || current.content.body.isShowFailureIcon
                            || current.content.body.isSendingSuccess != null
                            && current.content.body.isSendingSuccess) {
                        viewHolderDarVod.progressBar.setVisibility(View.GONE);
                        viewHolderDarVod.cancelUploadView.setVisibility(View.GONE);
                        viewHolderDarVod.videoLengthText.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderDarVod.progressBar.setVisibility(View.VISIBLE);
                        viewHolderDarVod.cancelUploadView.setVisibility(View.VISIBLE);
                        viewHolderDarVod.videoLengthText.setVisibility(View.GONE);
                    }
                    // Thumbnails are drawn at a fixed 176 x 107 dp. transformImageUrl gets those
                    // numbers as floats, while override gets the pixel values.
                    int validWidth = ScreenUtil.dpToPx(176f);
                    int validHeight = ScreenUtil.dpToPx(107f);

                    if (isFromOthers(current)) {
                        Glide.with(activity).load(
                                BaseUtils.transformImageUrl(
                                        current.content.body.videoImageUrl,
                                        176f, 107f))
                                .placeholder(ContextCompat.getDrawable(activity, R.drawable.chat_list_left)).override(validWidth, validHeight)
                                .bitmapTransform(new MaskGlideTransform(activity, R.drawable.chat_list_left_mask)).into(viewHolderDarVod.thumbnailView);
                    } else {

                        String path = current.content.body.videoImageUrl;
                        // The user's own video thumbnail prefers the local copy of a server URL,
                        // like images do. With no thumbnail path the placeholder is shown.
                        if (path != null) {
                            if (path.startsWith("http")) {
                                path = ServerUrlLocalPathHandler.getLocalPathByServerUrl(current.content.body.videoImageUrl);
                                if (TextUtils.isEmpty(path)) {
                                    path = current.content.body.videoImageUrl;
                                }
                            }
                            if (path.startsWith("http")) {
                                Glide.with(activity).load(
                                        BaseUtils.transformImageUrlWithSize(
                                                path, validWidth,
                                                validHeight))
                                        .placeholder(ContextCompat.getDrawable(activity, R.drawable.skin_chat_to_n)).override(validWidth, validHeight)
                                        .bitmapTransform(new MaskGlideTransform(activity, R.drawable.chat_list_right_mask)).into(viewHolderDarVod.thumbnailView);
                            } else {
                                Glide.with(activity).load(new File(path)).placeholder(ContextCompat.getDrawable(activity, R.drawable.skin_chat_to_n))
                                        .override(validWidth, validHeight).bitmapTransform(
                                        new CenterCrop(Glide.get(activity).getBitmapPool()), new MaskGlideTransform(activity, R.drawable.chat_list_right_mask)).into(viewHolderDarVod.thumbnailView);

                            }
                        } else {
                            // Clearing the Glide request stops an earlier load on this recycled
                            // view from replacing the placeholder later.
                            Glide.clear(viewHolderDarVod.thumbnailView);
                            viewHolderDarVod.thumbnailView.setImageResource(R.drawable.skin_chat_to_n);
                        }
                    }
                    viewHolderDarVod.thumbnailView.setTag(current);
                    if (activity instanceof ChatActivity) {
                        viewHolderDarVod.thumbnailView.setOnClickListener(activity);
                        viewHolderDarVod.thumbnailView.setOnLongClickListener((ChatActivity) activity);
                        viewHolderDarVod.cancelUploadView.setOnClickListener(activity);
                    }
                    // A null videoLength is formatted as 0.
                    viewHolderDarVod.videoLengthText
                            .setText(DateUtil
                                    .formatDuration(current.content.body.videoLength == null ? 0
                                            : current.content.body.videoLength));
                }

                break;
            // Location rows: a static map image of fixed size plus the address text.
            case 5: // location
            case 19:

                if (convertView == null) {
                    if (isFromOthers(current)) {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_left_location, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_right_location, null);
                    }

                    LocationHolder viewHolderDarLoc = new LocationHolder();
                    bindBaseViews(viewHolderDarLoc, convertView, current.content.tempID);
                    viewHolderDarLoc.mapImageView = (ImageView) convertView
                            .findViewById(R.id.ivImg);
                    viewHolderDarLoc.locationLogoView =



                            (ImageView) convertView
                                    .findViewById(R.id.ivLocationLogo);
                    viewHolderDarLoc.locationDetailText = (TextView) convertView
                            .findViewById(R.id.tvLocationDetail);
                    convertView.setTag(viewHolderDarLoc);
                    holder = viewHolderDarLoc;
                } else {
                    LocationHolder viewHolderDarLoc = (LocationHolder) convertView
                            .getTag();
                    holder = viewHolderDarLoc;
                }
                LocationHolder viewHolderDarLoc = (LocationHolder) holder;
                viewHolderDarLoc.mapImageView.setTag(current);

                if (activity instanceof ChatActivity) {
                    viewHolderDarLoc.mapImageView.setOnClickListener(activity);
                    viewHolderDarLoc.mapImageView.setOnLongClickListener((ChatActivity) activity);
                }

                // 静态地图的显示尺寸：200dp * 150dp
                int validWidth = ScreenUtil.dpToPx(200f);
                int validHeight = ScreenUtil.dpToPx(150f);
                // Without a location the map shows the placeholder and the address is cleared.
                if (current.content.body.location != null) {
                    // The map request puts longitude before latitude and passes the pixel size as
                    // width*height. For example, it sends size=600*450 when the two dp values
                    // convert to 600 and 450 px.
                    String url = "http://restapi.amap.com/v3/staticmap?location=" + current.content.body.location.longitude + "," + current.content.body.location.latitude + "&zoom=17&size=" + validWidth + "*" + validHeight + "&key=YOUR_AMAP_KEY";

                    if (!isFromOthers(current)) {
                        Glide.with(activity).load(url).placeholder(ContextCompat.getDrawable(activity, R.drawable.skin_chat_to_n))
                                .bitmapTransform(new MaskGlideTransform(activity, R.drawable.chat_list_right_mask)).into(viewHolderDarLoc.mapImageView);
                    } else {

                        Glide.with(activity).load(url).placeholder(ContextCompat.getDrawable(activity, R.drawable.chat_list_left))
                                .bitmapTransform(new MaskGlideTransform(activity, R.drawable.chat_list_left_mask)).into(viewHolderDarLoc.mapImageView);


                    }
                    viewHolderDarLoc.locationDetailText.setText(current.content.body.location.address);
                } else {
                    // Clearing first keeps a map load started for an earlier message on this row
                    // from appearing over the placeholder.
                    Glide.clear(viewHolderDarLoc.mapImageView);
                    viewHolderDarLoc.mapImageView.setImageResource(isFromOthers(current) ? R.drawable.chat_list_left : R.drawable.skin_chat_to_n);
                    viewHolderDarLoc.locationDetailText.setText("");
                }

                break;

            // User-card rows show another user's avatar, nickname and an optional label. The card
            // body carries the message for clicks.
            case 6: // user card
            case 20:

                if (convertView == null) {
                    if (isFromOthers(current)) {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_left_card, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_right_card, null);
                    }

                    CircleAvatarHolder viewHolderCard = new CircleAvatarHolder();
                    bindBaseViews(viewHolderCard, convertView, current.content.tempID);
                    viewHolderCard.cardAvatarView = (CircleImageView) convertView
                            .findViewById(R.id.ivCardAvatar);
                    viewHolderCard.cardNameText = (TextView) convertView
                            .findViewById(R.id.tvCardName);
                    viewHolderCard.userLabelText = (TextView) convertView
                            .findViewById(R.id.tv_user_label);
                    viewHolderCard.contentBody = convertView.findViewById(R.id.layoutContentBody);

                    convertView.setTag(viewHolderCard);
                    holder = viewHolderCard;
                } else {
                    CircleAvatarHolder viewHolderCard = (CircleAvatarHolder) convertView
                            .getTag();
                    holder = viewHolderCard;
                }
                CircleAvatarHolder viewHolderCard = (CircleAvatarHolder) holder;


                viewHolderCard.contentBody.setTag(current);
                if (activity instanceof ChatActivity) {
                    viewHolderCard.contentBody.setOnClickListener(activity);
                    viewHolderCard.contentBody.setOnLongClickListener((ChatActivity) activity);
                }

                // userGender 1 shows the man badge, and every other value shows the woman badge.
                viewHolderCard.cardAvatarView.setDrawableRightBottomResource(
                        current.content.body.userGender == 1 ? R.drawable.user_man : R.drawable.user_woman);
                Glide.with(activity).load(BaseUtils
                        .transformImageUrlWithSize(current.content.body.userAvatar, activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal))).placeholder(R.drawable.placeholder_avatar144).
                        bitmapTransform(new CircleCrop(activity)).into(viewHolderCard.cardAvatarView);
                viewHolderCard.cardNameText.setText(current.content.body.userNickname);
                // An empty label hides the view. A non-empty one must set VISIBLE again because
                // the recycled row may have hidden it.
                if (TextUtils.isEmpty(current.content.body.userLabel)) {
                    viewHolderCard.userLabelText.setVisibility(View.GONE);
                } else {
                    viewHolderCard.userLabelText.setVisibility(View.VISIBLE);
                    viewHolderCard.userLabelText.setText(current.content.body.userLabel);
                }

                break;
            // Feed rows summarise a shared feed. The feed JSON is decoded by feedType into one
            // image URL and one line of text, both starting empty.
            case 7: // feed
            case 21:
                if (convertView == null) {
                    if (isFromOthers(current)) {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_left_feed, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_right_feed, null);
                    }

                    VoiceHolder viewHolder = new VoiceHolder();
                    bindBaseViews(viewHolder, convertView, current.content.tempID);
                    viewHolder.imageView = (ImageView) convertView
                            .findViewById(R.id.ivImage);
                    viewHolder.senderAvatarView = (ImageView) convertView
                            .findViewById(R.id.ivSenderAvatar);
                    viewHolder.senderNameText = (TextView) convertView
                            .findViewById(R.id.ivSenderName);
                    viewHolder.typeText = (TextView) convertView
                            .findViewById(R.id.tvType);
                    viewHolder.titleText = (TextView) convertView
                            .findViewById(R.id.tvTitle);
                    viewHolder.contentText = (TextView) convertView
                            .findViewById(R.id.tvContent);
                    viewHolder.contentBody = convertView.findViewById(R.id.layoutContentBody);
                    convertView.setTag(viewHolder);
                    holder = viewHolder;

                } else {
                    VoiceHolder viewHolder = (VoiceHolder) convertView.getTag();
                    holder = viewHolder;
                }
                VoiceHolder viewHolder = (VoiceHolder) holder;

                viewHolder.contentBody.setTag(current);
                if (activity instanceof ChatActivity) {
                    viewHolder.contentBody
                            .setOnClickListener(activity);
                    viewHolder.contentBody
                            .setOnLongClickListener((ChatActivity) activity);
                }
                String imgUrl = "";
                String textStr = "";
                Feed feed = current.content.body.feedString;
                // Feed types not listed, such as 4, leave both strings empty. Type 1 keeps its
                // text even when it is empty. The image, video, repost, news and card types fall
                // back to a fixed default sentence when their text is empty.
                switch (feed.getFeedType()) {
                    case 1:
                        FeedContentText t = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentText.class);
                        textStr = t.getText();
                        break;
                    case 2:
                        FeedContentImage i = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentImage.class);
                        // Only the first image of an image feed is shown, so the array must have
                        // at least one entry.
                        imgUrl = i.getImages()[0];
                        textStr = i.getText();
                        if (TextUtils.isEmpty(textStr))
                            textStr = "分享了一个动态";
                        break;
                    case 3:
                        FeedContentVideo v = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentVideo.class);
                        imgUrl = v.getVideoImage();
                        textStr = v.getText();
                        if (TextUtils.isEmpty(textStr))
                            textStr = "分享了一个动态";
                        break;
                    case 5:
                        // A repost uses the summary image of the inner feed from FeedSummaryUtil.
                        // When that summary has no image, it uses the sender's image.
                        FeedContentRepost f = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentRepost.class);
                        String[] summary = FeedSummaryUtil.getFeedSummary(f.getFeed());
                        if (TextUtils.isEmpty(summary[0]))
                            imgUrl = feed.getSenderImg();
                        else
                            imgUrl = summary[0];
                        if (TextUtils.isEmpty(f.getText()))
                            textStr = "分享了一个动态";
                        else
                            textStr = f.getText();
                        break;
                    case 6:
                    case 7:
                        FeedContentNews n = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentNews.class);
                        imgUrl = n.getNewsImage();
                        if (TextUtils.isEmpty(n.getText()))
                            textStr = "分享了一个动态";
                        else
                            textStr = n.getText();
                        break;
                    case 8:
                        FeedContentCard c = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentCard.class);
                        imgUrl = c.getImage();
                        if (TextUtils.isEmpty(c.getText()))
                            textStr = "分享了一个动态";
                        else
                            textStr = c.getText();
                        break;
                }
                // With an image the title gets a 12 dp top margin, and without one 26 dp; both
                // keep 8 dp at the bottom.
                LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) viewHolder.titleText.getLayoutParams();
                if (!TextUtils.isEmpty(imgUrl)) {
                    layoutParam.setMargins(0, ScreenUtil.dpToPx(12f), 0, ScreenUtil.dpToPx(8f));
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    // A URL not starting with http is taken as a local file path.
                    if (!imgUrl.startsWith("http")) {
                        Glide.with(activity).load(new File(imgUrl)).placeholder(R.drawable.placeholder_picture).centerCrop().into(viewHolder.imageView);
                    } else {
                        Glide.with(activity)
                                .load(BaseUtils.transformImageUrl(imgUrl, 320f, 118f))
                                .placeholder(R.drawable.placeholder_picture)
                                .centerCrop()
                                .into(viewHolder.imageView);
                    }
                } else {
                    layoutParam.setMargins(0, ScreenUtil.dpToPx(26f), 0, ScreenUtil.dpToPx(8f));
                    viewHolder.imageView.setVisibility(View.GONE);
                }
                // The summary text goes through TextFormatter.format and is wrapped in a
                // SpannableString before it becomes the title.
                String txt = TextFormatter.format(textStr);
                SpannableString spannable = new SpannableString(
                        "" + txt);
                spannable.setSpan(
                        new ForegroundColorSpan(activity.getResources().getColor(
                                R.color.blue_link_color)), 0, "".length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.titleText.setText(spannable);
                // The feed's own sender is shown here, not the chat message's sender, with a
                // circle-cropped avatar.
                viewHolder.senderNameText.setText(feed.getSenderName());
                Glide.with(activity).load(BaseUtils.transformImageUrl(feed.getSenderImg(), 30.67f, 30.67f)).placeholder(R.drawable.placeholder_avatar96).
                        bitmapTransform(new CircleCrop(activity)).into(viewHolder.senderAvatarView);
                break;

            // Article rows reuse the operate-card layouts with LinkHolder: a title, an optional
            // description and a thumbnail.
            case 8: // 文章
            case 22:

                if (convertView == null) {
                    if (isFromOthers(current)) {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_left_operatecard, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_right_operatecard, null);
                    }


                    LinkHolder viewHolderLink = new LinkHolder();
                    bindBaseViews(viewHolderLink, convertView, current.content.tempID);
                    viewHolderLink.imageView = (ImageView) convertView
                            .findViewById(R.id.ivImage);
                    viewHolderLink.titleText = (TextView) convertView
                            .findViewById(R.id.tvTitle);
                    viewHolderLink.descText = (TextView) convertView
                            .findViewById(R.id.tvDesc);
                    viewHolderLink.contentBody = convertView.findViewById(R.id.layoutContentBody);
                    convertView.setTag(viewHolderLink);
                    holder = viewHolderLink;
                } else {
                    LinkHolder viewHolderLink = (LinkHolder) convertView
                            .getTag();
                    holder = viewHolderLink;
                }
                News news = current.content.body.articleString;

                LinkHolder viewHolderLink = (LinkHolder) holder;
                viewHolderLink.contentBody.setTag(current);

                if (activity instanceof ChatActivity) {
                    viewHolderLink.contentBody.setOnClickListener(activity);
                    viewHolderLink.contentBody.setOnLongClickListener((ChatActivity) activity);
                }
                // An empty thumbnail is written back to the News bean as an empty string, so
                // binding changes the message object itself.
                if (TextUtils.isEmpty(news.getArticle_thumbnail())) {
                    news.setArticle_thumbnail("");
                }
                viewHolderLink.titleText.setText(news.getArticle_title());
                if (!TextUtils.isEmpty(news.getArticle_desc())) {
                    viewHolderLink.descText.setVisibility(View.VISIBLE);
                    viewHolderLink.descText.setText(news.getArticle_desc());
                } else
                    viewHolderLink.descText.setVisibility(View.GONE);

                // With a thumbnail, the image is center-cropped and masked per side. Without one,
                // a fixed side-specific information drawable is shown.
                if (!TextUtils.isEmpty(news.getArticle_thumbnail())) {
                    if (isFromOthers(current)) {
                        Glide.with(activity).load(BaseUtils.transformImageUrl(news.getArticle_thumbnail(), 220f, 118f))
                                .placeholder(R.drawable.chat_list_black_goods_grey_left)
                                .bitmapTransform(new CenterCrop(Glide.get(activity).getBitmapPool()), new MaskGlideTransform(activity, R.drawable.chat_list_black_goods_left))
                                .into(viewHolderLink.imageView);
                    } else {
                        Glide.with(activity).load(BaseUtils.transformImageUrl(news.getArticle_thumbnail(), 220f, 118f)).placeholder(R.drawable.chat_list_black_goods_gray_right)
                                .bitmapTransform(new CenterCrop(Glide.get(activity).getBitmapPool()), new MaskGlideTransform(activity, R.drawable.chat_list_black_goods_right))
                                .into(viewHolderLink.imageView);
                    }
                }else {
                    if (isFromOthers(current)) {
                        viewHolderLink.imageView.setImageResource(R.drawable.skin_chat_from_information);
                    } else {
                        viewHolderLink.imageView.setImageResource(R.drawable.skin_chat_to_information);
                    }
                }
                break;
            // System tips use one layout for both sides and never fill holder, so the shared step
            // after the switch does not run for view type 9.
            case 9: // system tip


                TipHolder viewHolderSys;
                if (convertView == null) {
                    convertView = inflater.inflate(
                            R.layout.chat_list_item_system, null);
                    viewHolderSys = new TipHolder();
                    viewHolderSys.sendTimeText = (TextView) convertView
                            .findViewById(R.id.tvSendTime);
                    viewHolderSys.systemText = (TextView) convertView
                            .findViewById(R.id.tvSystemText);
                    viewHolderSys.newMessageDivider = convertView.findViewById(R.id.llBelowIsNewMsg);
                    convertView.setTag(viewHolderSys);

                } else {
                    viewHolderSys = (TipHolder) convertView
                            .getTag();
                }
                // 特殊的时间值表示“以下为新消息”分隔条
                if (current.content.body.time == -1604L) {
                    // The sentinel time replaces the tip text with the new-message divider. Other
                    // tips show their text and hide the divider.
                    viewHolderSys.systemText.setVisibility(View.GONE);
                    viewHolderSys.newMessageDivider.setVisibility(View.VISIBLE);
                } else {
                    viewHolderSys.systemText.setVisibility(View.VISIBLE);
                    viewHolderSys.newMessageDivider.setVisibility(View.GONE);
                    viewHolderSys.systemText
                            .setText(current.content.body.text);
                }
                // A body time of 0 falls back to the message date. Tips format it with
                // formatHalfDayLabel, while normal rows use formatRelativeDayTime.
                if (current.content.body.isShowSendTime) {
                    viewHolderSys.sendTimeText.setVisibility(View.VISIBLE);
                    long time = current.content.body.time != 0 ? current.content.body.time
                            : current.date;
                    viewHolderSys.sendTimeText
                            .setText(DateUtil.formatHalfDayLabel(time));
                } else {
                    viewHolderSys.sendTimeText.setVisibility(View.GONE);
                }

                break;

            // Operate-card rows (type 11, and 25 for one's own) share the operate-card layouts and
            // LinkHolder with articles but read an OperateCard.
            case 11:

            case 25:
                if (convertView == null) {
                    if (isFromOthers(current)) {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_left_operatecard, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_right_operatecard, null);
                    }


                    LinkHolder operateCardHolder = new LinkHolder();
                    bindBaseViews(operateCardHolder, convertView, current.content.tempID);
                    operateCardHolder.imageView = (ImageView) convertView
                            .findViewById(R.id.ivImage);
                    operateCardHolder.titleText = (TextView) convertView
                            .findViewById(R.id.tvTitle);
                    operateCardHolder.descText = (TextView) convertView
                            .findViewById(R.id.tvDesc);
                    operateCardHolder.contentBody = convertView.findViewById(R.id.layoutContentBody);
                    convertView.setTag(operateCardHolder);
                    holder = operateCardHolder;
                } else {
                    LinkHolder operateCardHolder = (LinkHolder) convertView
                            .getTag();
                    holder = operateCardHolder;
                }
                OperateCard operateCard = current.content.body.operateCardString;
                LinkHolder operateCardHolder = (LinkHolder) holder;
                operateCardHolder.contentBody.setTag(current);
                if (activity instanceof ChatActivity) {
                    operateCardHolder.contentBody.setOnClickListener(activity);
                    operateCardHolder.contentBody.setOnLongClickListener((ChatActivity) activity);
                }
                operateCardHolder.titleText.setText(operateCard.getTitle());
                if (!TextUtils.isEmpty(operateCard.getDesc())) {
                    operateCardHolder.descText.setVisibility(View.VISIBLE);
                    operateCardHolder.descText.setText(operateCard.getDesc());
                } else
                    operateCardHolder.descText.setVisibility(View.GONE);

                // An operate card without an image shows the side-specific goods placeholder.
                if (!TextUtils.isEmpty(operateCard.getImgUrl())) {
                    if (isFromOthers(current)) {
                        Glide.with(activity).load(BaseUtils.transformImageUrl(operateCard.getImgUrl(), 220f, 118f))
                                .placeholder(R.drawable.chat_list_black_goods_grey_left)
                                .bitmapTransform(new CenterCrop(Glide.get(activity).getBitmapPool()), new MaskGlideTransform(activity, R.drawable.chat_list_black_goods_left)).into(operateCardHolder.imageView);
                    } else {
                        Glide.with(activity).load(BaseUtils.transformImageUrl(operateCard.getImgUrl(), 220f, 118f)).placeholder(R.drawable.chat_list_black_goods_gray_right)
                                .bitmapTransform(new CenterCrop(Glide.get(activity).getBitmapPool()), new MaskGlideTransform(activity, R.drawable.chat_list_black_goods_right))
                                .into(operateCardHolder.imageView);
                    }
                } else {
                    // Clearing first keeps an image load started for an earlier message on this
                    // recycled view from covering the placeholder.
                    Glide.clear(operateCardHolder.imageView);
                    operateCardHolder.imageView.setImageResource(isFromOthers(current)
                            ? R.drawable.chat_list_black_goods_grey_left : R.drawable.chat_list_black_goods_gray_right);
                }
                break;
            // Generic card rows: cardType picks both the placeholder icon and the type label. A
            // cardType 0 card with aid 26 never reaches here, because computeViewType sends it to
            // the goods layout.
            case 12: // card，通过cardType区分显示的类型
            case 26:
                if (convertView == null) {
                    if (isFromOthers(current)) {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_left_news, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_right_news, null);
                    }

                    CardHolder viewHolderNews = new CardHolder();
                    bindBaseViews(viewHolderNews, convertView, current.content.tempID);
                    viewHolderNews.imageView = (ImageView) convertView
                            .findViewById(R.id.ivImage);
                    viewHolderNews.titleText = (TextView) convertView
                            .findViewById(R.id.tvText);
                    viewHolderNews.typeText = (TextView) convertView
                            .findViewById(R.id.tv);
                    viewHolderNews.contentBody = convertView.findViewById(R.id.layoutContentBody);
                    convertView.setTag(viewHolderNews);
                    holder = viewHolderNews;
                } else {
                    CardHolder viewHolderNews = (CardHolder) convertView
                            .getTag();
                    holder = viewHolderNews;
                }
                CommonCard commonCard = current.content.body.cardString;
                CardHolder viewHolderNews = (CardHolder) holder;
                viewHolderNews.contentBody.setTag(current);
                if (activity instanceof ChatActivity) {
                    viewHolderNews.contentBody.setOnClickListener(activity);
                    viewHolderNews.contentBody.setOnLongClickListener((ChatActivity) activity);
                }

                // Empty card images are normalised to an empty string on the bean before the URL
                // is built.
                if (TextUtils.isEmpty(commonCard.getCardImage())) {
                    commonCard.setCardImage("");

                }
                int define_width = activity.getResources().getDimensionPixelSize(
                        R.dimen.avatar_size_normal);
                // The placeholder is a video icon for cardType 3, a club icon for 31, and a photo
                // icon for anything else.
                int defult_icon;
                if (commonCard.getCardType() == 3) {
                    defult_icon = R.drawable.skin_list_icon_video;
                } else if (commonCard.getCardType() == 31) {
                    defult_icon = R.drawable.placeholder_club_icon;
                } else {
                    defult_icon = R.drawable.chat_menu_photo_pressed;
                }
                Glide.with(activity).load(BaseUtils
                        .transformImageUrlWithSize(commonCard.getCardImage(), define_width, define_width)).placeholder(activity.getResources().getDrawable(defult_icon)).
                        bitmapTransform(new CircleCrop(activity)).into(viewHolderNews.imageView);

                viewHolderNews.titleText.setText(commonCard.getCardTitle());

                // The label starts as a notice to upgrade and stays that way for any aid or
                // cardType that is not mapped below.
                String type = "你的版本过低，请升级版本";
                // For cardType 0 the label comes from the aid in the click JSON: 2 and 36 share
                // one label, while 37, 38, 39 and 41 each have their own. Invalid JSON is logged
                // and the default label kept.
                if (commonCard.getCardType() == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(
                                commonCard.getCardClick());
                        switch (jsonObject.optInt("aid")) {
                            case 2:
                                type = "链接";
                                break;
                            case 36:
                                type = "链接";
                                break;
                            case 37:
                                type = "资讯";
                                break;
                            case 38:
                                type = "民宿";
                                break;
                            case 39:
                                type = "配套";
                                break;
                            case 41:
                                type = "视频直播";
                                break;
                            default:
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Other card types map to string resources or a fixed label; 4 and 9 share the
                    // event name.
                    switch (commonCard.getCardType()) {
                        case 4:
                        case 9:
                            type = activity.getString(R.string.company_event_name);
                            break;
                        case 10:
                            type = activity.getString(R.string.company_meet_name);
                            break;
                        case 11:
                            type = activity.getString(R.string.company_note_name);
                            break;
                        case 31:
                            type = "圈子";
                            break;
                        default:
                            break;
                    }
                }
                viewHolderNews.typeText.setText(type);
                break;

            // Goods-card rows are reached only from a type-12 card with cardType 0 and aid 26.
            // They show the title, the description and extra goods data from the click action.
            case 13: // 商品卡片

            case 27:
                if (convertView == null) {
                    if (isFromOthers(current)) {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_left_card_goods, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_right_card_goods, null);
                    }

                    VideoHolder videoHolder = new VideoHolder();
                    bindBaseViews(videoHolder, convertView, current.content.tempID);
                    videoHolder.imageView = (ImageView) convertView
                            .findViewById(R.id.ivImage);

                    videoHolder.goodsNameText = (TextView) convertView
                            .findViewById(R.id.tvGoodsName);
                    videoHolder.goodsPriceText = (TextView) convertView
                            .findViewById(R.id.tvGoodsPrice);
                    videoHolder.goodsRealPriceText = (TextView) convertView
                            .findViewById(R.id.tvGoodsRealPrice);

                    videoHolder.recommendText = (TextView) convertView
                            .findViewById(R.id.tvGoodsRecommend);

                    videoHolder.likeListLayout = (FrameLayout) convertView
                            .findViewById(R.id.llLikeList);
                    videoHolder.likeNumberText = (TextView) convertView.findViewById(R.id.tvLikeNumber);
                    videoHolder.recommendDivider = convertView.findViewById(R.id.viewGoodsRecommendDivider);
                    videoHolder.contentBody = convertView.findViewById(R.id.layoutContentBody);
                    convertView.setTag(videoHolder);
                    holder = videoHolder;
                } else {
                    VideoHolder videoHolder = (VideoHolder) convertView.getTag();
                    holder = videoHolder;
                }
                CommonCard operateCardGood = current.content.body.cardString;
                VideoHolder videoHolder = (VideoHolder) holder;
                videoHolder.contentBody.setTag(current);
                if (activity instanceof ChatActivity) {
                    videoHolder.contentBody.setOnClickListener(activity);
                    videoHolder.contentBody.setOnLongClickListener((ChatActivity) activity);
                }
                if (isFromOthers(current)) {
                    Glide.with(activity).load(BaseUtils.transformImageUrl(operateCardGood.getCardImage(), 220f, 237f)).placeholder(R.drawable.chat_list_black_goods_grey_left)
                            .bitmapTransform(new CenterCrop(Glide.get(activity).getBitmapPool()), new MaskGlideTransform(activity, R.drawable.chat_list_black_goods_left)).into(videoHolder.imageView);
                } else {
                    Glide.with(activity).load(BaseUtils.transformImageUrl(operateCardGood.getCardImage(), 220f, 237f)).placeholder(R.drawable.chat_list_black_goods_gray_right)
                            .bitmapTransform(new CenterCrop(Glide.get(activity).getBitmapPool()), new MaskGlideTransform(activity, R.drawable.chat_list_black_goods_right)).
                            into(videoHolder.imageView);
                }
                videoHolder.goodsNameText.setText(operateCardGood.getCardTitle());
                // The card description fills the price view, while the struck-through original
                // price comes from the action's JSON below.
                videoHolder.goodsPriceText.setText(operateCardGood.getCardDescr());
                // Extra goods fields (original price, recommendation, likes) are read from the
                // JSON in the click action's p field. On a parse failure these fields are cleared.
                try {
                    OperateAction operateAction = JsonUtils.gson.fromJson(operateCardGood.getCardClick(), OperateAction.class);
                    JSONObject jsonObject = new JSONObject(operateAction.getP());
                    if (jsonObject != null) {
                        if (!TextUtils.isEmpty(jsonObject.optString("goodsPrice"))) {
                            videoHolder.goodsRealPriceText.setText("¥ " + jsonObject.optString("goodsPrice"));
                            // setFlags replaces all paint flags, so strike-through is combined
                            // with the dither and anti-alias flags to keep those on.
                            videoHolder.goodsRealPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
                        } else {
                            videoHolder.goodsRealPriceText.setText("");
                        }
                        if (!TextUtils.isEmpty(jsonObject.optString("goodsRecommend"))) {
                            videoHolder.recommendText.setVisibility(View.VISIBLE);
                            videoHolder.recommendDivider.setVisibility(View.VISIBLE);
                            // Html.fromHtml renders the bold prefix. The recommendation text is
                            // inserted into the HTML as it is, so any markup in it is rendered
                            // too.
                            videoHolder.recommendText.setText(Html.fromHtml("<b>推荐语：</b>" + jsonObject.optString("goodsRecommend")));

                        } else {
                            videoHolder.recommendText.setVisibility(View.GONE);
                            videoHolder.recommendDivider.setVisibility(View.GONE);
                        }
                        // optInt gives 0 when goodsLikeNumber is missing. The liker list goes
                        // through loadAvatars, which shows at most four avatars.
                        videoHolder.likeNumberText.setText("" + jsonObject.optInt("goodsLikeNumber"));
                        loadAvatars(videoHolder.likeListLayout, jsonObject.optJSONArray("goodsLikeUserList"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    videoHolder.goodsRealPriceText.setText("");
                    videoHolder.recommendText.setVisibility(View.GONE);
                    videoHolder.recommendDivider.setVisibility(View.GONE);
                    videoHolder.likeNumberText.setText("0");
                    videoHolder.likeListLayout.removeAllViews();
                }

                break;
            // Emoticon rows. A body whose emoticon is null may still hold raw JSON in
            // unknownTypeBody, and that JSON is parsed again here.
            case 14: // emoticon

            case 28:
                if (convertView == null) {
                    if (isFromOthers(current)) {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_left_emoticon, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chat_list_item_right_emoticon, null);
                    }
                    ImageHolder imageHolder = new ImageHolder();
                    bindBaseViews(imageHolder, convertView, current.content.tempID);
                    imageHolder.emoticonView = (ImageView) convertView
                            .findViewById(R.id.ivEmoticon);
                    convertView.setTag(imageHolder);
                    holder = imageHolder;
                } else {
                    ImageHolder imageHolder = (ImageHolder) convertView.getTag();
                    holder = imageHolder;
                }
                ImageHolder imageHolder = (ImageHolder) holder;
                imageHolder.emoticonView.setTag(current);

                if (activity instanceof ChatActivity) {
                    imageHolder.emoticonView.setOnClickListener(activity);
                    imageHolder.emoticonView.setOnLongClickListener((ChatActivity) activity);
                }
                if (current.content.body.emoticon == null) {
                    if (current.content.body.unknownTypeBody != null) {
                        // Escaped quotes are unescaped and then the first and last characters are
                        // dropped. For example, the quoted text "{\"a\":1}" becomes {"a":1} before
                        // Gson reads it.
                        String unknownBody = current.content.body.unknownTypeBody.replace("\\\"", "\"");
                        try {
                            unknownBody = unknownBody.substring(1, unknownBody.length() - 1);
                            // On success, the message's whole body is replaced by the parsed one
                            // and marked sent, uploaded and not failed, so later binds see a
                            // normal emoticon. Any failure is only logged.
                            current.content.body = JsonUtils.gson.fromJson(unknownBody, MessageBody.class);
                            current.content.body.isSendingSuccess = true;
                            current.content.body.isFileUploadSuccess = true;
                            current.content.body.isShowFailureIcon = false;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                if (current.content.body.emoticon != null) {
                    String path = EmoticonFileUtils.getEmoticonPath(activity, current.content.body.emoticon.getPkgid(), current.content.body.emoticon.getId(),
                            current.content.body.emoticon.getType());
                    // A local file path is preferred. Without one, the image URL is built from the
                    // package id, the emoticon id and the type.
                    if (TextUtils.isEmpty(path)) {
                        path = EmoticonFileUtils.buildImageUrl(current.content.body.emoticon.getPkgid(), current.content.body.emoticon.getId(),
                                current.content.body.emoticon.getType());
                    }
                    // Emoticon dimensions are scaled by density / 3 and rounded. A 240-wide
                    // emoticon is 240 px at density 3, and 240 * 2 / 3 + 0.5 = 160 px at density
                    // 2.
                    float px = density / 3;
                    ViewGroup.LayoutParams layoutParams = imageHolder.emoticonView.getLayoutParams();

                    layoutParams.width = (int) ((current.content.body.emoticon.getWidth()) * px + 0.5f);
                    layoutParams.height = (int) ((current.content.body.emoticon.getHeight()) * px + 0.5f);
                    imageHolder.emoticonView.setLayoutParams(layoutParams);
                    // The view is resized before loading, so the same width and height are passed
                    // on to the loader.
                    EmoticonFileUtils.loadImageUrl(path, imageHolder.emoticonView, layoutParams.width, layoutParams.height, current.content.body.emoticon.getType(), activity);
                } else {
                    // 表情解析失败时不做通用的消息处理
                    holder = null;
                }
                break;
        }
        // The shared step runs for every row type except the system tip, and it relies on holder
        // having been filled by bindBaseViews.
        if (getItemViewType(position) != 9) {
            // 通用的消息处理
            if (holder != null) {
                // Names and labels are filled only for others' messages in scope 2 or 3. In other
                // cases, nickNameView and senderLabelView keep whatever the layout or a previous
                // bind left.
                if (isFromOthers(current)
                        && (current.scope == 2 || current.scope == 3)) {
                    if (holder.nickNameView != null) {
                        holder.nickNameView.setVisibility(View.VISIBLE);
                        // A remark stored for the sender's role id under the current role replaces
                        // the sender's nick name when it is not empty.
                        String remark = RemarksHandler.getRemark(
                                AppApplication.getCurrentUserRole(activity.getInterestId()).getId(),
                                1,
                                current.content.sender.roleID + "");
                        if (TextUtils.isEmpty(remark)) {
                            holder.nickNameView
                                    .setText(current.content.sender.nick_name);
                        } else {
                            holder.nickNameView.setText(remark);
                        }
                    }
                    if (holder.senderLabelView != null) {
                        if (!TextUtils
                                .isEmpty(current.content.sender.label)) {
                            holder.senderLabelView
                                    .setVisibility(View.VISIBLE);
                            holder.senderLabelView
                                    .setText(current.content.sender.label);
                        } else {
                            holder.senderLabelView.setVisibility(View.GONE);
                            holder.senderLabelView.setText("");
                        }

                    }
                }
                // The avatar is loaded at the chat avatar size in both branches and
                // circle-cropped. The message in its tag is what the click handlers read.
                if (holder.avatarView != null) {
                    String avatar;
                    if (activity instanceof ChatActivity && current.content.tempID == ((ChatActivity)activity).getLastOtherTempId()){
                        avatar = BaseUtils.transformImageUrlWithSize(current.content.sender.avatar, activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_chat),
                                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_chat));
                    }
                    else {
                        avatar = BaseUtils.transformImageUrlWithSize(current.content.sender.avatar, activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_chat), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_chat));

                    }
                    Glide.with(activity).load(avatar).placeholder(R.drawable.placeholder_avatar128)
                            .bitmapTransform(new CircleCrop(activity)).into(holder.avatarView);

                    holder.avatarView.setTag(current);

                    if (activity instanceof ChatActivity) {
                        // In select mode avatar clicks are not wired.
                        if (!ChatListAdapter.selectMode) {
                            holder.avatarView.setOnClickListener(activity);
                        }
                        // Long-press on an avatar is wired only in scope 2 or 3, and only when the
                        // sender's role differs from the user's current role for this interest.
                        if ((current.scope == 2 || current.scope == 3)
                                && current.content.sender.roleID != (AppApplication
                                .getCurrentUserRole(activity.getInterestId()).getId()
                                )) {
                            holder.avatarView.setTag(current);
                            holder.avatarView.setOnLongClickListener((ChatActivity) activity);
                        }
                    }
                }
                // isShowSendTime is a Boolean here, so null means hidden. The time falls back to
                // the message date when body.time is 0.
                if (current.content.body.isShowSendTime != null
                        && current.content.body.isShowSendTime) {
                    long time = current.content.body.time != 0 ? current.content.body.time : current.date;
                    holder.sendTimeView.setVisibility(View.VISIBLE);
                    holder.sendTimeView.setText(DateUtil
                            .formatRelativeDayTime(time));
                } else {
                    holder.sendTimeView.setVisibility(View.GONE);
                }
                // Both status icons are hidden first, and at most one is shown again below. This
                // way a recycled row does not keep the previous message's status.
                holder.failureIconView.setVisibility(View.GONE);
                holder.successIcon.setVisibility(View.GONE);
                holder.successIcon.setTag("progress" + current.content.tempID);
                // Only unconfirmed messages show a status. A set failure flag shows the clickable
                // failure icon; otherwise the pending icon shows, except for types 2 and 4, whose
                // own progress views already show the upload.
                if (current.content.body.isSendingSuccess == null
                        || !current.content.body.isSendingSuccess) {
                    if (current.content.body.isShowFailureIcon != null
                            && current.content.body.isShowFailureIcon) {
                        holder.failureIconView.setVisibility(View.VISIBLE);
                        if (activity instanceof ChatActivity) {
                            (holder.failureIconView).setTag(current);
                            holder.failureIconView.setOnClickListener(activity);
                        }
                    } else {
                        if (!(current.content.body.type == 2 || current.content.body.type == 4)) {
                            holder.successIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // The check box is handled only when the layout has one. In select mode, the row
            // stores its checked flag (1 or 0) under the R.color.red key and the message under
            // R.color.black, and onTouch reads both back.
            if (holder != null && holder.checkView != null) {
                if (selectMode) {
                    holder.checkView.setVisibility(View.VISIBLE);
                    if (current.content.body.isChecked != null
                            && current.content.body.isChecked) {
                        convertView.setTag(R.color.red, 1);
                        ((ImageView) convertView.findViewById(R.id.ivCheck))
                                .setImageResource(R.drawable.check_box_checked);
                    } else {
                        // A null isChecked is written back as false, so the message holds a
                        // definite state.
                        current.content.body.isChecked = false;
                        ((ImageView) convertView.findViewById(R.id.ivCheck))
                                .setImageResource(R.drawable.check_box_unchecked);
                        convertView.setTag(R.color.red, 0);
                    }

                    convertView.setTag(R.color.black, current);
                    // In select mode the row gets this adapter as its touch listener. Outside
                    // select mode, the listener is removed so that normal row handling applies.
                    convertView.setOnTouchListener(this);
                } else {
                    holder.checkView.setVisibility(View.GONE);
                    convertView.setOnTouchListener(null);
                }
            }
        }
        return convertView;
    }

    /**
     * Toggles the checked state on ACTION_UP using the tags that getView set, swaps the check
     * image and moves checkedCount by one. It returns true for every event it receives.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP

                ) {
            // 切换当前条目的选中状态
            int isChecked = (int) v.getTag(R.color.red);
            // The R.color.red tag cast above is always set by getView before getView installs this
            // listener, so unboxing it does not meet a missing value.
            MessageObj messageObj = (MessageObj) v.getTag(R.color.black);

            // A stored 1 means checked: it is flipped to 0, the message is unchecked and the count
            // goes down. Any other value flips to checked and the count goes up.
            if (isChecked == 1) {
                v.setTag(R.color.red, 0);
                messageObj.content.body.isChecked = false;
                checkedCount--;
                ((ImageView) v.findViewById(R.id.ivCheck))
                        .setImageResource(R.drawable.check_box_unchecked);
            } else {
                v.setTag(R.color.red, 1);
                messageObj.content.body.isChecked = true;
                checkedCount++;
                ((ImageView) v.findViewById(R.id.ivCheck))
                        .setImageResource(R.drawable.check_box_checked);
            }
            v.setTag(R.color.black, messageObj);
        }
        return true;
    }
}
