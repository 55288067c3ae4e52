/*
 * Supplies ModulesFragment's pages to its ViewPager, taking the count and tab titles from modules
 * and each page fragment from fragments at the same index.
 */
package com.zenvolio.app.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ModulePagerAdapter extends FragmentPagerAdapter {

    final ModulesFragment owner;

    public ModulePagerAdapter(ModulesFragment owner, FragmentManager fm) {
        super(fm);
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // The count follows modules, so modules and fragments must have the same length and order,
        // which onCreateView sets up.
        return owner.modules.size();
    }

    @Override
    public Fragment getItem(int position) {
        return owner.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return owner.modules.get(position).getModuleName();
    }
}
