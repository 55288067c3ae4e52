/*
 * Abstract base for pull-to-refresh list screens. It holds the list view, a loading footer, the
 * current article and the selected position, shows an icon empty view on demand, and listens for
 * article comment notifications. Subclasses supply the location and keyword handling.
 * registerCommentNotify adds the listener and onDestroy removes it.
 */
package com.zenvolio.app.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.database.handler.ArticleCommentNotifyHandler;
import com.zenvolio.app.database.handler.ArticleCommentNotifyListener;
import com.zenvolio.app.network.restful.api.request.account.ArticleModule;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public abstract class BaseListFragment extends BaseFragment implements AdapterView.OnItemClickListener
        , ArticleCommentNotifyListener {

    public LoadingFooter loadingView;
    public ArticleModule article;

    protected ArticleCommentNotify commentNotify;
    public PullToRefreshListView listView;
    protected View emptyView;
    /**
     * Starts at -1 and changes only through setSelectedPosition.
     */
    protected int selectedPosition=-1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setArticle(ArticleModule article) {
        this.article = article;
    }

    public void onLoadingChanged(boolean loading) {
    }

    public abstract void setLocation(double lon, double lat);

    public abstract void onKeywordChanged(String keyword);

    public ArticleModule getArticle() {
        return article;
    }

    public void onKeywordCleared(String keyword) {

    }


    /**
     * Needs a current user role for the activity's interest. The stored notify for that role id is
     * read right after registering, so changes after this point can come through the listener.
     */
    public void registerCommentNotify() {
        ArticleCommentNotifyHandler.addListener(this);
        ArticleCommentNotify notify = ArticleCommentNotifyHandler
                .getCommentNotify(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        commentNotify = notify;
    }

    public void showEmptyView(String alert) {
        ListView refreshableView = listView.getRefreshableView();
        // The empty view is built only once: a second call with different text, say after a new
        // search, keeps the first view and its first alert.
        if (refreshableView.getEmptyView() == null) {
            emptyView = EmptyViewFactory.createEmptyViewWithIcon(inflater, R.drawable.empty_ic_find, alert);
            emptyView.setBackgroundColor(Color.WHITE);
            listView.setEmptyView(emptyView);
        }
    }

    public void scrollToTop() {
        // listView may still be null before the subclass sets it, and in that case the scroll is
        // skipped.
        if (listView != null) {
            ListView refreshableView = listView.getRefreshableView();
            refreshableView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {

        // Unregisters the comment listener before the base onDestroy cancels the tagged requests.
        ArticleCommentNotifyHandler.removeListener(this);
        super.onDestroy();
    }
}
