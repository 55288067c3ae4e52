/*
 * Reads the stored category list for the current role's interest off the UI thread. When that list
 * is not empty, it also reads the stored contents of the first category into the activity's
 * typeBeans. On the UI thread, handleResult hands both to the activity's adapters.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.zenvolio.app.database.handler.HomeSortPageHandler;

import java.util.List;

// 加载分类数据
class CategoryLoadTask extends AsyncTask<Object, Object, List<SearchGoodsTypeBean>> {
    final SortGoodsActivity activity;

    CategoryLoadTask(SortGoodsActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the background thread. The first query gets the top-level categories under parent id
     * 0, the key GoodsTypeListener saves them under. The second query reads the first category's
     * contents, which matches the default selection at position 0.
     */
    protected List<SearchGoodsTypeBean> loadCategoryData(Object... params) {
        List<SearchGoodsTypeBean> categories = HomeSortPageHandler.getSortPageGoods(
                AppApplication.getCurrentUserRole(activity.userId).getInterestId(), 0);
        // 加载类型详细
        if (categories != null && categories.size() > 0) {
            // 第一个default
            activity.typeBeans = HomeSortPageHandler.getSortPageGoods(
                    AppApplication.getCurrentUserRole(activity.userId).getInterestId(), categories.get(0).getType_id());
        }

        return categories;
    }

    /**
     * Each adapter is filled only if it already exists, and only with what was stored: on a fresh
     * install the read finds nothing, and may end after the server's categories are shown.
     */
    protected void handleResult(List<SearchGoodsTypeBean> result) {
        if (activity.categoryAdapter != null && result != null) {
            activity.categoryAdapter.setItems(result);
        }
        if (activity.contentAdapter != null && activity.typeBeans != null) {
            activity.contentAdapter.setGoodsTypes(activity.typeBeans);
        }
        super.onPostExecute(result);
    }

    @Override
    protected List<SearchGoodsTypeBean> doInBackground(Object[] params) {
        return loadCategoryData(params);
    }

    @Override
    protected void onPostExecute(List<SearchGoodsTypeBean> result) {
        // Delegates to handleResult, which therefore runs on the UI thread.
        handleResult(result);
    }
}
