/*
 * Smoothly scrolls selectedScroll horizontally to the right edge of its first child, which brings
 * its far right end into view.
 */
package com.zenvolio.app.module.base.contacts.fragment;

class ScrollToEndRunnable implements java.lang.Runnable {
    final ContactsListFragment fragment;

    ScrollToEndRunnable(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.selectedScroll.smoothScrollTo(fragment.selectedScroll.getChildAt(0).getRight(), 0);
    }

}
