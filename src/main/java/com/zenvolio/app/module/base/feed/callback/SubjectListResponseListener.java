/*
 * Fills the feed list's subject labels from the server's subject list. A successful, non-empty
 * reply replaces pendingImages with the returned items. Up to four of them are written, each with
 * a leading #, into the four subject views. Once a fourth item exists, the recommend header is
 * attached to the list.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.Context;
import android.widget.ListView;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedSubjectListResponse;

class SubjectListResponseListener extends MyResponseListener {

    final FeedListFragment fragment;

    SubjectListResponseListener(FeedListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void handleSubjectListResponse(FeedSubjectListResponse response) {
        super.onResponse(response);
        // A failure, null data or an empty list leaves the current labels and header untouched.
        if (response.isSuccess() && response.getData() != null && response.getData().size() > 0) {
            fragment.pendingImages.clear();
            fragment.pendingImages.addAll(response.getData());
            for (int i = 0; i < fragment.pendingImages.size(); i++) {
                // Items are cast to String, so the returned list must hold strings.
                String item = (String) fragment.pendingImages.get(i);
                switch (i) {
                    case 0:
                        fragment.subjectView1.setText("#" + item);
                        break;
                    case 1:
                        fragment.subjectView2.setText("#" + item);
                        break;
                    case 2:
                        fragment.subjectView3.setText("#" + item);
                        break;
                    case 3:
                        fragment.subjectView4.setText("#" + item);
                        break;
                }
                // Reached at index 3, so the header is attached only when at least four subjects
                // arrive. With three, the loop ends without touching the header, and items past
                // the fourth are skipped because of the return.
                if (i >= 3) {
                    ListView lv = (ListView) fragment.listView.getRefreshableView();
                    lv.removeHeaderView(fragment.recommendView);
                    // Removing before adding keeps the header from being added twice when the
                    // reply arrives again.
                    lv.addHeaderView(fragment.recommendView);
                    return;
                }
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleSubjectListResponse((FeedSubjectListResponse) response);
    }
}
