/*
 * Runs a chat screen. onCreate resolves the channel from the launch intent (stored conversation,
 * contact, new group or club), builds the input bar, menus and list, and registers ChatService
 * listeners that onDestroy removes. An outgoing body is stamped by fillMessage with a time-based
 * tempID and the sender role, then added, shown and saved by appendMessage. A local media file is
 * uploaded first, and a clone of the message is queued in PendingMessageQueue. handleSendResult
 * applies the server reply to the row with the same tempID. Club chats keep a notice and a mute
 * state, read locally and refreshed by request, and onDestroy saves the draft.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.MapShowActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.Emoticon;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.bean.News;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.chat.callback.ConversationListener;
import com.zenvolio.app.chat.callback.ConversationListenerRegistry;
import com.zenvolio.app.chat.callback.LocalMessageListener;
import com.zenvolio.app.chat.callback.MessageSentListener;
import com.zenvolio.app.chat.callback.ProtocolMessageListener;
import com.zenvolio.app.chat.callback.StringFilter;
import com.zenvolio.app.util.AudioRecorder;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.CallbackRegistry;
import com.zenvolio.app.util.CardActionHandler;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.OperateActionRouter;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.database.bean.ClubForbidden;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ClubForbiddenHandler;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.zenvolio.app.module.base.chat.adapter.ChatListAdapter;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.module.base.chat.bean.MessageContent;
import com.zenvolio.app.module.base.chat.bean.MessageGroupCreateResult;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.chat.bean.MessageSender;
import com.zenvolio.app.module.base.chat.bean.MsgQueueObj;
import com.zenvolio.app.module.base.chat.queue.PendingMessageQueue;
import com.zenvolio.app.module.base.chat.service.ChatService;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.module.base.chat.util.ChatIdUtils;
import com.zenvolio.app.module.base.circle.activity.CircleBulletinDetailActivity;
import com.zenvolio.app.module.base.circle.activity.CircleInfoActivity;
import com.zenvolio.app.module.base.circle.bean.CircleNotice;
import com.zenvolio.app.module.base.collect.activity.FavoriteActivity;
import com.zenvolio.app.module.base.collect.bean.CollectBean;
import com.zenvolio.app.module.base.feed.activity.FeedDetailActivity;
import com.zenvolio.app.module.base.image.compress.BitmapCompressUtils;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.base.video.thumbnail.VideoThumbnails;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.CollectAddParam;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.circle.Club;
import com.zenvolio.app.network.restful.api.request.circle.ClubsNoticeGetParam;
import com.zenvolio.app.network.restful.api.request.circle.SilenceGetParam;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app.network.transfer.FileDownloader;
import com.zenvolio.app.network.transfer.RequestTagManager;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.view.common.VoiceImageView;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.bean.EmoticonBean;
import com.zenvolio.emojilibrary.emojis.Emojicon;
import com.zenvolio.emojilibrary.fragment.EmoticonClickListener;
import com.zenvolio.emojilibrary.fragment.EmojiconBackspaceListener;
import com.zenvolio.emojilibrary.fragment.EmojiconGridListener;
import com.zenvolio.emojilibrary.fragment.EmojiconsFragment;
import com.zenvolio.emojilibrary.view.EmojiconEditText;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天类
 */
public class ChatActivity extends TopBarActivity implements View.OnLongClickListener, View.OnTouchListener,
		EmojiconGridListener, EmoticonClickListener, EmojiconBackspaceListener {

	/**
	 * 与自己的聊天channel
	 */
	private boolean isSelfChat;

	/**
	 * Message rows on screen; a loading header view is added in initViews before the adapter is
	 * set.
	 */
	ListView listView;
	/**
	 * Rows in display order, oldest first; the last element is read by isTimeGap and appendMessage
	 * to derive time tips and placeholder ids. Every change made here is followed by
	 * notifyDataSetChanged or refreshList.
	 */
	List<MessageObj> messages = new ArrayList<>();
	/**
	 * Built over messages in initViews and read by appendMessage, which skips its notify while
	 * this is still null.
	 */
	ChatListAdapter chatAdapter;

	/**
	 * Text input; its content becomes the draft in onDestroy and the text sent by send_iv.
	 */
	EmojiconEditText inputEdit;
	TextView sendButton;
	/**
	 * Hold-to-talk button; onTouch drives recording from its touch events, and applyForbidden also
	 * uses it as a label for the mute text.
	 */
	Button voiceButton;
	private ImageButton recordImage;
	TextView recordHintView;
	ImageView moreButton, expressButton;
	LinearLayout morePanel;
	View emojiPanel;
	private ImageView voiceToggleIcon;

	/**
	 * 录音状态
	 */
	static int voiceState = 0;
	/**
	 * 取消发送标志和录音时间
	 */
	boolean cancelSendFlag = false, cancelRecord;
	/**
	 * Static, so it is shared by every instance; read on release in onTouch, where values below 1
	 * count as too short and others are rounded to whole seconds for voiceLength.
	 */
	static float recordSeconds = 0;
	/**
	 * Millisecond timestamp taken at press; the recorder writes to voiceDir plus this name and the
	 * sent voice body points at the same path.
	 */
	String recordFileName; // 录音文件名
	/**
	 * A new recorder is created on each press that starts a recording; release calls stop on it.
	 */
	AudioRecorder recorder;

	/**
	 * At most one player exists; it is released before a new one is made, when another voice row
	 * is tapped, and in onDestroy.
	 */
	private MediaPlayer mediaPlayer;

	/**
	 * Also receives posts from handleSendResult (saving, removal and not-friend notices) besides
	 * recording updates.
	 */
	Handler uiHandler = new VoiceRecordHandler(this);

	/**
	 * Used to post adapter refreshes and delayed scroll-to-bottom runnables.
	 */
	Handler mainHandler = new ChatMessageHandler(this);

	/**
	 * Re-created on each press by showRecordDialog and dismissed on release.
	 */
	Dialog recordDialog;
	/**
	 * Static loudness value read by updateRecordAnim to pick an animation frame; reset to 0 when a
	 * recording ends.
	 */
	static double micVolume = 0;

	View deleteBar;
	/**
	 * Lives in the list header inflated in initViews, so setLoading must not be called before
	 * initViews.
	 */
	ProgressBar loadingBar;

	/**
	 * Other party's user id, taken from the contact or parsed from the P2P channel id; passed to
	 * the chat settings screen.
	 */
	private long targetUserId;

	/**
	 * Other party's role id; when it equals the current avatar id the chat counts as a self chat.
	 */
	private long targetRoleId;

	/**
	 * Written into conversation rows created by appendMessage and onDestroy.
	 */
	private String avatarUrl;

	/**
	 * Value of the "from" extra; the switch in onCreate uses it to choose where the channel comes
	 * from.
	 */
	int fromType;
	/**
	 * 联系人昵称
	 */
	String chatName;
	/**
	 * 备注名
	 */
	private String title;
	/**
	 * Set only when fromType is 3; its channel_name also forms the first system line.
	 */
	private MessageGroupCreateResult groupCreateResult;
	boolean isGroupCreate;
	/**
	 * 是否以其他角色身份进入的聊天
	 */
	boolean isClubChat;

	/**
	 * 底部工具栏
	 */
	public View bottomBar;

	/**
	 * Set when the new-messages bar requests a page through loadNewerMsgs.
	 */
	boolean loadingNewMsgs;

	/**
	 * 聊天类型
	 */
	int chatType;

	/**
	 * Set whenever onActivityResult sends or inserts something; onResume clears it and
	 * smooth-scrolls to the bottom.
	 */
	private boolean pendingRefresh;
	/**
	 * 社区信息
	 */
	Club club;
	/**
	 * 是否是社区聊天
	 */
	private boolean isClubMode;
	/**
	 * 社区公告
	 */
	View clubNoticeView;
	/**
	 * 社区通知未读红点
	 */
	View noticeDotView;

	/**
	 * Notice views inside clubNoticeView, filled by showNotice.
	 */
	private ImageView noticeImageView;
	private TextView noticeTextView;

	/**
	 * 请切换到其他世界提示
	 */
	View otherWorldMentionView;

	/**
	 * 会话ID
	 */
	String channelId;
	/**
	 * 会话实体
	 */
	MessageConversation conversation;
	/**
	 * 未读消息总数
	 */
	int unreadCount;

	/**
	 * appendMessage auto-scrolls for other people's messages only while this stays below 10; own
	 * messages always scroll.
	 */
	int unseenCount;

	boolean autoScroll = true;

	/**
	 * 每条图片消息的尺寸, 格式为 宽x高
	 */
	Map<Long, String> imageSizes = new HashMap<>();

	/**
	 * True between onResume and onPause.
	 */
	boolean isResumed;

	/**
	 * tempID of the newest row from someone else that is not type 9; -1 until findLastOtherMsg
	 * finds one.
	 */
	long lastOtherTempId = -1;

	/**
	 * Id given to type 9 rows in appendMessage instead of the previous row's id.
	 */
	long latestMsgId;
	/**
	 * 禁言定时器
	 */
	CountDownTimer forbidTimer;

	/**
	 * 消息观察者
	 */
	List<ConversationListener> listeners = new ArrayList<>();

	/**
	 * 当前@的名字和id
	 */
	private Map<String, Long> atUserIds = new HashMap<>();
	/**
	 * atNames and atUserIds use names with a trailing space as keys, matching the text inserted
	 * into the input; atList collects the ids sent with a message. sendMsgQueue clears all three
	 * after a send with mentions.
	 */
	private List<String> atNames = new ArrayList<>();
	private List<Long> atList = new ArrayList<>();
	/**
	 * 未读@信息的ID
	 */
	List<Long> atMsgIds = new ArrayList<>();
	/**
	 * List positions of messages that mention the user; the @ bar jumps to the first one and
	 * removes it, so they are used front to back.
	 */
	List<Integer> atPositions = new ArrayList<>();
	private ImageView atAvatarView;
	private View atMeBar;

	/**
	 * Shown by initViews when there is no unread mention and unreadCount is above 10.
	 */
	View newMsgBar;

	/**
	 * Registered with ChatService.setChatCallback in onCreate and cleared in onDestroy.
	 */
	private ProtocolMessageListener chatListener = new ChatMessageListener(this);

	/**
	 * Posts the notify to mainHandler rather than calling the adapter directly, so the refresh
	 * runs on that handler's thread whatever thread the caller is on.
	 */
	final void refreshList() {
		mainHandler.post(new NotifyAdapterRunnable(this));
	}

	/**
	 * Kept from getIntent in onCreate; the extras it carries drive the whole setup.
	 */
	Intent launchIntent;

	private LocalBroadcastManager localBroadcastManager;

	/**
	 * Called from onDestroy: any row not confirmed sent is marked as a failure in the database.
	 * The skipped cases are rows with isSendingSuccess true, and image (type 2) or voice (type 3)
	 * rows whose upload has not yet succeeded and that are under ten minutes old. A type 2 row
	 * sent eight minutes ago whose upload has not finished is left alone; the same row at twelve
	 * minutes is marked failed. Rows whose isSendingSuccess is null fall through as well.
	 */
	private void cleanupSentMessages() {
		for (MessageObj msg : messages) {
			if (msg.content.body.isSendingSuccess != null && msg.content.body.isSendingSuccess
					|| msg.content.body.type == 2
					&& (msg.content.body.isFileUploadSuccess == null || !msg.content.body.isFileUploadSuccess)
					&& !isOverTenMinutes(msg.date)
					|| msg.content.body.type == 3
					&& (msg.content.body.isFileUploadSuccess == null || !msg.content.body.isFileUploadSuccess)
					&& !isOverTenMinutes(msg.date)) {
				continue;
			}
			MessageHandler.updateMessageSendFailure(msg.content.tempID);
		}
	}

	/**
	 * 设置右侧社区icon
	 */
	private void updateActionIcons() {
		// With isClubChat only the notice icon is shown, in the first right slot; otherwise
		// settings takes that slot and the notice moves to the second. noticeDotView is pointed at
		// the dot over whichever slot holds the notice, so later code can show or hide it without
		// knowing the layout.
		if (isClubChat) {
			setRightIconResource(R.drawable.circle_chat_notice_show);
			noticeDotView = findViewById(R.id.rightIconRightTopDot);
		} else {
			noticeDotView = findViewById(R.id.rightIcon2RightTopDot);
			setRightIconResource(R.drawable.circle_chat_setting);
			setRightIcon2Resource(R.drawable.circle_chat_notice_show);
		}
	}

	/**
	 * Builds the preference key for the cached notice, one per role and club. With a role id of 7
	 * and a club id of 42 the key is "club_noitce_7_42". The role comes from the conversation when
	 * the chat was entered under another role. club must be set, so this is only for club mode.
	 */
	final String getNoticeKey() {
		long roleId = isClubChat && conversation != null ? conversation
				.getRoleId() : AppApplication.getCurrentUserRole(userId)
				.getId();
		return "club_noitce_" + roleId + "_" + club.getId();
	}

	/**
	 * Returns null when nothing is cached or the stored string is empty; otherwise it parses the
	 * cached JSON.
	 */
	private CircleNotice loadLocalNotice() {
		String noticeString = PreferenceUtil.getString(getNoticeKey(), null);
		CircleNotice notice = null;
		if (!TextUtils.isEmpty(noticeString)) {
			notice = JsonUtils.gson.fromJson(noticeString, CircleNotice.class);
		}
		return notice;
	}

	/**
	 * 读取本地公告,并向服务器请求更新
	 */
	private CircleNotice loadNoticeAndFetch() {
		// Returns the cached notice at once and does not wait for the request. The request carries
		// the cached noticeTime, or 0 when nothing is cached, and its result is handled by
		// NoticeResponseListener and NoticeErrorListener.
		CircleNotice notice = loadLocalNotice();
		long noticeTime = 0;
		if (notice != null) {
			noticeTime = notice.getNoticeTime();
		}

		ClubsNoticeGetParam param = new ClubsNoticeGetParam(
				AppApplication.getAccessToken());
		param.setApiCid(club.getId());
		param.setApiNoticeTime(noticeTime);
		sendRequest(new ApiRequest(param,
				new NoticeResponseListener(this, this),
				new NoticeErrorListener(this, this)), false);
		return notice;
	}

	/**
	 * 设置底部上拉菜单
	 */
	private void setupMenu() {
		// Lays the menu items out in rows of four. Each row is a horizontal layout with a weight
		// sum of 4, so each item takes a quarter of the width. Club chats get photo, video,
		// location and search; other chats get photo, video, location, card and favorite.
		LinearLayout linearLayout = null;
		int[] menu = null;

		if (isClubChat) {
			menu = new int[] {R.id.tvChoosePhoto, R.id.tvVideo,
					R.id.tvLocation, R.id.tvSearchMsg};
		} else {
			menu = new int[] {R.id.tvChoosePhoto, R.id.tvVideo,
					R.id.tvLocation, R.id.tvCard, R.id.tvFavorite};
		}
		for (int i = 0; i < menu.length; i++) {
			// A new row starts at every fourth item. The padding check compares the child count
			// after adding with the number of rows needed, so only the last row gets a bottom
			// margin. With five items that is 5/4 + 1 = 2 rows, and the margin goes to row two;
			// with four items there is one row and it gets the margin.
			if (i % 4 == 0) {
				linearLayout = new LinearLayout(this);
				morePanel.addView(linearLayout, new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				linearLayout.setWeightSum(4);
				int side = getResources().getDimensionPixelSize(
						R.dimen.chat_menu_padding);
				int top = getResources().getDimensionPixelOffset(
						R.dimen.chat_menu_margin);
				int bottom = getResources().getDimensionPixelSize(
						R.dimen.chat_menu_padding);
				int count = morePanel.getChildCount();
				linearLayout.setPadding(side, top, bottom, count == menu.length
						/ 4 + (menu.length % 4 == 0 ? 0 : 1) ? getResources()
						.getDimensionPixelOffset(R.dimen.chat_menu_margin) : 0);

			}
			// Each item gets its menu id as its view id, so bindListeners can later find tvCard,
			// tvFavorite or tvSearchMsg by id; that only works because it checks the same
			// isClubChat condition used here.
			switch (menu[i]) {
			case R.id.tvLocation:
				addMenuItem(menu[i], R.string.position,
						R.drawable.chat_menu_location_selector, linearLayout);
				break;
			case R.id.tvChoosePhoto:
				addMenuItem(menu[i], R.string.photos,
						R.drawable.chat_menu_photo_selector, linearLayout);
				break;
			case R.id.tvCard:
				addMenuItem(menu[i], R.string.card,
						R.drawable.chat_menu_card_selector, linearLayout);
				break;
			case R.id.tvFavorite:
				addMenuItem(menu[i], R.string.my_collect,
						R.drawable.chat_menu_favorite_selector, linearLayout);
				break;
			case R.id.tvVideo:
				addMenuItem(menu[i], R.string.vidoe,
						R.drawable.chat_menu_video_selector, linearLayout);
				break;
			case R.id.tvSearchMsg:
				addMenuItem(menu[i], R.string.index_search,
						R.drawable.shopping_home_search, linearLayout);
				break;
			}
		}
	}

	/**
	 * Must run after onCreate has set conversation, unreadCount, atMsgIds, isClubChat and club,
	 * since it reads all of them. setupMenu has to run before bindListeners looks the menu items
	 * up by id.
	 */
	private void initViews() {
		showEmojiFragment(false);
		emojiPanel = findViewById(R.id.emojicons);

		// 上拉菜单
		morePanel = (LinearLayout) findViewById(R.id.more_view);
		setupMenu();

		sendButton = (TextView) findViewById(R.id.send_iv);
		moreButton = (ImageView) findViewById(R.id.btnMore);

		voiceToggleIcon = (ImageView) findViewById(R.id.ivVoiceOrKeyboard);
		// The progress bar lives in a header view rather than the main layout. It is added to the
		// list before setAdapter, as older platform versions require for header views.
		View view = layoutInflater.inflate(R.layout.layout_chat_progress, null);
		loadingBar = (ProgressBar) view.findViewById(R.id.message_progress);
		setLoading(false);
		deleteBar = findViewById(R.id.delete_v);
		atAvatarView = (ImageView) findViewById(R.id.ivAtAvatar);
		atMeBar = findViewById(R.id.llAtMe);

		newMsgBar = findViewById(R.id.llShowNewMsgs);
		clubNoticeView = findViewById(R.id.llClubNotice);
		noticeImageView = (ImageView) clubNoticeView
				.findViewById(R.id.ivNoticeImage);
		noticeTextView = (TextView) clubNoticeView
				.findViewById(R.id.tvNoticeText);
		ImageView atMeImage = (ImageView) atMeBar.findViewById(R.id.ivAtMeUp);
		atMeImage.setColorFilter(getResources().getColor(R.color.blue));
		ImageView unseenImage = (ImageView) newMsgBar
				.findViewById(R.id.ivNewMsgUp);
		unseenImage.setColorFilter(getResources().getColor(R.color.blue));

		TextView unseenText = (TextView) findViewById(R.id.tvShowNewMsgs);
		// An unread mention takes priority: the @ bar is shown and the new-messages bar keeps its
		// layout default. Otherwise, 25 unread messages would show "25条新消息", while 10 or fewer
		// hide the bar.
		if (atMsgIds.size() > 0) {
			atMeBar.setVisibility(View.VISIBLE);
		} else {
			atMeBar.setVisibility(View.GONE);
			if (unreadCount > 10) {
				unseenText.setText(unreadCount + "条新消息");
				newMsgBar.setVisibility(View.VISIBLE);
			}else{
				newMsgBar.setVisibility(View.GONE);
			}
		}

		bottomBar = findViewById(R.id.rl_bottom);
		inputEdit = (EmojiconEditText) findViewById(R.id.et_sendmessage);
		// Restores a saved draft with the cursor at the end, and shows the send button in place of
		// the more button because the input is no longer empty.
		if (conversation != null
				&& !TextUtils.isEmpty(conversation.getDraft())) {
			inputEdit.setText(conversation.getDraft());
			inputEdit.setSelection(inputEdit.getText().length());
			moreButton.setVisibility(View.GONE);
			sendButton.setVisibility(View.VISIBLE);
		}

		expressButton = (ImageView) findViewById(R.id.ivExpress);
		voiceButton = (Button) findViewById(R.id.btn_yuyin);
		listView = (ListView) findViewById(R.id.listView);
		listView.addHeaderView(view);
		chatAdapter = new ChatListAdapter(this, messages);
		listView.setAdapter(chatAdapter);
		listView.setOnScrollListener(scrollListener);

		listView.setOnTouchListener(new ChatTouchListener(this));
		// Both calls return early outside club mode; they come last because they touch the views
		// found above.
		loadForbidden(true);
		checkNotice();
	}

	/**
	 * 检查是否显示公告详情
	 */
	private void checkNotice() {
		// Does nothing outside club mode or when the conversation has existInChannelStatus 1. A
		// cached notice marked unread lights the dot. A notice marked for auto-show is opened
		// once, with the flag saved as false before showing it, so it does not open again on the
		// next visit.
		if (!isClubMode
				|| (conversation != null && conversation
						.getExistInChannelStatus() == 1)) {
			return;
		}
		CircleNotice notice = loadNoticeAndFetch();
		if (notice != null) {
			if (notice.isUnRead()) {
				noticeDotView.setVisibility(View.VISIBLE);
			}
			if (notice.isAutoShow()) {
				notice.setIsAutoShow(false);
				PreferenceUtil.putString(getNoticeKey(),
						JsonUtils.toJson(notice));
				showNotice(notice);
			}
		}
	}

	/**
	 * Every click goes to onClick in this activity and the voice button's touches go to onTouch;
	 * the menu items found here must already exist from setupMenu.
	 */
	private void bindListeners() {
		clubNoticeView.setOnClickListener(this);
		inputEdit.setOnClickListener(this);
		inputEdit.addTextChangedListener(new MentionTextWatcher(this));
		sendButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		expressButton.setOnClickListener(this);
		voiceToggleIcon.setOnClickListener(this);
		voiceButton.setOnTouchListener(this);

		atMeBar.setOnClickListener(this);
		newMsgBar.setOnClickListener(this);

		findViewById(R.id.delete_btn).setOnClickListener(this);
		findViewById(R.id.tvChoosePhoto).setOnClickListener(this);
		findViewById(R.id.tvVideo).setOnClickListener(this);
		findViewById(R.id.tvLocation).setOnClickListener(this);
		if (!isClubChat) {
			findViewById(R.id.tvCard).setOnClickListener(this);
			findViewById(R.id.tvFavorite).setOnClickListener(this);
		} else {
			findViewById(R.id.tvSearchMsg).setOnClickListener(this);
		}
	}

	/**
	 * Sends a local broadcast with this channel id and sets RESULT_OK. It is called from
	 * onBackPressed and onLeftClick, but only when select mode is off.
	 */
	private void sendUnreadBroadcast() {
		Intent intent = new Intent("com.zenvolio.app.fragment.ConversationListFragment.MSG_UNREAD_COUNT_ACTION");
		intent.putExtra("channel_id", channelId);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		setResult(RESULT_OK);
	}

	/**
	 * 切换社区公告的显示,显示时清除未读红点
	 */
	private void toggleClubNotice() {
		// Opening clears the dot, shows the cached notice at once and saves it as read and not
		// auto-show, while a request refreshes it. showNotice is called even with null, which
		// shows the "暂无公告" placeholder.
		if (clubNoticeView.getVisibility() == View.GONE) {
			noticeDotView.setVisibility(View.GONE);
			clubNoticeView.setVisibility(View.VISIBLE);
			CircleNotice notice = loadNoticeAndFetch();
			if (notice != null) {
				notice.setIsUnRead(false);
				notice.setIsAutoShow(false);
				PreferenceUtil.putString(getNoticeKey(),
						JsonUtils.toJson(notice));
			}
			showNotice(notice);
		} else {
			clubNoticeView.setVisibility(View.GONE);

		}
	}

	/**
	 * 显示公告
	 */
	void showNotice(CircleNotice notice) {
		// The notice and the other-world mention are never left visible together: this hides the
		// mention, and showOtherWorldMention hides the notice. An image is shown only when the
		// notice has one, loaded at 56.67 dp square with a placeholder. The text is centred
		// vertically for a notice, or fully centred for the placeholder.
		clubNoticeView.setVisibility(View.VISIBLE);
		if (otherWorldMentionView != null) {
			otherWorldMentionView.setVisibility(View.GONE);
		}
		if (notice != null) {
			if (!TextUtils.isEmpty(notice.getNoticeImg())) {
				noticeImageView.setVisibility(View.VISIBLE);
				Glide.with(this)
						.load(BaseUtils.transformImageUrl(notice.getNoticeImg(), ScreenUtil.dpToPx(56.67F),
								ScreenUtil.dpToPx(56.67F)))
						.placeholder(R.drawable.placeholder_picture)
						.into(noticeImageView);
			} else {
				noticeImageView.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(notice.getAnnouncement())) {
				noticeTextView.setText(notice.getAnnouncement());
			} else {
				noticeTextView.setText("");
			}
			noticeTextView.setGravity(Gravity.CENTER_VERTICAL);
		} else {
			noticeImageView.setVisibility(View.GONE);
			noticeTextView.setGravity(Gravity.CENTER);
			noticeTextView.setText("暂无公告");
		}
	}

	/**
	 * recordImage and recordHintView are reassigned from the new dialog each time, so
	 * updateRecordAnim and the move handling in onTouch work on the current dialog.
	 */
	private void showRecordDialog() {
		recordDialog = new Dialog(this, R.style.ChatVoiceDialogStyle);
		recordDialog.requestWindowFeature(1); // Window.FEATURE_NO_TITLE
		recordDialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		recordDialog.setContentView(R.layout.layout_record_talk);
		recordDialog.setCanceledOnTouchOutside(false);

		recordImage = (ImageButton) recordDialog.findViewById(R.id.talk_log);
		recordHintView = (TextView) recordDialog.findViewById(R.id.record_tv);

		recordDialog.show();
	}

	/**
	 * Reuses the recording layout as a centred toast with the "too short" image and text.
	 */
	final void showShortToast() {
		Toast toast = new Toast(this);
		View view = layoutInflater.inflate(R.layout.layout_record_talk, null);
		ImageButton shortImg = (ImageButton) view.findViewById(R.id.talk_log);
		shortImg.setImageResource(R.drawable.chat_audio_recordpanel_time_short);
		TextView shortTv = (TextView) view.findViewById(R.id.record_tv);
		shortTv.setText(getString(R.string.time_short));
		toast.setView(view);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Starts VoiceRecordTimerTask through BaseUtils.executeAsyncTask; it is called right after
	 * recorder.start in onTouch.
	 */
	private void startRecord() {
		BaseUtils.executeAsyncTask(new VoiceRecordTimerTask(this));
	}

	/**
	 * Maps micVolume to one of six frames whose thresholds double from 800: below 800, 800 to
	 * 1599, 1600 to 3199 and so on up to 12800 and above. A volume of 2000 picks record_animate3.
	 * Frames are left alone while the hint shows the give-up text, so the cancel image set in
	 * onTouch stays on screen.
	 */
	final void updateRecordAnim() {
		if (!recordHintView.getText().toString()
				.equals(getString(R.string.give_up_cancel_send))) {
			if (micVolume < 800) {
				recordImage.setImageResource(R.drawable.record_animate);
			} else if (micVolume >= 800 && micVolume < 1600) {
				recordImage.setImageResource(R.drawable.record_animate2);
			} else if (micVolume >= 1600 && micVolume < 3200) {
				recordImage.setImageResource(R.drawable.record_animate3);
			} else if (micVolume >= 3200 && micVolume < 6400) {
				recordImage.setImageResource(R.drawable.record_animate4);
			} else if (micVolume >= 6400 && micVolume < 12800) {
				recordImage.setImageResource(R.drawable.record_animate5);
			} else if (micVolume >= 12800) {
				recordImage.setImageResource(R.drawable.record_animate6);
			}
		}
	}

	/**
	 * 取消选择模式
	 */
	private void cancelSelectMode() {
		// Leaves select mode and restores the bottom bar. The right-hand details are offered only
		// when the chat is not a club chat, a left channel (existInChannelStatus 1) or a self
		// chat; for chatType 2 all three are checked, other types check only self chat. The delete
		// branch of onClick repeats the same rules.
		ChatListAdapter.selectMode = false;
		chatAdapter.notifyDataSetChanged();
		bottomBar.setVisibility(View.VISIBLE);
		deleteBar.setVisibility(View.GONE);
		if (chatType == 2) {
			if (isClubChat
					|| conversation != null && conversation.getExistInChannelStatus() == 1
					|| isSelfChat) {
				updateBottomState(false);
			} else {
				setRightIconTag(1);
				updateBottomState(true);
			}
		} else {
			if (isSelfChat) {
				updateBottomState(false);
			} else {
				setRightIconTag(1);
				updateBottomState(true);
			}
		}
	}

	/**
	 * Looks up a remark name for scope 2 by the whole channel id, and for scope 3 by the third "_"
	 * part of it. For "CHANNEL_CLUB_42" that part is "42". Other scopes return null, and any
	 * exception is printed and also yields null.
	 */
	private static String queryLocalChannel(int scope, long roleId,
			String channelId) {
		String remark = null;
		try {
			if (scope == 2 || scope == 3) {
				remark = scope == 2 ? RemarksHandler
						.getRemark(roleId, 2, channelId) : RemarksHandler.getRemark(roleId,
						3, channelId.split("_")[2]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return remark;
	}

	/**
	 * Club channel ids take this form; club 42 gives "CHANNEL_CLUB_42", and onCreate reads the id
	 * back from after the last underscore.
	 */
	public static String clubChannelId(long cid) {
		return "CHANNEL_CLUB_" + cid;
	}

	/**
	 * id and rid belong to the other party and rid1 is the caller's role; the caller's user id is
	 * always the logged-in user.
	 */
	private static String p2pChannelFor(long id, long rid, long rid1) {
		return buildP2pChannelId(id, rid, AppApplication.getLoginUserId(), rid1);
	}

	/**
	 * Sorts the role pair and the user pair in ascending order independently, so both sides build
	 * the same id. For id 5, rid 30, otherId 9 and otherRid 12 the roles give "CHANNEL_P2P_12-30_"
	 * and the users give "5_9", making "CHANNEL_P2P_12-30_5_9". Equal values take the else branch,
	 * which gives the same text. onCreate splits this format on "_" and "-" to recover the other
	 * party.
	 */
	public static String buildP2pChannelId(long id, long rid, long otherId, long otherRid) {
		StringBuilder roleIdPart = new StringBuilder();
		if (otherRid > rid) {
			roleIdPart.append("CHANNEL_P2P_").append(rid).append("-")
					.append(otherRid).append("_");
		} else {
			roleIdPart.append("CHANNEL_P2P_").append(otherRid).append("-")
					.append(rid).append("_");
		}

		StringBuilder userIdPart = new StringBuilder();
		if (otherId > id) {
			userIdPart.append(id).append("_").append(otherId);
		} else {
			userIdPart.append(otherId).append("_").append(id);
		}
		roleIdPart.append(userIdPart);
		return roleIdPart.toString();
	}


	/**
	 * Each item has a layout weight of 1 in a row whose weight sum is 4; the drawable sits above
	 * the text.
	 */
	private void addMenuItem(int id, int text, int drawable,
			LinearLayout linearLayout) {
		TextView textView = (TextView) getLayoutInflater().inflate(
				R.layout.chat_list_item_menu, null);
		linearLayout.addView(textView, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		textView.setId(id);
		textView.setText(getString(text));
		textView.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
	}

	/**
	 * Saves into voiceDir under the current time; VoiceDownloadCallback gets the message and its
	 * list index. The download result is bound through bindXUtilsCallback.
	 */
	void downloadVoice(final int index, final MessageObj message) {
		bindXUtilsCallback(FileDownloader.download(
				message.content.body.voiceUrl,
				AppPaths.voiceDir + DateUtil.getNow(),
				new VoiceDownloadCallback(this, message, index)));

	}

	/**
	 * handleType is passed straight to VoicePlayDownloadCallback; an empty URL shows a "file no
	 * longer exists" toast and downloads nothing.
	 */
	private void playVoice(int handleType, MessageObj messageObj,
			VoiceImageView imageView) {
		String url = messageObj.content.body.voiceUrl;
		if (TextUtils.isEmpty(url)) {
			BaseUtils.showToastShort(getApplicationContext(), "文件已经不存在");
		} else {
			bindXUtilsCallback(FileDownloader.download(
					url,
					AppPaths.voiceDir + DateUtil.getNow(),
					new VoicePlayDownloadCallback(this, messageObj, handleType,
							imageView)));
		}
	}

	/**
	 * Splits long text into chunks of up to 1001 characters, sent one after another. The chunk
	 * count is the length divided by 1001, rounded up: 2500 characters give 3 chunks and 2002 give
	 * 2. The last chunk always runs to the end of the text. Because sending the first chunk with
	 * mentions clears atList, later chunks go without them.
	 */
	void sendLongText(String s, int type) {
		int section = 1000;
		int l = s.length() % (section + 1) == 0 ? s.length()
				/ (section + 1) : s.length() / (section + 1) + 1;
		int i = 0;
		int start = 0;
		while (i < l) {
			int end = start + section + 1;
			if (l - 1 == i) {
				end = s.length();
			} else {
				String text = s.substring(start, end);
				// 避免把末尾的表情代码截断
				int tail = text.length() - text.lastIndexOf("[");
				// With 1001 characters cut and the last "[" at index 998, tail is 3 and the cut
				// moves back to 998, so the code starts the next chunk. With no "[" in the chunk,
				// lastIndexOf returns -1, tail becomes 1002 and the cut stays.
				if (tail <= 4) {
					end = end - tail;
				}
			}
			MessageBody msgBody = new MessageBody();
			msgBody.text = s.substring(start, end);
			msgBody.type = type;
			if(atList.size()>0){
				sendBodyWithAt(msgBody, true);
			}else{
				sendBody(msgBody);
			}
			i++;
			start = end;
		}
	}

	/**
	 * Sends without mentions. onCreate uses it with type -1 for the group-created line, which has
	 * no send case in sendBodyWithAt, so it is only shown and saved locally.
	 */
	void sendTypedText(int type, String text) {
		MessageBody msgBody = new MessageBody();
		msgBody.type = type;
		msgBody.text = text;
		sendBody(msgBody);
	}

	/**
	 * The task is kept in pendingTask so onDestroy can cancel it if the screen closes first.
	 */
	void loadNewerMsgs(long sinceRid, long firstId, int limit) {
		setLoading(true);
		BaseUtils.executeAsyncTask(
				pendingTask = new LoadMessagesTask(this, sinceRid, firstId, limit));
	}

	private AsyncTask pendingTask;

	/**
	 * 更新消息状态
	 */
	void updateSendStatus(long tempId, long id, boolean isSuccess) {
		// Finds the first row with this tempID and sets its sent or failed flags; a success also
		// copies the server id. No row matching leaves the list unchanged.
		Iterator<MessageObj> iterator = messages.iterator();
		while (iterator.hasNext()) {
			MessageObj next = iterator.next();
			if (tempId == next.content.tempID) {
				if (isSuccess) {
					next.id = id;
					next.content.body.isSendingSuccess = true;
					next.content.body.isShowFailureIcon = false;
				} else {
					next.content.body.isSendingSuccess = false;
					next.content.body.isShowFailureIcon = true;
				}
				break;
			}
		}
	}

	/**
	 * Sticker messages are type 14 and are sent directly, with no upload.
	 */
	private void sendEmoticon(Emoticon emoticon) {
		MessageBody msgBody = new MessageBody();
		msgBody.type = 14;
		msgBody.emoticon = emoticon;
		sendBody(msgBody);
	}

	/**
	 * Either mute flag locks the bar: the input is cleared and hidden, the panels close, the
	 * keyboard goes away and the disabled voice button shows the mute text. A full mute shows
	 * fixed text and stops any countdown. A personal mute shows the remaining period and starts a
	 * countdown that ticks every 2000 ms. An old timer is always cancelled before a new one
	 * starts, so at most one runs.
	 */
	private void applyForbidden(ClubForbidden forbidden) {
		if (!forbidden.getIsSingleForbidden() && !forbidden.getIsAllForbidden()) {
			voiceButton.setEnabled(true);
			voiceToggleIcon.setEnabled(true);
			moreButton.setEnabled(true);
			expressButton.setEnabled(true);
			inputEdit.setVisibility(View.VISIBLE);
			inputEdit.requestFocus();
			voiceButton.setVisibility(View.GONE);
			voiceToggleIcon
					.setImageResource(R.drawable.ic_voice_selector);
		} else {
			inputEdit.setText("");
			voiceButton.setEnabled(false);
			voiceToggleIcon.setEnabled(false);
			moreButton.setEnabled(false);
			morePanel.setVisibility(View.GONE);
			expressButton.setEnabled(false);
			emojiPanel.setVisibility(View.GONE);
			BaseUtils.hideSoftInput(this);
			inputEdit.setVisibility(View.GONE);
			voiceButton.setVisibility(View.VISIBLE);
			voiceToggleIcon
					.setImageResource(R.drawable.ic_keyboard_selector);
			expressButton
					.setImageResource(R.drawable.ic_emotion_selector);
		}
		if (forbidden.getIsAllForbidden()) {
			if (forbidTimer != null) {
				forbidTimer.cancel();
				forbidTimer = null;
			}
			voiceButton.setText("全员禁言中");
		} else if (forbidden.getIsSingleForbidden()) {
			long period = forbidden.getForbiddenPeriod();
			voiceButton.setText(DateUtil.formatMuteRemaining(period));
			if (forbidTimer != null) {
				forbidTimer.cancel();
				forbidTimer = null;
			}
			forbidTimer = new ForbiddenCountDownTimer(this, period, 2000,
					forbidden);
			forbidTimer.start();
		}
	}

	/**
	 * 发送自定义body，不带@
	 */
	void sendBody(MessageBody body) {
		// Plain sends go through sendBodyWithAt with mentions off.
		sendBodyWithAt(body, false);
	}

	/**
	 * 发送已选择的联系人信息
	 */
	public static void sendToConversation(MessageBody body, MessageConversation conversation, UserRole roleChoose) {
		// Static, so it works without this screen's list: it forwards to another conversation as
		// the given role. The message is saved, the target's conversation row is created or
		// updated, every listener in the global registry is told, and a clone is queued. Nothing
		// is added to messages here.
		body.isShowFailureIcon = false;
		String channelId = conversation.getChannelId();
		MessageObj message = new MessageObj();
		fillMessage(message, body, channelId, conversation.getType(), roleChoose);
		// Whether the time tip shows is decided by MessageHandler for that channel and role, not
		// by isTimeGap, which only looks at this screen's list.
		if (MessageHandler.shouldShowTimeTip(message.content.body.time,
				channelId, roleChoose.getId())) {
			message.content.body.isShowSendTime = true;
		} else {
			message.content.body.isShowSendTime = false;
		}
		// The new message borrows the id of the latest stored message in that channel, if there is
		// one.
		LocalMessageObj messageObj = MessageHandler
				.getLatestLocalMessageObjByChannelId(message.myRoleId,
						channelId);
		if (messageObj != null) {
			message.id = messageObj.getId();
		}
		message.isUnRead = false;
		MessageHandler.saveMessage(message);
		MessageConversation mc = new MessageConversation();
		mc.setName(conversation.getName());
		mc.setAvatar(conversation.getAvatar());
		mc.setType(conversation.getType());
		mc.setChannelId(channelId);
		mc.setRoleId(roleChoose.getId());
		mc.setLatestMsgTime(message.date);
		mc.setLatestMsgDesc(ChatHelper.getDisplayText(message));
		mc.setIsNotify(true);
		mc.setLatestMsgType(message.content.body.type);
		mc.setLabel(message.content.sender.label);


		MessageConversation mConversation = ConversationHandler
				.getConversationByChannelId(mc.getRoleId(), mc.getChannelId());
		if (mConversation == null) {
			ConversationHandler.saveConversation(mc);
		} else {
			ConversationHandler.updateConversationLatestInfo(mc.getRoleId(),
					mc.getChannelId(), mc.getLatestMsgTime(),
					mc.getLatestMsgDesc(), message.content.body.type, 0, false,null,roleChoose.getId());
		}

		for (ConversationListener l : ConversationListenerRegistry.getInstance()
				.getListeners()) {
			l.onMessageReceived(message);
		}
		sendMsgToQueue(message);
	}

	/**
	 * 发送已选择的联系人信息
	 * 如果找不到对应会话，则先创建会话
	 */
	public static void sendToNewConversation(MessageBody body, String name,
                                      String img, long uid, long roleId,
                                      UserRole roleChoose) {
		// Like sendToConversation, but for a contact that may have no conversation yet: the P2P
		// channel id is built from the contact's ids and the chosen role, and the conversation
		// type is 1.
		body.isShowFailureIcon = false;

		String channelId = p2pChannelFor(uid, roleId, roleChoose.getId());

		MessageObj message = new MessageObj();
		fillMessage(message, body, channelId,
				1, roleChoose);
		if (MessageHandler.shouldShowTimeTip(message.content.body.time,
				channelId, roleChoose.getId())) {
			message.content.body.isShowSendTime = true;
		} else {
			message.content.body.isShowSendTime = false;
		}
		LocalMessageObj messageObj = MessageHandler
				.getLatestLocalMessageObjByChannelId(message.myRoleId,
						channelId);
		if (messageObj != null) {
			message.id = messageObj.getId();
		}
		message.isUnRead = false;
		MessageHandler.saveMessage(message);
		MessageConversation mc = new MessageConversation();
		mc.setName(name);
		mc.setAvatar(img);
		mc.setType(1);
		mc.setChannelId(channelId);
		mc.setRoleId(roleChoose.getId());
		mc.setLatestMsgTime(message.date);
		mc.setLatestMsgDesc(ChatHelper.getDisplayText(message));
		mc.setIsNotify(true);
		mc.setLatestMsgType(message.content.body.type);
		mc.setLabel(message.content.sender.label);

		MessageConversation mConversation = ConversationHandler
				.getConversationByChannelId(mc.getRoleId(), mc.getChannelId());
		if (mConversation == null) {
			ConversationHandler.saveConversation(mc);
		} else {
			ConversationHandler.updateConversationLatestInfo(mc.getRoleId(),
					mc.getChannelId(), mc.getLatestMsgTime(),
					mc.getLatestMsgDesc(),message.content.body.type,0, false,null,roleChoose.getId());
		}

		for (ConversationListener l : ConversationListenerRegistry.getInstance()
				.getListeners()) {
			l.onMessageReceived(message);
		}
		sendMsgToQueue(message);
	}

	/**
	 * Main send path. fillMessage builds the message as the role of the current interest, and club
	 * chats then switch the sender to the conversation's role. Image sizes are recorded, and
	 * appendMessage shows and saves the row before anything is sent. Local media is uploaded
	 * first, while URLs starting with http are sent as they are. Only types 1 and 10 pass withAt
	 * on; the others use sendMsg, which never attaches mentions.
	 */
	private void sendBodyWithAt(MessageBody body, boolean withAt) {
		body.isShowFailureIcon = false;
		int type = body.type;

		MessageObj message = new MessageObj();
		fillMessage(message, body, channelId, chatType, AppApplication.getCurrentUserRole(getInterestId()));
		if (isClubChat) {
			long myRoleId = conversation != null ? conversation.getRoleId()
					: AppApplication.getCurrentUserRole(userId).getId();
			message.myRoleId = myRoleId;
			UserRole role = AppApplication.getRoleById(myRoleId);
			if (role != null) {
				message.content.sender.roleID = myRoleId;
				message.content.sender.interestID = role.getInterestId();
				message.content.sender.interestName = role.getInterestName();
				message.content.sender.nick_name = role.getNickname();
				message.content.sender.avatar = role.getImgPath();
				message.content.sender.label = role.getLabel();
			}
		}
		// The size is stored before appendMessage so the adapter can read it through getImageSize
		// when drawing the new row. If ChatListAdapter cannot measure the image, both sides fall
		// back to 100 dp.
		if (!TextUtils.isEmpty(message.content.body.imageUrl)) {
			int[] pair = new int[2];
			int[] size = ChatListAdapter.getImageSize(this, message.content.body.imageUrl);
			if (size == null) {
				pair[0] = ScreenUtil.dpToPx(100);
				pair[1] = ScreenUtil.dpToPx(100);
			} else {
				pair[0] = size[0];
				pair[1] = size[1];
			}
			imageSizes.put(message.content.tempID, pair[0] + "x" + pair[1]);
		}
		appendMessage(message);
		// Types with no case, such as -1, stay local: they are appended and saved by appendMessage
		// but never queued.
		switch (type) {
		case 1:
			sendMsgQueue(message, withAt);
			break;

		case 10:
			sendMsgQueue(message, withAt);
			break;

		case 2:
			if (!message.content.body.imageUrl.startsWith("http"))
				uploadImageProgress(message);
			else
				sendMsg(message);
			break;
		case 3:
			if (!message.content.body.voiceUrl.startsWith("http"))
				uploadVoiceMsg(message);
			else
				sendMsg(message);
			break;

		case 4:
			if (!message.content.body.videoUrl.startsWith("http"))
				uploadVideoMsg(message);
			else
				sendMsg(message);
			break;
		case 5:
			sendMsg(message);
			break;
		case 6:
			sendMsg(message);
			break;
		case 7:
			sendMsg(message);
			break;
		case 8:
			sendMsg(message);
			break;
		case 12:
			sendMsg(message);
			break;
		case 14:
			sendMsg(message);
			break;
		}

	}

	/**
	 * The same current-time value is used as tempID, body.time and message.date. tempID is the key
	 * for the server reply, the progress views, the upload tags and imageSizes. For scope 2 or 3 a
	 * stored remark replaces the role's nickname.
	 */
	private static void fillMessage(MessageObj message, MessageBody body, String cid, int scope, UserRole role) {
		MessageContent content = new MessageContent();
		content.tempID = DateUtil.getNow();
		content.cid = cid;
		message.content = content;
		message.scope = scope;
		MessageSender sender = new MessageSender();
		sender.uid = AppApplication.getLoginUserId();
		sender.roleID = role.getId();
		sender.interestID = role.getInterestId();
		sender.interestName = role.getInterestName();
		sender.nick_name = role.getNickname();
		String remark = queryLocalChannel(message.scope, role.getId(), cid);
		if (!TextUtils.isEmpty(remark)) {
			sender.nick_name = remark;
		}
		sender.avatar = role.getImgPath();
		sender.label = role.getLabel();
		content.sender = sender;
		body.time = content.tempID;
		content.body = body;
		message.date = body.time;
		message.myRoleId = role.getId();
	}

	/**
	 * handle msg server response
	 */
	void handleSendResult(final MessageObj message, MetallicaMessage.Message msg) {
		// The queue entry is removed by tempID whatever the code. A 200 copies the server id and
		// date onto this message, sets the success flags, updates the matching row and posts
		// SaveMessageRunnable. Any other code marks the row failed and posts
		// PendingMessageRemover. 403 also closes all connections, 3007 goes through retryPrompt,
		// and 3009 posts NotFriendNotifier. The row in messages is matched through
		// updateSendStatus, because this message may be a clone.
		int code = msg.getBodyJson().optInt("code");
		PendingMessageQueue.getInstance().removeByTempId(message.content.tempID);
		if (code == 200) {
			message.id = msg.getBodyJson().optLong("id");
			message.date = msg.getBodyJson().optLong("date");
			message.content.body.isSendingSuccess = true;
			message.content.body.isFileUploadSuccess = true;
			message.content.body.isShowFailureIcon = false;
			// Video rows (type 4) with a registered progress listener are told the send finished
			// (onSuccess) or failed (onFailure). The listener is removed at the end of this method in
			// both cases.
			if (message.content.body.type == 4 && CallbackRegistry.getInstance().getListener(message.content.tempID) != null) {
				CallbackRegistry.getInstance().getListener(message.content.tempID).onSuccess();
			}
			updateSendStatus(message.content.tempID, message.id, true);
			refreshList();
			uiHandler.post(new SaveMessageRunnable(this, message));
		} else {
			updateSendStatus(message.content.tempID, message.id, false);
			refreshList();
			if (message.content.body.type == 4 && CallbackRegistry.getInstance().getListener(message.content.tempID) != null) {
				CallbackRegistry.getInstance().getListener(message.content.tempID).onFailure();
			}
			uiHandler.post(new PendingMessageRemover(this, message));
			switch (code) {
			case 403:
				BaseUtils.showToastShort(this, "token 失效, 发消息");
				BaseUtils.closeAllConnections();
				break;
			case 3005:
				BaseUtils.showToastShort(this, "频道不存在");
				break;
			case 3007:
				retryPrompt(message);
				break;
			case 3009:
				uiHandler.post(new NotFriendNotifier(this));
				break;
			}
		}
		CallbackRegistry.getInstance().removeListener(message.content.tempID);
	}


	/**
	 * Remote URLs are first mapped to a cached local path. With no cached path, or with a path
	 * whose file is missing, playVoice downloads and then plays. Otherwise the old player is
	 * released, a new one plays the file, and the row animates until
	 * VoicePlaybackCompletionListener runs. playingVoiceView is set first so a later tap can stop
	 * that animation. A failing prepare is only printed.
	 */
	void playVoiceMsg(MessageObj messageObj, VoiceImageView imageView) {
		try {
			String url = null;
			if (messageObj.content.body.voiceUrl.startsWith("http")) {
				url = ServerUrlLocalPathHandler
						.getLocalPathByServerUrl(messageObj.content.body.voiceUrl);
				if (TextUtils.isEmpty(url)) { // play and download
					playVoice(2, messageObj, imageView);
					return;
				}
			} else {
				url = messageObj.content.body.voiceUrl;
			}
			if (url != null) {
				playingVoiceView = imageView;
				File voice_file = new File(url);
				if (!voice_file.exists()) {
					playVoice(2, messageObj, imageView);
				} else {
					if (mediaPlayer != null) {
						mediaPlayer.release();
					}
					mediaPlayer = new MediaPlayer();
					mediaPlayer.setDataSource(voice_file.getAbsolutePath());
					mediaPlayer.prepare();
					mediaPlayer.start();
					if (null != imageView) {
						imageView.startAnimation();
					}
					mediaPlayer
							.setOnCompletionListener(new VoicePlaybackCompletionListener(
									this, imageView, messageObj));
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Uploads the compressed file as upload type 2 under a request id built from the current role;
	 * ImageUploadCallback gets both the message and the file path.
	 */
	void uploadImageFile(final MessageObj messageObj, String file) {
		int type = 2;

		OSSManager.upload(AppApplication.getLoginUserId(), type, file,
				BaseUtils.generateRequestId(AppApplication.getCurrentUserRole(
						userId).getId()), new ImageUploadCallback(this,
						messageObj, file));
	}

	/**
	 * Sends a clone that carries the remote video and thumbnail URLs, so the row object on screen
	 * keeps its own values.
	 */
	void sendVideoMsg(MessageObj messageObj, String videoUrl,
			String imageViewUrl) {
		MessageObj copy = cloneMessage(messageObj);
		copy.content.body.videoUrl = videoUrl;
		copy.content.body.videoImageUrl = imageViewUrl;
		sendMsg(copy);
	}

	/**
	 * The mention ids are attached before cloning, and the clone copies the body through JSON, so
	 * the queued copy keeps them even though atList is cleared straight after. The clone is turned
	 * into a JSONObject for the queue; if parsing fails, the exception is printed and the queue
	 * object carries null. SendResultHandler receives the reply together with the clone.
	 */
	private void sendMsgQueue(MessageObj message, boolean withAt) {
		if(withAt){
			message.content.body.atList = atList;
		}
		MessageObj msg = cloneMessage(message);
		if(withAt){
			atNames.clear();
			atList.clear();
			atUserIds.clear();
		}
		String json = JsonUtils.gson.toJson(msg);
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MsgQueueObj msgQueueObj = new MsgQueueObj();
		msgQueueObj.setMsgObj(jsonObject);
		msgQueueObj.setTempId(msg.content.tempID);
		PendingMessageQueue.getInstance().send(msgQueueObj, new SendResultHandler(this, msg));
	}

	/**
	 * Uploads as upload type 3 and registers the task under tempID + "video", the tag the
	 * cancel_upload click uses to cancel it.
	 */
	void uploadVideoFile(final MessageObj messageObj, long rid,
			String file, String imageUrl) {
		OSSAsyncTask videoUpload = OSSManager.upload(
				AppApplication.getLoginUserId(), 3, file, BaseUtils
						.generateRequestId(rid), new VideoUploadCallback(this,
						messageObj, imageUrl));
		RequestTagManager.addAsyncTask(messageObj.content.tempID + "video",
				videoUpload);
	}

	/**
	 * Starts UpdateChatTask with the channel id and the chat type, here given as a string.
	 */
	void runBackgroundTask(String channelId, String chatType) {
		BaseUtils.executeAsyncTask(new UpdateChatTask(this, channelId, chatType));

	}

	/**
	 * Shows the row's progress bar and text, found by tags built from the tempID; any lookup error
	 * is printed and does not stop the upload. The image is then compressed and
	 * ImageSelectCallback carries on with the message.
	 */
	void uploadImageProgress(MessageObj messageObj) {
		try {
			ProgressBar pb = (ProgressBar) listView.findViewWithTag("upload"
					+ messageObj.content.tempID);
			TextView tv = (TextView) listView.findViewWithTag("progress_tv"
					+ messageObj.content.tempID);
			if (pb != null) {
				pb.setVisibility(View.VISIBLE);
			}
			if (tv != null) {
				tv.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		BitmapCompressUtils.compressImages(new String[] { messageObj.content.body.imageUrl },
				new ImageSelectCallback(this, messageObj));
	}

	/**
	 * Sends a clone with the remote URL, then stores that URL for the message so later plays can
	 * map it back to a local file.
	 */
	void updateVoiceUrl(MessageObj messageObj, String url) {
		MessageObj msg = cloneMessage(messageObj);
		msg.content.body.voiceUrl = url;
		sendMsg(msg);
		MessageHandler.updateMessageUrl(msg);
	}

	/**
	 * Shows the avatar of the sender of the mention at atPositions[index] on the @ bar, cropped to
	 * a circle at 27.33 dp. It returns silently if either index is out of range.
	 */
	void loadAvatar(int index) {
		if(atPositions.size()<=index)
			return;
		int position = atPositions.get(index);
		if(messages.size()<=position)
			return;
		MessageObj message = messages.get(position);
		String avatar = message.content.sender.avatar;
		Glide.with(this)
				.load(BaseUtils.transformImageUrl(avatar, ScreenUtil.dpToPx(27.33f), ScreenUtil.dpToPx(27.33f)))
				.placeholder(R.drawable.placeholder_circle_head_image)
				.centerCrop()
				.bitmapTransform(new Transformation[] {new CircleCrop(this)})
				.into(atAvatarView);
	}

	/**
	 * Saves into videoDir under the current time; VideoDownloadCallback gets the message and its
	 * list index.
	 */
	void downloadVideo(final int index, final MessageObj message) {
		FileDownloader.download(
				message.content.body.videoUrl,
				AppPaths.videoDir + DateUtil.getNow(),
				new VideoDownloadCallback(this, message, index));
	}

	/**
	 * Uploads the local voice file as upload type 1; VoiceUploadCallback carries on with the
	 * message.
	 */
	void uploadVoiceMsg(final MessageObj messageObj) {
		int type = 1;
		OSSManager.upload(AppApplication.getLoginUserId(), type,
				messageObj.content.body.voiceUrl, BaseUtils
						.generateRequestId(AppApplication.getCurrentUserRole(
								userId).getId()),
				new VoiceUploadCallback(this, messageObj));
	}

	/**
	 * Sends a clone with the remote image URL; unlike updateVoiceUrl it stores nothing locally.
	 */
	final void updateImageUrl(MessageObj messageObj, String url) {
		MessageObj msg = cloneMessage(messageObj);
		msg.content.body.imageUrl = url;
		sendMsg(msg);
	}

	/**
	 * "Ann" becomes "Ann ". Mention keys and inserted names all end with this space, so the
	 * contains check at send time matches only the whole inserted name.
	 */
	private String appendSpace(String s){
		StringBuffer sb = new StringBuffer();
		sb.append(s).append(" ");
		return sb.toString();
	}

	/**
	 * A tip is due when the list is empty or when the new time is more than 180000 ms (three
	 * minutes) after the last row's date. With the last row at 10:00:00, a message at 10:03:01
	 * gets a tip and one at 10:02:59 does not.
	 */
	boolean isTimeGap(long now) {
		if (messages.size() <= 0) {
			return true;
		} else {
			long last = messages.get(messages.size() - 1).date;
			return now - last > 180000L;
		}

	}

	/**
	 * Replaces any listener under this tempID with a VideoUploadListener; handleSendResult later
	 * calls its onSuccess or onFailure and removes it.
	 */
	void registerProgress(MessageObj message) {
		VideoUploadListener videoUploadListener = new VideoUploadListener(
				this, message);
		CallbackRegistry.getInstance().removeListener(
				message.content.tempID);
		CallbackRegistry.getInstance().setListener(
				message.content.tempID, videoUploadListener);
	}

	/**
	 * Video sends start with the thumbnail: a progress listener is registered under the tempID,
	 * the row's progress and cancel views are shown, and the thumbnail is uploaded as upload type
	 * 2. That task is tagged tempID + "thumb" so cancel_upload can stop it. ThumbUploadCallback
	 * gets the role id used for the request.
	 */
	void uploadVideoMsg(final MessageObj messageObj) {
		VideoProgressListener videoProgressListener = new VideoProgressListener(
				this, messageObj);
		CallbackRegistry.getInstance().setListener(
				messageObj.content.tempID, videoProgressListener);
		try {
			View viewWithTag = listView.findViewWithTag("video_progress"
					+ messageObj.content.tempID);
			if (viewWithTag != null) {
				viewWithTag.setVisibility(View.VISIBLE);
				View view = (View) viewWithTag.getParent();
				View cancel = view.findViewById(R.id.cancel_upload);
				if (cancel != null) {
					cancel.setVisibility(View.VISIBLE);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		long rid = AppApplication.getCurrentUserRole(userId).getId();
		OSSAsyncTask imageUpload = OSSManager.upload(
				AppApplication.getLoginUserId(), 2,
				messageObj.content.body.videoImageUrl,
				BaseUtils.generateRequestId(rid),
				new ThumbUploadCallback(this, messageObj, rid));
		RequestTagManager.addAsyncTask(messageObj.content.tempID + "thumb",
				imageUpload);
	}

	/**
	 * Integer division by 600000 turns the elapsed time into whole ten-minute blocks. An elapsed
	 * 599999 ms gives 0, so false; 600000 gives 1, so true. Because of abs, a date more than ten
	 * minutes in the future also gives true.
	 */
	private boolean isOverTenMinutes(long date) {
		long system = System.currentTimeMillis();
		long pass = system - date;
		long tenMinutes = pass / 600000L;
		if (Math.abs(tenMinutes) >= 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 复制消息
	 */
	private static MessageObj cloneMessage(MessageObj mm) {
		// The body is deep-copied through a JSON round trip while the sender object is shared. All
		// status flags are set to null so the copy carries none of the row's display state, and
		// id, date and myRoleId are not copied.
		MessageObj msg = new MessageObj();
		msg.scope = mm.scope;
		msg.flag = mm.flag;
		msg.content = new MessageContent();
		msg.content.tempID = mm.content.tempID;
		msg.content.cid = mm.content.cid;
		msg.content.sender = mm.content.sender;
		msg.content.body = new MessageBody();
		msg.content.body = JsonUtils.gson.fromJson(JsonUtils.toJson(
				mm.content.body), MessageBody.class);
		msg.content.body.isChecked = null;
		msg.content.body.isFileUploadSuccess = null;
		msg.content.body.isShowSendTime = null;
		msg.content.body.isShowFailureIcon = null;
		msg.content.body.isSendingSuccess = null;
		return msg;
	}

	/**
	 * Only shows the failure icon on the first row with this tempID; the sent flag is left as it
	 * is.
	 */
	void markFailed(long tempID) {
		Iterator<MessageObj> iterator = messages.iterator();
		while (iterator.hasNext()) {
			MessageObj next = iterator.next();
			if (tempID == next.content.tempID) {
				next.content.body.isShowFailureIcon = true;
				break;
			}
		}
	}

	/**
	 * Queues without mentions.
	 */
	void sendMsg(MessageObj message) {
		sendMsgQueue(message, false);
	}

	/**
	 * Posts FailedMessageRemover for the message on uiHandler.
	 */
	private void retryPrompt(MessageObj message) {
		uiHandler.post(new FailedMessageRemover(this, message));
	}

	/**
	 * Static twin of sendMsgQueue for the forwarding paths: no mentions, and
	 * SendMessageResponseHandler gets both the original and the clone.
	 */
	private static void sendMsgToQueue(MessageObj message) {
		MessageObj msg = cloneMessage(message);
		String json = JsonUtils.gson.toJson(msg);
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MsgQueueObj msgQueueObj = new MsgQueueObj();
		msgQueueObj.setMsgObj(jsonObject);
		msgQueueObj.setTempId(msg.content.tempID);
		PendingMessageQueue.getInstance().send(msgQueueObj, new SendMessageResponseHandler(message, msg));
	}

	/**
	 * 添加消息到列表,自己发送的消息同时保存到本地并更新会话
	 */
	void appendMessage(MessageObj message) {
		// Incoming voice rows start unread, while every other row starts read. With a non-empty
		// list, the new row takes the last row's id, or latestMsgId for type 9, as a placeholder;
		// an empty list leaves the id unchanged.
		if (isTimeGap(message.content.body.time)) {
			message.content.body.isShowSendTime = true;
		} else {
			message.content.body.isShowSendTime = false;
		}
		if (message.content.body.type == 3
				&& message.content.sender.uid != AppApplication.getLoginUserId().longValue()) {
			message.isUnRead = true;
		} else {
			message.isUnRead = false;
		}
		if (messages.size() > 0) {
			if (message.content.body.type == 9) {
				message.id = latestMsgId;
			} else {
				message.id = messages.get(messages.size() - 1).id;
			}
		}
		messages.add(message);
		if (chatAdapter != null) {
			chatAdapter.notifyDataSetChanged();
		}
		// Own messages always scroll to the bottom, while other people's scroll only while fewer
		// than 10 are unseen.
		if (message.content.sender.uid != AppApplication.getLoginUserId().longValue() && unseenCount < 10
				|| message.content.sender.uid == AppApplication.getLoginUserId().longValue()) {
			mainHandler.post(new ScrollToBottomOnAppendRunnable(this));
		}
		// Type 9 rows are display only and never saved. A type -1 row is turned into type 9 only
		// after it has been added, so it is saved as 9 while the checks above saw -1. Only the
		// logged-in user's own messages are saved and reported to listeners; the conversation row
		// is created when missing, otherwise updated.
		if (message.content.body.type != 9) {
			if (message.content.body.type == -1) {
				message.content.body.type = 9;
			}
			if (message.content.sender.uid == AppApplication.getLoginUserId().longValue()) {
				MessageHandler.saveMessage(message);
				MessageConversation mc = new MessageConversation();
				mc.setName(chatName);
				mc.setAvatar(avatarUrl);
				mc.setType(message.scope);
				mc.setChannelId(message.content.cid);
				mc.setRoleId(message.content.sender.roleID);
				mc.setLatestMsgTime(message.content.body.time);
				mc.setLatestMsgDesc(ChatHelper.getDisplayText(message));
				mc.setIsNotify(true);
				mc.setLatestMsgType(message.content.body.type);
				mc.setLabel(message.content.sender.label);
				mc.setReceiveRoleId(AppApplication.getCurrentUserRole(userId).getId());
				if (ConversationHandler.getConversationByChannelId(message.myRoleId.longValue(),
						message.content.cid) == null) {
					ConversationHandler.saveConversation(mc);
				} else {
					ConversationHandler.updateConversationLatestInfo(message.myRoleId.longValue(),
							message.content.cid, message.date, ChatHelper.getDisplayText(message),
							message.content.body.type, 0, false, null,
							AppApplication.getCurrentUserRole(userId).getId());
				}
				for (ConversationListener l : listeners) {
					l.onMessageReceived(message);
				}
			}
		}
	}

	/**
	 * 查找其后第一条未读语音消息
	 */
	MessageObj findNextUnread(MessageObj self) {
		// Searches only after the given row. indexOf uses equals, and if self is not in the list
		// it returns -1, so the search starts at the first row. Returns null when no later unread
		// voice row exists.
		for (int i = messages.indexOf(self) + 1; i < messages.size(); i++) {
			MessageObj next = messages.get(i);
			if (next.content.body.type == 3
					&& next.isUnRead) {
				return next;
			}
		}
		return null;
	}


	/**
	 * Club mode picks the right-hand controls by isClubChat and refreshes the notice dot from the
	 * cache; other chats only toggle the details text. chatType 5 always hides the details text
	 * afterwards, whatever display was.
	 */
	void updateBottomState(boolean display) {
		if (isClubMode) {
			if (isClubChat) {
				loadClubMessages(display);
			} else {
				loadLocalMessages(display);
				loadRemoteMessages(display);
			}
			CircleNotice notice = loadLocalNotice();
			if (noticeDotView != null && notice != null) {
				noticeDotView.setVisibility(notice.isUnRead() ? View.VISIBLE
						: View.GONE);
			}
		} else {
			loadMessagesByFlag(display);
		}
		if (chatType == 5) {
			loadMessagesByFlag(false);
		}

	}


	/**
	 * A one-to-one or group chat offers its details ("详情") only while display is true.
	 */
	private void loadMessagesByFlag(boolean display) {
		setRightTextVisible(display);
	}

	/**
	 * A circle chat entered under another role has no details, only the notice icon.
	 */
	private void loadClubMessages(boolean display) {
		setRightTextVisible(false);
	}

	/**
	 * A circle chat shows its settings as the right icon, not as the details text.
	 */
	private void loadLocalMessages(boolean display) {
		setRightTextVisible(false);
	}

	/**
	 * The circle's settings icon is offered only while display is true.
	 */
	private void loadRemoteMessages(boolean display) {
		setRightIconVisible(display);
	}

	/**
	 * 收藏消息
	 */
	void collectMessage(MessageObj messageObj) {
		// Builds the saved content by type: text, image URL, voice or video URLs with their
		// lengths, article fields, a card or a location as JSON. Types without a case send an
		// empty object "{}". An article without an interest name falls back to the current role's
		// interest. The server message id is the unique key and the sender's role is the creator.
		CollectAddParam param = new CollectAddParam(
				AppApplication.getAccessToken());
		int type = messageObj.content.body.type;
		param.setApiType(type);
		Map<String, String> map = new HashMap<String, String>();
		switch (type) {
		case 1:
			map.put("text", messageObj.content.body.text);
			break;
		case 2:
			map.put("imageUrl", messageObj.content.body.imageUrl);
			break;
		case 3:
			map.put("voiceUrl", messageObj.content.body.voiceUrl);
			map.put("voiceLength", messageObj.content.body.voiceLength + "");
			break;
		case 4:
			map.put("videoUrl", messageObj.content.body.videoUrl);
			map.put("videoImageUrl", messageObj.content.body.videoImageUrl);
			map.put("videoLength", messageObj.content.body.videoLength + "");
			break;
		case 8:
			map.put("article_id", messageObj.content.body.articleString
					.getArticle_id());
			map.put("article_thumbnail",
					messageObj.content.body.articleString
							.getArticle_thumbnail());
			map.put("article_title",
					messageObj.content.body.articleString.getArticle_title());
			map.put("article_desc",
					messageObj.content.body.articleString.getArticle_desc());
			map.put("interest_name", TextUtils.isEmpty(messageObj.content.body.articleString.getInterest_name()) ? AppApplication.getCurrentUserRole(userId).getInterestName() : messageObj.content.body.articleString.getInterest_name());
			break;
		case 12:// 普通卡片
			map.put("cardString",
					JsonUtils.toJson(messageObj.content.body.cardString));
			break;
		case 5:
			map.put("location", JsonUtils.toJson(messageObj.content.body.location));
			break;
		}
		param.setApiCollectContent(new JSONObject(map).toString());
		param.setApiCollectCreatorId(messageObj.content.sender.roleID);
		param.setApiUniqKey(String.valueOf(messageObj.id));

		sendRequest(new ApiRequest(param, new CollectAddResponseListener(this,
				this), new CollectAddErrorListener(this, this)));
	}

	/**
	 * 更新禁言信息
	 *
	 * @param online
	 *            是否向服务器请求最新的禁言状态
	 */
	final void loadForbidden(boolean online) {
		// Applies the cached mute state at once, if there is one, so the bar is locked before the
		// network answers. With online true it also requests fresh state. The role is the
		// conversation's role for a chat entered under another role, otherwise the current role.
		if (!isClubMode)
			return;
		long rid;
		if (isClubChat && conversation != null) {
			rid = conversation.getRoleId();
		} else {
			rid = AppApplication.getCurrentUserRole(userId).getId();
		}
		ClubForbidden forbidden = ClubForbiddenHandler.getClubForbidden(
				club.getId(), rid);
		if (forbidden != null) {
			applyForbidden(forbidden);
		}
		if (!online)
			return;
		SilenceGetParam param = new SilenceGetParam(
				AppApplication.getAccessToken());
		param.setApiCid(club.getId());
		param.setApiModifyRid(rid);
		sendRequest(new ApiRequest(param, new SilenceResponseListener(this,
				this, rid), new SilenceErrorListener(this, this)), false);
	}

	/**
	 * loadingBar is created in initViews, so this must not run before it.
	 */
	final void setLoading(boolean display) {
		loadingBar.setVisibility(display ? View.VISIBLE : View.GONE);
	}

	/**
	 * Replaces whatever sits in the emojicons container with a new fragment; onlyPop is passed
	 * straight to it.
	 */
	private void showEmojiFragment(boolean onlyPop) {

		getSupportFragmentManager()
				.beginTransaction()
				.replace(
						R.id.emojicons,
						EmojiconsFragment.newInstance(onlyPop)
				).commit();
	}

	/**
	 * 当从其他世界进入社区聊天，请切换那个世界
	 */
	public void showOtherWorldMention() {
		// Needs a conversation, since it reads its role; nothing happens if that role is unknown
		// or has no interest name. The hint replaces a visible notice and is hidden again after
		// 6000 ms by HideViewRunnable. A tap on it goes to onClick, which switches role.
		UserRole role = AppApplication.getRoleById(conversation.getRoleId());
		if (role == null || TextUtils.isEmpty(role.getInterestName())) {
			return;
		}
		if (clubNoticeView != null && clubNoticeView.getVisibility() == View.VISIBLE) {
			clubNoticeView.setVisibility(View.GONE);
		}
		otherWorldMentionView = findViewById(R.id.llOtherWorldMention);
		otherWorldMentionView.setVisibility(View.VISIBLE);
		otherWorldMentionView.setOnClickListener(this);
		((TextView) findViewById(R.id.tvOtherWorldMention)).setText("请切换到\""
				+ role.getInterestName() + "\"");
		final Handler handler = new Handler();
		handler.postDelayed(new HideViewRunnable(this), 6000);
	}

	/**
	 * Walks back from the newest row and stops at the first one from another user that is not type
	 * 9. If no such row exists, lastOtherTempId keeps its old value. It runs after rows are
	 * deleted, since the old row may be gone.
	 */
	public void findLastOtherMsg(){
		for (int i = messages.size(); i > 0; i--) {
			MessageObj messageObj = messages.get(i - 1);
			long uid = messageObj.content.sender.uid;
			if(uid != AppApplication.getLoginUserId().longValue() && messageObj.content.body.type != 9){
				lastOtherTempId = messageObj.content.tempID;
				break;
			}
		}
	}

	private void openFeed(Feed feed) {
		Intent intent = new Intent(this, FeedDetailActivity.class);
		intent.putExtra("id", feed.getFeedId());
		startActivity(intent);
	}

	/**
	 * Voice row that is currently animating; onClick stops its animation before playing another.
	 */
	private VoiceImageView playingVoiceView;

	/**
	 * Inserts the emoji into the input through the fragment helper.
	 */
	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		EmojiconsFragment.input(inputEdit, emojicon);
	}

	/**
	 * Turns the library's sticker into the app's Emoticon, with package id and id as strings, and
	 * sends it at once; null does nothing.
	 */
	@Override
	public void onEmoticonClicked(EmoticonBean.Emoticon emoticonBean) {
		if(emoticonBean != null){
			Emoticon emoticon = new Emoticon();
			emoticon.setPkgid(String.valueOf(emoticonBean.getPkgid()));
			emoticon.setId(String.valueOf(emoticonBean.getId()));
			emoticon.setDesc(emoticonBean.getDesc());
			emoticon.setType(emoticonBean.getType());
			emoticon.setWidth(emoticonBean.getWidth());
			emoticon.setHeight(emoticonBean.getHeight());
			sendEmoticon(emoticon);
		}
	}

	/**
	 * Returns the "WxH" size recorded when this screen sent the image, or null for images it did
	 * not send.
	 */
	public String getImageSize(long tempId) {
		return imageSizes.get(tempId);
	}

	/**
	 * In select mode the left button only leaves select mode; otherwise it reports unread state
	 * and goes back.
	 */
	@Override
	public void onLeftClick() {
		if (ChatListAdapter.selectMode) {
			cancelSelectMode();
		} else {
			sendUnreadBroadcast();
			super.onLeftClick();
		}
	}

	@Override
	public void onRightClick() {
		// Only tag 1 opens anything. Type 1 opens contact settings and type 2 group settings. Type
		// 3 toggles the notice for a club chat entered under another role, and otherwise opens the
		// circle info. Results return with code 500.
		switch ((Integer) findViewById(R.id.rightIcon).getTag()) {
		case 1:
			Intent intent;
			switch (chatType) {
			case 1:
				Contact contact = new Contact();
				contact.setUserId(targetUserId);
				contact.setId(targetRoleId);
				contact.setNickename(chatName);
				contact.setImgPath(avatarUrl);
				intent = new Intent(this, ChatSettingActivity.class);
				intent.putExtra("channel_id", channelId);
				intent.putExtra("obj", contact);
				startActivityForResult(intent, 500);
				break;
			case 2:
				intent = new Intent(this, ChatGroupSettingActivity.class);
				intent.putExtra("channel_id", channelId);
				startActivityForResult(intent, 500);
				break;

			case 3:
				if (isClubChat && isClubMode) {
					toggleClubNotice();
				} else {
					intent = new Intent(this, CircleInfoActivity.class);
					intent.putExtra("apiCid", club.getId());
					intent.putExtra("channel_id", channelId);
					intent.putExtra("from_chat", true);
					startActivityForResult(intent, 500);
				}
				break;
			}
		}
	}

	@Override
	public void onRightIcon2Click() {
		// The second right icon holds the notice only in a club chat entered under the current
		// role.
		super.onRightIcon2Click();
		toggleClubNotice();
	}

	public boolean isClubChat() {
		return isClubChat;
	}

	/**
	 * Every branch runs inside one try block; any exception, including one from a null data
	 * intent, is printed and the rest of that branch is skipped.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			switch (requestCode) {
			case 500: // 聊天设置返回
				String showName = data.getStringExtra("showName");
				// The title changes only when the extra exists; showName is read before that
				// check.
				if (data.getExtras().containsKey("showName")) {
					setTitle(showName);
				}
				// Leaving a group deletes the conversation under the current role, tells the
				// listeners through onTextReceived with the channel id, and closes the chat.
				if (data.getBooleanExtra("extra_is_quit_group", false)) {
					ConversationHandler.deleteConversationByChannelId(
							AppApplication.getCurrentUserRole(userId).getId(),
							channelId);
					for (ConversationListener l : listeners) {
						l.onTextReceived(channelId);
					}
					finish();
					return;
				}
				if (data.getBooleanExtra("extra_is_clear_msg", false)) {
					messages.clear();
					chatAdapter.notifyDataSetChanged();
				}
				break;

			case 102: // 选择多张图片完成
				// Each non-empty path becomes its own image message, so picking three images sends
				// three messages in picking order.
				if (resultCode == RESULT_OK) {
					String[] pictures = data
							.getStringArrayExtra("extra_multiple_images_path");
					for (String path : pictures) {
						if (!TextUtils.isEmpty(path)) {
							MessageBody messageBody = new MessageBody();
							messageBody.imageUrl = path;
							messageBody.type = 2;
							pendingRefresh = true;
							sendBody(messageBody);
						}
					}
				}
				break;
			case 105: // 拍摄视频完成

				String videoFilePath = data
						.getStringExtra("extra_video_path");
				int videoTime = data.getIntExtra("extra_video_time", 0);
				// The thumbnail is scaled to 640x480 and saved under the current time. The bitmap
				// is recycled after saving, and a null bitmap shows a toast and sends nothing.
				Bitmap bitmap = VideoThumbnails.createScaledThumbnail(
						videoFilePath, 640, 480, 1);
				String thumbUrl = BitmapUtils.saveBitmap(DateUtil.getNow()
						+ "", bitmap);
				if (bitmap != null) {
					bitmap.recycle();
				} else {
					BaseUtils.showToastShort(getApplicationContext(), "加载视频失败");
					return;
				}
				MessageBody messageBody = new MessageBody();
				messageBody.text = "";
				messageBody.videoUrl = videoFilePath;
				messageBody.videoImageUrl = thumbUrl;
				messageBody.videoLength = videoTime;
				messageBody.type = 4;
				pendingRefresh = true;
				sendBody(messageBody);
				break;
			case 103: // 位置信息
				MessageBody locationBody = new MessageBody();
				Location location = new Location();

				location.latitude = data.getDoubleExtra("lat", 0);
				location.longitude = data.getDoubleExtra("lng", 0);
				location.address = data.getStringExtra("location");

				locationBody.location = location;
				locationBody.type = 5;
				// A location without an address shows a toast and sends nothing.
				if (TextUtils.isEmpty(location.address)) {
					BaseUtils.showToastShort(getApplicationContext(),
							getString(R.string.get_location_failed));
					return;
				}
				pendingRefresh = true;
				sendBody(locationBody);
				break;
			case 104: // 发送名片or俱乐部
				int type = data.getIntExtra("type", -1);
				// Type 0 sends a contact card as type 6. Type 1 wraps the club in a common card of
				// card type 31 sent as type 12, whose click data is {"id": clubId}. Other values
				// send nothing.
				switch (type) {
				case 0:// 名片
					Contact contact = (Contact) data.getSerializableExtra("contact");
					MessageBody contactBody = new MessageBody();
					contactBody.type = 6;
					contactBody.rid = contact.getId();
					contactBody.userAvatar = contact.getImgPath();
					contactBody.userGender = contact.getSex();
					contactBody.userLevel = contact.getLevel();
					contactBody.userNickname = contact.getNickename();
					contactBody.userLabel = contact.getLabel();
					pendingRefresh = true;
					sendBody(contactBody);
					break;
				case 1:// 俱乐部
					String clubstr = data.getStringExtra("club");
					LocalClub club = JsonUtils.gson.fromJson(clubstr, LocalClub.class);
					if (club != null) {
						CommonCard card = new CommonCard();
						card.setCardType(31);
						card.setCardImage(club.getImgPath());
						card.setCardTitle(club.getClubName());
						card.setCardDescr(club.getClubDesc());
						JSONObject obj = new JSONObject();
						try {
							obj.put("id", club.getId());
						} catch (JSONException e) {
							// 忽略,卡片不带点击参数
						}
						card.setCardClick(obj.toString());
						MessageBody clubBody = new MessageBody();
						clubBody.type = 12;
						clubBody.cardString = card;
						pendingRefresh = true;
						sendBody(clubBody);
					}
					break;
				}
				break;

			case 106: // 发送收藏消息
				String result = data.getStringExtra("collect_bean");
				CollectBean bean = JsonUtils.gson.fromJson(result,
						CollectBean.class);
				MessageBody collectBody = new MessageBody();
				// Collected items are sent again with the same type. Image, voice and video bodies
				// are marked as already uploaded, and sendBodyWithAt sends their URLs directly
				// when they start with http.
				switch (bean.getType()) {
				case 1:
					// Collected text reuses the long-text splitter and returns here. collectBody is
					// not sent.
					sendLongText(bean.getText(), 1);
					collectBody.type = 1;
					return;
				case 2:
					collectBody.imageUrl = bean.getImageUrl();
					collectBody.isFileUploadSuccess = true;
					collectBody.type = 2;
					break;
				case 3:
					collectBody.voiceUrl = bean.getVoiceUrl();
					collectBody.voiceLength = bean.getVoiceLength();
					collectBody.isFileUploadSuccess = true;
					collectBody.type = 3;
					break;
				case 4:
					collectBody.videoImageUrl = bean.getVideoImageUrl();
					collectBody.videoLength = bean.getVideoLength();
					collectBody.videoUrl = bean.getVideoUrl();
					collectBody.isFileUploadSuccess = true;
					collectBody.type = 4;
					break;
				case 5:
					collectBody.location = bean.getLocation();
					collectBody.type = 5;
					break;
				case 8:
					News news = new News();
					news.setArticle_id(bean.getArticle_id());
					news.setArticle_thumbnail(bean.getArticle_thumbnail());
					news.setArticle_title(bean.getArticle_title());
					news.setInterest_name(bean.getIname());
					news.setArticle_desc(bean.getArticle_desc());
					collectBody.articleString = news;
					collectBody.type = 8;
					break;
				case 12:
					collectBody.cardString = bean.getCommonCard();
					collectBody.type = 12;
					break;
				}

				pendingRefresh = true;
				sendBody(collectBody);
				break;

			case 108: // 返回@联系人
				String resultName = data.getStringExtra("name");
				long resultId = data.getLongExtra("user_id", 0);
				// The name is stored and inserted with a trailing space at the cursor, matching
				// the keys that send_iv checks.
				atUserIds.put(appendSpace(resultName), resultId);
				atNames.add(appendSpace(resultName));
				inputEdit.getEditableText().insert(
						inputEdit.getSelectionStart(), appendSpace(resultName));
				pendingRefresh = true;
				break;

			case 107: // 聊天记录选择联系人或群转发
				int chooseType = data.getIntExtra("type", 0);
				MessageBody body = JsonUtils.fromJson(
						data.getStringExtra("obj"), MessageBody.class);
				// Forwarding: when the chosen target is this very channel, the body goes through
				// sendBodyWithAt with withAt true so it shows here; otherwise it goes to the
				// static senders. For a contact, the P2P channel id is built from its ids and the
				// current role so it can be compared with channelId.
				switch (chooseType) {
				case 1:
					Contact chooseContact = (Contact) data
							.getSerializableExtra("contact");
					String choosedChannelId = p2pChannelFor(
							chooseContact.getUserId(), chooseContact.getId(),
							AppApplication.getCurrentUserRole(getInterestId()).getId());
					if (choosedChannelId.equals(this.channelId)) {
						sendBodyWithAt(body, true);
					} else {
						sendToNewConversation(
								body,
								chooseContact.getNickename(),
								chooseContact.getImgPath(),
								chooseContact.getUserId(),
								chooseContact.getId(), AppApplication
										.getCurrentUserRole(getInterestId()));
					}
					break;
				case 2:
					MessageConversation otherP2p = JsonUtils.gson.fromJson(data.getStringExtra("MessageConversation"), MessageConversation.class);
					if (otherP2p.getChannelId().equals(this.channelId)) {
						sendBodyWithAt(body, true);
					} else {
						sendToConversation(body, otherP2p,
								AppApplication.getCurrentUserRole(getInterestId()));
					}
					break;
				case 3:
					MessageConversation group = JsonUtils.gson.fromJson(data.getStringExtra("MessageConversation"), MessageConversation.class);
					if (group.getChannelId().equals(this.channelId)) {
						sendBodyWithAt(body, true);
					} else {
						sendToConversation(body, group,
								AppApplication.getCurrentUserRole(getInterestId()));
					}
					break;
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Same rule as onLeftClick: back first leaves select mode, and only a second back leaves
		// the screen.
		if (ChatListAdapter.selectMode) {
			cancelSelectMode();
		} else {
			sendUnreadBroadcast();
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		// The base class gets the click first; the switch below handles this screen's views.
		super.onClick(view);
		Intent intent;
		switch (view.getId()) {
		case R.id.llClubNotice:
			// Opens the notice detail only when a cached notice exists; it is marked read and
			// saved first so the dot stays off.
			CircleNotice circleNotice = loadLocalNotice();
			if (circleNotice != null) {
				if (noticeDotView != null) {
					noticeDotView.setVisibility(View.GONE);
				}
				circleNotice.setIsUnRead(false);
				PreferenceUtil.putString(getNoticeKey(),
						JsonUtils.toJson(circleNotice));

				intent = new Intent(this,
						CircleBulletinDetailActivity.class);
				intent.putExtra("content", circleNotice.getAnnouncement());
				intent.putExtra("url", circleNotice.getNoticeImg());
				startActivity(intent);
			}
			break;

		case R.id.delete_btn:
			// Deleting resets the checked count and select mode, removes the checked rows through
			// the adapter, and finds the last row from another user again. The right-hand controls
			// are restored under the same rules as cancelSelectMode, and listeners get
			// onConversationChanged with null.
			if (chatAdapter.checkedCount > 0) {
				chatAdapter.checkedCount = 0;
				BaseUtils.showToastShort(this, "已删除");
				ChatListAdapter.selectMode = false;
				chatAdapter.removeChecked();
				findLastOtherMsg();
				chatAdapter.notifyDataSetChanged();
				bottomBar.setVisibility(View.VISIBLE);
				deleteBar.setVisibility(View.GONE);
				if (chatType == 2) {
					if (isClubChat
							|| conversation != null && conversation.getExistInChannelStatus() == 1
							|| isSelfChat) {
						updateBottomState(false);
					} else {
						setRightIconTag(1);
						updateBottomState(true);
					}
				} else {
					if (isSelfChat) {
						updateBottomState(false);
					} else {
						setRightIconTag(1);
						updateBottomState(true);
					}
				}
				for (ConversationListener l : listeners) {
					l.onConversationChanged((MessageConversation) null);
				}
			} else {
				BaseUtils.showToastShort(this, "请选择一条消息");
			}
			break;
		case R.id.tv_chatcontent:
			if (isClubChat) {
				if (clubNoticeView != null) {
					clubNoticeView.setVisibility(View.GONE);
				}
				showOtherWorldMention();
			}
			break;
		case R.id.msg_view:
			// Tapping a voice row hides its unread mark and stores it as read. If something is
			// playing, it stops; tapping the same row again only stops it, while a different row
			// releases the player and plays that row.
			MessageObj messageObj = (MessageObj) view.getTag();
			ImageView readPrompt = (ImageView) listView
					.findViewWithTag("unread" + messageObj.content.tempID);
			if (readPrompt != null) {
				readPrompt.setVisibility(View.GONE);
			}
			if (messageObj.isUnRead) {
				messageObj.isUnRead = false;
				MessageHandler.updateMessageRead(messageObj);
			}
			VoiceImageView imageView = (VoiceImageView) view
					.findViewById(R.id.voice_ivImg);
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				if (playingVoiceView != null)
					playingVoiceView.stopAnimation();
				if (playingVoiceView != imageView) {
					mediaPlayer.release();
					mediaPlayer = null;
					playVoiceMsg(messageObj, imageView);
				}
			} else {
				playVoiceMsg(messageObj, imageView);
			}
			break;
		case R.id.llShowNewMsgs:
			newMsgBar.setVisibility(View.GONE);
			long rid;
			if (isClubChat && conversation != null) {
				rid = conversation.getRoleId();
			} else {
				rid = AppApplication.getCurrentUserRole(userId).getId();
			}
			// Requests the unread messages not yet loaded, capped at 5000. With 120 unread and 20
			// rows shown the page size is 100, starting from the first row's id; nothing is
			// requested when the rows already cover the unread count.
			if(unreadCount > 5000 ){
				unreadCount = 5000;
			}
			int pageSize = unreadCount - messages.size();
			if (pageSize > 0) {
				loadingNewMsgs = true;
				loadNewerMsgs(rid,
						messages.get(0).id, pageSize);
			}

			break;

		case R.id.llOtherWorldMention:
			otherWorldMentionView.setVisibility(View.GONE);
			UserRole role = AppApplication.getRoleById(conversation.getRoleId());
			if (role != null) {
				// Switches role first; the chat closes 400 ms later.
				AppApplication.switchRole(role, false);
				new Handler().postDelayed(new FinishActivityRunnable(this), 400);
			}
			break;

		case R.id.tvCard:
			intent = new Intent(this, ChooseContactSendActivity.class);
			intent.putExtra("type", 1);
			startActivityForResult(intent, 104);
			break;

		case R.id.tvChoosePhoto:
			// Opens the picker with up to MAX_IMAGE_COUNT images; the result returns under code
			// 102.
			BaseUtils.startMultiImagePicker(this, MAX_IMAGE_COUNT, 102);
			morePanel.setVisibility(View.GONE);
			emojiPanel.setVisibility(View.GONE);
			break;

		case R.id.tvVideo:
			BaseUtils.startVideoPicker(this, true, 105);
			morePanel.setVisibility(View.GONE);
			emojiPanel.setVisibility(View.GONE);
			break;

		case R.id.tvLocation:
			intent = new Intent(this, MapShowActivity.class);
			startActivityForResult(intent, 103);
			break;

		case R.id.tvFavorite: // 收藏
			intent = new Intent(this, FavoriteActivity.class);
			intent.putExtra("from", 2);
			startActivityForResult(intent, 106);
			break;

		case R.id.tvSearchMsg:
			intent = new Intent(this, ChatHistorySearchActivity.class);
			intent.putExtra("channel_id", channelId);
			long roleId = isClubChat && conversation != null ? conversation
					.getRoleId() : AppApplication.getCurrentUserRole(userId)
					.getId();
			intent.putExtra("role_id", roleId);
			startActivity(intent);
			break;
		case R.id.send_iv:
			// Names whose text is no longer in the input are dropped before sending. With atNames
			// ["Ann ", "Bob "] and the text "hi @Ann ", Bob is removed and only Ann's id goes into
			// atList; ids of 0 are skipped. Blank input shows a toast, and the input is cleared in
			// both cases.
			String contString = inputEdit.getText().toString();
			if (contString.trim().length() > 0) {
				if (atNames.size() > 0) {
					for (Iterator<String> iterator = atNames.iterator(); iterator
							.hasNext();) {
						String next = iterator.next();
						if (!contString.contains(next)) {
							iterator.remove();
						}
					}
					if (atNames.size() > 0) {
						for (String at : atNames) {
							long id = atUserIds.get(at);
							if(id !=0)
							atList.add(id);
						}
					}
				}
				sendLongText(contString, 1);
			} else {
				Toast.makeText(this, "不能发送空消息", Toast.LENGTH_LONG)
						.show();
			}
			inputEdit.setText("");
			break;
		case R.id.et_sendmessage:
			// Tapping the input closes both panels and scrolls to the bottom after 100 ms.
			morePanel.setVisibility(View.GONE);
			expressButton.setImageResource(R.drawable.ic_emotion_selector);
			emojiPanel.setVisibility(View.GONE);
			listView.clearFocus();
			mainHandler.postDelayed(new ScrollToBottomRunnable(this), 100);
			break;
		case R.id.btnMore:
			// Toggles the more panel with the keyboard and emoji panel closed, then scrolls after
			// 100 ms.
			BaseUtils.hideSoftInput(this);
			emojiPanel.setVisibility(View.GONE);
			if (morePanel.getVisibility() == View.GONE) {
				morePanel.setVisibility(View.VISIBLE);
			} else {
				morePanel.setVisibility(View.GONE);
			}
			mainHandler.postDelayed(new ScrollToBottomOnResumeRunnable(
					this), 100);
			break;

			// 表情键盘弹出/隐藏
		case R.id.ivExpress:
			// Opening the emoji panel hides the keyboard, posts ShowVoiceViewRunnable after 200 ms
			// and scrolls after 250 ms. Closing it hides the panel, shows the keyboard and scrolls
			// after 100 ms. Either way the text input, not the voice button, ends up showing.
			morePanel.setVisibility(View.GONE);

			if (emojiPanel.getVisibility() == View.VISIBLE) {
				expressButton
						.setImageResource(R.drawable.ic_emotion_selector);
				BaseUtils.showSoftInput(this);
			} else {
				expressButton
						.setImageResource(R.drawable.ic_keyboard_selector);
			}
			inputEdit.setVisibility(View.VISIBLE);
			voiceButton.setVisibility(View.GONE);
			voiceToggleIcon
					.setImageResource(R.drawable.ic_voice_selector);
			long delayMillis = 100;
			if (emojiPanel.getVisibility() == View.VISIBLE) {
				emojiPanel.setVisibility(View.GONE);
			} else {
				delayMillis = 250;
				BaseUtils.hideSoftInput(this);
				new Handler()
						.postDelayed(new ShowVoiceViewRunnable(this),
								200);
			}
			mainHandler.postDelayed(new ScrollToBottomOnLayoutRunnable(
					this),  delayMillis);
			break;
		case R.id.ivVoiceOrKeyboard:
			// Switches between the text input and the voice button; the keyboard opens or closes
			// to match, and the list scrolls only when returning to text.
			morePanel.setVisibility(View.GONE);
			emojiPanel.setVisibility(View.GONE);
			if (inputEdit.getVisibility() == View.VISIBLE) {
				BaseUtils.hideSoftInput(this);
				inputEdit.setVisibility(View.GONE);
				voiceButton.setVisibility(View.VISIBLE);
				voiceToggleIcon
						.setImageResource(R.drawable.ic_keyboard_selector);
				expressButton
						.setImageResource(R.drawable.ic_emotion_selector);
			} else {
				BaseUtils.showSoftInput(this);
				inputEdit.setVisibility(View.VISIBLE);
				inputEdit.requestFocus();
				voiceButton.setVisibility(View.GONE);
				voiceToggleIcon
						.setImageResource(R.drawable.ic_voice_selector);
				mainHandler.postDelayed(
						new ScrollToBottomOnShowRunnable(this), 100);
			}
			break;
		case R.id.ivImg: // 点击图片、视频或位置
			MessageObj mediaMessage = (MessageObj) view.getTag();
			int msgType = mediaMessage.content.body.type;
			switch (msgType) {
			case 2:
				List<String> listUrl = new ArrayList<String>();
				List<Long> tempIds = new ArrayList<>();
				int position = 0;
				for (int i = 0; i < messages.size(); i++) {
					MessageObj msg = messages.get(i);
					if (msg.content.body.type == 2) {
						if (mediaMessage.date == msg.date) {
							position = listUrl.size();
						}
						if (msg.content.body.imageUrl
								.startsWith("http")) {
							listUrl.add(msg.content.body.imageUrl);
						} else {
							listUrl.add("file://" + msg.content.body.imageUrl);
						}
						tempIds.add(messages.get(i).content.tempID);
					}
				}
				String[] newStringArray = new String[listUrl.size()];
				String[] imgUrls = listUrl
						.toArray(new String[listUrl.size()]);
				for (int i = 0; i < imgUrls.length; i++) {
					String s = imageSizes.get(tempIds.get(i));
					if(!TextUtils.isEmpty(s)){
						if(!imgUrls[i].startsWith("file://")){
							newStringArray[i] = BaseUtils.transformImageUrl(imgUrls[i], Integer.parseInt(s.substring(0,s.lastIndexOf("x"))), Integer.parseInt(s.substring(s.lastIndexOf("x")+1)));
						}else{
							newStringArray[i] = imgUrls[i];
						}
					}
				}
				BaseUtils.viewMultiImageWithFavorite(this,
						newStringArray, imgUrls, position, true);
				break;
			case 4:

				// A remote thumbnail means the video plays by URL; a local thumbnail plays the
				// local file. Without a thumbnail, nothing happens.
				String videoPath = mediaMessage.content.body.videoUrl;
				if (mediaMessage.content.body.videoImageUrl != null) {
					if (mediaMessage.content.body.videoImageUrl
							.startsWith("http")) {
						BaseUtils.playVideoByFormat(this, videoPath,
								mediaMessage.content.body.videoImageUrl,
								mediaMessage.content.body.videoLength, true);
					} else {
						BaseUtils.playLocalVideo(this, new File(videoPath));
					}
				}
				break;

			case 5:
				if (mediaMessage.content.body.location != null) {
					intent = new Intent(this, MapShowActivity.class);
					intent.putExtra("type", 1);
					intent.putExtra("lat",
							mediaMessage.content.body.location.latitude);
					intent.putExtra("lng",
							mediaMessage.content.body.location.longitude);
					intent.putExtra("address",
							mediaMessage.content.body.location.address);
					startActivity(intent);
				}
				break;
			}

			break;
		case R.id.layoutContentBody:
			MessageObj contentMessage = (MessageObj) view.getTag();
			// In a club chat, card taps only show the other-world hint instead of opening
			// profiles, feeds or actions.
			switch (contentMessage.content.body.type) {
			/* 跳转到用户主页 */
			case 6:
				if (isClubChat) {
					showOtherWorldMention();
				} else {
					BaseUtils.startPersonalProfile(this,
							contentMessage.content.body.rid);
				}
				break;
			/* 跳转到feed详情 */
			case 7:
				if (isClubChat) {
					showOtherWorldMention();
				} else {
					openFeed(contentMessage.content.body.feedString);
				}
				break;
			case 11:
				if (isClubChat) {
					showOtherWorldMention();
				} else {
					OperateAction action = new OperateAction();
					action.setAid(contentMessage.content.body.operateCardString.getAid());
					action.setP(contentMessage.content.body.operateCardString.getP());
					action.setCon(contentMessage.content.body.operateCardString.getTitle());
					action.setDesc(contentMessage.content.body.operateCardString.getDesc());
					action.setImgUrl(contentMessage.content.body.operateCardString.getImgUrl());
					OperateActionRouter.handleAction(this, action);
				}
				break;
			case 12:
				if (isClubChat) {
					showOtherWorldMention();
				} else {
					CardActionHandler.handleCardClick(this, contentMessage.content.body.cardString);
				}
				break;
			}
			break;
		case R.id.ivAvatar:
			MessageObj user = (MessageObj) view.getTag();
			BaseUtils.startPersonalProfile(this, user.content.sender.roleID);
			break;

		case R.id.ivShowFailureIcon:
			// Asks whether to resend; ResendClickListener does the resend with the failed message.
			final MessageObj failedMessage = (MessageObj) view.getTag();
			final TextButtonsDialog dialog = new TextButtonsDialog();
			dialog.show(this)
			.setTitle("重发该消息？")
			.addButton("取消",
					new DismissDialogClickListener(this, dialog))
			.addButton(
					"重发",
					new ResendClickListener(this,
							dialog, failedMessage));
			break;

		case R.id.ivEmoticon:
			MessageObj emoticonMessage = (MessageObj) view.getTag();
			intent = new Intent(this, EmoticonDetailActivity.class);
			intent.putExtra("extra_emoticon", JsonUtils.toJson(emoticonMessage.content.body.emoticon));
			startActivity(intent);
			break;

		case R.id.llAtMe:
			// Each tap jumps to the next mention and removes it from the list. The bar hides once
			// at most one mention was left before the tap, and while it stays visible it shows the
			// next sender's avatar. With no mentions left it jumps to the top.
			if (atPositions.size() <= 1) {
				atMeBar.setVisibility(View.GONE);
			}
			if (atPositions.size() > 0) {
				listView.setSelection(atPositions.get(0));
				atPositions.remove(0);
			} else {
				listView.setSelection(0);
			}
			if (atMeBar.getVisibility() == View.VISIBLE) {
				loadAvatar(0);
			}
			break;


		case R.id.cancel_upload:
			// Runs only if a thumbnail or video task was registered for this row. It hides the
			// progress and cancel views, cancels both tagged tasks, drops the progress listener so
			// no later success or failure is reported, and shows the failure icon.
			final MessageObj uploadingMessage = (MessageObj) view.getTag();
			List<OSSAsyncTask> taskList = RequestTagManager
					.getAsyncTasks(uploadingMessage.content.tempID + "thumb");
			List<OSSAsyncTask> videoTaskList = RequestTagManager
					.getAsyncTasks(uploadingMessage.content.tempID + "video");
			if (taskList != null || videoTaskList != null) {
				// 取消上传
				View viewWithTag = listView
						.findViewWithTag("video_progress"
								+ uploadingMessage.content.tempID);
				if (viewWithTag != null) {
					viewWithTag.setVisibility(View.GONE);
					View progressParent = (View) viewWithTag.getParent();
					View cancel = progressParent.findViewById(R.id.cancel_upload);
					if (cancel != null) {
						cancel.setVisibility(View.GONE);
					}
				}
				RequestTagManager.cancelRequests(uploadingMessage.content.tempID
						+ "thumb");
				RequestTagManager.cancelRequests(uploadingMessage.content.tempID
						+ "video");

				CallbackRegistry.getInstance().removeListener(
						uploadingMessage.content.tempID);
				uploadingMessage.content.body.isShowFailureIcon = true;
				chatAdapter.notifyDataSetChanged();
			}
			break;
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Setup order matters: the channel, role flags, club and unread count are worked out
		// first, then the conversation is reloaded from the database, and only then do initViews
		// and bindListeners run.
		super.onCreate(savedInstanceState);
		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.zenvolio.app.chat.ChatActivity.CIRCLE_NOTICE_UPDATE");
		localBroadcastManager.registerReceiver(updateReceiver, intentFilter);

		setContentView(R.layout.activity_chat);

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		ChatService.cancelAllNotifications();
		listeners = ConversationListenerRegistry.getInstance().getListeners();
		setRightText("详情");
		setRightTextColorList(getResources().getColorStateList(
				R.color.appbar_text_selector));
		setRightIconTag(1);

		launchIntent = getIntent();
		fromType = launchIntent.getIntExtra("from", 0);
		chatType = launchIntent.getIntExtra("type", 0);

		// Channel sources: 2 is a stored conversation given as JSON, 3 a newly created group, 1 a
		// contact, 4 a club given as JSON.
		switch (fromType) {
		case 2:
			conversation = JsonUtils.gson.fromJson(launchIntent.getStringExtra("obj"), MessageConversation.class);
			unreadCount = conversation.getUnreadNumber();
			if (conversation.getType() == 1) {
				long otherRid = ChatIdUtils.parseOtherId(conversation.getRoleId(),
						conversation.getChannelId());
				title = RemarksHandler.getRemark(conversation.getRoleId(), 1, otherRid + "");
			}

			if (conversation.getType() == 5) {
				isClubChat = true;
			}

			// A conversation stored under a role other than the current one is treated as a club
			// chat, as is a type 5 conversation.
			if (AppApplication.getCurrentUserRole(userId).getId() != conversation.getRoleId()) {
				isClubChat = true;
			}

			if (isClubChat
					|| conversation.getExistInChannelStatus() == 1) {
				updateBottomState(false);
			}
			channelId = conversation.getChannelId();
			avatarUrl = conversation.getAvatar();
			chatName = conversation.getName();
			// Mention ids come as a comma-separated list such as "101,205", each parsed to a long.
			if (conversation.getType() != 1 && conversation.getIsMentioned()) {
				if(conversation.getAtMsgIdList() != null && conversation.getAtMsgIdList().trim().length() > 0){
					for (String s : conversation.getAtMsgIdList().split(",")) {
						atMsgIds.add(Long.parseLong(s));
					}
				}
			}
			switch (conversation.getType()) {
			case 1:
			case 5:
				try {
					// Reads the other party back from a P2P id such as "CHANNEL_P2P_12-30_5_9".
					// With the current role 30 the target role is 12, and with the logged-in user
					// 5 the target user is 9. Any parse failure leaves both targets at their
					// defaults.
					String[] cID = channelId.split("_");
					String[] roles = cID[2].split("-");
					long id = AppApplication.getCurrentUserRole(userId).getId();
					if (Long.parseLong(roles[0]) == id
							) {
						targetRoleId = Long.parseLong(roles[1]);
					} else {
						targetRoleId = Long.parseLong(roles[0]);
					}
					if (Long.parseLong(cID[3]) == AppApplication.getLoginUserId().longValue()) {
						targetUserId = Long.parseLong(cID[4]);
					} else {
						targetUserId = Long.parseLong(cID[3]);
					}
					if(AppApplication.getCurrentAvatar() != null && AppApplication.getCurrentAvatar().getId() == targetRoleId){
						isSelfChat = true;
						updateBottomState(false);
					}
				} catch (Exception e) {
					// 频道ID格式不符时不解析对方信息
				}
				break;
			case 3:
				club = new Club();
				// Takes the club id from after the last underscore: "CHANNEL_CLUB_42" gives 42.
				String substring = channelId.substring(
						channelId.lastIndexOf("_") + 1);
				club.setId(Long.parseLong(substring));
				isClubMode = true;
				if (conversation.getExistInChannelStatus() != 1) {
					updateActionIcons();
				}
				break;
			}
			break;
		case 3: // 创建聊天
			isGroupCreate = true;
			groupCreateResult = (MessageGroupCreateResult) launchIntent
					.getSerializableExtra("obj");
			channelId = groupCreateResult.id;
			chatName = groupCreateResult.channel_name;
			break;
		case 1:
			Contact contact = (Contact) launchIntent
					.getSerializableExtra("contact");
			if (AppApplication.getCurrentAvatar() != null && AppApplication.getCurrentAvatar().getId() == contact.getId()) {
				isSelfChat = true;
				updateBottomState(false);
			}
			channelId = p2pChannelFor(contact.getUserId(),
					contact.getId(), AppApplication.getCurrentUserRole(getInterestId()).getId());
			avatarUrl = contact.getImgPath();
			title = RemarksHandler.getRemark(AppApplication.getCurrentUserRole(getInterestId()).getId(), 1, "" + contact.getId());
			chatName = contact.getNickename();
			targetUserId = contact.getUserId();
			targetRoleId = contact.getId();
			break;
		case 4:
			String clubStr = launchIntent.getStringExtra("club_json");
			club = JsonUtils.fromJson(clubStr, Club.class);
			channelId = clubChannelId(club.getId());
			chatName = club.getClubName();
			avatarUrl = club.getImgPath();
			isClubMode = true;
			updateActionIcons();
			break;
		}
		// A remark name is preferred over the chat name for the title.
		if (TextUtils.isEmpty(title)) {
			setTitle(chatName);
		}else{
			setTitle(title);
		}

		// Each registration here has a matching removal in onDestroy.
		ChatService.addMessageListener(groupListener);
		ChatService.addSyncListener(noticeListener);
		ChatService.setChatFilter(messageListener);
		ChatService.setChatCallback(chatListener);
		// The conversation is replaced by the stored row for the chosen role and channel, which
		// can be null; the unread count is taken from it only if the intent gave none.
		conversation = ConversationHandler
				.getConversationByChannelId(
						isClubChat && conversation != null ? conversation
								.getRoleId() : AppApplication
								.getCurrentUserRole(userId).getId(), channelId);
		if(unreadCount == 0 && conversation != null){
			unreadCount = conversation.getUnreadNumber();
		}
		initViews();
		bindListeners();
		// A newly created group gets a local type -1 line, which is shown and saved but never
		// sent.
		if (fromType == 3) {
			sendTypedText(-1,
					"你邀请了" + groupCreateResult.channel_name + "进行群聊");
		}
	}

	/**
	 * These listener fields are set when the activity is constructed, before onCreate registers
	 * them.
	 */
	private BroadcastReceiver updateReceiver = new CircleNoticeReceiver(this);

	private AbsListView.OnScrollListener scrollListener = new ChatScrollListener(this);

	private MessageSentListener groupListener = new MessageReceiveListener(this);

	private StringFilter messageListener = new MessageFilterListener(this);

	private LocalMessageListener noticeListener = new NoticeSyncListener(this);

	@Override
	protected void onDestroy() {
		// The timer and the message-loading task are cancelled first so neither runs after the
		// screen is gone.
		if (forbidTimer != null) {
			forbidTimer.cancel();
		}
		if (pendingTask != null) {
			pendingTask.cancel(true);
		}
		// The draft is saved only when at least one of the old draft and the current text is
		// non-empty and the two differ. An old draft "hi" with empty input saves "" and clears it;
		// "hi" with "hi", or empty with empty, saves nothing. For chatType 1 or 3, a conversation
		// is created from this screen's data when none exists and the text is non-empty.
		if ((conversation == null
				|| !TextUtils.isEmpty(conversation.getDraft())
				|| inputEdit == null || !TextUtils.isEmpty(inputEdit.getText()))
				&& (conversation == null
						|| TextUtils.isEmpty(conversation.getDraft())
						|| inputEdit == null || !conversation.getDraft()
						.equals(inputEdit.getText().toString()))) {
			if (conversation == null
					&& (chatType == 1 || chatType == 3)) {
				if (!TextUtils.isEmpty(inputEdit.getText())) {
					conversation = new MessageConversation();
					conversation.setChannelId(channelId);
					conversation.setName(chatName);
					conversation.setAvatar(avatarUrl);
					conversation.setType(chatType);
					conversation.setRoleId(AppApplication
							.getCurrentUserRole(userId).getId());
					conversation.setLatestMsgTime(DateUtil.getNow());
					conversation.setIsNotify(true);
					MessageConversation _conversation = ConversationHandler
							.getConversationByChannelId(
									conversation.getRoleId(),
									conversation.getChannelId());
					if (_conversation == null) {
						ConversationHandler.saveConversation(conversation);
					}
				}
			}
			if (conversation != null) {
				String draft = inputEdit.getText().toString();
				ConversationHandler.updateConversationDraft(
						conversation.getRoleId(), channelId, draft);
				for (ConversationListener l : listeners) {
					l.onConversationRenamed(conversation, draft);
				}
			}
		}
		ChatService.removeMessageListener(groupListener);
		ChatService.removeSyncListener(noticeListener);
		ChatService.clearChatFilter(messageListener);
		ChatService.clearChatCallback(chatListener);
		if (localBroadcastManager != null && updateReceiver != null) {
			localBroadcastManager.unregisterReceiver(updateReceiver);
		}
		if(mediaPlayer!=null){
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		// Runs last before the base class so unconfirmed rows are marked failed in the database
		// while the list still holds them.
		cleanupSentMessages();
		super.onDestroy();
	}

	@Override
	public void onEmojiconBackspaceClicked(View view) {
		EmojiconsFragment.backspace(inputEdit);
	}

	@Override
	public boolean onLongClick(View view) {
		// A long press on an avatar appends "@" and the sender's name with a trailing space, and
		// records the name and user id for send_iv. Other views are tagged as long-clicked.
		// Outside select mode a menu opens: copy for text, forward, collect only for rows
		// confirmed sent, and delete. In a club chat the dialog is shown only for text, offering
		// just copy. In select mode it returns false and does nothing else.
		boolean processed = true;
		switch (view.getId()) {
		case R.id.ivAvatar:
			MessageObj pointToUid = (MessageObj) view.getTag();
			if(pointToUid !=null){
				inputEdit.append("@"+appendSpace(pointToUid.content.sender.nick_name));
				atUserIds.put(appendSpace(pointToUid.content.sender.nick_name), pointToUid.content.sender.uid);
				atNames.add(appendSpace(pointToUid.content.sender.nick_name));
			}
			break;
		default:
			view.setTag(R.id.long_click, true);
			if (!ChatListAdapter.selectMode) {
				MessageObj messageObj = (MessageObj) view.getTag();
				if (messageObj != null) {
					switch (messageObj.content.body.type) {
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 10:
					case 11:
					case 12:
					case 14:
						ListDialog dialog = new ListDialog();
						if (!isClubChat
								|| messageObj.content.body.type == 1) {
							dialog.show(this);
						}
						if (messageObj.content.body.type == 1) {
							dialog.addItem("复制", new CopyMessageClickListener(this, dialog, messageObj));
						}
						if (!isClubChat
								&& (messageObj.content.body.type != 3)
								&& messageObj.content.body.type != 10
								&& messageObj.content.body.type != 11) {
							dialog.addItem("转发", new ForwardMessageClickListener(this, dialog, messageObj));
						}
						int contentType = messageObj.content.body.type;
						if (!isClubChat
								&& (contentType == 1
										|| contentType == 2
										|| contentType == 3
										|| contentType == 4
										|| contentType == 5
										|| contentType == 8 || contentType == 12)
										&& (messageObj.content.body.isSendingSuccess != null && messageObj.content.body.isSendingSuccess)) {
							dialog.addItem("收藏", new MessageOptionClickListener(this, dialog, messageObj));
						}
						if (!isClubChat) {
							dialog.addItem("删除", new EnterSelectModeClickListener(this, dialog, messageObj));
						}
						break;
					default:
						if (!isClubChat) {
							ListDialog dialog1 = new ListDialog();
							dialog1.show(this);
							dialog1.addItem("删除", new EnterSelectModeAltClickListener(this, dialog1, messageObj));
						}
					}
				}
			} else {
				processed = false;
			}
		}
		return processed;
	}

    @Override
    protected void onNewIntent(Intent intent) {
        // The current screen closes and a fresh one starts with the new intent, so onCreate works
        // out the channel again instead of reusing this state.
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }

    @Override
	protected void onPause() {
		super.onPause();
		// Cleared here and set again in onResume.
		isResumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isResumed = true;
		// Coming back clears the stored unread count for this channel under the role the chat
		// uses.
		ConversationHandler.updateConversationUnreadNumber(isClubChat
				&& conversation != null ? conversation.getRoleId()
				: AppApplication.getCurrentUserRole(userId).getId(), channelId,
				0);
		if (pendingRefresh) {
			pendingRefresh = false;
			new Handler().post(new SmoothScrollToBottomRunnable(this));
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent e) {
		// The static voiceState goes from 0 to 1 on press, to 2 on release, and back to 0 after a
		// cancel or a too-short take. A press while already at 1 starts nothing. Sliding by more
		// than a tenth of the screen height marks the take as cancelled; on a 1920 px screen that
		// is 192 px. It returns false, so the button still gets its normal touch handling.
		switch (view.getId()) {
		case R.id.btn_yuyin:
			switch (e.getAction()) {

			case MotionEvent.ACTION_DOWN:
				cancelRecord = false;
				if (voiceState != 1) {
					recordFileName = System.currentTimeMillis() + "";
					recorder = new AudioRecorder(AppPaths.voiceDir
							+ recordFileName);
					voiceState = 1;
					showRecordDialog();
					recorder.start();
					startRecord();
					voiceButton
							.setBackgroundResource(R.drawable.btn_voice_pressed);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:// 非正常抬起
			case MotionEvent.ACTION_OUTSIDE:// 超出区域
				cancelRecord = false;
				voiceButton
						.setBackgroundResource(R.drawable.btn_voice_normal);
				if (voiceState == 1) {
					voiceState = 2;
					if (recordDialog != null && recordDialog.isShowing()) {
						recordDialog.dismiss();
					}
					if (recorder != null) {
						recorder.stop();
					}
					micVolume = 0;
					if (cancelSendFlag) {
						voiceButton.setText(getString(R.string.press_to_speak));
						voiceState = 0;
					} else {
						if (recordSeconds < 1) {
							showShortToast();
							voiceButton.setText(getString(R.string.press_to_speak));
							voiceState = 0;
						} else {
							voiceButton.setText(getString(R.string.press_to_speak));
							inputEdit.setText("");
							emojiPanel.setVisibility(View.GONE);
							morePanel.setVisibility(View.GONE);
							MessageBody messageBody = new MessageBody();
							messageBody.voiceUrl = AppPaths.voiceDir
									+ recordFileName;
							// Adding 0.5 before the cast rounds to whole seconds: 2.4 gives 2 and
							// 2.6 gives 3.
							messageBody.voiceLength = (int) (recordSeconds + .5f);
							messageBody.type = 3;
							sendBody(messageBody);
						}
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				int height = getResources().getDisplayMetrics().heightPixels;
				if (Math.abs(e.getY()) > height / 10) {
					cancelSendFlag = true;
					recordImage
							.setImageResource(R.drawable.chat_audio_recordpanel_up_cancel_send);
					recordHintView
							.setText(getString(R.string.give_up_cancel_send));
				} else {
					cancelSendFlag = false;
					if (!cancelRecord) {
						recordHintView
								.setText(getString(R.string.cancel_send));
					}
				}
				break;

			}
			break;
		}
		return false;
	}

	/* 最多可选图片数 */
	private static final int MAX_IMAGE_COUNT = 9;

	/**
	 * Returns -1 until findLastOtherMsg has found a row from someone else.
	 */
	public long getLastOtherTempId() {
		return lastOtherTempId;
	}
}
