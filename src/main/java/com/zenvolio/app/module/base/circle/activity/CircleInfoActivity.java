/*
 * Shows a circle's profile screen and the actions the viewer may take on it. onCreate reads the
 * club id and channel id from the launching intent and posts an empty message 0 to its handler.
 * initViews binds the widgets, routes every click to onClick and starts a cache task. fetchProfile
 * sends the profile request, and bindProfile fills the header, announcement, description, member
 * avatars, latest feed and bottom button from a response, and also updates the local club and
 * conversation records. The viewer's club role picks the actions offered, and results from child
 * screens, keyed by request codes 100 to 105, either patch the shown fields or re-fetch silently.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.config.ShareAvailability;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.handler.ClubHandler;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.activity.ConversationChooseActivity;
import com.zenvolio.app.module.base.contacts.activity.ContactsChooseActivity;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.module.base.feed.activity.FeedListActivity;
import com.zenvolio.app.module.base.feed.bean.FeedContentCard;
import com.zenvolio.app.module.base.feed.bean.FeedContentImage;
import com.zenvolio.app.module.base.feed.bean.FeedContentNews;
import com.zenvolio.app.module.base.feed.bean.FeedContentRepost;
import com.zenvolio.app.module.base.feed.bean.FeedContentText;
import com.zenvolio.app.module.base.feed.bean.FeedContentVideo;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.circle.Club;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;
import com.zenvolio.app.network.restful.api.request.circle.ClubsMembersApplyParam;
import com.zenvolio.app.network.restful.api.request.circle.ClubsProfileResponse;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.util.TextFormatter;
import com.zenvolio.app3013.R;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleInfoActivity extends TopBarActivity implements ObservableScrollViewCallbacks {

    /**
     * Opened in onCreate from a private preferences file named after this activity.
     */
    SharedPreferences prefs;

    private ImageView logoImg;

    private TextView introduceTv;

    private TextView memberCountTv;

    private ImageView member1Img;

    private ImageView creatorImg;

    private ImageView member2Img;

    private ImageView member3Img;

    private ImageView member4Img;

    private TextView addressTv;

    private TextView creatorTv;

    private TextView dynamicTv;

    private ImageView dynamicImg;

    private TextView activityTv;

    private ImageView activityImg;

    private TextView inviteTv;

    ImageView bottomImage;

    TextView bottomTv;

    /**
     * Scroll distance in pixels over which the top bar fades in; onCreate sets it to 160.
     */
    private float headerHeight;

    /**
     * Members from the last bound profile, null until bindProfile runs; the invite click uses it
     * as its loaded-data check.
     */
    private List<ClubMember> members;

    /**
     * First member with club role 1, found in bindProfile; stays null if none was found, and the
     * creator row click then shows a toast.
     */
    private ClubMember creatorMember;

    /**
     * Read from the "apiCid" extra, 0 when the extra is missing; sent as "cid" in the profile
     * request and as the apply target.
     */
    long clubId;

    /**
     * Taken from the "channel_id" extra and only forwarded to the settings screen.
     */
    private String channelId;

    /**
     * Null until bindProfile or an edit result sets it, so most click handlers return early while
     * it is null.
     */
    private Club club;

    /**
     * Kept for the member id list that the member and invite screens need; it is set in the same
     * call that sets members.
     */
    private ClubsProfileResponse profileResponse;

    /**
     * Created with this activity; onCreate sends it empty message 0.
     */
    private Handler handler = new CircleInfoHandler(this);

    /**
     * Runs CircleInfoCacheTask with an empty argument array; initViews calls it last, after every
     * widget field is assigned.
     */
    private void initData() {
        CircleInfoCacheTask cacheTask = new CircleInfoCacheTask(this);
        BaseUtils.executeAsyncTask(cacheTask, new Object[0]);
    }

    /**
     * 开始聊天
     */
    private void openChat() {
		// Origin 4 and type 3 tell the chat screen how it was opened; the chat needs the club as
		// JSON, so with no club loaded it shows a toast and returns without starting.
		Intent intent = new Intent(this, ChatActivity.class);
		intent.putExtra("from", 4);
		intent.putExtra("type", 3);
        if (club!=null) intent.putExtra("club_json", JsonUtils.toJson(club));
        else {
            BaseUtils.showToastShort(this,"获取信息失败");
            return;
        }
		startActivity(intent);
	}

    /**
     * Sends the join application for clubId using the current access token; the response and error
     * listeners both receive this activity.
     */
    private void applyToJoin() {
        ClubsMembersApplyParam param = new ClubsMembersApplyParam(AppApplication.getAccessToken());
        param.setApiCid(clubId);
        ApiRequest request = new ApiRequest(param, new CircleApplyResponseListener(this, this), new CircleInfoSendErrorListener(this,this));
        sendRequest(request);
    }

    /**
     * Fills the whole screen from a profile response and keeps club and profileResponse for the
     * click handlers; it can run again, for example after a silent re-fetch, so every section
     * rewrites or hides its views.
     */
    void bindProfile(ClubsProfileResponse response) {
        club = response.getClub();
        profileResponse = response;
        // 本地club 更新信息
        updateLocalClub(club.getClubName(), club.getImgPath(), clubId);

        // The header is requested at screen width by 240dp and cached on disk in both original and
        // transformed forms.
        Glide.with(this).load(BaseUtils.transformImageUrlWithSize(club.getImgPath(), ScreenUtil.getScreenWidth(),ScreenUtil.dpToPx(240.0F)))
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.default_img).centerCrop().into(logoImg);
        setTitle(club.getClubName());

        // 公告
        if (!TextUtils.isEmpty(club.getAnnouncement())) {
            activityTv.setText(club.getAnnouncement());
        } else if (TextUtils.isEmpty(club.getNoticeImg())) {
            activityTv.setText("圈子还没有发布公告");
        }
        if (!TextUtils.isEmpty(club.getNoticeImg())) {
            activityImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(BaseUtils.transformImageUrl(club.getNoticeImg(), 90, 90))
                    .placeholder(R.drawable.cloud_video_placeholder).centerCrop().into(activityImg);
        } else {
            activityImg.setVisibility(View.GONE);
        }

        // 介绍
        if (!TextUtils.isEmpty(club.getClubDesc())) {
            introduceTv.setText(club.getClubDesc());
        } else {
            introduceTv.setText("没有圈子介绍");
        }

        // 成员
        members = response.getMembers();
        if (members != null && members.size() > 0) {
            for (ClubMember member : members) {
                // Role 1 marks the creator; the loop stops at the first match, so with two such
                // members only the first is shown.
                if (member.getClubRole() == 1) {
                    ViewGroup.LayoutParams layoutParams = creatorImg.getLayoutParams();
                    // Copies member1Img's current size onto the creator avatar so the two match,
                    // and resets the layout params only when the sizes differ, which avoids a
                    // needless relayout.
                    if (layoutParams.height != member1Img.getHeight() || layoutParams.width != member1Img.getWidth()) {
                        layoutParams.height = member1Img.getHeight();
                        layoutParams.width = member1Img.getWidth();
                        creatorImg.setLayoutParams(layoutParams);
                    }
                    creatorTv.setText(member.getRole().getNickname());
                    Glide.with(this).load(BaseUtils.transformImageUrl(member.getRole().getImgPath(), 90, 90))
                            .placeholder(R.drawable.placeholder_circle_head_image_small).transform(new CircleCrop(this)).into(creatorImg);
                    creatorMember = member;
                    break;
                }
            }
            // All four slots are hidden first, so a re-bind with fewer members does not leave
            // stale avatars visible.
            member1Img.setVisibility(View.INVISIBLE);
            member2Img.setVisibility(View.INVISIBLE);
            member3Img.setVisibility(View.INVISIBLE);
            member4Img.setVisibility(View.INVISIBLE);
            // Capped at four because there are four avatar slots; for example, 7 members gives 4
            // and 2 members gives 2.
            int count = members.size() > 4 ? 4 : members.size();
            // The cases fall through on purpose: with count 3 the switch enters at case 3 and runs
            // cases 2 and 1 too, filling slots 3, 2 and 1 from members at indexes 2, 1 and 0.
            switch (count) {
                case 4:
                    member4Img.setVisibility(View.VISIBLE);
                    Glide.with(this).load(BaseUtils.transformImageUrl(members.get(3).getRole().getImgPath(), 90, 90))
                            .placeholder(R.drawable.placeholder_circle_head_image_small).transform(new CircleCrop(this)).into(member4Img);
                case 3:
                    member3Img.setVisibility(View.VISIBLE);
                    Glide.with(this).load(BaseUtils.transformImageUrl(members.get(2).getRole().getImgPath(), 90, 90))
                            .placeholder(R.drawable.placeholder_circle_head_image_small).transform(new CircleCrop(this)).into(member3Img);
                case 2:
                    member2Img.setVisibility(View.VISIBLE);
                    Glide.with(this).load(BaseUtils.transformImageUrl(members.get(1).getRole().getImgPath(), 90, 90))
                            .placeholder(R.drawable.placeholder_circle_head_image_small).transform(new CircleCrop(this)).into(member2Img);
                case 1:
                    member1Img.setVisibility(View.VISIBLE);
                    Glide.with(this).load(BaseUtils.transformImageUrl(members.get(0).getRole().getImgPath(), 90, 90))
                            .placeholder(R.drawable.placeholder_circle_head_image_small).transform(new CircleCrop(this)).into(member1Img);
                default:
                    break;
            }
        }


        // Only roles 1 and 2 may invite friends.
        if (club.getUseRoleClubRole() == 1 || club.getUseRoleClubRole() == 2) {
            inviteTv.setVisibility(View.VISIBLE);
        } else {
            inviteTv.setVisibility(View.GONE);
        }
        // The count comes from the club's member number, not from the list size, because the list
        // may hold only part of the members.
        memberCountTv.setText(club.getMemberNum() + "人");

        // 动态
        List<Feed> feeds = response.getFeeds();
        // Only the first feed in the response is shown as the preview.
        if (feeds != null && feeds.size() >= 1) {
            bindFeed(feeds.get(0));
        } else {
            dynamicImg.setVisibility(View.GONE);
            dynamicTv.setText("圈子还没人分享动态，去分享一个吧");
        }

        // 地址
        addressTv.setText(club.getLoc());

        // The bottom action is shown and enabled on every bind; the role switch below may disable
        // it again.
        bottomImage.setVisibility(View.VISIBLE);
        bottomTv.setVisibility(View.VISIBLE);
        findViewById(R.id.bottom_club_action).setEnabled(true);

        // Roles 1 to 3 get the settings icon and a chat button. Role 4 gets the apply button
        // unless the label already reads the applied text, in which case the icon is hidden and
        // the button disabled. Any other role leaves the label and icon as they were.
        switch (club.getUseRoleClubRole()) {
            case 1:
            case 2:
            case 3:
                setRightIconResource(R.drawable.appbar_settings_selector);
                bottomTv.setText("开始聊天");
                bottomImage.setImageResource(R.drawable.circle_ic_chat);
                break;
            case 4:
                if ("已申请".equals(bottomTv.getText())) {
                    bottomImage.setVisibility(View.GONE);
                    findViewById(R.id.bottom_club_action).setEnabled(false);
                } else {
                    bottomTv.setText(getString(R.string.apply_club));
                    bottomImage.setImageResource(R.drawable.circle_ic_join);
                }
                break;
        }

    }

    /**
     * Decodes the feed's JSON content into the bean for its type and shows its text and thumbnail
     * in the preview row. Types not listed leave both views unchanged.
     */
    private void bindFeed(Feed feed) {
        Spanned spanned = null;
        switch (feed.getFeedType()) {
            case 1:
                FeedContentText feedContentText = JsonUtils.fromJson(feed.getFeedContent(), FeedContentText.class);
                spanned = TextFormatter.formatText(feedContentText.getText(), this);
                dynamicImg.setVisibility(View.GONE);
                dynamicTv.setText(spanned);
                break;
            case 2:
                final FeedContentImage feedContentImage = JsonUtils.fromJson(feed.getFeedContent(), FeedContentImage.class);
                spanned = TextFormatter.formatText(feedContentImage.getText(), this);
                dynamicTv.setText(spanned);
                dynamicImg.setVisibility(View.VISIBLE);
                // An image feed must carry at least one image; only the first is shown.
                Glide.with(this).load(BaseUtils.transformImageUrl(feedContentImage.getImages()[0], 90, 90))
                        .placeholder(R.drawable.cloud_video_placeholder).centerCrop().into(dynamicImg);
                break;
            case 3:
                dynamicImg.setVisibility(View.VISIBLE);
                FeedContentVideo feedContentVideo = JsonUtils.fromJson(feed.getFeedContent(), FeedContentVideo.class);
                spanned = TextFormatter.formatText(feedContentVideo.getText(), this);
                dynamicTv.setText(spanned);
                Glide.with(this).load(BaseUtils.transformImageUrl(feedContentVideo.getVideoImage(), 90, 90))
                        .placeholder(R.drawable.cloud_video_placeholder).centerCrop().into(dynamicImg);
                break;
            // A repost recurses into the inner feed, so the inner feed's type decides the final
            // text and image visibility.
            case 5:
                dynamicImg.setVisibility(View.VISIBLE);
                FeedContentRepost feedContentRepost = JsonUtils.fromJson(feed.getFeedContent(), FeedContentRepost.class);
                bindFeed(feedContentRepost.getFeed());
                break;
            // Types 6 and 7 share the news layout: the title is shown as plain text, and the
            // thumbnail is hidden when the news has no image.
            case 6:
            case 7:
                FeedContentNews feedContentNews = JsonUtils.fromJson(feed.getFeedContent(), FeedContentNews.class);
                dynamicTv.setText(feedContentNews.getNewsTitle());
                if (TextUtils.isEmpty(feedContentNews.getNewsImage())) {
                    dynamicImg.setVisibility(View.GONE);
                } else {
                    dynamicImg.setVisibility(View.VISIBLE);
                    Glide.with(this).load(BaseUtils.transformImageUrl(feedContentNews.getNewsImage(), 90, 90))
                            .placeholder(R.drawable.cloud_video_placeholder).centerCrop().into(dynamicImg);
                }
                break;
            // A card feed only loads its image; the text and image visibility stay as an earlier
            // bind left them.
            case 8:
                FeedContentCard feedContentCard = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentCard.class);
                Glide.with(this).load(BaseUtils.transformImageUrl(feedContentCard.getImage(), 90, 90))
                        .placeholder(R.drawable.cloud_video_placeholder).centerCrop().into(dynamicImg);
                break;
        }

    }

    /**
     * Pushes the server's club name and logo into each local club record with this id and into its
     * matching conversation. Empty values are skipped, and conversations are updated only when one
     * already exists for that role and channel.
     */
    private void updateLocalClub(String name, String imgPath, long groupId) {
        List<LocalClub> localClubs = ClubHandler.getClubById(groupId);
        for (LocalClub localClub : localClubs) {
            if (localClub != null) {
                long roleId = localClub.getRoleid();
                // The channel id is derived from the club id, so it is the same for every local
                // record in the loop.
                String channelId = ChatActivity.clubChannelId(groupId);
                // 更新名字
                if (!TextUtils.isEmpty(name)) {
                    // 本地有会话时才更新
                    if (ConversationHandler.getConversationByChannelId(roleId,channelId) != null)
                        ConversationHandler.updateConversationName(roleId,channelId, name);
                }
                // 更新头像
                if (!TextUtils.isEmpty(imgPath)) {
                    // The new logo is set on the in-memory record before the conversation lookup.
                    localClub.setImgPath(imgPath);
                    // 本地有会话时才更新
                    if (ConversationHandler.getConversationByChannelId(roleId,channelId) != null)
                        ConversationHandler.updateConversationLogo(roleId, channelId, imgPath);
                }
            }
        }
    }

    /**
     * Requests the club profile by "cid" together with the current role's interest id; the
     * listeners receive this activity. Child screen results call it with false so the refresh runs
     * without a progress indicator.
     */
    void fetchProfile(boolean showProgress) {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.CLUBS_PROFILE_URL);
        param.setResponseClazz(ClubsProfileResponse.class);
        param.putParam("cid", clubId);
        param.putParam("interestId", AppApplication.getCurrentUserRole(interestId).getInterestId());

        ApiRequest request = new ApiRequest(param, new CircleInfoResponseListener(this, this), new CircleInfoErrorListener(this, this));
        sendRequest(request, showProgress);
    }

    /**
     * Assigns every view field before initData runs, because the cache task and the binding
     * methods use these fields. Every listener is this activity, so all clicks go through onClick.
     */
    final void initViews() {
        logoImg = (ImageView) findViewById(R.id.club_logo_iv);
        bottomTv = (TextView) findViewById(R.id.club_info_bottom_tv);
        introduceTv = (TextView) findViewById(R.id.club_introduce_tv);
        memberCountTv = (TextView) findViewById(R.id.member_count);
        member1Img = (ImageView) findViewById(R.id.member1_img);
        member2Img = (ImageView) findViewById(R.id.member2_img);
        member3Img = (ImageView) findViewById(R.id.member3_img);
        member4Img = (ImageView) findViewById(R.id.member4_img);
        addressTv = (TextView) findViewById(R.id.club_address_tv);
        creatorTv = (TextView) findViewById(R.id.club_creater_tv);
        creatorImg = (ImageView) findViewById(R.id.club_creater_img);
        dynamicTv = (TextView) findViewById(R.id.club_dynamic_tv);
        dynamicImg = (ImageView) findViewById(R.id.club_dynamic_img);
        activityTv = (TextView) findViewById(R.id.club_activity_tv);
        activityImg = (ImageView) findViewById(R.id.club_activity_img);
        inviteTv = (TextView) findViewById(R.id.invite_tv);
        bottomImage = (ImageView) findViewById(R.id.bottom_image);

        ObservableScrollView scrollView = (ObservableScrollView) findViewById(R.id.scroll_view);
        scrollView.setScrollViewCallbacks(this);

        // When feeds are hidden for this interest, the feed row and its divider are removed from
        // the layout.
        if (ShareAvailability.isFeedHidden(getInterestId())){
            findViewById(R.id.club_dynamic_ll).setVisibility(View.GONE);
            findViewById(R.id.club_dynamic_ll_divider).setVisibility(View.GONE);
        }

        logoImg.setOnClickListener(this);

        inviteTv.setOnClickListener(this); // 邀请好友
        findViewById(R.id.club_dynamic_ll).setOnClickListener(this); // 动态
        findViewById(R.id.member_ll_parent).setOnClickListener(this); // 成员
        findViewById(R.id.bottom_club_action).setOnClickListener(this);
        findViewById(R.id.club_creater_ll).setOnClickListener(this);
        findViewById(R.id.club_activity_ll).setOnClickListener(this);

        findViewById(R.id.rl_share).setOnClickListener(this); // 分享到聊天

        initData();
    }

    /**
     * Fades the top bar in over the second half of headerHeight. With 160: scrollY 80 or less
     * gives alpha 0; scrollY 120 gives 1 - 40/80 = 0.5; scrollY 160 or more makes the max 0, so
     * alpha is 1.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        int baseColor = getResources().getColor(R.color.blue);
        float alpha = 1;
        if (scrollY > headerHeight / 2) {
            alpha = 1 - Math.max(0, headerHeight - scrollY) / (headerHeight / 2);
            setTopBarBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, baseColor));
        } else {
            alpha = 0;
            setTopBarBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, baseColor));
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    /**
     * Uses club without a null check; the settings icon is set only in bindProfile for roles 1 to
     * 3, and by then club is set.
     */
    @Override
    public void onRightClick() {
        Intent intent = new Intent(this, CircleSettingActivity.class);
        intent.putExtra("apiCid", clubId);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("club_role", club.getUseRoleClubRole());
        // An into type of 0 is passed to settings as 2; any other value is passed unchanged.
        if (club.getIntoType() == 0)
            intent.putExtra("club_into_type",2);
        else
            intent.putExtra("club_into_type",club.getIntoType());

        startActivityForResult(intent, 104);
    }

    @Override
    public void onDownMotionEvent() {

    }

    /**
     * Request codes: 100 announcement, 101 edit, 102 members, 103 feeds, 104 settings, 105 creator
     * profile. A result other than RESULT_OK changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                if (resultCode != RESULT_OK) break;
                // With RESULT_OK the announcement writer must return data; the club and both
                // announcement views are updated from it with no re-fetch.
                String content = data.getStringExtra("content");
                String path = data.getStringExtra("path");
                club.setAnnouncement(content);
                club.setNoticeImg(path);
                activityTv.setText(content);
                if (TextUtils.isEmpty(path)) {
                    activityImg.setVisibility(View.GONE);
                } else {
                    activityImg.setVisibility(View.VISIBLE);
                    Glide.with(this).load(BaseUtils.transformImageUrl(path, 90, 90))
                            .placeholder(R.drawable.cloud_video_placeholder).centerCrop().into(activityImg);
                }
                break;
            case 101:
                if (resultCode != RESULT_OK) break;
                String clubJson = data.getStringExtra("club");
                // The edit screen returns the whole club as JSON, which replaces the cached club.
                // If parsing yields null, the method returns before calling super.
                club = JsonUtils.gson.fromJson(clubJson, Club.class);
                if (club == null) return;
                // 更新数据
                if (!TextUtils.isEmpty(club.getClubDesc())) {
                    introduceTv.setText(club.getClubDesc());
                } else {
                    introduceTv.setText("没有圈子介绍");
                }
                setTitle(club.getClubName());
                Glide.with(this).load(BaseUtils.transformImageUrlWithSize(club.getImgPath(), ScreenUtil.getScreenWidth(),
                        ScreenUtil.dpToPx(240.0F))).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.default_img)
                        .centerCrop().into(logoImg);
                addressTv.setText(club.getLoc());
                // Marks this screen's own result as OK so its caller knows the club info changed.
                setResult(RESULT_OK);
                break;
            case 104:
                if (resultCode != RESULT_OK) break;
                boolean isClearMsg = data.getBooleanExtra("extra_is_clear_msg", false);
                boolean isQuitGroup = data.getBooleanExtra("extra_is_exit_group", false);
                // Quitting finishes this screen and passes on both flags; if both flags are set,
                // the second setResult below replaces the first with the same values.
                if (isQuitGroup) {
                    Intent d = new Intent();
                    d.putExtra("extra_is_clear_msg", isClearMsg);
                    d.putExtra("extra_is_quit_group", true);
                    setResult(RESULT_OK, d);
                    finish();
                }
                if (isClearMsg) {
                    Intent d = new Intent();
                    d.putExtra("extra_is_clear_msg", true);
                    d.putExtra("extra_is_quit_group", isQuitGroup);
                    setResult(RESULT_OK, d);
                }
                break;
            case 102:
                if (resultCode != RESULT_OK) break;
                // For members, feeds and the creator profile, the profile is re-fetched silently
                // instead of patched locally.
                fetchProfile(false);
                break;
            case 103:
                if (resultCode != RESULT_OK) break;
                fetchProfile(false);
                break;
            case 105:
                if (resultCode != RESULT_OK) break;
                fetchProfile(false);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Roles 1 and 2 open the editor with the club as JSON (request 101); other roles open
            // the logo through the media viewer at a 121.33 size.
            case R.id.club_logo_iv:
                if (club == null) break;
                if (club.getUseRoleClubRole() == 1 || club.getUseRoleClubRole() == 2) {
                    // 编辑信息
                    String clubStr = JsonUtils.gson.toJson(club);
                    Intent intent = new Intent(this, CircleInfoEditActivity.class);
                    intent.putExtra("club", clubStr);
                    startActivityForResult(intent, 101);
                } else {
                    BaseUtils.playVideoWithFavorite(this, BaseUtils.transformImageUrl(club.getImgPath(), 121.33F,
                            121.33F), club.getImgPath(), true);
                }
                break;
            case R.id.club_activity_ll:
                if (club == null) {
                    BaseUtils.showToastShort(this,"加载失败");
                    break;
                }
                if (club.getUseRoleClubRole() == 1 || club.getUseRoleClubRole() == 2) {
                    Intent intent = new Intent(this, CircleAnnouncementWriteActivity.class);
                    // The club id is passed under the "channel_id" key; admins get the writer
                    // (request 100), and others get a read-only detail view without a result.
                    intent.putExtra("channel_id", clubId);
                    intent.putExtra("content", club.getAnnouncement());
                    intent.putExtra("url", club.getNoticeImg());
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(this, CircleBulletinDetailActivity.class);
                    intent.putExtra("content", club.getAnnouncement());
                    intent.putExtra("url", club.getNoticeImg());
                    startActivity(intent);
                }
                break;
            case R.id.member_ll_parent:
                if (club == null || profileResponse == null) break;
                // The cast needs getMemberIds to return an ArrayList; any other List type would
                // throw ClassCastException here.
                Intent memberIntent = CircleMembersActivity.createIntent(this,club.getId(),club.getUseRoleClubRole(),
                        (ArrayList<Long>) profileResponse.getMemberIds());
                startActivityForResult(memberIntent, 102);
                break;
            case R.id.invite_tv:
                // members is set in the same bindProfile call as profileResponse, so a non-null
                // members list means the member ids are available.
                if (members != null) {
                    Intent intent = new Intent(this, ContactsChooseActivity.class);
                    intent.putExtra("from", 5);
                    intent.putExtra("apiCid", clubId);
                    intent.putExtra("club_id", (ArrayList<Long>) profileResponse.getMemberIds());
                    startActivity(intent);
                } else {
                    BaseUtils.showToastShort(this,"数据加载失败");
                }
                break;
            case R.id.club_dynamic_ll:
                if (club == null) break;
                // Opens the club's feed list (type 2) with its id, logo and the viewer's role; the
                // result triggers a re-fetch through request 103.
                Intent publishIntent = new Intent(this, FeedListActivity.class);
                publishIntent.putExtra("type", 2);
                publishIntent.putExtra("club_id", club.getId());
                publishIntent.putExtra("club_logo", club.getImgPath());
                publishIntent.putExtra("club_role", club.getUseRoleClubRole());
                startActivityForResult(publishIntent, 103);
                break;
            case R.id.club_creater_ll:
                if (creatorMember != null) {
                    Intent i = new Intent(this, PersonalProfileActivity.class);
                    i.putExtra("extra_role_id", creatorMember.getRole().getId());
                    // A creator role id of 1000 adds the extra_is_wheat flag to the profile
                    // request.
                    if (creatorMember.getRole().getId() == 1000) {
                        i.putExtra("extra_is_wheat", true);
                    }
                    startActivityForResult(i, 105);
                } else {
                    BaseUtils.showToastShort(this,"数据加载失败");
                }
                break;
            case R.id.rl_share: // 分享到聊天
                if (club == null) break;
                // Builds a type 31 card whose click payload is a JSON object holding the club id;
                // if put throws, the payload stays an empty object and the card is still shared.
                CommonCard card = new CommonCard();
                card.setCardType(31);
                card.setCardImage(club.getImgPath());
                card.setCardTitle(club.getClubName());
                card.setCardDescr(club.getClubDesc());
                JSONObject json = new JSONObject();
                try {
                    json.put("id", club.getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                card.setCardClick(json.toString());
                Intent toShareIntent = new Intent(this, ConversationChooseActivity.class);
                toShareIntent.putExtra("card_obj", JsonUtils.toJson(card));
                toShareIntent.putExtra("type", 8);
                startActivity(toShareIntent);
                break;
            case R.id.bottom_club_action: // 底部浮动按钮
                if (club == null) break;
                switch (club.getUseRoleClubRole()) {
                    case 1:
                    case 2:
                    case 3:
                        openChat();
                        break;
                    case 4:
                        // Role 4 cannot apply when the into type is 3: a toast is shown and
                        // nothing is sent. Roles outside 1 to 4 do nothing.
                        if (club.getIntoType() == 3) {
                            BaseUtils.showToastShort(this, "此圈子不允许任何人加入");
                            return;
                        }

                        applyToJoin();

                        break;
                }
                break;
            default:
                super.onClick(v);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Translucency is set before super.onCreate, and the top bar starts as fully transparent
        // blue so onScrollChanged can fade it in.
        setTranslucent(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_info_detail);
        onHide();
        onShow();
        setTopBarBackgroundColor(ScrollUtils.getColorWithAlpha(0, getResources().getColor(R.color.blue)));
        setTitle("圈子信息");
        onHide();
        clubId = getIntent().getLongExtra("apiCid", 0);
        channelId = getIntent().getStringExtra("channel_id");
        prefs = getSharedPreferences("CircleInfoActivity", 0);
        handler.sendEmptyMessage(0);

        headerHeight = 160;
    }
}
