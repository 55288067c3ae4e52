/*
 * Shows a role's profile page, either the signed-in user's own role in the current interest or
 * another user's role. onCreateView reads the fragment arguments, binds the views and click
 * listeners, registers a local broadcast receiver and a contact listener, and then starts a
 * background load. A profile response, whether it comes from the network through loadProfile or
 * from stored JSON through refreshProfileFromJson, ends up in bindProfile, which fills every view
 * and chooses between the own-page and other-page layouts. Clicks and activity results change the
 * signature, avatar, background, follow and friend state, and changed values are written back
 * through background tasks. The needsReload and isLoading flags control silent reloads on resume
 * or unhide, and onDestroy releases the listeners and cancels the tasks.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.activity.qc.QcImageActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.config.ShareAvailability;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.LocalRoleProfile;
import com.zenvolio.app.database.handler.ContactChangeListener;
import com.zenvolio.app.database.handler.ContactHandler;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.circle.activity.CircleListActivity;
import com.zenvolio.app.module.base.collect.activity.FavoriteActivity;
import com.zenvolio.app.module.base.contacts.activity.FansListActivity;
import com.zenvolio.app.module.base.contacts.activity.FollowerListActivity;
import com.zenvolio.app.module.base.contacts.activity.FriendApplyVerifyActivity;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.module.base.contacts.activity.UserInfoEditActivity;
import com.zenvolio.app.module.base.feed.activity.FeedCommentListActivity;
import com.zenvolio.app.module.base.feed.activity.FeedListActivity;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.outdoors.activity.JoinedActivitiesActivity;
import com.zenvolio.app.module.outdoors.activity.MyNotesActivity;
import com.zenvolio.app.module.outdoors.activity.OutDoorsStoreActivity;
import com.zenvolio.app.module.outdoors.activity.OutdoorOrderPageActivity;
import com.zenvolio.app.module.outdoors.activity.TagsEditActivity;
import com.zenvolio.app.module.shopping.activity.CouponsListActivity;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.request.account.FriendsApplyParam;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsCreateResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.profile.RolesProfileParam;
import com.zenvolio.app.network.restful.api.request.profile.RolesProfileResponse;
import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app.view.deboostview.PullLayout;
import com.zenvolio.app.view.deboostview.SingleClickListener;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app3013.R;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import java.io.File;

public class ProfileFragment extends BaseFragment implements View.OnClickListener, ContactChangeListener, SingleClickListener {
    //角色ID
    long roleId;
    /**
     * Starts from the "nickname" argument. loadProfile looks the role up by this name when roleId
     * is not positive. Each bind replaces it with the server nickname, and the editor result
     * replaces it with the edited name.
     */
    String nickname;
    private View orderView;

    private CircleImageView avatarView;
    ImageView backgroundView;
    PullLayout scrollLayout;
    private TextView signatureTv, photosCountTv, videosCountTv, followTv, fansTv, favoritesCountTv, feedsCountTv, clubCountTv, commentCountTv;
    private TextView nameTv, labelTv;
    private View followBarView, favoritesPanel;

    //是否是好友
    private boolean isFriend;
    //是否是其他人
    private boolean isOtherUser;

    Contact contact;
    /**
     * Stays -1 until updateActionButton records 1, 2 or 3 for a non-friend, and onContactChanged
     * forces it to 1. The chat/friend button in onClick branches on this value and does nothing
     * while it is still -1.
     */
    int relationState = -1;
    TextView beFriendOrChatTv, followOrCancelTv;
    View  bottomBar;
    /**
     * Read from the "from" argument. Only the value 1 makes a sent friend request report result
     * type 2 back to the host activity.
     */
    int fromType;
    LinearLayout errorPanel;

    /**
     * Asks for a silent refresh. onResume and onHiddenChanged consume it and clear it before
     * calling loadProfile, so each request leads to one reload.
     */
    boolean needsReload;
    /**
     * Set true at the start of loadProfile. While it is set, onResume and onHiddenChanged do not
     * start a second, overlapping load.
     */
    boolean isLoading; // 加载状态
    String imgPath, signature;
    int sex;
    private int level;

    /**
     * Each background task is kept in a field so onDestroy can cancel it if it is still running
     * when the fragment goes away.
     */
    private AsyncTask loadDataTask;//加载数据
    private AsyncTask loadTask, uploadTask;

    private LocalBroadcastManager localBroadcastManager;
    private FlagBroadcastReceiver profileUpdateReceiver;
    /**
     * Set only in bindProfile, for a role with uid 1000 viewed as another user inside
     * PersonalProfileActivity. Nothing in this class resets it to false.
     */
    private boolean isOfficial;//是否是官方
    /**
     * Holds the last bound response. The QR and activity-history rows read role data from it and
     * do nothing while it is null.
     */
    private RolesProfileResponse roleResponse;


    /**
     * 更新对应的按钮状态
     *
     * @param status 关系状态
     */
    private void updateActionButton(int status) {
        // A friend always gets the message label, and both the bottom bar and relationState stay
        // untouched. For anyone else the status is stored for onClick. Status 1 shows "发消息", while
        // 2 and 3 both show "加好友" but act differently on click: 2 sends an application and 3 opens
        // the verification screen.
        if (isFriend) {
            beFriendOrChatTv.setText("发消息");
            beFriendOrChatTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_personne_transaction_care_news, 0, 0, 0);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
            relationState = status;
            switch (status) {
                case 1:
                    beFriendOrChatTv.setText("发消息");
                    beFriendOrChatTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_personne_transaction_care_news, 0, 0, 0);
                    break;

                case 2:
                    beFriendOrChatTv.setText("加好友");
                    beFriendOrChatTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_user_other_add, 0, 0, 0);
                    break;

                case 3:
                    beFriendOrChatTv.setText("加好友");
                    beFriendOrChatTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_user_other_add, 0, 0, 0);
                    break;
            }
        }
    }


    /**
     * Sends a friend application to rid with an empty message, authenticated by the current access
     * token. FriendApplyResponseListener or FriendApplyErrorListener handles the outcome.
     */
    private void applyFriend(long rid) {
        FriendsApplyParam friendsApplyParam = new FriendsApplyParam(AppApplication.getAccessToken());
        friendsApplyParam.setApiApplyId(rid);
        friendsApplyParam.setApiMessage("");
        request(new ApiRequest(friendsApplyParam, new FriendApplyResponseListener(this, getActivity()), new FriendApplyErrorListener(this, getActivity())));
    }

    /**
     * Stores the raw profile JSON under the viewer's role id and the viewed role id and nickname,
     * so the page can be rebuilt later without the network. The write runs in SaveProfileTask,
     * which is kept in loadTask so it can be cancelled.
     */
    final void saveLocalProfile(long currentUid, long roleId, String nickname, String response) {
        LocalRoleProfile localRoleProfile = new LocalRoleProfile();
        localRoleProfile.setMyRoleId(currentUid);
        localRoleProfile.setRoleId(roleId);
        localRoleProfile.setRoleNickName(nickname);
        localRoleProfile.setProfileStr(response);


        loadTask = new SaveProfileTask(this, localRoleProfile);
        BaseUtils.executeAsyncTask(loadTask);
    }

    /**
     * 通过网络请求获取数据
     */
    final void loadProfile(long rid, String nickname, boolean showProgress) {
        // Marks a load as in flight. A positive rid takes priority over the name, so with rid 0
        // the profile is requested by nickname instead.
        isLoading = true;
        RolesProfileParam param = new RolesProfileParam();
        if (rid > 0) {
            param.setApiRid(rid);
        } else {
            param.setApiNickname(nickname);
        }

        // The request is scoped to the interest id of the viewer's current role.
        param.setApiInterestId(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId());
        // showProgress decides whether a progress indicator accompanies the request, and the same
        // flag is passed on to both the success listener and the error listener.
        requestWithProgress(
                new ApiRequest(param, new RolesProfileListener(this, getActivity(), showProgress),
                        new RolesProfileErrorListener(this, getActivity(), showProgress)), showProgress);
    }


    void bindProfile(final RolesProfileResponse appRolesProfileResp) {
        roleResponse = appRolesProfileResp;
        // Compares role ids, not user ids. The page counts as someone else's whenever the loaded
        // role differs from the viewer's current role in this interest.
        isOtherUser = appRolesProfileResp.getRoles().getId() != AppApplication.getCurrentUserRole(activity.getInterestId()).getId();
        if (isOtherUser) {
            //进入他人主页
            roleId = appRolesProfileResp.getRoles().getId();
            bottomBar.setVisibility(View.VISIBLE);
            if (getActivity() instanceof PersonalProfileActivity) {
                // A remark stored locally for this role, if there is one, replaces the server
                // nickname in the host activity's title.
                String remark = RemarksHandler.getRemark(AppApplication.getCurrentUserRole(activity.getInterestId()).getId(), 1, "" + roleId);
                String name = TextUtils.isEmpty(remark) ? appRolesProfileResp.getRoles().getNickname() : remark;
                ((PersonalProfileActivity) getActivity()).initRemark(roleId, name);
            }
        } else {
            //进入自己的主页
            favoritesPanel.setVisibility(View.VISIBLE);
            // Inside IndexActivity, a bottom margin equal to the main bottom bar's height keeps
            // the content from sitting under that bar. The cast requires rootView's layout params
            // to be FrameLayout params.
            if (activity instanceof IndexActivity) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                lp.setMargins(0, 0, 0, this.getResources().getDimensionPixelOffset(R.dimen.main_bottom_bar_height));
                rootView.setLayoutParams(lp);
            }
            // On the viewer's own page, the name and signature block and the background image
            // become clickable, leading to the profile editor and the background change menu.
            rootView.findViewById(R.id.nameAndSignature).setBackgroundResource(R.drawable.user_list_item_selector);
            rootView.findViewById(R.id.nameAndSignature).setOnClickListener(this);
            backgroundView.setOnClickListener(this);
        }

        // A missing dynamic block shows every count as 0. Feed, follow and fan counts carry a
        // newline and a caption, but favorites, clubs and comments are bare numbers. The favorites
        // result branch depends on this, because it parses favoritesCountTv back with
        // Integer.parseInt.
        feedsCountTv.setText((appRolesProfileResp.getDynamic() == null ? 0 : appRolesProfileResp.getDynamic().getFeedNum()) + "\n动态");//动态数
        favoritesCountTv.setText("" + (appRolesProfileResp.getDynamic() == null ? 0 : appRolesProfileResp.getDynamic().getFavoriteNum()));//收藏数
        clubCountTv.setText("" + (appRolesProfileResp.getDynamic() == null ? 0 : appRolesProfileResp.getDynamic().getRoleClubNum()));//社区数
        commentCountTv.setText("" + (appRolesProfileResp.getDynamic() == null ? 0 : appRolesProfileResp.getDynamic().getCommentNum()));//评论数
        // Tags arrive as one comma-separated string. For example, "hiking,camping" becomes two
        // tags, and an empty value clears the tags.
        if (!TextUtils.isEmpty(appRolesProfileResp.getRoles().getTags()))
            scrollLayout.setTags(appRolesProfileResp.getRoles().getTags().split(","));
        else scrollLayout.setTags(null);
        // These values are cached in fields so the editor launch, the avatar click and the tags
        // screen can pass them on without the response.
        imgPath = appRolesProfileResp.getRoles().getImgPath();
        nickname = appRolesProfileResp.getRoles().getNickname();
        sex = appRolesProfileResp.getRoles().getSex();
        signature = appRolesProfileResp.getRoles().getSignature();
        level = appRolesProfileResp.getRoles().getLevel();

        //角色标签
        final String label = appRolesProfileResp.getRoles().getLabel();
        if (TextUtils.isEmpty(label)) {
            labelTv.setVisibility(View.GONE);
        } else {
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText(label);
        }

        // The remark applies only to another user's page. The viewer's own page always shows the
        // server nickname.
        String remark = RemarksHandler.getRemark(AppApplication.getCurrentUserRole(activity.getInterestId()).getId(), 1, "" + roleId);
        if (isOtherUser && !TextUtils.isEmpty(remark)) {
            nameTv.setText(remark);
        } else {
            nameTv.setText(nickname);
        }
        // An empty signature shows a placeholder: "暂无签名" for others, and "编辑签名" on the viewer's
        // own page as an invitation to edit.
        if (signature == null || signature.isEmpty()) {
            if (isOtherUser) {
                signatureTv.setText("暂无签名");
            } else {
                signatureTv.setText("编辑签名");
            }
        } else {
            signatureTv.setText(signature);
        }

        followTv.setText((appRolesProfileResp.getDynamic() == null ? 0 : appRolesProfileResp.getDynamic().getFollowNum()) + "\n关注");//关注数
        fansTv.setText((appRolesProfileResp.getDynamic() == null ? 0 : appRolesProfileResp.getDynamic().getFansNum()) + "\n粉丝");//粉丝数

        // uid 1000 marks the official account: its badge is cleared instead of getting the male or
        // female icon, which otherwise follows sex, where 1 means the male drawable.
        if (appRolesProfileResp.getRoles().getUid() == 1000) {
            avatarView.setDrawableRightBottomResource(R.color.transparent);
        } else {
            avatarView.setDrawableResource(sex == 1 ? R.drawable.user_man : R.drawable.user_woman, true);
        }

        // The avatar is requested as a 60x60 transformed URL, cached on disk in every form, and
        // circle-cropped.
        Glide.with(this).load(BaseUtils.transformImageUrl(imgPath, 60, 60)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_me_avatar).centerCrop().bitmapTransform(new Transformation[]{new CircleCrop(activity)}).into(avatarView);
        avatarView.setOnClickListener(this);
        String backgroundImgPath = appRolesProfileResp.getRoles().getBackgroundImgPath();
        // The background source is chosen in this order: a local file mapped from the server URL,
        // then a screen-sized remote image, then the bundled default. IndexActivity uses the
        // default_img placeholder and other hosts use blue.
        if (backgroundImgPath != null) { // 如果不为空
            String localPath = ServerUrlLocalPathHandler.
                    getLocalPathByServerUrl(backgroundImgPath);
            if (localPath != null) { // 如果不为空, 说明有对应的本地图片
                DrawableRequestBuilder<File> builder =
                        Glide.with(ProfileFragment.this).load(new File(localPath));
                if (activity instanceof IndexActivity) {
                    builder.placeholder(ContextCompat.getDrawable(activity, R.color.default_img));
                } else {
                    builder.placeholder(ContextCompat.getDrawable(activity, R.color.blue));
                }
                builder.centerCrop().into(backgroundView);
            } else {
                // 限制图片尺寸
                int width = ScreenUtil.getScreenWidth();
                if (width > 1080) width = 1080; // 最大不能超过1080
                int height = ScreenUtil.getScreenHeight();
                if (width > 1920) width = 1920;
                String transUrl = BaseUtils.transformImageUrlWithSize(backgroundImgPath,
                        width, height);
                DrawableRequestBuilder<String> builder = Glide.with(ProfileFragment.this).load(transUrl);

                if (activity instanceof IndexActivity) {
                    builder.placeholder(ContextCompat.getDrawable(activity, R.color.default_img));
                } else {
                    builder.placeholder(ContextCompat.getDrawable(activity, R.color.blue));
                }
                builder.centerCrop().into(backgroundView);
            }
        } else {
            DrawableRequestBuilder<Integer> builder = Glide.with(ProfileFragment.this).load(R.drawable.user_bg);
            if (activity instanceof IndexActivity) {
                // In IndexActivity the default background loads without animation. Other hosts use
                // the blue placeholder.
                builder.dontAnimate();
            } else {
                builder.placeholder(ContextCompat.getDrawable(activity, R.color.blue));
            }
            builder.centerCrop().into(backgroundView);
        }
        // Relationship controls apply only to another user's page hosted by
        // PersonalProfileActivity. Inside IndexActivity this block is skipped.
        if (isOtherUser && getActivity() instanceof PersonalProfileActivity) {
            if (appRolesProfileResp.getRoles().getUid() == 1000) {
                isOfficial = true;
                nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.user_personal_v, 0);
            } else {
                nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // The server friend flag, the "wheat" argument or official status each count as a
            // friendship. The contact is filled in so the chat screen can open with it, and the
            // button becomes the message action.
            if (appRolesProfileResp.getRoles().isFriend() || isFriend || isOfficial) {
                contact.setId(appRolesProfileResp.getRoles().getId());
                contact.setUserId(appRolesProfileResp.getRoles().getUid());
                contact.setImgPath(appRolesProfileResp.getRoles().getImgPath());
                contact.setNickename(appRolesProfileResp.getRoles().getNickname());
                updateActionButton(1);
            } else {
                // A non-friend who already follows the viewer gets status 2, so a click sends an
                // application. Otherwise the status is 3, and a click opens the verification
                // screen.
                if (appRolesProfileResp.getRoles().isFollower()) {
                    updateActionButton(2);
                } else {
                    updateActionButton(3);
                }
            }
            // The official account has no club count and cannot be followed or unfollowed, so
            // those rows are hidden.
            if(isOfficial){
                rootView.findViewById(R.id.clubs).setVisibility(View.GONE);
                rootView.findViewById(R.id.divider).setVisibility(View.GONE);
                followBarView.setVisibility(View.GONE);
            }else {
                //判断是否关注
                if (appRolesProfileResp.getRoles().isFollow()) {
                    // The label text itself carries the follow state. onClick compares it against
                    // these exact strings to choose between follow and unfollow, so the two places
                    // must stay in step.
                    followOrCancelTv.setText("取消关注");
                    followOrCancelTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_personne_transaction_care_less, 0, 0, 0);
                } else {
                    followOrCancelTv.setText("添加关注");
                    followOrCancelTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_user_other_attention, 0, 0, 0);

                }
            }
        }

        // operateType 12 shows the activity, interest tags and notes rows, and any other non-zero
        // type hides them. A zero type or a missing interest leaves their visibility as the layout
        // sets it.
        if (appRolesProfileResp.getRoles().getInterest() != null && appRolesProfileResp.getRoles().getInterest().getOperateType() != 0) {
            int operateType = appRolesProfileResp.getRoles().getInterest().getOperateType();
            if(operateType== 12){
                rootView.findViewById(R.id.rl_activity).setVisibility(View.VISIBLE); //户外
            }else {
                rootView.findViewById(R.id.rl_activity).setVisibility(View.GONE);
            }
            if (operateType == 12) {
                rootView.findViewById(R.id.rlInterestTags).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.rlInterestTags).setVisibility(View.GONE);
            }
            if (operateType == 12) {
                rootView.findViewById(R.id.rlNote).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.rlNote).setVisibility(View.GONE);
            }
        }
        // The scroll content is revealed only once binding has finished, then observeContentLayout
        // is called on the freshly filled layout.
        scrollLayout.setVisibility(View.VISIBLE);
        scrollLayout.observeContentLayout();
    }

    /**
     * 更新分享计数
     */
    final void uploadFeedCounts(String nickname, int pictures, int videos, int favorites, String signature) {
        // Hands the values to DataLoadUpdateTask, which is kept in uploadTask for cancellation.
        // Callers pass -1 for counts and null for a signature they are not changing.
        uploadTask = new DataLoadUpdateTask(this, nickname, pictures, videos, favorites, signature);
        BaseUtils.executeAsyncTask(uploadTask);
    }


    final void refreshProfileFromJson(String response, long roleId, String nickname, int sex,
                                      String signature, String imgPath, int pictures, int videos, int favorites, String backImgPath) {
        // Parses the stored JSON and overlays the edits onto it. Nickname and signature are always
        // overwritten, even with null. Sex and the three counts treat -1 as "keep", and the image
        // paths treat null as "keep". Counts are skipped when the dynamic block is missing. The
        // merged result is bound and then saved back, so the stored copy matches what is on
        // screen.
        RolesProfileResponse profileResponse = JsonUtils.fromJson(response, RolesProfileResponse.class);
        profileResponse.getRoles().setNickname(nickname);
        if (sex != -1) {
            profileResponse.getRoles().setSex(sex);
        }
        profileResponse.getRoles().setSignature(signature);
        if (imgPath != null) {
            profileResponse.getRoles().setImgPath(imgPath);
        }
        if (pictures != -1 && profileResponse.getDynamic() != null) {
            profileResponse.getDynamic().setPicturesNum(pictures);
        }
        if (videos != -1 && profileResponse.getDynamic() != null) {
            profileResponse.getDynamic().setVideosNum(videos);
        }
        if (favorites != -1 && profileResponse.getDynamic() != null) {
            profileResponse.getDynamic().setFavoriteNum(favorites);
        }
        if (backImgPath != null) {
            profileResponse.getRoles().setBackgroundImgPath(backImgPath);
        }
        bindProfile(profileResponse);
        saveLocalProfile(AppApplication.getCurrentUserRole(activity.getInterestId()).getId(), roleId, nickname, JsonUtils.toJson(profileResponse));
    }

    /**
     * 更新后台用户个人信息(背景)
     */
    void updateRoleProfile(String backgroundUrl, String resource) {
        // Posts the viewer's role id, user id and the uploaded resource path. backgroundUrl is not
        // sent, and goes only to BackgroundChangeResponseListener together with the resource.
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.UPDATE_BACKGROUND_URL);
        param.setResponseClazz(ApiResponse.class);
        UserRole serverRole = AppApplication.getCurrentUserRole(activity.getInterestId());
        param.putParam("rid", serverRole.getId());
        param.putParam("uid", serverRole.getUid());
        param.putParam("backgroundImgPath", resource);
        request(new ApiRequest(param, new BackgroundChangeResponseListener(this,
                getActivity(), resource, backgroundUrl), new ProfileErrorListener(this,
                getActivity())));
    }

    /**
     * 添加关注
     */
    private void addFriend(long userId) {
        // Despite its name, this creates a follow relationship with the target role through
        // FRIENDSHIP_CREATE_URL. onClick calls it while the follow label reads "添加关注".
        ApiParam userPassport = new ApiParam();
        userPassport.setUrl(ApiUrls.FRIENDSHIP_CREATE_URL);
        userPassport.setResponseClazz(FriendshipsCreateResponse.class);
        userPassport.putParam("rid", userId);
        request(new ApiRequest(userPassport, new FriendshipCreateListener(this, getActivity()), new FollowErrorListener(this, getActivity())));
    }

    /**
     * 上传背景图片到oss服务器
     */
    private void uploadBackground(String path) {
        // Shows progress before the upload starts. The request id is derived from the viewer's
        // current role id, the file goes to OSS with upload type 2, and the returned handle is
        // passed to registerOssListener.
        activity.showProgress();
        String requestId = BaseUtils.generateRequestId(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        registerOssListener(OSSManager.upload(AppApplication.getLoginUserId(),
                2, path, requestId, new BackgroundUploadCallback(this)));
    }

    /**
     * 更新本地角色信息
     */
    final void updateLocalRole(String signature, String backgroundUrl) {
        // Does nothing when there is no current role. A null argument leaves that field unchanged,
        // and the updated role is persisted through AppApplication.saveRole.
        UserRole role = AppApplication.getCurrentUserRole(activity.getInterestId());
        if (role != null) {
            if (signature != null)
                role.setSignature(signature);
            if (backgroundUrl != null)
                role.setBackgroundImgPath(backgroundUrl);
            AppApplication.saveRole(role);
        }
    }

    private void loadData() {
        // The first load runs on RolesProfileLoadTask. It is started at the end of onCreateView,
        // after every view it may write to exists.
        loadDataTask = new RolesProfileLoadTask(this);
        BaseUtils.executeAsyncTask(loadDataTask);
    }

    /**
     * 取消关注
     */
    private void cancelFollow(long rid) {
        // The reverse of addFriend: CANCEL_FOLLOW_URL with the target role id. onClick calls it
        // while the label reads "取消关注".
        ApiParam followParam = new ApiParam();
        followParam.setResponseClazz(ApiResponse.class);
        followParam.setUrl(ApiUrls.CANCEL_FOLLOW_URL);
        followParam.putParam("rid", rid);
        request(new ApiRequest(followParam, new FollowListener(this, getActivity()), new UnfollowErrorListener(this, getActivity())));
    }

    private void openProfileEditor() {
        // The editor's result returns under request code 107. That branch of onActivityResult
        // reads back "extra_signature", "extra_avatar_url", "user_sex" and "user_name".
        Intent intent = new Intent(getActivity(), UserInfoEditActivity.class);
        intent.putExtra("extra_level", level);
        intent.putExtra("extra_other_people", isOtherUser);
        intent.putExtra("extra_signature", signature);
        intent.putExtra("user_sex", sex);
        intent.putExtra("user_name", nickname);
        intent.putExtra("extra_avatar_url", imgPath);
        intent.putExtra("role_id", roleId);
        startActivityForResult(intent, 107);
    }

    public void scrollToTop() {
        if (activity != null) {
            // Alpha 0 makes the top bar fully transparent, as it is when the page is scrolled to
            // the top. The host must be a TopBarActivity, because the cast is unconditional.
            float alpha = 0;
            ((TopBarActivity) activity).setTopBarBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, 0));
        }
    }

    @Override
    public void onContactChanged(int action, Contact contact) {
        // Reacts only to action 0 for the role shown here. The parameter shadows the contact
        // field, and the view update is posted to the UI thread through
        // ContactFriendUpdateRunnable.
        if (action == 0 && contact.getId() == roleId) {
            relationState = 1;
            getActivity().runOnUiThread(new ContactFriendUpdateRunnable(this, contact));
        }
    }

    public void setDisplayName(String displayName) {
        if (isOtherUser) {
            // An empty name falls back to the server nickname. On the viewer's own page the call
            // is ignored. Otherwise the host must be PersonalProfileActivity.
            if (TextUtils.isEmpty(displayName)) {
                displayName = nickname;
            }
            nameTv.setText(displayName);
            ((PersonalProfileActivity) getActivity()).initRemark(roleId, displayName);
        }
    }

    @Override
    public void onSingleClick() {
        // A single click from the pull layout on the viewer's own page offers the background
        // change menu. On other pages it does nothing.
        if (!isOtherUser) {
            final ListDialog dialog = new ListDialog().show(getActivity());
            dialog.addItem("更换主页背景", new TrackAndDismissClickListener(this, dialog));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 107://判断是否修改过
                if (resultCode == Activity.RESULT_OK) {
                    // Result 107 comes back from the profile editor. The signature placeholder
                    // rules match the ones in bindProfile.
                    signature = data.getStringExtra("extra_signature");
                    if (signature == null || signature.isEmpty()) {
                        if (isOtherUser) {
                            signatureTv.setText("暂无签名");
                        } else {
                            signatureTv.setText("编辑签名");
                        }
                    } else {
                        signatureTv.setText(signature);
                    }
                    String newAvatarPath = data.getStringExtra("extra_avatar_url");
                    // The avatar is reloaded only when its path actually changed. TextUtils.equals
                    // treats two nulls as equal.
                    if (!TextUtils.equals(imgPath, newAvatarPath)) {
                        imgPath = newAvatarPath;

                        Glide.with(this).load(BaseUtils.transformImageUrl(imgPath, 60, 60))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.placeholder_me_avatar).centerCrop()
                                .bitmapTransform(new Transformation[]{new CircleCrop(activity)}).into(avatarView);
                    }
                    // Sex defaults to 1 when the editor omits it.
                    sex = data.getIntExtra("user_sex", 1);
                    // The name from before the edit is passed to uploadFeedCounts, with -1 counts
                    // and a null signature meaning nothing else changes.
                    final String origName = nickname;
                    nickname = data.getStringExtra("user_name");
                    nameTv.setText(nickname);
                    uploadFeedCounts(origName, -1, -1, -1, null);
                }
                break;
            case 106:
                if (resultCode == Activity.RESULT_OK) {
                    // Result 106 carries the path of the picked background image, which is
                    // uploaded to OSS. The server update follows through the upload callback.
                    final String imgPath = data.getStringExtra("extra_single_image_path");
                    uploadBackground(imgPath);
                }
                break;
            // Only a sent request (OK) sets the label to "取消关注"; backing out of verification
            // changes nothing. When opened with from == 1, the caller is told type 2.
            case 104:
                if (resultCode == Activity.RESULT_OK) {
                    followOrCancelTv.setText("取消关注");
                    if (fromType == 1) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("type", 2);
                        getActivity().setResult(Activity.RESULT_OK, resultIntent);
                    }
                }
                break;
            case 103:
                if (resultCode == Activity.RESULT_OK) {
                    // Result 103 updates the photo and video counts only when both are present. A
                    // -1 for either one leaves both counts untouched.
                    final int videosCount = data.getIntExtra("extra_video_count", -1);
                    final int photosCount = data.getIntExtra("extra_image_count", -1);
                    if (videosCount != -1 && photosCount != -1) {
                        videosCountTv.setText("" + videosCount);
                        photosCountTv.setText("" + photosCount);
                        uploadFeedCounts(nickname, photosCount, videosCount, -1, null);
                    }
                }
                break;
            case 105:
                if (resultCode == Activity.RESULT_OK) {
                    // Result 105 subtracts the number of removed favorites from the displayed
                    // count. For example, 12 shown with 3 removed gives 9. This relies on the text
                    // being a bare number, as bindProfile writes it.
                    final int count = data.getIntExtra("count", 0);
                    final int origFavoritesCount = Integer.parseInt(favoritesCountTv.getText().toString());
                    final int favoritesCount = origFavoritesCount - count;
                    favoritesCountTv.setText("" + favoritesCount);
                    uploadFeedCounts(nickname, -1, -1, favoritesCount, null);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Request codes 100, 101 and 102 are started here but have no branch in onActivityResult.
        // Only 103 to 107 change the page.
        switch (v.getId()) {
            case R.id.rlNewsComment: {//我的评论

                Intent intent = new Intent(getActivity(), FeedCommentListActivity.class);
                startActivity(intent);

                break;
            }
            case R.id.feedsCountTv: { // feed数

                Intent intent = new Intent(activity, FeedListActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", roleId);
                intent.putExtra("name", nickname);
                intent.putExtra("extra_title", "动态");
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.avatar:{
                // On another user's page the avatar opens through playVideoWithFavorite, with the
                // 60x60 URL and the full image path. On the viewer's own page it opens the editor.
                if (isOtherUser) {
                    BaseUtils.playVideoWithFavorite(getActivity(), BaseUtils.transformImageUrl(imgPath, 60, 60),
                            imgPath, true);
                } else {
                    openProfileEditor();
                }
                break;
            }
            case R.id.nameAndSignature:
                if (!isOtherUser) {
                    openProfileEditor();
                }
                break;
            case R.id.favorites:
                startActivityForResult(new Intent(activity, FavoriteActivity.class), 105);
                break;
            // Any label other than the two follow strings makes this click do nothing.
            case R.id.llFollowOrCancelFollow:
                //关注或取消关注
                if (followOrCancelTv.getText().equals("添加关注")) {
                    addFriend(roleId);
                } else if (followOrCancelTv.getText().equals("取消关注")) {
                    //取消关注
                    cancelFollow(roleId);
                }
                break;

            case R.id.followers: { // 关注数
                Intent intent = new Intent(getActivity(), FollowerListActivity.class);
                intent.putExtra("role_id", roleId);
                startActivityForResult(intent, 101);
                break;
            }
            case R.id.fans:{ // 粉丝数
                Intent intent = new Intent(getActivity(), FansListActivity.class);
                intent.putExtra("role_id", roleId);
                startActivityForResult(intent, 102);
                break;
            }
            case R.id.llBeFriendOrChat: //立即聊天
                // The checks run in order: the friend flag first, then relationState 3, 1 and 2.
                // While relationState is still -1, before any bind, the click does nothing.
                if (isFriend) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("from", 1);
                    intent.putExtra("contact", contact);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if (relationState == 3) {//拒绝或通过
                    Intent intent = new Intent(getActivity(), FriendApplyVerifyActivity.class);
                    intent.putExtra("role_id", roleId);
                    startActivityForResult(intent, 104);
                } else if (relationState == 1) { //发消息
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("from", 1);
                    intent.putExtra("contact", contact);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if (relationState == 2) { //申请好友
                    applyFriend(roleId);
                }

                break;
            case R.id.clubs:{ // 社区数

                Intent intent = new Intent(getActivity(), CircleListActivity.class);
                intent.putExtra("extra_title", "圈子");
                intent.putExtra("id", roleId);
                startActivity(intent);
                break;
            }
            case R.id.avatarBgIv: {
                final ListDialog dialog = new ListDialog().show(getActivity());
                dialog.addItem("更换主页背景", new AltTrackAndDismissClickListener(this, dialog));
                break;
            }
            // The QR screen needs the loaded role, so the click is ignored until a profile has
            // been bound.
            case R.id.sacn_rl:
                if (roleResponse == null || roleResponse.getRoles() == null)
                    break;
                UserRole role = roleResponse.getRoles();
                Intent intent = new Intent(getActivity(), QcImageActivity.class);
                intent.putExtra("user_name", role.getNickname());
                intent.putExtra("extra_interest_name", role.getInterestName());
                intent.putExtra("extra_interest_id", role.getInterestId());
                intent.putExtra("role_id", role.getId());
                intent.putExtra("extra_image_path", role.getImgPath());
                startActivity(intent);
                break;
            // The coupon list is scoped to the viewer's interest and current role, not to the role
            // being viewed.
            case R.id.coupon_rl:
                // 优惠券列表页
                Intent couponIntent = CouponsListActivity.createIntent(getActivity(),
                        activity.getInterestId(), AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
                startActivity(couponIntent);
                break;
            case R.id.rl_order:
                Intent orderIntent = new Intent(getActivity(), OutdoorOrderPageActivity.class);
                startActivity(orderIntent);
                break;
            case R.id.rl_shop:
                Intent storeIntent = new Intent(activity, OutDoorsStoreActivity.class);
                startActivity(storeIntent);
                break;
            case R.id.rlInterestTags:{//户外标签
                Intent tagsIntent = new Intent(activity, TagsEditActivity.class);
                tagsIntent.putExtra("role_id", roleId);
                tagsIntent.putExtra("role_sex", sex);
                startActivity(tagsIntent);
                break;
            }
            case R.id.rlNote:
                MyNotesActivity.launch(getActivity(), roleId, isOtherUser);//进入我的笔记界面
                break;
            case R.id.rl_activity:
                // Activity history opens only for operateType 12 and passes the viewed role's
                // interest, ids and the cached sex.
                if (roleResponse != null && roleResponse.getRoles() != null) {
                    UserRole serverRole = roleResponse.getRoles();
                    if (serverRole.getInterest().getOperateType() == 12) {//户外
                        //活动痕迹
                        startActivity(JoinedActivitiesActivity.createIntent(getActivity(), serverRole.getInterestId(),
                                serverRole.getId(), serverRole.getUid(), sex, isOtherUser));

                    }
                }

                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inside IndexActivity the top bar is reset for this page: onHide is called, the title is
        // cleared, and the settings icon is shown on the right.
        if (activity instanceof IndexActivity) {
            IndexActivity tag = (IndexActivity) activity;
            tag.onHide();
            tag.setTitle("");
            tag.setRightIconResource(R.drawable.appbar_settings_selector);
        }
        contact = new Contact();
        // The arguments must be present. "wheat" carries the friend flag and "from" carries the
        // caller type.
        roleId = getArguments().getLong("roleId");
        nickname = getArguments().getString("nickname");
        isFriend = getArguments().getBoolean("wheat");
        fromType = getArguments().getInt("from");

        rootView = layoutInflater.inflate(R.layout.fragment_profile, container, false);

        scrollLayout = (PullLayout) rootView.findViewById(R.id.scrollView);
        scrollLayout.setRoleId(roleId);
        scrollLayout.setOnSingleClickListner(this);
        // From KitKat onward, the status bar height is added to the existing top padding so the
        // content starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int height = BaseUtils.getStatusBarHeight(getActivity());
            scrollLayout.setPadding(scrollLayout.getPaddingLeft(),
                    height + scrollLayout.getPaddingTop(),
                    scrollLayout.getPaddingRight(), scrollLayout.getPaddingBottom());
        }
        backgroundView = (ImageView) rootView.findViewById(R.id.avatarBgIv);
        fansTv = (TextView) rootView.findViewById(R.id.fans);
        followTv = (TextView) rootView.findViewById(R.id.followers);
        nameTv = (TextView) rootView.findViewById(R.id.name);
        signatureTv = (TextView) rootView.findViewById(R.id.signature);
        avatarView = (CircleImageView) rootView.findViewById(R.id.avatar);
        favoritesPanel = rootView.findViewById(R.id.favoritesPanel);
        beFriendOrChatTv = (TextView) rootView.findViewById(R.id.beFriendOrChat);
        View beFriendOrChatWrapTv = rootView.findViewById(R.id.llBeFriendOrChat);
        followBarView = rootView.findViewById(R.id.llFollowOrCancelFollow);
        followOrCancelTv = (TextView) rootView.findViewById(R.id.followOrCancelFollow);
        bottomBar = rootView.findViewById(R.id.bottomBar);
        photosCountTv = (TextView) rootView.findViewById(R.id.photosCountTv);
        videosCountTv = (TextView) rootView.findViewById(R.id.videosCountTv);
        feedsCountTv = (TextView) rootView.findViewById(R.id.feedsCountTv);
        // The feed count is hidden for interests where sharing is available.
        if( ShareAvailability.isAvailable(activity.getInterestId())){
            feedsCountTv.setVisibility(View.GONE);
        }
        favoritesCountTv = (TextView) rootView.findViewById(R.id.favoritesCountTv);
        clubCountTv = (TextView) rootView.findViewById(R.id.clubCountTv);
        commentCountTv = (TextView) rootView.findViewById(R.id.commentTv);
        labelTv = (TextView) rootView.findViewById(R.id.tv_user_label);

        orderView = rootView.findViewById(R.id.rl_order);
        // Both rows depend on flag bits of the viewer's interest and appear only on the viewer's
        // own role. The order row shows when bit 2 is clear. The coupon row shows when bit 8 is
        // set and is never hidden here, so otherwise its layout visibility applies.
        long flag = AppApplication.getCurrentUserRole(activity.getInterestId()).getInterest().getFlag();
        if (roleId == AppApplication.getCurrentUserRole(activity.getInterestId()).getId()
                && !BaseUtils.isFlagSet(flag, 2)) {
            orderView.setVisibility(View.VISIBLE);
        } else {
            orderView.setVisibility(View.GONE);
        }
        if (roleId == AppApplication.getCurrentUserRole(activity.getInterestId()).getId()
                && BaseUtils.isFlagSet(flag, 8)) {
            rootView.findViewById(R.id.coupon_rl).setVisibility(View.VISIBLE);

        }
        favoritesPanel.setOnClickListener(this);
        beFriendOrChatWrapTv.setOnClickListener(this);
        // A friend flag passed in the arguments hides the follow bar and its divider from the
        // start.
        if (isFriend) {
            rootView.findViewById(R.id.divider).setVisibility(View.GONE);
            followBarView.setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.coupon_rl).setOnClickListener(this);
        rootView.findViewById(R.id.photos).setOnClickListener(this);
        rootView.findViewById(R.id.videos).setOnClickListener(this);
        rootView.findViewById(R.id.userInfoPanel).setOnClickListener(this);
        rootView.findViewById(R.id.rl_activity).setOnClickListener(this);
        rootView.findViewById(R.id.rlInterestTags).setOnClickListener(this);
        rootView.findViewById(R.id.rlNote).setOnClickListener(this);
        rootView.findViewById(R.id.rl_shop).setOnClickListener(this);
        rootView.findViewById(R.id.favorites).setOnClickListener(this);
        rootView.findViewById(R.id.fans).setOnClickListener(this);
        rootView.findViewById(R.id.followers).setOnClickListener(this);
        rootView.findViewById(R.id.feedsCountTv).setOnClickListener(this);
        followBarView.setOnClickListener(this);
        rootView.findViewById(R.id.clubs).setOnClickListener(this);
        rootView.findViewById(R.id.sacn_rl).setOnClickListener(this);
        rootView.findViewById(R.id.rlNewsComment).setOnClickListener(this);
        rootView.findViewById(R.id.rl_order).setOnClickListener(this);

        // The receiver listens for the profile update action, and together with the contact
        // listener it must be removed in onDestroy to avoid leaking this fragment.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        profileUpdateReceiver = new FlagBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zenvolio.app.ProfileFragment.DATA.UPDATE");
        localBroadcastManager.registerReceiver(profileUpdateReceiver, filter);

        ContactHandler.getInstance().addListener(this);
        errorPanel = (LinearLayout) rootView.findViewById(R.id.error_page);
        // The error page's reload button is handled by ShowContentClickListener.
        errorPanel.addView(EmptyViewFactory.createEmptyView(layoutInflater, R.drawable.reload,
                "加载失败，请重新加载", new ShowContentClickListener(this), "重新加载"));
        loadData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in onCreateView and cancels any of the three tasks that
        // have been started.
        ContactHandler.getInstance().removeListener(this);
        if (loadDataTask != null) loadDataTask.cancel(true);
        if (loadTask != null) loadTask.cancel(true);
        if (uploadTask != null) uploadTask.cancel(true);
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(profileUpdateReceiver);
    }

    /**
     * Called when the hidden state (as returned by {@link #isHidden()} of
     * the fragment has changed.  Fragments start out not hidden; this will
     * be called whenever the fragment changes state from that.
     *
     * @param hidden True if the fragment is now hidden, false if it is not
     *               visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // 判断加载状态
            if (needsReload && !isLoading) {
                // The flag is cleared before the request so a hidden-then-shown cycle triggers one
                // reload, and the reload runs without a progress indicator.
                needsReload = false;
                loadProfile(this.roleId, this.nickname, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same rule as onHiddenChanged: a pending reload runs once on resume, unless a load is
        // already in flight.
        if (needsReload && !isLoading) {
            needsReload = false;
            loadProfile(this.roleId, this.nickname, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pull layout is closed once the view exists, before any profile has been bound.
        scrollLayout.close();
    }
}
