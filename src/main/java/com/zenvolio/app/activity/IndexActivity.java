package com.zenvolio.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvolio.app.activity.setting.SettingActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.fragment.LeftMenuFragment;
import com.zenvolio.app.fragment.SearchFragment;
import com.zenvolio.app.fragment.ModulesFragment;
import com.zenvolio.app.fragment.ProfileFragment;
import com.zenvolio.app.module.base.chat.service.ChatService;
import com.zenvolio.app.module.base.contacts.fragment.ContactsTabFragment;
import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;
import com.zenvolio.app.module.base.feed.callback.FeedTabsFragment;
import com.zenvolio.app.module.base.feed.view.FeedPublishViewHasLive;
import com.zenvolio.app.module.base.video.thumbnail.VideoThumbnails;
import com.zenvolio.app.module.outdoors.activity.OutdoorsSearchActivity;
import com.zenvolio.app.module.outdoors.bean.OutdoorFilterItem;
import com.zenvolio.app.module.outdoors.util.OutdoorFilterFactory;
import com.zenvolio.app.module.shopping.adapter.FilterGroupAdapter;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.ArticleModule;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsBatchCreateResponse;
import com.zenvolio.app.network.restful.api.request.account.RolesRecommendListResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.circle.Club;
import com.zenvolio.app.network.restful.api.request.update.AppVersionCheckResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.LocationHelper;
import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.view.dialog.RecommendDialog;
import com.zenvolio.app3013.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 首页: four tabs over a bottom bar — the current community's modules (ModulesFragment, with
 * the filters of each module type in pop-ups under the top bar, and a 搜索 row above it that opens
 * OutdoorsSearchActivity on the module shown), messages and contacts, the feed
 * and the own profile — a publish menu in the middle of the bar, the role drawer on the left
 * (LeftMenuFragment), and the chat service. On start it takes one location fix for the role and
 * offers people and clubs to follow.
 */
public class IndexActivity extends TopBarActivity {

    /** People and clubs offered to follow: roles of the interest and its clubs. */
    static final String ROLES_RECOMMEND_LIST_URL = ApiUrls.baseUrl + "/v1/roles/recommend/home";
    /** Follows the chosen people and joins the chosen clubs at once (roleIds, clubIds). */
    static final String FRIENDSHIPS_BATCH_CREATE_URL = ApiUrls.baseUrl + "/v1/friendships/batch/create";

    /** Tab of the community's modules; the feed is tab 2 (FeedExtraRunnable, FeedTabRunnable). */
    static final int TAB_MODULES = 0;
    static final int TAB_CONTACTS = 1;
    static final int TAB_FEED = 2;
    static final int TAB_PROFILE = 3;

    private final Fragment[] tabFragments = new Fragment[4];
    private TextView[] tabViews;
    private int currentTab = -1;

    DrawerLayout drawerLayout;
    LeftMenuFragment drawerFragment;
    /** Set once the drawer has been fully opened; cleared when it is closed again. */
    boolean overlayShown;

    /** What the launch asked for: 8 opens the second feed page, 10 the nearby circles. */
    int launchAction;
    /** Set while a publish-menu action runs, so a second tap does nothing. */
    boolean actionLocked;
    /** Set while a tab switch runs, so a quick second tap does nothing. */
    boolean clickLocked;

    PopupWindow categoryFilterPopup;
    FilterGroupAdapter categoryFilterAdapter;
    PopupWindow interestFilterPopup;
    FilterGroupAdapter interestFilterAdapter;
    PopupWindow sortFilterPopup;
    FilterGroupAdapter sortFilterAdapter;
    PopupWindow togetherFilterPopup;
    FilterGroupAdapter togetherFilterAdapter;
    PopupWindow priceFilterPopup;
    PopupWindow moreMenuPopup;

    /** Recommended roles and clubs, filled by RolesRecommendResponseListener. */
    List<UserRole> roles = new ArrayList<UserRole>();
    List<Club> clubs;

    LocationHelper locationHelper;
    /** Unread feed notices of the current role, on the feed tab. */
    TextView unreadInterestTv;
    private TextView unreadInfoTv;
    private TextView unreadContactsTv;
    private FeedPublishViewHasLive publishView;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        launchAction = getIntent().getIntExtra("launch_action", 0);
        setLeftIconResource(R.drawable.appbar_interest_switch_selector);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(new IndexDrawerListener(this));
        drawerFragment = new LeftMenuFragment();
        drawerFragment.setDrawerLayout(drawerLayout);
        getSupportFragmentManager().beginTransaction().replace(R.id.left_drawer, drawerFragment).commit();

        unreadInterestTv = (TextView) findViewById(R.id.unread_interest_tv);
        unreadInfoTv = (TextView) findViewById(R.id.unread_info_tv);
        unreadContactsTv = (TextView) findViewById(R.id.unread_contacts_tv);
        tabViews = new TextView[]{(TextView) findViewById(R.id.tab_modules), (TextView) findViewById(R.id.tab_contacts),
                (TextView) findViewById(R.id.tab_feed), (TextView) findViewById(R.id.tab_profile)};
        for (TextView tab : tabViews) {
            tab.setOnClickListener(this);
        }
        findViewById(R.id.tab_publish).setOnClickListener(this);
        findViewById(R.id.modules_search).setOnClickListener(this);
        publishView = (FeedPublishViewHasLive) findViewById(R.id.publish_view);
        publishView.setOnItemClick(new IndexFeedActionListener(this));

        startService(new Intent(this, ChatService.class));
        // Tab pages restored after a recreate are dropped, so that each tab below is built once.
        android.support.v4.app.FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabFragments.length; i++) {
            Fragment page = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (page != null) {
                restored.remove(page);
            }
        }
        restored.commitNow();
        scrollToTab(TAB_MODULES);
        if (launchAction == 8) {
            scrollToTab(TAB_FEED);
        } else if (launchAction == 10) {
            scrollToTab(TAB_CONTACTS);
        }
        if (getIntent().hasExtra("feed_string")) {
            scrollToTab(TAB_FEED);
            handler.postDelayed(new FeedExtraRunnable(this, getIntent()), 500);
        }
        refreshUnreadCount();

        locationHelper = new LocationHelper();
        locationHelper.startLocation(new IndexLocationListener(this));
        // A guest follows nobody; an account is offered people and clubs until it follows them.
        if (!PendingAction.isLoggedIn()) {
            requestRecommended();
        }
        checkVersion();
    }

    /**
     * Asks once a day whether a newer version is out: "date" keeps the day an update was last
     * offered.
     */
    private void checkVersion() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (today.equals(PreferenceUtil.getString("date", null))) {
            return;
        }
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.APP_VERSION_CHECK_URL);
        param.setResponseClazz(AppVersionCheckResponse.class);
        param.putParam("appName", BaseUtils.getAppName(this));
        sendRequest(new ApiRequest(param, new AppVersionCheckResponseListener(this, this, today),
                new AppVersionCheckErrorListener(this, this)), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A kick that came while the app was in the background is told now.
        if (PreferenceUtil.getBoolean("is_login_on_other_device", false)) {
            BaseUtils.checkLoginOnOtherDevice();
        }
    }

    @Override
    protected void onDestroy() {
        locationHelper.stopLocation();
        dismiss(categoryFilterPopup, interestFilterPopup, sortFilterPopup, togetherFilterPopup, priceFilterPopup, moreMenuPopup);
        super.onDestroy();
    }

    private static void dismiss(PopupWindow... popups) {
        for (PopupWindow popup : popups) {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }
    }

    /**
     * The publish menu's results (IndexFeedActionListener): the photos (100) or the video (101)
     * picked go on to the publish screen, whose result (102) puts the new feed at the top of the
     * feed tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            Intent intent = new Intent(this, FeedPublishActivity.class);
            intent.putExtra("paths", data.getStringArrayExtra("extra_multiple_images_path"));
            intent.putExtra("from", "from_photo_choose");
            startActivityForResult(intent, 102);
        } else if (requestCode == 101) {
            String videoPath = data.getStringExtra("extra_video_path");
            // The cover is the video's thumbnail, saved under the current time as its name.
            Bitmap thumbnail = VideoThumbnails.createScaledThumbnail(videoPath, 640, 480,
                    MediaStore.Video.Thumbnails.MINI_KIND);
            String imagePath = BitmapUtils.saveBitmap("" + DateUtil.getNow(), thumbnail);
            if (thumbnail != null) {
                thumbnail.recycle();
            }
            Intent intent = new Intent(this, FeedPublishActivity.class);
            intent.putExtra("url", videoPath);
            intent.putExtra("imageUrl", imagePath);
            intent.putExtra("时长", data.getIntExtra("extra_video_time", 0));
            intent.putExtra("from", "from_video_choose");
            startActivityForResult(intent, 102);
        } else if (requestCode == 102) {
            scrollToTab(TAB_FEED);
            handler.postDelayed(new FeedExtraRunnable(this, data), 500);
        }
    }

    @Override
    public void onBackPressed() {
        if (publishView.isShowing()) {
            showPopup(false);
        } else if (drawerLayout.isDrawerOpen(findViewById(R.id.left_drawer))) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        for (int i = 0; i < tabViews.length; i++) {
            if (v == tabViews[i] && !clickLocked) {
                clickLocked = true;
                scrollToTab(i);
                handler.postDelayed(new ClearClickLockedRunnable(this), 300);
                return;
            }
        }
        if (v.getId() == R.id.tab_publish && !actionLocked) {
            actionLocked = true;
            if (!PendingAction.ensureLoggedIn(this)) {
                showPopup(!publishView.isShowing());
            }
            handler.postDelayed(new ClearActionLockedRunnable(this), 300);
        } else if (v.getId() == R.id.scan_tv) {
            moreMenuPopup.dismiss();
            moreMenuPopup = null;
            BaseUtils.startBarcodeScan(this);
        } else if (v.getId() == R.id.search_tv) {
            // The global search opens over the tab shown; Back closes it.
            moreMenuPopup.dismiss();
            moreMenuPopup = null;
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, new SearchFragment())
                    .addToBackStack(null).commit();
        } else if (v.getId() == R.id.modules_search) {
            ArticleModule module = ((ModulesFragment) getTabFragment(TAB_MODULES)).getCurrentModule();
            startActivity(new Intent(this, OutdoorsSearchActivity.class).putExtra("id", module == null ? -1 : module.getModuleId()));
        }
    }

    @Override
    public void onLeftClick() {
        drawerLayout.openDrawer(findViewById(R.id.left_drawer));
    }

    /**
     * The right icon of the modules tab opens the filter of the module shown (the publish screens
     * of types 10, 11 and 13 are the module's own); on the profile tab it is the settings icon
     * (ProfileFragment sets it) and opens the settings; on the other tabs it opens the more menu.
     */
    @Override
    public void onRightClick() {
        if (currentTab == TAB_MODULES) {
            ArticleModule module = ((ModulesFragment) getTabFragment(TAB_MODULES)).getCurrentModule();
            if (module != null) {
                showFilter(BaseUtils.nonNullNumber(module.getModuleType()).intValue());
            }
        } else if (currentTab == TAB_PROFILE) {
            startActivity(new Intent(this, SettingActivity.class));
        } else {
            showMoreMenu();
        }
    }

    @Override
    public void onRightIcon2Click() {
        ArticleModule module = currentTab == TAB_MODULES ? ((ModulesFragment) getTabFragment(TAB_MODULES)).getCurrentModule() : null;
        if (module != null) {
            showFilter(BaseUtils.nonNullNumber(module.getModuleType()).intValue());
        }
    }

    public Fragment getTabFragment(int position) {
        if (tabFragments[position] == null) {
            switch (position) {
                case TAB_MODULES:
                    ModulesFragment modules = new ModulesFragment();
                    UserRole role = AppApplication.getCurrentUserRole(userId);
                    if (role != null && role.getInterest() != null && role.getInterest().getModules() != null) {
                        modules.setModules(role.getInterest().getModules());
                    }
                    Bundle args = new Bundle();
                    args.putInt("type", 2);
                    modules.setArguments(args);
                    tabFragments[position] = modules;
                    break;
                case TAB_CONTACTS:
                    tabFragments[position] = new ContactsTabFragment();
                    break;
                case TAB_FEED:
                    tabFragments[position] = new FeedTabsFragment();
                    break;
                default:
                    ProfileFragment profile = new ProfileFragment();
                    Bundle profileArgs = new Bundle();
                    UserRole own = AppApplication.getCurrentUserRole(userId);
                    profileArgs.putLong("roleId", own == null ? 0L : own.getId());
                    profileArgs.putString("nickname", own == null ? null : own.getNickname());
                    profile.setArguments(profileArgs);
                    tabFragments[position] = profile;
                    break;
            }
        }
        return tabFragments[position];
    }

    /**
     * Shows tab position: its fragment is added the first time and shown, the others hidden.
     */
    void scrollToTab(int position) {
        if (position == currentTab) {
            return;
        }
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabFragments.length; i++) {
            if (i != position && tabFragments[i] != null) {
                transaction.hide(tabFragments[i]);
            }
        }
        Fragment fragment = getTabFragment(position);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.content_frame, fragment, "tab" + position);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == position);
        }
        currentTab = position;
        findViewById(R.id.modules_search).setVisibility(position == TAB_MODULES ? View.VISIBLE : View.GONE);
        restoreTitleBar();
        if (position == TAB_MODULES) {
            refreshTitle(false);
            if (fragment.isAdded()) {
                ((ModulesFragment) fragment).updateActionBar();
            }
        } else {
            setTitle(tabViews[position].getText());
            setRightIconVisible(true);
            setRightIconResource(position == TAB_PROFILE ? R.drawable.appbar_settings_selector : R.drawable.appbar_more_selector);
            setRightIcon2Visible(false);
        }
        if (position == TAB_FEED) {
            handler.post(new FeedTabRunnable(this, (FeedTabsFragment) fragment));
        } else if (position == TAB_CONTACTS && launchAction == 10) {
            handler.post(new NearbyCirclesRunnable(this, (ContactsTabFragment) fragment));
        }
    }

    /**
     * Shows the publish menu (text, photos, video, live), or hides it.
     */
    void showPopup(boolean show) {
        if (show) {
            publishView.show();
        } else {
            publishView.hide();
        }
    }

    /**
     * The filter of a module type: 9 by type, difficulty and days, 10 by type of outing, 11 by
     * type of note, 13 and 14 by category, 15 by a price range. The choice reloads the tab's
     * current list through ModulesFragment.search.
     */
    void showFilter(int moduleType) {
        TextView[] clear = new TextView[1];
        switch (moduleType) {
            case 9:
                interestFilterPopup = filterPopup(OutdoorFilterFactory.buildFilterWithLevelAndDays(this), clear);
                interestFilterAdapter = lastAdapter;
                clear[0].setOnClickListener(new InterestFilterConfirmClickListener(this, TAB_MODULES, clear[0]));
                okView.setOnClickListener(new InterestFilterItemClickListener(this, TAB_MODULES));
                interestFilterPopup.getContentView().setOnTouchListener(new InterestFilterTouchListener(this));
                showDropDown(interestFilterPopup);
                break;
            case 10:
                togetherFilterPopup = filterPopup(OutdoorFilterFactory.buildFilterModule10(this), clear);
                togetherFilterAdapter = lastAdapter;
                clear[0].setOnClickListener(new TogetherFilterConfirmListener(this, TAB_MODULES, clear[0]));
                okView.setOnClickListener(new TogetherFilterItemClickListener(this, TAB_MODULES));
                togetherFilterPopup.getContentView().setOnTouchListener(new TogetherFilterTouchListener(this));
                togetherFilterPopup.setOnDismissListener(new TogetherFilterDismissListener(this));
                setTitle(getString(R.string.index_filter_title));
                showDropDown(togetherFilterPopup);
                break;
            case 11:
                sortFilterPopup = filterPopup(OutdoorFilterFactory.buildFilterModule11(this), clear);
                sortFilterAdapter = lastAdapter;
                clear[0].setOnClickListener(new SortFilterConfirmClickListener(this, TAB_MODULES, clear[0]));
                okView.setOnClickListener(new SortFilterItemClickListener(this, TAB_MODULES));
                sortFilterPopup.getContentView().setOnTouchListener(new SortFilterTouchListener(this));
                showDropDown(sortFilterPopup);
                break;
            case 13:
            case 14:
                categoryFilterPopup = filterPopup(moduleType == 13 ? OutdoorFilterFactory.buildFilterModule13(this)
                        : OutdoorFilterFactory.buildFilterModule14(this), clear);
                categoryFilterAdapter = lastAdapter;
                clear[0].setOnClickListener(new CategoryFilterConfirmClickListener(this, TAB_MODULES, clear[0]));
                okView.setOnClickListener(new CategoryFilterItemClickListener(this, TAB_MODULES));
                categoryFilterPopup.getContentView().setOnTouchListener(new CategoryFilterTouchListener(this));
                showDropDown(categoryFilterPopup);
                break;
            case 15:
                View priceView = layoutInflater.inflate(R.layout.layout_menu_bnb_list_filter, null, false);
                EditText minPrice = (EditText) priceView.findViewById(R.id.etMinPrice);
                EditText maxPrice = (EditText) priceView.findViewById(R.id.etMaxPrice);
                priceView.findViewById(R.id.btnConfirm).setOnClickListener(new PriceRangeConfirmListener(this, minPrice, maxPrice, TAB_MODULES));
                priceView.setOnTouchListener(new PriceFilterTouchListener(this));
                priceFilterPopup = newPopup(priceView, -2);
                showDropDown(priceFilterPopup);
                break;
            default:
                break;
        }
    }

    private FilterGroupAdapter lastAdapter;
    private TextView okView;

    private PopupWindow filterPopup(List<OutdoorFilterItem> items, TextView[] clear) {
        View view = layoutInflater.inflate(R.layout.layout_menu_together_filter, null, false);
        clear[0] = (TextView) view.findViewById(R.id.clear);
        okView = (TextView) view.findViewById(R.id.ok);
        lastAdapter = new FilterGroupAdapter(this, clear[0]);
        lastAdapter.setFilterItems(items);
        ((ListView) view.findViewById(R.id.filter_list)).setAdapter(lastAdapter);
        return newPopup(view, -1);
    }

    private static PopupWindow newPopup(View view, int height) {
        PopupWindow popup = new PopupWindow(view, -1, height, true);
        // With a background, a touch outside and Back close the pop-up.
        popup.setBackgroundDrawable(new BitmapDrawable());
        return popup;
    }

    private void showDropDown(PopupWindow popup) {
        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.showAsDropDown(getTopView(), 0, -ScreenUtil.dpToPx(1));
    }

    private void showMoreMenu() {
        View view = layoutInflater.inflate(R.layout.layout_main_menu_list, null, false);
        view.findViewById(R.id.scan_tv).setOnClickListener(this);
        view.findViewById(R.id.search_tv).setOnClickListener(this);
        view.setOnTouchListener(new MoreMenuTouchListener(this));
        moreMenuPopup = newPopup(view, -2);
        moreMenuPopup.showAsDropDown(getTopView(), 0, 0);
    }

    void onLocationUpdated(double latitude, double longitude) {
        if (tabFragments[TAB_MODULES] != null) {
            ((ModulesFragment) tabFragments[TAB_MODULES]).setLocation(latitude, longitude);
        }
    }

    void resetDrawerOverlay() {
        overlayShown = false;
    }

    private void requestRecommended() {
        UserRole role = AppApplication.getCurrentUserRole(userId);
        if (role == null) {
            return;
        }
        ApiParam param = new ApiParam();
        param.setUrl(ROLES_RECOMMEND_LIST_URL);
        param.setResponseClazz(RolesRecommendListResponse.class);
        param.putParam("iid", role.getInterestId());
        param.putParam("rid", role.getId());
        sendRequest(new ApiRequest(param, new RolesRecommendResponseListener(this, this),
                new RolesRecommendErrorListener(this, this)), false);
    }

    /**
     * The dialog of recommended people and clubs; its button follows those still ticked.
     */
    void showInterestSwitchDialog() {
        RecommendDialog dialog = new RecommendDialog(this);
        dialog.setTitle(getString(R.string.index_recommend_title));
        dialog.setData(roles, clubs);
        dialog.setSureListener(new DialogConfirmClickListener(this, dialog));
        dialog.show();
    }

    void followRecommended(List<Long> roleIds, List<Long> clubIds) {
        if ((roleIds == null || roleIds.isEmpty()) && (clubIds == null || clubIds.isEmpty())) {
            return;
        }
        ApiParam param = new ApiParam();
        param.setUrl(FRIENDSHIPS_BATCH_CREATE_URL);
        param.setResponseClazz(FriendshipsBatchCreateResponse.class);
        param.putParam("rid", AppApplication.getCurrentUserRole(userId).getId());
        param.putParam("roleIds", TextUtils.join(",", roleIds == null ? new ArrayList<Long>() : roleIds));
        param.putParam("clubIds", TextUtils.join(",", clubIds == null ? new ArrayList<Long>() : clubIds));
        sendRequest(new ApiRequest(param, new FriendshipsResponseListener(this, this),
                new FriendshipsErrorListener(this, this)), true);
    }

    /**
     * A super user is a role of a type other than 0 (a plain member); its title is not the
     * community's name alone.
     */
    boolean isSuperUser() {
        UserRole role = AppApplication.getCurrentUserRole(userId);
        return role != null && role.getType() != 0;
    }

    /**
     * The title of the modules tab: the community's name, with the role's nickname for a super
     * user. With fromFilter the together filter has just closed.
     */
    void refreshTitle(boolean fromFilter) {
        UserRole role = AppApplication.getCurrentUserRole(userId);
        if (role == null) {
            setTitle(getString(R.string.app_name));
        } else if (isSuperUser()) {
            setTitle(role.getInterestName() + "·" + role.getNickname());
        } else {
            setTitle(role.getInterestName());
        }
    }

    /** Unread feed notices of the current role, shown on the feed tab. */
    void refreshUnreadCount() {
        handler.post(new UnreadCountRunnable(this));
    }

    public void setUnreadInfoCount(int count) {
        unreadInfoTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        unreadInfoTv.setText(count > 99 ? "..." : String.valueOf(count));
    }

    /** Unread messages, on the contacts tab. */
    public void onIndexChanged(int count) {
        unreadContactsTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        unreadContactsTv.setText(count > 99 ? "..." : String.valueOf(count));
    }

    public void onFeedTipHidden() {
        refreshUnreadCount();
    }

    /** Hides the top bar's right-hand extras before a tab sets its own. */
    public void onHide() {
        setRightTextVisible(false);
        setRightIcon2Visible(false);
    }

    public void setAppBarLeftIcon(int resId) {
        setLeftIconResource(resId);
    }

    public void setTitleBarColor(int color) {
        setTopBarBackgroundColor(color);
    }

    public void restoreTitleBar() {
        setTopBarBackgroundColor(getResources().getColor(R.color.blue));
    }
}
