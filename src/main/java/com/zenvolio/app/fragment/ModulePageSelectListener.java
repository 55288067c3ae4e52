/*
 * Keeps ModulesFragment.currentIndex equal to the selected pager page and updates the action bar
 * for it; the size check keeps updateActionBar from indexing past the end of modules.
 */
package com.zenvolio.app.fragment;

import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;

class ModulePageSelectListener extends SimpleOnPageChangeListener {

    final ModulesFragment owner;

    ModulePageSelectListener(ModulesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        owner.currentIndex = position;
        if (owner.modules.size() > owner.currentIndex) {
            owner.updateActionBar();
        }
    }
}
