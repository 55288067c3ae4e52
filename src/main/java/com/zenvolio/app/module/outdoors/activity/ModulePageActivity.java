/*
 * Hosts one list screen for a content module whose type arrives in the launching intent, and fits
 * the top bar's right icons and their actions to that type. onCreate calls onLeftLongClick, which
 * builds an ArticleModule from the extras, picks the fragment through createFragment and puts it
 * in the content container. Taps on the right icons go by module type to a location map, a publish
 * screen or one of five popup panels. Each panel's content view is inflated once, kept in a field
 * and reused, and the setter methods wrap it in a new PopupWindow. Results from the screens
 * started here come back to onActivityResult, which updates or reloads currentFragment by request
 * code. The optional filterTag preselects a matching filter label and is handed to list fragments
 * when they attach.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvolio.app.activity.MapShowActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.fragment.BaseListFragment;
import com.zenvolio.app.fragment.FeedFragment;
import com.zenvolio.app.fragment.FragmentCallback;
import com.zenvolio.app.module.base.bnb.list.BnbListFragment;
import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;
import com.zenvolio.app.module.base.information.list.InformationListFragment;
import com.zenvolio.app.module.base.video.thumbnail.VideoThumbnails;
import com.zenvolio.app.module.outdoors.activitylist.ActivityListFragment2;
import com.zenvolio.app.module.outdoors.activitylist.InfoListFragment;
import com.zenvolio.app.module.outdoors.activitylist.OutdoorsMeetFragment;
import com.zenvolio.app.module.outdoors.activitylist.OutdoorsNoteListFragment;
import com.zenvolio.app.module.outdoors.adapter.SecondFilterItem;
import com.zenvolio.app.module.outdoors.bean.OutdoorFilterItem;
import com.zenvolio.app.module.outdoors.util.OutdoorFilterFactory;
import com.zenvolio.app.module.shopping.adapter.FilterGroupAdapter;
import com.zenvolio.app.network.restful.api.request.account.ArticleModule;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragments report their attachment back through onFragmentAttached, the FragmentCallback method
 * below, and that is where onCustomInit or onKeywordCleared is first called on them.
 */
public class ModulePageActivity extends TopBarActivity implements FragmentCallback{
    /**
     * The only fragment this screen shows. It stays null when createFragment has no match for the
     * module type, and onActivityResult checks its runtime class before each cast.
     */
    BaseFragment currentFragment;

    /**
     * Built in onLeftLongClick from the intent extras; the right-icon handlers do nothing while it
     * is null or its type is 0.
     */
    private ArticleModule module;

    /**
     * Raw "FILTER_TAG" extra. It may be null or empty, in which case selectFilterTag marks nothing
     * and attached fragments get onCustomInit(null).
     */
    private String filterTag;

    /**
     * Type filter panel shared by module types 9 and 13. The view and adapter are built on the
     * first open, so the item list chosen then by type stays for the life of the activity.
     */
    private View typeFilterMenuView;
    PopupWindow typeFilterPopup;
    FilterGroupAdapter typeFilterAdapter;
    private List<OutdoorFilterItem> filterItemsType9;
    private List<OutdoorFilterItem> filterItemsType13;

    /**
     * Panel opened from the second icon of module type 10, with items from buildFilterModule10.
     */
    private View dateFilterMenuView;
    PopupWindow dateFilterPopup;
    FilterGroupAdapter dateFilterAdapter;
    private ArrayList<OutdoorFilterItem> filterItemsDate;

    /**
     * Only RESULT_OK results are handled, and request codes with no case pass through the switch
     * untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Code 100 carries the chosen image paths. They go to FeedPublishActivity with
                    // the module name as subject, and that screen's result comes back as 102.
                    String[] imageFilePaths = data.getStringArrayExtra("extra_multiple_images_path");
                    Intent intent = new Intent(ModulePageActivity.this, FeedPublishActivity.class);
                    intent.putExtra("paths", imageFilePaths);
                    intent.putExtra("extra_subject",module.getModuleName());
                    intent.putExtra("from", "from_photo_choose");
                    startActivityForResult(intent,102);
                    break;
                case 101:
                    String videoPath = data.getStringExtra("extra_video_path");
                    int videoTime = data.getIntExtra("extra_video_time", 0);
                    // to generate video thumbnail icon
                    Bitmap b = VideoThumbnails.createScaledThumbnail(videoPath, 640, 480,
                            MediaStore.Video.Thumbnails.MINI_KIND);
                    // The mini-kind thumbnail, scaled to 640 by 480, is saved to a file named from
                    // DateUtil.getNow(). The bitmap is recycled once saved because only its path
                    // is passed on.
                    String imgPath = BitmapUtils.saveBitmap("" + DateUtil.getNow(), b);
                    if (b != null) {
                        b.recycle();
                    }
                    Intent intent1 = new Intent(ModulePageActivity.this, FeedPublishActivity.class);
                    intent1.putExtra("url", videoPath);
                    intent1.putExtra("extra_subject",module.getModuleName());
                    intent1.putExtra("imageUrl", imgPath);
                    // The duration extra uses this non-ASCII key string, so the publish screen
                    // must read it with exactly the same key.
                    intent1.putExtra("时长", videoTime);
                    intent1.putExtra("from", "from_video_choose");
                    startActivityForResult(intent1, 102);
                    break;
                case 102://feed发布
                    // The update runs 100 ms later on a Handler bound to the main thread, where
                    // onActivityResult runs. If the feed has no adapter yet, it is only flagged
                    // for refresh. Otherwise a positive fid_del removes that entry and a positive
                    // fid refreshes that entry, and both can happen in one result. Missing extras
                    // read as 0 and trigger nothing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (data != null) {
                                if(currentFragment instanceof FeedFragment) {
                                    if(((FeedFragment)currentFragment).getAdapter()==null){
                                        ((FeedFragment)currentFragment).setRefresh(true);
                                    }else{
                                        int delFid = data.getIntExtra("fid_del", 0);
                                        int updateFid = data.getIntExtra("fid", 0);
                                        if (delFid > 0) {
                                            ((FeedFragment)currentFragment).delete(delFid);
                                        }
                                        if (updateFid > 0) {
                                            ((FeedFragment)currentFragment).updateByFid(updateFid);
                                        }
                                    }
                                }
                            }
                        }
                    }, 100);
                    break;
                // Applies praise and join changes sent back in the result to the activity list:
                // isPraise sets the praise state and isJoin is an int delta to the join count. The
                // cache is written only when at least one of these keys is present; with extras
                // {isJoin: 1}, updateJoinNumber(1) runs and then saveActivitiesToCache.
                case 512:
                    if (data != null) {
                        if(currentFragment instanceof ActivityListFragment2) {
                            boolean needCache = false;
                            if (data.getExtras() != null && data.getExtras().containsKey("isPraise")) {
                                needCache = true;
                                boolean isPraise = data.getBooleanExtra("isPraise", false);
                                ((ActivityListFragment2) currentFragment).updatePraise(isPraise);
                            }
                            if(data.getExtras()!=null&&data.getExtras().containsKey("isJoin")){
                                needCache = true;
                                int delta = data.getIntExtra("isJoin", 0);
                                ((ActivityListFragment2) currentFragment).updateJoinNumber(delta);
                            }
                            if(needCache){
                                ((ActivityListFragment2)currentFragment).saveActivitiesToCache();
                            }
                        }
                    }
                    break;
                // Result of the MapShowActivity that onRightClick opens with type 3 for module
                // type 2.
                case 103:
                    if (TextUtils.isEmpty(data.getStringExtra("location"))) {
                        return;
                    }
                    break;
                // After publishing from TogetherPublishActivity (module type 10), the date filter
                // selection is cleared and the list reloads with a null keyword, so neither a date
                // filter nor a keyword is applied.
                case 104:
                    if(dateFilterAdapter!=null){
                        dateFilterAdapter.clearSelection(true);
                    }
                    if(currentFragment instanceof BaseListFragment){
                        ((BaseListFragment)currentFragment).onKeywordCleared(null);
                    }
                    break;
                // After a note is written (module type 11), MyNotesActivity opens on tab index 1
                // for the current user's role, as the user's own notes.
                case 105:
                    MyNotesActivity.launchAtFirstPage(ModulePageActivity.this, AppApplication.getCurrentUserRole(userId).getId(), false);
                    break;
                // Same reset as 104, but for the type filter, after the PublishSimpleActActivity
                // started for module type 13.
                case 106:
                    if(typeFilterAdapter!=null){
                        typeFilterAdapter.clearSelection(true);
                    }
                    if(currentFragment instanceof BaseListFragment){
                        ((BaseListFragment)currentFragment).onKeywordCleared(null);
                    }
                    break;
                // Reinitialises the current fragment with an empty Bundle rather than null.
                case 1001:
                    currentFragment.onCustomInit(new Bundle());
                    break;
                // Codes 1092 and 4098 reload without a keyword only when the fragment is a meet
                // list or a note list respectively; for other fragment types they do nothing.
                case 1092:
                    if(currentFragment instanceof OutdoorsMeetFragment)
                    ((BaseListFragment)currentFragment).onKeywordCleared(null);
                    break;
                case 4098:
                    if(currentFragment instanceof OutdoorsNoteListFragment)
                        ((OutdoorsNoteListFragment)currentFragment).onKeywordCleared(null);
                    break;

            }
        }
    }

    /**
     * Runs once from onCreate. It reads the module extras and FILTER_TAG, builds the module, sets
     * the title and shows the matching fragment.
     */
    private void onLeftLongClick() {
        int moduleId = getIntent().getIntExtra("module_id", 0);
        int type = getIntent().getIntExtra("module_type", 0);
        String title = getIntent().getStringExtra("module_name");
        String roleId = getIntent().getStringExtra("module_key");
        module = new ArticleModule();
        filterTag=getIntent().getStringExtra("FILTER_TAG");
        // A type of -1 becomes 100, which createFragment does not map. So with module_type -1, no
        // fragment is shown and setupAppBar is never called.
        if(type==-1){
            module.setModuleType(100);
        }else{
            module.setModuleType(type);
        }
        module.setModuleName(title);
        module.setModuleId(moduleId);
        setTitle(title);

        currentFragment = createFragment(module);

        if(currentFragment!=null){
            // With a module_key, the fragment gets arguments type 3 and that key, and setupAppBar
            // is skipped, so the right icons are not configured here. setArguments has to run
            // before the transaction below adds the fragment.
            if(!TextUtils.isEmpty(roleId)){
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putString("key",roleId);
                currentFragment.setArguments(bundle);
            }else{
                setupAppBar(module);
            }
            // replace removes any fragment already in content_layout, including one restored on
            // recreation, so the container holds only the fragment built here.
            replaceFragment(currentFragment, R.id.content_layout, "content");
        }
    }

    /**
     * commit() schedules the transaction asynchronously and throws if state has already been
     * saved; it is only called from onCreate here.
     */
    private void replaceFragment(Fragment fragmentToShow, int targetContainer, String tag) {
        getSupportFragmentManager().beginTransaction().replace(targetContainer, fragmentToShow, tag).commit();
    }

    /**
     * Maps module type to list fragment: 8 feed, 9 activity list, 10 meet, 11 notes, 13 info list,
     * 14 information list, 15 bnb list. Each gets the module through setArticle, and type 0 or any
     * other value returns null.
     */
    private BaseFragment createFragment(ArticleModule module) {
        BaseListFragment fragment = null;
        if (module.getModuleType() != 0) {
            if(module.getModuleType()==8){
                fragment = new FeedFragment();
                ((FeedFragment) fragment).setArticle(module);
            }else if(module.getModuleType()==9){
                fragment = new ActivityListFragment2();
                ((ActivityListFragment2) fragment).setArticle(module);
            }else if(module.getModuleType()==10){
                fragment = new OutdoorsMeetFragment();
                ((OutdoorsMeetFragment) fragment).setArticle(module);
            }else if(module.getModuleType()==11){
                fragment = new OutdoorsNoteListFragment();
                ((OutdoorsNoteListFragment) fragment).setArticle(module);
            }else if(module.getModuleType()==13){
                fragment = new InfoListFragment();
                ((InfoListFragment) fragment).setArticle(module);
            }else if(module.getModuleType()==14){
                fragment = new InformationListFragment();
                ((InformationListFragment) fragment).setArticle(module);
            }else if(module.getModuleType()==15){
                fragment = new BnbListFragment();
                ((BnbListFragment) fragment).setArticle(module);
            }
        }
        return fragment;
    }

    /**
     * State for the type 14 filter panel, whose items come from buildFilterModule14.
     */
    private View filterMenuView;
    FilterGroupAdapter filterAdapter;
    private List<OutdoorFilterItem> filterItems;
    PopupWindow filterPopup;
    /**
     * The window is focusable, so it takes key and touch focus while shown, and the content view
     * gets a touch listener holding this activity.
     */
    private void setFilterPopup(View contentView, int w, int h) {
        filterPopup = new PopupWindow(contentView,w, h, true);
        // The empty BitmapDrawable gives the window a non-null background, which older Android
        // releases need before outside touches and the back key dismiss a focusable PopupWindow.
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        contentView.setOnTouchListener(new DismissPopupTouchListener(this));
    }

    /**
     * Width and height are PopupWindow sizes, so onRightClick's -1 means MATCH_PARENT and -2 means
     * WRAP_CONTENT. The panel is shown through onIndexChanged after either branch.
     */
    private void toggleFilterPopup(int w, int h) {
        if (filterPopup != null && filterMenuView == filterPopup.getContentView()) {
            filterPopup.dismiss();
        } else {
            // The view, listeners and adapter are created only on the first open. Later opens
            // reuse them, so filterItems and the adapter keep their state between opens.
            if(filterMenuView==null) {
                filterMenuView = layoutInflater.inflate(R.layout.layout_menu_together_filter, null, false);
                ListView listView = (ListView) filterMenuView.findViewById(R.id.filter_list);
                TextView tvClear = (TextView) filterMenuView.findViewById(R.id.clear);
                TextView tvOk = (TextView) filterMenuView.findViewById(R.id.ok);
                tvClear.setOnClickListener(new FilterConfirmClickListener(this,tvClear));
                tvOk.setOnClickListener(new FilterCloseClickListener(this));
                filterAdapter = new FilterGroupAdapter(this,  tvClear);
                if(filterItems==null) {
                    filterItems=OutdoorFilterFactory.buildFilterModule14(this);
                }
                filterAdapter.setFilterItems(filterItems);
                listView.setAdapter(filterAdapter);
            }
            setFilterPopup(filterMenuView, w, h);
        }
        onIndexChanged(w);
    }

    /**
     * Shows the popup under the right icon, shifted by -(w - 0.7 × icon width) and lifted by 1 dp.
     * With w = -1 and a 100 px icon, the x offset is -(-1 - 70) = 71 px. With w = 600 it would be
     * -530 px, putting the right edge 70 px into the icon.
     */
    private void onIndexChanged(int w) {
        View anchor = findViewById(R.id.rightIcon);
        filterPopup.setAnimationStyle(R.style.PopupAnimation);
        filterPopup.showAsDropDown(anchor, (int) -(w - anchor.getWidth() * 0.7), -ScreenUtil.dpToPx(1));
    }

    /***
     * 类型筛选器
     */
    private void toggleTypeFilterPopup(int w, int h,final int type) {
        // Shared by module types 9 and 13. type picks the item list only on the first build, and
        // for any other type the adapter gets no items.
        if (typeFilterPopup != null && typeFilterMenuView == typeFilterPopup.getContentView()) {
            typeFilterPopup.dismiss();
        } else {
            if(typeFilterMenuView==null) {
                typeFilterMenuView = layoutInflater.inflate(R.layout.layout_menu_together_filter, null, false);
                ListView listView = (ListView) typeFilterMenuView.findViewById(R.id.filter_list);
                TextView tvClear = (TextView) typeFilterMenuView.findViewById(R.id.clear);
                TextView tvOk = (TextView) typeFilterMenuView.findViewById(R.id.ok);
                tvClear.setOnClickListener(new StatusFilterConfirmClickListener(this,tvClear));
                tvOk.setOnClickListener(new StatusFilterCloseClickListener(this));
                typeFilterAdapter = new FilterGroupAdapter(this,  tvClear);
                // Type 9 items come from buildFilterWithLevelAndDays and type 13 items from
                // buildFilterModule13; each load also preselects the label matching filterTag.
                if(type==9) {
                    if(filterItemsType9 ==null) {
                        loadFilterItemsType9();
                    }
                    typeFilterAdapter.setFilterItems(filterItemsType9);
                }else if(type==13) {
                    if(filterItemsType13 ==null) {
                        loadFilterItemsType13();
                    }
                    typeFilterAdapter.setFilterItems(filterItemsType13);
                }
                listView.setAdapter(typeFilterAdapter);
            }
            setTypeFilterPopup(typeFilterMenuView, w, h);
        }
        showTypeFilterPopup(w);
    }

    /***
     * typeFilterPopup显示入口
     */
    private void showTypeFilterPopup(int w) {
        // Same placement as onIndexChanged, anchored to the right icon even when the panel is
        // opened from the second icon.
        View anchor = findViewById(R.id.rightIcon);
        typeFilterPopup.setAnimationStyle(R.style.PopupAnimation);
        typeFilterPopup.showAsDropDown(anchor, (int) -(w - anchor.getWidth() * 0.7), -ScreenUtil.dpToPx(1));
    }

    /***
     * 显示dateFilterPopup入口
     */
    private void showDateFilterPopup(int w) {
        // Same placement; the date panel is opened from the second icon of type 10 but still
        // anchors to rightIcon.
        View anchor = findViewById(R.id.rightIcon);
        dateFilterPopup.setAnimationStyle(R.style.PopupAnimation);
        dateFilterPopup.showAsDropDown(anchor, (int) -(w - anchor.getWidth() * 0.7), -ScreenUtil.dpToPx(1));
    }

    /***
     * 有筛选标签时交给列表页处理，否则直接初始化。
     */
    @Override
    public void onFragmentAttached(BaseFragment fragment) {
        // Every fragment from createFragment is a BaseListFragment, so with a non-empty tag it
        // goes to onKeywordCleared(filterTag). The onCustomInit fallback covers other BaseFragment
        // types.
        if(TextUtils.isEmpty(filterTag)) {
            fragment.onCustomInit(null);
        }else {
            if(fragment instanceof BaseListFragment){
                ((BaseListFragment)fragment).onKeywordCleared(filterTag);
            }else {
                fragment.onCustomInit(null);
            }
        }
    }

    /**
     * Same window setup as setFilterPopup, with its own touch listener class.
     */
    private void setTypeFilterPopup(View typeFilterMenuView, int w, int h) {
        typeFilterPopup = new PopupWindow(typeFilterMenuView,w, h, true);
        typeFilterPopup.setBackgroundDrawable(new BitmapDrawable());
        typeFilterMenuView.setOnTouchListener(new DismissThirdPopupTouchListener(this));
    }

    /**
     * Same build-once pattern as the other list panels, with items from loadFilterItemsDate. The
     * adapter receives the Clear view, as in each list panel.
     */
    private void toggleDateFilterPopup(int w, int h) {
        if (dateFilterPopup != null && dateFilterMenuView == dateFilterPopup.getContentView()) {
            dateFilterPopup.dismiss();
        } else {
            if(dateFilterMenuView==null) {
                dateFilterMenuView = layoutInflater.inflate(R.layout.layout_menu_together_filter, null, false);
                ListView listView = (ListView) dateFilterMenuView.findViewById(R.id.filter_list);
                TextView tvClear = (TextView) dateFilterMenuView.findViewById(R.id.clear);
                TextView tvOk = (TextView) dateFilterMenuView.findViewById(R.id.ok);
                tvClear.setOnClickListener(new TypeFilterConfirmClickListener(this));
                tvOk.setOnClickListener(new FilterCancelClickListener(this));
                dateFilterAdapter = new FilterGroupAdapter(this,  tvClear);
                if(filterItemsDate==null){
                    loadFilterItemsDate();
                }
                dateFilterAdapter.setFilterItems(filterItemsDate);
                listView.setAdapter(dateFilterAdapter);
            }
            setDateFilterPopup(dateFilterMenuView, w, h);
        }
        showDateFilterPopup(w);
    }

    /**
     * Same window setup as the other panels, with its own touch listener class.
     */
    private void setDateFilterPopup(View dateFilterMenuView, int w, int h) {
        dateFilterPopup = new PopupWindow(dateFilterMenuView,w, h, true);
        dateFilterPopup.setBackgroundDrawable(new BitmapDrawable());
        dateFilterMenuView.setOnTouchListener(new DismissFourthPopupTouchListener(this));
    }

    /**
     * 加载类型筛选标签，并选中搜索传入的标签。
     */
    private void loadFilterItemsType9() {
        filterItemsType9=OutdoorFilterFactory.buildFilterWithLevelAndDays(this);
        selectFilterTag(filterItemsType9);
    }

    private void loadFilterItemsType13() {
        filterItemsType13=OutdoorFilterFactory.buildFilterModule13(this);
        selectFilterTag(filterItemsType13);
    }

    private void loadFilterItemsDate() {
        filterItemsDate=OutdoorFilterFactory.buildFilterModule10(this);
        selectFilterTag(filterItemsDate);
    }

    /**
     * Android creates activities through a public no-argument constructor.
     */
    public ModulePageActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The layout must be set before onLeftLongClick, because the fragment transaction targets
		// R.id.content_layout in it.
		setContentView(R.layout.activity_outdoor_module_page);

        onLeftLongClick();
    }

    @Override
    protected void onDestroy() {
        if (currentFragment != null) {
            // Uses commitAllowingStateLoss because onDestroy can come after state was saved, when
            // commit() would throw IllegalStateException.
            getSupportFragmentManager().beginTransaction().detach(currentFragment).commitAllowingStateLoss();
        }
        super.onDestroy();
    }

    /**
     * Sets the right icons per module type. The type 13 branch checks role flag 2 exactly as
     * onRightClick does, so the icon shown and the action taken stay in step and must be changed
     * together.
     */
    public void setupAppBar(ArticleModule module) {
        setTitleHorizontalPadding(0);
        if (module != null) {
            if (BaseUtils.nonNullNumber(module.getModuleType()).intValue() == 2) {
                setRightTextSize(getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
                // The text is read from the preference "location" plus the current role id, with a
                // fixed city name as the default when nothing has been saved.
                setRightTextWithColorList(PreferenceUtil.getString("location"+AppApplication.getCurrentUserRole(userId).getId(), "深圳市"),
                        getResources().getColor(R.color.white), R.drawable.appbar_interest_locate_selector, 0);
                setRightTextColor(getResources().getColor(R.color.white));
                setRightIcon2Visible(false);
            } else if (BaseUtils.nonNullNumber(module.getModuleType()).intValue() == 9) {
                setRightIconResource(R.drawable.appbar_filter_selector);
                setRightIcon2Visible(false);
            }else if (BaseUtils.nonNullNumber(module.getModuleType()).intValue() == 10) {
                setRightIconResource(R.drawable.appbar_publish_selector);
                setRightIcon2Visible(true);
                setRightIcon2Resource(R.drawable.appbar_filter_selector);
                setTitleHorizontalPadding(getResources().getDimensionPixelOffset(R.dimen.login_margin_horizontal));
            }else if (BaseUtils.nonNullNumber(module.getModuleType()).intValue() == 11) {
                setRightIconResource(R.drawable.appbar_publish_selector);
                setRightIcon2Resource(R.drawable.appbar_filter_selector);
            }else if (BaseUtils.nonNullNumber(module.getModuleType()).intValue() == 13) {
                if(BaseUtils.hasRoleFlag(AppApplication.getCurrentUserRole(userId), 2)){
                    setRightIconResource(R.drawable.appbar_publish_selector);
                    setRightIcon2Visible(true);
                    setTitleHorizontalPadding(getResources().getDimensionPixelOffset(R.dimen.login_margin_horizontal));
                    setRightIcon2Resource(R.drawable.appbar_filter_selector);
                }else {
                    setRightIconResource(R.drawable.appbar_filter_selector);
                    setRightIcon2Visible(false);
                }
            }else if (module.getModuleType() == 14) {
                setRightIconResource(R.drawable.appbar_filter_selector);
                setRightIcon2Visible(false);
            }else if (module.getModuleType() == 15) {
                setRightIconResource(R.drawable.appbar_filter_selector);
                setRightIcon2Visible(false);
            } else {
                // Types with no branch hide the right text and both icons.
                setRightTextVisible(false);
                setRightIconVisible(false);
                setRightIcon2Visible(false);
            }
        }
    }

    /**
     * State for the type 11 filter panel opened from the second icon.
     */
    PopupWindow commonPopup;
    private View commonMenuView;
    FilterGroupAdapter commonAdapter;
    private List<OutdoorFilterItem> commonFilterItems;

    @Override
    public void onRightClick() {
        // Dispatches by module type: 2 to the map, 9 to the type panel, 10 and 11 to publishing,
        // 13 to publishing or the type panel, 14 to the filter panel and 15 to the price panel.
        // The request codes used match the cases in onActivityResult.
        super.onRightClick();
        if(module==null||module.getModuleType() == 0){
            return;
        }
        if (module.getModuleType() == 2) {
            Intent intent = new Intent(this, MapShowActivity.class);
            intent.putExtra("type", 3);
            startActivityForResult(intent, 103);
        }else if (module.getModuleType() == 9) {
            toggleTypeFilterPopup(-1, -1,module.getModuleType());
        }else if (module.getModuleType() == 10) {
            // The publish paths go ahead only when PendingAction.ensureLoggedIn returns false;
            // when it returns true, nothing further happens here.
            if(!PendingAction.ensureLoggedIn(this)) {
                if (BaseUtils.hasRoleFlag(AppApplication.getCurrentUserRole(userId), 3)) {
                    startActivityForResult(new Intent(this, TogetherPublishActivity.class), 104);
                } else {
                    BaseUtils.showToastShort(this, "没有发布相约的权限，请联系管理员。");
                }
            }
        }else if (module.getModuleType() == 11) {
            if(!PendingAction.ensureLoggedIn(this)) {
                Intent intent = new Intent(this, NoteInfoWriteActivity.class);
                startActivityForResult(intent, 105);
            }
        }else if (module.getModuleType() == 13) {
            if(BaseUtils.hasRoleFlag(AppApplication.getCurrentUserRole(userId), 2)){
                if(!PendingAction.ensureLoggedIn(this)) {
                    Intent intent = new Intent(this, PublishSimpleActActivity.class);
                    startActivityForResult(intent,106);
                }
            }else {
                toggleTypeFilterPopup(-1, -1, module.getModuleType());
            }
        }else if (module.getModuleType() == 14) {
            toggleFilterPopup(-1,-1);
        }else if (module.getModuleType() == 15) {//按价格筛选
            // -1 and -2 give a full-width panel whose height wraps its content.
            togglePricePopup(-1, -2);
        }
    }

    @Override
    public void onRightIcon2Click() {
        // Second icon: 10 opens the date panel, 13 the type panel (the icon is shown only with
        // role flag 2) and 11 the common panel; other types do nothing.
        if(module==null||module.getModuleType() == 0){
            return;
        }
        if (module.getModuleType() == 10) {
            toggleDateFilterPopup(-1,-1);
        }else if (module.getModuleType() == 13) {
            toggleTypeFilterPopup(-1, -1,module.getModuleType());
        }else if (module.getModuleType() == 11) {
            toggleCommonPopup(-1,-1);
        }
    }

    /**
     * State for the type 15 price panel. Unlike the list panels it has no adapter, only two price
     * fields and a confirm button.
     */
    PopupWindow pricePopup;
    private View priceMenuView;

    /**
     * 价格筛选
     */
    private void togglePricePopup(int width, int height) {
        if (pricePopup != null && priceMenuView == pricePopup.getContentView()) {
            pricePopup.dismiss();
        } else {
            if(priceMenuView == null) {
                priceMenuView = layoutInflater.inflate(R.layout.layout_menu_bnb_list_filter, null, false);
                EditText etMinPrice = (EditText) priceMenuView.findViewById(R.id.etMinPrice);
                EditText etMaxPrice = (EditText) priceMenuView.findViewById(R.id.etMaxPrice);
                View btnConfirm = priceMenuView.findViewById(R.id.btnConfirm);
                btnConfirm.setOnClickListener(new PriceRangeConfirmClickListener(this, etMinPrice, etMaxPrice));
            }
            setPricePopup(priceMenuView, width, height);
        }
        showPricePopup(width);
    }

    private void setPricePopup(View view, int w, int h) {
        pricePopup = new PopupWindow(view,w, h, true);
        pricePopup.setBackgroundDrawable(new BitmapDrawable());
        view.setOnTouchListener(new DismissFirstPopupTouchListener(this));
    }

    private void showPricePopup(int w) {
        View anchor = findViewById(R.id.rightIcon);
        pricePopup.setAnimationStyle(R.style.PopupAnimation);
        pricePopup.showAsDropDown(anchor, (int) -(w - anchor.getWidth() * 0.7), -ScreenUtil.dpToPx(1));
    }

    /*公共的筛选条件*/
    private void setCommonPopup(View view, int w, int h) {
        // Same window setup pattern, with its own touch listener class.
        commonPopup = new PopupWindow(view,w, h, true);
        commonPopup.setBackgroundDrawable(new BitmapDrawable());
        view.setOnTouchListener(new DismissSecondPopupTouchListener(this));
    }

    /**
     * Build-once pattern for the type 11 panel, with items from buildFilterModule11.
     */
    private void toggleCommonPopup(int width, int height) {
        if (commonPopup != null && commonMenuView == commonPopup.getContentView()) {
            commonPopup.dismiss();
        } else {
            if(commonMenuView == null) {
                commonMenuView = layoutInflater.inflate(R.layout.layout_menu_together_filter, null, false);
                ListView listView = (ListView) commonMenuView.findViewById(R.id.filter_list);
                TextView clear = (TextView) commonMenuView.findViewById(R.id.clear);
                TextView ok = (TextView) commonMenuView.findViewById(R.id.ok);
                clear.setOnClickListener(new ClearPriceClickListener(this));
                ok.setOnClickListener(new PriceRangeCloseClickListener(this));
                commonAdapter = new FilterGroupAdapter(this,  clear);
                if(filterItemsType9==null) {
                    loadCommonFilterItems();
                }
                commonAdapter.setFilterItems(commonFilterItems);
                listView.setAdapter(commonAdapter);
            }
            setCommonPopup(commonMenuView, width, height);
        }
        showCommonPopup(width);
    }

    private void showCommonPopup(int w) {
        View anchor = findViewById(R.id.rightIcon);
        commonPopup.setAnimationStyle(R.style.PopupAnimation);
        commonPopup.showAsDropDown(anchor, (int) -(w - anchor.getWidth() * 0.7), -ScreenUtil.dpToPx(1));
    }

    /**
     * Builds the module 11 items and preselects the filterTag match.
     */
    private void loadCommonFilterItems() {
        commonFilterItems=OutdoorFilterFactory.buildFilterModule11(this);
        selectFilterTag(commonFilterItems);
    }

    /**
     * 被选中某个标签。 标签名包含搜索中传过来的。
     */
    private void selectFilterTag(List<OutdoorFilterItem> commonFilterItems) {
        // Only the first group's items are searched, and at most one is selected: the first whose
        // label contains filterTag. contains is case-sensitive, so with filterTag "lake" and
        // labels "Lakeside", "lake walk", "big lake", "lake walk" is selected and the loop stops.
        // A non-empty filterTag requires at least one group, since get(0) throws on an empty list.
        if(!TextUtils.isEmpty(filterTag)){
            List<SecondFilterItem> tag = commonFilterItems.get(0).getItems();
            for(SecondFilterItem item:tag){
                if(item.label.contains(filterTag)){
                    item.selected = true;
                    break;
                }
            }
        }
    }
}
