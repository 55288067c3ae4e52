/*
 * Shows one package's detail in a RecyclerView and lets the user start an order for it. When the
 * view is created it reads the package id and check-in time from its arguments and requests the
 * detail, and PackageDetailResponseListener stores the reply in packageDetail and hands it to the
 * adapter. The check-in time can be changed through an activity result with request code 103. The
 * book button launches the order screen with the current values.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.DividerItemDecoration;
import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.bnb.bean.BnbPackageDetailBean;
import com.zenvolio.app.module.base.order.activity.BnbOrderConfirmActivity;
import com.zenvolio.app.module.outdoors.adapter.PackageDetailAdapter;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.bnb.BnbPackageDetailResponse;
import com.zenvolio.app3013.R;

public class BnbPackageDetailFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    PackageDetailAdapter adapter;
    private LinearLayoutManager layoutManager;


    /**
     * Null until a successful detail reply arrives; the book button does nothing while it is null.
     */
    BnbPackageDetailBean packageDetail;

    private long packageId;
    private long checkInTime;

    /**
     * Read access to the check-in time, which onActivityResult can change after creation.
     */
    public long getCheckInTime() {
        return checkInTime;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            if (adapter != null) {
                // The new time defaults to 0 when the extra is missing; the rows are redrawn but
                // the detail is not requested again.
                checkInTime = data.getLongExtra("start_time", 0);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The order screen opens only when ensureLoggedIn returns false and the detail has loaded,
        // with a count of 1 and the package's num.
        if (!PendingAction.ensureLoggedIn(activity)) {
            if (packageDetail != null)
                BnbOrderConfirmActivity.launchPackageOrder(activity, packageId, checkInTime, 1, packageDetail.getNum());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the base class's inflater with no parent; onViewCreated then finds
        // views through rootView.
        rootView = this.inflater.inflate(R.layout.fragment_packge_h5, null);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.nodeList);
        rootView.findViewById(R.id.bookBnb).setOnClickListener(this);

        adapter = new PackageDetailAdapter(inflater, this);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, R.color.transparent, ScreenUtil.dpToPx(0.33f), false, true);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setAdapter(adapter);

        // Both values come from the arguments, so the fragment must be created with a bundle
        // holding bnb_package_id and extra_time.
        packageId = getArguments().getLong("bnb_package_id");
        checkInTime = getArguments().getLong("extra_time");
        requestPackageDetail(packageId, checkInTime);
    }

    private void requestPackageDetail(long packageId, long checkInTime) {
        ApiParam param = new ApiParam();
        param.putParam("packageId", packageId);
        param.putParam("checkIn", checkInTime);
        // Interest and role ids both come from the host activity's current interest.
        param.putParam("iid", activity.getInterestId());
        param.putParam("rid", AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        param.setUrl(ApiUrls.BASE_URL + "/v1/package/detail/get");
        param.setResponseClazz(BnbPackageDetailResponse.class);
        // The response listener is told not to manage progress; both listeners call hideProgress
        // on the activity.
        request(new ApiRequest(param, new PackageDetailResponseListener(this, activity, false), new PackageDetailErrorListener(this,
                activity)));
    }
}
