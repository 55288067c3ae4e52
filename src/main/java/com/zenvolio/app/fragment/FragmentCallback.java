/*
 * Implemented by a parent fragment or activity; BaseFragment stores it as host.
 */
package com.zenvolio.app.fragment;

public interface FragmentCallback {
    void onFragmentAttached(BaseFragment fragment);
}
