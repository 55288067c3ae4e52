/*
 * Delayed first initialisation of a page, posted by ModulesFragment.onFragmentAttached: it calls
 * the fragment's onCustomInit with a null bundle.
 */
package com.zenvolio.app.fragment;

import android.os.Bundle;

class ModuleStartRunnable implements Runnable{

    final BaseFragment fragment;
    final ModulesFragment owner;

    ModuleStartRunnable(ModulesFragment owner, BaseFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onCustomInit((Bundle) null);
    }
}
