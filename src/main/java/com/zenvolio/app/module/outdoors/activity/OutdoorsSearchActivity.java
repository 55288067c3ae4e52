/*
 * Runs a keyword search across the current interest's modules. A ModulesFragment shows the
 * results, next to a list of saved keywords and a tag list of hot words. onCreate builds the
 * module list before anything else, because the first module's type becomes searchType. That value
 * is sent with each hot-word request and stored with each saved keyword. Every search, whether
 * typed, picked from history or tapped from a tag, ends in the search-action branch of onClick,
 * which saves the keyword, reloads history, hides the history list and hands the keyword to the
 * fragment. Top-bar clicks branch on the fragment's current module type.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvolio.app.activity.MapShowActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.handler.HistoryHomePageHandler;
import com.zenvolio.app.fragment.ModulesFragment;
import com.zenvolio.app.module.outdoors.bean.OutdoorFilterItem;
import com.zenvolio.app.module.outdoors.util.OutdoorFilterFactory;
import com.zenvolio.app.module.shopping.adapter.FilterGroupAdapter;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.ArticleModule;
import com.zenvolio.app.network.restful.api.request.outdoors.SearchWordsHotResponse;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app.view.tag.OnTagClickListener;
import com.zenvolio.app.view.tag.TagItem;
import com.zenvolio.app.view.tag.TagListView;
import com.zenvolio.app.view.tag.TagView;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen for the outdoors modules. It hosts a ModulesFragment for results, a history list
 * of earlier keywords with a hot-word tag header, and two filter popups opened from the top bar.
 * "id" names the module shown first. The home's modules tab opens it from its 搜索 row, on the
 * module shown (the home's other search, in its more menu, is SearchFragment).
 */
public class OutdoorsSearchActivity extends TopBarActivity implements AdapterView.OnItemClickListener, OnTagClickListener {

    ModulesFragment modulesFragment;

    /**
     * Filled by buildModuleList before the fragment and views read it; after that it is never null
     * but may be empty.
     */
    private ArrayList<ArticleModule> moduleList;

    private View footerView;

    /**
     * Holds only the most recent history load, since each loadSearchHistory call overwrites it;
     * onDestroy can therefore cancel just that one.
     */
    private AsyncTask historyTask;
    ListView historyListView;
    View hotHeaderView;
    EditText searchEdit;
    ImageView clearImage;
    TextView searchAction;

    /**
     * Module type codes that onRightClick and onRightIcon2Click branch on; buildModuleList gives
     * its three built-in modules these types.
     */
    private final int eventModuleType = 9;
    private final int meetModuleType = 10;
    private final int noteModuleType = 11;

    SearchHistoryAdapter historyAdapter;
    private TagListView hotTagList;

    private View leftFilterView;
    PopupWindow leftPopup;
    FilterGroupAdapter leftFilterAdapter;
    private List<OutdoorFilterItem> leftFilterItems;

    private View rightFilterView;
    PopupWindow rightPopup;
    FilterGroupAdapter rightFilterAdapter;
    private ArrayList<OutdoorFilterItem> rightFilterItems;
    /**
     * Type of module the search targets. It stays 0 when the module list is empty and is replaced
     * by onSearchTypeChanged.
     */
    int searchType;
    /**
     * One list reused by showHotTags, cleared and refilled on every call.
     */
    private final List<TagItem> hotTags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.app_name));
        setTopBarVisible(false);
        setContentView(R.layout.activity_outdoors_search);
        modulesFragment = new ModulesFragment();
        Bundle arg = new Bundle();
        arg.putInt("type", 3);
        // -1 when the launching intent has no "id" extra.
        arg.putInt("id",getIntent().getIntExtra("id",-1));
        modulesFragment.setArguments(arg);

        // Must run before setModules and before the searchType lookup below, both of which read
        // moduleList.
        buildModuleList(AppApplication.getCurrentUserRole(userId).
                getInterest().getModules());
        modulesFragment.setModules(moduleList);
        if (moduleList != null && moduleList.size() > 0) {
            // The first module decides the initial search type, so hot words and saved history
            // start scoped to it.
            searchType = moduleList.get(0).getModuleType();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content_fragment, modulesFragment,
                "new ModulesFragment()").commit();

        initViews();
        // Runs after initViews, because the response listeners fill hotTagList, which is created
        // there.
        requestHotWords();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (historyTask != null) {
            // Passing true lets a history load that is already running be interrupted as well as
            // dropped.
            historyTask.cancel(true);
        }
    }

    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        historyListView = findViewById(R.id.search_history);
        hotHeaderView = layoutInflater.inflate(R.layout.header_shop_hot, null, false);
        hotTagList = hotHeaderView.findViewById(R.id.tagview);
        hotTagList.setOnTagClickListener(this);
        historyAdapter = new SearchHistoryAdapter(this);
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(this);
        searchEdit = findViewById(R.id.tv_search_edit);
        searchAction = findViewById(R.id.tv_search_action);
        searchAction.setOnClickListener(this);
        clearImage = findViewById(R.id.usernameClearImg);
        clearImage.setOnClickListener(this);
        // Builds the hint from at most four module names. For modules A, B, C, D, E the buffer
        // grows to "A/B/C/D/", loses its trailing slash, and the hint reads 搜索热门A/B/C/D等....
        if(moduleList!=null&&moduleList.size()>0){
            StringBuffer buffer = new StringBuffer();
            int count = 0;
            for(ArticleModule module:moduleList){
                // count is checked before appending, so the loop stops after indexes 0 to 3, which
                // is four names.
                if(count>3)
                    break;
                buffer.append(module.getModuleName()).append("/");
                count++;
            }
            if(buffer.length()>0){
                // Drops the trailing "/" after the last name; the length check guards the case
                // where nothing was appended.
                buffer.setLength(buffer.length()-1);
            }
            searchEdit.setHint(String.format("搜索热门%s等...",buffer.toString()));
        }
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        loadSearchHistory();

    }

    public void onSearchTypeChanged(int type) {
        searchType = type;
        // Clears the old keyword, then reloads history and hot words so both match the new type.
        searchEdit.getText().clear();
        loadSearchHistory();
        requestHotWords();

    }

    /**
     * 加载热门搜索
     */
    private void requestHotWords() {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.hotWordsUrl);
        param.setResponseClazz(SearchWordsHotResponse.class);
        // Hot words are scoped by interest id and by searchType, so they follow the module
        // currently searched.
        param.putParam("iid", AppApplication.getCurrentUserRole(userId).getInterestId());
        param.putParam("searchType", searchType);
        ApiRequest request = new ApiRequest(param, new SearchHotWordsListener(this, this), new SearchHotWordsErrorListener(this, this));
        sendRequest(request, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item is skipped. A footer added with addFooterView(View) has null data, so
        // tapping the clear-history footer does nothing here and is handled through its own click
        // listener instead.
        HistoryHomePage item = (HistoryHomePage) parent.getItemAtPosition(position);
        if (item != null) {
            searchKeyword(item.getHistoryContent());
        }
    }

    /**
     * 搜索关键字;
     *
     * @param keyword 关键字
     */
    public void searchKeyword(String keyword) {
        if (searchEdit != null) {
            searchEdit.setText(keyword);
            if (!TextUtils.isEmpty(keyword)) {
                // Puts the cursor after the inserted keyword.
                searchEdit.setSelection(keyword.length());
            }
            // Uses the same path as tapping the search button, so a keyword picked from history or
            // a tag is also saved and sent to the fragment.
            onClick(findViewById(R.id.tv_search_action));
        }
    }

    @Override
    public void onTagClick(TagView view, TagItem item) {
        if (item != null && !TextUtils.isEmpty(item.getTitle())) {
            searchKeyword(item.getTitle());
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        ArticleModule module = modulesFragment.getCurrentModule();
        // With no current module, or one of type 0, the right button does nothing.
        if (module == null || module.getModuleType() == 0)
            return;
        // Type 2 opens the map picker with request code 1; onActivityResult takes the chosen place
        // from it.
        if (module.getModuleType() == 2) {
            Intent i = new Intent(this, MapShowActivity.class);
            i.putExtra("type", 3);
            startActivityForResult(i, 1);
        } else if (module.getModuleType() == eventModuleType) {
            // -1 is MATCH_PARENT for a PopupWindow, so the event filter popup fills the width and
            // height.
            showLeftFilter(-1, -1);
        } else if (module.getModuleType() == meetModuleType) { // 官方约
            // Request code 2 makes onActivityResult reset the meet filter and reload once
            // publishing returns RESULT_OK.
            startActivityForResult(new Intent(this, TogetherPublishActivity.class), 2);
        } else if (module.getModuleType() == noteModuleType) {  // 官方的 行迹

        }
    }

    @Override
    public void onRightIcon2Click() {
        ArticleModule module = modulesFragment.getCurrentModule();
        if (module == null || module.getModuleType() == 0)
            return;
        if (module.getModuleType() == meetModuleType) { // 官方约的筛选
            showRightFilter(-1, -1);
        }
    }

    public void loadSearchHistory() {
        // Each call creates a new task, because an AsyncTask can only be executed once.
        historyTask = new LoadSearchHistoryTask(this);
        BaseUtils.executeAsyncTask(historyTask, new Object[0]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: // 地图选择后的点击事件
                    String location = data.getStringExtra("location");
                    if (!TextUtils.isEmpty(location)) {
                        double lat = data.getDoubleExtra("lat", 0);
                        double lon = data.getDoubleExtra("lng", 0);
                        // Only strictly positive latitude and longitude are accepted; a 0 default
                        // from a missing extra is rejected here.
                        if (lat > 0 && lon > 0) {
                            // Keys are made per user role. For role id 7 they are "location7",
                            // "lat7" and "lng7". Nothing is saved or reloaded when the place
                            // equals the stored one.
                            if (!location.equals(PreferenceUtil.getString("location" + AppApplication.getCurrentUserRole(userId).getId(), ""))) {
                                setRightText(location);
                                PreferenceUtil.putString("location" + AppApplication.getCurrentUserRole(userId).getId(), location);
                                PreferenceUtil.putFloat("lat" + AppApplication.getCurrentUserRole(userId).getId(), (float) lat);
                                PreferenceUtil.putFloat("lng" + AppApplication.getCurrentUserRole(userId).getId(), (float) lon);
                                // Pushes the new coordinates into the fragment so its results use
                                // the chosen place.
                                modulesFragment.setLocation(lat, lon);
                            }
                        }
                    }
                    break;
                case 2:
                    // 创建约后重新加载
                    if (rightFilterAdapter != null) {
                        // Clears the meet filter's selection, if that popup was ever built, before
                        // the null-keyword search reloads the list.
                        rightFilterAdapter.clearSelection(true);
                    }
                    modulesFragment.search(null);
                    break;
            }
        }
    }


    /**
     * 添加底部清除历史记录的footer
     */
    final void showFooter() {
        // The footer is inflated once and its clear text is wired to the clear-all dialog through
        // onClick.
        if (footerView == null) {
            footerView = layoutInflater.inflate(R.layout.footer_seacher_home, null, false);
            TextView txtView = footerView.findViewById(R.id.foot_txt);
            txtView.setOnClickListener(this);
        }

        // Adds the footer only when the list has none, so repeated calls never stack duplicate
        // footers.
        if (historyListView.getFooterViewsCount() == 0) {
            historyListView.addFooterView(footerView);
        }
    }

    final void hideFooter() {
        //footerView 不等于 null 的时候 移除footerview
        if (footerView != null) {
            // Removal is skipped when the footer was never inflated.
            historyListView.removeFooterView(footerView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.usernameClearImg:
                searchEdit.getText().clear();
                BaseUtils.hideSoftInput(this);
                break;
            case R.id.tv_search_action:
                String key = searchEdit.getText().toString();
                // An empty keyword does nothing at all: nothing is saved, and history and results
                // stay unchanged.
                if (!TextUtils.isEmpty(key)) {
                    // The keyword is saved with the role id, user id and current searchType, which
                    // ties each history entry to the module type it was searched under.
                    HistoryHomePageHandler.saveHistoryHomePage(key,
                            AppApplication.getCurrentUserRole(userId).getId(),
                            userId, searchType);
                    loadSearchHistory();
                    BaseUtils.hideSoftInput(this);
                    // Hides the history list so the fragment's results are visible.
                    historyListView.setVisibility(View.GONE);
                    if (modulesFragment != null)
                        modulesFragment.setKeyword(key);
                }
                break;
            case R.id.back_btn:
                BaseUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.foot_txt:
                showClearHistoryDialog();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    void showDeleteHistoryDialog(final HistoryHomePage history) {
        // Cancel only closes the dialog; delete passes this one history entry to its listener.
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitle("是否删除该记录?");
        dialog.addButton("取消", new SearchDialogCloseListener(this, dialog));
        dialog.addColoredButton("删除", new SearchHistoryDeleteListener(this, dialog, history), getResources().getColor(R.color.red));
    }

    private void showClearHistoryDialog() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitle("是否清除所有历史记录?");
        dialog.addButton("取消", new SearchDialogCancelListener(this, dialog));
        dialog.addColoredButton("删除", new ClearSearchHistoryListener(this, dialog), getResources().getColor(R.color.red));
    }

    void showHotTags(List<String> tags) {
        hotTags.clear();
        TagItem item;
        for (int i = 0; i < tags.size(); i++) {
            item = new TagItem();
            // Each tag's id is its index in the list passed in, and every tag gets the same fixed
            // style; an empty list leaves no tags.
            item.setId(i);
            item.setChecked(true);
            item.setTitle(tags.get(i));
            item.setBackgroundResId(R.drawable.skin_tag_bg);
            item.setTextSize(13.3f);
            hotTags.add(item);
        }

        hotTagList.setTags(hotTags);
    }

    private void showLeftFilter(int width, int height) {
        // When the popup already holds the filter view, it is dismissed before being shown again
        // below.
        if (leftPopup != null && leftFilterView == leftPopup.getContentView()) {
            leftPopup.dismiss();
        } else {
            // The filter view and its adapter are built once and reused, so the selection in the
            // adapter is kept between openings.
            if (leftFilterView == null) {
                leftFilterView = layoutInflater.inflate(R.layout.layout_menu_together_filter, null, false);

                ListView list = leftFilterView.findViewById(R.id.filter_list);
                TextView clear = leftFilterView.findViewById(R.id.clear);
                TextView ok = leftFilterView.findViewById(R.id.ok);
                clear.setOnClickListener(new SearchHotWordsDismissListener(this, clear));
                ok.setOnClickListener(new SearchPopupConfirmListener(this));

                leftFilterAdapter = new FilterGroupAdapter(this, clear);
                // The level-and-days filter items are built only on first use and then shared with
                // the adapter.
                if (leftFilterItems == null) {
                    loadLeftFilters();
                }
                leftFilterAdapter.setFilterItems(leftFilterItems);
                list.setAdapter(leftFilterAdapter);
            }

            // A new PopupWindow is created around the reused view whenever the current popup does
            // not already hold it.
            setupLeftPopup(leftFilterView, width, height);
        }
        showLeftPopupAt(width);
    }

    private void loadLeftFilters() {
        leftFilterItems = OutdoorFilterFactory.buildFilterWithLevelAndDays(this);
    }

    private void setupLeftPopup(View contentView, int width, int height) {
        leftPopup = new PopupWindow(contentView, width, height, true);
        leftPopup.setBackgroundDrawable(new BitmapDrawable());
        contentView.setOnTouchListener(new SearchPopupTouchListener(this));
    }

    private void showLeftPopupAt(int width) {
        View target = findViewById(R.id.rightIcon);

        leftPopup.setAnimationStyle(R.style.PopupAnimation);
        // Aligns the popup under the top bar's right icon. With width -1 and an icon 100 px wide,
        // x = -(-1 - 70) = 71 px, and y lifts the popup by 1 dp.
        leftPopup.showAsDropDown(target, (int) -(width - target.getWidth() * 0.7), -ScreenUtil.dpToPx(1));
        // The title reads 筛选 while the filter popup is open.
        setTitle("筛选");
        leftPopup.setOnDismissListener(new SearchPopupDismissListener(this));
    }

    private void showRightFilter(int width, int height) {
        // Same toggle as the left filter, but for the meet module's filter view.
        if (rightPopup != null && rightFilterView == rightPopup.getContentView()) {
            rightPopup.dismiss();
        } else {
            if (rightFilterView == null) {
                rightFilterView = layoutInflater.inflate(R.layout.layout_menu_together_filter, null, false);

                ListView list = rightFilterView.findViewById(R.id.filter_list);
                TextView clear = rightFilterView.findViewById(R.id.clear);
                TextView ok = rightFilterView.findViewById(R.id.ok);
                clear.setOnClickListener(new SearchPopupItemClickListener(this, clear));
                ok.setOnClickListener(new SearchHotWordClickListener(this));

                rightFilterAdapter = new FilterGroupAdapter(this, clear);
                if (rightFilterItems == null) {
                    loadRightFilters();
                }
                rightFilterAdapter.setFilterItems(rightFilterItems);
                list.setAdapter(rightFilterAdapter);
            }
            setupRightPopup(rightFilterView, width, height);
        }
        showRightPopupAt(width);
    }

    private void loadRightFilters() {
        // Meet filter items are built once, the first time the right filter opens.
        rightFilterItems = OutdoorFilterFactory.buildFilterModule10(this);
    }

    private void setupRightPopup(View contentView, int width, int height) {
        rightPopup = new PopupWindow(contentView, width, height, true);
        rightPopup.setBackgroundDrawable(new BitmapDrawable());
        contentView.setOnTouchListener(new SearchTagTouchListener(this));
    }

    private void showRightPopupAt(int width) {
        View target = findViewById(R.id.rightIcon);

        rightPopup.setAnimationStyle(R.style.PopupAnimation);
        // Uses the same anchor and offset as the left popup, so both filters drop from the same
        // spot.
        rightPopup.showAsDropDown(target, (int) -(width - target.getWidth() * 0.7), -ScreenUtil.dpToPx(1));
        setTitle("筛选");
        rightPopup.setOnDismissListener(new SearchTagDismissListener(this));
    }

    private void buildModuleList(List<ArticleModule> temp) {
        moduleList = new ArrayList<>();
        ArticleModule module;
        // 官方模块
        if (AppApplication.getCurrentUserRole(getInterestId()).
                getInterestId() == 1000L) {
            module = new ArticleModule();
            module.setModuleId(0);
            module.setModuleName(getString(R.string.company_event_name));
            module.setModuleType(eventModuleType);
            moduleList.add(module);

            module = new ArticleModule();
            module.setModuleId(0);
            module.setModuleName(getString(R.string.company_meet_name));
            module.setModuleType(meetModuleType);
            moduleList.add(module);

            module = new ArticleModule();
            module.setModuleId(0);
            module.setModuleName(getString(R.string.company_note_name));
            module.setModuleType(noteModuleType);
            moduleList.add(module);
            return;
        }
        // With no modules passed, the list stays empty rather than null, and searchType later
        // keeps its default 0.
        if (temp == null || temp.size() == 0)
            return;
        for (ArticleModule t : temp) {
            // Skips type 6 and any type above 15. Passed types 1, 6, 16 and 2 leave only 1 and 2,
            // in their original order.
            if (t.getModuleType() > 15 || t.getModuleType() == 6)
                continue;
            moduleList.add(t);
        }
    }
}
