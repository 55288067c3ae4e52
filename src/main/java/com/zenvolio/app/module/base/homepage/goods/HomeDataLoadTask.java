/*
 * Restores the home page from local storage on a worker thread and shows it on the main thread
 * unless the network has already delivered. doInBackground calls loadHomeData, which reads the
 * saved sections and, for a type-9 last section, the saved goods list of each item's sortColumn;
 * onPostExecute hands the result to onHomeDataLoaded. The fragment fields dataLoaded, goodsCache,
 * goodsList, errorPage and adapter are shared with HomePageResponseListener.
 */
package com.zenvolio.app.module.base.homepage.goods;

import android.os.AsyncTask;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.HomePageGoodsListHandler;
import com.zenvolio.app.database.handler.HomePageHandler;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.module.shopping.bean.GoodsDetails;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeDataLoadTask extends AsyncTask{
    final HomePageFragment fragment;
    /**
     * Filled on the worker thread and read on the main thread afterwards; LinkedHashMap keeps the
     * keys in content order.
     */
    private final Map<String, List<GoodsDetails>> savedGoods = new LinkedHashMap<String, List<GoodsDetails>>();
    private List<GoodsDetails> savedFirstGoods;
    HomeDataLoadTask(HomePageFragment fragment) {
        super();
        this.fragment = fragment;
    }
    /**
     * Both reads use the interest ID of the current user role for the activity's interest;
     * sections are fetched per fragment.homeType.
     */
    protected  List<HomeTypeContent> loadHomeData(Object aobj[]){
        List<HomeTypeContent> list = HomePageHandler.getHomePageContents(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getInterestId(), fragment.homeType);
        if(list != null && list.size() > 0 && list.get(list.size() - 1).getType() == 9){
            List<HomeItemContent> list1 = list.get(list.size() - 1).getContent();
            if(list1 != null && list1.size() > 0){
                for(int i = 0; i < list1.size(); i++){
                    int sortColumn = list1.get(i).getSortColumn();
                    List<GoodsDetails> list2 = HomePageGoodsListHandler.getHomePageGoodsList(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getInterestId(), String.valueOf(sortColumn));
                    // Keys are String.valueOf(sortColumn), so 7 becomes "7". A duplicate
                    // sortColumn replaces the earlier list under the same key, and null lists are
                    // stored too.
                    savedGoods.put(String.valueOf(sortColumn), list2);
                    // Only the first item counts here: if its list is null, savedFirstGoods stays
                    // null even when later items have goods.
                    if(i == 0 && list2 != null)
                        savedFirstGoods = list2;
                }

            }
        }
        return list;
    }
    protected void onHomeDataLoaded(List<HomeTypeContent> list){
        // The network response sets dataLoaded, so saved data never replaces sections or goods
        // it has already shown.
        if(!fragment.dataLoaded){
            for(Map.Entry<String, List<GoodsDetails>> e : savedGoods.entrySet())
                fragment.goodsCache.put(e.getKey(), e.getValue());
            if(savedFirstGoods != null)
                fragment.goodsList = savedFirstGoods;
            fragment.errorPage.setVisibility(View.GONE);
            fragment.showTypeContents(list);
        }
        // Runs whether or not the saved data was applied, so the adapter receives whatever
        // non-empty goodsList the fragment holds, from cache or network.
        if(fragment.goodsList != null && fragment.goodsList.size() > 0)
            fragment.adapter.setGoodsList(fragment.goodsList);
        super.onPostExecute(list);
    }
    @Override
    protected Object doInBackground(Object[] objects) {
        return loadHomeData(objects);
    }
    @Override
    protected void onPostExecute(Object result) {
        onHomeDataLoaded((List<HomeTypeContent>) result);
    }
}
