/*
 * Posted by ModulesFragment.onActivityCreated to move the pager to targetIndex; a targetIndex of
 * -1 lands on the first page.
 */
package com.zenvolio.app.fragment;

class ScrollToCurrentRunnable implements Runnable {

    final ModulesFragment owner;

    ScrollToCurrentRunnable(ModulesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.viewPager.setCurrentItem(owner.targetIndex);
    }
}
