/*
 * Shows one package detail as three fixed RecyclerView rows: a head, a time section and a features
 * section, each with its own holder class. Each position maps directly to a view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder dispatches on the holder's
 * class. While packageDetail is null the list is empty.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvolio.app.module.base.bnb.bean.BnbPackageDetailBean;
import com.zenvolio.app.module.outdoors.activitylist.BnbPackageDetailFragment;
import com.zenvolio.app.module.outdoors.holder.BnbFeatureHolder;
import com.zenvolio.app.module.outdoors.holder.PackageHeadHolder;
import com.zenvolio.app.module.outdoors.holder.PackageTimeHolder;

public class PackageDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These finals have constant initializers, which makes them compile-time constants and so
     * valid as switch case labels.
     */
    private final int viewTypeFirst = 1;
    private final int viewTypeSecond = 2;
    private final int viewTypeThird = 3;
    private BnbPackageDetailBean packageDetail;
    private LayoutInflater inflater;
    private BnbPackageDetailFragment callback;

    public PackageDetailAdapter(LayoutInflater inflater,
                                BnbPackageDetailFragment callback) {
        this.inflater = inflater;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return packageDetail != null ? 3 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to 1 (head), 1 to 2 (time) and 2 to 3 (features). getItemCount keeps
        // positions at 2 or below.
        return position + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case viewTypeFirst:
                holder = PackageHeadHolder.create(inflater, parent);
                break;
            case viewTypeSecond:
                holder = PackageTimeHolder.create(inflater, parent);
                break;
            case viewTypeThird:
                holder = BnbFeatureHolder.create(inflater, parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The time row binds from the callback alone. The head and feature rows also read
        // packageDetail, which is non-null whenever any row exists.
        if (holder instanceof PackageTimeHolder) {
            PackageTimeHolder timeHolder = (PackageTimeHolder) holder;
            timeHolder.bind(callback);
        } else if (holder instanceof PackageHeadHolder) {
            PackageHeadHolder packageHeadHolder = (PackageHeadHolder) holder;
            packageHeadHolder.bind(packageDetail, callback);
        } else if (holder instanceof BnbFeatureHolder) {
            BnbFeatureHolder featureHolder = (BnbFeatureHolder) holder;
            featureHolder.bind(packageDetail,callback);
        }
    }

    public void setPackageDetail(BnbPackageDetailBean packageDetail) {
        this.packageDetail = packageDetail;
        notifyDataSetChanged();
    }

}
