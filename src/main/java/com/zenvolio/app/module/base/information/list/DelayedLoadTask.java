/*
 * Posted by onCustomInit to run 500 ms later; it turns the fragment's refresh indicator on while
 * the news list is still empty and off once it holds items.
 */
package com.zenvolio.app.module.base.information.list;

class DelayedLoadTask implements Runnable {
    final InformationListFragment fragment;

    DelayedLoadTask(InformationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.listView != null) fragment.listView.setRefreshing(fragment.newsList.size() == 0);
    }
}
