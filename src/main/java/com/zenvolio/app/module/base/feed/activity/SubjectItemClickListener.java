/*
 * Returns the tapped subject to the screen that opened the subject list. The item's string goes
 * into "selected_subject" with RESULT_OK, and the list closes. The publish screen opens this list
 * with request code 104 when "#" is typed.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 话题选择的OnItemClick
 *
 */
class SubjectItemClickListener implements AdapterView.OnItemClickListener {
    final FeedSubjectListActivity activity;

    SubjectItemClickListener(FeedSubjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        String value = (String) parent
                .getAdapter().getItem(position);
        Intent intent = new Intent();
        intent.putExtra("selected_subject", value);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
