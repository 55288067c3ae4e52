/*
 * Opens the personal profile of whoever sent the tapped like. It takes the FeedAction at the
 * tapped position from the list adapter and passes its sender id as extra_role_id.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.network.restful.api.request.feed.FeedAction;

class FeedLikeItemClickListener implements AdapterView.OnItemClickListener {
    final FeedLikeListActivity activity;

    FeedLikeItemClickListener(FeedLikeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            Intent intent = new Intent(this.activity, PersonalProfileActivity.class);
            // The cast expects FeedAction items. A wrong item type, a null adapter or an
            // out-of-range position throws, and the catch below logs it so the tap does not crash.
            intent.putExtra("extra_role_id", ((FeedAction) adapterView.getAdapter().getItem(position)).getSenderId());
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
