/*
 * Base fragment that ties network work to the fragment's lifetime. onAttach caches the hosting
 * BaseActivity, an inflater and a FragmentCallback host. request sends REST calls tagged with this
 * fragment and the current role id, and registerOssListener records OSS tasks under the same
 * fragment. onDestroy cancels both kinds by that tag. Subclasses depend on super.onAttach having
 * run before they use activity or inflater.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.GsonRequest;
import com.zenvolio.app.network.restful.RestfulClient;
import com.zenvolio.app.network.transfer.RequestTagManager;
import com.zenvolio.app.util.EventStats;

public class BaseFragment extends Fragment {
    public BaseActivity activity;
    public View rootView;
    public LayoutInflater inflater;
    /**
     * The same inflater as inflater, under the name some fragments read.
     */
    public LayoutInflater layoutInflater;
    protected FragmentCallback host;

    public void onCustomInit(Bundle savedInstanceState) {
    }

    public void registerOssListener(OSSAsyncTask listener) {
        RequestTagManager.addAsyncTask(this, listener);
    }

    public void request(GsonRequest request) {
        requestWithProgress(request, true);
    }

    public void requestWithProgress(GsonRequest request, boolean showProgress) {
        // This only shows the progress indicator; nothing in this method hides it again.
        if (showProgress) activity.showProgress();

        // The tag carries the role id for the activity's interest, or 0 when getCurrentUserRole
        // returns null, so a request is still sent with no role, tagged 0.
        if (AppApplication.getCurrentUserRole(activity.getInterestId()) != null) {
            RestfulClient.executeWithTag(request, this, AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        } else {
            RestfulClient.executeWithTag(request, this, 0L);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        EventStats.trackEvent("SuperFragment", getClass().getName() + " onAttach");
        super.onAttach(activity);
        Glide.with(this);
        if (activity instanceof BaseActivity) {
            this.activity = (BaseActivity) activity;
        }

        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater = inflater;

        // A parent fragment that implements FragmentCallback takes precedence over the activity.
        // If neither implements it, host stays null.
        if (getParentFragment() != null && getParentFragment() instanceof FragmentCallback) {
            host = (FragmentCallback) getParentFragment();
        } else if (activity instanceof FragmentCallback) {
            host = (FragmentCallback) activity;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both cancellations use this fragment as the tag, matching the tags set by
        // requestWithProgress and registerOssListener.
        RestfulClient.cancel(this);
        RequestTagManager.cancelRequests(this);
        AppApplication.getImageLoader(getActivity()).watch(this);
    }
}
