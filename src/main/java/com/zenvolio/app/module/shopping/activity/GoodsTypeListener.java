/*
 * Handles the server's goods-type answer for SortGoodsActivity. A successful response is first
 * saved to the local store under categoryId and the role's interest, then shown. categoryId 0
 * carries the top-level categories, which fill the category adapter and start a request for the
 * first category's contents. Any other id carries one category's contents, which go to the content
 * adapter.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.HomeSortPageHandler;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.homepage.SearchGoodsTypeResponse;

class GoodsTypeListener extends MyResponseListener<SearchGoodsTypeResponse> {
    /**
     * 0 means the request asked for the category list itself; any other value names the category
     * whose contents were asked for.
     */
    final long categoryId;
    final SortGoodsActivity activity;

    GoodsTypeListener(SortGoodsActivity activity, Context context, long categoryId) {
        super(context);
        this.activity = activity;
        this.categoryId = categoryId;
    }

    public void handleResponse(SearchGoodsTypeResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // Saving comes first, so later CategoryLoadTask or TypeContentLoadTask reads find this
            // data.
            HomeSortPageHandler.saveSortPageGoods(response.getGoods_type(), categoryId,
                AppApplication.getCurrentUserRole(activity.userId).getInterestId());

            if (categoryId == 0) {
                // 表示分类数据
                if (activity.categoryAdapter != null) {
                    activity.categoryAdapter.setItems(response.getGoods_type());
                    if (response.getGoods_type() != null && response.getGoods_type().size() > 0) {
                        // Once the category list arrives, the first category's contents are asked
                        // of the server, matching the default selection at position 0 (the stored
                        // ones, if any, were shown with the stored categories).
                        activity.requestGoodsByType(response.getGoods_type().get(0).getType_id());
                    }
                }
            } else {
                if (activity.contentAdapter != null) {
                    activity.contentAdapter.setGoodsTypes(response.getGoods_type());
                }
            }
        }

    }

    @Override
    public void onResponse(SearchGoodsTypeResponse response) {
        handleResponse(response);
    }
}
