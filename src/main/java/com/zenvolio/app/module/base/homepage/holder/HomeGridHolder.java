/*
 * Binds a section as a two-column GridView. Each bind creates a new HomeItemAdapter and sets it on
 * the grid. Only when data is non-null does it bind the section title and pass the data to that
 * adapter, so null data leaves the grid with an empty adapter.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;
import android.widget.GridView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.module.base.homepage.item.HomeItemAdapter;
import com.zenvolio.app3013.R;

public class HomeGridHolder extends HomeSectionHolder {

    public GridView gridView;

    public HomeGridHolder(View itemView) {
        super(itemView);
        gridView = (GridView) itemView.findViewById(R.id.gridView);
    }

    public void bind(HomeTypeContent data, BaseActivity activity) {
        // The grid always uses two columns, however many items the section has.
        gridView.setNumColumns(2);
        HomeItemAdapter gridAdapter = new HomeItemAdapter(activity);
        gridView.setAdapter(gridAdapter);
        if(data!=null){
            bindTitle(data, activity);
            gridAdapter.setData(data);
        }
    }
}
