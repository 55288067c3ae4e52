/*
 * Reads the stored contents of one category for the current role's interest off the UI thread. On
 * the UI thread, a non-null result goes to the activity's content adapter.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.zenvolio.app.database.handler.HomeSortPageHandler;

import java.util.List;

// 加载分类详细数据
class TypeContentLoadTask extends AsyncTask<Object, Object, List<SearchGoodsTypeBean>> {
    final long categoryId;
    final SortGoodsActivity activity;

    TypeContentLoadTask(SortGoodsActivity activity, long categoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
    }

    protected List<SearchGoodsTypeBean> loadContent(Object... params) {
        // This is the same parent-id key that GoodsTypeListener saves a category's contents under.
        return HomeSortPageHandler.getSortPageGoods(
        AppApplication.getCurrentUserRole(activity.userId).getInterestId(), categoryId);
    }

    /**
     * Only what was stored is shown: a category never stored reads null, and the read may end after
     * the server's answer.
     */
    protected void handleResult(List<SearchGoodsTypeBean> result) {
        if (activity.contentAdapter != null && result != null) {
            activity.contentAdapter.setGoodsTypes(result);
        }
        super.onPostExecute(result);
    }

    @Override
    protected List<SearchGoodsTypeBean> doInBackground(Object[] params) {
        return loadContent(params);
    }

    @Override
    protected void onPostExecute(List<SearchGoodsTypeBean> result) {
        // Delegates to handleResult, which therefore runs on the UI thread.
        handleResult(result);
    }
}
