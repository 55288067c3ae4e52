/*
 * On every page change it hides the soft keyboard after a 100 ms delay through
 * ContactsRefreshRunnable, and selecting page 1 also refreshes the contact list right away.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    TabPageChangeListener(ContactsTabFragment tabFragment) {
        owner = tabFragment;
    }

    public void onPageSelected(int position) {
        owner.handler.postDelayed(new ContactsRefreshRunnable(this), 100L);
        if (position == 1) {
            owner.refreshContactList();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void onPageScrollStateChanged(int state) {

    }

    final ContactsTabFragment owner;
}
