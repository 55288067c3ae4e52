package com.zenvolio.app.module.base.circle.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.module.base.chat.activity.ChatActivity;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final CircleSearchActivity activity;

    SearchItemClickListener(CircleSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, CircleInfoActivity.class);
        intent.putExtra(
                "type", 1);
        // position indexes activity.clubs directly, so it holds only while the list has no header
        // views.
        intent.putExtra("apiCid", activity.clubs.get(position).getId());
        // channel_id is derived from the same club id through ChatActivity.clubChannelId.
        intent.putExtra("channel_id", ChatActivity.clubChannelId(activity.clubs.get(position)
                .getId()));
        activity.startActivity(intent);
    }
}
