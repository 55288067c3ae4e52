/*
 * Drives a search screen with two states: a hint bar, and an input with history, hot tags and
 * results. Tapping the hint fetches hot words and, when the adapter is empty, the stored history,
 * then animates the hint onto the input. The cancel view either runs a search when there is text,
 * or animates back when the history is showing. The listener, watcher and task classes in this
 * package write straight into the package-private view and adapter fields here, so initViews must
 * set those fields before any request or task it starts can complete.
 */
package com.zenvolio.app.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.handler.HistoryHomePageHandler;
import com.zenvolio.app.module.outdoors.activity.EventInfoActivity;
import com.zenvolio.app.module.outdoors.activity.OutdoorsDetailActivity;
import com.zenvolio.app.module.outdoors.adapter.HotObjAdapter;
import com.zenvolio.app.module.outdoors.adapter.SearchResultAdapter;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.outdoors.SearchActivityHotResponse;
import com.zenvolio.app.network.restful.api.request.outdoors.SearchActivitySearchResponse;
import com.zenvolio.app.network.restful.api.request.outdoors.SearchObj;
import com.zenvolio.app.network.restful.api.request.outdoors.SearchWordsHotResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DividerItemDecoration;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app.view.tag.OnTagClickListener;
import com.zenvolio.app.view.tag.TagItem;
import com.zenvolio.app.view.tag.TagListView;
import com.zenvolio.app.view.tag.TagView;
import com.zenvolio.app3013.R;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        OnTagClickListener {
    /**
     * Package-private so the helper listeners, watcher and tasks can update these views directly.
     */
    TextView searchHintView;
    TextView cancelView;
    EditText searchInput;
    View hotHeaderView;
    ImageView clearButton;
    ListView historyList;
    HistoryAdapter historyAdapter;
    SearchResultAdapter searchResultAdapter;
    HotObjAdapter hotActivityAdapter;
    private View footerView;
    /**
     * Kept so onDestroy can cancel the latest history load and hot-object load.
     */
    private AsyncTask historyTask;
    ListView resultList;
    private AsyncTask hotObjTask;
    /**
     * Reused for each hot-words response; showHotTags clears it before refilling.
     */
    private final List<TagItem> hotTags = new ArrayList<>();
    private TagListView hotTagsView;

    /**
     * Opened from a history row's delete icon. The red button deletes the record; the other only
     * closes the dialog.
     */
    void showDeleteDialog(HistoryHomePage historyItem) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
        dialog.setTitle("是否删除该记录?");
        dialog.addButton("取消", new CancelClickListener(this, dialog));
        dialog.addColoredButton("删除", new DeleteHistoryClickListener(this, dialog, historyItem), this.getResources().getColor(R.color.red));
    }

    /**
     * Each word becomes one checked tag whose id is its index, with the same background and 13.3
     * text size. For example, the words [a, b] give ids 0 and 1.
     */
    void showHotTags(List<String> hotWords) {
        hotTags.clear();
        for (int i = 0; i < hotWords.size(); i++) {
            TagItem tagItem = new TagItem();
            tagItem.setId(i);
            tagItem.setChecked(true);
            tagItem.setText(hotWords.get(i));
            tagItem.setBackgroundResId(R.drawable.skin_tag_bg);
            tagItem.setTextSize(13.3f);
            hotTags.add(tagItem);
        }
        hotTagsView.setTags(hotTags);
    }

    /**
     * Moves animatedView vertically by the gap between the two screen positions while stretching
     * its width by scaleX around its centre, over 350 ms. Example: a hint at y=400 and an input at
     * y=120 give offsetY=-280. With restore false the view slides from 0 to -280 and scales from 1
     * to scaleX; with restore true it runs the reverse. Fill-after is off, so the view snaps back
     * when done, and ExpandAnimationListener sets the final visibility.
     */
    private void animateSearchBar(int[] fromLocation, int[] toLocation, TextView animatedView, float scaleX, boolean restore) {
        int offsetY = (toLocation[1] - fromLocation[1]);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(false);
        if (restore) {
            Animation translate = new TranslateAnimation(0, 0, offsetY, 0);
            translate.setInterpolator(new AccelerateInterpolator());
            ScaleAnimation scaleAnimation = new ScaleAnimation(scaleX, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(translate);
        } else {
            Animation translate = new TranslateAnimation(0, 0, 0, offsetY);
            translate.setInterpolator(new AccelerateInterpolator());
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(translate);
        }
        animationSet.setDuration(350);
        animationSet.setAnimationListener(new ExpandAnimationListener(this, restore));
        animatedView.startAnimation(animationSet);
    }

    /**
     * Sends the keyword as queryKey and gives the response listener the same keyword, so the
     * result adapter receives it along with the results.
     */
    private void requestSearch(String name) {
        ApiParam param = new ApiParam();
        param.setResponseClazz(SearchActivitySearchResponse.class);
        param.setUrl(ApiUrls.searchUrl);
        param.putParam("queryKey", name);
        request(new ApiRequest(param, new SearchResponseListener(this, getActivity(), name), new SearchErrorListener(this, getActivity())));
    }

    /**
     * Binds views and wires click handlers, adapters and decorations; it reads rootView, so
     * onCreateView assigns that first. It ends by starting the cached hot-object load and the
     * hot-activity request, whose callbacks use hotActivityAdapter, which is why that adapter is
     * created above them.
     */
    private void initViews() {
        historyList = (ListView) rootView.findViewById(R.id.search_history);
        resultList = (ListView) rootView.findViewById(R.id.search_result);
        resultList.setOnItemClickListener(this);
        searchInput = (EditText) rootView.findViewById(R.id.input_et);
        addInputWatcher();
        searchHintView = (TextView) rootView.findViewById(R.id.input_animation_tv);
        rootView.findViewById(R.id.input_animation_tv).setOnClickListener(this);
        cancelView = (TextView) rootView.findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        View mTopbar = rootView.findViewById(R.id.search_title);
        // From API 19, the top bar's height and its top padding both grow by the status-bar
        // height, so its content area keeps its size. For example, a 48 px bar with a 24 px status
        // bar becomes 72 px with 24 px more top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int status_h = BaseUtils.getStatusBarHeight(getActivity());
            RelativeLayout.LayoutParams lp_top = (RelativeLayout.LayoutParams) mTopbar.getLayoutParams();
            lp_top.height = lp_top.height + status_h;
            mTopbar.setLayoutParams(lp_top);
            mTopbar.setPadding(mTopbar.getPaddingLeft(), status_h + mTopbar.getPaddingTop(), mTopbar.getPaddingRight(), mTopbar.getPaddingBottom());
        }
        // The hot list scrolls horizontally with fixed-size items, a zero-width transparent
        // divider and 6 dp passed to SpaceItemDecoration.
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getActivity());
        layoutManager.setOrientation(
                LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(
                true);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(
                        getActivity(), R.color.transparent, ScreenUtil.dpToPx(0.0f),
                        false, true));
        recyclerView.addItemDecoration(new
                SpaceItemDecoration(this, ScreenUtil.dpToPx(6.0f)));
        hotActivityAdapter = new HotObjAdapter(inflater, this);
        recyclerView.setAdapter(hotActivityAdapter);


        searchResultAdapter = new SearchResultAdapter(inflater, this);
        resultList.setAdapter(searchResultAdapter);
        // The hot-words header is inflated here but added to the history list only when
        // HotWordsResponseListener receives at least one word.
        hotHeaderView = inflater.inflate(R.layout.header_shop_hot, null, false);
        hotTagsView = (TagListView) hotHeaderView.findViewById(R.id.tagview);
        hotTagsView.setOnTagClickListener(this);
        historyAdapter = new HistoryAdapter(this);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(this);
        clearButton = (ImageView) rootView.findViewById(R.id.usernameClearImg);
        clearButton.setOnClickListener(this);
        loadHotObjs();
        loadHotActivities();
    }

    private void addInputWatcher() {
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Opened from the history footer; the red button removes every history row for the current
     * role.
     */
    private void showClearHistoryDialog() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
        dialog.setTitle("是否清除所有历史记录?");
        dialog.addButton("取消", new ClearHistoryCancelListener(this, dialog));
        dialog.addColoredButton("删除", new ClearHistoryConfirmListener(this, dialog), this.getResources()
                                                                            .getColor(R.color.red));
    }

    /**
     * Inflates the footer once and reuses it. The footer-count check keeps repeated calls, such as
     * one per history load, from adding it twice.
     */
    final void showHistoryFooter() {
        if (footerView == null) {
            footerView = inflater.inflate(R.layout.footer_seacher_home, null, false);
            footerView.findViewById(R.id.foot_txt)
                      .setOnClickListener(this);
        }
        if (historyList.getFooterViewsCount() == 0) {
            historyList.addFooterView(footerView);
        }
    }

    /**
     * Does nothing before the footer has ever been shown.
     */
    final void hideHistoryFooter() {
        if (footerView != null) {
            historyList.removeFooterView(footerView);
        }
    }

    /**
     * Asks for hot search words for the role's interest id with searchType 0;
     * HotWordsResponseListener shows the result.
     */
    private void loadHotWords() {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.searchWordsUrl);
        param.setResponseClazz(SearchWordsHotResponse.class);
        param.putParam("iid", AppApplication.getCurrentUserRole(activity.getInterestId())
                                                      .getInterestId());
        param.putParam("searchType", 0);
        requestWithProgress(new ApiRequest(param, new HotWordsResponseListener(this, getActivity()),
                                           new HotWordsErrorListener(this, getActivity())), false);
    }

    /**
     * Requests hot activities for the current role id; the response replaces the cached list and
     * is saved again.
     */
    private void loadHotActivities() {
        ApiParam param = new ApiParam();
        param.setResponseClazz(SearchActivityHotResponse.class);
        param.setUrl(ApiUrls.searchHotActivityUrl);
        param.putParam("rid", AppApplication.getCurrentUserRole(activity.getInterestId())
                                                      .getId());
        requestWithProgress(new ApiRequest(param, new HotResponseListener(this, getActivity()),
                                           new HotErrorListener(this, getActivity())), false);
    }

    /**
     * Makes the host's top bar fully transparent and blanks its title. The host must be a
     * TopBarActivity, or the cast fails.
     */
    public void resetSearchBar() {
        if (activity != null) {
            ((TopBarActivity) activity).setTopBarColor(ScrollUtils.getColorWithAlpha(0.0f, 0));
            ((TopBarActivity) activity).setTopBarTitle("");
        }
    }

    @Override
    public void onTagClick(TagView tagView, TagItem tagItem) {
        if (tagItem != null && !TextUtils.isEmpty(tagItem.getText())) {
            fillSearchText(tagItem.getText());
        }
    }

    /**
     * Puts the text in the input, moves the cursor to its end, then simulates a cancel-view click.
     * The text watcher has already reacted to setText. Non-empty text therefore shows the clear
     * icon and the click runs a search; empty text leaves the icon hidden, and the click closes
     * the search view if the history is showing.
     */
    public void fillSearchText(String text) {
        if (searchInput != null) {
            searchInput.setText(text);
            if (!TextUtils.isEmpty(text)) {
                searchInput.setSelection(text.length());
            }
            onClick(cancelView);
        }
    }

    /**
     * Colours the host's title bar blue and restores it; the host must be an IndexActivity.
     */
    public void restoreIndexBar() {
        if (activity != null) {
            ((IndexActivity) activity).setTitleBarColor(this.getResources()
                                                             .getColor(R.color.blue));
            ((IndexActivity) activity).restoreTitleBar();
        }
    }

    /**
     * The null checks let this run before the views exist.
     */
    public void hideResults() {
        if (historyList != null) {
            this.historyList.setVisibility(View.GONE);
        }
        if (searchHintView != null) {
            searchHintView.setVisibility(View.VISIBLE);
        }
        if (resultList != null) {
            resultList.setVisibility(View.GONE);
        }
    }

    /**
     * Each call starts a new task, and only the latest one is kept in historyTask.
     */
    public void loadSearchHistory() {
        BaseUtils.executeAsyncTask(historyTask = new HistoryLoadTask(this), new Object[0]);
    }

    /**
     * Reads cached hot objects; the result goes to hotActivityAdapter.
     */
    public void loadHotObjs() {
        BaseUtils.executeAsyncTask(hotObjTask = new HotObjLoadTask(this), new Object[0]);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing the input makes the text watcher hide this icon and the results; the
            // keyboard is then closed.
            case R.id.usernameClearImg:
                searchInput.getText()
                           .clear();
                BaseUtils.hideSoftInput(getActivity());
                break;
            case R.id.cancel:
                // SearchTextWatcher shows the clear icon for non-empty input and hides it for
                // empty input, so this branch treats the cancel view as a search button.
                if (clearButton.getVisibility() == View.VISIBLE) {
                    String content = searchInput.getText()
                                                .toString();
                    if (!TextUtils.isEmpty(content)) {
                        // The query is saved before the history reload starts, so the reload can
                        // include it.
                        HistoryHomePageHandler.saveHistoryHomePage(content, AppApplication
                                .getCurrentUserRole(activity.getInterestId()).getId(), activity.getInterestId(), 0);
                        loadSearchHistory();
                        BaseUtils.hideSoftInput(getActivity());
                        requestSearch(content);
                    }
                } else if (historyList.getVisibility() == View.VISIBLE) {
                    // With no text and the history showing, the hint is animated back from the
                    // input to its own place (restore true), the history is hidden and the index
                    // title bar is restored.
                    int[] searchHintLoc = {0, 0};
                    searchHintView.getLocationOnScreen(searchHintLoc);
                    int[] searchLoc = {0, 0};
                    // scaleFactor is the input width over the hint width. For example, 600/300
                    // gives 2.0, so the hint is drawn twice as wide at the input end of the
                    // animation.
                    float scaleFactor = (float) searchInput.getMeasuredWidth() / (float) searchHintView
                            .getMeasuredWidth();
                    searchInput.getLocationOnScreen(searchLoc);
                    animateSearchBar(searchHintLoc, searchLoc, searchHintView, scaleFactor, true);
                    historyList.setVisibility(View.GONE);
                    BaseUtils.hideSoftInput(getActivity());
                    restoreIndexBar();
                }
                break;
            case R.id.input_animation_tv:
                // Hot words are fetched on every open, but history only while the adapter is
                // empty. After that, saves reload it and deletes update it in place.
                loadHotWords();
                if (historyAdapter.getCount() == 0) {
                    loadSearchHistory();
                }
                int[] searchHintLoc = {0, 0};
                searchHintView.getLocationOnScreen(searchHintLoc);
                int[] searchLoc = {0, 0};
                float scaleFactor = (float) searchInput.getMeasuredWidth() / (float) searchHintView
                        .getMeasuredWidth();
                searchInput.getLocationOnScreen(searchLoc);
                // Restore false moves the hint onto the input; ExpandAnimationListener then shows
                // the history list and the keyboard.
                animateSearchBar(searchHintLoc, searchLoc, searchHintView, scaleFactor, false);
                break;
            case R.id.foot_txt:
                showClearHistoryDialog();
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the inflater field rather than the parameter, and assigns rootView before initViews
        // because initViews looks up every view through it.
        rootView = this.inflater.inflate(R.layout.fragment_global_search, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) may interrupt a running query. A cancelled AsyncTask skips onPostExecute,
        // so its callback does not touch the destroyed views.
        if (historyTask != null) {
            historyTask.cancel(true);
        }
        if (hotObjTask != null) {
            hotObjTask.cancel(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.search_history) {
            // Header and footer rows were added without data, so getItemAtPosition returns null
            // for them and the null check ignores those taps.
            HistoryHomePage history = (HistoryHomePage) parent.getItemAtPosition(position);
            if (history != null) {
                String content = history.getHistoryContent();
                fillSearchText(content);
            }
        } else if (parent.getId() == R.id.search_result) {
            SearchObj searchObj = (SearchObj) parent.getItemAtPosition(position);
            // Type 1 opens EventInfoActivity with the id and title as extras. Types 2 and 3 open
            // OutdoorsDetailActivity with 2 and 1 respectively, and any other type does nothing.
            switch (searchObj.getType()) {
                case 1:
                    ActivityInfo eventInfo = new ActivityInfo();
                    eventInfo.setTitle(searchObj.getTitle());
                    eventInfo.setId(Long.valueOf(searchObj.getId()));
                    eventInfo.setShareDesc(searchObj.getDesc());
                    eventInfo.setPoster(searchObj.getImg());
                    Intent intent = new Intent(activity, EventInfoActivity.class);
                    intent.putExtra("id", eventInfo.getId());
                    intent.putExtra("extra_title", eventInfo.getTitle());
                    activity.startActivity(intent);
                    break;
                case 2:
                    OutdoorsDetailActivity.start(activity, 2, searchObj.getId(), searchObj.getTitle(), 0);
                    break;
                case 3:
                    OutdoorsDetailActivity.start(activity, 1, searchObj.getId(), searchObj.getTitle(), 0);
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
