/*
 * Shows a sortable, paged goods list in two modes chosen by the host activity. Inside
 * GoodsListActivity it loads a category or brand list at once; in any other host it loads hot
 * search tags and lists goods only after search receives a keyword. Sort tabs, load-more paging
 * and the listener classes share package-visible state here, such as pageNumber, hasMore, keyword
 * and isRequesting. It also builds a share card for one goods item and shows a recommend dialog
 * over it. Add-to-store and remove-from-store requests are kept to one at a time by isRequesting.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.config.CacheKeys;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.shopping.activity.GoodsListActivity;
import com.zenvolio.app.module.shopping.activity.SearchGoodsActivity;
import com.zenvolio.app.module.shopping.adapter.GoodsListAdapter;
import com.zenvolio.app.module.shopping.bean.Goods;
import com.zenvolio.app.module.shopping.util.CartNumberHelper;
import com.zenvolio.app.module.shopping.util.GoodsHelper;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.business.RecommendParam;
import com.zenvolio.app.network.restful.api.request.homepage.SearchGoodsParam;
import com.zenvolio.app.network.restful.api.request.shop.GoodsAddStoreParam;
import com.zenvolio.app.network.restful.api.request.shop.GoodsDelStoreParam;
import com.zenvolio.app.network.restful.api.request.shop.GoodsHotsKeyParam;
import com.zenvolio.app.network.restful.api.request.shop.GoodsListParam;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app.view.dialog.WriteRecommendDialog;
import com.zenvolio.app.view.tag.OnTagClickListener;
import com.zenvolio.app.view.tag.TagItem;
import com.zenvolio.app.view.tag.TagListView;
import com.zenvolio.app.view.tag.TagView;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListFragment extends BaseFragment
        implements View.OnClickListener,
        AdapterView.OnItemClickListener, OnTagClickListener {

    /**
     * Sort column and direction sent with every list and search request. Both stay empty until a
     * tab is tapped; onClick sets them and selectTab then reloads from page 1.
     */
    private String sortColumn = "";
    private String sortType = "";

    /**
     * Package-visible so that AddStoreResponseListener can refresh it after a goods row changes.
     */
    GoodsListAdapter goodsAdapter;
    /**
     * GoodsListLoadMoreListener will not request a further search page while this list is empty.
     */
    List<Goods> goodsList = new ArrayList<>();
    /**
     * Footer whose Loading and TheEnd states block GoodsListLoadMoreListener, so that only one
     * next-page request runs at a time.
     */
    LoadingFooter loadMoreFooter;

    /**
     * 1-based index of the last page requested. selectTab resets it to 1, search resets it for a
     * non-empty keyword, and the load-more listener increments it.
     */
    int pageNumber = 1;
    private final int pageSize = 10;
    /**
     * Cleared by the load-more listener before each next-page request. Until something sets it
     * again, reaching the end of the list only returns the footer to Idle.
     */
    boolean hasMore;
    /**
     * The currently selected sort tab. It starts as the moods tab, so the first tap on moods
     * counts as a repeat tap and flips that tab's direction.
     */
    private View selectedTab;

    private View goodsLayout;

    private TextView priceText;
    private TextView salesText;
    private TagListView hotTagList;
    View hotHeaderView;
    private TextView moodsText;
    /**
     * Shared with the dialog and hot-key listeners, which clear entries, remove entries and add
     * the hot-tag header.
     */
    HistoryAdapter searchHistoryAdapter;
    ListView searchHistoryList;
    private View searchFooter;
    /**
     * Recommend dialog, created once in showShareDialog and then reused; its left and right
     * buttons are wired to this fragment's onClick.
     */
    WriteRecommendDialog searchDialog;
    /**
     * Id of the goods whose share dialog was opened last; it keys the saved recommend text and is
     * sent with the recommend request.
     */
    private long goodsId;
    /**
     * Share card filled by buildShareCard and read by the share button, showShareDialog and
     * setRecommendSource.
     */
    CommonCard goodsCard;
    /**
     * Current search text. When it is empty in search mode, the sort tabs do nothing and the
     * load-more listener fetches no search page.
     */
    String keyword;
    /**
     * Makes addToStore and removeFromStore ignore taps while one store request is pending;
     * AddStoreResponseListener and AddStoreErrorListener clear it.
     */
    boolean isRequesting;
    /**
     * Read from the intent with -1 as the default. Only values above zero are sent as filters by
     * loadGoodsPage.
     */
    private long typeId;
    private long brandId;
    ImageView brandImage;

    /**
     * Reused list that showHotTags clears and refills on each hot-key reply.
     */
    private final List<TagItem> tags = new ArrayList<>();
    View itemRootView;

    /**
     * Inflates with the fragment's inflater field rather than the parameter, and stores the result
     * in rootView, which onViewCreated then searches.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = this.inflater.inflate(
                R.layout.fragment_goods_list, container, false);
        return rootView;
    }

    /**
     * Header and footer are added to the inner ListView before setAdapter, as older ListView
     * versions require. The intent filters are read before the first loadGoodsPage call, because
     * that request uses typeId and brandId.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PullToRefreshListView listView =
                (PullToRefreshListView) rootView.findViewById(R.id.goods_list);

        itemRootView = rootView.findViewById(R.id.item_rootView);

        final View listHeaderView = this.inflater.inflate(R.layout.header_good_brand_image, null, false);

        brandImage = (ImageView) listHeaderView.findViewById(R.id.brand_img);

        listView.getRefreshableView().addHeaderView(listHeaderView);

        itemRootView.setVisibility(View.GONE);

        View moodsView = rootView.findViewById(R.id.moods);//人气
        moodsView.setOnClickListener(this);
        selectedTab = moodsView;

        View sales =  rootView.findViewById(R.id.sales);//销量
        sales.setOnClickListener(this);

        View price =  rootView.findViewById(R.id.price);//价格
        price.setOnClickListener(this);
        moodsText = (TextView) rootView.findViewById(R.id.tab_one);
        priceText =  (TextView) rootView.findViewById(R.id.price_txt);
        // Each tab's tag holds its direction as "1" or "0" and becomes sortType when the tab is
        // chosen; price starts at "1", while sales and moods start at "0".
        priceText.setTag("1");
        salesText =  (TextView) rootView.findViewById(R.id.sales_txt);
        salesText.setTag("0");
        View layout =  rootView.findViewById(R.id.layout);

        goodsLayout = rootView.findViewById(R.id.goods_layout);

        loadMoreFooter = new LoadingFooter(getActivity());
        listView.getRefreshableView().addFooterView(loadMoreFooter.getView());

        // Pull-to-refresh is off, so new pages come only from the last-item listener.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        goodsAdapter = new GoodsListAdapter(getActivity(), this);
        listView.setAdapter(goodsAdapter);
        listView.setOnLastItemVisibleListener(new GoodsListLoadMoreListener(this));
        listView.setOnItemClickListener(new GoodsItemClickListener(this));

        hotHeaderView = this.inflater.inflate(R.layout.header_shop_hot, null, false);
        hotTagList = (TagListView) hotHeaderView.findViewById(R.id.tagview);
        hotTagList.setOnTagClickListener(this);

        searchHistoryList = (ListView) rootView.findViewById(R.id.search_history);
        searchHistoryAdapter = new HistoryAdapter(this);
        searchHistoryList.setAdapter(searchHistoryAdapter);
        searchHistoryList.setOnItemClickListener(this);

        Intent intent = getActivity().getIntent();
        typeId = intent.getLongExtra("extra_type_id",-1);
        brandId = intent.getLongExtra("extra_brand_id",-1);

        // Sellers see the first tab labelled as commission and other roles see it labelled as
        // popularity; both labels start with direction "0".
        if (CartNumberHelper.isSeller(activity.getInterestId())) {
            moodsText.setText("佣金");
            moodsText.setTag("0");
        } else {
            moodsText.setText("人气");
            moodsText.setTag("0");
        }

        // GoodsListActivity means list mode, which shows the goods area and loads page 1 at once.
        // Any other host is search mode: it hides the brand image, requests hot keys and runs
        // loadBrandImage.
        if (getActivity() instanceof GoodsListActivity) {
            goodsLayout.setVisibility(View.VISIBLE);//传值显示商品列表
            layout.setPadding(0, 0, 0, 0);
            itemRootView.setVisibility(View.VISIBLE);
            //获取商品列表
            loadGoodsPage(pageNumber);
        } else {
            brandImage.setVisibility(View.GONE);
            //获取热门标签
            loadHotKeys();
            loadBrandImage();
        }
    }

    /**
     * Requests one page of the list with the current sort fields, the role's ids and the optional
     * type and brand filters. The flag passed to requestWithProgress is true only for page 1, so
     * later load-more pages pass false.
     */
    void loadGoodsPage(int page) {

        GoodsListParam param = new GoodsListParam();
        param.setIid(String.valueOf(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId()));
        param.setPageNumber(String.valueOf(page));
        param.setPageSize(String.valueOf(pageSize));
        param.setSortType(sortType);
        param.setSortColum(sortColumn);
        param.setRid(String.valueOf(AppApplication.getCurrentUserRole(activity.getInterestId()).getId()));
        // An id of -1 (extra missing) or 0 leaves the filter unset.
        if (typeId > 0) {
            param.setTypeId(String.valueOf(typeId));
        }
        if (brandId > 0) {
            param.setBrandId(String.valueOf(brandId));
        }
        requestWithProgress(
                new ApiRequest(param,
                        new GoodsListListener(this, activity),
                        new GoodsListErrorListener(this, activity)),
                page == 1 ? true : false);
    }

    /**
     * Marks the tapped tab selected and clears the current list. It then reloads from page 1 in
     * list mode, or reruns search with the stored keyword, which also resets pageNumber to 1 when
     * the keyword is not empty.
     */
    private void selectTab(View view) {
        view.setSelected(true);
        // The identity check stops a repeat tap from unselecting the tab that was just selected.
        if (selectedTab != null && selectedTab != view) {
            selectedTab.setSelected(false);
        }
        selectedTab = view;
        if (goodsAdapter != null) {
            goodsAdapter.setGoodsList(null);
        }
        if (getActivity() instanceof GoodsListActivity) {
            pageNumber = 1;
            loadGoodsPage(pageNumber);
        } else {
            search(keyword);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.moods: //人气
                //未输入关键词时搜索页面不作动作
                if (TextUtils.isEmpty(keyword) && !(getActivity() instanceof GoodsListActivity))
                    break;

                // The first tab sends column "1" for sellers and "4" for other roles.
                if (CartNumberHelper.isSeller(activity.getInterestId())) {
                    sortColumn = "1";
                } else {
                    sortColumn = "4";
                }
                // All three icons are blanked first, so only the chosen tab shows an arrow
                // afterwards.
                resetTabIcons();
                // A repeat tap flips the direction: tag "1" becomes "0" with the down icon, and
                // anything else becomes "1" with the up icon. A tap arriving from another tab
                // reuses that tab's stored tag instead. For example, the first-ever tap on moods
                // (already selectedTab, tag "0") sends sortType "1".
                if (v == selectedTab) {
                    if (moodsText.getTag().equals("1")) {
                        sortType = "0";
                        moodsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.skin_store_home_page_down, 0);
                        moodsText.setTag(sortType);
                    } else {
                        moodsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.skin_store_home_page_up, 0);
                        sortType = "1";
                        moodsText.setTag(sortType);
                    }
                    selectTab(v);
                } else {
                    sortType = moodsText.getTag().toString();
                    if (moodsText.getTag().equals("1")) {
                        moodsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.skin_store_home_page_up, 0);
                    }else{
                        moodsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.skin_store_home_page_down, 0);
                    }
                    selectTab(v);
                }
                break;
            case R.id.sales://销量
                //未输入关键词时搜索页面不作动作
                if (TextUtils.isEmpty(keyword) && !(getActivity() instanceof GoodsListActivity))
                    break;
                resetTabIcons();
                // Sales follows the same flip-or-reuse rule as the first tab.
                if (v == selectedTab) {
                    if (salesText.getTag().equals("1")) {
                        sortType = "0";
                        salesText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.skin_store_home_page_down, 0);
                        salesText.setTag(sortType);
                    } else {
                        salesText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.skin_store_home_page_up, 0);
                        sortType = "1";
                        salesText.setTag(sortType);
                    }
                } else {
                    sortType = salesText.getTag().toString();
                    if (salesText.getTag().equals("1")) {
                        salesText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.skin_store_home_page_up, 0);
                    }else{
                        salesText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.skin_store_home_page_down, 0);
                    }
                }
                // The column must be set before selectTab, because selectTab sends the request.
                sortColumn = "2";
                selectTab(v);
                break;
            case R.id.price://价格
                //未输入关键词时搜索页面不作动作
                if (TextUtils.isEmpty(keyword) && !(getActivity() instanceof GoodsListActivity))
                    break;
                resetTabIcons();
                // Price follows the same rule; since its tag starts at "1", the first tap coming
                // from another tab sorts with "1" and shows the up icon.
                if (v == selectedTab) {
                    if (priceText.getTag().equals("1")) {
                        sortType = "0";
                        priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.skin_store_home_page_down, 0);
                        priceText.setTag(sortType);
                    } else {
                        priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.skin_store_home_page_up, 0);
                        sortType = "1";
                        priceText.setTag(sortType);
                    }
                } else {
                    sortType = priceText.getTag().toString();
                    if (priceText.getTag().equals("1")) {
                        priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.skin_store_home_page_up, 0);
                    }else{
                        priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.skin_store_home_page_down, 0);
                    }
                }
                // Set before selectTab for the same reason as the sales column.
                sortColumn = "3";
                selectTab(v);
                break;
            // Send button of the recommend dialog. Blank or whitespace-only text only shows a
            // toast; otherwise the dialog shows progress, the text is saved under the goods key so
            // it can prefill the dialog later, and the recommendation is sent.
            case R.id.leftBtn://内容
                String content = searchDialog.getText();
                if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                    BaseUtils.showToastCenter(activity, "输入的内容不能为空");
                    return;
                }
                searchDialog.showProgress();
                try {
                    // The text is saved before the request is made, so it is stored whatever the
                    // reply turns out to be; if saving throws, recommendGoods is skipped.
                    PreferenceUtil.putString(CacheKeys.goodsRecommendKey(goodsId), content);
                    recommendGoods(content, goodsId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Share button: closes the dialog, sets goodsRecommend in the card's click data to
            // empty, then opens the share dialog. Nothing happens when no card exists.
            case R.id.rightBtn:
                if (goodsCard != null) {
                    searchDialog.dismiss();
                    setRecommendSource("");
                    CardShareDialog.getInstance().show(activity, goodsCard);
                }
                break;
            // Clear link in the history footer that addSearchFooter attaches.
            case R.id.foot_txt:
                showClearHistoryDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 清空历史记录的对话框
     */
    private void showClearHistoryDialog() {
        // Cancel only closes the dialog; the red delete button runs ClearHistoryConfirmListener,
        // which also empties the list and removes the footer.
        TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
        dialog.setTitle("是否清除所有历史记录?");

        dialog.addButton("取消", new ClearHistoryCancelListener(this, dialog));
        dialog.addColoredButton("删除", new ClearHistoryConfirmListener(this,dialog),
                getResources().getColor(R.color.red));
    }

    /**
     * Puts the empty icon on all three tabs before onClick draws the arrow for the chosen one.
     */
    private void resetTabIcons() {
        moodsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shopping_home_page_empty, 0);
        salesText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shopping_home_page_empty, 0);
        priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shopping_home_page_empty, 0);
    }

    /**
     * Sends the recommendation text for goodsId under the current role. RecommendListener also
     * receives the text, and this call goes through plain request rather than requestWithProgress.
     */
    public void recommendGoods(String value, long goodsId) {
        RecommendParam param = new RecommendParam();
        param.setIid(String.valueOf(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId()));
        param.setRid(String.valueOf(AppApplication.getCurrentUserRole(activity.getInterestId()).getId()));
        param.setContent(value);
        param.setGoodsId(goodsId);
        request(new ApiRequest(param,
                new RecommendListener(this, activity, value),
                new RecommendErrorListener(this, activity)));
    }


    /**
     * 分享弹出框
     */
    public void showShareDialog(Goods goods) {
        // Remembers the goods id, creates the dialog on first use and rebuilds the card. Saved
        // text is loaded only into an empty field, so text already in the reused dialog stays as
        // it is.
        goodsId = goods.getId();
        if (searchDialog == null) {
            searchDialog = new WriteRecommendDialog(getActivity());
            searchDialog.setLeftClickListener(this);
            searchDialog.setRightClickListener(this);
        }
        buildShareCard(goods);
        // Without a card, a data-parse-failure toast appears instead of the dialog.
        if (goodsCard != null) {
            if (TextUtils.isEmpty(searchDialog.getText()))
                searchDialog.setText(PreferenceUtil.getString(CacheKeys.goodsRecommendKey(goodsId), ""));// 显示上一次输入的内容
            searchDialog.setImageUrl(goodsCard.getCardImage());
            searchDialog.show();
        } else {
            BaseUtils.showToastShort(activity, "数据解析失败");
        }
    }

    /**
     * Fills goodsCard with type 0, the goods name and image, a description made of "¥ " plus the
     * real price (9.9 gives "¥ 9.9"), and click data of the form {"aid":26,"p":"..."}. Here p is
     * the goods JSON (encoded id, prices, like count) stored as a string, so readers such as
     * setRecommendSource must parse it twice. Any exception is swallowed.
     */
    private void buildShareCard(Goods goods) {
        try {
            // The goods id is encoded together with the role id; if this throws, goodsCard is not
            // reassigned.
            String gId = GoodsHelper.encodeGoodsId(goods.getId(), AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
            goodsCard = new CommonCard();
            goodsCard.setCardType(0);
            goodsCard.setCardTitle(goods.getName());
            goodsCard.setCardImage(goods.getImage());
            StringBuilder builder = new StringBuilder();
            builder.append("¥ ")
                    .append(goods.getRealPrice());
            goodsCard.setCardDescr(builder.toString());
            JSONObject goodsClickInfoJsonObject = new JSONObject();
            goodsClickInfoJsonObject.put("goodsId", gId);
            goodsClickInfoJsonObject.put("goodsPrice",goods.getPrice());//商品原价
            goodsClickInfoJsonObject.put("goodsRealPrice",goods.getRealPrice());//商品现价
            goodsClickInfoJsonObject.put("goodsLikeNumber",goods.getCheer_count());//商品点赞数
            JSONObject clickInfoJsonObject = new JSONObject();
            try {
                clickInfoJsonObject.put("aid", 26);
                clickInfoJsonObject.put("p", goodsClickInfoJsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            goodsCard.setCardClick(clickInfoJsonObject.toString());
        } catch (Exception e) {
        }
    }

    /**
     * Rewrites the card's click JSON: it parses the outer object, parses its string field p, sets
     * goodsRecommend to linkTo and stores p back as a string. For example, p {"goodsId":"x"} with
     * linkTo "" becomes {"goodsId":"x","goodsRecommend":""}. A missing or malformed p throws
     * JSONException before setCardClick, leaving the card unchanged.
     */
    void setRecommendSource(String linkTo) {
        try {
            if (goodsCard != null) {
                String gc = goodsCard.getCardClick();
                JSONObject object = new JSONObject(gc);
                String p = object.optString("p");
                JSONObject pObject = new JSONObject(p);
                pObject.put("goodsRecommend", linkTo);
                object.put("p", pObject.toString());
                goodsCard.setCardClick(object.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the footer once and wires its clear link to onClick. It attaches the footer only
     * when the list has no footer at all, so repeated calls do not add a second copy.
     */
    void addSearchFooter() {
        if (searchFooter == null) {
            searchFooter = inflater.inflate(R.layout.footer_seacher_home, null, false);
            searchFooter.findViewById(R.id.foot_txt).setOnClickListener(this);
        }
        if (searchHistoryList.getFooterViewsCount() == 0)
            searchHistoryList.addFooterView(searchFooter);
    }

    /**
     * Does nothing until addSearchFooter has inflated the footer.
     */
    void removeSearchFooter() {
        if (searchFooter != null)
            searchHistoryList.removeFooterView(searchFooter);
    }

    /**
     * 加载热门搜索词
     */
    private void loadHotKeys() {
        // Requests hot search keys, passing the role ids as values rather than strings as the list
        // params do. HotKeyResponseListener turns the reply into tags.
        GoodsHotsKeyParam param = new GoodsHotsKeyParam();
        param.setIid(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId());
        param.setRid(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        requestWithProgress(
                new ApiRequest(param,
                        new HotKeyResponseListener(this, getActivity()),
                        new HotKeyErrorListener(this, getActivity())),
                false);
    }

    public void loadBrandImage(){
        // Runs a HistoryLoadTask for this fragment through BaseUtils.executeAsyncTask.
        BaseUtils.executeAsyncTask(new HistoryLoadTask(this));
    }

    /**
     * Acts only for a non-null history item when the host is SearchGoodsActivity, which takes the
     * history text as its keyword.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HistoryHomePage history = (HistoryHomePage) parent.getItemAtPosition(position);
        if (history != null && activity instanceof SearchGoodsActivity) {
            ((SearchGoodsActivity) activity).setKeyword(history.getHistoryContent());
        }
    }

    /**
     * A hot tag with a non-empty title sets the search keyword in the same way.
     */
    @Override
    public void onTagClick(TagView tagView, TagItem tagItem) {
        if (tagItem != null &&
                !TextUtils.isEmpty(tagItem.getTitle()) &&
                activity instanceof SearchGoodsActivity) {
            ((SearchGoodsActivity) activity).setKeyword(tagItem.getTitle());
        }
    }

    /**
     * 根据搜索keyword搜索商品列表
     *
     * @param keyword
     */
    public void search(String keyword) {
        // The keyword is stored first because the sort tabs and the load-more listener read it.
        // Empty text hides the result header and clears the list; any other text shows the goods
        // area and fetches page 1.
        this.keyword = keyword;
        if(TextUtils.isEmpty(this.keyword)){
            itemRootView.setVisibility(View.GONE);
            if(goodsAdapter!=null){
                goodsAdapter.setGoodsList(null);
            }
        }else{
            goodsLayout.setVisibility(View.VISIBLE);
            pageNumber = 1;
            searchGoodsPage(keyword, pageNumber);
        }
    }

    /**
     * Search version of loadGoodsPage, with the same paging and sort fields plus the keyword and
     * no type or brand filter. The requestWithProgress flag is true only for page 1.
     */
    void searchGoodsPage(String keyword, int pageNumber) {
        SearchGoodsParam param = new SearchGoodsParam();
        param.setIid(String.valueOf(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId()));
        param.setPageNumber(String.valueOf(pageNumber));
        param.setPageSize(String.valueOf(pageSize));
        param.setSortType(sortType);
        param.setRid(String.valueOf(AppApplication.getCurrentUserRole(activity.getInterestId()).getId()));
        param.setSortColum(sortColumn);
        param.setContent(keyword);
        requestWithProgress(
                new ApiRequest(param,
                        new SearchGoodsListener(this, activity),
                        new SearchGoodsErrorListener(this, activity)),
                pageNumber == 1 ? true : false);
    }

    /**
     * Replaces the tags with one TagItem per string, ids 0 to n-1 in reply order, all checked,
     * with the same background and a text size of 13.3. The list must be non-null.
     */
    void showHotTags(List<String> res) {
        tags.clear();
        for (int i = 0; i < res.size(); i++) {
            TagItem tagItem = new TagItem();
            tagItem.setId(i);
            tagItem.setChecked(true);
            tagItem.setTitle(res.get(i));
            tagItem.setBackgroundResId(R.drawable.skin_tag_bg);
            tagItem.setTextSize(13.3f);
            tags.add(tagItem);
        }
        hotTagList.setTags(tags);
    }

    /**
     * Ignored while any store request is pending. Otherwise it sets isRequesting and sends the add
     * request; both add listeners clear the flag again.
     */
    public void addToStore(Goods goods) {
        if(!isRequesting){
            isRequesting = true;
            GoodsAddStoreParam param = new GoodsAddStoreParam();
            param.setIid(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId());
            param.setRid(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
            param.setId(goods.getId());
            requestWithProgress(
                    new ApiRequest(param,
                            new AddStoreResponseListener(this, getActivity(), goods),
                            new AddStoreErrorListener(this, getActivity())
                    ), false);
        }
    }

    /**
     * Uses the same single flag as addToStore, so an add and a remove cannot overlap. The reply
     * goes to DeleteStoreListener or DeleteStoreErrorListener.
     */
    public void removeFromStore(Goods goods) {
        if(!isRequesting){
            isRequesting = true;
            GoodsDelStoreParam param = new GoodsDelStoreParam();
            param.setIid(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId());
            param.setRid(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
            param.setId(goods.getId());
            requestWithProgress(
                    new ApiRequest(param,
                            new DeleteStoreListener(this, getActivity(), goods),
                            new DeleteStoreErrorListener(this, getActivity())
                    ), false);
        }
    }

    /**
     * 删除前历史记录弹框
     * @param history
     */
    void showDeleteHistoryDialog(HistoryHomePage history) {
        // Cancel only closes the dialog; delete runs DeleteHistoryConfirmListener, which removes
        // the record from storage and from the adapter.
        TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
        dialog.setTitle("是否删除该记录?");

        dialog.addButton("取消", new DeleteHistoryCancelListener(this, dialog));
        dialog.addColoredButton("删除", new DeleteHistoryConfirmListener(this, dialog, history),
                getResources().getColor(R.color.red));
    }

        /**
         * The null check lets this run before onViewCreated has found the goods area.
         */
        public void hideGoodsLayout(){
        if(goodsLayout!=null){
            goodsLayout.setVisibility(View.GONE);
        }
    }
}
