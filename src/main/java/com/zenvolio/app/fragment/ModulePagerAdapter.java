package com.zenvolio.app.fragment;

/**
 * Pages come straight from the owner's lists. The count is the module count, so fragments must
 * hold at least that many entries.
 */
class ModulePagerAdapter extends android.support.v4.a.ax {

    final ModulesFragment owner;

    public ModulePagerAdapter(ModulesFragment owner, android.support.v4.a.am fm) {
        super(fm);
        this.owner = owner;
    }

    @Override
    public int b() {
        return owner.modules.size();
    }

    @Override
    public android.support.v4.a.aa a(int position) {
        return owner.fragments.get(position);
    }

    @Override
    public CharSequence c(int position) {
        return owner.modules.get(position).getModuleName();
    }
}
