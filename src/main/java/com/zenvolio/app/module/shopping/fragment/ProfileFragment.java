/*
 * Shows a role's profile page and drives all of its actions. The page is either the signed-in
 * user's own page, with a store and shopping menu and editable name, signature and avatar, or
 * another user's page, with a friend/chat and follow bottom bar and a grid of that user's clubs.
 * onCreateView reads the arguments, binds views and listeners, registers a local broadcast
 * receiver and a contact listener, and then starts a background parse task. Network replies and
 * stored JSON end in bindProfile, which decides own versus other and fills every view.
 * applyProfileUpdate merges local edits into the stored JSON, rebinds it and writes it back in the
 * background. onDestroy undoes the registrations and cancels the tasks.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.activity.qc.QcImageActivity;
import com.zenvolio.app.activity.setting.SettingActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.config.ShareAvailability;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.LocalRoleProfile;
import com.zenvolio.app.database.handler.ContactChangeListener;
import com.zenvolio.app.database.handler.ContactHandler;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.circle.activity.CircleListActivity;
import com.zenvolio.app.module.base.collect.activity.FavoriteActivity;
import com.zenvolio.app.module.base.contacts.activity.FansListActivity;
import com.zenvolio.app.module.base.contacts.activity.FollowerListActivity;
import com.zenvolio.app.module.base.contacts.activity.FriendApplyVerifyActivity;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.module.base.contacts.activity.UserInfoEditActivity;
import com.zenvolio.app.module.base.feed.activity.FeedListActivity;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.shopping.activity.CouponsListActivity;
import com.zenvolio.app.module.shopping.activity.GoodsFootprintsActivity;
import com.zenvolio.app.module.shopping.activity.GoodsOrdersActivity;
import com.zenvolio.app.module.shopping.activity.MyShoppingAccountActivity;
import com.zenvolio.app.module.shopping.activity.MyStoreActivity;
import com.zenvolio.app.module.shopping.activity.MyTeamLevel1Activity;
import com.zenvolio.app.module.shopping.activity.OpenStoreActivity;
import com.zenvolio.app.module.shopping.activity.ShoppingInvitationFriendActivity;
import com.zenvolio.app.module.shopping.activity.address.AddressManageActivity;
import com.zenvolio.app.module.shopping.util.CartNumberHelper;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.FriendsApplyParam;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsCreateParam;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsDestroyParam;
import com.zenvolio.app.network.restful.api.request.account.RolesClub;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.circle.RolesClubListParam;
import com.zenvolio.app.network.restful.api.request.profile.RolesProfileParam;
import com.zenvolio.app.network.restful.api.request.profile.RolesProfileResponse;
import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app3013.R;

import java.util.List;

/**
 * Acts as the single click listener for every tappable view it binds, and as a contact listener so
 * a friendship made elsewhere updates the friend button.
 */
public class ProfileFragment extends BaseFragment implements View.OnClickListener, ContactChangeListener {


    /**
     * Argument keys read once in onCreateView. EXTRA_FROM_WHERE is also reused as an extra key,
     * with value 1, when opening ChatActivity.
     */
    private static final String EXTRA_ROLE_ID = "roleId";
    private static final String EXTRA_ROLE_NAME = "nickname";
    private static final String EXTRA_IS_FROM_FRIEND = "wheat";
    private static final String EXTRA_FROM_WHERE = "from";

    /**
     * Local broadcast action that RefreshReceiver is registered for in onCreateView. It is
     * unregistered in onDestroy.
     */
    private static final String KEY_UPDATE_ROLE_INFO = "com.zenvolio.app.ProfileFragment.DATA.UPDATE";

    /**
     * Only REQ_EDIT_SIGNATURE, REQ_UPDATE_ALBUM and REQ_FRIEND_APPLY_VERIFY have a case in
     * onActivityResult. Results for the other codes pass through the switch with no effect.
     */
    private static final int REQ_EDIT_SIGNATURE = 1;
    private static final int REQ_FOLLOWER_LIST = 2;
    private static final int REQ_FANS_LIST = 3;
    private static final int REQ_FRIEND_APPLY_VERIFY = 5;
    private static final int REQ_FAVORITE_LIST = 6;
    private static final int REQ_CONTRIBUTIONS = 100;
    private static final int REQ_UPDATE_ALBUM = 4;

    // 好友按钮状态，取值为 USER_STATE_*，-1 表示尚未设置
    int friendState = -1;

    // 用户状态
    private static final int USER_STATE_FRIEND = 1;
    /**
     * With USER_STATE_FANS the friend button sends a friend apply directly. With
     * USER_STATE_FOLLOWER it opens FriendApplyVerifyActivity first. Both show the same "加好友"
     * label.
     */
    private static final int USER_STATE_FANS = 2;
    private static final int USER_STATE_FOLLOWER = 3;

    /**
     * Set from the EXTRA_IS_FROM_FRIEND argument. When true, the friend button always reads "发消息"
     * and opens chat, and the follow button and divider are hidden.
     */
    private boolean isFriendMode;

    /**
     * 负责请求ProfileFragment刷新数据
     */
    boolean needsReload;

    /**
     * 用于标记当前是否正在加载用户信息
     */
    boolean profileRequested;

    /**
     * Working copy of the shown role. It is seeded from the arguments, overwritten by bindProfile
     * and edit results, and passed on to the edit, list and store screens.
     */
    long roleId;
    String nickname;
    String avatarUrl;
    String signature;
    int sex;

    private ScrollView scrollView;
    private TextView signatureView;
    private TextView fansView;
    private TextView followersView;
    TextView friendButtonText;
    TextView followText;
    View contentPanel;

    private TextView feedsView;
    private TextView nameView;
    private CircleImageView avatarView;

    private ImageView genderIconView;
    private View followLayout;
    private TextView labelView;

    /**
     * errorLayout receives the reload empty view in onCreateView. mClubLayout receives one row per
     * three clubs in showClubs.
     */
    LinearLayout errorLayout, mClubLayout;


    /**
     * 是否为其他用户
     */
    private boolean isOtherUser;

    /**
     * 是否为官方账号
     */
    private boolean isOfficialAccount;

    /**
     * Background tasks kept so onDestroy can cancel them. Each field is replaced whenever a new
     * task of its kind starts.
     */
    private AsyncTask rolesProfileTask;
    private AsyncTask profileTask;
    private AsyncTask updateTask;
    private RefreshReceiver updateReceiver;
    private LocalBroadcastManager broadcastManager;

    private TextView tvOrderCount;
    private TextView tvStartStore;
    private TextView tvQrCode;
    private View llSelfMenu;
    private LinearLayout llOtherMenu;
    /**
     * Decided in bindProfile for the own profile only. It switches the store, QR code and account
     * buttons between owner screens and non-owner screens.
     */
    private boolean isStoreOwner;
    /**
     * Created empty in onCreateView and filled in bindProfile or via SetContactRunnable. It is the
     * contact handed to ChatActivity.
     */
    Contact contact;
    View llBottomLayout;
    /**
     * Null until bindProfile runs. The store, team, account, order and footprint clicks read it
     * without a null check, so those menus assume a profile was bound.
     */
    private RolesProfileResponse profileResponse;
    private int level;
    /**
     * Argument EXTRA_FROM_WHERE. When it is 1, a successful friend-apply verify also sets the host
     * activity's result with type 2.
     */
    int fromSource;

    /**
     * In friend mode it ignores state, leaves friendState unchanged and does not touch the bottom
     * bar. Otherwise it shows the bar and records state so onClick knows which action the button
     * performs. State values outside the three USER_STATE_* constants change nothing but the
     * visibility.
     */
    private void updateFriendButton(int state) {
        if (isFriendMode) {
            friendButtonText.setText("发消息");
            friendButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_personne_transaction_care_news, 0, 0, 0);
        } else {
            llBottomLayout.setVisibility(View.VISIBLE);
            friendState = state;
            switch (state) {
                case USER_STATE_FANS:
                case USER_STATE_FOLLOWER:
                    friendButtonText.setText("加好友");
                    friendButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_user_other_add, 0, 0, 0);
                    break;
                case USER_STATE_FRIEND:
                    friendButtonText.setText("发消息");
                    friendButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_personne_transaction_care_news, 0, 0, 0);
                    break;
            }
        }

    }

    /**
     * Sends a friend apply with an empty message. FriendsApplyResponseListener and
     * ProfileErrorListener handle the outcome, and the button state is not changed here.
     */
    private void sendFriendApply(long id) {
        FriendsApplyParam param = new FriendsApplyParam(AppApplication.getAccessToken());
        param.setApiApplyId(id);
        param.setApiMessage("");
        ApiRequest request = new ApiRequest(param, new FriendsApplyResponseListener(this, getActivity()), new ProfileErrorListener(this, getActivity()));
        request(request);
    }

    /**
     * Wraps the profile JSON in a LocalRoleProfile keyed by the viewer's role id and the shown
     * role id, then stores it on a background task. The task is kept in profileTask so it can be
     * cancelled.
     */
    final void saveProfile(long myRoleId, long roleId, String roleName, String profileStr) {
        LocalRoleProfile localRoleProfile = new LocalRoleProfile();
        localRoleProfile.setMyRoleId(myRoleId);
        localRoleProfile.setRoleId(roleId);
        localRoleProfile.setRoleNickName(roleName);
        localRoleProfile.setProfileStr(profileStr);
        profileTask = new SaveRoleProfileTask(this, localRoleProfile);
        BaseUtils.executeAsyncTask(profileTask, new Object[0]);
    }

    /**
     * Sets profileRequested before sending, so onResume and onHiddenChanged skip a second request
     * while this one is marked. A positive roleId is looked up by id; otherwise the lookup falls
     * back to the nickname. For example, arguments with roleId 0 and nickname "abc" query by
     * "abc".
     */
    final void loadProfile(long roleId, String roleName, boolean progressing) {
        profileRequested = true;
        RolesProfileParam param = new RolesProfileParam();
        if (roleId > 0) {
            param.setApiRid(roleId);
        } else {
            param.setApiNickname(roleName);
        }
        // The interest id comes from the current user's role for the host activity's interest, not
        // from the shown role.
        param.setApiInterestId(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId());
        ApiRequest request = new ApiRequest(param,
                new RolesProfileResponseListener(this, getActivity(), progressing),
                new RolesProfileErrorListener(this, getActivity(), progressing));
        requestWithProgress(request, progressing);
    }

    /**
     * Merges local edits into a stored profile JSON, rebinds the views and saves the result. The
     * nickname and signature are always overwritten, even when null. Sex, the three counts and the
     * two image paths are kept unless given: -1 for numbers, null for strings.
     */
    final void applyProfileUpdate(String profileStr, long myRoleId, String roleName, int sex,
                                  String signature, String avatarUrl, int imgCount, int videoCount, int recordCount,
                                  String albumCover) {
        // The JSON must parse to a response whose roles and dynamic parts are present, because
        // both are dereferenced below without checks.
        RolesProfileResponse response = JsonUtils.fromJson(profileStr, RolesProfileResponse.class);
        response.getRoles().setNickname(roleName);
        if (sex != -1) {
            response.getRoles().setSex(sex);
        }
        response.getRoles().setSignature(signature);
        if (avatarUrl != null)
            response.getRoles().setImgPath(avatarUrl);
        if (imgCount != -1)
            response.getDynamic().setPicturesNum(imgCount);
        if (videoCount != -1)
            response.getDynamic().setVideosNum(videoCount);
        if (recordCount != -1)
            response.getDynamic().setFavoriteNum(recordCount);
        if (albumCover != null)
            response.getRoles().setBackgroundImgPath(albumCover);
        bindProfile(response);
        // The current user's role id becomes the owner key, and the myRoleId parameter becomes the
        // stored profile's role id.
        saveProfile(AppApplication.getCurrentUserRole(activity.getInterestId()).getId(), myRoleId, roleName, JsonUtils.toJson(response));
    }

    /**
     * Single place where a profile response reaches the views. Every network or cached load ends
     * here, and the response is kept for later clicks.
     */
    final void bindProfile(RolesProfileResponse profileResponse) {
        this.profileResponse = profileResponse;
        // Own versus other is decided by comparing the response's role id with the current user's
        // role for this interest. Every branch below depends on this flag.
        isOtherUser = profileResponse.getRoles().getId() != AppApplication.getCurrentUserRole(activity.getInterestId()).getId();
        if (isOtherUser) {
            // Taking the id from the server lets later requests use it even when the fragment was
            // opened by nickname with roleId 0.
            roleId = profileResponse.getRoles().getId();
            if (getActivity() instanceof PersonalProfileActivity) {
                // The remark is looked up with type 1 and the id as a string. An empty remark
                // falls back to the nickname before the title is passed to
                // PersonalProfileActivity.
                String remarkName = RemarksHandler.getRemark(AppApplication.getCurrentUserRole(activity.getInterestId()).getId(),
                        1, roleId + "");
                if (TextUtils.isEmpty(remarkName)) {
                    remarkName = profileResponse.getRoles().getNickname();
                }
                ((PersonalProfileActivity) getActivity()).initRemark(roleId, remarkName);
            }

            ((RelativeLayout.LayoutParams) scrollView.getLayoutParams()).bottomMargin = ScreenUtil.dpToPx(54.0F);
            // The 54dp bottom margin set just above keeps the scroll content clear of this bottom
            // bar.
            llBottomLayout.setVisibility(View.VISIBLE);
            llOtherMenu.setVisibility(View.VISIBLE);
            // Clubs are loaded only for other users, without a progress dialog. The reply is
            // expected to reach showClubs.
            loadClubs(false);
        }else {
            // On the own profile, the name and signature get a pressable background and open the
            // info editor through onClick.
            rootView.findViewById(R.id.name).setBackgroundResource(R.drawable.item_ground);
            rootView.findViewById(R.id.signature).setBackgroundResource(R.drawable.item_ground);
            rootView.findViewById(R.id.name).setOnClickListener(this);
            rootView.findViewById(R.id.signature).setOnClickListener(this);
            llSelfMenu.setVisibility(View.VISIBLE);
            isStoreOwner = CartNumberHelper.isStoreOwner(profileResponse.getRoles());
            updateStoreButtons();
        }
        avatarUrl = profileResponse.getRoles().getImgPath();
        String remarkName = profileResponse.getRoles().getNickname();
        // nickname keeps the server's name, not the remark, so the edit screen and updateNickname
        // fall back to the real name.
        nickname = remarkName;
        sex = profileResponse.getRoles().getSex();
        signature = profileResponse.getRoles().getSignature();
        level = profileResponse.getRoles().getLevel();
        String label = profileResponse.getRoles().getLabel();
        if (TextUtils.isEmpty(label)) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(label);

        }

        // A remark replaces the name only for other users. The own profile always shows the server
        // nickname.
        String remarkName2 = RemarksHandler.getRemark(AppApplication.getCurrentUserRole(activity.getInterestId()).getId(),
                1, roleId + "");
        if (isOtherUser && !TextUtils.isEmpty(remarkName2)) {
            nameView.setText(remarkName2);
        } else {
            nameView.setText(remarkName);
        }

        // Null or empty signatures show a placeholder: "暂无签名" for others, and the "编辑签名" prompt on
        // the own profile, where tapping it opens the editor.
        if (signature == null || signature.isEmpty()) {
            if (isOtherUser) {
                signatureView.setText("暂无签名");
            } else {
                signatureView.setText("编辑签名");
            }
        } else {
            signatureView.setText(signature);
        }

        followersView.setText(String.valueOf(profileResponse.getDynamic().getFollowNum()));
        fansView.setText(String.valueOf(profileResponse.getDynamic().getFansNum()));
        feedsView.setText(String.valueOf(profileResponse.getDynamic().getFeedNum()));

        // The order badge is shown only for a count above zero.
        if (profileResponse.getDynamic().getOrderNum() > 0) {
            tvOrderCount.setVisibility(View.VISIBLE);
            tvOrderCount.setText(String.valueOf(profileResponse.getDynamic().getOrderNum()));
        } else {
            tvOrderCount.setVisibility(View.GONE);
        }

        // uid 1000 为官方账号
        if (profileResponse.getRoles().getUid() == 1000L) {
            avatarView.setDrawableRightBottomResource(R.color.transparent);
        } else {
            // Only sex 1 gets the male badge. Any other value, including 0, gets the female badge,
            // and the same rule picks the gender icon below.
            if (sex == 1) {
                avatarView.setDrawableRightBottomResource(R.drawable.user_man);
            } else {
                avatarView.setDrawableRightBottomResource(R.drawable.user_woman);
            }
        }
        if (sex == 1) {
            genderIconView.setImageResource(R.drawable.man_ic_line);
        } else {
            genderIconView.setImageResource(R.drawable.women_ic_line);
        }
        // The avatar is requested through a 60×60 transformed URL, fully disk cached and cropped
        // to a circle. The same load chain is repeated in onActivityResult when the avatar
        // changes.
        Glide.with(this).load(BaseUtils.transformImageUrl(avatarUrl, 60.0F, 60.0F)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_me_avatar)
                .centerCrop().bitmapTransform(new Transformation[]{new CircleCrop(activity)}).into(avatarView);
        avatarView.setOnClickListener(this);
        // Friend and follow controls are set up only when another user's profile is hosted by
        // PersonalProfileActivity.
        if (isOtherUser && getActivity() instanceof PersonalProfileActivity) {
            if (profileResponse.getRoles().getUid() == 1000L) {
                isOfficialAccount = true;
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.user_personal_v, 0);
            } else {
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Friends, friend mode and the official account all get the chat state. contact is
            // filled first so the chat screen has id, uid, image and name. For example, an
            // official account that is not a friend still shows "发消息".
            if (profileResponse.getRoles().isFriend() || isFriendMode || isOfficialAccount) {
                contact.setId(profileResponse.getRoles().getId());
                contact.setUserId(profileResponse.getRoles().getUid());
                contact.setImgPath(profileResponse.getRoles().getImgPath());
                contact.setNickename(profileResponse.getRoles().getNickname());
                updateFriendButton(USER_STATE_FRIEND);
            } else if (profileResponse.getRoles().isFollower()) {
                updateFriendButton(USER_STATE_FANS);
            } else {
                updateFriendButton(USER_STATE_FOLLOWER);
            }
            if (isOfficialAccount) {
                followLayout.setVisibility(View.GONE);
            } else {
                // The label text is the follow state: onClick compares it against these exact
                // strings to choose follow or unfollow.
                if (profileResponse.getRoles().isFollow()) {
                    followText.setText("取消关注");
                    followText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_personne_transaction_care_less, 0, 0, 0);
                } else {
                    followText.setText("添加关注");
                    followText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_user_other_attention, 0, 0, 0);
                }

            }
        }
    }

    /**
     * Starts LoadProfileDataTask with the given name and values, kept in updateTask for
     * cancellation. Callers pass -1 and null for values that did not change.
     */
    private void updateProfileTask(String nickname, int imgCount, int videoCount, int favoriteCount, String albumCover) {
        updateTask = new LoadProfileDataTask(this, nickname, imgCount, videoCount, favoriteCount, albumCover);
        BaseUtils.executeAsyncTask(updateTask, new Object[0]);
    }

    /**
     * First load path, started at the end of onCreateView. ParseRolesProfileTask works off the UI
     * thread and is kept so onDestroy can cancel it.
     */
    private void fetchProfile() {
        rolesProfileTask = new ParseRolesProfileTask(this);
        BaseUtils.executeAsyncTask(rolesProfileTask, new Object[0]);
    }

    /**
     * Unfollow request for the given role. AttentionResponseListener and AttentionErrorListener
     * handle the reply.
     */
    private void unfollowUser(long roleId) {
        FriendshipsDestroyParam param = new FriendshipsDestroyParam(AppApplication.getAccessToken());
        param.setApiRid(roleId);
        request(new ApiRequest(param, new AttentionResponseListener(this, getActivity()),
                new AttentionErrorListener(this, getActivity())));
    }

    /**
     * Follow request for the given role. FriendshipCreateResponseListener and
     * FriendshipErrorListener handle the reply.
     */
    private void followUser(long roleId) {
        FriendshipsCreateParam param = new FriendshipsCreateParam(AppApplication.getAccessToken());
        param.setApiRid(roleId);
        request(new ApiRequest(param, new FriendshipCreateResponseListener(this, getActivity()),
                new FriendshipErrorListener(this, getActivity())));
    }

    /**
     * Hands the current fields to UserInfoEditActivity. Its result comes back under
     * REQ_EDIT_SIGNATURE and is applied in onActivityResult.
     */
    private void openInfoEdit() {
        Intent intent = new Intent(getActivity(), UserInfoEditActivity.class);
        intent.putExtra("role_id", roleId);
        intent.putExtra("extra_signature", signature);
        intent.putExtra("extra_avatar_url", avatarUrl);
        intent.putExtra("user_name", nickname);
        intent.putExtra("user_sex", sex);
        intent.putExtra("extra_level", level);
        intent.putExtra("extra_other_people", isOtherUser);
        startActivityForResult(intent, REQ_EDIT_SIGNATURE);
    }

    /**
     * Casts the host to TopBarActivity, so any host activity must extend it. KitKat and later get
     * a status-bar background drawable; older versions get a transparent top bar.
     */
    public void applyStatusBarStyle() {
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ((TopBarActivity) activity).setTopBarBackgroundResource(R.drawable.appbar_bg_only_status_bar);
            } else {
                ((TopBarActivity) activity).setTopBarBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Reacts only to contact type 0 for the shown role. friendState is set at once, and the view
     * update is posted to the UI thread through SetContactRunnable.
     */
    @Override
    public void onContactChanged(int contactType, Contact contact) {
        if (contactType == 0 && contact.getId() == roleId) {
            friendState = USER_STATE_FRIEND;
            getActivity().runOnUiThread(new SetContactRunnable(this, contact));
        }
    }

    /**
     * No effect on the own profile. An empty remark falls back to the real nickname. The cast
     * means the host must be PersonalProfileActivity for other users.
     */
    public void updateNickname(String nn) {
        if (isOtherUser) {
            if (TextUtils.isEmpty(nn)) {
                nn = nickname;
            }
            nameView.setText(nn);
            ((PersonalProfileActivity) getActivity()).initRemark(roleId, nn);
        }
    }

    /**
     * requestCode alone picks the case. The edit and album cases act only on RESULT_OK, and data
     * is read without a null check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQ_EDIT_SIGNATURE:
                if (resultCode == Activity.RESULT_OK) {
                    signature = data.getStringExtra("extra_signature");
                    if (signature == null || signature.isEmpty()) {
                        if (isOtherUser) {
                            signatureView.setText("暂无签名");
                        } else {
                            signatureView.setText("编辑签名");
                        }
                    } else {
                        signatureView.setText(signature);
                    }

                    // TextUtils.equals treats two nulls as equal, so the avatar reloads only when
                    // the URL really changed.
                    String avatar = data.getStringExtra("extra_avatar_url");
                    boolean avatarChanged = !TextUtils.equals(avatarUrl, avatar);
                    if (avatarChanged) {
                        avatarUrl = avatar;
                        Glide.with(this).load(BaseUtils.transformImageUrl(avatarUrl, 60.0F, 60.0F)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_me_avatar).centerCrop().bitmapTransform(new Transformation[]{new CircleCrop(activity)}).into(avatarView);
                    }

                    // A missing sex extra defaults to 1.
                    sex = data.getIntExtra("user_sex", 1);
                    // The name before the edit is captured before nickname is overwritten, and is
                    // passed to the update task.
                    final String oldNickname = nickname;
                    nickname = data.getStringExtra("user_name");
                    nameView.setText(nickname);
                    updateProfileTask(oldNickname, -1, -1, -1, null);
                }
                break;
            case REQ_UPDATE_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    // Both counts must be returned. A missing extra reads as -1 and skips the
                    // update; for example, ic 3 with vc -1 does nothing.
                    int vc = data.getIntExtra("extra_video_count", -1);
                    int ic = data.getIntExtra("extra_image_count", -1);
                    if (vc != -1 && ic != -1) {
                        updateProfileTask(nickname, ic, vc, -1, null);
                    }
                }

                break;
            // This runs only for an OK result. The follow label is switched to
            // "取消关注".
            case REQ_FRIEND_APPLY_VERIFY:
                if (resultCode == Activity.RESULT_OK) {
                    followText.setText("取消关注");
                    // Reports type 2 back to the screen that opened this one when fromSource is 1.
                    if (fromSource==1){
                        Intent intent = new Intent();
                        intent.putExtra("type",2);
                        getActivity().setResult(Activity.RESULT_OK,intent);
                    }
                }
                break;
        }
    }

    /**
     * Dispatches on view id. Ids without a case fall to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Another user's avatar opens through playVideoWithFavorite, with the 60×60 URL as the
            // cover and the full URL as the media. The own avatar opens the info editor.
            case R.id.avatar:
                if (isOtherUser) {
                    String coverUrl = BaseUtils.transformImageUrl(avatarUrl, 60.0F, 60.0F);
                    BaseUtils.playVideoWithFavorite(getActivity(), coverUrl,
                            avatarUrl, true);
                } else {
                    openInfoEdit();
                }
                break;
            // Name and signature share one case; for other users a tap does nothing.
            case R.id.signature:
            case R.id.name:
                if (!isOtherUser) {
                    openInfoEdit();
                }

                break;
            case R.id.followersPanel:
                intent = new Intent(getActivity(), FollowerListActivity.class);
                intent.putExtra("role_id", roleId);
                startActivityForResult(intent, REQ_FOLLOWER_LIST);
                break;
            case R.id.fansPanel:
                intent = new Intent(getActivity(), FansListActivity.class);
                intent.putExtra("role_id", roleId);
                startActivityForResult(intent, REQ_FANS_LIST);
                break;
            // Feed list opened with type 1 for the shown role id, under the title "动态".
            case R.id.feedsPanel:
                intent = new Intent(activity, FeedListActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", roleId);
                intent.putExtra("name", nickname);
                intent.putExtra("extra_title", "动态");
                startActivityForResult(intent, REQ_CONTRIBUTIONS);
                break;
            // Owners open their store using the shown role's interest, name and image. Others open
            // the store setup screen.
            case R.id.tvStartStore:
                if (isStoreOwner) {
                    startActivity(MyStoreActivity.buildIntent(getActivity(), roleId, profileResponse.getRoles().getInterestId(), profileResponse.getRoles().getNickname(), profileResponse.getRoles().getImgPath()));
                } else {
                    // 开店
                    startActivity(OpenStoreActivity.buildIntent(getActivity(), roleId));
                }
                break;
            case R.id.tvMyTeam:
                startActivity(MyTeamLevel1Activity.buildIntent(getActivity(), profileResponse.getRoles().getInterestId(), roleId));
                break;
            // Owners get the invitation screen. Non-owners get QcImageActivity, but only when a
            // profile with roles is bound.
            case R.id.tvQrCode:
                if (isStoreOwner) {
                    startActivity(ShoppingInvitationFriendActivity.newIntent(getActivity(), roleId, profileResponse.getRoles().getInterestId(),
                            profileResponse.getRoles().getImgPath(), profileResponse.getRoles().getNickname(), profileResponse.getRoles().getSignature())
                    );
                } else {
                    if (profileResponse != null && profileResponse.getRoles() != null) {
                        UserRole userRole = profileResponse.getRoles();
                        Intent intent1 = new Intent(getActivity(), QcImageActivity.class);
                        intent1.putExtra("user_name", userRole.getNickname());
                        intent1.putExtra("extra_interest_name", userRole.getInterestName());
                        intent1.putExtra("extra_interest_id", userRole.getInterestId());
                        intent1.putExtra("role_id", userRole.getId());
                        intent1.putExtra("extra_image_path", userRole.getImgPath());
                        startActivity(intent1);
                    }
                }

                break;
            // Owners open the account screen; others open the coupon list. Both are scoped by the
            // shown role's interest id and roleId.
            case R.id.tvMyAccount:
                if (isStoreOwner) {
                    // 账目
                    startActivity(MyShoppingAccountActivity.buildIntent(getActivity(), profileResponse.getRoles().getInterestId(), roleId));
                } else {
                    // 优惠券列表
                    startActivity(CouponsListActivity.createIntent(getActivity(), profileResponse.getRoles().getInterestId(), roleId));
                }
                break;
            case R.id.tvMyOrder:
                // 我的订单
                startActivity(GoodsOrdersActivity.createIntent(getActivity(), profileResponse.getRoles().getInterestId(), roleId));
                break;
            case R.id.tvGoodsCollection:
                startActivityForResult(new Intent(activity, FavoriteActivity.class), REQ_FAVORITE_LIST);
                break;
            case R.id.tvMyFootprint:
                // 商品足迹
                startActivity(GoodsFootprintsActivity.createIntent(getActivity(), profileResponse.getRoles().getInterestId(), roleId));
                break;
            case R.id.tvCircle:
                intent = new Intent(getActivity(), CircleListActivity.class);
                intent.putExtra("extra_title", "圈子");
                intent.putExtra("id", roleId);
                startActivity(intent);
                break;
            case R.id.tvAddressMgr:
                // 地址管理
                startActivity(new Intent(getActivity(), AddressManageActivity.class));
                break;
            case R.id.tvSystemSetting:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            // Friend mode always opens chat. Otherwise friendState picks the action: FOLLOWER
            // opens the verify screen for a result, FRIEND opens chat, and FANS sends the apply at
            // once. The initial -1 does nothing.
            case R.id.llBeFriendOrChat:
                if (isFriendMode) {
                    intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra(EXTRA_FROM_WHERE, 1);
                    intent.putExtra("contact", contact);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    if (friendState == USER_STATE_FOLLOWER) {
                        intent = new Intent(getActivity(), FriendApplyVerifyActivity.class);
                        intent.putExtra("role_id", roleId);
                        startActivityForResult(intent, REQ_FRIEND_APPLY_VERIFY);
                    } else if (friendState == USER_STATE_FRIEND) {
                        intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra(EXTRA_FROM_WHERE, 1);
                        intent.putExtra("contact", contact);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else if (friendState == USER_STATE_FANS) {
                        sendFriendApply(roleId);
                    }
                }
                break;
            // Follow state is read from the label text, so these strings must stay identical to
            // those set in bindProfile and onActivityResult. Any other text does nothing.
            case R.id.llFollowOrCancelFollow:
                if (followText.getText().equals("添加关注")) {
                    followUser(roleId);
                } else if (followText.getText().equals("取消关注")) {
                    unfollowUser(roleId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Arguments must be set before the view is created. A missing roleId reads as 0, which makes
     * later loads query by nickname.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        applyStatusBarStyle();

        contact = new Contact();
        roleId = getArguments().getLong(EXTRA_ROLE_ID);
        nickname = getArguments().getString(EXTRA_ROLE_NAME);
        isFriendMode = getArguments().getBoolean(EXTRA_IS_FROM_FRIEND);
        fromSource = getArguments().getInt(EXTRA_FROM_WHERE);

        // Inflates with the inflater field rather than the parameter, and does not attach to the
        // container.
        rootView = this.inflater.inflate(R.layout.fragment_me_business, container, false);

        contentPanel = rootView.findViewById(R.id.contentPanel);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        // Inside IndexActivity, the top bar is retitled and the root gets a bottom margin equal to
        // the main bottom bar height. The cast requires the container to give FrameLayout params.
        if (activity instanceof IndexActivity) {
            ((IndexActivity) activity).setTopBarTitle("");
            ((IndexActivity) activity).setRightIconResource(R.drawable.shopping_profile_new);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.main_bottom_bar_height));
            rootView.setLayoutParams(layoutParams);
        }
        // Below KitKat, the content padding is reduced by the status bar height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            contentPanel.setPadding(0, contentPanel.getPaddingTop() - BaseUtils.getStatusBarHeight(activity), 0, 0);
        }
        signatureView = (TextView) rootView.findViewById(R.id.signature);
        avatarView = (CircleImageView) rootView.findViewById(R.id.avatar);
        genderIconView = (ImageView) rootView.findViewById(R.id.ivAvatarCircle);
        fansView = (TextView) rootView.findViewById(R.id.fans);
        followersView = (TextView) rootView.findViewById(R.id.followers);
        feedsView = (TextView) rootView.findViewById(R.id.feedsCountTv);
        nameView = (TextView) rootView.findViewById(R.id.name);
        View friendButton = rootView.findViewById(R.id.llBeFriendOrChat);
        friendButtonText = (TextView) rootView.findViewById(R.id.beFriendOrChat);
        tvOrderCount = (TextView) rootView.findViewById(R.id.tvMyOrderCount);
        llSelfMenu = rootView.findViewById(R.id.llSelfMenu);
        llOtherMenu = (LinearLayout) rootView.findViewById(R.id.llOtherMenu);
        mClubLayout = (LinearLayout) rootView.findViewById(R.id.otherCircleLayout);
        followLayout = rootView.findViewById(R.id.llFollowOrCancelFollow);
        followText = (TextView) rootView.findViewById(R.id.followOrCancelFollow);
        llBottomLayout = rootView.findViewById(R.id.bottomBar);
        // The feed panel is hidden when feeds are hidden for the host's interest. Its click
        // listener is still attached below.
        if (ShareAvailability.isFeedHidden(activity.getInterestId())) {
            rootView.findViewById(R.id.feedsPanel).setVisibility(View.GONE);
        }
        labelView = (TextView) rootView.findViewById(R.id.tv_user_label);

        // Friend mode needs no follow control, so the follow button and its divider are hidden
        // from the start.
        if (isFriendMode) {
            rootView.findViewById(R.id.divider).setVisibility(View.GONE);
            followLayout.setVisibility(View.GONE);
        }
        friendButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        rootView.findViewById(R.id.fansPanel).setOnClickListener(this);
        rootView.findViewById(R.id.followersPanel).setOnClickListener(this);
        rootView.findViewById(R.id.feedsPanel).setOnClickListener(this);
        tvStartStore = (TextView) rootView.findViewById(R.id.tvStartStore);
        tvQrCode = (TextView) rootView.findViewById(R.id.tvQrCode);
        tvStartStore.setOnClickListener(this);
        rootView.findViewById(R.id.tvMyAccount).setOnClickListener(this);
        rootView.findViewById(R.id.tvAddressMgr).setOnClickListener(this);
        rootView.findViewById(R.id.tvMyTeam).setOnClickListener(this);

        rootView.findViewById(R.id.tvMyOrder).setOnClickListener(this);
        rootView.findViewById(R.id.tvMyFootprint).setOnClickListener(this);
        rootView.findViewById(R.id.tvQrCode).setOnClickListener(this);
        rootView.findViewById(R.id.tvCircle).setOnClickListener(this);
        rootView.findViewById(R.id.tvGoodsCollection).setOnClickListener(this);

        rootView.findViewById(R.id.tvSystemSetting).setOnClickListener(this);

        // The receiver and the contact listener registered here are removed in onDestroy. Both
        // must stay paired with that method.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        updateReceiver = new RefreshReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(KEY_UPDATE_ROLE_INFO);
        broadcastManager.registerReceiver(updateReceiver, filter);
        ContactHandler.getInstance().addListener(this);

        // The error page gets an empty view whose reload button is handled by
        // ShowDetailClickListener.
        errorLayout = (LinearLayout) rootView.findViewById(R.id.error_page);
        errorLayout.addView(EmptyViewFactory.createEmptyView(this.inflater, R.drawable.reload, "加载失败，请重新加载", new ShowDetailClickListener(this), "重新加载"));
        // Runs last so the parse task can bind into views that already exist.
        fetchProfile();
        return rootView;
    }

    /**
     * Stops contact callbacks and cancels every running task with interruption, so none of them
     * outlives the fragment. It then unregisters the broadcast receiver.
     */
    @Override
    public void onDestroy() {
        ContactHandler.getInstance().removeListener(this);
        if (rolesProfileTask != null) {
            rolesProfileTask.cancel(true);
        }
        if (profileTask != null) {
            profileTask.cancel(true);
        }
        if (updateTask != null) {
            updateTask.cancel(true);
        }
        broadcastManager.unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    /**
     * When the fragment becomes visible and a reload is pending with no request marked, it clears
     * the flag and reloads quietly.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden && needsReload && !profileRequested) {
            needsReload = false;
            loadProfile(roleId, nickname, false);
        }
    }

    /**
     * Same pending-reload check as onHiddenChanged, for when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needsReload && !profileRequested) {
            needsReload = false;
            loadProfile(roleId, nickname, false);
        }
    }

    /**
     * Lays clubs out three to a row, in slots 1 to 3 of an inflated row layout. For example, seven
     * clubs start rows at i 0, 3 and 6, and the third row fills only its first slot. An empty list
     * adds nothing.
     */
    final void showClubs(List<RolesClub> list) {
        LinearLayout tempLayout = null;
        ImageView tempClubLogo = null;
        TextView tempClubName = null;
        int count = 0;
        LinearLayout parentNode = null;
        for (int i = 0; i < list.size(); i++) {
            RolesClub tempRolesClub = list.get(i);
            // 每行显示三个圈子
            if (i % 3 == 0) {
                parentNode = (LinearLayout) inflater.inflate(R.layout.list_item_line_circle_personal, null);
                mClubLayout.addView(parentNode);
                // Every row except the layout's only child gets a top gap. If the layout already
                // held children, even the first new row gets the margin.
                if (mClubLayout.getChildCount() != 1) {
                    ((LinearLayout.LayoutParams)parentNode.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen.buyer_page_vertical_padding_top);
                }
                count = 0;
            }
            // count is reset with each new row and advances once per club, so it is always 0 to 2
            // here.
            switch (count++) {
                case 0:
                    tempLayout = (LinearLayout) parentNode.findViewById(R.id.llClub1);
                    tempClubName = (TextView) tempLayout.findViewById(R.id.tvClub1);
                    tempClubLogo = (ImageView) tempLayout.findViewById(R.id.ivClub1);
                    break;
                case 1:
                    tempLayout = (LinearLayout) parentNode.findViewById(R.id.llClub2);
                    tempClubName = (TextView) tempLayout.findViewById(R.id.tvClub2);
                    tempClubLogo = (ImageView) tempLayout.findViewById(R.id.ivClub2);
                    break;
                case 2:
                    tempLayout = (LinearLayout) parentNode.findViewById(R.id.llClub3);
                    tempClubName = (TextView) tempLayout.findViewById(R.id.tvClub3);
                    tempClubLogo = (ImageView) tempLayout.findViewById(R.id.ivClub3);
                    break;
            }
            // Only filled slots are made visible. Unused slots in the last row keep whatever
            // visibility the row layout gives them.
            tempLayout.setVisibility(View.VISIBLE);
            tempLayout.setOnClickListener(new OpenCircleClickListener(ProfileFragment.this, tempRolesClub));
            tempClubName.setText(tempRolesClub.getClub().getClubName());
            // Club logos are requested at 34×34 through the transformed URL and cropped to a
            // circle.
            String imgPath = BaseUtils.transformImageUrl(tempRolesClub.getClub().getImgPath(), 34.0F, 34.0F);
            Glide.with(ProfileFragment.this).load(imgPath).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle).centerCrop().bitmapTransform(new Transformation[]{new CircleCrop(activity)}).into(tempClubLogo);
        }
    }

    /**
     * Requests up to 100 of the shown role's clubs for the home page, with query timestamp 0.
     */
    private void loadClubs(boolean progressing) {
        RolesClubListParam param = new RolesClubListParam(AppApplication.getAccessToken());
        param.setApiIsHomePage(true);
        param.setApiNumber(100);
        param.setApiRid(roleId);
        param.setApiQueryTimestamp(0L);
        ApiRequest request = new ApiRequest(param, new RolesClubListResponseListener(this, activity), new RolesClubErrorListener(this, activity));
        requestWithProgress(request, progressing);
    }

    /**
     * Owners see the team entry, the "我的小店" label and the QR code. Non-owners see "我要开店" when the
     * company interest id is 0 or the operate type is 15; otherwise that row is hidden. Non-owners
     * never see the QR code.
     */
    private void updateStoreButtons() {
        if (isStoreOwner) {
            rootView.findViewById(R.id.line2).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tvMyTeam).setVisibility(View.VISIBLE);
            tvStartStore.setText("我的小店");
            tvQrCode.setVisibility(View.VISIBLE);
        } else {
            if (BaseUtils.getCompanyInterestId(activity)== 0 || AppApplication.getCurrentUserRole(activity.getInterestId()).getInterest().getOperateType()==15) {
                rootView.findViewById(R.id.line2).setVisibility(View.VISIBLE);
                tvStartStore.setText("我要开店");
            } else {
                rootView.findViewById(R.id.line2).setVisibility(View.GONE);
            }
            tvQrCode.setVisibility(View.GONE);
        }
    }

}
