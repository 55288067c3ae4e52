/*
 * Runnable that switches the contacts tab fragment to page 2 and, when launchAction is 10, also
 * starts NearbyCirclesActivity.
 */
package com.zenvolio.app.activity;

import android.content.Intent;

import com.zenvolio.app.module.base.circle.activity.NearbyCirclesActivity;
import com.zenvolio.app.module.base.contacts.fragment.ContactsTabFragment;

class NearbyCirclesRunnable
    implements Runnable
{
    final IndexActivity activity;
    final ContactsTabFragment fragment;

    NearbyCirclesRunnable(IndexActivity indexactivity, ContactsTabFragment contactstabfragment)
    {
        super();
        activity = indexactivity;
        fragment = contactstabfragment;
    }

    @Override
    public void run()
    {
        fragment.selectPage(2);
        if(activity.launchAction == 10)
            activity.startActivity(new Intent(activity, NearbyCirclesActivity.class));
        // launchAction is reset to 0 on every run, whatever its value, so the launch happens at
        // most once per set value.
        activity.launchAction = 0;
    }
}
