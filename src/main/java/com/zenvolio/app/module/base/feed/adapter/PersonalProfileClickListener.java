/*
 * Starts PersonalProfileActivity for the role whose id is the clicked view's tag, passed as
 * "extra_role_id". The cast unboxes the tag, so a tag that is not a Long throws
 * ClassCastException, and a null tag throws NullPointerException.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;

class PersonalProfileClickListener implements View.OnClickListener {
    final FeedDetailAdapter adapter;

    PersonalProfileClickListener(FeedDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        long roleId = (long) v.getTag();
        Intent intent = new Intent(adapter.activity,
                PersonalProfileActivity.class);
        intent.putExtra("extra_role_id", roleId);
        adapter.activity.startActivity(intent);
    }
}
