/*
 * Feeds the category column of SortGoodsActivity with a list of categories and a selected index.
 * The selected row is marked by setting its text selected and showing its flag view. Items come in
 * through setItems from CategoryLoadTask or GoodsTypeListener, and both setters trigger a redraw.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.zenvolio.app3013.R;

import java.util.List;

// 分类列表适配
class CategoryAdapter extends BaseAdapter {
    private List<SearchGoodsTypeBean> categories;
    /**
     * Starts at 0, the first category, whose contents the load tasks fetch by default.
     */
    private int selectedPosition = 0;
    final SortGoodsActivity activity;

    CategoryAdapter(SortGoodsActivity activity) {
        this.activity = activity;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setItems(List<SearchGoodsTypeBean> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero rows until setItems gives a non-null list.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            // Rows are reused, and both branches below reset the selection state, so a recycled
            // row never keeps an old highlight.
            v = activity.layoutInflater.inflate(R.layout.list_item_goods_sort, parent, false);
        }
        TextView textView = (TextView) v.findViewById(R.id.goods_name);
        View flagView = v.findViewById(R.id.flag);
        if (position == selectedPosition) {
            textView.setSelected(true);
            flagView.setVisibility(View.VISIBLE);
        } else {
            textView.setSelected(false);
            flagView.setVisibility(View.GONE);
        }
        textView.setText(categories.get(position).getName());
        return v;
    }
}
