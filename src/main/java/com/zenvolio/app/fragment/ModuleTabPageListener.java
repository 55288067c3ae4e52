/*
 * Tab-strip page listener for ModulesFragment: on a page change it calls onPageLeft on the page
 * being left when that is an ArticleListFragment, moves currentIndex to the new page, updates the
 * action bar and initialises the new page.
 */
package com.zenvolio.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager.OnPageChangeListener;

class ModuleTabPageListener implements OnPageChangeListener {

    final ModulesFragment owner;

    ModuleTabPageListener(ModulesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex still holds the old page here; it is overwritten only below.
        if (owner.fragments != null && owner.fragments.size() > owner.currentIndex) {
            Fragment bf = owner.fragments.get(owner.currentIndex);
            if (bf instanceof ArticleListFragment) {
                ((ArticleListFragment) bf).onPageLeft();
            }
        }

        owner.currentIndex = position;
        if (owner.modules.size() > owner.currentIndex) {
            owner.updateActionBar();
        }
        // Pages of a type-3 ModulesFragment are not initialised on selection, matching
        // onFragmentAttached.
        if (owner.fragments != null && owner.fragments.size() > owner.currentIndex&&owner.type!=3) {
            owner.fragments.get(owner.currentIndex).onCustomInit((Bundle) null);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
