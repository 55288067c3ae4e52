/*
 * Shows an item's facilities as an icon grid. bind decodes the bean's flag into parallel lists of
 * facility names and icon resources, which FacilityAdapter reads by position, then refreshes the
 * grid. Names come from the bnb_facility string array and icons from a fixed table, matched by
 * index.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvolio.app.module.base.bnb.bean.BnbDetailBean;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.common.MyGridView;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class FacilityHolder extends ViewHolder {

    LayoutInflater inflater;
    private TextView title;
    private MyGridView gridView;
    private FacilityAdapter adapter;
    private String[] facilityNames;
    private View titleLayout;
    /**
     * Icon for each facility, in the same order as the bnb_facility names; bind indexes both with
     * one i, so the string array must not be longer than this table.
     */
    private int[] facilityIcons = {R.drawable.icon_wifi, R.drawable.icon_air_condition, R.drawable.icon_hot_water,
            R.drawable.icon_toiletries, R.drawable.icon_washer, R.drawable.icon_bathtub, R.drawable.icon_kitchen,
            R.drawable.icon_swimming, R.drawable.icon_restaurant, R.drawable.icon_card, R.drawable.icon_invoices,
            R.drawable.icon_airport, R.drawable.icon_tourism, R.drawable.icon_luggage, R.drawable.icon_parking,
            R.drawable.icon_relaxation, R.drawable.icon_bicycles, R.drawable.icon_pets};

    /**
     * Null until the first bind with a positive flag; FacilityAdapter treats null as empty.
     */
    List<String> facilities;
    List<Integer> icons;

    public FacilityHolder(View itemView, LayoutInflater inflater) {
        super(itemView);
        this.inflater = inflater;
        titleLayout = itemView.findViewById(R.id.title_layout);
        title = (TextView) itemView.findViewById(R.id.title);
        gridView = (MyGridView) itemView.findViewById(R.id.gridView);
        adapter = new FacilityAdapter(this);
        gridView.setAdapter(adapter);
        facilityNames = itemView.getResources().getStringArray(R.array.bnb_facility);
    }

    public static ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.holder_bnb_facillity, parent, false);
        return new FacilityHolder(view, inflater);
    }

    public void bind(BnbDetailBean bean) {
        // Builds the lists only once per holder: a later bind, even with another bean, keeps the
        // first result, and a flag of zero or less leaves them null.
        if (bean.getFlag() > 0 && facilities == null) {
            facilities = new ArrayList<>();
            icons = new ArrayList<>();
            // Each bit of the flag marks whether the facility at that index is available
            for (int i = 0; i < facilityNames.length; i++) {
                // If, say, indices 0 and 2 pass, facilities gets names 0 and 2 and icons gets
                // icons 0 and 2, keeping both lists aligned.
                if (BaseUtils.isFlagSet(bean.getFlag(), i)) {
                    facilities.add(facilityNames[i]);
                    icons.add(facilityIcons[i]);
                }
            }
            // Tells the grid to re-read the newly built lists.
            adapter.notifyDataSetChanged();
        }
    }
}
