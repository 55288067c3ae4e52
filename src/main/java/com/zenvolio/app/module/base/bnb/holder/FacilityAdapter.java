/*
 * Grid adapter that renders each of the holder's facilities as a text label with its icon on the
 * left, reading the holder's parallel name and icon lists.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class FacilityAdapter extends BaseAdapter{

    final FacilityHolder holder;

    FacilityAdapter(FacilityHolder holder) {
        this.holder = holder;
    }

    @Override
    public int getCount() {
        // Before the holder's first bind that builds the lists, facilities is null and the grid
        // stays empty.
        return holder.facilities != null ? holder.facilities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return holder.facilities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a cell only when no recycled view is offered, then rebinds icon and text either
        // way.
        if (convertView == null) {
            convertView = holder.inflater.inflate(R.layout.holder_bnb_child_item,
                    parent, false);
        }
        TextView feature = (TextView) convertView.findViewById(R.id.facilltyTv);
        // icons and facilities are filled together in FacilityHolder.bind, so the same position
        // gives the matching pair.
        feature.setCompoundDrawablesWithIntrinsicBounds(holder.icons.get(position), 0, 0, 0);
        feature.setText(holder.facilities.get(position));
        return convertView;
    }
}
