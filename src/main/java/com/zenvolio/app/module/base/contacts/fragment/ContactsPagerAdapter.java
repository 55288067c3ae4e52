/*
 * Supplies the pages of the contacts tab: a conversation list at position 0 and a contact list at
 * position 1, titled from the contacts_title string array. Fragments are created lazily and cached
 * in the tab fragment's fragments array, so the tab fragment and the adapter share the same
 * instances.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.chat.conversation.ConversationListFragment;
import com.zenvolio.app3013.R;

class ContactsPagerAdapter extends FragmentPagerAdapter {

	/**
	 * The length of this array is the page count; for a position other than 0 or 1 no fragment is
	 * created, so getFragment returns whatever the array already holds there.
	 */
	String[] titles;

    final ContactsTabFragment tabFragment;

    public ContactsPagerAdapter(ContactsTabFragment tabFragment, FragmentManager fm) {
        super(fm);
        this.tabFragment = tabFragment;
        titles = tabFragment.getResources().getStringArray(R.array.contacts_title);
    }

    // 返回每个Item由哪个Fragment展示
    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public BaseFragment getFragment(int position) {
        // A page is created only on its first request; later calls return the cached instance. The
        // conversation list also receives the tab fragment as its position listener.
        if (tabFragment.fragments[position] == null) {
            if (position == 0) {
                tabFragment.fragments[position] = new ConversationListFragment();
                ((ConversationListFragment)tabFragment.fragments[0]).setPositionListener(tabFragment);
            }

            else if (position == 1) {
                tabFragment.fragments[position] = new ContactsListFragment();
            }
        }
        return tabFragment.fragments[position];
    }

    // 指定Item的总个数
    @Override
    public int getCount() {
        return titles.length;
    }

    // 空实现，页面不会被销毁
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    // 每个Item返回的数据
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
