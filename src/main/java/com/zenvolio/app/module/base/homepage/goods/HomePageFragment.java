/*
 * Shows a home page as a two-column staggered grid of goods, with a row of up to four sort tabs
 * that can float above the list. onViewCreated builds the grid, adapter and scroll listener,
 * starts HomeDataLoadTask and requests the home page. The tabs take their sort columns from
 * bindTypeContent, and selectTab hands the chosen one to the adapter. Pages requested by loadGoods
 * land in goodsList and goodsCache, while HomeScrollListener and HomePageHandler drive paging
 * through the shared loading and pageNumber fields. Praise and recommend requests report back
 * through small listener classes that write into this fragment's fields.
 */
package com.zenvolio.app.module.base.homepage.goods;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.config.CacheKeys;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.module.base.homepage.item.HomeAdapter;
import com.zenvolio.app.module.shopping.bean.GoodsDetails;
import com.zenvolio.app.module.shopping.util.CartNumberHelper;
import com.zenvolio.app.module.shopping.util.GoodsHelper;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.business.PraiseParam;
import com.zenvolio.app.network.restful.api.request.business.RecommendParam;
import com.zenvolio.app.network.restful.api.request.feed.ComnPraiseParam;
import com.zenvolio.app.network.restful.api.request.homepage.HomeGoodsParam;
import com.zenvolio.app.network.restful.api.request.homepage.HomePageParam;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.view.dialog.WriteRecommendDialog;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 分类
     */
    int homeType;


    /**
     * Next page to request, starting at 1. HomeGoodsResponseListener moves it on after a full page
     * and clears goodsList while it is 1, and setPageNumber changes it from outside.
     */
    int pageNumber = 1;
    /**
     * Returns the largest last-visible position over the grid's columns, used as the last visible
     * item; with columns ending at 7 and 8 it returns 8. Before the layout manager exists it
     * returns -1, and when no column reports a position above 0 it returns 0.
     */
    final int findMaxSpanPosition() {
        int max = 0;
        if (layoutManager != null) {
            int[] last = layoutManager.findLastVisibleItemPositions((int[]) null);
            if (last != null) {
                for (int aLast : last) {
                    max = Math.max(max, aLast);
                }
            }
        } else {
            max = -1;
        }
        return max;
    }

    /**
     * Stores the type in the arguments bundle under "type". onViewCreated reads it back into
     * homeType, and a type of 0 sends no type with the home page request.
     */
    public static HomePageFragment newInstance(int type) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Floating copy of the sort tab row, hidden at first and shown by HomeScrollListener once the
     * list has scrolled past the sort header.
     */
    View itemRootView;
    private View onlineTimeView, browseCountView, saleCountView, otherCountView;
    private TextView onlineTimeText, browseCountText, saleCountText, otherCountText;
    boolean dataLoaded;
    /**
     * Looks up the four tab containers and their labels inside the floating row. bindTypeContent,
     * selectTab, hideAllTabs and setupTabClicks all use these fields, so this must run before any
     * of them.
     */
    private void bindViews(View convertView) {
        onlineTimeView = convertView.findViewById(R.id.onlineTime);
        browseCountView = convertView.findViewById(R.id.browseCount);
        saleCountView = convertView.findViewById(R.id.saleCount);
        otherCountView = convertView.findViewById(R.id.otherCount);
        onlineTimeText = (TextView) convertView.findViewById(R.id.onlineTimeTxt);
        browseCountText = (TextView) convertView.findViewById(R.id.browseCountTxt);
        saleCountText = (TextView) convertView.findViewById(R.id.saleCountTxt);
        otherCountText = (TextView) convertView.findViewById(R.id.otherCountTxt);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is assigned in onCreateView, which runs before this method.
        itemRootView = rootView.findViewById(R.id.item_rootView);
        itemRootView.setVisibility(View.GONE);
        bindViews(itemRootView);
        setupTabClicks();
        final RecyclerView shopList = (RecyclerView) rootView.findViewById(R.id.shop_list);
        // With no item animator, notifyItemChanged after a praise redraws the row without an
        // animation.
        shopList.setItemAnimator(null);
        // Two vertical columns, which is why visible positions come back as arrays with one entry
        // per column.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        int space = getResources().getDimensionPixelOffset(R.dimen.item_home_recycle_verticalSpacing);
        final HomeItemDecoration itemDecoration = new HomeItemDecoration(this,space);
        shopList.setLayoutManager(layoutManager);
        shopList.addItemDecoration(itemDecoration);
        // The adapter is set up before the data loads start; showTypeContents and the response
        // listeners read it through this field.
        adapter = new HomeAdapter(activity,HomePageFragment.this);
        shopList.setAdapter(adapter);
        shopList.setOnScrollListener(new HomeScrollListener(this));
        rootView.findViewById(R.id.shopping_umred).setVisibility(View.GONE);
        rootView.findViewById(R.id.start_shopping).setVisibility(View.GONE);
        // Without arguments homeType keeps 0, and loadHomePage then sends no type.
        if (getArguments() != null) {
            homeType = getArguments().getInt("type");
        }
        startHomeDataTask();

        loadHomePage();

        // The error page gets an empty view whose button goes through ReloadClickListener, which
        // hides the page and calls loadHomePage again.
        errorPage = (LinearLayout) rootView.findViewById(R.id.error_page);
        errorPage.addView(EmptyViewFactory.createEmptyView(inflater, R.drawable.reload,"加载失败，请重新加载",
                new ReloadClickListener(this),"重新加载"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = this.inflater.inflate(R.layout.fragment_index, container, false);
        // Outside IndexActivity the layout's top and bottom margins are cleared. Inside it, on
        // KitKat and later, the top padding grows by the status bar height so the content starts
        // below the bar.
        if(!(activity instanceof IndexActivity)){//不在IndexActivity中
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            layoutParams.topMargin=0;
            layoutParams.bottomMargin=0;
        }else {//在IndexActivity中
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int statusHeight = BaseUtils.getStatusBarHeight(getActivity());
                rootView.setPadding(rootView.getPaddingLeft(), statusHeight+rootView.getPaddingTop(),
                        rootView.getPaddingRight(), rootView.getPaddingBottom());
            }
        }
        return rootView;
    }

    /**
     * Kept so that onDestroy can cancel the task.
     */
    private AsyncTask loadTask;
    private void startHomeDataTask() {
        loadTask = new HomeDataLoadTask(this);
        BaseUtils.executeAsyncTask(loadTask, new Object[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) also asks for the running task to be interrupted.
        if (loadTask != null){
            loadTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        // In debug mode every resume rebinds all rows.
        if(AppApplication.debugMode && adapter != null){
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }
    public void scrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Guards praiseItem against a second request while one is pending; ComnPraiseResponseListener
     * and ComnPraiseErrorListener clear it.
     */
    boolean itemPraising = false;
    /**
     * A call made while itemPraising is true is dropped without sending anything. The request
     * carries the access token, the role's interest id and id, and keyPoint, and false is passed
     * as the progress flag.
     */
    public void praiseItem(final HomeItemContent content, final int position, String keyPoint){
        if (!itemPraising) {
            itemPraising = true;
            ComnPraiseParam param = new ComnPraiseParam(AppApplication.getAccessToken());
            param.setApiIid(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId());
            param.setApiRid(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
            param.setApiKeyPoint(keyPoint);
            requestWithProgress(new ApiRequest(param,
                            new ComnPraiseResponseListener(this,getActivity(),content,position),
                            new ComnPraiseErrorListener(this,getActivity())),
                    false);
        }
    }

    /**
     * Fills the tabs in order from the first four entries of rt's content, at most, and stores
     * each entry's sort column as the view's tag for selectTab. With 2 entries only the first two
     * tabs show and the rest stay hidden, and a null or empty list leaves all four hidden.
     */
    public void bindTypeContent(HomeTypeContent rt){
        hideAllTabs();
        if (rt.getContent() != null && rt.getContent().size() > 0) {
            onlineTimeView.setVisibility(View.VISIBLE);
            onlineTimeView.setTag(rt.getContent().get(0).getSortColumn());
            onlineTimeText.setText(rt.getContent().get(0).getTitle());
            if (rt.getContent().size() > 1) {
                browseCountView.setVisibility(View.VISIBLE);
                browseCountView.setTag(rt.getContent().get(1).getSortColumn());
                browseCountText.setText(rt.getContent().get(1).getTitle());
                if (rt.getContent().size() > 2) {
                    saleCountView.setVisibility(View.VISIBLE);
                    saleCountView.setTag(rt.getContent().get(2).getSortColumn());
                    saleCountText.setText(rt.getContent().get(2).getTitle());
                    if (rt.getContent().size() > 3) {
                        otherCountView.setVisibility(View.VISIBLE);
                        otherCountView.setTag(rt.getContent().get(3).getSortColumn());
                        otherCountText.setText(rt.getContent().get(3).getTitle());
                    }
                }
            }
        }
    }

    /**
     * A null or empty list is ignored, and the adapter keeps its current contents.
     */
    void showTypeContents(List<HomeTypeContent> list) {
        if (adapter != null && list != null && list.size() > 0) {
            adapter.setContents(list);
        }
    }


    /**
     * Same guard as itemPraising, but for praiseGoods; the goods praise listeners clear it.
     */
    boolean goodsPraising;
    /**
     * Share card built by buildCard for the last goods passed to shareGoods, or null when building
     * failed. onClick and RecommendResponseListener read it.
     */
    CommonCard card;
    WriteRecommendDialog recommendDialog;
    /**
     * Takes one of two paths, depending on cart permission for the activity's interest id. With
     * permission, the recommend dialog opens and is prefilled, when empty, with text saved earlier
     * for this goods id. Without it, the card is shared at once with an empty recommendation. The
     * dialog is created once and reused, with this fragment handling both buttons.
     */
    public void shareGoods(GoodsDetails goods) {
        buildCard(goods);
        if (CartNumberHelper.hasCartPermissionById(activity.getInterestId())) {
            if (recommendDialog == null) {
                recommendDialog = new WriteRecommendDialog(activity);
                recommendDialog.setLeftClickListener(this);
                recommendDialog.setRightClickListener(this);
            }
            if (card != null) {
                if(TextUtils.isEmpty(recommendDialog.getText())){
                    recommendDialog.setText( PreferenceUtil.getString(CacheKeys.goodsRecommendKey(goods.getId()), ""));
                }
                recommendDialog.setImageUrl(card.getCardImage());
                recommendDialog.show();
            } else {
                BaseUtils.showToastShort(activity, "数据解析失败");
            }
        } else {
            if (card != null) {
                HomePageFragment.this.appendGoodsRecommend("");
                CardShareDialog.getInstance().show(activity, card);
            }
        }
    }
    /**
     * Sends a praise for the goods with type "1" and the goods id as key. The call is dropped
     * while goodsPraising is set.
     */
    public void praiseGoods(final GoodsDetails goods,final int position){
        if(!goodsPraising) {
            goodsPraising = true;
            PraiseParam param = new PraiseParam();
            param.setIid(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId());
            param.setRid(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
            param.setKey(String.valueOf(goods.getId()));
            param.setType("1");
            requestWithProgress(
                    new ApiRequest(param, new GoodsPraiseResponseListener(this, getActivity(), goods, position),
                            new GoodsPraiseErrorListener(this, getActivity())),
                    false);
        }
    }
    /**
     * Builds the share card and remembers the goods id for onClick. If encodeGoodsId throws, card
     * is null. A later exception leaves a card without click data.
     */
    private void buildCard(GoodsDetails goods){
        // Set before the try, so onClick has the id even if building the card fails.
        selectedGoodsId = goods.getId();
        card = null;
        try {
            String goodsStr = GoodsHelper.encodeGoodsId(goods.getId(), AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
            card = new CommonCard();
            card.setCardType(0);
            card.setCardTitle(goods.getName());
            card.setCardImage(goods.getImage());
            card.setCardDescr("¥ " + goods.getRealPrice());
            JSONObject goodsObj = new JSONObject();
            goodsObj.put("goodsId", goodsStr);
            goodsObj.put("goodsPrice", goods.getPrice());
            goodsObj.put("goodsRealPrice", goods.getRealPrice());
            goodsObj.put("goodsLikeNumber", goods.getCheer_count());
            // The praiser list is added only when it is non-empty.
            if (goods.getPraises() != null && goods.getPraises().size() > 0) {
                goodsObj.put("goodsLikeUserList", new JSONArray(JsonUtils.toJson(goods.getPraises())));
            }
            JSONObject sendObj = new JSONObject();
            try {
                sendObj.put("aid", 26);
                // p holds goodsObj as a string rather than a nested object; appendGoodsRecommend
                // parses it back.
                sendObj.put("p", goodsObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            card.setCardClick(sendObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 分享前在卡片点击参数中追加推荐语字段
     */

    void appendGoodsRecommend(final String recommend) {
        // Parses the click data, then parses its p string, adds goodsRecommend and writes both
        // back as strings, so an empty recommendation is still written as the field. If parsing
        // fails, the card keeps its old click data.
        try {
            if (card != null) {
                String p = card.getCardClick();
                JSONObject click = new JSONObject(p);
                String pattt = click.optString("p");
                JSONObject ptt = new JSONObject(pattt);
                ptt.put("goodsRecommend", recommend);
                click.put("p", ptt.toString());
                card.setCardClick(click.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 推荐语弹窗按钮点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Empty or blank text is rejected. Otherwise the text is saved under the goods id, so
            // shareGoods can prefill it next time, and then sent; RecommendResponseListener shares
            // the card after a success.
            case R.id.leftBtn:
                String recommend = recommendDialog.getText();
                if (TextUtils.isEmpty(recommend) || TextUtils.isEmpty(recommend.trim())) {
                    BaseUtils.showToastCenter(activity, "输入的内容不能为空");
                    break;
                }
                recommendDialog.showProgress();
                try {

                    PreferenceUtil.putString(CacheKeys.goodsRecommendKey(selectedGoodsId), recommend);
                    recommendGoods(recommend, selectedGoodsId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Shares the card without a recommendation.
            case R.id.rightBtn:
                if (card != null) {
                    recommendDialog.dismiss();
                    HomePageFragment.this.appendGoodsRecommend("");
                    CardShareDialog.getInstance().show(activity, card);
                }
                break;
        }
    }

    /**
     * Sends the text and goods id together with the role's interest id and id.
     * RecommendResponseListener and RecommendErrorListener both hide the dialog's progress.
     */
    public void recommendGoods(final String recommend, final long id) {
        RecommendParam param = new RecommendParam();
        param.setIid(String.valueOf(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId()));
        param.setRid(String.valueOf(AppApplication.getCurrentUserRole(activity.getInterestId()).getId()));
        param.setContent(recommend);
        param.setGoodsId(id);
        request(new ApiRequest(param, new RecommendResponseListener(this,activity,recommend), new RecommendErrorListener(this, activity)));

    }

    /**
     * Set by HomeScrollListener before a load-more and cleared by the goods list listeners and
     * HomePageHandler. While it is true, no further load-more starts.
     */
    boolean loading=false;
    /**
     * Sort column of the latest loadGoods call; HomeGoodsResponseListener drops replies for any
     * other column.
     */
    String sortColumn;
    /**
     * Maps a sort column to the list that HomeGoodsResponseListener last stored for it, read back
     * in loadGoods with a cast.
     */
    Map<String,Object> goodsCache = new HashMap<>();
    /**
     * Shows the cached list for sort first, which is null if none is cached, then requests page
     * pageNumber of 20 items in that column with sort type "1". pageNumber is used as it stands,
     * and setPageNumber is how it is changed from outside.
     */
    public void loadGoods(String sort,boolean needProgress){
        sortColumn = sort;
        adapter.setGoodsList((List<GoodsDetails>) goodsCache.get(sort));
        HomeGoodsParam param = new HomeGoodsParam();
        param.setRid(String.valueOf(AppApplication.getCurrentUserRole(activity.getInterestId()).getId()));
        param.setIid(String.valueOf(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId()));
        param.setPageSize(String.valueOf(20));
        param.setPageNumber(String.valueOf(pageNumber));
        param.setSortColum(sort);
        param.setSortType("1");
        requestWithProgress(new ApiRequest(param, new HomeGoodsResponseListener(this,getActivity(),sort), new HomeGoodsErrorListener(this, getActivity())),needProgress);
    }

    LinearLayout errorPage;
    /**
     * Does nothing when no role exists for the activity's interest id. A homeType of 0 sends no
     * type, and interest id 1000 adds a fixed district name.
     */
    public void loadHomePage() {
        if(AppApplication.getCurrentUserRole(activity.getInterestId()) != null) {
            HomePageParam param = new HomePageParam();
            param.setIid(String.valueOf(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId()));
            param.setRoleId(String.valueOf(AppApplication.getCurrentUserRole(activity.getInterestId()).getId()));
            if (homeType != 0) {
                param.setType(String.valueOf(homeType));
            }
            if(activity.getInterestId() == 1000L) {
                param.setDistrictName("深圳市");
            }
            request(new ApiRequest(param, new HomePageResponseListener(this,getActivity()), new HomePageErrorListener(this, getActivity())));
        }
    }

    private long selectedGoodsId;
    /**
     * Tab indexes 0 to 3 map to the four tab views of the floating sort bar, in bindTypeContent
     * order.
     */
    private void setupTabClicks() {
        onlineTimeView.setOnClickListener(new TabClickListener0(this));
        browseCountView.setOnClickListener(new TabClickListener1(this));
        saleCountView.setOnClickListener(new TabClickListener2(this));
        otherCountView.setOnClickListener(new TabClickListener3(this));
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Marks only the tab at position as selected and passes its sort column tag and the index to
     * the adapter. A position outside 0 to 3 leaves the tab selection as it is and passes an empty
     * tag.
     */
    public void selectTab(int position) {
        String type = "";
        if (position == 0) {
            deselectAllTabs();
            onlineTimeView.setSelected(true);
            type = onlineTimeView.getTag().toString();
        } else if (position == 1) {
            deselectAllTabs();
            browseCountView.setSelected(true);
            type = browseCountView.getTag().toString();
        } else if (position == 2) {
            deselectAllTabs();
            saleCountView.setSelected(true);
            type = saleCountView.getTag().toString();
        } else if (position == 3) {
            deselectAllTabs();
            otherCountView.setSelected(true);
            type = otherCountView.getTag().toString();
        }
        if(adapter != null){
            adapter.setSelectedTag(type);
            adapter.setSortIndex(position);
        }
    }
    private void hideAllTabs() {
        onlineTimeView.setVisibility(View.GONE);
        browseCountView.setVisibility(View.GONE);
        saleCountView.setVisibility(View.GONE);
        otherCountView.setVisibility(View.GONE);
    }
    private void deselectAllTabs() {
        onlineTimeView.setSelected(false);
        browseCountView.setSelected(false);
        saleCountView.setSelected(false);
        otherCountView.setSelected(false);
    }

    /**
     * Created in onViewCreated and null before then, which several methods check.
     */
    HomeAdapter adapter;
    StaggeredGridLayoutManager layoutManager;
    List<GoodsDetails> goodsList = new ArrayList<>();
    /**
     * Receives the delayed message posted by HomeScrollListener and loads the next page for the
     * selected tag.
     */
    Handler handler = new HomePageHandler(this);







}
